/*
 * The smallest start check: two served images must reach Main as its imageUrls, with @ replaced by
 * the server's base URL, and as the grid adapter's count.
 */
package com.aq.gradientwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import org.junit.Test;

public class StartTest extends AppTest {
	@Test
	public void splashEndsInMainWithTheServedWallpapers() throws Exception {
		serve("{'ad_status':'0','content':['@red.png','@green.png']}");
		MainActivity main = launch();
		assertArrayEquals(new String[] {base() + "red.png", base() + "green.png"}, main.imageUrls);
		assertEquals(2, ((GridView) main.findViewById(R.id.grid)).getAdapter().getCount());
	}
}
