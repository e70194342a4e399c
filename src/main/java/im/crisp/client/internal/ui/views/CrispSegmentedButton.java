/*
 * Toggle-button tabs that report each newly checked button to one listener.
 */
package im.crisp.client.internal.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.IdRes;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Tabs made of toggle buttons: exactly one is checked, and the listener hears which one the user
 * (or select) checks.
 */
public final class CrispSegmentedButton extends MaterialButtonToggleGroup {

    public interface OnButtonCheckedListener {
        void onButtonChecked(@IdRes int checkedId);
    }

    private OnButtonCheckedListener listener;

    public CrispSegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleSelection(true);
        // Together with single selection, keeps one button checked: tapping the checked button
        // does not uncheck it.
        setSelectionRequired(true);
        addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // Unchecking the previous button also fires this callback; only the checked event is
            // passed on.
            if (isChecked && listener != null) {
                listener.onButtonChecked(checkedId);
            }
        });
    }

    public void setOnButtonCheckedListener(OnButtonCheckedListener listener) {
        this.listener = listener;
    }

    public void select(@IdRes int id) {
        // Goes through check, so the listener hears a selection made in code as well as one made
        // by a tap.
        check(id);
    }
}
