/*
 * Hosts the chat screen. It adds header, helpdesk and chat child fragments once, switches between
 * the chat and helpdesk pages, and opens or closes the media, feedback and channels panels when
 * EventBus callbacks arrive. The listener is registered in onStart and removed in onStop, so
 * callbacks reach this fragment only while it is started. Most handlers check that the fragment is
 * alive and post their work through UiThread. Nearly every child-fragment change first checks
 * whether the child FragmentManager has saved its state, and drops the request if it has. A
 * loading dialog shown on view creation stays until a session-joined event dismisses it and sets
 * the view visible.
 */
package im.crisp.client.internal.compose;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import im.crisp.client.ChatActivity;
import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.internal.bus.EventBus;
import im.crisp.client.internal.chat.channel.ChatAction;
import im.crisp.client.internal.content.AnimationContent;
import im.crisp.client.internal.content.FileContent;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.contact.ChatRecord;
import im.crisp.client.internal.dialog.ConfirmExitDialogFragment;
import im.crisp.client.internal.debug.DebugDialogFragment;
import im.crisp.client.internal.dialog.GalleryDialogFragment;
import im.crisp.client.internal.dialog.LoadingDialogFragment;
import im.crisp.client.internal.error.ChatStatusException;
import im.crisp.client.internal.inbound.AnimationsListedEvent;
import im.crisp.client.internal.inbound.ArticleSuggestedEvent;
import im.crisp.client.internal.inbound.BucketUrlUploadGeneratedEvent;
import im.crisp.client.internal.inbound.HelpdeskArticlesEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.theme.FragmentUtils;
import im.crisp.client.internal.theme.ThemeHelper;
import im.crisp.client.internal.theme.UiThread;

import java.util.List;

public final class ChatContainerFragment extends Fragment {

    /**
     * Tags let the page switches and dialog helpers find these fragments again. The loading and
     * confirm-exit dialogs share dialogTag in the parent FragmentManager, and removeDialogFragment
     * clears that tag before a new dialog is shown.
     */
    private static final String headerTag = "im.crisp.client.header";
    private static final String chatTag = "im.crisp.client.chat";
    private static final String helpdeskTag = "im.crisp.client.helpdesk";
    private static final String galleryTag = "im.crisp.client.gallery";
    private static final String dialogTag = "im.crisp.client.dialog";

    /**
     * Containers for the optional panels. Each container's visibility is set together with adding
     * or removing the fragment inside it.
     */
    private FrameLayout channelsPlaceholder;
    private FrameLayout mediaPlaceholder;
    private FrameLayout feedbackPlaceholder;

    // 0 until the theme style has been read once
    private int themeMode = 0;

    /**
     * Inflates the container layout and binds the three panel placeholders. The debug button is
     * created hidden. Its click opens the debug dialog only while the fragment is alive.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.crisp_fragment_content, container, false);

        channelsPlaceholder = view.findViewById(R.id.crisp_fragment_channels_placeholder);

        mediaPlaceholder = view.findViewById(R.id.crisp_fragment_media_placeholder);

        feedbackPlaceholder = view.findViewById(R.id.crisp_fragment_feedback_placeholder);

        final FloatingActionButton fab = view.findViewById(R.id.crisp_fab_debug);
        fab.setVisibility(View.GONE);
        fab.setOnClickListener(v -> {
            if (FragmentUtils.isAlive(this)) {
                DebugDialogFragment.newInstance()
                        .show(getParentFragmentManager(), null);
            }
        });

        // On a restore the child FragmentManager re-creates the saved header, helpdesk and chat
        // fragments itself, so adding them again here would put duplicates in the placeholders.
        if (savedInstanceState == null) {
            setupFragments();
        }
        // On first creation themeMode is still 0, so this call only records the current style.
        // Later calls from onSettings compare against it.
        checkThemeChange();

        // Runs on every view creation, including after a restore, so the screen starts under the
        // loading dialog until onSessionJoined dismisses it.
        showInitialDialog();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The same eventListener object is added here and removed in onStop, which keeps the add
        // and remove calls matched.
        EventBus.getInstance().addListener(eventListener);
    }

    @Override
    public void onStop() {
        EventBus.getInstance().removeListener(eventListener);

        super.onStop();
    }

    /**
     * Clears whatever dialog holds dialogTag before showing a new loading dialog, so repeated view
     * creations don't leave several loading dialogs stacked.
     */
    private void showInitialDialog() {
        FragmentManager fragmentManager = getParentFragmentManager();
        removeDialogFragment(fragmentManager);

        DialogFragment dialogFragment = LoadingDialogFragment.newInstance();
        dialogFragment.show(fragmentManager, dialogTag);
    }

