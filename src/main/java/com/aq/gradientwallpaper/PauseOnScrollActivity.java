/*
 * Activity layer that keeps two flags, pauseOnScroll (default false) and pauseOnFling (default
 * true), across recreation. It writes them into the saved-state bundle and reads them back using
 * the same keys and defaults.
 */
package com.aq.gradientwallpaper;

import android.os.Bundle;

public class PauseOnScrollActivity extends BaseActivity {

	protected boolean pauseOnScroll = false;
	protected boolean pauseOnFling = true;

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		pauseOnScroll = savedInstanceState.getBoolean("STATE_PAUSE_ON_SCROLL", false);
		pauseOnFling = savedInstanceState.getBoolean("STATE_PAUSE_ON_FLING", true);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("STATE_PAUSE_ON_SCROLL", pauseOnScroll);
		outState.putBoolean("STATE_PAUSE_ON_FLING", pauseOnFling);
	}

}
