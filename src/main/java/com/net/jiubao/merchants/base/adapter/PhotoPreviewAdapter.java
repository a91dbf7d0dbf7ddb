/*
 * Shows a list of image URLs as full-screen pages, loading each one with Glide into a zoomable
 * PhotoView, with a save button on every page. The Glide target disables save when a load starts
 * or fails, and enables it again when the drawable arrives, so save is usable only while a loaded
 * image is shown. Tapping save passes the page position to the listener. Tapping the photo
 * finishes the hosting activity.
 */
package com.net.jiubao.merchants.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.photoview.PhotoView;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.ruffian.library.widget.RTextView;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.List;

public class PhotoPreviewAdapter extends PagerAdapter {
    private Context context;
    private BaseListener.Click listener;
    private List<String> list;


    public PhotoPreviewAdapter(Context context,
                               BaseListener.Click listener,
                               List<String> list) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // The view is inflated without a parent. It is attached to the container further down with
        // MATCH_PARENT in both directions.
        View view = View.inflate(context, R.layout.item_photo_preview, null);
        PhotoView photoView = view.findViewById(R.id.photoView);
        RTextView save = view.findViewById(R.id.save);
        // If the Glide load below is skipped because the context is destroyed, no callback runs,
        // and the button stays in this enabled state.
        save.setEnabled(true);
        // The listener receives the page position, not the URL. The caller looks the image up in
        // its own copy of the list.
        save.setOnClickListener(v -> listener.onClick(position));
        String url = list.get(position);
        SimpleTarget target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable,
                                        @Nullable Transition<? super Drawable> transition) {
                photoView.setImageDrawable(drawable);
                save.setEnabled(true);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The square placeholder is handed to the superclass in place of the errorDrawable
                // that Glide supplied.
                super.onLoadFailed(ResUtils.setDrawable(R.mipmap.com_placeholder_square));
                save.setEnabled(false);
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(ResUtils.setDrawable(R.mipmap.com_placeholder_square));
                save.setEnabled(false);
            }
        };
        // The load is skipped when GlideUtils reports the context as destroyed. In that case the
        // page is still added, but it stays blank.
        if (!GlideUtils.isDestroy(context)) {
            // The request uses the square placeholder for both loading and error. The
            // thumbnail(0.1f) call loads a copy at one tenth of the target size first, and the
            // full image replaces it when ready.
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().placeholder(R.mipmap.com_placeholder_square)
                            .error(R.mipmap.com_placeholder_square))
                    .thumbnail(0.1f)
                    .into(target);
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The cast requires the context to be an Activity. Otherwise the tap throws a
        // ClassCastException.
        photoView.setOnClickListener(v -> ActivityUtils.finishActivity((Activity) context));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object removed here is the view that instantiateItem returned as its key.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key is its own view, so identity comparison is enough.
        return view == object;
    }
}
