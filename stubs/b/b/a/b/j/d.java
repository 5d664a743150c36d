// Stand-in for the obfuscated image scale type: named as Universal Image Loader's ImageScaleType.
package b.b.a.b.j;

public enum d {
	EXACTLY
}
