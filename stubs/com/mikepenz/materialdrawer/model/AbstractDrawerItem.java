// Stand-in for the side drawer's item base: the id and the name that every item keeps.
package com.mikepenz.materialdrawer.model;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public abstract class AbstractDrawerItem implements IDrawerItem {
	protected long identifier = -1;
	protected String name;

	@Override
	public long getIdentifier() {
		return identifier;
	}

	@Override
	public String getName() {
		return name;
	}
}
