// Stand-in for the support library's PagerAdapter, the pages of a ViewPager.
package android.support.v4.view;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * saveState and restoreState are abstract here; the support class gives them default bodies.
 */
public abstract class PagerAdapter {
	/** The number of pages. */
	public abstract int getCount();

	/** Makes the page at position inside container and returns its key. */
	public abstract Object instantiateItem(ViewGroup container, int position);

	/** Removes the page with the given key from container. */
	public abstract void destroyItem(ViewGroup container, int position, Object object);

	/** Whether view is the page with the given key. */
	public abstract boolean isViewFromObject(View view, Object object);

	/** Restores the state that saveState() saved. */
	public abstract void restoreState(Parcelable state, ClassLoader loader);

	/** Saves the adapter's state. */
	public abstract Parcelable saveState();
}
