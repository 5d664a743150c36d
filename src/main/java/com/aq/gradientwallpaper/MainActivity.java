/*
 * Main screen that shows a grid of wallpaper images from the AdConfig passed in by the splash
 * screen. onCreate builds a side drawer that switches the grid between the configured URLs and
 * saved favorites, or opens the app's store page. It also builds one set of image display options
 * and attaches ImageAdapter to the grid. The field imageUrls is the single list that the drawer,
 * the adapter and the pager launch all read, so changing it with setImageUrls refreshes the grid.
 * The options menu is also built from config: entries are hidden or retitled, and their URLs are
 * opened when selected.
 */
package com.aq.gradientwallpaper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends PauseOnScrollActivity {


    /**
     * The URLs currently in the grid. ImageAdapter has no list of its own and reads and writes
     * this field directly.
     */
    String[] imageUrls;
    /**
     * Built once in onCreate and reused for every cell's displayImage call.
     */
    DisplayImageOptions imageOptions;
    /**
     * Set from the "config" intent extra in onCreate; the drawer, options menu and pager launch
     * all depend on it being non-null.
     */
    com.aq.gradientwallpaper.extendable.AdConfig config;
    MainActivity.ImageAdapter adapter;


    /**
     * Opens the pager with the whole current URL list and the tapped index, so the pager starts on
     * the tapped image and can page through the rest of the grid.
     */
    private void startImagePager(int position) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("config",config);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", imageUrls);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", position);
        startActivity(intent);
    }


    /**
     * Favorites are stored as a count under "favs_size" plus one string per index under "favs_0",
     * "favs_1" and so on. A count of 0 or no stored count gives an empty array.
     */
    public String[] loadFavorites(Context context){
        SharedPreferences sharedPref = context.getSharedPreferences("favorites",Context.MODE_PRIVATE);
        int size = sharedPref.getInt("favs" + "_size", 0);

        String[] array = new String[size];
        for(int i=0;i<size;i++)
        {
            // An index with no stored string leaves null in that slot.
            array[i] = sharedPref.getString("favs" + "_" + i, null);
        }

        return array;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // The listener runs in an anonymous class where "this" is the listener, so the activity is
        // captured here for loadFavorites.
        final Context mainActivity = this ;

        DrawerBuilder result = new DrawerBuilder();
        result.withActivity(this);
        result.withToolbar(toolbar);
        result.withTranslucentStatusBar(false);
        result.withActionBarDrawerToggleAnimated(false);

        result.withHeader(R.layout.drawer_header);

        result.addDrawerItems(
                new PrimaryDrawerItem().withName("Wallpapers").withIcon(FontAwesome.Icon.faw_picture_o).withIdentifier(1),
                new PrimaryDrawerItem().withName("Favorites").withIcon(FontAwesome.Icon.faw_heart).withIdentifier(2),
                new SectionDrawerItem().withName("About"),
                new SecondaryDrawerItem().withName("Rate this app").withIcon(FontAwesome.Icon.faw_star).withIdentifier(3),
                new SecondaryDrawerItem().withName("Discover more apps").withIcon(FontAwesome.Icon.faw_mobile).withIdentifier(4));


        result.withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
            @Override
            public boolean onItemClick(View view, int position, IDrawerItem item) {
                if(item.getIdentifier() == 1){
                    // Copies config.imageUrls into a fresh array, so later changes to the grid
                    // list never touch the config's own array.
                    List<String> imageUrlList = new ArrayList<String>(Arrays.asList(config.imageUrls));
                    String[] list = imageUrlList.toArray(new String[imageUrlList.size()]);
                    imageUrls = list;
                    // imageUrls already holds list at this point; this call's real effect is
                    // notifyDataSetChanged, which redraws the grid.
                    adapter.setImageUrls(list);
                }
                if(item.getIdentifier() == 2){
                    String[] list = loadFavorites(mainActivity);
                    // An empty favorites list keeps the current grid and only shows the snackbar.
                    if(list.length > 0){
                        imageUrls = list;
                        adapter.setImageUrls(list);
                    }
                    else{
                        Snackbar snackbar = Snackbar.make(view, "No favorites found.", Snackbar.LENGTH_LONG);
                        snackbar.setAction("Action", null);
                        snackbar.show();
                    }

                }

                // Both the rate item and the discover item open the store listing of this app's
                // own package.
                if(item.getIdentifier() == 3 || item.getIdentifier() == 4 ){

                    String appPackageName = getPackageName();

                    try {
                        // Tries the market: scheme first. If no activity handles it
                        // (ActivityNotFoundException), the same listing opens as a web page
                        // instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }

                }
                // Returning false leaves the drawer's default click handling in place, which
                // closes the drawer.
                return false;
            }
        });

        result.withSavedInstance(savedInstanceState);

        result.build();


        // Counts how many times this screen has been created. commit writes the new value
        // synchronously before onCreate continues.
        SharedPreferences settings = getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);
        int numRun = settings.getInt("numRun", 0);
        numRun ++;
        settings.edit().putInt("numRun",numRun).commit();



        // Requires the "config" extra put by SplashActivity.openMainActivity; without it, config
        // is null and the next line throws.
        config = (com.aq.gradientwallpaper.extendable.AdConfig) getIntent().getSerializableExtra("config");

        List<String> imageUrlList = new ArrayList<String>(Arrays.asList(config.imageUrls));
        imageUrls = imageUrlList.toArray(new String[imageUrlList.size()]);




        // The same placeholder image covers loading, failure and empty URIs. Views are not reset
        // before loading, and images are cached on disk and scaled exactly to the target size.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnFail(R.mipmap.ic_placeholder);
        builder.showImageOnLoading(R.mipmap.ic_placeholder);
        builder.showImageForEmptyUri(R.mipmap.ic_placeholder);
        builder.resetViewBeforeLoading(false);
        builder.cacheOnDisc(true);
        builder.considerExifParams(true);
        builder.imageScaleType(ImageScaleType.EXACTLY);
        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, which halves bitmap memory
        // but drops transparency.
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        imageOptions = builder.build();

        adapter = new ImageAdapter();



        GridView gridView = findViewById(R.id.grid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startImagePager(position);
            }
        });

    }



    /**
     * Non-static inner adapter, so it shares imageUrls, imageOptions and imageLoader with the
     * activity.
     */
    public class ImageAdapter extends BaseAdapter {

        public void setImageUrls(String[] urls){
            imageUrls = urls;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The count follows whatever array imageUrls holds now, so replacing it and notifying
            // is enough to resize the grid.
            return imageUrls.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, and the grid click passes that position straight to
            // startImagePager.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled cell already carries its ViewHolder in its tag, which avoids inflating
            // the layout and looking up its views again.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_grid_image, parent, false);
                holder = new ViewHolder();
                holder.imageView = convertView.findViewById(R.id.image);
                holder.progressBar = convertView.findViewById(R.id.progress);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The listeners capture this cell's holder. They show the progress bar while loading
            // and hide it on success or failure.
            imageLoader.displayImage(imageUrls[position], holder.imageView, imageOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    holder.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    holder.progressBar.setProgress(0);
                    holder.progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    holder.progressBar.setVisibility(View.GONE);
                }
            }, new ImageLoadingProgressListener() {
                @Override
                public void onProgressUpdate(String imageUri, View view, int current, int total) {
                    // Converts bytes loaded into a percentage; for example, 512 of 2048 gives
                    // round(25.0) = 25.
                    holder.progressBar.setProgress(Math.round(100.0f * current / total));
                }
            });

            return convertView;
        }

        class ViewHolder {
            ImageView imageView;
            ProgressBar progressBar;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // Runs after onCreate, so config is already set. The more-apps entry is hidden when it is
        // disabled.
        if(config.moreAppsEnabled == false){
            MenuItem item = menu.findItem(R.id.moreapps_imageview);
            item.setVisible(false);
        }

        // Each custom item is hidden when its text is null and otherwise shown with that text.
        // SplashActivity sets text and URL only as a pair.
        if(config.item1Text == null){
            MenuItem item = menu.findItem(R.id.item1);
            item.setVisible(false);
        }
        else{
            MenuItem item = menu.findItem(R.id.item1);
            item.setTitle(config.item1Text);
        }

        if(config.item2Text == null){
            MenuItem item = menu.findItem(R.id.item2);
            item.setVisible(false);
        }
        else{
            MenuItem item = menu.findItem(R.id.item2);
            item.setTitle(config.item2Text);
        }


        if(config.item3Text == null){
            MenuItem item = menu.findItem(R.id.item3);
            item.setVisible(false);
        }
        else{
            MenuItem item = menu.findItem(R.id.item3);
            item.setTitle(config.item3Text);
        }

        // Returning true lets the menu be displayed.
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        Intent i = null;
        // Every branch returns true, including the default, so every selection is reported as
        // handled.
        switch (item.getItemId()) {
            case R.id.privacy_policy:
                i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://developer.example/privacy-policy/"+getApplicationContext().getPackageName()));
                startActivity(i);
                return true;
            case R.id.rateit:
                i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName()));
                startActivity(i);
                return true;

            // The enabled check repeats the menu's own hiding, so no URL is parsed when more-apps
            // is off.
            case R.id.moreapps_imageview:

                if (config.moreAppsEnabled) {
                    i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(config.moreAppsUrl));
                    startActivity(i);
                }

                return true;

            case R.id.item1:


                // A null URL makes the tap do nothing while still returning true.
                if (config.item1Url != null) {
                    i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(config.item1Url));
                    startActivity(i);
                }

                return true;

            case R.id.item2:


                if (config.item2Url != null) {
                    i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(config.item2Url));
                    startActivity(i);
                }

                return true;

            case R.id.item3:


                if (config.item3Url != null) {
                    i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(config.item3Url));
                    startActivity(i);
                }

                return true;


            // The toolbar's home button acts like the back button.
            case android.R.id.home:
                onBackPressed();

                return true;
            default:
                return true;
        }
    }


    @Override
    protected void onPause() {
        isFinishing();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



}
