/*
 * Runs the helpdesk page: each edit of the search field sends the whole query to the bus, and
 * showArticles fills the list and the empty-result status. A clicked article goes to the bus.
 * showStatusDetail shows an article's description in place of the search, and refresh goes back.
 * Both look for the HeaderFragment among sibling fragments and, when one is there, switch it to
 * reader mode or to its helpdesk tab.
 */
package im.crisp.client.internal.compose;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.bus.EventBus;
import im.crisp.client.internal.inbound.HelpdeskArticlesEvent;
import im.crisp.client.internal.theme.ThemeHelper;
import im.crisp.client.internal.ui.helpdesk.ArticleHolder;
import im.crisp.client.internal.ui.helpdesk.ArticlesAdapter;

import java.util.List;

/**
 * The helpdesk page: a search whose typed queries go through the bus and whose found articles
 * are listed, or an article opened in the header's reader mode.
 */
public final class HelpdeskFragment extends Fragment implements ArticleHolder.ArticleClickListener {

    private View searchView;
    private TextView statusText;
    private View articleView;
    private TextView articleText;
    /**
     * Created with the fragment and reused when the view is recreated; it reports clicks back
     * through onArticleClick.
     */
    private final ArticlesAdapter adapter = new ArticlesAdapter(this);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_fragment_helpdesk, container, false);
        searchView = view.findViewById(R.id.crisp_helpdesk_search);
        statusText = view.findViewById(R.id.crisp_helpdesk_search_status);
        // Shown until the first results arrive; showArticles then replaces it with the
        // empty-search text.
        statusText.setText(ThemeHelper.ChatTexts.getHelpdeskSearchUnpopulated(requireContext()));
        articleView = view.findViewById(R.id.crisp_helpdesk_article);
        articleText = view.findViewById(R.id.crisp_helpdesk_article_text);
        ((RecyclerView) view.findViewById(R.id.crisp_helpdesk_articles)).setAdapter(adapter);
        EditText searchInput = view.findViewById(R.id.crisp_helpdesk_search_edittext);
        searchInput.setHint(ThemeHelper.ChatTexts.getHelpdeskSearchFormField(requireContext()));
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every change, deletions included, so clearing the field sends an
                // empty query.
                EventBus.getInstance().searchArticles(s.toString());
            }
        });
        return view;
    }

    /**
     * Closes the open article and brings the header back to its helpdesk tab.
     */
    void refresh() {
        // Hides the article and shows the search again, the reverse of showStatusDetail.
        articleView.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        HeaderFragment header = getHeader();
        if (header != null) {
            header.showTab(HeaderFragment.HeaderTab.HELPDESK);
        }
    }

    void showArticles(@NonNull List<HelpdeskArticlesEvent.HelpdeskArticle> articles) {
        adapter.setItems(articles);
        // The text is always the empty-search message, but it is only visible when no article came
        // back, so a list of results hides the status line.
        statusText.setText(ThemeHelper.ChatTexts.getHelpdeskSearchEmpty(requireContext()));
        statusText.setVisibility(articles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void showStatusDetail(@NonNull HelpdeskArticlesEvent.HelpdeskArticle article) {
        articleText.setText(article.getDescription());
        // The search and article views swap, so only one of them is visible at a time.
        searchView.setVisibility(View.GONE);
        articleView.setVisibility(View.VISIBLE);
        HeaderFragment header = getHeader();
        if (header != null) {
            header.openWebview(article.getTitle());
        }
    }

    @Override
    public void onArticleClick(@NonNull HelpdeskArticlesEvent.HelpdeskArticle article) {
        // The click is relayed through the bus rather than shown here.
        EventBus.getInstance().relayStatusDetail(article);
    }

    @Nullable
    private HeaderFragment getHeader() {
        // Only the parent manager's fragments are searched, so the header must be a sibling of
        // this fragment; the first match is taken.
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment instanceof HeaderFragment) {
                return (HeaderFragment) fragment;
            }
        }
        // No header found; callers then skip the header update.
        return null;
    }
}
