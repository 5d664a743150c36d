/*
 * The image URLs and start position come in through intent extras, and each action works on the
 * page the pager currently shows. onCreate reads the ad config, wires the buttons and builds the
 * adapter, which loads each page through the universal image loader. Downloads fetch the bitmap on
 * a background task and return to the main thread, where the storage permission is checked before
 * saveBitmap writes the file. Favorites are kept as an indexed string list in shared preferences.
 * adConfig.adStatus and its show flags decide which banner and interstitial are created, and a
 * loaded interstitial may appear after a download, a wallpaper request or on back press.
 */
package com.aq.gradientwallpaper;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClosed;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Full-screen pager over the image URLs passed in the intent, with set-wallpaper, download, share
 * and favorite actions, and banner and interstitial ads picked by adConfig.adStatus.
 */
public class ImagePagerActivity extends AppCompatActivity {

	/**
	 * Built once in onCreate and shared by every page the adapter creates.
	 */
	DisplayImageOptions displayOptions;
	/**
	 * Reassigned by each instantiateItem call, so it holds the image view of the most recently
	 * created page, which with ViewPager's offscreen pages need not be the one on screen.
	 */
	ImageView pageImageView;
	CustomViewPager viewPager;
	/**
	 * Start page: the intent's position extra, replaced by the saved STATE_POSITION when the
	 * activity is recreated.
	 */
	int currentPosition;
	String[] imageUrls;
	/**
	 * Created only when adStatus is 0 or 2 and showInterstitial is true; every use checks those
	 * same conditions first, so the short-circuit keeps this field from being touched while null.
	 */
	InterstitialAd interstitialAd;
	com.aq.gradientwallpaper.extendable.AdConfig adConfig;
	Button downloadButton;
	/**
	 * Created and loaded in onCreate for every adStatus; onBackPressed falls back to it when the
	 * other interstitial is not shown.
	 */
	Interstitial appnextInterstitial;

	/**
	 * Runtime grant of WRITE_EXTERNAL_STORAGE, consulted before the share and download paths write
	 * an image.
	 */
	private boolean hasStoragePermission() {
		return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Paints the background drawable first, or plain white when there is none, so transparent
	 * areas come out filled. The bitmap takes the view's current size, and a view not yet laid out
	 * has zero width or height, which Bitmap.createBitmap rejects.
	 */
	public static Bitmap captureView(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Drawable bgDrawable =view.getBackground();
		if (bgDrawable!=null)
			bgDrawable.draw(canvas);
		else
			canvas.drawColor(Color.WHITE);
		view.draw(canvas);
		return bitmap;
	}

	final private static String CHARS = "0123456789qwertyuiopasdfghjklzxcvbnm";
	/**
	 * Picks len characters uniformly from the 36 in CHARS (10 digits, 26 lowercase letters); with
	 * len 8 there are 36^8, about 2.8 trillion, names, so a clash is unlikely but possible, and
	 * saveBitmap deletes any file of the same name.
	 */
	private static String randomString(int len) {
		Random rnd = new Random();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < len; i++)
			sb.append(CHARS.charAt(rnd.nextInt(CHARS.length())));
		return sb.toString();
	}

	/**
	 * Hands the file's URI to the media scanner so the new image is indexed in the media store.
	 */
	private static void scanMediaFile(String path, Context context) {
		Intent mediaScanIntent =
				new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File file = new File(path);
		Uri contentUri = Uri.fromFile(file);
		mediaScanIntent.setData(contentUri);
		context.sendBroadcast(mediaScanIntent);
	}

	/**
	 * Starts an asynchronous load into interstitialAd, which must already exist; isLoaded() turns
	 * true only once the load completes.
	 */
	private void loadAdMobInterstitial(){
		AdRequest areq = new AdRequest.Builder().build();
		interstitialAd.loadAd(areq);
	}

