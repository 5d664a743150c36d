// Stand-in for the side drawer's DrawerBuilder: a plain drawer over the activity's content
// that the toolbar's navigation button opens, listing its items by name.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public class DrawerBuilder {
	private Activity activity;
	private Toolbar toolbar;
	private int headerLayout;
	private IDrawerItem[] items = new IDrawerItem[0];
	private Drawer.OnDrawerItemClickListener listener;
	private LinearLayout drawer;

	public DrawerBuilder withActivity(Activity activity) {
		this.activity = activity;
		return this;
	}

	public DrawerBuilder withToolbar(Toolbar toolbar) {
		this.toolbar = toolbar;
		return this;
	}

	/** A window option of the real drawer (translucent status bar); this one has no such thing. */
	public DrawerBuilder withTranslucentStatusBar(boolean on) {
		return this;
	}

	/** A toggle animation option of the real drawer; this one has no animation. */
	public DrawerBuilder withActionBarDrawerToggleAnimated(boolean on) {
		return this;
	}

	public DrawerBuilder withHeader(int headerLayoutId) {
		headerLayout = headerLayoutId;
		return this;
	}

	public DrawerBuilder addDrawerItems(IDrawerItem... items) {
		// Replaces any earlier items, where the library's builder adds to them.
		this.items = items;
		return this;
	}

	public DrawerBuilder withOnDrawerItemClickListener(Drawer.OnDrawerItemClickListener listener) {
		this.listener = listener;
		return this;
	}

	/** Saved selection state: this drawer keeps no selection. */
	public DrawerBuilder withSavedInstance(Bundle savedInstanceState) {
		return this;
	}

	/** Builds the drawer, hidden, and lets the toolbar's navigation button open it. */
	public void build() {
		// Returns nothing, where the library's build returns the Drawer.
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
		ViewGroup content = activity.findViewById(android.R.id.content);
		int width = (int) (280 * activity.getResources().getDisplayMetrics().density);
		content.addView(drawer, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
		// Needs a toolbar, which the library's builder does not.
		toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				drawer.setVisibility(drawer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});
	}

	private View row(final int position) {
		final IDrawerItem item = items[position];
		TextView row = new TextView(activity);
		row.setText(item.getName());
		row.setPadding(48, 36, 48, 36);
		if (item instanceof SectionDrawerItem) {
			row.setTextColor(Color.GRAY);
			return row;
		}
		row.setTextColor(Color.BLACK);
		row.setTextSize(item instanceof SecondaryDrawerItem ? 14 : 16);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener == null || !listener.onItemClick(view, position, item)) {
					drawer.setVisibility(View.GONE);
				}
			}
		});
		return row;
	}
}
