/*
 * Each test serves a config, launches the app through the splash and taps a wallpaper in Main's
 * grid to reach ImagePagerActivity. It then drives the pager's Set, Download, Share and Favorite
 * buttons and checks the results: the wallpaper bitmap, the saved files, the chooser intent, the
 * favorites list, error toasts and ad views. open() and grantStorage() are static so other tests
 * can reuse them. Tests that expect Download or Share to go through grant storage before opening
 * the pager; without it, Share asks for the permission.
 */
package com.aq.gradientwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

public class ImagePagerActivityTest extends AppTest {
	/**
	 * serve() turns the single quotes into double quotes and each @ into the server's base URL, so
	 * content lists red.png and green.png on the local server, and ad_status '0' selects AdMob.
	 */
	static final String WALLPAPERS = "{'ad_status':'0','content':['@red.png','@green.png'],'AdmobBanner':'b','AdmobInterstitial':'i'}";

	/** Serves config, starts the app and taps the wallpaper at position in Main's grid. */
	static ActivityController<ImagePagerActivity> open(AppTest test, String config, int position) throws Exception {
		test.serve(config);
		GridView grid = launch().findViewById(R.id.grid);
		// Cells exist only after the adapter is filled from the config, so the tap waits until the
		// grid has a child at position; position also serves as the item id.
		waitFor(() -> grid.getChildCount() > position);
		grid.performItemClick(grid.getChildAt(position), position, position);
		return next(ImagePagerActivity.class);
	}

	static void grantStorage() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	@Test
	public void setAsWallpaper() throws Exception {
		ImagePagerActivity pager = open(this, WALLPAPERS, 1).get();
		tap(pager, "Set");
		assertTrue(texts(pager).contains("Setting as wallpaper..."));
		// Moves the main looper's clock 400 ms ahead so work the tap posted for later can run;
		// waitFor then gives the background work real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		WallpaperManager wallpapers = WallpaperManager.getInstance(pager);
		assertTrue(waitFor(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null));
		Bitmap set = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// The mask clears the low bits of each channel in both values, so small colour shifts
		// still match: 0xFF42A242 and a pixel of 0xFF45A343 both become 0xFF40A040.
		assertEquals(0xFF42A242 & 0xFFF8FCF8, set.getPixel(0, 0) & 0xFFF8FCF8);
		assertTrue(texts(pager).contains(pager.getString(R.string.wallpaper_ok_written)));
	}

	@Test
	public void download() throws Exception {
		grantStorage();
		ImagePagerActivity pager = open(this, WALLPAPERS, 0).get();
		tap(pager, "Download");
		assertTrue(waitFor(() -> texts(pager).contains("This wallpaper has been downloaded.")));
		File[] saved = pager.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
		assertEquals(1, saved.length);
		// The file name is passed as the assert message, so a name that isn't IMG- plus eight
		// lowercase letters or digits plus .jpg shows up in the failure.
		assertTrue(saved[0].getName(), saved[0].getName().matches("IMG-[0-9a-z]{8}\\.jpg"));
		assertTrue(saved[0].length() > 0);
	}

	@Test
	public void share() throws Exception {
		grantStorage();
		ImagePagerActivity pager = open(this, WALLPAPERS, 0).get();
		tap(pager, "Share");
		Intent chooser = shadowOf(pager).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void favoriteOnceThenListedInMain() throws Exception {
		ImagePagerActivity pager = open(this, WALLPAPERS, 1).get();
		tap(pager, "Favorite");
		assertTrue(texts(pager).contains("Wallpaper added to favorites."));
		// A second tap on the same wallpaper must not add it again; the later check that Favorites
		// lists green.png's URL alone confirms there is one entry.
		tap(pager, "Favorite");
		assertTrue(texts(pager).contains("This wallpaper is already in your favorites."));
		// launch() starts the app afresh through the splash, so the favorite has to persist beyond
		// the pager to be listed.
		MainActivity main = launch();
		openDrawer(main);
		tap(main, "Favorites");
		assertEquals(base() + "green.png", String.join(",", main.imageUrls));
	}

	@Test
	public void failedLoadsDownloadAndPermissionErrors() throws Exception {
		// missing.png is not on the server and bad.png holds text, so the first page fails with a
		// read error and the second with a decode error.
		ActivityController<ImagePagerActivity> controller = open(this, "{'ad_status':'0','content':['@missing.png','@bad.png']}", 0);
		ImagePagerActivity pager = controller.get();
		assertTrue(waitFor(() -> "Input/Output error".equals(ShadowToast.getTextOfLatestToast())));
		pager.viewPager.setCurrentItem(1);
		assertTrue(waitFor(() -> "Image can't be decoded".equals(ShadowToast.getTextOfLatestToast())));
		// The activity is rebuilt as on a configuration change, and it must reopen on page 1.
		controller.recreate();
		pager = controller.get();
		assertEquals(1, pager.viewPager.getCurrentItem());

		tap(pager, "Share");
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(pager).getLastRequestedPermission().requestedPermissions[0]);
		pager.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
		assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("Permission denied"));

		grantStorage();
		// An effectively final copy for the lambda, since pager was reassigned after recreate().
		ImagePagerActivity last = pager;
		tap(pager, "Download");
		assertTrue(waitFor(() -> texts(last).contains("There was an error downloading this wallpaper.")));
	}

	@Test
	public void adsByStatus() throws Exception {
		ImagePagerActivity pager = open(this, WALLPAPERS, 0).get();
		// With status 0 and a banner id, one AdMob view goes into the container; the back press
		// must then finish the pager.
		assertEquals(1, ((ViewGroup) pager.findViewById(R.id.adMobViewContainer)).getChildCount());
		pager.onBackPressed();
		assertTrue(pager.isFinishing());

		// Appnext's status with an AdMob interstitial id: no AdMob interstitial is made.
		grantStorage();
		// Replacing '0' with '1' selects Appnext, so the container stays empty even though both
		// AdMob ids are still served.
		pager = open(this, WALLPAPERS.replace("'0'", "'1'"), 0).get();
		assertEquals(0, ((ViewGroup) pager.findViewById(R.id.adMobViewContainer)).getChildCount());
		tap(pager, "Set");
		ImagePagerActivity last = pager;
		tap(pager, "Download");
		assertTrue(waitFor(() -> texts(last).contains("This wallpaper has been downloaded.")));
		pager.onBackPressed();
		assertTrue(pager.isFinishing());
	}
}
