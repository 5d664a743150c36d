// Stand-in for the Appnext SDK's banner view: an empty view, as no ad is ever served here.
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerView extends View {
	private BannerListener listener;

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Asks for an ad; none comes, so the listener is never told of one. */
	public void loadAd(BannerAdRequest request) {
	}

	public void setBannerListener(BannerListener listener) {
		this.listener = listener;
	}
}
