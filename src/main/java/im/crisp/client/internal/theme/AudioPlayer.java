/*
 * Plays audio messages one at a time through a single shared MediaPlayer. Each message Uri maps to
 * the listener of the row showing it, and play, pause and the player's callbacks report to that
 * listener through notify. While playback runs, a runnable on the main-thread handler reports the
 * position every 250 ms. Starting a different message first stops and releases the current one.
 */
package im.crisp.client.internal.theme;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * One media player shared by the audio messages. Playing one message stops the other; the rows
 * showing a message follow its playback through their listener, on the main thread.
 */
public final class AudioPlayer {

    public interface Listener {
        void onLoadingStarted();

        void onPlaybackReady();

        void onIsPlayingChanged(boolean isPlaying);

        void onProgress(long ms);

        void onPlaybackPaused();

        void onStop();
    }

    private static final long PROGRESS_INTERVAL_MS = 250;
    private static AudioPlayer instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One listener per Uri: attaching or playing with a new listener replaces the old one for that
     * message.
     */
    private final Map<Uri, Listener> listeners = new HashMap<>();
    private MediaPlayer player;
    private Uri current;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                Listener listener = listeners.get(current);
                if (listener != null) {
                    listener.onProgress(player.getCurrentPosition());
                }
                // Reposts itself only while the player is still playing, so the loop ends by
                // itself after a pause or stop.
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    private AudioPlayer(Context context) {
        // The singleton keeps the application context, so an activity passed in is not held for
        // the life of the process.
        this.context = context.getApplicationContext();
    }

    public static AudioPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new AudioPlayer(context);
        }
        return instance;
    }

    /**
     * Resumes the paused message, or loads and starts a new one.
     */
    public void play(Uri uri, Listener listener) {
        listeners.put(uri, listener);
        // Same message and a live player: resume without reloading.
        if (uri.equals(current) && player != null) {
            start();
            return;
        }
        // Must run before current is reassigned, so the previous message's listener receives
        // onStop.
        stop();
        current = uri;
        player = new MediaPlayer();
        listener.onLoadingStarted();
        player.setOnPreparedListener(mp -> {
            notify(uri, Listener::onPlaybackReady);
            start();
        });
        player.setOnCompletionListener(mp -> stop());
        player.setOnErrorListener((mp, what, extra) -> {
            stop();
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(context, uri);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            stop();
        }
    }

    public void pause(Uri uri) {
        if (uri.equals(current) && player != null && player.isPlaying()) {
            player.pause();
            handler.removeCallbacks(progress);
            notify(uri, Listener::onPlaybackPaused);
        }
    }

    public void attach(Uri uri, Listener listener) {
        listeners.put(uri, listener);
        if (uri.equals(current) && player != null && player.isPlaying()) {
            listener.onIsPlayingChanged(true);
        }
    }

    public void detach(Uri uri, Listener listener) {
        // Removes only if the given listener is still the registered one, so a recycled row
        // detaching late cannot drop the row that attached since.
        if (listeners.get(uri) == listener) {
            listeners.remove(uri);
        }
    }

    private void start() {
        player.start();
        notify(current, l -> l.onIsPlayingChanged(true));
        handler.post(progress);
    }

    private void stop() {
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
            // Notifies before current is cleared below, since notify looks the listener up by
            // current.
            notify(current, Listener::onStop);
        }
        current = null;
    }

    private void notify(Uri uri, java.util.function.Consumer<Listener> call) {
        Listener listener = uri != null ? listeners.get(uri) : null;
        if (listener != null) {
            call.accept(listener);
        }
    }
}
