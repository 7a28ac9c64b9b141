package com.dravotra.sft.fresh.download;

/**
 * 下载事件回调
 */
public interface DownloadCallback {
    /**
     * 下载完成后接口
     * @param result 下载结果：true：成功 false：失败
     * @param file 下载后文件名
     */
    public void onDownloadComplete(boolean result, String file);

}
