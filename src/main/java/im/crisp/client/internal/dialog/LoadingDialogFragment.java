/*
 * Builds a themed dialog whose only content is an indeterminate circular progress indicator.
 */
package im.crisp.client.internal.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import im.crisp.client.internal.theme.ThemeHelper;

/**
 * Shown while the chat waits for its session; it cannot be dismissed by the user.
 */
public final class LoadingDialogFragment extends DialogFragment {

    public static LoadingDialogFragment newInstance() {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        // Back presses and outside taps leave the dialog open, so the code that shows it must also
        // dismiss it.
        fragment.setCancelable(false);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(requireContext(), ThemeHelper.getDialogThemeStyle(requireContext()));
        // Uses the dialog's context so that the indicator picks up the dialog theme.
        CircularProgressIndicator indicator = new CircularProgressIndicator(dialog.getContext());
        indicator.setIndeterminate(true);
        dialog.setContentView(indicator);
        return dialog;
    }
}
