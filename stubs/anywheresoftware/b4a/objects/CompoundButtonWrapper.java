// Stand-in for the B4A runtime's CompoundButtonWrapper: its RadioButtonWrapper. Radio buttons with
// one parent exclude each other: checking one unchecks its siblings.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
    public static class RadioButtonWrapper extends TextViewWrapper<RadioButton> {
        /**
         * eventName is ignored in this stub, unlike B4A, which raises eventName_CheckedChange.
         */
        public void Initialize(BA ba, String eventName) {
            RadioButton button = new RadioButton(ba.activity);
            button.setOnCheckedChangeListener((checked, isChecked) -> {
                ViewGroup parent = (ViewGroup) checked.getParent();
                for (int i = 0; isChecked && parent != null && i < parent.getChildCount(); i++)
                    if (parent.getChildAt(i) != checked && parent.getChildAt(i) instanceof RadioButton)
                        ((RadioButton) parent.getChildAt(i)).setChecked(false);
            });
            setObject(button);
        }

        public boolean getChecked() {
            return getObject().isChecked();
        }
    }
}
