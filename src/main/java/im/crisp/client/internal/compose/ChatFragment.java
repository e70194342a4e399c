/*
 * Shows the chat: onCreateView builds the message list from ChatCache and adds the compose child
 * once. refresh and updateEmptyState rebuild the list and keep it scrolled to the end, while
 * prefillMessage and isInitialState work on the compose input and the cached messages. The
 * listener is added to the bus in onStart and removed in onStop, so it gets events only while the
 * fragment is started.
 */
package im.crisp.client.internal.compose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.bus.EventBus;
import im.crisp.client.internal.cache.ChatCache;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.messagelist.MessageListAdapter;

/**
 * The chat page: the message list above the compose bar. Bus events reach the list through a
 * ChatViewListener while the fragment is started.
 */
public final class ChatFragment extends Fragment {

    MessageListAdapter adapter;
    RecyclerView recyclerView;
    private final ChatViewListener listener = new ChatViewListener(this);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_fragment_chat, container, false);
        recyclerView = view.findViewById(R.id.crisp_chat_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        // Lays rows out from the bottom, so a short list sits against the compose bar.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        refresh();
        // On recreation the child fragment manager restores ComposeFragment itself, so adding it
        // again would give two.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.crisp_fragment_compose_placeholder, new ComposeFragment())
                    .commit();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getInstance().addListener(listener);
    }

    @Override
    public void onStop() {
        EventBus.getInstance().removeListener(listener);
        super.onStop();
    }

    /**
     * Rebuilds the list from the cache.
     */
    void refresh() {
        // Every call makes a new adapter from the cache's messages by date and its settings,
        // replacing the previous one.
        ChatCache cache = ChatCache.getInstance(requireContext());
        adapter = new MessageListAdapter(cache.getMessagesByDate(), cache.getSettings());
        recyclerView.setAdapter(adapter);
        updateEmptyState();
    }

    /**
     * Keeps the newest message in view.
     */
    void updateEmptyState() {
        int count = adapter.getItemCount();
        // An empty list is hidden but keeps its space, because it is INVISIBLE rather than GONE.
        recyclerView.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        if (count > 0) {
            // Positions are zero-based, so with 5 items this scrolls to position 4, the last one.
            recyclerView.scrollToPosition(count - 1);
        }
    }

    void prefillMessage(String text) {
        // The input belongs to the compose child's layout, so this needs the view to exist;
        // requireView throws otherwise.
        EditText input = requireView().findViewById(R.id.crisp_compose_input_edittext);
        input.setText(text);
        // Puts the cursor after the prefilled text.
        input.setSelection(input.length());
    }

    /**
     * True until the user has sent a message.
     */
    boolean isInitialState() {
        // Any user message makes the result false; an empty cache gives true.
        for (ChatMessage message : ChatCache.getInstance(requireContext()).getMessages()) {
            if (message.isFromUser()) {
                return false;
            }
        }
        return true;
    }
}