	/**
	 * When the system says a rationale should be shown, a toast explains the need before the
	 * dialog is requested; the answer arrives in onRequestPermissionsResult under request code 1.
	 */
	private void requestStoragePermission(){
		if (ActivityCompat.shouldShowRequestPermissionRationale(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			// Provide an additional rationale to the user if the permission was not granted
			Toast.makeText(this, "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
		} else {
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
					1);
		}
		ActivityCompat.requestPermissions(this,
				new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
				1);
	}

	/**
	 * Writes bmp as a JPEG at quality 90, replacing any file of the same name, and also inserts it
	 * into the media store. Any exception in that block sets exceptionGenerated, which picks the
	 * error snackbar; on success the file is scanned, a success snackbar shows on downloadButton's
	 * root view, and the interstitial is shown if loaded.
	 */
	private void saveBitmap(Bitmap bmp, String name)
	{
		FileOutputStream fOut = null;

		if (!hasStoragePermission()) {
			requestStoragePermission();
		}

		String root = Environment.getExternalStorageDirectory().getAbsolutePath();
		File dir = new File(root + "/" + getString(R.string.app_name));

		dir.mkdirs();

		// With name from randomString(8) this gives a 16-character file name: 4 for the prefix, 8
		// random, 4 for the extension.
		String imageName = "IMG-"+name+".jpg";
		// The file goes into getExternalFilesDir, not into the dir just made under the storage
		// root; scanMediaFile is handed this file's own path.
		File imageFileName = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageName);
		if(imageFileName.exists()){
			imageFileName.delete();
		}

		boolean exceptionGenerated=false;
		try {
			fOut = null;
			try {
				fOut = new FileOutputStream(imageFileName);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			bmp.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
			fOut.close();

			// A second copy goes into the media store with the package name as title; an exception
			// here also counts as a failed download.
			MediaStore.Images.Media.insertImage(getContentResolver(), bmp, getPackageName(), null);
		} catch (Exception e) {
			exceptionGenerated=true;
			e.printStackTrace();
		}

		if(!exceptionGenerated) {
			scanMediaFile(imageFileName.getAbsolutePath(), getApplicationContext());
			Snackbar.make(downloadButton.getRootView(), "This wallpaper has been downloaded.", Snackbar.LENGTH_LONG)
					.setAction("Action", null).show();
			if((adConfig.adStatus==0||adConfig.adStatus==2) && adConfig.showInterstitial && interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		}
		else{
			Snackbar.make(downloadButton.getRootView(), "There was an error downloading this wallpaper.", Snackbar.LENGTH_LONG)
					.setAction("Action", null).show();
		}
	}

	/**
	 * Favorites are stored as favs_size plus one string per index, favs_0 to favs_<size-1>; with
	 * nothing saved size is 0 and an empty array comes back, and a missing index reads as null.
	 */
	public String[] loadFavorites(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"favorites", Context.MODE_PRIVATE);
		int size = prefs.getInt("favs" + "_size", 0);
		String favorites[] = new String[size];

		for(int i=0;i<size;i++)
			favorites[i] = prefs.getString("favs"+"_"+i, null);

		return favorites;
	}

	/**
	 * Inserts the bitmap into the media store under a title built from the app name, then parses
	 * the returned content URI string.
	 */
	public Uri bitmapToUri(Context inContext, Bitmap inImage) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Wallpaper from "+getString(R.string.app_name), null);
		return Uri.parse(path);
	}

	/**
	 * Rewrites the whole list in the layout loadFavorites reads; e.g. [a, b, c] becomes
	 * favs_size=3, favs_0=a, favs_1=b, favs_2=c. commit() writes synchronously and returns whether
	 * it succeeded.
	 */
	public boolean saveFavorites(String[] imgUrls, Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"favorites", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("favs" + "_size", imgUrls.length);

		for(int i=0;i<imgUrls.length;i++)
			editor.putString("favs"+"_"+i, imgUrls[i]);

		return editor.commit();
	}

