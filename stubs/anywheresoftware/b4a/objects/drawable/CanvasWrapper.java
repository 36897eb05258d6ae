// Stand-in for the B4A core library: rectangles and bitmaps.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}

	/**
	 * Empty in this stub, unlike B4A's Bitmap, which can load images and give their size.
	 */
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
}
