package com.aq.gradientwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/** Does Android's part for the app under Robolectric: the start, the activities it opens, time. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
	/** The config server's base URL, as the app's config URL setting names it. */
	static String base() {
		// Keeps the part of the URL before config.json. If the setting doesn't contain
		// config.json, the whole URL is returned unchanged.
		return RuntimeEnvironment.getApplication().getString(R.string.config_url).replace("config.json", "");
	}

	private HttpServer server;

	/** Serves config with the stand-in's images (and a file that is no image, bad.png). */
	void serve(String config) throws Exception {
		// Stops the server from an earlier serve in this test so that the port is free again.
		if (server != null) server.stop(0);
		Path dir = Files.createTempDirectory("www");
		for (String png : new String[] {"red.png", "green.png", "blue.png"}) {
			// Resolves against the working directory, so the tests must run from the project root.
			Files.copy(Paths.get("stubs/configserver/www", png), dir.resolve(png));
		}
		Files.write(dir.resolve("bad.png"), "no image".getBytes(StandardCharsets.UTF_8));
		// Configs are written with single quotes and @ for the base URL: '@red.png' becomes
		// "<base>red.png". A config can therefore hold no ' or @ of its own.
		Files.write(dir.resolve("config.json"), config.replace('\'', '"').replace("@", base()).getBytes(StandardCharsets.UTF_8));
		// Listens on the port of the app's config URL, so the app reaches it with no change.
		server = ConfigServer.start(dir, Uri.parse(base()).getPort());
	}

	@After
	public void stop() {
		if (server != null) server.stop(0);
		// UIL ignores a second init while it is configured. Without this, the next test would keep
		// this application's loader.
		ImageLoader.getInstance().destroy();
		// reports is static and would otherwise carry over into the next test.
		ConfigServer.reports.clear();
	}

	/** Starts the app as Android's launcher does and returns the activity that the splash opens. */
	static MainActivity launch() {
		return launchMain().get();
	}

	/** Starts the app as launch() does and returns the controller of the activity that the splash opens. */
	static ActivityController<MainActivity> launchMain() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
		Robolectric.buildActivity(SplashActivity.class, intent).setup();
		return next(MainActivity.class);
	}

	/** Builds the activity that the app started next, from the intent that the app gave. */
	static <T extends Activity> ActivityController<T> next(Class<T> type) {
		Intent[] started = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so each intent is taken only once.
		// The array lets the lambda pass it out.
		waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		// waitFor gives up after 20 s. This turns a timeout into a clear failure.
		assertNotNull("no activity started", started[0]);
		assertEquals(type.getName(), started[0].getComponent().getClassName());
		return Robolectric.buildActivity(type, started[0]).setup();
	}

	/** Lets the main looper and the background work run until condition holds, 20 s at most. */
	static boolean waitFor(BooleanSupplier condition) {
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
			// The main looper is paused under Robolectric. idle runs what background threads
			// posted to it, such as onPostExecute.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return true;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		return false;
	}

	/** Waits until the AsyncTasks started so far have finished. */
	static void finishTasks() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs one task at a time in order, so this runs only after every task
		// queued before it. Tasks on other executors are not waited for.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		done.await();
		// Runs the onPostExecute calls those tasks posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts that the activity shows now. */
	static List<String> texts(Activity activity) {
		List<String> texts = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// A hidden view is skipped together with all its children.
		if (!view.isShown()) return;
		if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
		}
	}

	/** The opaque colour at the centre of a grid cell's image. */
	static int centre(View cell) {
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) cell.findViewById(R.id.image)).getDrawable()).getBitmap();
		// Alpha is forced to FF so that a see-through pixel compares by its colour. Throws unless
		// the image holds a BitmapDrawable.
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) | 0xFF000000;
	}

	/** Taps the toolbar's navigation button, which opens the drawer. */
	static void openDrawer(MainActivity main) {
		Toolbar toolbar = main.findViewById(R.id.toolbar);
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			// Every ImageButton in the toolbar is clicked, so the navigation button must be the
			// only one.
			if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the view that shows exactly text. */
	static void tap(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// FIND_VIEWS_WITH_TEXT matches substrings regardless of case, so only exact matches are
		// kept.
		found.removeIf(view -> !((TextView) view).getText().toString().equals(text));
		// Throws IndexOutOfBoundsException when no view shows text. When several do, the first is
		// tapped.
		found.get(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
