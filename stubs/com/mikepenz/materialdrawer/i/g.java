// Stand-in for the side drawer's obfuscated primary item.
package com.mikepenz.materialdrawer.i;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;

public class g extends com.mikepenz.materialdrawer.i.j.a_2 {
	public g i(long id) {
		this.id = id;
		return this;
	}

	public g Q(String name) {
		this.name = name;
		return this;
	}

	/** The icon; this drawer lists names only, as the icon font isn't shipped. */
	public g O(FontAwesome.a_2 icon) {
		return this;
	}
}
