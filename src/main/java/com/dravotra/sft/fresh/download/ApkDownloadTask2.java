/*
 * Downloads a file from a URL on a background thread into an "apks" directory, resuming a partial
 * earlier download with an HTTP Range request, and shows progress in a notification built from a
 * custom layout. The constructor builds the notification. onPreExecute must run before
 * runDownload, because it fetches the NotificationManager that every notify and cancel call uses.
 * doInBackground posts the notification and runs downloadFile, which records filePath and pushes
 * throttled progress into the notification's RemoteViews. onPostExecute removes the notification
 * and hands the result and filePath to the DownloadCallback.
 */
package com.dravotra.sft.fresh.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.RemoteViews;

import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.service.TopfunService;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Raw AsyncTask: the Object-typed overrides at the bottom cast their arguments and delegate to the
 * typed methods above them.
 */
public class ApkDownloadTask2 extends AsyncTask {
    /**
     * Logger标记
     */
    private final static String TAG = ApkDownloadTask2.class.getSimpleName();

    /**
     * 下载标识
     */
    private int notificationId;

    /**
     * 下载任务Notification
     */
    private Notification notification;

    /**
     * notification manager
     */
    private NotificationManager notificationManager;


    private String title;

    private String url;

    /**
     * Absolute path of the target file; it stays null when the URL is empty or no target file was
     * resolved, and the callback then receives that null.
     */
    private String filePath;

    private Context context;

    /**
     * Optional; onDownloadFinished skips the callback when this is null.
     */
    private DownloadCallback listener;

    public ApkDownloadTask2(Context context, String url, String title, int notificationId, Bitmap bitmap, DownloadCallback listener) {
        this.title = title;
        this.context = context;
        this.listener = listener;
        this.url = url;
        this.notificationId = notificationId;
        // The notification is built here but is not shown until runDownload posts it.
        this.notification = buildNotification(bitmap);
    }


    /**
     * A given bitmap fills the place_image view; otherwise the logo view gets the app logo.
     * Tapping the notification starts TopfunService once, and FLAG_AUTO_CANCEL dismisses the
     * notification on tap.
     */
    private Notification buildNotification(Bitmap bitmap) {
        this.notification = new Notification(R.drawable.logo, "下载", System.currentTimeMillis());
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification);
        remoteViews.setTextViewText(R.id.notif_title, title);


        Intent intentProgress = new Intent(context, TopfunService.class);
        // The current time, cast to int, varies the request code on each call, so one task's
        // PendingIntent is not matched with another built from the same intent.
        PendingIntent pendingIntent = PendingIntent.getService(context, (int) System.currentTimeMillis(), intentProgress, PendingIntent.FLAG_ONE_SHOT);

