// Stand-in for the support library's obfuscated ActivityCompat: the platform's permission request.
package android.support.v4.app;

import android.app.Activity;

public class a_2 {
	public static void j(Activity activity, String[] permissions, int requestCode) {
		activity.requestPermissions(permissions, requestCode);
	}

	public static boolean k(Activity activity, String permission) {
		return activity.shouldShowRequestPermissionRationale(permission);
	}
}
