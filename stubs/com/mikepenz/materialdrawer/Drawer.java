// Stand-in for the side drawer's Drawer, here only the holder of its click listener.
package com.mikepenz.materialdrawer;

import android.view.View;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public class Drawer {
	/** Called with the tapped item; false lets the drawer close as usual. */
	public interface OnDrawerItemClickListener {
		boolean onItemClick(View view, int position, IDrawerItem drawerItem);
	}
}
