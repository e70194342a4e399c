/*
 * Binds one helpdesk article row: the title and description come from the article, and a tap
 * reports the article to a click listener. The listener is held only through a weak reference, so
 * the holder does not keep it alive, and a tap after it is collected does nothing. The icon is
 * only tinted with the theme color, once at construction.
 */
package im.crisp.client.internal.ui.helpdesk;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import im.crisp.client.R;
import im.crisp.client.internal.inbound.HelpdeskArticlesEvent;
import im.crisp.client.internal.theme.ColorUtils;
import im.crisp.client.internal.theme.ThemeHelper.ThemeColor;

import java.lang.ref.WeakReference;

public final class ArticleHolder extends RecyclerView.ViewHolder {

    public interface ArticleClickListener {

        /** Invoked when an article is clicked (tapped). */
        void onArticleClick(@NonNull HelpdeskArticlesEvent.HelpdeskArticle helpdeskArticle);

    }

    /** Helpdesk article icon. */
    private final ImageView icon;
    /** Helpdesk article title. */
    private final MaterialTextView title;
    /** Helpdesk article description. */
    private final MaterialTextView description;
    /** Click listener for helpdesk search response articles. */
    private final WeakReference<ArticleClickListener> listenerRef;

    /** Bind data to the view holder. */
    void bind(final @NonNull HelpdeskArticlesEvent.HelpdeskArticle helpdeskArticle) {
        title.setText(helpdeskArticle.getTitle());
        description.setText(helpdeskArticle.getDescription());
        // The listener is looked up at tap time; rebinding replaces the handler with one for the
        // new article.
        itemView.setOnClickListener(view -> {
            final ArticleClickListener listener = listenerRef.get();
            if (listener != null) listener.onArticleClick(helpdeskArticle);
        });
    }

    /** Initialize the view holder. */
    ArticleHolder(@NonNull View itemView, @NonNull ArticleClickListener listener) {
        super(itemView);
        icon = itemView.findViewById(R.id.crisp_helpdesk_article_icon);
        title = itemView.findViewById(R.id.crisp_helpdesk_article_title);
        description = itemView.findViewById(R.id.crisp_helpdesk_article_description);
        // The caller must keep its own strong reference to the listener, or taps stop being
        // delivered.
        listenerRef = new WeakReference<>(listener);
        final Context context = itemView.getContext();
        // Theming runs only here, so the tint keeps the theme color from the moment of creation.
        applyTheme(context);
    }

    /** Applies colors to the views. */
    private void applyTheme(@NonNull final Context context) {
        final ThemeColor themeColor = ThemeColor.getThemeColor();
        final int colorRegular = themeColor.getRegular(context);
        icon.setImageTintList(ColorUtils.stateList(colorRegular));
    }

}
