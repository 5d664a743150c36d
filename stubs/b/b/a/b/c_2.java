// Stand-in for the obfuscated display options and their builder: Universal Image Loader's
// DisplayImageOptions.
package b.b.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class c_2 {
	final DisplayImageOptions options;

	c_2(DisplayImageOptions options) {
		this.options = options;
	}

	public static class b_2 {
		private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

		/** Image shown while loading. */
		public b_2 D(int resId) {
			builder.showImageOnLoading(resId);
			return this;
		}

		/** Image shown for an empty URI. */
		public b_2 E(int resId) {
			builder.showImageForEmptyUri(resId);
			return this;
		}

		/** Image shown when loading fails. */
		public b_2 F(int resId) {
			builder.showImageOnFail(resId);
			return this;
		}

		/** Memory cache. */
		public b_2 C(boolean on) {
			builder.cacheInMemory(on);
			return this;
		}

		/** Disk cache. */
		public b_2 w(boolean on) {
			builder.cacheOnDisk(on);
			return this;
		}

		/** Disk cache, the older spelling. */
		@SuppressWarnings("deprecation")
		public b_2 x(boolean on) {
			builder.cacheOnDisc(on);
			return this;
		}

		/** Resets the view to empty before loading. */
		public b_2 v(boolean on) {
			builder.resetViewBeforeLoading(on);
			return this;
		}

		/** Takes EXIF orientation into account. */
		public b_2 z(boolean on) {
			builder.considerExifParams(on);
			return this;
		}

		public b_2 B(b.b.a.b.j.d scaleType) {
			builder.imageScaleType(ImageScaleType.valueOf(scaleType.name()));
			return this;
		}

		public b_2 t(Bitmap.Config config) {
			builder.bitmapConfig(config);
			return this;
		}

		public b_2 A(b.b.a.b.l.b_2 displayer) {
			builder.displayer(displayer);
			return this;
		}

		public c_2 u() {
			return new c_2(builder.build());
		}
	}
}
