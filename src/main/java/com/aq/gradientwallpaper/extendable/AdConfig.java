/*
 * Carries the remote config's values as public fields. Every field except adStatus also has a
 * setter, and each setter only assigns its field. Nothing here checks or defaults a value, so
 * strings that are never set stay null and flags stay false. Because the class is Serializable,
 * the whole object can travel in one intent extra.
 */
package com.aq.gradientwallpaper.extendable;

import java.io.Serializable;

/**
 * The remote config as SplashActivity reads it, handed on as the intent extra "config". adStatus
 * picks the ad network: 0 and 2 use AdMob, any other value Appnext.
 */
public class AdConfig implements Serializable {

    /**
     * Has no setter, so it is written directly as a field. SplashActivityTest expects it to hold
     * the status the app settles on, which can be the stored one rather than the served one:
     * stored 1 and served 2 give 1.
     */
    public int adStatus;
    public String[] imageUrls;
    public boolean showBanner;
    public String bannerAdUnitId;
    public boolean showInterstitial;
    public String interstitialUnitId;
    public boolean viralityEnabled;
    public boolean moreAppsEnabled;
    public String moreAppsUrl;
    /**
     * The tests expect an item's text and URL to stay null unless the config gives both:
     * item2_text alone leaves item2Text null, and item3_url alone leaves item3Url null.
     */
    public String item1Text;
    public String item1Url;
    public String item2Text;
    public String item2Url;
    public String item3Text;
    public String item3Url;

    public void setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;
    }

    /**
     * Setter and field names differ: this one writes showBanner, setBannerId writes
     * bannerAdUnitId, and the two interstitial setters follow the same pattern.
     */
    public void setBannerEnabled(boolean showBanner) {
        this.showBanner = showBanner;
    }

    public void setBannerId(String bannerAdUnitId) {
        this.bannerAdUnitId = bannerAdUnitId;
    }

    public void setInterstitialEnabled(boolean showInterstitial) {
        this.showInterstitial = showInterstitial;
    }

    public void setInterstitialId(String interstitialUnitId) {
        this.interstitialUnitId = interstitialUnitId;
    }

    public void setViralityEnabled(boolean viralityEnabled) {
        this.viralityEnabled = viralityEnabled;
    }

    public void setMoreAppsEnabled(boolean moreAppsEnabled) {
        this.moreAppsEnabled = moreAppsEnabled;
    }

    public void setMoreAppsUrl(String moreAppsUrl) {
        this.moreAppsUrl = moreAppsUrl;
    }

    public void setItem1Text(String item1Text) {
        this.item1Text = item1Text;
    }

    public void setItem1Url(String item1Url) {
        this.item1Url = item1Url;
    }

    public void setItem2Text(String item2Text) {
        this.item2Text = item2Text;
    }

    public void setItem2Url(String item2Url) {
        this.item2Url = item2Url;
    }

    public void setItem3Text(String item3Text) {
        this.item3Text = item3Text;
    }

    public void setItem3Url(String item3Url) {
        this.item3Url = item3Url;
    }
}
