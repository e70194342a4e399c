/*
 * Places each avatar load result in the wrapped image view: the loaded drawable, the error
 * drawable on failure, or the placeholder when the load is cleared.
 */
package im.crisp.client.internal.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives an avatar load into its image view; reset empties the view before the next load.
 */
public final class AvatarTarget extends CustomViewTarget<ImageView, Drawable> {

    public AvatarTarget(ImageView view) {
        super(view);
    }

    public void reset() {
        // Empties the view at once so the previous avatar is not shown while the next one loads.
        view.setImageDrawable(null);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        view.setImageDrawable(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // errorDrawable may be null, which leaves the view empty.
        view.setImageDrawable(errorDrawable);
    }

    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }
}
