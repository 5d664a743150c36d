// Stand-in for the AdMob SDK's banner view: an empty view, as no ad is ever served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Unlike AdMob, loadAd here doesn't check that size and unit id are set.
 */
public class AdView extends View {
	private String adUnitId;
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	/** Asks for an ad; none comes, so the view stays empty. */
	public void loadAd(AdRequest request) {
	}
}
