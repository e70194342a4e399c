package im.crisp.client.internal.markdown;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.core.MarkwonTheme;

/**
 * Markdown for the texts of action cards: list bullets and block gaps sized like the card's icons.
 */
public final class MarkwonFactory {

    private MarkwonFactory() {
    }

    public static Markwon create(Context context, View card, int iconWidth, int iconHeight) {
        return Markwon.builder(context).usePlugin(new AbstractMarkwonPlugin() {
            @Override
            public void configureTheme(@NonNull MarkwonTheme.Builder builder) {
                builder.bulletWidth(iconWidth / 3).blockMargin(iconHeight);
            }
        }).build();
    }
}
