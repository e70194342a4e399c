/*
 * Shows a GIF message: the constructor looks up the image view once, and bind loads the content's
 * URL into it with Glide.
 */
package im.crisp.client.internal.messagelist;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import im.crisp.client.R;
import im.crisp.client.internal.content.AnimationContent;

/**
 * A GIF animation.
 */
final class AnimationViewHolder extends MessageHolder {

    private final ImageView image;

    AnimationViewHolder(@NonNull View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.crisp_message_image);
    }

    void bind(AnimationContent content) {
        // Glide takes the URL as a string; a holder reused for another message gets the new load
        // into the same view.
        Glide.with(image).load(content.getUrl().toString()).into(image);
    }
}
