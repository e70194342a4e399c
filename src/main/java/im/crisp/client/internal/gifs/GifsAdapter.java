/*
 * Shows GIF search results, one row per file. It loads each URL into a row whose inflated root is
 * an ImageView. A tap relays the GIF as an animation pick through the event bus.
 */
package im.crisp.client.internal.gifs;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import im.crisp.client.R;
import im.crisp.client.internal.bus.EventBus;
import im.crisp.client.internal.content.AnimationContent;
import im.crisp.client.internal.content.FileContent;

import java.util.ArrayList;
import java.util.List;

/**
 * The GIFs found by a search; tapping one sends it.
 */
public final class GifsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so getItemCount works before the first search. setItems stores the given list
     * itself and redraws every row.
     */
    private List<FileContent> items = new ArrayList<>(0);

    public void setItems(List<FileContent> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous holder is enough because the row's root view is the image itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crisp_row_gif, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FileContent gif = items.get(position);
        // The cast requires the root of the row layout to be an ImageView.
        Glide.with(holder.itemView).load(gif.getUrl().toString()).into((ImageView) holder.itemView);
        // The listener is replaced on every bind, so a reused row sends the GIF it currently
        // shows.
        holder.itemView.setOnClickListener(v -> EventBus.getInstance().relayAnimationPicked(new AnimationContent(gif.getUrl())));
    }
}
