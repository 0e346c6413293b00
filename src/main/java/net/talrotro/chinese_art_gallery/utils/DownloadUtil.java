/*
 * Downloads a URL into a file with OkHttp and reports through a DownloadListener. onStart runs on
 * the caller's thread before the request is queued. Every later callback comes from OkHttp's
 * worker thread, so a listener that touches views must pass the work to the main thread. The
 * response body is streamed in 8 KB chunks straight into the file at path.
 */
package net.talrotro.chinese_art_gallery.utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载：把 url 的内容写到 path，进度以百分比报告
 */
public class DownloadUtil {

    public static void download(String url, final String path, final DownloadListener listener) {
        listener.onStart();
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFail(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // contentLength is -1 when the server sends no length; ondownsize then receives -1
                // and no progress is reported.
                long total = response.body().contentLength();
                listener.ondownsize(total);
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(path)) {
                    byte[] buf = new byte[8192];
                    long sum = 0;
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        // The percentage is computed in longs before the cast, so large files do
                        // not overflow an int; for example, 4096 of 16384 bytes gives 25.
                        if (total > 0) listener.onProgress((int) (sum * 100 / total));
                    }
                    listener.onFinish(path);
                } catch (IOException e) {
                    listener.onFail(e.toString());
                }
            }
        });
    }
}
