/*
 * Draws a tile repeated over the bounds that fades from opaque at the top to transparent at the
 * bottom. The constructor rasterizes the tile once into a bitmap shader, and draw paints it into
 * an offscreen layer masked by a vertical gradient.
 */
package im.crisp.client.internal.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Repeats a tile drawable over its bounds, fading it out from top to bottom.
 */
public final class GradientTileDrawable extends Drawable {

    private final Paint tilePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GradientTileDrawable(Context context, Drawable tile, Shader.TileMode mode) {
        // Intrinsic size is -1 for drawables without one, so each side is at least 1 pixel to keep
        // createBitmap valid.
        int width = Math.max(1, tile.getIntrinsicWidth());
        int height = Math.max(1, tile.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        tile.setBounds(0, 0, width, height);
        tile.draw(new Canvas(bitmap));
        tilePaint.setShader(new BitmapShader(bitmap, mode, mode));
        // DST_IN keeps the tile only as far as the gradient is opaque: full at the top, nothing at
        // the bottom.
        fadePaint.setXfermode(new android.graphics.PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    public void draw(Canvas canvas) {
        // The layer isolates the mask, so DST_IN fades only the tile and not what the canvas
        // already holds.
        int save = canvas.saveLayer(0, 0, getBounds().width(), getBounds().height(), null);
        canvas.drawRect(getBounds(), tilePaint);
        // Rebuilt on each draw so the gradient spans the current height.
        fadePaint.setShader(new LinearGradient(0, 0, 0, getBounds().height(), Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        canvas.drawRect(getBounds(), fadePaint);
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        tilePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        tilePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
