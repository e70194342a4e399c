/*
 * Runs a GIF search panel: text typed into the search field is debounced on a Timer and sent as
 * EventBus.getInstance().searchAnimations(query), and results come back through the listener's
 * onAnimationsListed, which fills the GifsAdapter on the UI thread and switches between the grid
 * and the no-results view. The listener is registered only from onStart to onStop, the adapter
 * lives from onAttach to onDetach, and the timer lives until onDestroy. Picking an animation
 * clears the field, and that edit itself schedules a new search with an empty query.
 */
package im.crisp.client.internal.compose;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import im.crisp.client.R;
import im.crisp.client.internal.bus.EventBus;
import im.crisp.client.internal.chat.channel.ChatAction;
import im.crisp.client.internal.content.AnimationContent;
import im.crisp.client.internal.content.FileContent;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.contact.ChatRecord;
import im.crisp.client.internal.gifs.GifsAdapter;
import im.crisp.client.internal.inbound.AnimationsListedEvent;
import im.crisp.client.internal.inbound.ArticleSuggestedEvent;
import im.crisp.client.internal.inbound.BucketUrlUploadGeneratedEvent;
import im.crisp.client.internal.inbound.HelpdeskArticlesEvent.HelpdeskArticle;
import im.crisp.client.internal.inbound.HelpdeskArticlesEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.theme.FragmentUtils;
import im.crisp.client.internal.theme.ThemeHelper;
import im.crisp.client.internal.theme.UiThread;
import im.crisp.client.internal.theme.ViewTints;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class GifSearchFragment extends Fragment {

    /**
     * Debounce window: each new trigger within it cancels the pending task, so a burst of
     * keystrokes sends one request.
     */
    private static final int SEARCH_DELAY_MS = 100;

    private static final String DEFAULT_QUERY = "";

    /**
     * Last text seen by afterTextChanged; it starts empty, so the search onStart schedules before
     * any typing sends an empty query.
     */
    private String query = DEFAULT_QUERY;

    private TextInputLayout searchLayout;
    private TextInputEditText searchEditText;
    private TextView noResultsView;
    private RecyclerView gifsRecycler;

    /**
     * Set once a result list reaches a live adapter; onStart checks it to skip the automatic
     * search when results are already shown, and it is never reset.
     */
    private boolean loaded;

    /**
     * Created in onAttach and nulled in onDetach; result handling checks for null so lists that
     * arrive after detach are dropped.
     */
    private GifsAdapter adapter;

    /**
     * One background thread serves every search, so searchAnimations runs off the UI thread; once
     * onDestroy cancels it, a further schedule call would throw IllegalStateException.
     */
    private final Timer timer = new Timer();
    private TimerTask searchTask;

    /**
     * Only onAnimationsListed and onAnimationPicked have bodies; the other callbacks are empty.
     */
    private final EventBus.Listener listener = new EventBus.Listener() {
        @Override
        public void onContactTypeChosen(final ChatRecord record) {
        }

        @Override
        public void onConnected() {
        }

        @Override
        public void onSessionEnded() {
        }

        @Override
        public void onRefreshed() {
        }

        @Override
        public void onIdle() {
        }

        @Override
        public void onLogout() {
        }

        @Override
        public void onInitialized() {
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onMessageDelivered(final ChatMessage message) {
        }

        @Override
        public void onMessageSent(final ChatMessage message) {
        }

        @Override
        public void onMessageRemoved(final ChatMessage message) {
        }

        @Override
        public void onMessageFailed(final ChatMessage message) {
        }

        @Override
        public void onMessageHighlighted(final ChatMessage message) {
        }

        @Override
        public void onError(final Throwable error) {
        }

        @Override
        public void onMessagesAcknowledged(final List<Long> list) {
        }

        @Override
        public void onMessageAdded(final ChatMessage message) {
        }

        @Override
        public void onAnimationsListed(final AnimationsListedEvent event) {
            final List<FileContent> animations = event.getResults();
            // The attach check happens before posting, and the adapter null check happens again
            // inside the runnable, because onDetach can run between posting and running.
            if (FragmentUtils.isAttached(GifSearchFragment.this)) {
                UiThread.run(() -> {
                    if (adapter != null) {
                        loaded = true;
                        adapter.setItems(animations);
                        // For example, 0 results show the no-results text and hide the grid, and
                        // 12 results do the reverse.
                        final int animationCount = animations.size();
                        noResultsView.setVisibility(animationCount > 0 ? View.GONE : View.VISIBLE);
                        gifsRecycler.setVisibility(animationCount > 0 ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }

        @Override
        public void onMediaToggle(final boolean fromButton) {
        }

        @Override
        public void onAnimationPicked(final AnimationContent content) {
            // Setting empty text fires afterTextChanged, which stores an empty query, schedules a
            // search and swaps the start icon back to search when the old text was non-empty.
            UiThread.run(GifSearchFragment.this::clearSearch);
        }

        @Override
        public void onStatusDetail(final HelpdeskArticle detail) {
        }

        @Override
        public void onArticleSearched(final HelpdeskArticlesEvent event) {
        }

        @Override
        public void onMessageChanged(final ChatMessage message) {
        }

        @Override
        public void onSessionJoined(final SessionJoinedEvent event) {
        }

        @Override
        public void onSettings(final SettingsEvent event) {
        }

        @Override
        public void onSmileyPicked(final Smiley smiley) {
        }

        @Override
        public void onArticleSuggested(final ArticleSuggestedEvent notice) {
        }

        @Override
        public void onItems(final List<ChatAction> actions) {
        }

        @Override
        public void onAction(final BucketUrlUploadGeneratedEvent action) {
        }

        @Override
        public void onAttribute(final String name, final String value) {
        }

        @Override
        public void onGalleryRequested(final FileContent content) {
        }

        @Override
        public void onFeedbackToggle(final boolean fromButton) {
        }

        @Override
        public void onConnecting() {
        }

        @Override
        public void onCleared() {
        }
    };

    private void clearSearch() {
        searchEditText.setText("");
    }

    /**
     * A cancelled TimerTask cannot be scheduled again, so a new one is made each time. The task
     * reads the query field when it runs, not when it is scheduled, so it sends the latest text.
     */
    private void scheduleSearch() {
        if (searchTask != null) {
            searchTask.cancel();
            searchTask = null;
        }
        searchTask = new TimerTask() {
            @Override
            public void run() {
                EventBus.getInstance().searchAnimations(query);
            }
        };
        timer.schedule(searchTask, SEARCH_DELAY_MS);
    }

    /**
     * Must run after onCreateView has bound the views, because it tints and fills them directly.
     */
    private void applyTheme() {
        final Context context = requireContext();

        ThemeHelper.ThemeColor themeColor = ThemeHelper.ThemeColor.getThemeColor();
        @ColorInt final int colorRegular = themeColor.getRegular(context);
        @ColorInt final int highlightColor = themeColor.getShade100(context);

        ViewTints.applyTint(searchLayout, colorRegular);
        ViewTints.applyTint(searchEditText, colorRegular);
        searchEditText.setHighlightColor(highlightColor);
        searchEditText.setHintTextColor(getResources().getColor(R.color.crisp_textfield_placeholder));
        searchEditText.setHint(ThemeHelper.ChatTexts.getGifSearchText(context));

        noResultsView.setText(ThemeHelper.ChatTexts.getGifNoResultsText(context));
    }

    private void setupListeners() {
        // The start icon doubles as a clear button; with empty text, clicking it sets empty text
        // again.
        searchLayout.setStartIconOnClickListener((view) -> {
            clearSearch();
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The old length is taken before query is overwritten so updateStartIcon can
                // compare the two lengths.
                final int oldCount = query.length();
                query = editable.toString();
                final int count = query.length();
                scheduleSearch();
                updateStartIcon(oldCount, count);
            }
        });
        // Returning true consumes the IME search action, so the default editor action does not
        // also run.
        searchEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                scheduleSearch();
                return true;
            }
            return false;
        });
        searchEditText.setOnKeyListener((view, keyCode, event) -> {
            // Only ACTION_DOWN counts, so one Enter press schedules a single search instead of one
            // on press and one on release.
            if (event != null && keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                scheduleSearch();
                return true;
            }
            return false;
        });
    }

    /**
     * The drawable is reloaded only when the length changes. For example, "" to "c" (0 to 1) shows
     * the clear icon, "c" to "" shows the search icon, and "cat" to "car" keeps the current icon.
     * A change such as 3 to 4 reloads the same clear icon.
     */
    private void updateStartIcon(int oldQuerryLen, int newQuerryLen) {
        // Update start icon
        if (oldQuerryLen != newQuerryLen) {
            @DrawableRes final int iconId = newQuerryLen > 0 ? R.drawable.crisp_textfield_starticon_clear :
                    R.drawable.crisp_textfield_starticon_search_gif;
            Drawable icon = ResourcesCompat.getDrawable(getResources(), iconId, null);
            searchLayout.setStartIconDrawable(icon);
        }
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        // The adapter is created here so it exists before onCreateView attaches it to the
        // recycler.
        adapter = new GifsAdapter();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.crisp_fragment_gifs, container, false);

        searchLayout = view.findViewById(R.id.crisp_gifs_search_layout);
        searchEditText = view.findViewById(R.id.crisp_gifs_search_edittext);
        noResultsView = view.findViewById(R.id.crisp_gifs_noresults);

        gifsRecycler = view.findViewById(R.id.crisp_gifs_recycler);
        // The cast relies on the inflated recycler already having a FlexboxLayoutManager; the
        // justify setting centres each row of GIFs.
        FlexboxLayoutManager layoutManager = (FlexboxLayoutManager) gifsRecycler.getLayoutManager();
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        gifsRecycler.setAdapter(adapter);

        applyTheme();
        setupListeners();

        return view;
    }

    @Override
    public void onDetach() {
        // Unhooks the adapter from any recycler still held and drops the reference, which the
        // result callback treats as "no longer showing".
        super.onDetach();
        if (gifsRecycler != null) {
            gifsRecycler.setAdapter(null);
        }
        adapter = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means results that arrive while stopped are
        // not delivered.
        EventBus.getInstance().addListener(listener);
        if (!loaded) {
            scheduleSearch();
        }
    }

    @Override
    public void onStop() {
        EventBus.getInstance().removeListener(listener);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Discards any pending search; the Timer cannot be restarted, so this instance schedules
        // nothing afterwards.
        timer.cancel();
        super.onDestroy();
    }
}
