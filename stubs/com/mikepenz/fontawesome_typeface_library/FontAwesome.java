// Stand-in for the FontAwesome icon font of the drawer: the icon names the app uses.
package com.mikepenz.fontawesome_typeface_library;

public class FontAwesome {
	public enum Icon {
		faw_picture_o, faw_heart, faw_star, faw_mobile
	}
}
