/* Stand-in for the Qiniu upload SDK (com.qiniu.android): per-upload options (none are used). */
package com.qiniu.android.storage;

public class UploadOptions {
}
