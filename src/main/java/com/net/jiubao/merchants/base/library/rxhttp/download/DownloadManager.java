/*
 * Writes a downloaded response body to a file in 2048-byte chunks and reports progress to the
 * listener after every chunk. The target directory is the app's external files directory unless
 * destFileDir is given, and it is created when missing. The body and both streams are closed in
 * the finally block, with any close failures ignored.
 */
package com.net.jiubao.merchants.base.library.rxhttp.download;

import android.content.Context;

import com.net.jiubao.merchants.base.library.rxhttp.RxHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 作用描述：保存下载的文件
 */
public class DownloadManager {

    public File saveFile(ResponseBody body, String path, String destFileDir, ProgressListener mListener) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        Context context = RxHttpUtils.getContext();
        String storagePath = context.getExternalFilesDir(null) + File.separator;

        final long contentLength = body.contentLength();
        long sumLength = 0;
        try {

            is = body.byteStream();
            File file;
            // A non-null destFileDir fully replaces the default directory; File(dir, path) joins
            // the two, so the directory needs no trailing separator.
            if (destFileDir != null) {
                storagePath = destFileDir;
            }
            File dir = new File(storagePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, path);

            // FileOutputStream truncates any existing file with the same name before writing.
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sumLength += len;
                fos.write(buf, 0, len);


                long finalSumLength = sumLength;
                // The percentage is computed in float, e.g. 1024 of 4096 bytes gives 0.25 * 100 =
                // 25; isDone is true only when the byte count equals the declared content length
                // exactly.
                mListener.onResponseProgress(sumLength, contentLength,
                        (int) (finalSumLength * 1.0f / contentLength * 100)
                        , finalSumLength == contentLength, file.getAbsolutePath());

            }
            fos.flush();
            return file;
        } finally {
            // Close failures are swallowed so that an exception from the read or write loop,
            // rather than one from closing, is what propagates.
            try {
                body.close();
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }
    }
}
