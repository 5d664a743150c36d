// Stand-in for the side drawer's obfuscated builder: a plain drawer over the activity's content
// that the toolbar's navigation button opens, listing its items by name.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.mikepenz.materialdrawer.i.j.a_2;

public class c_2 {
	private Activity activity;
	private Toolbar toolbar;
	private int headerLayout;
	private a_2[] items = new a_2[0];
	private b_2.a_2 listener;
	private LinearLayout drawer;

	public c_2 n(Activity activity) {
		this.activity = activity;
		return this;
	}

	public c_2 t(Toolbar toolbar) {
		this.toolbar = toolbar;
		return this;
	}

	/** A window option of the real drawer (translucent status bar); this one has no such thing. */
	public c_2 o(boolean on) {
		return this;
	}

	/** A toggle animation option of the real drawer; this one has no animation. */
	public c_2 u(boolean on) {
		return this;
	}

	public c_2 q(int headerLayoutId) {
		headerLayout = headerLayoutId;
		return this;
	}

	public c_2 a(a_2... items) {
		this.items = items;
		return this;
	}

	public c_2 r(b_2.a_2 listener) {
		this.listener = listener;
		return this;
	}

	/** Saved selection state: this drawer keeps no selection. */
	public c_2 s(Bundle savedInstanceState) {
		return this;
	}

	/** Builds the drawer, hidden, and lets the toolbar's navigation button open it. */
	public c_2 b() {
		drawer = new LinearLayout(activity);
		drawer.setOrientation(LinearLayout.VERTICAL);
		drawer.setBackgroundColor(Color.WHITE);
		drawer.setElevation(16);
		drawer.setClickable(true);
		drawer.setVisibility(View.GONE);
		if (headerLayout != 0) {
			activity.getLayoutInflater().inflate(headerLayout, drawer);
		}
		for (int position = 0; position < items.length; position++) {
			drawer.addView(row(position));
		}
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		int width = (int) (280 * activity.getResources().getDisplayMetrics().density);
		content.addView(drawer, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
		toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				drawer.setVisibility(drawer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});
		return this;
	}

	private View row(final int position) {
		final a_2 item = items[position];
		TextView row = new TextView(activity);
		row.setText(item.getName());
		row.setPadding(48, 36, 48, 36);
		if (item instanceof com.mikepenz.materialdrawer.i.i) {
			row.setTextColor(Color.GRAY);
			return row;
		}
		row.setTextColor(Color.BLACK);
		row.setTextSize(item instanceof com.mikepenz.materialdrawer.i.h ? 14 : 16);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener == null || !listener.a(view, position, item)) {
					drawer.setVisibility(View.GONE);
				}
			}
		});
		return row;
	}
}
