// Stand-in for the side drawer's section title.
package com.mikepenz.materialdrawer.model;

public class SectionDrawerItem extends AbstractDrawerItem {
	public SectionDrawerItem withName(String name) {
		this.name = name;
		return this;
	}
}
