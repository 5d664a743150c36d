// Stand-in for the Appnext SDK's banner listener (no ad is ever served here).
package com.appnext.banners;

import com.appnext.core.AppnextAdCreativeType;

public class BannerListener {
	public void onAdLoaded(String bannerId, AppnextAdCreativeType creativeType) {
	}
}
