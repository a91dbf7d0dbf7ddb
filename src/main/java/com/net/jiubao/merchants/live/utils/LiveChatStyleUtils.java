/*
 * Builds coloured chat lines for a live room in a SpannableStringBuilder. chatContetStyle picks a
 * layout by message origin; the helper methods append text that holds placeholder characters, and
 * badge bitmaps rendered from inflated layouts are then attached over those placeholders as
 * CenteredImageSpans. Colouring runs after the text is assembled: multiStyle splits the text at
 * the first '#' marker and removes it, while singleStyle colours the whole builder. Grade badges
 * are left out when the level maps to BAOYOU. Every badge call inflates and renders a new view.
 */
package com.net.jiubao.merchants.live.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.enumstate.UserGradeEnum;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.live.bean.ChatInfo;
import com.ruffian.library.widget.RLinearLayout;

public class LiveChatStyleUtils {
    /**
     * Opaque ARGB colours (top byte 0xff) used for the chat line spans.
     */
    private static final int THEME = 0xffea5404;
    private static final int WHITE = 0xffffffff;
    private static final int GREEN = 0xffa0d467;
    private static final int RED = 0xfffe2c2c;
    private static final int BLUE = 0xffb7ebfe;
    private static final int YELLOW = 0xffffd545;
    /**
     * Token in message content that addGradeReplaceNick swaps for a badge slot.
     */
    private static final String GRADE = "{vipLevel}";

    /**
     * 聊天内容样式
     * @param context
     * @param holder
     * @param spannableString
     * @param item
     */
    public static void chatContetStyle(Context context, BaseViewHolder holder, SpannableStringBuilder spannableString, ChatInfo item) {
        // The colour spans start at index 0 and badges use fixed offsets such as 0..1, so the
        // builder should hold only this message when it is passed in.
        switch (item.getFrom()) {
            // Content is shown as sent, with any {vipLevel} token turned into a badge, all in
            // blue.
            case TOURIST:
                addGradeReplaceNick(context, spannableString, item);
                singleStyle(spannableString, BLUE);
                break;
            // Notice text is appended and coloured green, with no nickname or badge.
            case NOTICE:
                singleStyle(spannableString, item.getContent(), GREEN);
                break;
            // Adds a leading grade badge and a trailing praise icon; the whole line is yellow.
            case PRAISE:
                addGradeFrontNick(context, spannableString, item);
                singleStyle(spannableString, YELLOW);
                break;
            case RED_PACKET_GRAB://抢到红包
                addGradeReplaceNick(context, spannableString, item);
                singleStyle(spannableString, RED);
                break;
            case RED_PACKET_NO://抢红包，没抢到
                singleStyle(spannableString, item.getContent(), RED);
                break;
            case SHARE:
                addMessageNick(context, spannableString, item, "分享了直播间");
                multiStyle(spannableString, GREEN, BLUE);
                break;
            // Content containing this phrase is shown wholly in green with no nickname. Other
            // server content gets a green nickname part and white text. Empty content leaves the
            // builder unchanged.
            case SERVER:
                if (!TextUtils.isEmpty(item.getContent())) {
                    if (item.getContent().contains("经网监发现")) {
                        singleStyle(spannableString, item.getContent(), GREEN);
                    } else {
                        addMessageNick(context, spannableString, item, item.getContent());
                        multiStyle(spannableString, GREEN, WHITE);
                    }
                }
                break;
            // Anchor lines always carry the anchor badge, whatever the level, and use the theme
            // colour for the nickname part.
            case ANCHOR:
                if (!TextUtils.isEmpty(item.getContent())) {
                    addAnchorMessageNick(context, spannableString, item, item.getContent());
                    multiStyle(spannableString, THEME, WHITE);
                }
                break;
            case FOCUS:
                addMessageNick(context, spannableString, item, "关注了直播间");
                multiStyle(spannableString, GREEN, BLUE);
                break;
            case USER_BAN:
                if (!TextUtils.isEmpty(item.getContent())) {
                    addMessageNick(context, spannableString, item, item.getContent());
                    multiStyle(spannableString, GREEN, WHITE);
                }
                break;
            // Any other origin is shown as a green nickname and white content, and only when the
            // content is non-empty.
            default:
                if (!TextUtils.isEmpty(item.getContent())) {
                    addMessageNick(context, spannableString, item, item.getContent());
                    multiStyle(spannableString, GREEN, WHITE);
                }
                break;
        }
    }

