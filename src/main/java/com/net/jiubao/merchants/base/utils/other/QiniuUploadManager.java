/*
 * Supplies Qiniu upload managers built with a fixed configuration, and reads a whole file into
 * memory as bytes.
 */
package com.net.jiubao.merchants.base.utils.other;

import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class QiniuUploadManager {

    /**七牛上传管理*/
    public static UploadManager getUploadManager(){
        // Each call creates a new manager, so no instance is cached or shared between calls.
        return new UploadManager(setConfig());
    }

    /**七牛配置（分片、上传超时等）*/
    public static Configuration setConfig(){
        // Files larger than the 1024*1024-byte threshold are uploaded in chunks of 512*1024 bytes,
        // so a 3 MB file is sent as 6 chunks. Both timeouts are 60, and the zone is fixed.
        return new Configuration.Builder()
                .chunkSize(512 * 1024)  // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                .connectTimeout(60) // 链接超时
                .responseTimeout(60) // 服务器响应超时
                .zone(Zone.zone1) // 设置区域
                .build();
    }

    public static byte[] getBytes(String filePath){
        // Reads the file in 1024-byte blocks. If the file cannot be opened, the stack trace is
        // printed and an empty array is returned. A read error instead returns whatever bytes were
        // buffered before it.
        File file = new File(filePath);
        ByteArrayOutputStream bos=new ByteArrayOutputStream();
        try {
            FileInputStream fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            bos.close();
            fis.close();
            return bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }
}