    /**
     * Removes the dialog found under dialogTag, if there is one, in its own transaction. The
     * transaction goes on the back stack and is committed even when nothing was removed. The
     * commit is asynchronous, and the caller's following show() is a separate transaction queued
     * after it.
     */
    private void removeDialogFragment(@NonNull FragmentManager fragmentManager) {
        final FragmentTransaction ft = fragmentManager.beginTransaction();

        // Remove previous dialog
        final Fragment prev = fragmentManager.findFragmentByTag(dialogTag);
        if (prev != null) {
            ft.remove(prev);
        }
        // Add to back stack
        ft.addToBackStack(null);

        ft.commit();
    }

    /**
     * The first call only stores the style. Later calls act only when the host is ChatActivity. If
     * the style differs, the loading dialog is dismissed and the activity is recreated; otherwise
     * the activity refreshes its theme in place. Example: themeMode holds style A and new settings
     * give style B, so the activity is recreated, and the new fragment instance starts again with
     * themeMode 0.
     */
    private void checkThemeChange() {
        final Context context = requireContext();

        if (themeMode == 0) {
            themeMode = ThemeHelper.getNoActionBarThemeStyle(context);
        } else {
            final FragmentActivity activity = getActivity();
            if (activity instanceof ChatActivity) {
                if (ThemeHelper.getNoActionBarThemeStyle(context) != themeMode) {
                    dismissDialog();
                    activity.recreate();
                } else {
                    ((ChatActivity) activity).refreshTheme();
                }
            }
        }
    }

