/*
 * Shows a themed list of attachment sources and reports the tapped row to the parent fragment
 * manager under a fixed request key. A listener registered for that key reads the int stored under
 * the result extra.
 */
package im.crisp.client.internal.debug;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import im.crisp.client.R;
import im.crisp.client.internal.theme.ThemeHelper;

/**
 * Asks where an attachment comes from and posts the choice as a fragment result: -1 camera,
 * -2 photos and videos, -3 documents.
 */
public final class AttachmentDialog extends DialogFragment {

    /**
     * A receiver must use exactly these strings to get the result.
     */
    private static final String REQUEST_KEY = "im.crisp.client.internal.ui.fragment.dialog.AttachmentDialogFragment.ATTACHMENT_REQUEST_CODE";
    private static final String RESULT_EXTRA = "im.crisp.client.internal.ui.fragment.dialog.AttachmentDialogFragment.RESULT_EXTRA";

    public static AttachmentDialog newInstance() {
        return new AttachmentDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext(), ThemeHelper.getDialogThemeStyle(requireContext()))
                .setItems(R.array.crisp_attachment_sources, (d, which) -> {
                    Bundle result = new Bundle();
                    // Maps the list index to a negative code: index 0 gives -1, index 1 gives -2,
                    // and index 2 gives -3.
                    result.putInt(RESULT_EXTRA, -1 - which);
                    getParentFragmentManager().setFragmentResult(REQUEST_KEY, result);
                })
                .create();
    }
}
