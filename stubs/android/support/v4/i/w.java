// Stand-in for the support library's obfuscated ViewPager: a plain pager that shows the current
// page of its adapter; it has no swipe of its own.
package android.support.v4.i;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class w extends FrameLayout {
	/** Page listener: a = scrolled, b = selected, c = scroll state changed. */
	public interface j {
		void a(int position, float positionOffset, int positionOffsetPixels);

		void b(int position);

		void c(int state);
	}

	private final List<j> listeners = new ArrayList<j>();
	private r adapter;
	private int current;
	private Object page;

	public w(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(r adapter) {
		this.adapter = adapter;
		page = null;
		show(0);
	}

	/** Shows the page at item, clamped to the adapter's pages. */
	public void setCurrentItem(int item) {
		show(Math.max(0, Math.min(item, adapter.d() - 1)));
	}

	public int getCurrentItem() {
		return current;
	}

	public void b(j listener) {
		listeners.add(listener);
	}

	private void show(int position) {
		if (page != null && position == current) {
			return;
		}
		if (page != null) {
			adapter.a(this, current, page);
		}
		current = position;
		page = adapter.d() > 0 ? adapter.g(this, position) : null;
		for (j listener : listeners) {
			listener.b(position);
		}
	}
}
