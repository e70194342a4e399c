/*
 * Lists helpdesk search results, one row per article; setItems swaps in a new result list, and
 * every holder is given the same click listener.
 */
package im.crisp.client.internal.ui.helpdesk;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.inbound.HelpdeskArticlesEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The helpdesk articles a search found, one row each.
 */
public final class ArticlesAdapter extends RecyclerView.Adapter<ArticleHolder> {

    private final ArticleHolder.ArticleClickListener listener;
    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private List<HelpdeskArticlesEvent.HelpdeskArticle> articles = new ArrayList<>(0);

    public ArticlesAdapter(ArticleHolder.ArticleClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<HelpdeskArticlesEvent.HelpdeskArticle> articles) {
        // Replaces the reference rather than copying; the list passed must not be null, since
        // getItemCount reads its size.
        this.articles = articles;
        // Redraws every row, as a new result list has no relation to the previous one's positions.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @NonNull
    @Override
    public ArticleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crisp_row_helpdesk_article, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleHolder holder, int position) {
        holder.bind(articles.get(position));
    }
}
