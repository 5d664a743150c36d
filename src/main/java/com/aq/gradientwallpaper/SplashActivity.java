/*
 * Startup screen that turns a fetched configuration string into an AdConfig, settles the ad
 * status, and then either shows an interstitial ad or goes on to MainActivity. onCreate starts
 * UILApplication.ConfigTask. onConfigLoaded parses the string through jsonHelper, fills config,
 * and ends by calling prepareInterstitialAd. Closing the ad, failing to load it, or the no-ad
 * branch each lead to openMainActivity. That method stores config on the application, passes it on
 * as the "config" extra and finishes this screen. The started flag, kept by the lifecycle methods,
 * decides whether a loaded ad is shown at once or later from onStart.
 */
package com.aq.gradientwallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.aq.gradientwallpaper.base.ConfigActivity;
import com.aq.gradientwallpaper.extendable.AdConfig;
import com.aq.gradientwallpaper.extendable.UILApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONArray;
import org.json.JSONException;

public class SplashActivity extends ConfigActivity {

    /**
     * A single instance that onConfigLoaded fills and that every listener later hands to
     * openMainActivity.
     */
    final AdConfig config = new AdConfig();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UILApplication.ConfigTask().execute();


    }


    @Override
    public void onConfigLoaded(String cStr, Boolean isTest) {

        Log.e("Timing","CreateAppConfig STart");
        JSONArray array = null;
        try{
            if(isTest){
                // In test mode the content array arrives as a quoted, escaped string. For example,
                // "content":"[\"u1\"]" becomes "content":["u1"] after removing the quote around
                // the brackets and every backslash. A parse failure is only logged and leaves
                // array null.
                array = jsonHelper.getArray(cStr.replace("\"[","[").replace("]\"","]").replaceAll("\\\\", ""),"content");
            }
            else{
                array = jsonHelper.getArray(cStr,"content");
            }
        }
        catch(Exception e){
            Log.e("Content Exception",e.getMessage());
        }
        // A missing or non-numeric ad_status counts as the stored status.
        int old_ad_status = UILApplication.getAdStatus();
        int ad_status = old_ad_status;
        try {
            ad_status = Integer.valueOf(jsonHelper.getString(cStr,"ad_status"));
        } catch (NumberFormatException e) {
            Log.e("ADSTATUS", "No numeric ad_status: " + e.getMessage());
        }

        // Test mode always keeps the stored status and never contacts the server.
        if(isTest){
            config.adStatus = old_ad_status;
        }else{
            Log.e("ADSTATUS SERVER",String.valueOf(ad_status));
            Log.e("ADSTATUS OLD",String.valueOf(old_ad_status));
            // Examples of the rules: stored 1 and server 3 adopts 3 and saves it; stored 3 and
            // server 1 keeps 3 and runs AdStatusTask; stored 0 and server 2 adopts 2 without
            // saving; stored 1 and server 2 keeps 1 and runs AdStatusTask.
            if(ad_status != old_ad_status){
                if(ad_status == 3){
                    config.adStatus = ad_status;
                    UILApplication.saveAdStatus(3);
                }else if(old_ad_status == 3){
                    config.adStatus = 3;
                    new UILApplication.AdStatusTask().execute();
                }else if(ad_status > 0 && old_ad_status == 0){
                    config.adStatus = ad_status;
                }else{
                    config.adStatus = old_ad_status;
                    new UILApplication.AdStatusTask().execute();
                    Log.e("ADSTATUS","CALLED SERVER");
                }
            }else{
                config.adStatus = old_ad_status;
            }
            Log.e("ADSTATUS FINAL",String.valueOf(config.adStatus));
        }

        String admobbanner = jsonHelper.getString(cStr, "AdmobBanner");
        String admobinterstitial = jsonHelper.getString(cStr, "AdmobInterstitial");
        String virality_str = jsonHelper.getString(cStr, "Virality");
        String moreapps_url = jsonHelper.getString(cStr, "MoreAppsUrl");
        String item1_text = jsonHelper.getString(cStr, "item1_text");
        String item2_text = jsonHelper.getString(cStr, "item2_text");
        String item3_text = jsonHelper.getString(cStr, "item3_text");
        String item1_url = jsonHelper.getString(cStr, "item1_url");
        String item2_url = jsonHelper.getString(cStr, "item2_url");
        String item3_url = jsonHelper.getString(cStr, "item3_url");
        Log.e("Timing","CreateAppConfig Parrse");

        // With no content array the image list stays empty rather than null, so MainActivity can
        // still copy and count it.
        String[] list = new String[0];


        if (array != null) {
            list = new String[array.length()];
            for (int i=0;i<array.length();i++){
                try {
                    // An element that cannot be read as a string is logged and left null in its
                    // slot.
                    list[i] = array.getString(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        config.setImageUrls(list);

        // A missing or empty unit id turns the banner off, and the id is stored only when present.
        if (admobbanner == null || admobbanner.isEmpty()) {
            config.setBannerEnabled(false);
        } else {
            config.setBannerEnabled(true);
            config.setBannerId(admobbanner);
        }

        if (admobinterstitial == null || admobinterstitial.isEmpty()) {
            config.setInterstitialEnabled(false);
        } else {
            initInterstitial(admobinterstitial);
            config.setInterstitialEnabled(true);
            config.setInterstitialId(admobinterstitial);

        }

        // "1" turns virality on, while null, empty or "0" turns it off. Any other value leaves the
        // setting as it was.
        if (virality_str == null || virality_str.isEmpty() || virality_str.equalsIgnoreCase("0")) {
            config.setViralityEnabled(false);
        } else if (virality_str.equalsIgnoreCase("1")) {
            config.setViralityEnabled(true);
        }

        // The value "0" counts as no URL, so more-apps is disabled.
        if (moreapps_url == null || moreapps_url.isEmpty() || moreapps_url.equalsIgnoreCase("0")) {
            config.setMoreAppsEnabled(false);
        } else {
            config.setMoreAppsEnabled(true);
            config.setMoreAppsUrl(moreapps_url);

        }


        // Each custom menu item is set only when both its text and its URL are present; otherwise
        // both stay unset and MainActivity hides the item.
        if(item1_text != null && item1_url != null){

            config.setItem1Text(item1_text);
            config.setItem1Url(item1_url);


        }

        if(item2_text != null && item2_url != null){

            config.setItem2Text(item2_text);
            config.setItem2Url(item2_url);

        }

        if(item3_text != null && item3_url != null){

            config.setItem3Text(item3_text);
            config.setItem3Url(item3_url);


        }

        // Runs last, after every config field is filled, because each of its paths can pass config
        // to MainActivity.
        prepareInterstitialAd();


    }

    /**
     * Putting config on the application as well as in the intent lets other code read it from the
     * application object.
     */
    public void openMainActivity(AdConfig config) {
        UILApplication app = (UILApplication) getApplication();
        app.setConfig(config);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("config", config);
        startActivity(intent);
        // Finishing removes the splash screen from the back stack, so Back from MainActivity does
        // not return here.
        this.finish();
    }

    public void prepareInterstitialAd() {

        // Statuses 0 and 2 use the configured interstitial only when config.showInterstitial is
        // set, and go straight to MainActivity otherwise.
        if (config.adStatus == 0 || config.adStatus == 2) {
            if (config.showInterstitial) {

                interstitialAd = new InterstitialAd(SplashActivity.this);
                interstitialAd.setAdUnitId(config.interstitialUnitId);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();

                interstitialAd.loadAd(adRequest);

                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {



                        // Shows the ad only while the activity is visible. If loading finished
                        // while stopped, onStart shows it when the user returns.
                        if (started) {

                            interstitialAd.show();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        openMainActivity(config);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        openMainActivity(config);
                    }

                });
            } else {
                openMainActivity(config);
            }
        } else {
            // Any other status loads an ad with this fixed unit id instead of the configured one.
            // Closing it or failing to load it still leads to MainActivity.
            interstitialAd = new InterstitialAd(SplashActivity.this);
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            interstitialAd.loadAd(adRequest);

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {


                    if (started) {

                        interstitialAd.show();
                    }
                }

                @Override
                public void onAdClosed() {
                    openMainActivity(config);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    openMainActivity(config);
                }

            });


        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        started = false;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        started = true;
    }

    /**
     * Shows an ad that finished loading while the screen was stopped, now that the screen is
     * visible again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
    }

    /**
     * True between onStart (or onRestart) and onStop or onDestroy; the ad listeners read it to
     * decide whether showing is allowed yet.
     */
    boolean started; // stores whether this activity has been started
}
