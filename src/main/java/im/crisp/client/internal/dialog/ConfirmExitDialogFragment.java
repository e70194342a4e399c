/*
 * Builds a themed OK/Cancel alert and forwards the tapped button to the listener passed to
 * newInstance: OK calls onConfirm and Cancel calls onCancel.
 */
package im.crisp.client.internal.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import im.crisp.client.internal.theme.ThemeHelper;

/**
 * Asks whether to go on (confirm) or leave the chat (cancel).
 */
public final class ConfirmExitDialogFragment extends DialogFragment {

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Set only by newInstance and not kept in the arguments. When it is null, either button only
     * closes the dialog.
     */
    private Listener listener;

    public static ConfirmExitDialogFragment newInstance(Listener listener) {
        ConfirmExitDialogFragment fragment = new ConfirmExitDialogFragment();
        fragment.listener = listener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext(), ThemeHelper.getDialogThemeStyle(requireContext()))
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .create();
    }
}
