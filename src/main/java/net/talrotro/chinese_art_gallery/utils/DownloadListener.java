/*
 * Receives a download's start, its total size, its percent progress, and then either the saved
 * path or an error text.
 */
package net.talrotro.chinese_art_gallery.utils;

/**
 * 下载进度回调
 */
public interface DownloadListener {

    void onStart();

    void onProgress(int currentProgress);

    void onFinish(String path);

    void ondownsize(long size);

    void onFail(String errorInfo);
}
