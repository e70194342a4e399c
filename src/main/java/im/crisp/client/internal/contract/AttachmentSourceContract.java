package im.crisp.client.internal.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Lets the user pick a file to attach: request code 30105 asks for photos and videos, any other
 * code for any document. A cancelled pick gives Uri.EMPTY, a pick without data null.
 */
public final class AttachmentSourceContract extends ActivityResultContract<Integer, Uri> {

    @Override
    public Intent createIntent(Context context, Integer requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (requestCode == 30105) {
            intent.setType("image/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType("*/*");
        }
        return intent;
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK) {
            return Uri.EMPTY;
        }
        return intent != null ? intent.getData() : null;
    }
}
