// Stand-in for the obfuscated loading listener: Universal Image Loader's ImageLoadingListener,
// with a = complete, b = started, c = failed.
package b.b.a.b.o;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class c_2 implements ImageLoadingListener {
	public void a(String imageUri, View view, Bitmap loadedImage) {
	}

	public void b(String imageUri, View view) {
	}

	public void c(String imageUri, View view, b.b.a.b.j.b_2 failReason) {
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		b(imageUri, view);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		c(imageUri, view, new b.b.a.b.j.b_2(failReason));
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		a(imageUri, view, loadedImage);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
