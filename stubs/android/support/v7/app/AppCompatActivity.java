// Stand-in for the support library's AppCompatActivity, over the platform's Activity.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {
	/** Sets the toolbar as this activity's action bar. */
	public void setSupportActionBar(Toolbar toolbar) {
		setActionBar(toolbar);
	}
}
