/* Stand-in for GuideView (com.binioter.guideview): a view placed next to the highlighted target. getAnchor() says on
 * which side (ANCHOR_*), getFitPosition() how it lines up along that side (FIT_*), offsets are in dp. */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int ANCHOR_LEFT = 1, ANCHOR_TOP = 2, ANCHOR_RIGHT = 3, ANCHOR_BOTTOM = 4;
    int FIT_START = 16, FIT_END = 32;
    int CIRCLE = 0, ROUNDRECT = 1;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
