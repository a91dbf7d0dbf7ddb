/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): media kinds (1 image, 2 video, 0 all) and their MIME types. */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() { }

    public static int ofAll() { return 0; }

    public static int ofImage() { return 1; }

    public static int ofVideo() { return 2; }

    /** 1 for an image MIME type, 2 for video, 3 for audio, 0 otherwise. */
    public static int isPictureType(String pictureType) {
        if (pictureType == null) return 0;
        if (pictureType.startsWith("image")) return 1;
        if (pictureType.startsWith("video")) return 2;
        if (pictureType.startsWith("audio")) return 3;
        return 0;
    }

    /** The MIME type of a file, from its extension. */
    public static String fromPath(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".3gp")) return "video/3gp";
        if (p.endsWith(".mov")) return "video/quicktime";
        return "";
    }
}
