/*
 * Checks how the splash turns the served config into the AdConfig that Main receives. The tests
 * cover the ad status it settles on, the status it stores and reports to the server, the fallback
 * to the shipped test config, and how each JSON key maps to a field. finishTasks() follows
 * launch() because the status report runs as an AsyncTask that may still be pending when Main
 * opens.
 */
package com.aq.gradientwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.aq.gradientwallpaper.extendable.AdConfig;
import com.aq.gradientwallpaper.extendable.UILApplication;

import configserver.ConfigServer;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class SplashActivityTest extends AppTest {
	@Test
	public void adStatusRules() throws Exception {
		// stored, server, status Main gets, status stored after, status reported (-1: none)
		int[][] cases = {{0, 3, 3, 3, -1}, {3, 1, 3, 3, 3}, {0, 2, 2, 0, -1}, {1, 2, 1, 1, 1}, {2, 0, 2, 2, 2}, {2, 2, 2, 2, -1}};
		// Trace of two cases: stored 3 and served 1 keep 3 and report ad_status=3, while stored 0
		// and served 2 give Main 2 but keep 0 stored and send no report.
		for (int[] c : cases) {
			UILApplication.saveAdStatus(c[0]);
			// With and without an interstitial id, the interstitial stand-in lets Main open.
			serve("{'ad_status':'" + c[1] + "','content':[]" + (c[0] % 2 == 0 ? ",'AdmobInterstitial':'i'}" : "}"));
			MainActivity main = launch();
			finishTasks();
			String name = Arrays.toString(c);
			assertEquals(name, c[2], main.config.adStatus);
			assertEquals(name, c[3], UILApplication.getAdStatus());
			// reports holds the query strings the server received; it is cleared after each case
			// so the next case starts empty.
			assertEquals(name, c[4] < 0 ? Collections.emptyList() : Collections.singletonList("ad_status=" + c[4]), ConfigServer.reports);
			ConfigServer.reports.clear();
		}
	}

	@Test
	public void withoutServerTheShippedTestConfigKeepsTheStoredStatus() throws Exception {
		// No serve() call here, so the config URL doesn't answer and the shipped config loads, yet
		// stored status 1 survives.
		UILApplication.saveAdStatus(1);
		MainActivity main = launch();
		finishTasks();
		assertArrayEquals(new String[] {base() + "red.png", base() + "green.png", base() + "blue.png"}, main.config.imageUrls);
		assertEquals(1, main.config.adStatus);
		assertEquals(1, UILApplication.getAdStatus());
	}

	@Test
	public void fieldsReachTheConfig() throws Exception {
		serve("{'ad_status':'0','content':['@red.png'],'AdmobBanner':'b','AdmobInterstitial':'i','Virality':'1',"
				+ "'MoreAppsUrl':'@more','item1_text':'One','item1_url':'@one','item2_text':'Two','item3_url':'@three'}");
		AdConfig config = launch().config;
		assertTrue(config.showBanner && config.showInterstitial && config.viralityEnabled && config.moreAppsEnabled);
		assertEquals("b", config.bannerAdUnitId);
		assertEquals("i", config.interstitialUnitId);
		assertEquals(base() + "more", config.moreAppsUrl);
		assertEquals("One", config.item1Text);
		assertEquals(base() + "one", config.item1Url);
		assertNull(config.item2Text);
		assertNull(config.item3Url);

		// No ad_status: the stored status stays, with no report.
		UILApplication.saveAdStatus(2);
		// A string in content gives zero image URLs, an empty AdmobBanner turns the banner off,
		// and '0' turns off virality and more apps.
		serve("{'content':'none','AdmobBanner':'','Virality':'0','MoreAppsUrl':'0'}");
		config = launch().config;
		finishTasks();
		assertEquals(2, config.adStatus);
		assertEquals(Collections.emptyList(), ConfigServer.reports);
		assertEquals(0, config.imageUrls.length);
		assertFalse(config.showBanner || config.showInterstitial || config.viralityEnabled || config.moreAppsEnabled);
	}
}
