/*
 * Shows an audio message as a card with a play toggle, a seek bar and a time label, and mirrors
 * the shared AudioPlayer. bind stores the message's URI and duration and resets the controls.
 * onAttach registers this holder with the player for that URI and wires the toggle, and onDetach
 * undoes both, so bind must run before onAttach. The player then drives the view through the
 * Listener callbacks: loading disables the controls, readiness enables them, progress moves the
 * bar and the time, and pause or stop uncheck the toggle. setAlignedRight recolors everything for
 * the message side.
 */
package im.crisp.client.internal.messagelist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import im.crisp.client.R;
import im.crisp.client.internal.content.AudioContent;
import im.crisp.client.internal.theme.AudioPlayer;
import im.crisp.client.internal.theme.ChatTextUtils;
import im.crisp.client.internal.theme.ColorUtils;
import im.crisp.client.internal.theme.ThemeHelper.ThemeColor;

final class AudioMessageHolder extends MessageHolder implements AudioPlayer.Listener {

    /**
     * Alpha for the icon and time-text colors in the disabled state; the value below applies to
     * the button, progress and thumb backgrounds.
     */
    private static final float DISABLED_ICON_ALPHA = 0.38F;
    private static final float DISABLED_BACKGROUND_ALPHA = 0.12F;

    // Resolved URI for this message's playback.
    private Uri audioUri;
    // Message's playback length in seconds.
    private int durationSeconds;

    // Message card content.
    private final MaterialCardView card;

    // Playback toggle.
    private final MaterialButton playButton;
    // Playback seek bar.
    private final AppCompatSeekBar seekBar;
    // Playback current time / total duration.
    private final TextView timeText;

