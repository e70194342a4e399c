/*
 * Shows a carousel message as a nested list: the constructor looks up the inner RecyclerView once,
 * and bind fills it from the content's targets.
 */
package im.crisp.client.internal.messagelist;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.content.CarouselContent;

/**
 * Carousel cards side by side.
 */
final class CarouselViewHolder extends MessageHolder {

    private final RecyclerView cards;

    CarouselViewHolder(@NonNull View itemView) {
        super(itemView);
        cards = itemView.findViewById(R.id.crisp_message_carousel_list);
    }

    void bind(CarouselContent content) {
        // A new adapter for each bind replaces the cards of the message this holder showed before.
        cards.setAdapter(new CarouselAdapter(content.getTargets()));
    }
}
