// Stand-in for the support library's ViewPager: a plain pager that shows the current
// page of its adapter; it has no swipe of its own.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
	public interface OnPageChangeListener {
		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		void onPageSelected(int position);

		void onPageScrollStateChanged(int state);
	}

	private final List<OnPageChangeListener> listeners = new ArrayList<OnPageChangeListener>();
	private PagerAdapter adapter;
	private int current;
	private Object page;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(PagerAdapter adapter) {
		this.adapter = adapter;
		page = null;
		show(0);
	}

	/** Shows the page at item, clamped to the adapter's pages. */
	public void setCurrentItem(int item) {
		show(Math.max(0, Math.min(item, adapter.getCount() - 1)));
	}

	public int getCurrentItem() {
		return current;
	}

	public void addOnPageChangeListener(OnPageChangeListener listener) {
		listeners.add(listener);
	}

	private void show(int position) {
		if (page != null && position == current) {
			return;
		}
		if (page != null) {
			adapter.destroyItem(this, current, page);
		}
		current = position;
		// Only the current page is built; the support pager also keeps its neighbouring pages
		// built.
		page = adapter.getCount() > 0 ? adapter.instantiateItem(this, position) : null;
		for (OnPageChangeListener listener : listeners) {
			listener.onPageSelected(position);
		}
	}
}
