package im.crisp.client.internal.messagelist;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;

import im.crisp.client.R;

/**
 * The operator is typing: pulsing dots while the row is on screen.
 */
final class TypingViewHolder extends MessageHolder {

    private final ObjectAnimator pulse;

    TypingViewHolder(@NonNull View itemView) {
        super(itemView);
        pulse = ObjectAnimator.ofFloat(itemView.findViewById(R.id.crisp_message_typing), View.ALPHA, 1F, 0.3F);
        pulse.setDuration(600);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
    }

    void startAnimation() {
        pulse.start();
    }

    void stopAnimation() {
        pulse.cancel();
    }
}
