package com.aq.gradientwallpaper.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.aq.gradientwallpaper.extendable.UILApplication;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of an activity that takes the remote config: UILApplication.ConfigTask hands the config
 * to the one created last.
 */
public abstract class ConfigActivity extends AppCompatActivity {

    /**
     * Shared with subclasses; it holds no state, so one instance per activity is enough.
     */
    protected final JsonHelper jsonHelper = new JsonHelper();
    protected InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on every create, so a later or recreated activity replaces the earlier one as the
        // receiver of the config. The static field keeps this activity reachable until then.
        UILApplication.configActivity = this;
    }

    protected void initInterstitial(String unitId) {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(unitId);
    }

    /**
     * cStr is the raw config text. isTest is true when it came from the shipped config.
     */
    public abstract void onConfigLoaded(String cStr, Boolean isTest);

    public static class JsonHelper {
        /**
         * Throws JSONException when json is no object or key holds no array, unlike getString.
         */
        public JSONArray getArray(String json, String key) throws JSONException {
            return new JSONObject(json).getJSONArray(key);
        }

        /** The value under key as a string, null when the key is absent or json is no object. */
        public String getString(String json, String key) {
            try {
                JSONObject object = new JSONObject(json);
                return object.has(key) ? object.getString(key) : null;
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
