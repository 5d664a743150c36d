// Stand-in for the obfuscated progress listener: Universal Image Loader's
// ImageLoadingProgressListener.
package b.b.a.b.o;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public abstract class b_2 implements ImageLoadingProgressListener {
	public abstract void a(String imageUri, View view, int current, int total);

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		a(imageUri, view, current, total);
	}
}
