// Stand-in for the B4A core library: the starter service's hand-over.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** This program has no starter service: the activity goes on at once. */
		public static boolean startFromActivity(BA ba, Runnable afterStarter, boolean fromActivity) {
			return true;
		}
	}
}
