/*
 * Shows one MaterialButton per action of a carousel item, labelled with the action's label. A tap
 * opens the action's URL through UrlLauncher, using the button's context.
 */
package im.crisp.client.internal.messagelist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import im.crisp.client.R;
import im.crisp.client.internal.content.CarouselContent.Item;
import im.crisp.client.internal.ui.UrlLauncher;

import java.util.List;

/**
 * The link buttons of a carousel card.
 */
final class ActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once in the constructor and never re-notified, so a different action list needs a new
     * adapter.
     */
    private final List<Item.Action> actions;

    ActionAdapter(List<Item.Action> actions) {
        this.actions = actions;
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crisp_row_carousel_action, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Item.Action action = actions.get(position);
        // The root of the row layout must be a MaterialButton, or this cast throws.
        MaterialButton button = (MaterialButton) holder.itemView;
        button.setText(action.getLabel());
        // Rebinding replaces the listener, so a reused button opens the action of its current
        // position.
        button.setOnClickListener(v -> UrlLauncher.openUrl(v.getContext(), action.getUrl()));
    }
}
