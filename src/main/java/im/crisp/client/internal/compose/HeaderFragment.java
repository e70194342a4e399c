/*
 * Builds and updates the chat window header: a segmented toggle between the chat and helpdesk
 * tabs, a close button, a channels button, and a webview mode with a back button and a title. All
 * data is read from ChatCache. applyStyle themes the header from the cached settings, and
 * refreshContent chooses which sub-layout is visible for the checked tab and for whether an
 * operator is cached. While started, an EventBus listener re-runs these on the UI thread when
 * messages are added, sessions join, settings arrive or articles are searched. Package-private
 * methods let other code switch tabs, enter or leave webview mode, or set the title. Tab clicks
 * are forwarded to a parent ChatContainerFragment when there is one.
 */
package im.crisp.client.internal.compose;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import im.crisp.client.R;
import im.crisp.client.internal.bus.EventBus;
import im.crisp.client.internal.cache.ChatCache;
import im.crisp.client.internal.chat.channel.ChatAction;
import im.crisp.client.internal.content.AnimationContent;
import im.crisp.client.internal.content.FileContent;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.data.contact.ChatRecord;
import im.crisp.client.internal.decoration.SpacingItemDecoration;
import im.crisp.client.internal.image.AvatarTarget;
import im.crisp.client.internal.inbound.AnimationsListedEvent;
import im.crisp.client.internal.inbound.ArticleSuggestedEvent;
import im.crisp.client.internal.inbound.BucketUrlUploadGeneratedEvent;
import im.crisp.client.internal.inbound.HelpdeskArticlesEvent.HelpdeskArticle;
import im.crisp.client.internal.inbound.HelpdeskArticlesEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.operators.OperatorsAdapter;
import im.crisp.client.internal.theme.ColorUtils;
import im.crisp.client.internal.theme.FragmentUtils;
import im.crisp.client.internal.theme.GradientTileDrawable;
import im.crisp.client.internal.theme.ThemeHelper;
import im.crisp.client.internal.theme.UiThread;
import im.crisp.client.internal.ui.views.CrispSegmentedButton;
import im.crisp.client.internal.util.ImageUrls;
import im.crisp.client.internal.util.ResourceResolver;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment class managing the UI of the chat header
 */
public final class HeaderFragment extends Fragment {

    /**
     * Each value maps to one toggle button in selectTab.
     */
    public enum HeaderTab {
        CHAT,
        HELPDESK
    }

    /**
     * Shared by all instances and filled once in onCreateView from fixed dp values; 0 means not
     * computed yet.
     */
    private static int avatarSize = 0;
    private static int strokeWidth = 0;

    private FrameLayout backgroundLayout;
    private CrispSegmentedButton toggleButton;
    private MaterialButton chatButton;
    private MaterialButton helpdeskButton;
    private MaterialButton closeButton;
    private LinearLayout openedLayout;
    private RecyclerView openedRecycler;
    private TextView openedText;
    private View openedAvailability;
    private TextView openedStatus;
    private LinearLayout ongoingLayout;
    private ShapeableImageView operatorAvatar;
    /**
     * Glide target wrapping operatorAvatar; it is cleared and reset before every new avatar load
     * so a previous request cannot overwrite the new image.
     */
    private AvatarTarget avatarTarget;
    private View ongoingAvailability;
    private TextView operatorNickname;
    private MaterialButton channelsButton;
    private TextView helpdeskText;
    private ViewGroup webviewContainer;
    private MaterialButton webviewBack;
    private TextView webviewTitle;

