package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for OkGo's download callback: writes the reply body to a file named after the URL's
 * last path segment in the download folder, reporting progress as it goes.
 */
public abstract class FileCallback extends Callback<File> {
    public static File downloadFolder = new File(System.getProperty("java.io.tmpdir"), "download");

    @Override
    public File convertResponse(okhttp3.Response response, ProgressListener listener) throws Exception {
        String name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        downloadFolder.mkdirs();
        File file = new File(downloadFolder, name.isEmpty() ? "download" : name);
        Progress progress = new Progress();
        progress.totalSize = response.body().contentLength();
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                progress.currentSize += read;
                Progress step = new Progress();
                step.currentSize = progress.currentSize;
                step.totalSize = progress.totalSize;
                listener.onProgress(step);
            }
        }
        return file;
    }
}
