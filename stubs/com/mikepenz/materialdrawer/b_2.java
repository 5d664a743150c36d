// Stand-in for the side drawer's obfuscated listener holder.
package com.mikepenz.materialdrawer;

import android.view.View;

public class b_2 {
	/** Called with the tapped item; false lets the drawer close as usual. */
	public interface a_2 {
		boolean a(View view, int position, com.mikepenz.materialdrawer.i.j.a_2 item);
	}
}
