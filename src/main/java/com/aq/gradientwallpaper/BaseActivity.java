package com.aq.gradientwallpaper;

import android.os.Bundle;
import android.support.v7.app.e;
import android.view.Menu;

import b.b.a.b.d;

/**
 * Shares one image loader instance, fetched from d.g(), across every subclass.
 */
public abstract class BaseActivity extends e {

	protected d imageLoader = d.g();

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
