/*
 * Converts between the app's bracketed emoji codes and their images. getEmojiList builds the fixed
 * code-to-drawable table. emojiClick writes a code into an EditText, emojiDelete removes one as a
 * unit, and handlerEmojiText swaps every known code in a text for an ImageSpan. containsEmoji
 * separately detects system emoji by code point, and initEmojiFragment mounts the panel that
 * reports taps to a caller-supplied listener.
 */
package com.net.jiubao.merchants.base.library.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.net.jiubao.merchants.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's emojis are text codes such as "[微笑]" shown as images; system (Unicode) emoji are not
 * accepted in inputs.
 */
public class EmojiUtil {

    /**
     * Matches a bracket pair holding one to three non-bracket characters, e.g. "[微笑]"; matches
     * that are not in the table stay plain text in handlerEmojiText.
     */
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]{1,3}\\]");
    private static List<Emoji> emojiList;

    public static List<Emoji> getEmojiList() {
        if (emojiList == null) {
            // names[i] pairs with images[i], so both arrays must keep the same length and order.
            String[] names = {"[微笑]", "[大笑]", "[爱心]", "[点赞]", "[鼓掌]", "[玫瑰]", "[流泪]", "[惊讶]"};
            int[] images = {R.mipmap.emoji_1, R.mipmap.emoji_2, R.mipmap.emoji_3, R.mipmap.emoji_4,
                    R.mipmap.emoji_5, R.mipmap.emoji_6, R.mipmap.emoji_7, R.mipmap.emoji_8};
            emojiList = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                emojiList.add(new Emoji(names[i], images[i]));
            }
        }
        return emojiList;
    }

    private static Emoji find(String code) {
        for (Emoji emoji : getEmojiList()) {
            if (emoji.getContent().equals(code)) {
                return emoji;
            }
        }
        return null;
    }

    /**
     * True when the text holds a system emoji (a character outside the basic plane, or one of the
     * symbol blocks keyboards offer as emoji).
     */
    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        // Steps by code point so a surrogate pair is tested as one character: a code point above
        // 0xFFFF occupies two chars and advances i by 2.
        for (int i = 0; i < source.length(); ) {
            int cp = source.codePointAt(i);
            if (cp >= 0x1F000 || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0x2B00 && cp <= 0x2BFF)
                    || cp == 0xFE0F || cp == 0x200D) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /**
     * Puts the emoji panel into R.id.emoji_layout of the screen or dialog that owns the manager.
     */
    public static void initEmojiFragment(FragmentManager fm, EmojiFragment.OnEmojiClickListener listener) {
        EmojiFragment fragment = new EmojiFragment();
        fragment.setListener(listener);
        // commitAllowingStateLoss lets this run even after the host has saved its state, at the
        // cost that the change may be lost when that state is restored; replace drops any panel
        // already in the container.
        fm.beginTransaction().replace(R.id.emoji_layout, fragment).commitAllowingStateLoss();
    }

    /**
     * Inserts the emoji's code at the cursor, shown as its image.
     */
    public static void emojiClick(Emoji emoji, EditText editText) {
        if (emoji == null || editText == null) {
            return;
        }
        // getSelectionStart and getSelectionEnd return -1 when the view has no selection, so both
        // are clamped to 0, which inserts at the start.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        Editable editable = editText.getText();
        editable.replace(Math.min(start, end), Math.max(start, end), emoji.getContent());
        try {
            // handlerEmojiText calls setText on the view, which resets the cursor, so the
            // selection is restored afterwards. Example: "ab" with the cursor at 1 and code "[微笑]"
            // gives "a[微笑]b" and cursor 1 + 4 = 5.
            handlerEmojiText(editText, new SpannableStringBuilder(editable), editText.getContext());
        } catch (IOException e) {
            e.printStackTrace();
        }
        editText.setSelection(Math.min(start, end) + emoji.getContent().length());
    }

    /**
     * Deletes what stands before the cursor: a whole emoji code, or one character.
     */
    public static void emojiDelete(EditText editText) {
        int end = editText.getSelectionStart();
        if (end <= 0) {
            return;
        }
        Editable editable = editText.getText();
        String before = editable.subSequence(0, end).toString();
        int start = end - 1;
        // Example: "hi[微笑]" with the cursor at 6 finds '[' at 2, and "[微笑]" is in the table, so
        // chars 2 to 6 are deleted; for an unknown "[ab]" only "]" is removed.
        if (before.endsWith("]")) {
            int open = before.lastIndexOf('[');
            if (open >= 0 && find(before.substring(open)) != null) {
                start = open;
            }
        }
        editable.delete(start, end);
    }

    /**
     * Replaces each known emoji code of the text by its image and sets the text on the view. Callers
     * handle IOException (an emoji image that cannot be read).
     */
    public static void handlerEmojiText(TextView textView, SpannableStringBuilder builder, Context context) throws IOException {
        Matcher matcher = CODE.matcher(builder.toString());
        // Images are drawn at 1.2 times the text size, so 40 px text gives 48 px squares.
        int size = (int) (textView.getTextSize() * 1.2f);
        // The matcher scans a snapshot string but spans are set on the builder at the same
        // offsets; these stay valid because spans do not change the text.
        while (matcher.find()) {
            Emoji emoji = find(matcher.group());
            if (emoji != null) {
                Drawable drawable = ContextCompat.getDrawable(context, emoji.getImageUri());
                if (drawable == null) {
                    // Throwing here leaves the spans already added on the builder but skips
                    // setText, so the view keeps its old text.
                    throw new IOException("emoji image missing: " + emoji.getContent());
                } else {
                    drawable.setBounds(0, 0, size, size);
                    builder.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        textView.setText(builder);
    }
}
