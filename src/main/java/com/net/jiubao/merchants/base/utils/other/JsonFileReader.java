/*
 * Reads a whole file from the app's assets into a String, copying it in 1024-byte chunks into a
 * memory buffer. On an IOException the error is printed and whatever was read so far is returned,
 * so a missing file yields an empty string rather than an exception.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

//需要 assets里放需要读取的JSON文件
public class JsonFileReader {

    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try {
            //获得assets资源管理器（assets中的文件无法直接访问，可以使用AssetManager访问）
            AssetManager assetManager = context.getAssets();
            //使用IO流读取json文件内容
            InputStream inputStream = assetManager.open(fileName);
            BufferedInputStream bis = new BufferedInputStream(inputStream);

            //按1024字节分块读取
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream; each pass writes only the length bytes actually
            // read, not the whole buffer.
            while ((length = bis.read(buffer)) != -1) {
                data.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // ByteArrayOutputStream.toString decodes with the platform default charset.
        return data.toString();
    }
}
