package im.crisp.client.internal.messagelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.textview.MaterialTextView;

import im.crisp.client.R;
import im.crisp.client.internal.content.CarouselContent.Item;
import im.crisp.client.internal.util.ImageUrls;
import im.crisp.client.internal.util.ResourceResolver;

import java.util.List;

/**
 * Adapter over the carousel items. The list is kept as passed, not copied.
 */
final class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.CarouselItemHolder> {

    /** Targets to be used as data sources. */
    @NonNull
    private final List<Item> items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CarouselItemHolder holder, final int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public CarouselItemHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.crisp_row_message_content_carousel, parent, false);
        return new CarouselAdapter.CarouselItemHolder(view);
    }

    /** Basic view holders for carousel item targets. */
    static final protected class CarouselItemHolder extends RecyclerView.ViewHolder {

        /** Minimum height reserved per target action (px). */
        private static int imageHeight;

        /** Carousel card. */
        private final CardView card;
        /** Carousel card image we want to render. */
        private final AppCompatImageView image;
        /** Carousel target title. */
        private final MaterialTextView title;
        /** Carousel target description. */
        private final MaterialTextView description;
        /** Carousel target actions. */
        private final RecyclerView actions;

        /** Bind data to the view holder. */
        private void bind(@NonNull Item target) {
            // Handle carousel card image.
            final String imageUrl = target.getImage();
            if (imageUrl != null) {
                image.setVisibility(View.VISIBLE);
                final RequestManager manager = Glide.with(image);
                // Cancel any previous request.
                manager.clear(image);
                manager
                    .load(ImageUrls.getImageUrl(imageUrl))
                    .centerCrop()
                    .into(image);
            } else {
                // Without an image the view collapses, and the card takes only text height.
                image.setVisibility(View.GONE);
            }

            // Handle carousel card title, description
            title.setText(target.getTitle());
            description.setText(target.getDescription());

            // Populate the target actions
            final List<Item.Action> actionsList = target.getActions();
            // 36dp per action, e.g. 3 actions at density 2: 72 * 3 = 216 px of minimum height.
            final int minHeight = CarouselItemHolder.imageHeight * actionsList.size();
            actions.setMinimumHeight(minHeight);
            // Re-measure the carousel card at the end of the UI pipeline.
            card.postDelayed(card::requestLayout, 0);
            // A new action adapter on every bind, so recycled cards never show old actions.
            final ActionAdapter adapter = new ActionAdapter(actionsList);
            actions.setAdapter(adapter);
        }

        /** Initialize the view holder. */
        private CarouselItemHolder(@NonNull View itemView) {
            super(itemView);
            // Computed once per process from the first holder's context and shared by all holders.
            if (CarouselItemHolder.imageHeight == 0) {
                final Context c = itemView.getContext();
                CarouselItemHolder.imageHeight = ResourceResolver.dpToPx(c, 36);
            }
            card = itemView.findViewById(R.id.crisp_target_card);
            image = itemView.findViewById(R.id.crisp_target_image);
            title = itemView.findViewById(R.id.crisp_target_title);
            description = itemView.findViewById(R.id.crisp_target_description);
            actions = itemView.findViewById(R.id.crisp_target_actions);
        }

    }

    /** Initialize the adapter. */
    CarouselAdapter(@NonNull List<Item> items) {
        this.items = items;
    }

}
