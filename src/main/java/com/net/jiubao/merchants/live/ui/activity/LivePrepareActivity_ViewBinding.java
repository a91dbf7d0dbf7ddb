/*
 * Connects a LivePrepareActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also attaches debounced click listeners that all pass
 * the clicked view to the activity's single click(View) method. The binder keeps its own
 * references to the six clickable views so that unbind() can detach their listeners later. Lookups
 * run against the given view, so the activity's content must already be in place; unbind() undoes
 * the binding once and throws if called again.
 */
package com.net.jiubao.merchants.live.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyle.radiogrouplib.NestedRadioLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.edittext.DecimalEditText;
import com.net.jiubao.merchants.live.ui.view.CameraPreviewFrameView;
import com.ruffian.library.widget.RTextView;

/**
 * LivePrepareActivity 的 view 注入类
 *
 */
public class LivePrepareActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind() sets this to null, which is also how a second
     * unbind() call is detected.
     */
    private LivePrepareActivity target;

    /**
     * Clickable views held only so unbind() can remove their listeners; camera, close and editBtn
     * are also typed fields on the activity, while mirror, anchor_layout and commit are not.
     */
    private View cameraView;
    private View closeView;
    private View mirrorView;
    private View editBtnView;
    private View anchorLayoutView;  // 主播
    private View commitView;

    @UiThread
    public LivePrepareActivity_ViewBinding(LivePrepareActivity target) {
        // Binds against the window's decor view, so every id is searched in the whole window
        // hierarchy and the layout must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LivePrepareActivity_ViewBinding(final LivePrepareActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted description if the id is missing from
        // source or the view is not of the given class, so a layout change that drops or retypes a
        // view fails here at bind time rather than later as a null field.
        target.cameraPreviewFrameView = Utils.findRequiredViewAsType(source, R.id.cameraPreview_surfaceView, "field 'cameraPreviewFrameView'", CameraPreviewFrameView.class);
        // A view that is both a field and a click target is fetched once untyped, then cast for
        // the field, and the untyped reference is kept for unbind().
        View view = Utils.findRequiredView(source, R.id.camera, "field 'camera' and method 'click'");
        target.camera = Utils.castView(view, R.id.camera, "field 'camera'", ImageView.class);
        cameraView = view;
        // The listener passes the clicked view p0 through, so the activity's click method must
        // tell the controls apart by id; DebouncingOnClickListener ignores repeated clicks that
        // arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'click'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.editBtn, "field 'editBtn' and method 'click'");
        target.editBtn = Utils.castView(view, R.id.editBtn, "field 'editBtn'", RTextView.class);
        editBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.deputyTitle = Utils.findRequiredViewAsType(source, R.id.deputy_title, "field 'deputyTitle'", TextView.class);
        target.anchorName = Utils.findRequiredViewAsType(source, R.id.anchor_name, "field 'anchorName'", TextView.class);
        // The view with this id must be a DecimalEditText in the layout, otherwise binding throws
        // here.
        target.commission = Utils.findRequiredViewAsType(source, R.id.commission, "field 'commission'", DecimalEditText.class);
        target.shareWechat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'shareWechat'", ImageView.class);
        target.shareWechatCheckedLayout = Utils.findRequiredViewAsType(source, R.id.share_wechat_checked_layout, "field 'shareWechatCheckedLayout'", NestedRadioLayout.class);
        target.shareCircle = Utils.findRequiredViewAsType(source, R.id.share_circle, "field 'shareCircle'", ImageView.class);
        target.shareCircleCheckedLayout = Utils.findRequiredViewAsType(source, R.id.share_circle_checked_layout, "field 'shareCircleCheckedLayout'", NestedRadioLayout.class);
        target.shareQq = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'shareQq'", ImageView.class);
        target.shareQqCheckedLayout = Utils.findRequiredViewAsType(source, R.id.share_qq_checked_layout, "field 'shareQqCheckedLayout'", NestedRadioLayout.class);
        target.shareSina = Utils.findRequiredViewAsType(source, R.id.share_sina, "field 'shareSina'", ImageView.class);
        target.shareSinaCheckedLayout = Utils.findRequiredViewAsType(source, R.id.share_sina_checked_layout, "field 'shareSinaCheckedLayout'", NestedRadioLayout.class);
        target.commission_layout = Utils.findRequiredViewAsType(source, R.id.commission_layout, "field 'commission_layout'", RelativeLayout.class);
        // mirror, anchor_layout and commit are bound for clicks only; the activity gets no field
        // for them and sees them only as the argument of click(View).
        mirrorView = Utils.findRequiredView(source, R.id.mirror, "method 'click'");
        mirrorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        anchorLayoutView = Utils.findRequiredView(source, R.id.anchor_layout, "method 'click'");
        anchorLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        commitView = Utils.findRequiredView(source, R.id.commit, "method 'click'");
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local before this.target is cleared, so the activity's fields can
        // still be nulled below.
        LivePrepareActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every field the constructor assigned, so activity code that reads these views
        // after unbinding gets null.
        target.cameraPreviewFrameView = null;
        target.camera = null;
        target.close = null;
        target.cover = null;
        target.editBtn = null;
        target.title = null;
        target.deputyTitle = null;
        target.anchorName = null;
        target.commission = null;
        target.shareWechat = null;
        target.shareWechatCheckedLayout = null;
        target.shareCircle = null;
        target.shareCircleCheckedLayout = null;
        target.shareQq = null;
        target.shareQqCheckedLayout = null;
        target.shareSina = null;
        target.shareSinaCheckedLayout = null;
        target.commission_layout = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // captures target; without this, any view that outlives the binding would keep the
        // activity reachable.
        cameraView.setOnClickListener(null);
        cameraView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        editBtnView.setOnClickListener(null);
        editBtnView = null;
        mirrorView.setOnClickListener(null);
        mirrorView = null;
        anchorLayoutView.setOnClickListener(null);
        anchorLayoutView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
