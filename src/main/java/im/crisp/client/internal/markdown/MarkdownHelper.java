/*
 * Builds a Markwon instance themed for one message bubble. The code background is derived from the
 * bubble's own colour, and the link and code text colours are passed in by the caller.
 */
package im.crisp.client.internal.markdown;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.core.MarkwonTheme;

/**
 * Markdown for message bubbles: links in the bubble's text colour, code on a shade of the bubble.
 */
public final class MarkdownHelper {

    /**
     * Holds only a static factory, so it is never instantiated.
     */
    private MarkdownHelper() {
    }

    public static Markwon create(Context context, CardView bubble, int textColor, int linkColor) {
        // Masks the alpha with 0x33 and keeps the RGB. An opaque 0xFF336699 becomes 0x33336699,
        // about 20% opacity. A bubble colour that is already translucent gets an even lower alpha.
        int codeBackground = bubble.getCardBackgroundColor().getDefaultColor() & 0x33FFFFFF;
        return Markwon.builder(context).usePlugin(new AbstractMarkwonPlugin() {
            @Override
            public void configureTheme(@NonNull MarkwonTheme.Builder builder) {
                builder.linkColor(linkColor).codeTextColor(textColor).codeBackgroundColor(codeBackground);
            }
        }).build();
    }
}
