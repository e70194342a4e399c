package im.crisp.client.internal.compose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import im.crisp.client.R;
import im.crisp.client.internal.inbound.ChatStatusEvent;
import im.crisp.client.internal.theme.ThemeHelper;

/**
 * The helpdesk page: an article opened in the header's reader mode, or the hint to search when
 * none is open.
 */
public final class HelpdeskFragment extends Fragment {

    private TextView articleText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_fragment_helpdesk, container, false);
        articleText = view.findViewById(R.id.crisp_helpdesk_article_text);
        articleText.setText(ThemeHelper.ChatTexts.getHelpdeskSearchUnpopulated(requireContext()));
        return view;
    }

    /**
     * Closes the open article and brings the header back to its helpdesk tab.
     */
    void refresh() {
        articleText.setText(ThemeHelper.ChatTexts.getHelpdeskSearchUnpopulated(requireContext()));
        HeaderFragment header = getHeader();
        if (header != null) {
            header.showTab(HeaderFragment.HeaderTab.HELPDESK);
        }
    }

    void showStatusDetail(@NonNull ChatStatusEvent.ChatStatusDetail article) {
        articleText.setText(article.getDescription());
        HeaderFragment header = getHeader();
        if (header != null) {
            header.openWebview(article.getTitle());
        }
    }

    @Nullable
    private HeaderFragment getHeader() {
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment instanceof HeaderFragment) {
                return (HeaderFragment) fragment;
            }
        }
        return null;
    }
}