    /**
     * 将内容中的{vipLevel}替换为等级图标
     * @param spannableString
     * @param item
     */
    public static void addGradeReplaceNick(Context context, SpannableStringBuilder spannableString, ChatInfo item) {
        // The index is taken from the content before replacement and is not offset by what the
        // builder already holds. The token becomes three spaces and the badge covers the middle
        // one. Example: "{vipLevel} Tom" gives index 0 and text "    Tom", with the badge on
        // character 1.
        int index = item.getContent().indexOf(GRADE);//包约不显示
        if (changeUserGrade(item.getVipLevel()) != UserGradeEnum.BAOYOU){
            spannableString.append(item.getContent().replace(GRADE, "   "));
            setUserGradeBitmap(context, spannableString, changeUserGrade(item.getVipLevel()), index + 1, index + 2);
        } else {
            spannableString.append(item.getContent().replace(GRADE, ""));
        }

    }

    /**
     * 头部等级图标+内容+结尾点赞图标
     */
    public static void addGradeFrontNick(Context context, SpannableStringBuilder spannableString, ChatInfo item) {
        // The three leading spaces give the badge slot at 0..1. The trailing space is the
        // character that the praise icon replaces.
        if (changeUserGrade(item.getVipLevel()) != UserGradeEnum.BAOYOU){
            spannableString.append("   " + item.getContent() + " ");
            setPraiseUserGradeBitmap(context, spannableString, changeUserGrade(item.getVipLevel()), 0, 1);
        } else {
            spannableString.append(item.getContent() + " ");
            // At the BAOYOU level only the trailing praise icon is attached.
            setPraiseUserGradeBitmap(context, spannableString);
        }
    }

    /**
     * 开头-头像+昵称+#
     * @param context
     * @param spannableString
     * @param item
     */
    public static void addMessageNick(Context context, SpannableStringBuilder spannableString, ChatInfo item) {
        addMessageNick(context, spannableString, item, "");
    }

    /**
     * 开头-头像+昵称#加需要的内容到结尾
     * @param context
     * @param spannableString
     * @param item
     */
    public static void addMessageNick(Context context, SpannableStringBuilder spannableString, ChatInfo item, String content) {
        // With a badge, the text starts "- " so that the badge replaces '-' at 0..1, giving for
        // example "-  Tom # hi". Without a nickname no prefix or '#' is added, so multiStyle then
        // colours everything with its end colour.
        if (!TextUtils.isEmpty(item.getMessageNick())) {
            UserGradeEnum grade = changeUserGrade(item.getVipLevel());
            if (grade != UserGradeEnum.BAOYOU){
                spannableString.append("- ");
            }
            spannableString.append(" " + item.getMessageNick());
            spannableString.append(" # ");
            // The badge is attached after the text is appended, because setSpan needs the range
            // 0..1 to exist already.
            if (grade != UserGradeEnum.BAOYOU){
                setUserGradeBitmap(context, spannableString, grade);
            }
        }
        if (!TextUtils.isEmpty(content)) {
            spannableString.append(content);
        }
    }

    /**
     * 开头-主播标识+昵称#加需要的内容到结尾
     * @param context
     * @param spannableString
     * @param item
     */
    public static void addAnchorMessageNick(Context context, SpannableStringBuilder spannableString, ChatInfo item, String content) {
        if (!TextUtils.isEmpty(item.getMessageNick())) {
            // The '-' at index 0 is the slot that the anchor badge replaces.
            spannableString.append("- ");
            spannableString.append(" " + item.getMessageNick());
            spannableString.append(" # ");
            setAnchorUserGradeBitmap(context, spannableString, 0, 1);
        }
        if (!TextUtils.isEmpty(content)) {
            spannableString.append(content);
        }
    }

    /**
     * 开头-头像+昵称+。。
     * @param context
     * @param item
     * @return
     */
    public static SpannableStringBuilder intoLiveGrade(Context context, ChatInfo item) {
        // "欢迎 " fills indices 0..2, so the optional '-' lands at 3 and the badge spans 3..4.
        SpannableStringBuilder spannableString2 = new SpannableStringBuilder();
        spannableString2.append("欢迎 ");
        UserGradeEnum grade = changeUserGrade(item.getVipLevel());
        if (grade != UserGradeEnum.BAOYOU){
            spannableString2.append("-");
        }
        // Uses the arriving user's nickname rather than the message content. The result carries
        // badge spans but no colour spans.
        spannableString2.append(" " + item.getComeNick());
        spannableString2.append(" 进入房间");
        if (grade != UserGradeEnum.BAOYOU){
            setUserGradeBitmap(context, spannableString2, changeUserGrade(item.getVipLevel()), 3, 4);
        }
        return spannableString2;
    }

