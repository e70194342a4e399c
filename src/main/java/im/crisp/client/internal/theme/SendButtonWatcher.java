package im.crisp.client.internal.theme;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.button.MaterialButton;

/**
 * Enables the send button while sending is allowed and the field holds more than blanks.
 */
public final class SendButtonWatcher implements TextWatcher {

    private final MaterialButton button;
    private boolean enabled;
    private boolean hasText;

    public SendButtonWatcher(MaterialButton button, boolean enabled) {
        this.button = button;
        setEnabled(enabled);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        button.setEnabled(canSend());
    }

    /** Whether sending is allowed and there is text to send. */
    public boolean canSend() {
        return enabled && hasText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        hasText = s.toString().trim().length() > 0;
        setEnabled(enabled);
    }
}
