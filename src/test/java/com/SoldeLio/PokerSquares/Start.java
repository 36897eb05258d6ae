/*
 * A smoke test that starts whichever activity the manifest names as the launcher, found through
 * the package manager. It pumps the main looper for 100 ms, then prints each label that is a
 * direct child of the game's layout. It draws the whole window with native graphics into a bitmap
 * and saves it as target/start.png, relative to the working folder.
 */
package com.SoldeLio.PokerSquares;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The start: the host opens the launcher activity; prints what the labels show and writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Taking the class from the launch intent tests the activity that a launcher would open,
		// whatever it is.
		Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		ViewGroup layout = (ViewGroup) activity.findViewById(android.R.id.content);
		// The content frame's first child is the game's layout. Only its direct children are
		// scanned.
		layout = (ViewGroup) layout.getChildAt(0);
		for (int i = 0; i < layout.getChildCount(); i++)
			if (layout.getChildAt(i) instanceof TextView) {
				TextView label = (TextView) layout.getChildAt(i);
				// A label without an id (View.NO_ID is -1) is printed as "score".
				System.out.println((label.getId() > 0 ? app.getResources().getResourceEntryName(label.getId()) : "score") + ": " + label.getText());
			}
		View screen = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The target folder must already exist, or FileOutputStream throws FileNotFoundException.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so Android ignores the quality 100 for it.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/start.png");
	}
}
