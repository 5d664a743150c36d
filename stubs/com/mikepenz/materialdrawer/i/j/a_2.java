// Stand-in for the side drawer's obfuscated item type: an item with an id and a name.
package com.mikepenz.materialdrawer.i.j;

public abstract class a_2 {
	protected long id = -1;
	protected String name;

	/** The item's id, -1 when it has none. */
	public long g() {
		return id;
	}

	public String getName() {
		return name;
	}
}