	/**
	 * Loads the URL at position through the image loader, then sets the result as the system
	 * wallpaper; the snackbar shows only when setBitmap did not throw.
	 */
	public void setWallpaper(final View v, int position){

		final WallpaperManager myWallpaperManager
				= WallpaperManager.getInstance(getApplicationContext());

		// No display options are passed, so the loader's defaults apply here rather than
		// displayOptions; the callback runs once the bitmap is ready.
		ImageLoader.getInstance().loadImage(imageUrls[position], new SimpleImageLoadingListener() {

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				try {
					myWallpaperManager.setBitmap(loadedImage);
					Snackbar.make(v, getString(R.string.wallpaper_ok_written), Snackbar.LENGTH_LONG)
							.setAction("Action", null).show();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * Shares a snapshot of the pager as drawn, not the source image: captureView renders it,
	 * bitmapToUri stores it in the media store, and the resulting content URI goes out as
	 * EXTRA_STREAM through a chooser.
	 */
	public void shareImage(){
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_STREAM, bitmapToUri(
				this, captureView(viewPager)
		));
		try {
			startActivity(Intent.createChooser(shareIntent, "My Profile ..."));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * When an interstitial is ready, the activity finishes from the ad's close callback rather
	 * than right away. interstitialAd is tried first under the usual adStatus and showInterstitial
	 * guard, then appnextInterstitial; only if neither is loaded does back finish at once.
	 */
	@Override
	public void onBackPressed() {
		if((adConfig.adStatus==0||adConfig.adStatus==2) && adConfig.showInterstitial && interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new AdListener(){
				@Override
				public void onAdClosed() {
					ImagePagerActivity.this.finish();
				}
			});
		}
		else {
			if(appnextInterstitial.isAdLoaded()){
				appnextInterstitial.showAd();
				appnextInterstitial.setOnAdClosedCallback(new OnAdClosed() {
					@Override
					public void onAdClosed() {
						ImagePagerActivity.this.finish();
					}
				});
			}
			else {
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_pager);

		// adConfig must be present: the ad branches below and the click handlers read its fields
		// without a null check.
		adConfig = (com.aq.gradientwallpaper.extendable.AdConfig)getIntent().getSerializableExtra("config");

		Bundle bundle = getIntent().getExtras();
		// The URL array is required, since the adapter and every button index into it; the
		// position defaults to 0 when absent.
		imageUrls = bundle.getStringArray("com.nostra13.example.universalimageloader.IMAGES");
		currentPosition = bundle.getInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", 0);
		if (savedInstanceState != null) {
			currentPosition = savedInstanceState.getInt("STATE_POSITION");
		}

		//Initiating ad's
		Appnext.init(getApplicationContext());
		appnextInterstitial = new Interstitial(this, "YOUR_APPNEXT_PLACEMENT_ID");
		appnextInterstitial.setBackButtonCanClose(true);
		appnextInterstitial.loadAd();

		Button setWallpaperButton = findViewById(R.id.setWallpaperButton);
		this.downloadButton = findViewById(R.id.downloadFab);
		Button shareButton = findViewById(R.id.shareButton);
		final Button favoriteButton = findViewById(R.id.favoriteFab);
		setWallpaperButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				Snackbar.make(v, "Setting as wallpaper...", Snackbar.LENGTH_LONG)
						.setAction("Action", null).show();
				// The wallpaper work runs 400 ms later on the main thread so the snackbar shows
				// first; the interstitial below is shown at once, without waiting for it.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						setWallpaper(v, viewPager.getCurrentItem());
					}
				}, 400);
				if((adConfig.adStatus==0||adConfig.adStatus==2) && adConfig.showInterstitial && interstitialAd.isLoaded()){
					interstitialAd.show();
				}
			}
		});
		final Context context = this;
		downloadButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {

				Snackbar.make(v, "Downloading...", Snackbar.LENGTH_SHORT)
						.setAction("Action", null).show();

				// The current page's URL reaches the task through its constructor; the string
				// passed to execute is not read by doInBackground.
				new DownloadImageTask(imageUrls[viewPager.getCurrentItem()], context)
						.execute("");
			}
		});

		shareButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// From API 23 storage access is granted at runtime: without it this tap only asks
				// for permission and shares nothing, so sharing needs another tap after granting.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
					if (!hasStoragePermission()) {
						requestStoragePermission();
					}
					else{
						shareImage();
					}
				}
				else{
					shareImage();
				}
			}
		});


		final Context activityContext = this;
		//Favorites
		favoriteButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Favorites are keyed by URL, so a URL already present is not added twice.
				// Otherwise the stored array is copied into a list and the URL appended, e.g. [a,
				// b] plus c gives [a, b, c], and the whole array is written back.
				String url = imageUrls[viewPager.getCurrentItem()];
				String[] urls = loadFavorites(activityContext);
				String message = "";
				if(Arrays.asList(urls).contains(url))
					message = "This wallpaper is already in your favorites.";
				else
				{
					List<String> list = new ArrayList<String>(Arrays.asList(urls));
					list.add(url);
					urls = list.toArray(new String[0]);
					saveFavorites(urls, activityContext);
					message = "Wallpaper added to favorites.";
				}

				Snackbar.make(v, message, Snackbar.LENGTH_LONG)
						.setAction("Action", null).show();
			}
		});

		// Pages show ic_stub while loading or for an empty URI, are cached in memory and on disk,
		// scaled exactly to the view, decoded as RGB_565 (2 bytes per pixel instead of 4 for
		// ARGB_8888), follow EXIF orientation and fade in over 300 ms.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_stub)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300));
		displayOptions = builder.build();

		viewPager = findViewById(R.id.gallery_pager);
		// The adapter has to be set before setCurrentItem, since ViewPager ignores the position
		// while it has no adapter.
		viewPager.setAdapter(new ImagePagerAdapter(imageUrls));
		viewPager.setCurrentItem(currentPosition);

		// adStatus 0 or 2 selects the AdView banner, added only if showBanner is set; any other
		// value uses the BannerView, which is made visible only once onAdLoaded fires.
		if(adConfig.adStatus==0 || adConfig.adStatus==2) {
			if (adConfig.showBanner) {
				AdView mAdView = new AdView(this);
				mAdView.setAdUnitId(adConfig.bannerAdUnitId);
				mAdView.setAdSize(AdSize.SMART_BANNER);
				RelativeLayout adContainer = findViewById(R.id.adMobViewContainer);
				adContainer.addView(mAdView);
				AdRequest adRequest = new AdRequest.Builder()
						.build();
				mAdView.loadAd(adRequest);
			}
		}
		else{
			Appnext.init(this);
			final BannerView bannerView = findViewById(R.id.bannerView);
			bannerView.loadAd(new BannerAdRequest());
			bannerView.setBannerListener(new BannerListener(){
				@Override
				public void onAdLoaded(String bannerID, AppnextAdCreativeType creativeType){
					super.onAdLoaded(bannerID, creativeType);
					bannerView.setVisibility(View.VISIBLE);
				}
			});
		}

		// Interstitial choice mirrors the banner: for adStatus 0 or 2 interstitialAd is created
		// and loaded if showInterstitial is set; otherwise a local Interstitial, separate from
		// appnextInterstitial, is loaded here.
		if(adConfig.adStatus==0 || adConfig.adStatus==2) {
			if (adConfig.showInterstitial) {
				this.interstitialAd = new InterstitialAd(this);
				interstitialAd.setAdUnitId(adConfig.interstitialUnitId);
				loadAdMobInterstitial();
			}
		}
		else{
			Appnext.init(getApplicationContext());
			Interstitial interstitial = new Interstitial(this, "YOUR_APPNEXT_PLACEMENT_ID");
			interstitial.setBackButtonCanClose(true);
			interstitial.loadAd();
		}

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	/**
	 * Handles request code 1 from requestStoragePermission; an empty grantResults, as on a
	 * cancelled dialog, counts as denied. Only a toast reports the outcome, so the download or
	 * share that asked must be started again.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		switch (requestCode) {
			case 1: {
				String msg = "";
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Log.e("value", "Permission Granted, Now you can use local drive .");
					msg = "Awesome, you can now download wallpapers!";
				} else {

					Log.e("value", "Permission Denied, You cannot use local drive .");
					msg = "Permission denied, you cannot download wallpapers until you approve it.";
				}
				Toast.makeText(
						this,
						msg,
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Besides the views' state, the page index is saved; onCreate reads it back from STATE_POSITION.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
	}

	/**
	 * Its array is the same one the activity indexes with getCurrentItem(), so positions in the
	 * adapter and in the click handlers match.
	 */
	private class ImagePagerAdapter extends PagerAdapter {

		private String[] imageUrls;
		private LayoutInflater inflater;

		ImagePagerAdapter(String[] imageUrls) {
			this.imageUrls = imageUrls;
			inflater = getLayoutInflater();
		}

		@Override
		public int getCount() {
			return imageUrls.length;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			// Inflated without attaching, so it can be added at index 0 further down.
			View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
			pageImageView = imageLayout.findViewById(R.id.image);
			final ProgressBar progressBar = imageLayout.findViewById(R.id.loading);

			// displayImage is asynchronous; each listener holds its own page's progress bar as a
			// final local, so loads of neighbouring pages never touch each other's spinner.
			ImageLoader.getInstance().displayImage(imageUrls[position], pageImageView, displayOptions, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					progressBar.setVisibility(View.GONE);
				}

				@Override
				public void onLoadingStarted(String imageUri, View view) {
					progressBar.setVisibility(View.VISIBLE);
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					String message = null;
					// The failure type becomes a short toast text; the progress bar is hidden on
					// failure as on success.
					switch (failReason.getType()) {
						case IO_ERROR:
							message = "Input/Output error";
							break;
						case DECODING_ERROR:
							message = "Image can't be decoded";
							break;
						case NETWORK_DENIED:
							message = "Downloads are denied";
							break;
						case OUT_OF_MEMORY:
							message = "Out Of Memory error";
							break;
						case UNKNOWN:
							message = "Unknown error";
							break;
					}
					Toast.makeText(ImagePagerActivity.this, message, Toast.LENGTH_SHORT).show();

					progressBar.setVisibility(View.GONE);
				}
			});

			// Index 0 puts the new page first among the container's children; isViewFromObject() matches pages by
			// identity with the returned layout.
			view.addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		/**
		 * No adapter state is kept; after recreation pages are rebuilt from the URL array.
		 */
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}
	}

	/**
	 * Fetches the URL given to the constructor on a background thread and hands the decoded bitmap
	 * to saveBitmap on the main thread; the context argument is not stored.
	 */
	private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
		String url;

		public DownloadImageTask(String url, Context context){
			this.url = url;
		}

		/**
		 * Any failure, from a malformed URL to a network error, is logged and gives null;
		 * decodeStream also returns null for data that is not an image, so onPostExecute sees null
		 * in both cases.
		 */
		@Override
		protected Bitmap doInBackground(String... urls) {
			String urldisplay = url;
			Bitmap mIcon11 = null;
			try {
				InputStream in = new URL(urldisplay).openStream();
				mIcon11 = BitmapFactory.decodeStream(in);
				in.close();

			} catch (Exception e) {
				Log.e("Error", "Exceptioon : "+e.getMessage());
				e.printStackTrace();
			}
			return mIcon11;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			if(result==null)
			{
				Log.e("Effectivement", "NULL BMP");
				Snackbar.make(findViewById(R.id.downloadFab), "There was an error downloading this wallpaper.", Snackbar.LENGTH_LONG)
						.setAction("Action", null).show();
			}
			else{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (!hasStoragePermission()) {
						requestStoragePermission();
					} else
						saveBitmap(result, randomString(8));
				} else
					saveBitmap(result, randomString(8));
			}
		}
	}
}
