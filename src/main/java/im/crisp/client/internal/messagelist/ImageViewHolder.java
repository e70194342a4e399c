package im.crisp.client.internal.messagelist;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import im.crisp.client.R;
import im.crisp.client.internal.bus.EventBus;
import im.crisp.client.internal.content.FileContent;

/**
 * An image file; a tap opens it in the gallery.
 */
final class ImageViewHolder extends MessageHolder {

    private final ImageView image;

    ImageViewHolder(@NonNull View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.crisp_message_image);
    }

    void bind(FileContent content) {
        Glide.with(image).load(content.getUrl().toString()).into(image);
        image.setOnClickListener(v -> EventBus.getInstance().relayGalleryRequested(content));
    }
}
