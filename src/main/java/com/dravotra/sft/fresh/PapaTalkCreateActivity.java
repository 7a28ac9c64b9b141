/*
 * Lets a logged-in member write a text post, attach images and send it as one multipart POST.
 * Images come from ImageSelectActivity under request code 7 and are kept in selectedImages, which
 * also feeds the image strip adapter; tapping an image removes it. submit checks that the text is
 * not empty, shows the loading bar and starts PapaTalkSubmitTask with the description.
 * uploadImages writes the body part by part, collects the same values as "name=value" strings and
 * signs them with RequestSigner, then writes the signature as the last part. It does blocking
 * network I/O, so Android requires it to run off the main thread.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.http.volley.RequestSigner;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.NumberUtils;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.view.adapter.ImageStripAdapter;
import com.dravotra.sft.fresh.view.adapter.ImageStripListener;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class PapaTalkCreateActivity extends BaseActivity implements ImageStripListener {
    private static final String TAG15 = PapaTalkCreateActivity.class.getSimpleName();

    GridSearchLayout binding;
    Context context;
    Member member;

    private List selectedImages = new ArrayList();
    private ImageStripAdapter imageAdapter;

    /**
     * Returns the response body as a single string with its line breaks removed, or "error" if any
     * step throws.
     */
    final String uploadImages(Member member, String description) {
        List<String> imagenames = new ArrayList<String>();
        String deviceId = DeviceUtils.getIMEI(context);
        String lineEnd = "\r\n";
        String twoHyphens = "--";
        // The time-based boundary separates the parts: each part opens with "--" + boundary, and
        // the body ends with "--" + boundary + "--".
        String boundary = "--------------------" + Long.toString(System.currentTimeMillis());
        HttpURLConnection urlConnection = null;
        InputStream is = null;
        DataOutputStream outputStream = null;
        String responseMessage = null;
        try {
            URL url = new URL(com.dravotra.sft.fresh.http.volley.VoServerConfig.resolve("https://api.shop.example/v2/shopping_lists"));
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestMethod("POST");

            urlConnection.setRequestProperty("Connection", "Keep-Alive");
            // The API key is read from the app's manifest meta-data.
            urlConnection.setRequestProperty("APIKey", DeviceUtils.getMetaData(context, "aihuo_api_key"));
            urlConnection.setRequestProperty("User-Agent", "Android Multipart HTTP Client 1.0");
            urlConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

            outputStream = new DataOutputStream(urlConnection.getOutputStream());
            is = null;
            // write each selected image
            for (Object imageToUpload : selectedImages) {
                File file;
                if (imageToUpload.toString().contains("file://")) {
                    file = new File(imageToUpload.toString().replace("file://", ""));
                } else {
                    String adjustedName = getImagePath((Uri) imageToUpload);
                    file = new File(adjustedName);
                }
                FileInputStream fileInputStream = new FileInputStream(file);

                // Keeps the last path segment, e.g. /sdcard/DCIM/a.jpg gives a.jpg.
                String image_name = file.getAbsolutePath().split("/")[file.getAbsolutePath().split("/").length - 1];

                // write image options
                outputStream.writeBytes(twoHyphens + boundary + lineEnd);
                StringBuilder sb = new StringBuilder();
                sb.append("Content-Disposition: form-data; name=\"");
                // Each image gets its own random 13-digit key, so several images become separate
                // entries under shopping_items_attributes instead of overwriting one field.
                String imgname = String.format("shopping_list[shopping_items_attributes][%1$s][image]", NumberUtils.generateRandomDigits(13));
                sb.append(imgname);
                sb.append("\"; filename=\"");
                sb.append(image_name);
                sb.append("\"");
                sb.append(lineEnd);
                outputStream.writeBytes(sb.toString());
                outputStream.writeBytes("Content-Type: image/jpeg" + lineEnd);
                outputStream.writeBytes("Content-Transfer-Encoding: binary" + lineEnd);
                outputStream.writeBytes(lineEnd);
                // The signature covers each image's file name, not its bytes.
                imagenames.add("image=" + image_name);
                Logger.info(TAG15, "apiUploadImage :: image_namge= " + image_name + " file = " + file.getAbsolutePath());
                // The buffer is sized to what available() reports, capped at 1 MiB. The loop
                // recomputes that size before every read and stops once read returns 0 or -1.
                int bufferSize = Math.min(fileInputStream.available(), 1024 * 1024);
                byte[] buffer = new byte[bufferSize];
                // read file and write it into form...
                int bytesRead = fileInputStream.read(buffer, 0, bufferSize);
                while (bytesRead > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                    bufferSize = Math.min(fileInputStream.available(), 1024 * 1024);
                    bytesRead = fileInputStream.read(buffer, 0, bufferSize);
                }
                outputStream.writeBytes(lineEnd);
                // close stream
                fileInputStream.close();
            }
            // write member id
            outputStream.writeBytes(twoHyphens + boundary + lineEnd);
            outputStream.writeBytes("Content-Disposition: form-data; name=\"member[id]\"" + lineEnd);
            outputStream.writeBytes(lineEnd);
            // writeBytes keeps only the low byte of each char, so these fields go out as
            // single-byte text. The description below is written as UTF-8 bytes so that non-ASCII
            // text survives.
            outputStream.writeBytes(member.getId());
            outputStream.writeBytes(lineEnd);

            // write member password
            outputStream.writeBytes(twoHyphens + boundary + lineEnd);
            outputStream.writeBytes("Content-Disposition: form-data; name=\"member[password]\"" + lineEnd);
            outputStream.writeBytes(lineEnd);
            outputStream.writeBytes(member.getPassword());
            outputStream.writeBytes(lineEnd);

            // write device_id
            outputStream.writeBytes(twoHyphens + boundary + lineEnd);
            outputStream.writeBytes("Content-Disposition: form-data; name=\"shopping_list[device_id]\"" + lineEnd);
            outputStream.writeBytes(lineEnd);
            outputStream.writeBytes(deviceId);
            outputStream.writeBytes(lineEnd);

            // write description
            outputStream.writeBytes(twoHyphens + boundary + lineEnd);
            outputStream.writeBytes("Content-Disposition: form-data; name=\"shopping_list[description]\"" + lineEnd);
            outputStream.writeBytes(lineEnd);
            outputStream.write(description.getBytes("utf-8"));
            outputStream.writeBytes(lineEnd);

            // compute signature
            imagenames.add("id=" + member.getId());
            imagenames.add("password=" + member.getPassword());
            imagenames.add("device_id=" + deviceId);
            imagenames.add("description=" + description);

            String signature = RequestSigner.sign(context, "POST", "/shopping_lists", imagenames);
            // write signature
            outputStream.writeBytes(twoHyphens + boundary + lineEnd);
            outputStream.writeBytes("Content-Disposition: form-data; name=\"sign\"" + lineEnd);
            outputStream.writeBytes(lineEnd);
            outputStream.writeBytes(signature);
            outputStream.writeBytes(lineEnd);

            // The closing boundary, with its trailing hyphens, ends the multipart body and must
            // follow every other part.
            outputStream.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            is = urlConnection.getInputStream();
            responseMessage = readStream(is);
            Logger.info(TAG15, "apiUploadImage :: result = " + responseMessage);
            is.close();
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            // On failure the connection and streams are released; any failure while closing is
            // only printed, and the result becomes "error".
            try {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                if (is != null) is.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            Logger.info(TAG15, "apiUploadImage :: Exception =" + e.getMessage());
            e.printStackTrace();
            responseMessage = "error";
        }
        return responseMessage;
    }

    /**
     * Joins the lines without separators, so newlines in the body are lost. A read error returns
     * whatever was read so far, and the stream is closed here either way.
     */
    private String readStream(InputStream is) {
        BufferedReader rd = new BufferedReader(new InputStreamReader(is));
        StringBuilder rst = new StringBuilder();
        String line;
        try {
            while ((line = rd.readLine()) != null) {
                rst.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return rst.toString();
    }


    private void initImageList() {
        imageAdapter = new ImageStripAdapter(context, selectedImages, this);
        binding.gridView.setAdapter(imageAdapter);
    }

    private void bindListeners() {
        binding.backButton.setOnClickListener(new PapaTalkCreateImageListener(this));
        binding.titleText.setText(R.string.papashuo_pub);
        binding.titleLabel.setOnClickListener(new PapaTalkCreateSubmitListener(this));
    }

    final void submit() {
        String description = binding.searchField.getText().toString();
        // An empty description shows a toast and sends nothing.
        if (StringUtils.isEmpty(description)) {
            Toast.makeText(context, "写点感受吧。亲。。。", Toast.LENGTH_SHORT).show();
            return;
        }
        binding.loadingBar.setVisibility(View.VISIBLE);
        new PapaTalkSubmitTask(this, description).execute(new String[0]);
    }

    /**
     * Looks up the file path in the "_data" column of the first row the content resolver returns
     * for the Uri.
     */
    public String getImagePath(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow("_data");
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    @Override
    public void onAddClicked() {
        Intent intent = new Intent(context, ImageSelectActivity.class);
        // Request code 7 must match the case handled in onActivityResult.
        startActivityForResult(intent, 7);
        overridePendingTransition(R.anim.fresh_bottom_in, R.anim.fresh_hold);
    }

    @Override
    public void onItemClicked(int position) {
        if (position <= selectedImages.size()) {
            // Removes the tapped image from the list the adapter shares, then redraws the strip.
            selectedImages.remove(position);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 7:
                if (RESULT_OK == resultCode) {
                    // add select image to adapter.
                    Logger.info(TAG15, "onActivityResult :: " + data.getData());
                    // Stores the picker's Uri; uploadImages resolves it to a file path later.
                    selectedImages.add(data.getData());
                    imageAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityNavigator.finishActivityWithAnimation(this, R.anim.fresh_activity_slide_out_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new GridSearchLayout(this);
        context = this;
        // This member's id and password become form fields in uploadImages.
        member = AppConfig.getInstance().getMember(context);
        // start login and finish current activity.
        if (member == null) {
            Toast.makeText(context, "注册之后才能发表", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(context, UserLoginActivity.class);
            ActivityNavigator.startActivityWithTransition(context, intent);
            ActivityNavigator.finishActivity(this);
        }
        bindListeners();
        initImageList();
    }
}
