/*
 * Launches the app through the splash and drives MainActivity. The tests cover the thumbnail grid
 * and its tap into the pager, the scroll position kept across recreation, the drawer's switch
 * between served wallpapers and stored favorites, the store links, and the options menu built from
 * the config. opened() takes the next intent the app started and renders it as action plus data,
 * so a test compares one string. Each call consumes one intent, so calls must follow the taps in
 * the same order.
 */
package com.aq.gradientwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupMenu;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

public class MainActivityTest extends AppTest {
	/**
	 * The store path for this package; both the market: link and the web page end with it.
	 */
	static final String STORE = "details?id=com.aq.gradientwallpaper";

	static String opened() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return intent.getAction() + " " + intent.getData();
	}

	@Test
	public void gridLoadsThumbnailsAndATapOpensThePager() throws Exception {
		// Three entries: an image the server has, one it lacks, and an empty string. Cells 1 and 2
		// must therefore end with no image.
		serve("{'ad_status':'0','content':['@red.png','@missing.png','']}");
		MainActivity main = launch();
		// Robolectric gives each test fresh app data, so this first start leaves numRun at 1.
		assertEquals(1, main.getSharedPreferences("APP_PREFS", 0).getInt("numRun", 0));
		GridView grid = main.findViewById(R.id.grid);
		assertTrue(waitFor(() -> grid.getChildCount() == 3
				&& grid.getChildAt(1).findViewById(R.id.progress).getVisibility() == View.GONE
				&& grid.getChildAt(0).findViewById(R.id.progress).getVisibility() == View.GONE));
		assertEquals(0xFFE73831 & 0xFFF8FCF8, centre(grid.getChildAt(0)) & 0xFFF8FCF8);
		// 0xFFB3E5FC is the colour AppStart prints as the placeholder, so the failed and the empty
		// entries keep it.
		assertEquals(0xFFB3E5FC, centre(grid.getChildAt(1)));
		assertEquals(0xFFB3E5FC, centre(grid.getChildAt(2)));

		// The pager must receive the same URL list, start on the tapped position and get the
		// config.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		ImagePagerActivity pager = next(ImagePagerActivity.class).get();
		assertArrayEquals(main.imageUrls, pager.imageUrls);
		assertEquals(1, pager.viewPager.getCurrentItem());
		assertEquals(main.config.imageUrls[0], pager.adConfig.imageUrls[0]);
	}

	@Test
	public void recreationKeepsTheGridScrolled() throws Exception {
		// Sixty copies of one URL make the list long enough that setSelection(45) moves the first
		// visible position past 0.
		serve("{'ad_status':'0','content':[" + String.join(",", Collections.nCopies(60, "'@red.png'")) + "]}");
		ActivityController<MainActivity> controller = launchMain();
		GridView grid = controller.get().findViewById(R.id.grid);
		grid.setSelection(45);
		assertTrue(waitFor(() -> grid.getFirstVisiblePosition() > 0));
		// The recreated activity has a new GridView, so the scroll position must be restored into
		// it rather than kept.
		controller.recreate();
		GridView recreated = controller.get().findViewById(R.id.grid);
		assertTrue(waitFor(() -> recreated.getFirstVisiblePosition() > 0));
	}

	@Test
	public void drawerShowsWallpapersOrFavorites() throws Exception {
		serve("{'ad_status':'0','content':['@red.png','@green.png']}");
		MainActivity main = launch();
		openDrawer(main);
		tap(main, "Favorites");
		// With no favorites stored, the screen shows the empty message, yet the adapter still
		// holds the two served wallpapers.
		assertTrue(texts(main).contains("No favorites found."));
		assertFalse(texts(main).contains("Wallpapers"));
		assertEquals(2, main.adapter.getCount());

		// Stores one favorite in the form the app reads, favs_size with the count and favs_0 with
		// the URL; Favorites must be tapped again to pick it up.
		main.getSharedPreferences("favorites", Context.MODE_PRIVATE).edit()
				.putInt("favs_size", 1).putString("favs_0", base() + "blue.png").commit();
		openDrawer(main);
		tap(main, "Favorites");
		assertArrayEquals(new String[] {base() + "blue.png"}, main.imageUrls);
		assertEquals(1, main.adapter.getCount());
		openDrawer(main);
		tap(main, "Wallpapers");
		assertArrayEquals(main.config.imageUrls, main.imageUrls);
	}

	@Test
	public void drawerStoreLinksFallBackToTheWebPage() throws Exception {
		serve("{'ad_status':'0','content':[]}");
		MainActivity main = launch();
		openDrawer(main);
		tap(main, "Rate this app");
		// Activity checks are still off, so Robolectric records the market: start even though
		// nothing resolves it.
		assertEquals(Intent.ACTION_VIEW + " market://" + STORE, opened());

		String web = "https://play.google.com/store/apps/" + STORE;
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		// From here, a start that nothing resolves fails, and only the web URL has a handler, so
		// Discover more apps must fall back to the web page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		openDrawer(main);
		tap(main, "Discover more apps");
		assertEquals(Intent.ACTION_VIEW + " " + web, opened());
	}

	@Test
	public void menuShowsWhatTheConfigGives() throws Exception {
		serve("{'ad_status':'0','content':[],'MoreAppsUrl':'@more','item1_text':'One','item1_url':'@one'}");
		MainActivity main = launch();
		// A PopupMenu with no anchor supplies a real Menu to fill.
		Menu menu = new PopupMenu(main, null).getMenu();
		main.onCreateOptionsMenu(menu);
		assertTrue(menu.findItem(R.id.moreapps_imageview).isVisible());
		assertEquals("One", menu.findItem(R.id.item1).getTitle());
		assertFalse(menu.findItem(R.id.item2).isVisible() || menu.findItem(R.id.item3).isVisible());
		main.onOptionsItemSelected(menu.findItem(R.id.item1));
		assertEquals(Intent.ACTION_VIEW + " " + base() + "one", opened());
		main.onOptionsItemSelected(menu.findItem(R.id.moreapps_imageview));
		assertEquals(Intent.ACTION_VIEW + " " + base() + "more", opened());
		main.onOptionsItemSelected(menu.findItem(R.id.rateit));
		assertTrue(opened().endsWith(STORE));
		main.onOptionsItemSelected(menu.findItem(R.id.privacy_policy));
		assertTrue(opened().endsWith("privacy-policy/com.aq.gradientwallpaper"));
		// android.R.id.home is the toolbar's up button, and selecting it finishes Main.
		main.onOptionsItemSelected(menu.add(0, android.R.id.home, 0, "Up"));
		assertTrue(main.isFinishing());

		// MoreAppsUrl '0' turns more apps off, and item1_text without item1_url hides item1.
		serve("{'ad_status':'0','content':[],'MoreAppsUrl':'0','item1_text':'One'}");
		menu = new PopupMenu(main, null).getMenu();
		launch().onCreateOptionsMenu(menu);
		assertFalse(menu.findItem(R.id.moreapps_imageview).isVisible() || menu.findItem(R.id.item1).isVisible());
	}
}
