/*
 * Links ChatActivity's bound fields and its click method to views found under a source view; the
 * one-argument constructor searches the window's decor view. Every lookup is required, so a
 * missing id throws with the given field or method description. Six views get
 * DebouncingOnClickListeners that forward to target.click, and each of these views is kept in a
 * field so that unbind can take its listener off. unbind sets target to null first, so calling it
 * a second time throws.
 */
package com.net.jiubao.merchants.msg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.ruffian.library.widget.RTextView;

public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second call is detected.
     */
    private ChatActivity target;

    /**
     * These six fields keep the clicked views: 965 send, 522 emoji_btn, 967 send_camera_photo, 969
     * send_photo, 970 send_video and 746 more_opt_btn.
     */
    private View view2131296965;
    private View view2131296522;
    private View view2131296967;
    private View view2131296969;
    private View view2131296970;
    private View view2131296746;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        // The decor view covers the whole window, so every id in the activity layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        View view;
        // Finds the view and casts it to the given class; the description string names the field
        // in the error if either step fails.
        target.input_msg = Utils.findRequiredViewAsType(source, R.id.input_msg, "field 'input_msg'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chat_recycleView, "field 'recyclerView'", RecyclerView.class);
        target.emoji_layout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'emoji_layout'", FrameLayout.class);
        // send is both a field and a click target, so it is looked up once, cast, and then given
        // its listener.
        view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'click'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", RTextView.class);
        view2131296965 = view;
        // The debouncing listener filters out quick repeated clicks before they reach click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_opt_btn, "field 'more_opt_btn' and method 'click'");
        target.more_opt_btn = Utils.castView(view, R.id.more_opt_btn, "field 'more_opt_btn'", ImageView.class);
        view2131296746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.more_opt_layout = Utils.findRequiredViewAsType(source, R.id.more_opt_layout, "field 'more_opt_layout'", LinearLayout.class);
        // emoji_btn has no field; only its click listener is bound, and the view is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.emoji_btn, "method 'click'");
        view2131296522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // send_photo, send_camera_photo and send_video likewise bind only a click listener.
        view = Utils.findRequiredView(source, R.id.send_photo, "method 'click'");
        view2131296969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_camera_photo, "method 'click'");
        view2131296967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_video, "method 'click'");
        view2131296970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatActivity target = this.target;
        // Throws if the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a failure part way through still counts as
        // unbound.
        this.target = null;

        target.input_msg = null;
        target.recyclerView = null;
        target.emoji_layout = null;
        target.send = null;
        target.more_opt_btn = null;
        target.more_opt_layout = null;

        // Each listener holds target, so removing it stops the views from keeping the activity
        // reachable after unbind.
        view2131296965.setOnClickListener(null);
        view2131296965 = null;
        view2131296746.setOnClickListener(null);
        view2131296746 = null;
        view2131296522.setOnClickListener(null);
        view2131296522 = null;
        view2131296969.setOnClickListener(null);
        view2131296969 = null;
        view2131296967.setOnClickListener(null);
        view2131296967 = null;
        view2131296970.setOnClickListener(null);
        view2131296970 = null;
    }
}
