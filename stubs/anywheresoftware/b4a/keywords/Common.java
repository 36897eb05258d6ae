// Stand-in for the B4A core library: the keywords that the modules call.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.KeyEvent;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = null;
	private static final Random random = new Random();

	public static class KeyCodes {
		public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
	}

	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class Colors {
		public static final int Transparent = Color.TRANSPARENT;

		public static int ARGB(int alpha, int red, int green, int blue) {
			return Color.argb(alpha, red, green, blue);
		}
	}

	public static class Gravity {
		public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	/** A random whole number from min up to max, max excluded. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** A modal message box: runs the main thread's messages until a button closes it, and returns that button. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) throws Exception {
		final int[] result = {DialogResponse.CANCEL};
		DialogInterface.OnClickListener clicked = (dialog, which) -> result[0] = which;
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setCancelable(false);
		if (positive.length() > 0)
			builder.setPositiveButton(positive, clicked);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, clicked);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, clicked);
		if (icon != null)
			builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		AlertDialog dialog = builder.show();
		Msgbox.visible = dialog;
		Method next = MessageQueue.class.getDeclaredMethod("next");
		next.setAccessible(true);
		while (dialog.isShowing()) {
			Message m = (Message) next.invoke(Looper.myQueue());
			m.getTarget().dispatchMessage(m);
		}
		Msgbox.visible = null;
		return result[0];
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
				BitmapFactory.decodeStream(File.OpenInput(dir, fileName).getObject()));
	}

	/** Calls the sub of a module (its class) or of a class instance, with one argument. */
	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) throws Exception {
		// This stub calls the sub by reflection even when its module is a paused activity, unlike
		// B4A, which skips a CallSub to a paused activity.
		Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
		for (Method m : cls.getDeclaredMethods())
			if (m.getName().equals("_" + sub.toLowerCase(BA.cul)))
				return m.invoke(component instanceof Class ? null : component, argument);
		return null;
	}
}
