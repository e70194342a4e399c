/*
 * Relays events from the shared EventBus into the chat fragment's message adapter and
 * RecyclerView. Each handler that does any work first returns when the fragment isn't attached. It
 * then posts the work with UiThread.run and checks inside that posted block that the adapter
 * exists, because the adapter is read only when the block runs. Message events become adapter
 * calls and settings go to the adapter. A chosen contact type replaces the pending data and
 * restores the scroll position, and a highlight either scrolls to the message or refreshes its row
 * in place.
 */
package im.crisp.client.internal.compose;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.internal.bus.EventBus;
import im.crisp.client.internal.chat.channel.ChatAction;
import im.crisp.client.internal.content.AnimationContent;
import im.crisp.client.internal.content.FileContent;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.contact.ChatRecord;
import im.crisp.client.internal.inbound.AnimationsListedEvent;
import im.crisp.client.internal.inbound.ArticleSuggestedEvent;
import im.crisp.client.internal.inbound.BucketUrlUploadGeneratedEvent;
import im.crisp.client.internal.inbound.HelpdeskArticlesEvent.HelpdeskArticle;
import im.crisp.client.internal.inbound.HelpdeskArticlesEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.theme.FragmentUtils;
import im.crisp.client.internal.theme.UiThread;

import java.util.List;

/**
 * Listener for {@link im.crisp.client.internal.bus.EventBus} events, updating the chat fragment's message list.
 */
class ChatViewListener implements EventBus.Listener {


    final ChatFragment chatView; // Chat fragment whose message list this listener updates

    /**
     * Keeps the fragment it is given; every handler reads that fragment's adapter and recyclerView
     * fields when the posted block runs, not at construction time.
     */
    ChatViewListener(ChatFragment chatView) {
        this.chatView = chatView;
    }

    @Override
    public void onContactTypeChosen(final ChatRecord payload) {
        // The attachment check runs on the calling thread before anything is posted, so an event
        // that arrives while the fragment is detached is dropped.
        if (!FragmentUtils.isAttached(chatView)) {
            return;
        }
        UiThread.run(() -> {
            // The adapter is checked inside the posted block, where it is used, and not before
            // posting; every handler that touches the adapter repeats this check.
            if (chatView.adapter == null) {
                return;
            }
            // The position is read before the chat is replaced, so the list can be scrolled back
            // to it afterwards. With NO_POSITION the result is still applied, and only the scroll
            // is skipped.
            int position = chatView.adapter.getIdentityPosition();
            chatView.adapter.setPendingData(payload);
            if (position != RecyclerView.NO_POSITION) {
                chatView.recyclerView.scrollToPosition(position);
            }
        });
    }

    @Override
    public void onError(final Throwable error) {
        // Nothing to do
    }

    @Override
    public void onMessageAdded(final ChatMessage message) {
        if (!FragmentUtils.isAttached(chatView)) {
            return;
        }
        UiThread.run(() -> {
            if (chatView.adapter != null) {
                // The order is fixed: the row is inserted, then the empty state is recomputed
                // against the updated list, and only then is the message passed to the bus's
                // sendPendingMessage. onMessageSent below does the first two steps but not the
                // third.
                chatView.adapter.onMessageAdded(message);
                chatView.updateEmptyState();
                EventBus.getInstance().sendPendingMessage(message);
            }
        });
    }

    /**
     * Callbacks with empty bodies, like this one and the others below, leave the chat view
     * unchanged; only message, settings, contact-type and highlight events reach the adapter.
     */
    @Override
    public void onSmileyPicked(final Smiley smiley) {
    }

