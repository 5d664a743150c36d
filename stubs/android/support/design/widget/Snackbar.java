// Stand-in for the design library's Snackbar: a short message shown at the bottom of the screen of
// the given view for a while, with its action when it has a listener.
package android.support.design.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
	public static final int LENGTH_SHORT = -1;
	public static final int LENGTH_LONG = 0;

	private final ViewGroup parent;
	private final LinearLayout bar;
	private final int duration;

	private Snackbar(ViewGroup parent, CharSequence text, int duration) {
		this.parent = parent;
		this.duration = duration;
		bar = new LinearLayout(parent.getContext());
		bar.setBackgroundColor(0xFF323232);
		TextView message = new TextView(parent.getContext());
		message.setText(text);
		message.setTextColor(0xFFFFFFFF);
		message.setPadding(24, 24, 24, 24);
		bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
	}

	/** Makes a snackbar in the screen that holds view. */
	public static Snackbar make(View view, CharSequence text, int duration) {
		// This stub uses only the window's content view. The design library's Snackbar first looks
		// for a CoordinatorLayout above view.
		View content = view.getRootView().findViewById(android.R.id.content);
		return new Snackbar((ViewGroup) (content != null ? content : view.getRootView()), text, duration);
	}

	/** Adds an action button; with no listener there is none. */
	public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
		if (listener != null) {
			Button action = new Button(parent.getContext());
			action.setText(text);
			action.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					listener.onClick(view);
					parent.removeView(bar);
				}
			});
			bar.addView(action);
		}
		return this;
	}

	/** Shows it at the bottom, then takes it away. */
	public void show() {
		parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		bar.postDelayed(new Runnable() {
			@Override
			public void run() {
				parent.removeView(bar);
			}
		}, duration == LENGTH_LONG ? 2750 : 1500);
	}
}
