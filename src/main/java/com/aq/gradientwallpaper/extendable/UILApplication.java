package com.aq.gradientwallpaper.extendable;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.aq.gradientwallpaper.R;
import com.aq.gradientwallpaper.base.ConfigActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sets up the image loader at start, keeps the ad status stored on the phone and the current
 * config, and talks to the config server.
 */
public class UILApplication extends Application {

    /**
     * Set in onCreate. The static helpers throw NullPointerException if they are called before the
     * application is created.
     */
    private static UILApplication instance;
    /** The activity that ConfigTask hands the loaded config to. */
    public static ConfigActivity configActivity;
    private AdConfig config;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // ImageLoader is a process-wide singleton. AppTest destroys it after each test so that
        // this init takes effect again.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public void setConfig(AdConfig config) {
        this.config = config;
    }

    /** The stored ad status, 0 when none is stored. */
    public static int getAdStatus() {
        return instance.getSharedPreferences("AD_PREFS", Context.MODE_PRIVATE).getInt("ad_status", 0);
    }

    public static void saveAdStatus(int adStatus) {
        // commit writes before returning, so a getAdStatus right after sees the new value.
        instance.getSharedPreferences("AD_PREFS", Context.MODE_PRIVATE).edit().putInt("ad_status", adStatus).commit();
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Stops at end of stream (-1). read gives 0 only for an empty buffer, which this one
            // never is.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    private static InputStream open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Without these limits a silent server could keep the task waiting forever. Connecting may
        // take 5 s and each read 10 s.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        // Throws IOException for an HTTP error status as well, so a 404 falls back just as no
        // server does.
        return connection.getInputStream();
    }

    /**
     * Fetches the config from the config server and hands it to the config activity. When the
     * server can't be reached, the config that ships with the app (res/raw, in the test form) is
     * handed over instead, as a test config.
     */
    public static class ConfigTask extends AsyncTask<Void, Void, String> {
        /**
         * Written on the background thread and read in onPostExecute. AsyncTask orders the two.
         */
        private boolean isTest;

        @Override
        protected String doInBackground(Void... params) {
            try {
                return read(open(instance.getString(R.string.config_url)));
            } catch (IOException e) {
                Log.e("ConfigTask", "Config server not reached, using the shipped config: " + e);
            }
            // Reached only when the server fetch failed.
            isTest = true;
            try {
                return read(instance.getResources().openRawResource(R.raw.config));
            } catch (IOException e) {
                // When the shipped config can't be read, the task ends with this exception and
                // nothing is handed over.
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected void onPostExecute(String config) {
            // Goes to the activity created last, which may not be the one that started the task.
            // Throws if no ConfigActivity was created yet.
            configActivity.onConfigLoaded(config, isTest);
        }
    }

    /** Tells the config server the ad status stored on the phone. */
    public static class AdStatusTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The reply body is read and dropped; only the request matters.
                read(open(instance.getString(R.string.ad_status_url) + "?ad_status=" + getAdStatus()));
            } catch (IOException e) {
                Log.e("AdStatusTask", "Ad status not reported: " + e);
            }
            return null;
        }
    }
}
