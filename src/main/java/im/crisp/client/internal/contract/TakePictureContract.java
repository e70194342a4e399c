package im.crisp.client.internal.contract;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Takes a photo with the camera app into the given image URI, which is kept (and saved with the
 * fragment's state) so the result can be matched to its file. A cancelled shot gives Uri.EMPTY.
 */
public final class TakePictureContract extends ActivityResultContract<Uri, Uri> {

    private Uri uri;

    public TakePictureContract() {
    }

    public TakePictureContract(Uri uri) {
        this.uri = uri;
    }

    /**
     * A new, empty image in the shared pictures, or null when none can be made.
     */
    public static Uri createImageUri(Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public Intent createIntent(Context context, Uri input) {
        uri = input;
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK ? uri : Uri.EMPTY;
    }
}
