// Stand-in for the Appnext SDK's interstitial: it never gets an ad.
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClosed;

public class Interstitial {
	private boolean backButtonCanClose;
	private OnAdClosed onAdClosed;

	/**
	 * The context and placement id are ignored here.
	 */
	public Interstitial(Context context, String placementId) {
	}

	public void setBackButtonCanClose(boolean backButtonCanClose) {
		this.backButtonCanClose = backButtonCanClose;
	}

	/** Asks for an ad; none comes. */
	public void loadAd() {
	}

	public boolean isAdLoaded() {
		return false;
	}

	/** Shows the ad when one is loaded, which never happens here. */
	public void showAd() {
	}

	public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
		this.onAdClosed = onAdClosed;
	}
}
