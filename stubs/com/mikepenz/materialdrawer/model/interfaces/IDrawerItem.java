// Stand-in for the side drawer's item type: an item with an id and a name.
package com.mikepenz.materialdrawer.model.interfaces;

public interface IDrawerItem {
	/** The item's id, -1 when it has none. */
	long getIdentifier();

	String getName();
}
