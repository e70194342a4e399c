/*
 * Adds a left offset before every item except the first, converting the dp gap to pixels for each
 * item, so gaps appear only between items.
 */
package im.crisp.client.internal.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.internal.util.ResourceResolver;

/**
 * Puts the given gap (dp) between the items of a horizontal list.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacingDp;

    public SpacingItemDecoration(int spacingDp) {
        this.spacingDp = spacingDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 gets no offset. NO_POSITION (-1), which a view being removed can report, also
        // gets none.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = ResourceResolver.dpToPx(view.getContext(), spacingDp);
        }
    }
}
