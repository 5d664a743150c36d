// Stand-in for the obfuscated image loader class: hands every call on to Universal Image Loader.
package b.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class d {
	private static final d INSTANCE = new d();

	/** The shared loader; UILApplication initialises the Universal Image Loader behind it. */
	public static d g() {
		return INSTANCE;
	}

	/** Shows the image at uri in imageView. */
	public void c(String uri, ImageView imageView, c_2 options, b.b.a.b.o.c_2 listener) {
		ImageLoader.getInstance().displayImage(uri, imageView, options.options, listener);
	}

	/** Shows the image at uri in imageView, reporting the download progress. */
	public void d(String uri, ImageView imageView, c_2 options, b.b.a.b.o.c_2 listener, b.b.a.b.o.b_2 progressListener) {
		ImageLoader.getInstance().displayImage(uri, imageView, options.options, listener, progressListener);
	}

	/** Loads the image at uri as a bitmap. */
	public void k(String uri, b.b.a.b.o.c_2 listener) {
		ImageLoader.getInstance().loadImage(uri, listener);
	}
}
