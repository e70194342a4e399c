/*
 * Reserves a square slot the size of the button's icon and starts an image load into it. When the
 * image arrives it is drawn in that slot, cropped to a circle when asked, and the button is
 * redrawn. Until then, and again after the load is cleared, nothing is drawn. The intrinsic size
 * reports the current bounds, so the button lays out the same slot before and after loading.
 */
package im.crisp.client.internal.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.button.MaterialButton;

/**
 * A button icon loaded from a URL: empty at the button's icon size until the image arrives, then
 * the image (cropped to a circle when round).
 */
public final class RemoteIconDrawable extends Drawable {

    private Drawable image;

    public RemoteIconDrawable(String url, MaterialButton button, boolean round) {
        int size = button.getIconSize();
        // Bounds are set before the load starts, so the target's size and the layout size agree
        // from the start.
        setBounds(0, 0, size, size);
        RequestBuilder<Drawable> request = Glide.with(button).load(url);
        (round ? request.circleCrop() : request).into(new CustomTarget<Drawable>(size, size) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Gives the image the current bounds, then redraws this drawable and the button
                // that hosts it.
                image = resource;
                image.setBounds(getBounds());
                invalidateSelf();
                button.invalidate();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Drops the image once the load is cleared, because the image loader may reuse
                // that resource. draw then paints nothing.
                image = null;
            }
        });
    }

    @Override
    public int getIntrinsicWidth() {
        return getBounds().width();
    }

    @Override
    public int getIntrinsicHeight() {
        return getBounds().height();
    }

    @Override
    protected void onBoundsChange(android.graphics.Rect bounds) {
        // Keeps a loaded image in step with later resizes. Before loading, the new bounds are
        // applied when the image arrives.
        if (image != null) {
            image.setBounds(bounds);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (image != null) {
            image.draw(canvas);
        }
    }

    /**
     * Alpha and colour filter are ignored. Opacity is reported as translucent because the icon may
     * be empty or have transparent parts.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