        // set remoteViews's icon
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(R.id.place_image, bitmap);
        } else {
            remoteViews.setImageViewResource(R.id.logo, R.drawable.logo);
        }

        Notification notification = new Notification();
        notification.icon = R.drawable.logo;
        notification.when = System.currentTimeMillis();
        notification.contentView = remoteViews;
        notification.contentIntent = pendingIntent;
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        return notification;
    }

    /**
     * Prefers the external storage root when it is mounted, otherwise falls back to the app's
     * internal files directory, and creates subPath under the chosen base.
     */
    private String resolveSaveDir(Context context, String subPath) {
        String dirPath;
        if (isExternalStorageMounted()) {
            File f = Environment.getExternalStorageDirectory();
            dirPath = ensureDirectory(f, subPath);
        } else {
            File f = context.getFilesDir();
            dirPath = ensureDirectory(f, subPath);
        }
        return dirPath;
    }

    private static String ensureDirectory(File base, String subPath) {
        // subPath is appended as a plain string, so it must begin with a separator; "/apks" on
        // internal storage gives <filesDir>/apks.
        File saveDir = new File(base.getAbsolutePath() + subPath);
        if (!saveDir.exists()) {
            // The mkdirs result is only printed, and the path is returned either way.
            boolean succ = saveDir.mkdirs();
            System.out.println(succ);
        }
        return saveDir.getAbsolutePath();
    }

    /**
     * Returns true when the file is already complete or the stream was read to its end, and false
     * for an empty URL or any URL or I/O failure.
     */
    private boolean downloadFile() {
        boolean bRet = false;
        Logger.info(TAG, "ProgressNotificationTask  :: download url = " + url);
        if (url == null || StringUtils.isEmpty(url)) {
            bRet = false;
        } else {
            BufferedInputStream bis = null;
            FileOutputStream fos = null;
            try {
                URL urlStr = new URL(url);
                HttpURLConnection httpUrlConnection = (HttpURLConnection) urlStr.openConnection();
                httpUrlConnection.setDoInput(true);
                // This first connection only reads the server's content length, which serves both
                // to detect a finished file and as the progress-bar maximum.
                int downloadFileSize = httpUrlConnection.getContentLength();
                httpUrlConnection.disconnect();
                File file = getTargetFile(url);
                bRet = false;
                if (file != null) {
                    filePath = file.getAbsolutePath();
                    // file.length() is 0 for a missing file, so a fresh download starts at offset
                    // 0; an earlier run that stopped after 40000 bytes resumes with
                    // "bytes=40000-".
                    int filePathLength = (int) file.length();
                    // Equal sizes mean an earlier run finished, so nothing is fetched again.
                    if (filePathLength == downloadFileSize) {
                        Logger.info(TAG, "doInBackground :: file = " + filePath + " already exist");
                        bRet = true;
                        return bRet;
                    }

                    Logger.info(TAG, "doInBackground :: download from range " + filePathLength + " - " + downloadFileSize);

                    httpUrlConnection = (HttpURLConnection) urlStr.openConnection();
                    //设置从中断的位置进行下载文件流的读取
                    httpUrlConnection.setRequestProperty("Range", "bytes=" + filePathLength + "-");
                    httpUrlConnection.connect();

                    bis = new BufferedInputStream(httpUrlConnection.getInputStream());

                    // Appends only when data is already on disk and the server answered 206
                    // Partial Content. Any other reply sends the whole file, so the file is
                    // truncated and the count restarts at 0; otherwise the existing prefix would
                    // be written twice.
                    if (0 == filePathLength || httpUrlConnection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                        filePathLength = 0;
                        fos = new FileOutputStream(file);
                    } else {
                        fos = new FileOutputStream(file, true);
                    }

                    int len = -1;
                    // Counting from the resumed offset keeps progress on the same scale as
                    // downloadFileSize, the full file length.
                    int total = filePathLength;
                    byte[] b = new byte[2048];
                    long lastUpdateTime = System.currentTimeMillis();
                    long elapsed = 0;
                    // Minimum gap in milliseconds between notification updates while 2048-byte
                    // chunks are read.
                    long duration = 800;
                    while ((len = bis.read(b)) != -1) {
                        fos.write(b, 0, len);
                        total = total + len;
                        fos.flush();
                        // 实时更新和刷新notification
                        if (elapsed > duration) {
                            updateProgress(downloadFileSize, total);
                            lastUpdateTime = System.currentTimeMillis();
                        }

                        elapsed = System.currentTimeMillis() - lastUpdateTime;
                    }
                    httpUrlConnection.disconnect();
                    bRet = true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                bRet = false;
            } catch (IOException e) {
                e.printStackTrace();
                bRet = false;
            } finally {
                // Both streams are closed here whatever the outcome, and a failing close turns the
                // result into false.
                try {
                    if (null != bis) {
                        bis.close();
                    }
                    if(null != fos) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    bRet = false;
                }
            }
        }
        return bRet;
    }

    private String extractFileName(String url) {
        String[] pieces = url.split("/");

        if (pieces.length > 1) {
            return pieces[pieces.length - 1];
        }
        return null;
    }

    /**
     * 是否外部设备可用
     *
     * @return true-可用
     */
    private boolean isExternalStorageMounted() {
        if (Environment.MEDIA_MOUNTED
                .equals(Environment.getExternalStorageState())) {
            return true;
        }
        return false;
    }


    /**
     * The file is named after the last URL segment inside the "apks" directory, so the same URL
     * always maps to the same file, which is what lets downloadFile resume it.
     */
    public File getTargetFile(String url) {
        File file;
        String savePath = resolveSaveDir(context, "/apks");
        if (StringUtils.isEmpty(savePath)) {
            file = null;
        } else {
            Logger.info(TAG, "getFile :: savePath = " + savePath);
            file = new File(savePath, extractFileName(url));
        }
        return file;
    }


    /**
     * Shows the notification before downloading. The urls argument is ignored, because the URL
     * comes from the constructor.
     */
    protected Boolean runDownload(String... urls) {
        Logger.info(TAG, "doInBackground :: ");
        notificationManager.notify(notificationId, notification);
        return downloadFile();

    }

    /**
     * Removes the progress notification first, then passes the result and filePath to the
     * listener.
     */
    protected void onDownloadFinished(Boolean result) {
        Logger.info(TAG, "onPostExecute :: ");
        notificationManager.cancel(notificationId);
        if (listener != null) {
            listener.onDownloadComplete(result, filePath);
        }
        super.onPostExecute(result);
    }

    /**
     * values[0] is the maximum, the full file size, and values[1] is the number of bytes so far.
     */
    protected void updateProgress(Integer... values) {

        int total = values[0];
        int progress = values[1];

        // update download progress
        notification.contentView.setProgressBar(R.id.prgLoadingImage, total, progress, false);
        // Reusing notificationId makes each notify replace the previous progress display instead
        // of adding a new one.
        notificationManager.notify(notificationId, notification);

        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object[] args) {
        return runDownload((String[]) args);
    }

    @Override
    protected void onPostExecute(Object o) {
        onDownloadFinished((Boolean) o);
    }

    /**
     * AsyncTask runs this on the main thread before doInBackground, which is what guarantees
     * notificationManager is set before runDownload and updateProgress use it.
     */
    @Override
    protected void onPreExecute() {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        // The values must be Integers, ordered as total first and then progress.
        updateProgress((Integer[])values);
    }

}
