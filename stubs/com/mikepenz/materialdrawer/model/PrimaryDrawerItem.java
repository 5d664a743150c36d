// Stand-in for the side drawer's primary item.
package com.mikepenz.materialdrawer.model;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;

public class PrimaryDrawerItem extends AbstractDrawerItem {
	public PrimaryDrawerItem withIdentifier(long identifier) {
		this.identifier = identifier;
		return this;
	}

	public PrimaryDrawerItem withName(String name) {
		this.name = name;
		return this;
	}

	/** The icon; this drawer lists names only, as the icon font isn't shipped. */
	public PrimaryDrawerItem withIcon(FontAwesome.Icon icon) {
		return this;
	}
}
