/*
 * Waits for a RecyclerView scroll to stop, then refreshes the item at the stored position once,
 * through the adapter of the listener's chat view.
 */
package im.crisp.client.internal.compose;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Highlights a row once the scroll that brings it into view ends, then stops listening.
 */
final class ScrollToPositionListener extends RecyclerView.OnScrollListener {

    private final ChatViewListener listener;
    private final int position;

    ScrollToPositionListener(ChatViewListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Removed before the refresh, so only the first idle state acts and later scrolls
            // leave the row alone.
            recyclerView.removeOnScrollListener(this);
            // With a null adapter nothing is refreshed, but the listener has already been removed.
            if (listener.chatView.adapter != null) {
                listener.chatView.adapter.refreshItemAt(position);
            }
        }
    }
}