    @Override
    public void onAttribute(final String name, final String value) {
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onInitialized() {
    }

    @Override
    public void onAnimationsListed(final AnimationsListedEvent payload) {
    }

    @Override
    public void onSettings(final SettingsEvent payload) {
        if (!FragmentUtils.isAttached(chatView)) {
            return;
        }
        UiThread.run(() -> {
            if (chatView.adapter != null) {
                chatView.adapter.setSettings(payload);
            }
        });
    }

    @Override
    public void onItems(final List<ChatAction> chatActions) {
    }

    @Override
    public void onMessageDelivered(final ChatMessage message) {
        if (!FragmentUtils.isAttached(chatView)) {
            return;
        }

        UiThread.run(() -> {
            if (chatView.adapter != null) {
                // Delivery changes a message already in the list, so it goes through
                // onMessageUpdated rather than an insert.
                chatView.adapter.onMessageUpdated(message);
            }
        });
    }

    @Override
    public void onMessageSent(final ChatMessage message) {
        if (!FragmentUtils.isAttached(chatView)) {
            return;
        }
        UiThread.run(() -> {
            if (chatView.adapter != null) {
                chatView.adapter.onMessageAdded(message);
                chatView.updateEmptyState();
            }
        });
    }

    @Override
    public void onMessageRemoved(final ChatMessage message) {
        if (!FragmentUtils.isAttached(chatView)) {
            return;
        }
        UiThread.run(() -> {
            if (chatView.adapter != null) {
                // The adapter receives the message object itself, not a position, and works out
                // which row to drop.
                chatView.adapter.onMessageRemoved(message);
            }
        });
    }

    @Override
    public void onMessageFailed(final ChatMessage message) {
        if (!FragmentUtils.isAttached(chatView)) {
            return;
        }
        UiThread.run(() -> {
            if (chatView.adapter != null) {
                chatView.adapter.onMessageSeen(message);
            }
        });
    }
    /**
     * Acknowledgement here is matched by message ids, not by message objects.
     */
    @Override
    public void onMessagesAcknowledged(final List<Long> ids) {
        if (!FragmentUtils.isAttached(chatView)) {
            return;
        }
        UiThread.run(() -> {
            if (chatView.adapter != null) {
                chatView.adapter.onMessageIdsChanged(ids);
            }
        });
    }


    @Override
    public void onMediaToggle(final boolean fromButton) {
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onGalleryRequested(final FileContent fileContent) {

    }

    @Override
    public void onAnimationPicked(final AnimationContent payload) {
    }

    @Override
    public void onFeedbackToggle(final boolean fromButton) {
    }

    @Override
    public void onArticleSuggested(final ArticleSuggestedEvent payload) {
    }

    @Override
    public void onLogout() {
    }

    @Override
    public void onSessionEnded() {
    }

    @Override
    public void onRefreshed() {
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onSessionJoined(SessionJoinedEvent payload) {

    }

    @Override
    public void onArticleSearched(HelpdeskArticlesEvent payload) {
    }

    @Override
    public void onStatusDetail(HelpdeskArticle payload) {
    }

    @Override
    public void onMessageChanged(final ChatMessage message) {
        if (!FragmentUtils.isAttached(chatView)) {
            return;
        }
        UiThread.run(() -> {
            if (chatView.adapter != null) {
                // The changed message is handed whole to the adapter, which decides how its row is
                // updated.
                chatView.adapter.onMessageChanged(message);
            }
        });
    }

    @Override
    public void onMessageHighlighted(final ChatMessage message) {
        if (!FragmentUtils.isAttached(chatView)) {
            return;
        }
        UiThread.run(() -> {
            if (chatView.adapter == null) {
                return;
            }
            // NO_POSITION means the adapter has no row for this message, and in that case nothing
            // is scrolled or refreshed.
            int position = chatView.adapter.getPositionOf(message);
            if (position != RecyclerView.NO_POSITION) {
                RecyclerView.LayoutManager layoutManager = chatView.recyclerView.getLayoutManager();
                View view = layoutManager.findViewByPosition(position);
                // With completelyVisible set to true, a row counts as visible only when it is
                // entirely on screen. A row that isn't laid out (null view) or is cut off at an
                // edge goes down the scroll path.
                if (view == null || !layoutManager.isViewPartiallyVisible(view, true, false)) {
                    // Scroll to the message first, the listener highlights it once scrolled
                    chatView.recyclerView.addOnScrollListener(new ScrollToPositionListener(this, position));
                    // The scroll listener is registered before smoothScrollToPosition starts, so
                    // it is in place for the whole scroll; it gets this object and the target
                    // position.
                    chatView.recyclerView.smoothScrollToPosition(position);
                } else {
                    // The row is already fully on screen, so no scroll is needed and the row is
                    // refreshed at its current position.
                    chatView.adapter.refreshItemAt(position);
                }
            }
        });
    }

    @Override
    public void onAction(BucketUrlUploadGeneratedEvent action) {
    }

    @Override
    public void onCleared() {

    }

}
