// Stand-in for the side drawer's obfuscated section title.
package com.mikepenz.materialdrawer.i;

public class i extends com.mikepenz.materialdrawer.i.j.a_2 {
	public i C(String name) {
		this.name = name;
		return this;
	}
}