    /**
     * 开头-+昵称+。。
     * @param context
     * @param item
     * @return
     */
    public static SpannableStringBuilder intoLiveBuyGrade(Context context, ChatInfo item) {
        // The '-' at index 0 is the badge slot; the returned builder has no colour spans.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        UserGradeEnum grade = changeUserGrade(item.getVipLevel());
        if (grade != UserGradeEnum.BAOYOU){
            spannableString.append("-");
        }
        spannableString.append(" " + item.getContent());
        spannableString.append(" ");
        if (grade != UserGradeEnum.BAOYOU){
            setUserGradeBitmap(context, spannableString, changeUserGrade(item.getVipLevel()), 0, 1);
        }
        return spannableString;
    }

    /**
     * vipLevel转换
     * @param vipLevel
     * @return
     */
    public static UserGradeEnum changeUserGrade(int vipLevel) {
        // Every grade check in this class compares the result of this lookup with BAOYOU.
        return UserGradeEnum.getLiveStateEnumCode(vipLevel);
    }

    /**
     * 以#分隔的双色
     * @param spannableString
     */
    public static void multiStyle(SpannableStringBuilder spannableString, int startColor, int endColor) {
        // Without a '#', the whole builder takes the end colour. Example: "-  Tom # hi" has '#' at 7. After removal the
        // start colour covers 0..8, including the following space, and the end colour covers 8 to
        // the end.
        int index = spannableString.toString().indexOf("#");
        if (index < 0) {
            singleStyle(spannableString, endColor);
            return;
        }
        spannableString.replace(index, index + 1, "");
        // EXCLUSIVE_EXCLUSIVE stops text inserted later at either edge from taking on these
        // colours.
        spannableString.setSpan(new ForegroundColorSpan(startColor), 0, index + 1, spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(endColor), index + 1, spannableString.length(), spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 单色
     * @param spannableString
     */
    public static void singleStyle(SpannableStringBuilder spannableString, String content, int color) {
        // The text is appended before colouring, so the colour also covers anything already in the
        // builder.
        spannableString.append(content);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 单色
     * @param spannableString
     */
    public static void singleStyle(SpannableStringBuilder spannableString, int color) {
        // Colours only what the builder holds at the time of the call, so it must run after all
        // text is appended.
        spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 分享样式
     * @param spannableString
     * @param context
     * @param item
     */
    public static void chatShareStyle(Context context, SpannableStringBuilder spannableString, ChatInfo item) {
        // Content that contains the share phrase is shown as that fixed phrase in blue; other
        // content keeps its own text in white. Empty content leaves the builder untouched.
        if (!TextUtils.isEmpty(item.getContent())) {
            if (item.getContent().contains("分享了直播间")) {
                addMessageNick(context, spannableString, item, "分享了直播间");
                multiStyle(spannableString, GREEN, BLUE);
            } else {
                addMessageNick(context, spannableString, item, item.getContent());
                multiStyle(spannableString, GREEN, WHITE);
            }
        }
    }

    /**
     * 主播文字转换bitmap
     * @param context
     * @param spannableString
     * @param start
     * @param end
     */
    public static void setAnchorUserGradeBitmap(Context context, SpannableStringBuilder spannableString, int start, int end) {
        // The anchor badge comes from the overload without a grade, which shows the fixed anchor
        // label.
        Bitmap bitmap = getTextViewBitmap(context);
        spannableString.setSpan(new CenteredImageSpan(context, bitmap), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 文字转换bitmap
     * @param context
     * @param spannableString
     * @param grade
     * @param start
     * @param end
     */
    public static void setUserGradeBitmap(Context context, SpannableStringBuilder spannableString, UserGradeEnum grade, int start, int end) {
        Bitmap bitmap = getTextViewBitmap(context, grade);
        spannableString.setSpan(new CenteredImageSpan(context, bitmap), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 等级图标加结尾点赞图标
     * @param context
     * @param spannableString
     * @param grade
     * @param start
     * @param end
     */
    public static void setPraiseUserGradeBitmap(Context context, SpannableStringBuilder spannableString, UserGradeEnum grade, int start, int end) {
        Bitmap bitmap = getTextViewBitmap(context, grade);
        spannableString.setSpan(new CenteredImageSpan(context, bitmap), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The grade badge goes at start..end and the praise icon on the last character, so the
        // text must end with a spare character.
        setPraiseUserGradeBitmap(context, spannableString);
    }

    /**
     * 结尾点赞图标
     * @param context
     * @param spannableString
     */
    public static void setPraiseUserGradeBitmap(Context context, SpannableStringBuilder spannableString) {
        Bitmap bitmap2 = getTextViewPraiseBitmap(context);
        // Covers the final character, which callers keep as a trailing space. An empty builder
        // would give a start of -1, so at least one character is needed.
        spannableString.setSpan(new CenteredImageSpan(context, bitmap2), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 等级图标放在开头
     * @param context
     * @param spannableString
     * @param grade
     */
    public static void setUserGradeBitmap(Context context, SpannableStringBuilder spannableString, UserGradeEnum grade) {
        setUserGradeBitmap(context, spannableString, grade, 0, 1);
    }

    /**
     * 点赞图标
     * @param context
     * @return
     */
    public static Bitmap getTextViewPraiseBitmap(Context context) {
        // The view is inflated with no parent, so it is measured with UNSPECIFIED specs to get its
        // natural size and laid out at the origin before the cache is read.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_chat_praise, null);
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache(true);
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        Bitmap bitmap = v.getDrawingCache();
        // getDrawingCache returns null when no cache can be built; in that case the view is drawn
        // by hand onto a new bitmap.
        if (bitmap == null) {
            bitmap = loadBitmapFromView(v);
        }
        return bitmap;
    }

    /**
     * 主播标识
     * @param context
     * @return
     */
    public static Bitmap getTextViewBitmap(Context context) {
        // Uses the same layout as the grade badge, but with the anchor background, the icon hidden
        // and a fixed label padded with spaces.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_chat_grade, null);
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache(true);
        RLinearLayout rlLayout = v.findViewById(R.id.grade_layout);
        ImageView hvIcon = v.findViewById(R.id.grade_icon);
        TextView tvType = v.findViewById(R.id.grade_type);
        // Normal and pressed colours are set alike, so the rendered badge does not depend on the
        // pressed state.
        rlLayout.getHelper().setBackgroundColorNormalArray(context.getResources().getIntArray(R.array.anchor_bg_baoyou));
        rlLayout.getHelper().setBackgroundColorPressedArray(context.getResources().getIntArray(R.array.anchor_bg_baoyou));
        hvIcon.setVisibility(View.GONE);
        tvType.setText("  主播  ");

        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        Bitmap bitmap = v.getDrawingCache();
        if (bitmap == null) {
            bitmap = loadBitmapFromView(v);
        }
        return bitmap;
    }

    /**
     * 用户等级标识
     * @param context
     * @param grade
     * @return
     */
    public static Bitmap getTextViewBitmap(Context context, UserGradeEnum grade) {
        // The background colours, icon and label all come from the grade enum.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_chat_grade, null);
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache(true);
        RLinearLayout rlLayout = v.findViewById(R.id.grade_layout);
        ImageView hvIcon = v.findViewById(R.id.grade_icon);
        TextView tvType = v.findViewById(R.id.grade_type);
        rlLayout.getHelper().setBackgroundColorNormalArray(context.getResources().getIntArray(grade.getBgResId()));
        rlLayout.getHelper().setBackgroundColorPressedArray(context.getResources().getIntArray(grade.getBgResId()));
        hvIcon.setBackground(ResUtils.setDrawable(grade.getResId()));
        // Concatenating with "" turns the message into a String, so a null message shows as
        // "null".
        tvType.setText("" + grade.getMsg());

        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        Bitmap bitmap = v.getDrawingCache();
        if (bitmap == null) {
            bitmap = loadBitmapFromView(v);
        }
        return bitmap;
    }

    /**
     * View绘制为bitmap
     */
    public static Bitmap loadBitmapFromView(View v) {
        // Relies on an earlier measure. A zero width or height makes createBitmap throw
        // IllegalArgumentException.
        int w = v.getMeasuredWidth();
        int h = v.getMeasuredHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // Lays the view out again with the bitmap's exact size, so the drawing fills the canvas.
        v.layout(0, 0, w, h);
        v.draw(c);
        return bitmap;
    }
}
