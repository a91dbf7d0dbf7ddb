/*
 * Connects LiveChatMemberDialog's view fields and its click(View) handler to views under a root
 * view. The constructor looks up popu, more, userAvatar and name. It attaches listeners on more,
 * close, chat_btn and order_btn, and every one of them forwards to click. Each view with a
 * listener is kept in its own field so that unbind can detach the listener and drop the reference.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.net.jiubao.merchants.R;

public class LiveChatMemberDialog_ViewBinding implements Unbinder {
    private LiveChatMemberDialog target;

    private View view2131296742;

    private View view2131296434;

    private View view2131296414;

    private View view2131296792;

    /**
     * With only the dialog given, the dialog window's decor view is the root searched, so the
     * window must already hold the layout.
     */
    @UiThread
    public LiveChatMemberDialog_ViewBinding(LiveChatMemberDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveChatMemberDialog_ViewBinding(final LiveChatMemberDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the root lacks the view or the view has another type, so a
        // layout change shows up as soon as the dialog binds.
        target.popu = Utils.findRequiredViewAsType(source, R.id.popu, "field 'popu'", TextView.class);
        // more is both a bound field and a click source, so it is found once, cast to TextView,
        // and stored for unbind.
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'click'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
        view2131296742 = view;
        // The debouncing listener collapses rapid repeated taps before forwarding the tapped view
        // to click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RoundedImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // close, chat_btn and order_btn have no fields in the dialog; they are looked up only to
        // receive the listener.
        view = Utils.findRequiredView(source, R.id.close, "method 'click'");
        view2131296434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_btn, "method 'click'");
        view2131296414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_btn, "method 'click'");
        view2131296792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Clearing target first makes a second call throw instead of touching fields already set to
     * null. After that the dialog's four view fields are nulled and each of the four stored
     * listeners is removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        LiveChatMemberDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.popu = null;
        target.more = null;
        target.userAvatar = null;
        target.name = null;

        view2131296742.setOnClickListener(null);
        view2131296742 = null;
        view2131296434.setOnClickListener(null);
        view2131296434 = null;
        view2131296414.setOnClickListener(null);
        view2131296414 = null;
        view2131296792.setOnClickListener(null);
        view2131296792 = null;
    }
}
