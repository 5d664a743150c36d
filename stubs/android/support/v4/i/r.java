// Stand-in for the support library's obfuscated PagerAdapter, the pages of the pager w.
package android.support.v4.i;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class r {
	/** The number of pages. */
	public abstract int d();

	/** Makes the page at position inside container and returns its key. */
	public abstract Object g(ViewGroup container, int position);

	/** Removes the page with the given key from container. */
	public abstract void a(ViewGroup container, int position, Object object);

	/** Whether view is the page with the given key. */
	public abstract boolean h(View view, Object object);

	/** Restores the state that j() saved. */
	public abstract void i(Parcelable state, ClassLoader loader);

	/** Saves the adapter's state. */
	public abstract Parcelable j();
}
