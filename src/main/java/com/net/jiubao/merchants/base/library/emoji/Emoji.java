/*
 * Immutable pair linking an emoji text code to the drawable resource id that EmojiUtil draws in
 * its place.
 */
package com.net.jiubao.merchants.base.library.emoji;

/**
 * One emoji of the app's panel: the text code written into messages (e.g. "[微笑]") and its image.
 */
public class Emoji {
    private String content;
    private int imageUri;

    public Emoji(String content, int imageUri) {
        this.content = content;
        this.imageUri = imageUri;
    }

    public String getContent() {
        return content;
    }

    public int getImageUri() {
        return imageUri;
    }
}
