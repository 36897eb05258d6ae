// Stand-in for the B4A core library: radio buttons.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

/**
 * Unlike B4A's RadioButton, which raises eventName_CheckedChange, this stub only unchecks the
 * sibling RadioButtons and raises no event of its own.
 */
public class CompoundButtonWrapper {
	/** Radio buttons of one parent exclude each other. */
	public static class RadioButtonWrapper extends ViewWrapper<RadioButton> {
		@Override
		public void innerInitialize(BA ba, String eventName) {
			super.innerInitialize(ba, eventName);
			getObject().setOnCheckedChangeListener((button, checked) -> {
				ViewGroup parent = (ViewGroup) button.getParent();
				for (int i = 0; checked && i < parent.getChildCount(); i++)
					if (parent.getChildAt(i) != button && parent.getChildAt(i) instanceof RadioButton)
						((RadioButton) parent.getChildAt(i)).setChecked(false);
			});
		}

		public boolean getChecked() {
			return getObject().isChecked();
		}
	}
}
