// Stand-in for the support library's obfuscated activity base (AppCompatActivity), over the
// platform's Activity.
package android.support.v7.app;

import android.app.Activity;
import android.widget.Toolbar;

public class e extends Activity {
	/** Sets the toolbar as this activity's action bar. */
	public void C(Toolbar toolbar) {
		setActionBar(toolbar);
	}
}
