// Stand-in for the B4A core library: the open message box, dismissed when the activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
	public static boolean isDismissing;
	public static Dialog visible;

	public static void dismiss(boolean onPause) {
		if (visible != null) {
			isDismissing = onPause;
			visible.dismiss();
			visible = null;
		}
	}
}
