// Stand-in for the Appnext SDK's ad-closed callback.
package com.appnext.core.callbacks;

public interface OnAdClosed {
	void onAdClosed();
}
