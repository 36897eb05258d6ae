// Stand-in for the B4A core library: the activity's root layout, and the layouts loaded into it.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends PanelWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String name) {
		this.ba = ba;
		setObject(ba.vg);
	}

	/** No shell mode here: the events are already wired. */
	public void reinitializeForShell(BA ba, String name) {
	}

	/**
	 * Moves the views of res/layout/layoutFile (an AbsoluteLayout) here, binds each to the module's field _name,
	 * then runs the layout's designer script.
	 */
	@SuppressWarnings({"unchecked", "deprecation"})
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		Context context = ba.context;
		// Inflates an Android layout resource, unlike B4A's own LoadLayout, which reads the
		// designer's .bal file from the assets folder.
		ViewGroup source = (ViewGroup) LayoutInflater.from(context).inflate(
				context.getResources().getIdentifier(layoutFile, "layout", ba.packageName), null);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		while (source.getChildCount() > 0) {
			View v = source.getChildAt(0);
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
			source.removeViewAt(0);
			AddView(v, lp.x, lp.y, lp.width, lp.height);
			String name = context.getResources().getResourceEntryName(v.getId());
			ViewWrapper<View> w;
			try {
				w = (ViewWrapper<View>) ba.activity.getClass().getField("_" + name).get(ba.activity);
			} catch (NoSuchFieldException e) {
				w = new ViewWrapper<View>();
			}
			w.setObject(v);
			w.innerInitialize(ba, name);
			views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(w));
		}
		Class.forName(ba.packageName + ".designerscripts.LS_" + layoutFile)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, getWidth(), getHeight(), Common.Density);
	}

	public void Finish() {
		ba.activity.finish();
	}
}