    // Update playback seek bar and time indicator; -1 stands for an unknown time.
    @UiThread
    private void updateProgress(final long ms) {
        final long timeSeconds;
        final int progress;
        if (ms != -1L) {
            // The time is truncated to whole seconds, and the bar is a 0 to 100 share of the
            // duration. For example, ms = 15000 with a 60 s duration gives 15 s and 1500000 /
            // 60000 = 25.
            timeSeconds = ms / 1000;
            if (durationSeconds > 0) {
                progress = (int) ((100 * ms) / (1000 * durationSeconds));
            } else {
                // A zero or negative duration gives no ratio, so the bar is shown full.
                progress = 100;
            }
        } else {
            // Unknown playback time.
            timeSeconds = durationSeconds;
            // With no known position, the label shows the total duration and the bar returns to
            // the start, the idle look used by bind and onStop.
            progress = 0;
        }

        timeText.setText(ChatTextUtils.formatDuration(timeSeconds));
        // The animated setProgress overload exists only from API 24 (N).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            seekBar.setProgress(progress, true);
        } else {
            // Without animation.
            seekBar.setProgress(progress);
        }
    }

    // Enable / disable message controls.
    private void setControlsEnabled(final boolean enabled) {
        playButton.setEnabled(enabled);
        seekBar.setEnabled(enabled);
    }

    /** AudioPlayer.Listener */
    @Override
    @UiThread
    public void onLoadingStarted() {
        // Loading disables the toggle and the seek bar, and the disabled color lists set in
        // applyTheme dim them until onPlaybackReady.
        setControlsEnabled(false);
    }

    /** AudioPlayer.Listener */
    @Override
    @UiThread
    public void onPlaybackReady() {
        setControlsEnabled(true);
    }

    /** AudioPlayer.Listener */
    @Override
    @UiThread
    public void onIsPlayingChanged(final boolean isPlaying) {
        playButton.setChecked(isPlaying);
    }

    /** AudioPlayer.Listener */
    @Override
    @UiThread
    public void onProgress(final long ms) {
        updateProgress(ms);
    }

    /** AudioPlayer.Listener */
    @Override
    @UiThread
    public void onPlaybackPaused() {
        onStop();
    }

    /** AudioPlayer.Listener */
    @UiThread
    @Override
    public void onStop() {
        // If this changes the checked state while the listener from attachListeners is attached,
        // that listener also runs and asks the player to pause this URI.
        playButton.setChecked(false);
        updateProgress(-1L);
    }

    /** Bind data to the view holder. */
    void bind(final @NonNull AudioContent data) {
        // The URL goes through its string form into an android Uri, the key for this message in
        // play, pause, attach and detach.
        audioUri = Uri.parse(data.getUrl().toString());
        durationSeconds = data.getDuration();
        setControlsEnabled(true);
        // A reused holder starts enabled and idle, with the total duration and an empty bar,
        // whatever the previous message left.
        updateProgress(-1L);
    }

    /** Adapt player alignment for the view. */
    @UiThread
    @Override
    void setAlignedRight(final boolean alignedRight) {
        super.setAlignedRight(alignedRight);
        applyTheme(itemView.getContext(), alignedRight);
    }

    /** Applies colors to views. */
    private void applyTheme(@NonNull final Context context, final boolean alignedRight) {
        applyTheme(context);

        final ThemeColor themeColor = ThemeColor.getThemeColor();
        final int themeColorRegular = themeColor.getRegular(context);
        final int themeColorShade900 = themeColor.getShade900(context);
        final int colorReverse = themeColor.getReverse(context);

        final Resources resources = context.getResources();
        final int colorOnMineMessage = resources.getColor(R.color.crisp_chat_messages_audio_mine_foreground);
        final int colorSurfaceVariant = resources.getColor(R.color.crisp_surfaceVariant);
        // Right-aligned messages get the surface-variant card and a regular theme-color button;
        // left-aligned ones get the theme-color card and a shade900 button.
        card.setCardBackgroundColor(alignedRight ? colorSurfaceVariant : themeColorRegular);

        // ColorStateList takes the first matching state set, so the empty set is the fallback for
        // any state without state_enabled, which is the disabled look.
        final int[][] states = new int[][] {
            new int[] { android.R.attr.state_enabled },
            new int[] { }
        };
        final ColorStateList iconTintList = new ColorStateList(states, new int[] {
            colorReverse,
            ColorUtils.withAlpha(colorReverse, DISABLED_ICON_ALPHA)
        });
        playButton.setIconTint(iconTintList);
        final int baseButtonColor = alignedRight ? themeColorRegular : themeColorShade900;
        final ColorStateList backgroundTintList = new ColorStateList(states, new int[] {
            baseButtonColor,
            ColorUtils.withAlpha(baseButtonColor, DISABLED_BACKGROUND_ALPHA)
        });
        playButton.setBackgroundTintList(backgroundTintList);
        seekBar.setProgressTintList(backgroundTintList);
        seekBar.setThumbTintList(backgroundTintList);
        final int baseBarColor = alignedRight ? colorOnMineMessage : colorReverse;
        final ColorStateList timeTextColorStateList = new ColorStateList(states, new int[] {
            baseBarColor,
            ColorUtils.withAlpha(baseBarColor, DISABLED_ICON_ALPHA)
        });
        // The bar track and the time text share one list: the mine-foreground color on
        // right-aligned messages, the reverse color otherwise.
        seekBar.setProgressBackgroundTintList(timeTextColorStateList);
        timeText.setTextColor(timeTextColorStateList);
    }

    /** Initialize the view holder. */
    AudioMessageHolder(@NonNull View itemView) {
        super(itemView);
        card = itemView.findViewById(R.id.crisp_message_audio_card);
        playButton = itemView.findViewById(R.id.crisp_audio_control_state);
        seekBar = itemView.findViewById(R.id.crisp_audio_seek);
        timeText = itemView.findViewById(R.id.crisp_audio_time);
    }

    /** Attach and initialize audio player listeners. */
    private void attachListeners() {
        // Checking the toggle plays this holder's URI with this holder as listener; unchecking
        // pauses that URI on the singleton player.
        playButton.addOnCheckedChangeListener((compoundButton, isChecked) -> {
            final AudioPlayer player = AudioPlayer.getInstance(itemView.getContext());
            if (isChecked) {
                player.play(audioUri, AudioMessageHolder.this);
            } else {
                player.pause(audioUri);
            }
        });
    }

    /** Detach audio player listeners. */
    private void detachListeners() {
        // Removes every checked listener, so later setChecked calls from player callbacks no
        // longer reach the player.
        playButton.clearOnCheckedChangeListeners();
    }

    /** Initialize listeners and states. */
    @UiThread
    void onAttach() {
        AudioPlayer.getInstance(itemView.getContext()).attach(audioUri, AudioMessageHolder.this);
        attachListeners();
    }

    /** Detach listeners and clean up unused resources. */
    @UiThread
    void onDetach() {
        detachListeners();
        final AudioPlayer player = AudioPlayer.getInstance(itemView.getContext());
        // The toggle is unwired first, so no toggle change reaches the player once the holder has
        // left it.
        player.detach(audioUri, AudioMessageHolder.this);
    }

}
