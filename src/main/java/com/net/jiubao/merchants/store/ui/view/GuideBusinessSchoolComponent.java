/*
 * Supplies one step of a guideview overlay. getView inflates layout_guide_img with no parent, puts
 * the business school guide image into it, and makes a tap anywhere on the layout call the
 * supplied listener with an empty string. The anchor, the fit position and the x and y offsets are
 * fixed numbers that the guide library reads to place this view.
 */
package com.net.jiubao.merchants.store.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.other.ResUtils;

public class GuideBusinessSchoolComponent implements Component {
	private ImageView image;
	private BaseListener.Click click;

	public GuideBusinessSchoolComponent(BaseListener.Click click) {
		this.click = click;
	}


	@Override
	public View getView(LayoutInflater inflater) {
		// Because no parent is given, the layout attributes on the root of layout_guide_img are
		// not applied when it is inflated.
		LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.layout_guide_img, null);
		image = (ImageView) ll.findViewById(R.id.image);
		ResUtils.setImageDrawable(image, R.mipmap.guide_store_business_school);
		// A null listener passed to the constructor goes unnoticed until this line runs on the
		// first tap.
		ll.setOnClickListener(v -> {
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
		return -50;
	}

	@Override
	public int getYOffset() {
		return -20;
	}
}
