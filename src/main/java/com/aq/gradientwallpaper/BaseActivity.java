/*
 * Base for the app's activities: it exposes the image loader singleton as imageLoader, sets the
 * ac_base layout in onCreate, and reports the options menu as displayed without adding any items.
 */
package com.aq.gradientwallpaper;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shares one image loader instance, fetched from ImageLoader.getInstance(), across every subclass.
 */
public abstract class BaseActivity extends AppCompatActivity {

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_base);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
