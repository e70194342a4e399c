package im.crisp.client.internal.ui.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import im.crisp.client.R;
import im.crisp.client.internal.bus.EventBus;
import im.crisp.client.internal.chat.channel.ChatAction;
import im.crisp.client.internal.theme.ThemeHelper;

/**
 * The item view itself is the MaterialButton, so this holder needs no child lookups.
 */
final class ChannelButtonHolder extends RecyclerView.ViewHolder {

    /** Ongoing channel action button. */
    private final MaterialButton button;

    /** Bind data to the view holder. */
    void bind(final @NonNull ChatAction channel) {
        final Context context = itemView.getContext();

        // Draw the associated icon.
        final int iconDrawableResId = channel.getIconResource(context);
        // A zero id means the channel has no icon, and the button shows none.
        if (iconDrawableResId != 0)
            button.setIconResource(iconDrawableResId);
        else
            button.setIcon(null);
        // A word naming the channel.
        button.setText(channel.getName(context));

        // Assign i18n content descriptions.
        final String caption = ThemeHelper.ChatTexts.getContinueChannel(context, channel.getName(context));
        // One caption serves both the long-press tooltip and the accessibility label.
        TooltipCompat.setTooltipText(button, caption);
        button.setContentDescription(caption);

        // Setup click listener.
        button.setOnClickListener(view -> {
            channel.open(context);
            // Runs after the channel is opened, on every tap.
            EventBus.getInstance().relayConnecting();
        });
    }

    /** Applies channel button icon color. */
    private void applyIconTint(@NonNull final Context context) {
        final int colorStateThemeColor = ThemeHelper.ThemeColor.getThemeColor().getRegular(context);
        final int colorStateDefaultColor = context.getResources().getColor(R.color.crisp_chat_header_ongoing_channel_icon_default);
        // Apply at different states
        final int[][] states = new int[][] {
            new int[] { android.R.attr.state_pressed },
            new int[] { android.R.attr.state_focused },
            new int[] { android.R.attr.state_hovered },
            new int[] { }
        };
        // Theme color on all but default state
        final int[] colors = new int[] {
            colorStateThemeColor, colorStateThemeColor, colorStateThemeColor,
            colorStateDefaultColor
        };
        // Assign a new instance of the tint list
        final ColorStateList iconTintList = new ColorStateList(states, colors);
        // ColorStateList uses the first row whose states all match, so the empty row must stay
        // last as the fallback. Placed earlier, it would hide the theme color.
        button.setIconTint(iconTintList);
    }

    /** Initialize the view holder. */
    ChannelButtonHolder(@NonNull View itemView) {
        super(itemView);
        // The row layout's root must be a MaterialButton, otherwise this cast throws.
        button = (MaterialButton) itemView;
        // The tint depends only on the theme, not the channel, so it is set once here rather than
        // in bind().
        applyIconTint(itemView.getContext());
    }

}
