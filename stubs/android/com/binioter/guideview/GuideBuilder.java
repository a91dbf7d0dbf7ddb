/* Stand-in for GuideView (com.binioter.guideview): collects the target view, mask and components of a guide overlay. */
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View targetView;
    int alpha = 150;
    int corner;
    int padding;
    int graphStyle = Component.ROUNDRECT;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    /** Darkness of the mask, 0-255. */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int cornerDp) {
        corner = cornerDp;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int paddingDp) {
        padding = paddingDp;
        return this;
    }

    public GuideBuilder setHighTargetGraphStyle(int style) {
        graphStyle = style;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    /**
     * In this stub every guide keeps this builder and its component list, so later setter calls
     * change guides already made, and the builder can create any number of guides; the library
     * allows one createGuide per builder and throws on reuse.
     */
    public Guide createGuide() {
        return new Guide(this);
    }
}
