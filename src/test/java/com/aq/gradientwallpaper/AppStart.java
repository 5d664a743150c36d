package com.aq.gradientwallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: Android (here Robolectric) launches SplashActivity, which loads the config from the
 * config server stand-in and opens MainActivity. Prints what the main screen shows and writes
 * screenshots to target/. Run: mvn test -Dtest=AppStart, with the config server running.
 */
public class AppStart extends AppTest {
	@Test
	public void start() throws Exception {
		MainActivity main = launch();
		GridView grid = main.findViewById(R.id.grid);
		// Waits until every wallpaper has a cell and no cell shows its progress bar, so each load
		// has either ended or failed.
		waitFor(() -> grid.getChildCount() == grid.getCount() && loading(grid) == 0);
		System.out.println("Main shows " + grid.getCount() + " wallpapers:");
		for (int i = 0; i < grid.getChildCount(); i++) {
			int color = centre(grid.getChildAt(i));
			System.out.printf("  %s: %s, colour #%06X%n", main.imageUrls[i],
					color == 0xFFB3E5FC ? "placeholder (not loaded)" : "loaded", color & 0xFFFFFF);
		}
		screenshot(main, "target/start.png");
		openDrawer(main);
		System.out.println("Drawer and screen texts: " + texts(main));
		screenshot(main, "target/start-drawer.png");
	}

	/**
	 * The number of cells whose progress bar is still visible.
	 */
	private static int loading(GridView grid) {
		int loading = 0;
		for (int i = 0; i < grid.getChildCount(); i++) {
			ProgressBar progress = grid.getChildAt(i).findViewById(R.id.progress);
			if (progress.getVisibility() == View.VISIBLE) loading++;
		}
		return loading;
	}

	private static void screenshot(MainActivity main, String path) throws Exception {
		View decor = main.getWindow().getDecorView();
		// The decor must be laid out first, because createBitmap throws on a width or height of 0.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(new File(path))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + path);
	}
}
