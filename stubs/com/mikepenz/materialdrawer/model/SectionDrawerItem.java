// Stand-in for the side drawer's section title.
package com.mikepenz.materialdrawer.model;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public class SectionDrawerItem implements IDrawerItem {
	private String name;

	public SectionDrawerItem withName(String name) {
		this.name = name;
		return this;
	}

	@Override
	public long getIdentifier() {
		return -1;
	}

	@Override
	public String getName() {
		return name;
	}
}
