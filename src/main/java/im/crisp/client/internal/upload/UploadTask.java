/*
 * Uploads a file by PUT to a signed URL on a background thread, streaming it from the content
 * resolver, then reports success or failure on the main thread. Cancelling stops the copy between
 * chunks and suppresses any report.
 */
package im.crisp.client.internal.upload;

import android.content.Context;
import android.net.Uri;

import im.crisp.client.internal.theme.UiThread;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads a picked file to the signed URL the service gave, on its own thread; the listener hears
 * the outcome on the main thread unless the task was cancelled.
 */
public final class UploadTask {

    public interface AttachmentUploadListener {
        void onUploadFailed(int status);

        void onUploadComplete();
    }

    private final Context context;
    private final Uri fileUri;
    private final URL signed;
    private final String type;
    private final int size;
    private final AttachmentUploadListener listener;
    private volatile boolean cancelled;
    private Thread thread;

    public UploadTask(Context context, Uri fileUri, URL signed, String type, int size, AttachmentUploadListener listener) {
        this.context = context.getApplicationContext();
        this.fileUri = fileUri;
        this.signed = signed;
        this.type = type;
        this.size = size;
        this.listener = listener;
    }

    public void execute() {
        thread = new Thread(this::upload, "crisp-upload");
        thread.start();
    }

    public void cancel(boolean interrupt) {
        // The flag is volatile so the upload thread sees it at its next chunk; with interrupt, the
        // thread is also interrupted.
        cancelled = true;
        if (interrupt && thread != null) {
            thread.interrupt();
        }
    }

    private void upload() {
        int status;
        try {
            HttpURLConnection connection = (HttpURLConnection) signed.openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            // The body must be exactly size bytes; a longer or shorter file makes the write or
            // close fail with an IOException, reported as status 0.
            connection.setFixedLengthStreamingMode(size);
            connection.setRequestProperty("Content-Type", type);
            try (InputStream in = context.getContentResolver().openInputStream(fileUri);
                 OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                // Checks cancelled before each 8 KB read, so a cancel takes effect within one
                // chunk.
                for (int read; !cancelled && (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            }
            status = cancelled ? 499 : connection.getResponseCode();
            connection.disconnect();
        } catch (IOException | RuntimeException e) {
            // 0 marks a failure with no HTTP status, such as a null stream from openInputStream
            // making read throw a NullPointerException.
            status = cancelled ? 499 : 0;
        }
        // A cancelled task ends here without a report, so 499 is never delivered to the listener.
        if (cancelled) {
            return;
        }
        final int result = status;
        UiThread.run(() -> {
            // Any 2xx counts as success; for example, 403 or 0 reaches onUploadFailed with that
            // value.
            if (result >= 200 && result < 300) {
                listener.onUploadComplete();
            } else {
                listener.onUploadFailed(result);
            }
        });
    }
}
