/*
 * Shows one channel button per ChatAction in the list, binding each row through
 * ChannelButtonHolder.
 */
package im.crisp.client.internal.ui.header;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.chat.channel.ChatAction;

import java.util.List;

/**
 * One button per channel.
 */
public final class ChannelsAdapter extends RecyclerView.Adapter<ChannelButtonHolder> {

    private final List<ChatAction> channels;

    public ChannelsAdapter(List<ChatAction> channels) {
        // Keeps the caller's list itself; later changes to it show only after the adapter is
        // notified.
        this.channels = channels;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size on every call.
        return channels.size();
    }

    @NonNull
    @Override
    public ChannelButtonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ChannelButtonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.crisp_row_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelButtonHolder holder, int position) {
        holder.bind(channels.get(position));
    }
}
