/*
 * Shows one picker choice as a Material button and reports picks to a PickerClickListener passed
 * in by the owner. The constructor applies theme tint lists once. bind then puts each item into
 * one of the states those lists style: checkable before submission, filled and clickable for the
 * chosen item after submission, and disabled for the rest.
 */
package im.crisp.client.internal.messagelist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import im.crisp.client.R;
import im.crisp.client.internal.content.PickerContent;
import im.crisp.client.internal.drawable.RemoteIconDrawable;
import im.crisp.client.internal.theme.ColorUtils;
import im.crisp.client.internal.theme.ThemeHelper;

final class PickerButtonViewHolder extends RecyclerView.ViewHolder {

  private final MaterialButton button;

  private final PickerClickListener listener;

  /**
   * Listeners are cleared first; otherwise setChecked(false) below, or a click, would fire the
   * previous item's listener on a reused button. Before submission, every choice is checkable and reports only
   * when it becomes checked.
   */
  void bind(PickerContent.Item item, boolean submitted) {
    button.clearOnCheckedChangeListeners();

    button.setText(item.getLabel());
    String iconUrl = item.getIconUrl();
    button.setIcon(
        iconUrl != null ? new RemoteIconDrawable(iconUrl, button, false) : null);
    // Before submission the button is checkable, and the new listener reports only the change to
    // checked. setChecked(false) runs before that listener is added, so resetting a reused button
    // reports nothing.
    if (!submitted) {
      button.setOnClickListener(null);
      button.setCheckable(true);
      button.setChecked(false);
      button.addOnCheckedChangeListener(
          (buttonView, isChecked) -> {
            if (isChecked) {
              listener.onPickerClick(button.getContext(), item);
            }
          });
    } else {
      // After submission, unselected choices stay checkable, unchecked and disabled, and they
      // return before the final setEnabled(true).
      if (!item.isSelected()) {
        button.setCheckable(true);
        button.setChecked(false);
        button.setOnClickListener(null);
        button.setEnabled(false);
        return;
      }
      // The chosen item turns non-checkable so it takes the filled style, and tapping it reports
      // the item again.
      button.setCheckable(false);
      button.setOnClickListener(v -> listener.onPickerClick(button.getContext(), item));
    }

    // Needed because a reused button may have been disabled by an earlier bind of an unselected
    // item.
    button.setEnabled(true);
  }

  /**
   * Each list is matched top down and the first hit wins. Enabled and checkable gives the outline
   * look: transparent fill with theme stroke and text. Enabled only gives the filled look: theme
   * fill and reverse text. Anything else gets a faded stroke and text with the disabled alpha.
   * Checked state is not listed, so checked and unchecked buttons look alike.
   */
  private void applyTheme(@NonNull Context context) {
    ThemeHelper.ThemeColor color = ThemeHelper.ThemeColor.getThemeColor();
    int colorInt = color.getRegular(context);
    int colorTextInt = color.getReverse(context);
    int alphaDisabledInt;
    TypedValue outValue = new TypedValue();
    context
        .getResources()
        .getValue(R.dimen.crisp_chat_messages_picker_button_disabled_alpha, outValue, true);
    alphaDisabledInt = ColorUtils.withAlpha(colorInt, outValue.getFloat());
    ColorStateList backgroundTint =
        new ColorStateList(
            new int[][] {
              new int[] {
                android.R.attr.state_enabled, android.R.attr.state_checkable
              },
              new int[] {android.R.attr.state_enabled},
              new int[] {}
            },
            new int[] {Color.TRANSPARENT, colorInt, Color.TRANSPARENT});
    itemView.setBackgroundTintList(backgroundTint);
    ColorStateList strokeTint =
        new ColorStateList(
            new int[][] {
              new int[] {
                android.R.attr.state_enabled, android.R.attr.state_checkable
              },
              new int[] {android.R.attr.state_enabled},
              new int[] {}
            },
            new int[] {colorInt, colorInt, alphaDisabledInt});
    ((MaterialButton) itemView).setStrokeColor(strokeTint);
    ColorStateList foregroundTint =
        new ColorStateList(
            new int[][] {
              new int[] {
                android.R.attr.state_enabled, android.R.attr.state_checkable
              },
              new int[] {android.R.attr.state_enabled},
              new int[] {}
            },
            new int[] {colorInt, colorTextInt, alphaDisabledInt });
    ((MaterialButton) itemView).setTextColor(foregroundTint);
  }

  PickerButtonViewHolder(@NonNull View itemView, @NonNull PickerClickListener listener) {
    super(itemView);
    button = (MaterialButton) itemView;
    this.listener = listener;
    applyTheme(itemView.getContext());
  }

  interface PickerClickListener {
    void onPickerClick(@NonNull Context context, @NonNull PickerContent.Item answer);
  }
}