    /**
     * Only four callbacks act: onMessageAdded and onSessionJoined refresh the content, onSettings
     * restyles, and onArticleSearched updates the helpdesk label.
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
        public void onMessageFailed(final ChatMessage chatMessage) {
        }

        @Override
        public void onMessageHighlighted(final ChatMessage chatMessage) {
        }

        @Override
        public void onError(final Throwable error) {
        }

        @Override
        public void onMessagesAcknowledged(final List<Long> list) {
        }

        @Override
        public void onMessageAdded(final ChatMessage chatMessage) {
            if (FragmentUtils.isAttached(HeaderFragment.this)) {
                // The context is taken on the calling thread while the fragment is known to be
                // attached, then handed to the UI-thread runnable.
                final Context context = requireContext();
                UiThread.run(() -> refreshContent(context));
            }
        }

        @Override
        public void onAnimationsListed(final AnimationsListedEvent event) {
        }

        @Override
        public void onMediaToggle(final boolean fromButton) {
        }

        @Override
        public void onAnimationPicked(final AnimationContent content) {
        }

        @Override
        public void onStatusDetail(final HelpdeskArticle detail) {
        }

        @Override
        public void onArticleSearched(final HelpdeskArticlesEvent event) {
            if (FragmentUtils.isAttached(HeaderFragment.this)) {
                final Context context = requireContext();
                // A non-empty result list selects the results label, and an empty one selects the
                // curated label.
                UiThread.run(() -> setStatusText(context, !event.getResults().isEmpty()));
            }
        }

        @Override
        public void onMessageChanged(final ChatMessage chatMessage) {
        }

        @Override
        public void onSessionJoined(final SessionJoinedEvent event) {
            if (FragmentUtils.isAttached(HeaderFragment.this)) {
                final Context context = requireContext();
                UiThread.run(() -> refreshContent(context));
            }
        }

        @Override
        public void onSettings(final SettingsEvent event) {
            if (FragmentUtils.isAttached(HeaderFragment.this)) {
                final Context context = requireContext();
                UiThread.run(() -> applyStyle(context));
            }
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
        public void onGalleryRequested(final FileContent event) {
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

    /**
     * Also installs the toggle listener. Close finishes the hosting activity when there is one,
     * and the webview back button asks the EventBus to close the webview rather than changing the
     * header itself.
     */
    private void bindBackClick() {
        bindToggleListener();
        closeButton.setOnClickListener(view -> {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
        webviewBack.setOnClickListener(view -> EventBus.getInstance().closeWebview());
    }

    private void bindToggleListener() {
        // Clicks act only when the parent is a ChatContainerFragment; otherwise the toggle changes
        // visually and nothing else happens.
        toggleButton.setOnButtonCheckedListener(checkedId -> {
            final Fragment parent = getParentFragment();
            if (parent instanceof ChatContainerFragment) {
                if (checkedId == R.id.crisp_header_chat_button) {
                    ((ChatContainerFragment) parent).showChat(false);
                }
                else if (checkedId == R.id.crisp_header_helpdesk_button) {
                    ((ChatContainerFragment) parent).showHelpdesk(false);
                }
            }
        });
    }

    private void bindChannels(final List<ChatAction> contacts) {
        // The listener captures the list passed in, so each call to applyStyle rebinds it with the
        // current channels.
        channelsButton.setOnClickListener(v -> {
            EventBus.getInstance().openChannels(contacts);
        });
    }

    /**
     * Leaves webview mode by hiding its container and showing the toggle again before selecting
     * the tab.
     */
    void showTab(HeaderTab tab) {
        toggleButton.setVisibility(View.VISIBLE);
        webviewContainer.setVisibility(View.GONE);
        selectTab(tab);
    }

    /**
     * Hides all three header contents. A null title keeps whatever title was shown last, which
     * reopenWebview relies on.
     */
    private void showWebview(@Nullable final String title) {
        openedLayout.setVisibility(View.GONE);
        ongoingLayout.setVisibility(View.GONE);
        helpdeskText.setVisibility(View.GONE);

        if (title != null) {
            webviewTitle.setText(title);
        }
        webviewContainer.setVisibility(View.VISIBLE);
        toggleButton.setVisibility(View.GONE);
    }

    void selectTab(HeaderTab tab) {
        // Calls requireContext, which throws when detached, so nothing happens while detached.
        if (FragmentUtils.isAttached(this)) {
            // The checked listener is removed during the programmatic select, so a callback raised
            // by it cannot reach the parent's showChat or showHelpdesk; it is reinstalled right
            // after.
            clearToggleListener();
            switch (tab) {
                case CHAT: {
                    toggleButton.select(R.id.crisp_header_chat_button);
                    break;
                }
                case HELPDESK: {
                    toggleButton.select(R.id.crisp_header_helpdesk_button);
                    break;
                }
            }
            bindToggleListener();
            refreshContent(requireContext());
        }
    }

    /**
     * showMetrics comes from the activityMetrics option. Without it, the text is a plain online or
     * away label. With it, the text is a reply-time label: the response metrics time when online,
     * otherwise the last active time.
     */
    private String getStatusText(Context context, SessionJoinedEvent sessionEvent, boolean showMetrics) {
        // Online status alone picks the branch: with metrics it shows the response time when
        // online and the last-active time otherwise.
        final boolean available =
                sessionEvent.isOnline();
        if (!showMetrics) {
            return available ? ThemeHelper.ChatTexts.getOnlineStatusLabel(context) : ThemeHelper.ChatTexts.getAwayStatusLabel(context);
        } else {
            return available ?
                    ThemeHelper.ChatTexts.getMetricsStatusText(context, sessionEvent.getResponseMetrics().getResponseTime()) :
                    ThemeHelper.ChatTexts.getLastStatusText(context, sessionEvent.getLastActive());
        }
    }

    private void refreshContent(final Context context) {
        final ChatCache cache = ChatCache.getInstance(context);
        final SettingsEvent settings = cache.getSettings();
        final SessionJoinedEvent session = cache.getSession();
        // Does nothing in webview mode, so the hidden header contents stay hidden, and does
        // nothing until both settings and session are cached.
        if (webviewContainer.getVisibility() == View.VISIBLE ||
                settings == null ||
                session == null) {
            return;
        }
        final int selectedButtonId = toggleButton.getCheckedButtonId();
        final int chatBtnId = R.id.crisp_header_chat_button;
        if (selectedButtonId == chatBtnId) {
            // With a cached operator, the ongoing layout shows that operator. Without one, the
            // opened layout shows the status line and the list of active operators.
            final Operator operator = cache.getOperator();
            if (operator != null) {
                final boolean isBot = operator.isBot();
                final String operatorNickname = operator.getNickname();
                // A bot shows its own nickname, or the website name when that is null. A human
                // operator shows the ongoing-from text built from the operator name and website
                // name.
                final String displayedNickname =
                        isBot
                                ? operatorNickname != null
                                ? operatorNickname
                                : settings.websiteName
                                : ThemeHelper.ChatTexts.getOngoingFromText(context, operator.getName(), settings.websiteName);
                this.operatorNickname.setText(displayedNickname);
                final URL operatorAvatarURL = operator.getAvatarUrl();
                final String operatorAvatarURLString =
                        operatorAvatarURL != null ? operatorAvatarURL.toExternalForm() : null;
                // A bot's avatar is resolved as a website image by website id, and a human's as an
                // operator image by user id; both pass the explicit avatar URL, which may be null,
                // and the shared avatarSize.
                final String avatarSrc =
                        isBot
                                ? ImageUrls.getAvatarUrl(
                                ImageUrls.Source.WEBSITE,
                                settings.getWebsiteId(),
                                operatorAvatarURLString,
                                avatarSize)
                                : ImageUrls.getAvatarUrl(
                                ImageUrls.Source.OPERATOR,
                                operator.getUserId(),
                                operatorAvatarURLString,
                                avatarSize);
                final RequestManager requestManager = Glide.with(operatorAvatar);
                // Clearing cancels any load still bound to this target before the new request is
                // started.
                requestManager.clear(avatarTarget);
                avatarTarget.reset();
                openedLayout.setVisibility(View.GONE);
                ongoingLayout.setVisibility(View.VISIBLE);
                RequestBuilder<Drawable> requestBuilder = requestManager.load(avatarSrc);
                requestBuilder.circleCrop().into(avatarTarget);
            } else {
                openedLayout.setVisibility(View.VISIBLE);
                ongoingLayout.setVisibility(View.GONE);
                openedStatus.setText(
                        getStatusText(context, session, settings.options.activityMetrics));
                // A new adapter is made on each refresh, so the list always reflects the session
                // just read.
                OperatorsAdapter adapter = new OperatorsAdapter(session.getActiveOperators(), session.getOperatorsCount());
                openedRecycler.setAdapter(adapter);
            }
            // Both availability dots are set, including the one in the hidden layout, so switching
            // layouts later shows the right state.
            final boolean available = session.isOnline();
            openedAvailability.setVisibility(available ? View.VISIBLE : View.GONE);
            ongoingAvailability.setVisibility(available ? View.VISIBLE : View.GONE);
            helpdeskText.setVisibility(View.GONE);
        } else if (selectedButtonId == R.id.crisp_header_helpdesk_button) {
            helpdeskText.setVisibility(View.VISIBLE);
            openedLayout.setVisibility(View.GONE);
            ongoingLayout.setVisibility(View.GONE);
        }
    }

    private void setStatusText(final Context context, final boolean hasResults) {
        final String text = hasResults ? ThemeHelper.ChatTexts.getHelpdeskResultsLabel(context) : ThemeHelper.ChatTexts.getHelpdeskCuratedLabel(context);
        helpdeskText.setText(text);
    }

    void openWebview(@Nullable final String title) {
        showWebview(title);
    }

    /**
     * Shows the given title in place of the chat theme's title.
     */
    void setTitle(final String title) {
        openedText.setText(title);
    }

    /**
     * Leaves any webview mode and shows the chat tab, as on first opening.
     */
    void showInitialState() {
        showTab(HeaderTab.CHAT);
    }

    private void applyStyle(final Context context) {
        final SettingsEvent settings =
                ChatCache.getInstance(context).getSettings();
        // Without cached settings nothing is styled; onSettings and onStart call this again.
        if (settings != null) {
            final ThemeHelper.ThemeColor themeColor = ThemeHelper.ThemeColor.getThemeColor();
            @ColorInt final int regularColor = themeColor.getRegular(context);
            @ColorInt final int shadeColor = themeColor.getShade700(context);
            @ColorInt final int reverseColor = themeColor.getReverse(context);
            final ColorStateList reverseTint = ColorUtils.stateList(reverseColor);
            // mutate() gives this view its own drawable state, so recolouring and swapping layers
            // does not change other users of the same background resource.
            final LayerDrawable layerDrawable =
                    (LayerDrawable) backgroundLayout.getBackground().mutate();
            final GradientDrawable backgroundColorDrawable =
                    (GradientDrawable)
                            layerDrawable.findDrawableByLayerId(R.id.crisp_header_background_color);
            backgroundColorDrawable.setColor(regularColor);
            final String tile = settings.options.tile;
            // Hyphens become underscores to form a resource name, so a tile "a-b" looks up
            // "crisp_tile_a_b". A null tile yields 0, which the next check treats like an unknown
            // tile.
            @DrawableRes final int tileRes =
                    tile != null
                            ? ResourceResolver.getDrawableId(
                            context, "crisp_tile_" + tile.replace('-', '_'))
                            : 0;
            // A tile named "default", or one with no matching drawable, removes the tile layer and
            // leaves only the solid colour.
            if ("default".equals(tile) || tileRes == 0) {
                layerDrawable.setDrawableByLayerId(R.id.crisp_header_background_tile, null);
            } else {
                final Drawable tileDrawable =
                        ContextCompat.getDrawable(context, tileRes);
                final GradientTileDrawable gradientDrawable =
                        new GradientTileDrawable(context, tileDrawable, Shader.TileMode.REPEAT);
                layerDrawable.setDrawableByLayerId(R.id.crisp_header_background_tile, gradientDrawable);
            }
            closeButton.setIconTint(reverseTint);
            final ColorStateList controlColorStateList =
                    ColorUtils.toggleBackground(context);
            final String openLabel = ThemeHelper.ChatTexts.getChatModeLabel(context);
            final String helpdeskLabel = ThemeHelper.ChatTexts.getHelpdeskModeLabel(context);
            chatButton.setBackgroundTintList(controlColorStateList);
            chatButton.setIconTint(reverseTint);
            chatButton.setTextColor(reverseColor);
            chatButton.setText(openLabel);
            helpdeskButton.setBackgroundTintList(controlColorStateList);
            helpdeskButton.setIconTint(reverseTint);
            helpdeskButton.setTextColor(reverseColor);
            helpdeskButton.setText(helpdeskLabel);
            // A disabled helpdesk hides its button and forces the chat tab. A disabled chat hides
            // its button and forces the helpdesk tab. If both are disabled, the later select
            // leaves the helpdesk tab checked.
            final boolean drawHelpDeskButton = settings.isHelpdeskEnabled();
            helpdeskButton.setVisibility(drawHelpDeskButton ? View.VISIBLE : View.GONE);
            if (!drawHelpDeskButton) {
                toggleButton.select(R.id.crisp_header_chat_button);
            }
            final boolean hideChatButton = settings.isChatDisabled();
            chatButton.setVisibility(hideChatButton ? View.GONE : View.VISIBLE);
            if (hideChatButton) {
                toggleButton.select(R.id.crisp_header_helpdesk_button);
            }
            final String onlineLabel = ThemeHelper.ChatTexts.getChatThemeText(context);
            openedText.setText(onlineLabel);
            openedText.setTextColor(reverseColor);
            openedStatus.setTextColor(reverseColor);
            final GradientDrawable operatorAvailabilityDrawable =
                    (GradientDrawable) ongoingAvailability.getBackground();
            // Rings the ongoing availability dot in the header colour, using the shared
            // strokeWidth.
            operatorAvailabilityDrawable.setStroke(strokeWidth, regularColor);
            operatorNickname.setTextColor(reverseColor);
            final ArrayList<ChatAction> contacts =
                    settings.channels.getActions();
            // With no channels, the button is hidden and its click handler is removed. Otherwise
            // it gets a tooltip, a content description and a tint, and is bound to the current
            // list.
            if (contacts.isEmpty()) {
                channelsButton.setVisibility(View.GONE);
                clearChannelsClick();
            } else {
                final String channelsBtnLabel = ThemeHelper.ChatTexts.getChannelsLabel(context);
                TooltipCompat.setTooltipText(channelsButton, channelsBtnLabel);
                channelsButton.setContentDescription(channelsBtnLabel);
                channelsButton.setIconTint(reverseTint);
                channelsButton.setVisibility(View.VISIBLE);
                bindChannels(contacts);
            }
            helpdeskText.setTextColor(reverseColor);
            webviewBack.setBackgroundTintList(
                    ColorUtils.stateList(shadeColor));
            webviewBack.setIconTint(reverseTint);
            webviewTitle.setTextColor(reverseColor);
        }
    }

    private void clearChannelsClick() {
        channelsButton.setOnClickListener(null);
    }

    private void clearToggleListener() {
        toggleButton.setOnButtonCheckedListener(null);
    }

    void reopenWebview() {
        // Passing null keeps the title from the previous openWebview call.
        showWebview(null);
    }

    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        // Fetch dimensions
        if (avatarSize == 0 || strokeWidth == 0) {
            final Context context = requireContext();
            avatarSize = ResourceResolver.dpToPx(context, 30);
            strokeWidth = ResourceResolver.dpToPx(context, 2);
        }

        // Apply layout
        final View view = inflater.inflate(R.layout.crisp_fragment_header, container, false);
        backgroundLayout = view.findViewById(R.id.crisp_header_background);
        toggleButton = view.findViewById(R.id.crisp_header_toggle_button);
        chatButton = view.findViewById(R.id.crisp_header_chat_button);
        helpdeskButton = view.findViewById(R.id.crisp_header_helpdesk_button);
        // The chat tab is checked before any toggle listener exists, so this default reaches no
        // parent.
        toggleButton.select(R.id.crisp_header_chat_button);
        closeButton = view.findViewById(R.id.crisp_header_close_button);
        openedLayout = view.findViewById(R.id.crisp_header_opened);
        openedRecycler = view.findViewById(R.id.crisp_header_opened_recycler);
        openedRecycler.addItemDecoration(
                new SpacingItemDecoration(9));
        openedText = view.findViewById(R.id.crisp_header_opened_text);
        openedAvailability = view.findViewById(R.id.crisp_header_opened_availability);
        openedStatus = view.findViewById(R.id.crisp_header_opened_status);
        ongoingLayout = view.findViewById(R.id.crisp_header_ongoing);
        operatorAvatar = view.findViewById(R.id.crisp_header_ongoing_operator_avatar);
        avatarTarget = new AvatarTarget(operatorAvatar);
        ongoingAvailability = view.findViewById(R.id.crisp_header_ongoing_availability);
        operatorNickname = view.findViewById(R.id.crisp_header_ongoing_operator_nickname);
        channelsButton = view.findViewById(R.id.crisp_header_ongoing_channels);
        helpdeskText = view.findViewById(R.id.crisp_header_helpdesk);
        webviewContainer = view.findViewById(R.id.crisp_header_webview);
        webviewBack = view.findViewById(R.id.crisp_header_webview_back);
        webviewTitle = view.findViewById(R.id.crisp_header_webview_title);

        // Apply style and user interactions
        applyStyle(requireContext());
        bindBackClick();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events that arrive while stopped are missed; what they left in the cache (settings,
        // session) is applied once registered, so their order of arrival does not matter.
        EventBus.getInstance().addListener(listener);
        applyStyle(requireContext());
        // Does nothing until both settings and session are in the cache; a later onSessionJoined
        // runs it again.
        refreshContent(requireContext());
    }

    @Override
    public void onStop() {
        EventBus.getInstance().removeListener(listener);
        super.onStop();
    }
}
