/*
 * Horizontal bottom-navigation bar whose tab layout and normal/selected icon arrays come from a
 * subclass. The three-argument constructor inflates that layout into this view, finds the message
 * badge, and gives each direct child a click handler that reports its index to the registered
 * listener. The host calls select(index) to put one tab's whole subtree in the selected state;
 * icons swap arrays by their tag, and plain text views change color.
 */
package com.net.jiubao.merchants.base.utils.view.navigator;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.jiubao.merchants.R;
import com.ruffian.library.widget.RTextView;

public abstract class BaseNavigatorView extends LinearLayout {

    Context context;
    View view;
    RTextView msg_badge;

    public BaseNavigatorView(Context context) {
        this(context, null);
        this.context = context;
    }

    public BaseNavigatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public BaseNavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
        // Subclass fields are not yet initialized while this constructor runs, so
        // navigatorViewLayoutResId must return its id without reading them. The icon arrays are
        // read only later, from select().
        view = inflate(context, navigatorViewLayoutResId(), this);
        msg_badge = view.findViewById(R.id.msg_badge);
        for (int i = 0; i < getChildCount(); i++) {
            final int finalIndex = i;
            // finalIndex copies the loop counter for the anonymous class. The listener field is
            // read when the click happens, so a listener set after construction still receives
            // clicks.
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnBottomNavigatorViewItemClickListener.onBottomNavigatorViewItemClick(finalIndex, v);
                }
            });
        }
    }

    /**
     * Passes true only for the child at index; an index outside 0..childCount-1 leaves every tab
     * unselected.
     */
    public void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == index) {
                selectChild(child, i, true, index);
            } else {
                selectChild(child, i, false, index);
            }
        }
    }

 /** 嵌套选择处理(兼容处理) */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void selectChild(View child, int childIndex, boolean selected, int selectedIndex) {

        // Recurses so every view in a tab shares one state. An ImageView's tag text must parse as
        // an integer that indexes both subclass arrays. With select(2), the icon tagged 2 inside
        // the selected tab gets respreImageArray()[2], and icons in other tabs get
        // resnormalImageArray() entries. RTextView is skipped by the recoloring, so the badge
        // keeps its own color.
        if (child instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) child;
            vp.setSelected(selected);
            for (int i = 0; i < vp.getChildCount(); i++) {
                selectChild(vp.getChildAt(i), i, selected, selectedIndex);
            }
        } else {
            child.setSelected(selected);
            if (child instanceof ImageView) {
                ImageView iv = (ImageView) child;
                iv.setDrawingCacheEnabled(true);
                if (selected) {
                    iv.setImageResource(respreImageArray()[Integer.parseInt(iv.getTag() + "")]);
                } else {
                    iv.setImageResource(resnormalImageArray()[Integer.parseInt(iv.getTag() + "")]);
                }

            }
            if (child instanceof TextView && !(child instanceof RTextView)) {
                TextView tv = (TextView) child;
                if (selected) {
                    tv.setTextColor(context.getResources().getColor(R.color.theme_color));
                } else {
                    tv.setTextColor(context.getResources().getColor(R.color.navigator_color_tab_normal));

                }
            }
        }
    }


    OnBottomNavigatorViewItemClickListener mOnBottomNavigatorViewItemClickListener;

    public void setOnBottomNavigatorViewItemClickListener(
            OnBottomNavigatorViewItemClickListener onBottomNavigatorViewItemClickListener) {
        this.mOnBottomNavigatorViewItemClickListener = onBottomNavigatorViewItemClickListener;
    }

    public abstract int navigatorViewLayoutResId();

    public abstract int[] resnormalImageArray();

    public abstract int[] respreImageArray();


    public interface OnBottomNavigatorViewItemClickListener {
        void onBottomNavigatorViewItemClick(int index, View itemView);
    }

    public RTextView getMsg_badge() {
        return msg_badge;
    }
}
