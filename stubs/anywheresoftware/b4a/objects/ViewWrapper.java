// Stand-in for the B4A core library: a view with its place in a BALayout and its events.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Raises eventName_click and eventName_touch (action, x, y) where the module has those subs. */
	public void innerInitialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul);
		// Only click and touch are wired here, unlike B4A, whose views also raise
		// eventName_LongClick when the module has that sub; this stub never sets a long-click
		// listener.
		if (ba.subExists(event + "_click"))
			getObject().setOnClickListener(v -> ba.raiseEvent(getObject(), event + "_click"));
		if (ba.subExists(event + "_touch"))
			getObject().setOnTouchListener((v, e) -> {
				ba.raiseEvent2(getObject(), false, event + "_touch", false, e.getAction(), e.getX(), e.getY());
				return true;
			});
	}

	private BALayout.LayoutParams place() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	public int getLeft() {
		return place().left;
	}

	public void setLeft(int left) {
		place().left = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return place().top;
	}

	public void setTop(int top) {
		place().top = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public void setWidth(int width) {
		getObject().getLayoutParams().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public void setHeight(int height) {
		getObject().getLayoutParams().height = height;
		getObject().requestLayout();
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}
}
