/*
 * Supplies the guide overlay shown on the order page. getView inflates a layout holding one image,
 * shows the order guide picture in it, and makes a tap anywhere on the layout call the supplied
 * listener. The remaining methods return fixed placement values to the guide library.
 */
package com.net.jiubao.merchants.order.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.other.ResUtils;

/**
 * 订单页引导遮罩
 */
public class GuideOrderComponent implements Component {


    private ImageView image;
    private BaseListener.Click click;

    public GuideOrderComponent(BaseListener.Click click) {
        this.click = click;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.layout_guide_img, null);
        image = ll.findViewById(R.id.image);
        ResUtils.setImageDrawable(image, R.mipmap.guide_order);
        // The listener receives no data; the empty string only signals that the overlay was
        // tapped.
        ll.setOnClickListener(view -> {
            click.onClick("");
        });
        return ll;
    }


    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return -60;
    }

    @Override
    public int getYOffset() {
        return -50;
    }

}
