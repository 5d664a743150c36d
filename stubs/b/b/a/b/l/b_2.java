// Stand-in for the obfuscated fade-in displayer: Universal Image Loader's FadeInBitmapDisplayer.
package b.b.a.b.l;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class b_2 extends FadeInBitmapDisplayer {
	public b_2(int durationMillis) {
		super(durationMillis);
	}
}