    /**
     * Adds MediaFragment to its placeholder when none is there. runOnCommit holds back showing the
     * container until the fragment has actually been added. If a fragment is already present, only
     * the container is shown again.
     */
    private void showMedia() {
        final FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        Fragment fragment = fragmentManager.findFragmentById(R.id.crisp_fragment_media_placeholder);
        if (fragment == null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            fragment = new MediaFragment();
            transaction.add(R.id.crisp_fragment_media_placeholder, fragment);
            transaction.runOnCommit(() -> mediaPlaceholder.setVisibility(View.VISIBLE));
            transaction.commit();
        } else {
            mediaPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    private void showFeedback() {
        final FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        Fragment fragment = fragmentManager.findFragmentById(R.id.crisp_fragment_feedback_placeholder);
        if (fragment == null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            fragment = new FeedbackFragment();
            transaction.add(R.id.crisp_fragment_feedback_placeholder, fragment);
            transaction.runOnCommit(() -> feedbackPlaceholder.setVisibility(View.VISIBLE));
            transaction.commit();
        } else {
            feedbackPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * chatActionList is used only when the fragment is created. If a channels fragment already
     * exists, the new list is ignored and only its container is shown.
     */
    private void showChannels(@NonNull List<ChatAction> chatActionList) {
        final FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        Fragment fragment = fragmentManager.findFragmentById(R.id.crisp_fragment_channels_placeholder);
        if (fragment == null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            fragment = new ChannelsFragment(chatActionList);
            transaction.add(R.id.crisp_fragment_channels_placeholder, fragment);
            transaction.runOnCommit(() -> channelsPlaceholder.setVisibility(View.VISIBLE));
            transaction.commit();
        } else {
            channelsPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds all three children in one transaction. Helpdesk and chat share the content placeholder,
     * and helpdesk is added hidden, so chat is the first page shown. showChatPage and
     * showHelpdeskPage find these children by tag later.
     */
    private void setupFragments() {
        if (!FragmentUtils.isAlive(this)) {
            return;
        }

        final FragmentManager fragmentManager = getChildFragmentManager();
        final Fragment header = new HeaderFragment();
        final Fragment helpdesk = new HelpdeskFragment();
        final Fragment chat = new ChatFragment();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.crisp_fragment_header_placeholder, header, headerTag);
        transaction.add(R.id.crisp_fragment_content_placeholder, helpdesk, helpdeskTag)
                .hide(helpdesk);
        transaction.add(R.id.crisp_fragment_content_placeholder, chat, chatTag);
        transaction.commit();
    }

    /**
     * title becomes the header title and message is prefilled into the message field, via
     * showChatPage.
     */
    void showChatWithText(String title, String message) {
        showChatPage(false, title, message);
    }

    /**
     * Replaces any dialog under dialogTag with a confirm-exit dialog. Confirming runs onConfirm.
     * Cancelling finishes the host activity instead of only closing the dialog.
     */
    private void showConfirmExit(@NonNull Runnable onConfirm) {
        if (!FragmentUtils.isAlive(this)) {
            return;
        }

        final FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        removeDialogFragment(fragmentManager);

        ConfirmExitDialogFragment.newInstance(new ConfirmExitDialogFragment.Listener() {
                    @Override
                    public void onConfirm() {
                        onConfirm.run();
                    }

                    @Override
                    public void onCancel() {
                        // getActivity returns null once the fragment is detached, and finishing is
                        // skipped then.
                        final Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                })
                .show(fragmentManager, dialogTag);
    }

    /**
     * A plain switch to the chat page with no prefill. With shouldRefresh true it also reloads the
     * chat and selects the chat tab.
     */
    void showChat(boolean shouldRefresh) {
        showChatPage(shouldRefresh, null, null);
    }

    void showHelpdesk(boolean shouldRefresh) {
        showHelpdeskPage(shouldRefresh, null);
    }

    /**
     * Hides the helpdesk and shows the chat in one transaction. After the commit it updates the
     * chat and header in this order of precedence: shouldRefresh first, then a title and message
     * pair, then the chat's initial state. Example: with shouldRefresh false, title "Help" and
     * message "Hi", the field is prefilled with "Hi" and the title becomes "Help" without a tab
     * change. If either value is null, the initial-state or chat-tab branch runs instead.
     */
    private void showChatPage(boolean shouldRefresh, String title, String message) {
        if (!FragmentUtils.isAlive(this)) {
            return;
        }

        final FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        final Fragment helpdesk = fragmentManager.findFragmentByTag(helpdeskTag);
        // isVisible is used so that only a helpdesk actually on screen is hidden, and only a
        // hidden chat is shown.
        if (helpdesk != null && helpdesk.isVisible()) {
            transaction.hide(helpdesk);
        }

        final Fragment chat = fragmentManager.findFragmentByTag(chatTag);
        if (chat instanceof ChatFragment) {
            if (!chat.isVisible()) {
                transaction.show(chat);
            }

            final Fragment header = fragmentManager.findFragmentByTag(headerTag);
            // If the header fragment is missing, the page switch still commits but none of the
            // follow-up chat or header calls run.
            if (header instanceof HeaderFragment) {
                // Deferred with runOnCommit so the chat and header calls run only after the page
                // switch has been applied.
                transaction.runOnCommit(() -> {
                    if (shouldRefresh) {
                        ((ChatFragment) chat).refresh();
                        ((HeaderFragment) header).selectTab(HeaderFragment.HeaderTab.CHAT);
                    } else {
                        if (title != null && message != null) {
                            ((ChatFragment) chat).prefillMessage(message);
                            ((HeaderFragment) header).setTitle(title);
                        } else if (((ChatFragment) chat).isInitialState()) {
                            ((HeaderFragment) header).showInitialState();
                        } else {
                            ((HeaderFragment) header).selectTab(HeaderFragment.HeaderTab.CHAT);
                        }
                    }
                });
            }
        }
        transaction.commit();
    }

    void showHelpdesk(@NonNull HelpdeskArticlesEvent.HelpdeskArticle helpdeskArticle) {
        showHelpdeskPage(false, helpdeskArticle);
    }

    /**
     * Hides the chat, shows the helpdesk, and after the commit either refreshes the helpdesk or
     * opens the given article, then selects the helpdesk tab. shouldRefresh takes precedence, so
     * an article passed together with true would not be shown. Unlike on the chat page, the
     * helpdesk update runs even when no header is found.
     */
    private void showHelpdeskPage(boolean shouldRefresh, @Nullable HelpdeskArticlesEvent.HelpdeskArticle helpdeskArticle) {
        if (!FragmentUtils.isAlive(this)) {
            return;
        }

        final FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        final Fragment chat = fragmentManager.findFragmentByTag(chatTag);
        if (chat != null && chat.isVisible()) {
            transaction.hide(chat);
        }

        final Fragment helpdesk = fragmentManager.findFragmentByTag(helpdeskTag);
        if (helpdesk instanceof HelpdeskFragment) {
            if (!helpdesk.isVisible()) {
                transaction.show(helpdesk);
            }

            final Fragment header = fragmentManager.findFragmentByTag(headerTag);
            transaction.runOnCommit(() -> {
                if (shouldRefresh) {

                    ((HelpdeskFragment) helpdesk).refresh();
                } else if (helpdeskArticle != null) {

                    ((HelpdeskFragment) helpdesk).showStatusDetail(helpdeskArticle);
                }

                if (header instanceof HeaderFragment) {
                    ((HeaderFragment) header).selectTab(HeaderFragment.HeaderTab.HELPDESK);
                }
            });
        }
        transaction.commit();
    }

    /**
     * Removes the media fragment. After the commit it reads the theme's motionDurationShort4,
     * falling back to 200 ms if the attribute is absent, and hides the container only after that
     * delay. The TypedArray is recycled as soon as the value is read.
     */
    private void hideMedia() {
        final FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        final Fragment fragment = fragmentManager.findFragmentById(R.id.crisp_fragment_media_placeholder);
        if (fragment != null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.runOnCommit(() -> {
                TypedArray a = mediaPlaceholder.getContext().getTheme()
                        .obtainStyledAttributes(new int[]{com.google.android.material.R.attr.motionDurationShort4});
                final int duration = a.getInt(0, 200);
                a.recycle();

                mediaPlaceholder.postDelayed(() -> {
                    // A panel shown again meanwhile keeps its container.
                    if (mediaPlaceholder.getChildCount() == 0) {
                        mediaPlaceholder.setVisibility(View.GONE);
                    }
                }, duration);
            });
            transaction.commit();
        } else {
            // Nothing to remove, so the container is hidden at once.
            mediaPlaceholder.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the feedback fragment and hides its container after the theme's
     * motionDurationShort4, or 200 ms when that attribute is not defined.
     */
    private void hideFeedback() {
        final FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        final Fragment fragment = fragmentManager.findFragmentById(R.id.crisp_fragment_feedback_placeholder);
        if (fragment != null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.runOnCommit(() -> {
                TypedArray a = feedbackPlaceholder.getContext().getTheme()
                        .obtainStyledAttributes(new int[]{com.google.android.material.R.attr.motionDurationShort4});
                final int duration = a.getInt(0, 200);
                a.recycle();

                feedbackPlaceholder.postDelayed(() ->
                        feedbackPlaceholder.setVisibility(View.GONE), duration);
            });
            transaction.commit();
        } else {
            feedbackPlaceholder.setVisibility(View.GONE);
        }
    }

    /**
     * Same removal and delayed hide, but with the shorter motionDurationShort3 and a 150 ms
     * fallback.
     */
    private void hideChannels() {
        final FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        final Fragment fragment = fragmentManager.findFragmentById(R.id.crisp_fragment_channels_placeholder);
        if (fragment != null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.runOnCommit(() -> {
                TypedArray a = channelsPlaceholder.getContext().getTheme()
                        .obtainStyledAttributes(new int[]{com.google.android.material.R.attr.motionDurationShort3});
                final int duration = a.getInt(0, 150);
                a.recycle();

                channelsPlaceholder.postDelayed(() ->
                        channelsPlaceholder.setVisibility(View.GONE), duration);
            });
            transaction.commit();
        } else {
            channelsPlaceholder.setVisibility(View.GONE);
        }
    }

    /**
     * The direction depends on whether a fragment is in the placeholder, not on the container's
     * visibility. Once a removal has committed, a toggle during the delayed hide adds the panel
     * again, and the child-count check in hideMedia then keeps the container visible.
     */
    private void toggleMedia() {
        if (hasMediaFragment()) {
            hideMedia();
        } else {
            showMedia();
        }
    }

    private void toggleFeedback() {
        if (hasFeedbackFragment()) {
            hideFeedback();
        } else {
            showFeedback();
        }
    }

    private boolean hasMediaFragment() {
        final FragmentManager fragmentManager = getChildFragmentManager();

        return fragmentManager.findFragmentById(R.id.crisp_fragment_media_placeholder) != null;
    }

    private boolean hasFeedbackFragment() {
        final FragmentManager fragmentManager = getChildFragmentManager();

        return fragmentManager.findFragmentById(R.id.crisp_fragment_feedback_placeholder) != null;
    }

    /**
     * Opens the gallery for fileContent only when no gallery is already open under galleryTag. A
     * second request while one is shown is ignored, not switched to the new file.
     */
    private void showGallery(@NonNull FileContent fileContent) {
        if (!FragmentUtils.isAlive(this)) {
            return;
        }

        final FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        final Fragment fragment = fragmentManager.findFragmentByTag(galleryTag);
        if (fragment == null) {
            final DialogFragment dialogFragment = GalleryDialogFragment.newInstance(fileContent);
            dialogFragment.show(fragmentManager, galleryTag);
        }
    }

    /**
     * Dismisses the tagged fragment only when it is a GalleryDialogFragment.
     */
    private void dismissGallery() {
        if (!FragmentUtils.isAlive(this)) {
            return;
        }

        final FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        final Fragment fragment = fragmentManager.findFragmentByTag(galleryTag);
        if (fragment instanceof GalleryDialogFragment) {
            ((GalleryDialogFragment) fragment).dismiss();
        }
    }

    /**
     * Dismisses the dialog under dialogTag only when it is the loading dialog, so a confirm-exit
     * dialog under the same tag stays open. This method checks isAdded instead of
     * FragmentUtils.isAlive. It does nothing once the parent manager has saved state, because
     * dismissing then would fail.
     */
    private void dismissDialog() {
        if (!isAdded()) {
            return;
        }

        final FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        final DialogFragment fragment = (DialogFragment) fragmentManager.findFragmentByTag(dialogTag);
        if (fragment instanceof LoadingDialogFragment) {
            fragment.dismiss();
        }
    }

    /**
     * One listener instance for the fragment's life. Callbacks with empty bodies ignore their
     * events here.
     */
    private final EventBus.Listener eventListener = new EventBus.Listener() {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onContactTypeChosen(@NonNull ChatRecord chat) {
        }

        @Override
        public void onMessagesAcknowledged(@NonNull List<Long> messageIds) {
        }

        @Override
        public void onGalleryRequested(@NonNull FileContent fileContent) {
            // The fragment work is posted through UiThread instead of running inside the callback.
            UiThread.runOnUiThread(() -> showGallery(fileContent));
        }

        @Override
        public void onIdle() {
            // An idle signal closes any open gallery.
            UiThread.runOnUiThread(ChatContainerFragment.this::dismissGallery);
        }

        @Override
        public void onAnimationPicked(@NonNull AnimationContent animationContent) {
            // Aliveness is checked before posting. The posted hideMedia then relies on its own
            // isStateSaved check.
            if (FragmentUtils.isAlive(ChatContainerFragment.this)) {
                UiThread.runOnUiThread(ChatContainerFragment.this::hideMedia);
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // Only a ChatStatusException is handled: its status detail opens as a helpdesk
            // article. Any other error is ignored here.
            if (!(e instanceof ChatStatusException)) {
                return;
            }

            UiThread.runOnUiThread(() -> showHelpdesk(((ChatStatusException) e).getStatusDetail()));
        }

        @Override
        public void onArticleSearched(@NonNull HelpdeskArticlesEvent helpdeskArticlesEvent) {
            UiThread.runOnUiThread(() -> {
                // Checked inside the posted task, so if the fragment died before the task ran,
                // this yields null and the search results are dropped.
                final Fragment helpdesk = FragmentUtils.isAlive(ChatContainerFragment.this)
                        ? getChildFragmentManager().findFragmentByTag(helpdeskTag) : null;
                if (helpdesk instanceof HelpdeskFragment) {
                    ((HelpdeskFragment) helpdesk).showArticles(helpdeskArticlesEvent.getResults());
                }
            });
        }

        @Override
        public void onItems(@NonNull List<ChatAction> channels) {
            if (FragmentUtils.isAlive(ChatContainerFragment.this)) {
                // The channel list from the bus opens the channels panel, subject to the
                // existing-panel rule in showChannels.
                UiThread.runOnUiThread(() -> showChannels(channels));
            }
        }

        @Override
        public void onStatusDetail(@NonNull HelpdeskArticlesEvent.HelpdeskArticle helpdeskArticle) {
            if (FragmentUtils.isAlive(ChatContainerFragment.this)) {
                // Opens the article on the helpdesk page, the same path onError takes.
                UiThread.runOnUiThread(() -> showHelpdesk(helpdeskArticle));
            }
        }

        @Override
        public void onAction(@NonNull BucketUrlUploadGeneratedEvent action) {
        }

        @Override
        public void onAttribute(String title, String message) {
            if (FragmentUtils.isAlive(ChatContainerFragment.this)) {
                // Switches to the chat page with the given header title and prefilled message.
                UiThread.runOnUiThread(() -> showChatWithText(title, message));
            }
        }

        @Override
        public void onMediaToggle(boolean fromButton) {
            if (FragmentUtils.isAlive(ChatContainerFragment.this)) {
                // fromButton is not read, so every event flips the media panel.
                UiThread.runOnUiThread(ChatContainerFragment.this::toggleMedia);
            }
        }

        @Override
        public void onConnecting() {
            if (FragmentUtils.isAlive(ChatContainerFragment.this)) {
                // Closes the channels panel once a connection attempt starts.
                UiThread.runOnUiThread(ChatContainerFragment.this::hideChannels);
            }
        }

        @Override
        public void onInitialized() {
        }

        @Override
        public void onCleared() {
            if (FragmentUtils.isAlive(ChatContainerFragment.this)) {
                // Refresh path: reloads the chat and selects the chat tab.
                UiThread.runOnUiThread(() -> showChat(true));
            }
        }

        @Override
        public void onSessionEnded() {
            // Runs directly in the callback, without UiThread. Only a ChatActivity host has the
            // static reset called for it and is then finished.
            final Activity activity = getActivity();

            if (activity instanceof ChatActivity) {
                Crisp.reset(activity);
                activity.finish();
            }
        }

        @Override
        public void onSmileyPicked(@NonNull Smiley smiley) {
            if (FragmentUtils.isAlive(ChatContainerFragment.this)) {
                // Picking a smiley, like picking an animation, closes the media panel.
                UiThread.runOnUiThread(ChatContainerFragment.this::hideMedia);
            }
        }

        @Override
        public void onFeedbackToggle(boolean fromButton) {
            if (FragmentUtils.isAlive(ChatContainerFragment.this)) {
                // fromButton is ignored here too, so every event flips the feedback panel.
                UiThread.runOnUiThread(ChatContainerFragment.this::toggleFeedback);
            }
        }

        @Override
        public void onAnimationsListed(@NonNull AnimationsListedEvent animationsListedEvent) {
        }

        @Override
        public void onMessageAdded(@NonNull ChatMessage chatMessage) {
        }

        @Override
        public void onMessageHighlighted(@NonNull ChatMessage chatMessage) {
        }

        @Override
        public void onMessageRemoved(@NonNull ChatMessage chatMessage) {
        }

        @Override
        public void onMessageDelivered(@NonNull ChatMessage chatMessage) {
        }

        @Override
        public void onMessageChanged(@NonNull ChatMessage chatMessage) {
        }

        @Override
        public void onMessageSent(@NonNull ChatMessage chatMessage) {
        }

        @Override
        public void onMessageFailed(@NonNull ChatMessage chatMessage) {
        }

        @Override
        public void onLogout() {
        }

        @Override
        public void onArticleSuggested(@NonNull ArticleSuggestedEvent articleSuggestedEvent) {
        }

        @Override
        public void onSettings(@NonNull SettingsEvent chatSettingsEvent) {
            if (FragmentUtils.isAlive(ChatContainerFragment.this)) {
                // New settings may change the theme style, and checkThemeChange then either
                // recreates or refreshes the activity.
                UiThread.runOnUiThread(ChatContainerFragment.this::checkThemeChange);
            }
        }

        @Override
        public void onSessionJoined(@NonNull SessionJoinedEvent sessionJoinedEvent) {
            if (FragmentUtils.isAlive(ChatContainerFragment.this)) {
                UiThread.runOnUiThread(() -> {
                    // When a view exists, the loading dialog is dismissed and the content is
                    // revealed. A rated session closes the feedback panel even when there is no
                    // view.
                    final View fragmentView = getView();
                    if (fragmentView != null) {
                        dismissDialog();
                        fragmentView.setVisibility(View.VISIBLE);
                    }

                    if (sessionJoinedEvent.getStatus().isRated()) {
                        hideFeedback();
                    }
                });
            }
        }

        @Override
        public void onRefreshed() {
            if (FragmentUtils.isAlive(ChatContainerFragment.this)) {
                // A refresh lands on the helpdesk page and reloads it.
                UiThread.runOnUiThread(() -> showHelpdesk(true));
            }
        }
    };

}
