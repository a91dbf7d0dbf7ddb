/*
 * Links LiveActivity's view fields to the views in its layout and sends taps on sixteen views to
 * the activity's single click(View) method. The constructor looks up each required view by id
 * under the source view. Where the activity has a typed field, it casts the view to that type. It
 * keeps the sixteen clickable views in private fields so that unbind() can detach their listeners
 * later. unbind() may run only once after construction: it nulls the activity's view fields, then
 * clears each listener, and a second call throws.
 */
package com.net.jiubao.merchants.live.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.seekbar.VerticalSeekBar;
import com.net.jiubao.merchants.live.ui.view.CameraPreviewFrameView;
import com.net.jiubao.merchants.live.ui.view.FlutteringLayout;
import com.net.jiubao.merchants.live.ui.view.FocusIndicatorRotateLayout;
import com.ruffian.library.widget.RTextView;

public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind(), and that null is how a repeated unbind is
   * detected.
   */
  private LiveActivity target;

  /**
   * Clickable views held only so unbind() can remove their listeners; the last eight of them (chat
   * through share) have no matching field on the activity and are reachable only from here.
   */
  private View moreBtnView;
  private View recordAudioBtnView;
  private View mirrorBtnView;
  private View cameraBtnView;
  private View moreDownBtnView;
  private View newMsgPromtView;
  private View orderLayoutView;
  private View focusBtnView;
  private View chatBtnView;
  private View closeView;
  private View msgView;
  private View zanBtnView;
  private View redPacketBtnView;
  private View zoomUpBtnView;
  private View zoomDownBtnView;
  private View shareBntView;

  /**
   * Binds against the window's decor view, so every id must exist somewhere in the content the
   * activity has already set; a lookup that finds nothing throws instead of leaving a field null.
   */
  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    // Shared holder for each clickable view between its lookup and its listener setup; it is
    // overwritten for every button.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text only names the field in that error message.
    target.cameraPreviewFrameView = Utils.findRequiredViewAsType(source, R.id.cameraPreview_surfaceView, "field 'cameraPreviewFrameView'", CameraPreviewFrameView.class);
    target.user_avatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'user_avatar'", ImageView.class);
    target.anchor_name = Utils.findRequiredViewAsType(source, R.id.anchor_name, "field 'anchor_name'", TextView.class);
    target.watch_count = Utils.findRequiredViewAsType(source, R.id.watch_count, "field 'watch_count'", TextView.class);
    target.speed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speed'", TextView.class);
    // Clickable views are found untyped first and then cast for the field, so one View reference
    // serves the field, the listener and the saved copy for unbind.
    view = Utils.findRequiredView(source, R.id.moreBtn, "field 'moreBtn' and method 'click'");
    target.moreBtn = Utils.castView(view, R.id.moreBtn, "field 'moreBtn'", ImageView.class);
    moreBtnView = view;
    // Each listener passes the tapped view to target.click, which must tell the buttons apart by
    // the view it gets; the debouncing base class ignores a tap that comes before the previous tap
    // has finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.morePopu = Utils.findRequiredViewAsType(source, R.id.morePopu, "field 'morePopu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.record_audio_btn, "field 'recordAudioBtn' and method 'click'");
    target.recordAudioBtn = Utils.castView(view, R.id.record_audio_btn, "field 'recordAudioBtn'", ImageView.class);
    recordAudioBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mirror_btn, "field 'mirrorBtn' and method 'click'");
    target.mirrorBtn = Utils.castView(view, R.id.mirror_btn, "field 'mirrorBtn'", ImageView.class);
    mirrorBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_btn, "field 'cameraBtn' and method 'click'");
    target.cameraBtn = Utils.castView(view, R.id.camera_btn, "field 'cameraBtn'", ImageView.class);
    cameraBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_down_btn, "field 'moreDownBtn' and method 'click'");
    target.moreDownBtn = Utils.castView(view, R.id.more_down_btn, "field 'moreDownBtn'", ImageView.class);
    moreDownBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // Views bound without a listener only fill the activity's field and need nothing extra in
    // unbind beyond nulling that field.
    target.chatRecycle = Utils.findRequiredViewAsType(source, R.id.chat_recycle, "field 'chatRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.new_msg_promt, "field 'new_msg_promt' and method 'click'");
    target.new_msg_promt = Utils.castView(view, R.id.new_msg_promt, "field 'new_msg_promt'", RTextView.class);
    newMsgPromtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.marquess = Utils.findRequiredViewAsType(source, R.id.marquess, "field 'marquess'", RTextView.class);
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", FlutteringLayout.class);
    view = Utils.findRequiredView(source, R.id.order_layout, "field 'order_layout' and method 'click'");
    target.order_layout = Utils.castView(view, R.id.order_layout, "field 'order_layout'", RelativeLayout.class);
    orderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", RTextView.class);
    target.msgBadge = Utils.findRequiredViewAsType(source, R.id.msg_badge, "field 'msgBadge'", RTextView.class);
    view = Utils.findRequiredView(source, R.id.focusBtn, "field 'focusBtn' and method 'click'");
    target.focusBtn = Utils.castView(view, R.id.focusBtn, "field 'focusBtn'", RTextView.class);
    focusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_vertical_1, "field 'seekBar'", VerticalSeekBar.class);
    target.redPacketRecycler = Utils.findRequiredViewAsType(source, R.id.red_packet_recycler, "field 'redPacketRecycler'", RecyclerView.class);
    // keyboard_view and focus_indicator are bound as plain View, so no cast is done and any view
    // type with those ids is accepted.
    target.keyboard_view = Utils.findRequiredView(source, R.id.keyboard_view, "field 'keyboard_view'");
    target.focus_indicator_rotate_layout = Utils.findRequiredViewAsType(source, R.id.focus_indicator_rotate_layout, "field 'focus_indicator_rotate_layout'", FocusIndicatorRotateLayout.class);
    target.focus_indicator = Utils.findRequiredView(source, R.id.focus_indicator, "field 'focus_indicator'");
    // From here on the views get only a listener and no activity field, so the error text names
    // just the method and no cast is made.
    view = Utils.findRequiredView(source, R.id.chatBtn, "method 'click'");
    chatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'click'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg, "method 'click'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zanBtn, "method 'click'");
    zanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_packet_btn, "method 'click'");
    redPacketBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zoom_up_btn, "method 'click'");
    zoomUpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zoom_down_btn, "method 'click'");
    zoomDownBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareBnt, "method 'click'");
    shareBntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared so the activity's fields can
    // still be nulled; the null check makes a second call throw instead of working on cleared
    // state.
    LiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view references lets the view tree be collected even if the activity
    // object is still reachable.
    target.cameraPreviewFrameView = null;
    target.user_avatar = null;
    target.anchor_name = null;
    target.watch_count = null;
    target.speed = null;
    target.moreBtn = null;
    target.morePopu = null;
    target.recordAudioBtn = null;
    target.mirrorBtn = null;
    target.cameraBtn = null;
    target.moreDownBtn = null;
    target.chatRecycle = null;
    target.new_msg_promt = null;
    target.marquess = null;
    target.heartLayout = null;
    target.order_layout = null;
    target.order_num = null;
    target.msgBadge = null;
    target.focusBtn = null;
    target.seekBar = null;
    target.redPacketRecycler = null;
    target.keyboard_view = null;
    target.focus_indicator_rotate_layout = null;
    target.focus_indicator = null;

    // Each listener holds the activity, so clearing it breaks that link from views that may
    // outlive this binding; these fields are only set in the constructor, so unbind depends on
    // construction having completed.
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
    recordAudioBtnView.setOnClickListener(null);
    recordAudioBtnView = null;
    mirrorBtnView.setOnClickListener(null);
    mirrorBtnView = null;
    cameraBtnView.setOnClickListener(null);
    cameraBtnView = null;
    moreDownBtnView.setOnClickListener(null);
    moreDownBtnView = null;
    newMsgPromtView.setOnClickListener(null);
    newMsgPromtView = null;
    orderLayoutView.setOnClickListener(null);
    orderLayoutView = null;
    focusBtnView.setOnClickListener(null);
    focusBtnView = null;
    chatBtnView.setOnClickListener(null);
    chatBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    zanBtnView.setOnClickListener(null);
    zanBtnView = null;
    redPacketBtnView.setOnClickListener(null);
    redPacketBtnView = null;
    zoomUpBtnView.setOnClickListener(null);
    zoomUpBtnView = null;
    zoomDownBtnView.setOnClickListener(null);
    zoomDownBtnView = null;
    shareBntView.setOnClickListener(null);
    shareBntView = null;
  }
}
