/*
 * Runs the chat compose bar: a text field with send, smiley, attachment, feedback and branding
 * controls, all themed from the cached settings. Bus events reach chatEventListener only between
 * onStart and onStop, and it moves view work onto the main thread through UiThread. A text message
 * goes out through the bus and is kept in pendingMessage until the bus reports it sent. An
 * attachment goes from the source dialog to a camera or picker launcher, then startUpload asks the
 * bus for an upload URL, onAction checks the answer and starts an UploadTask, and the task's
 * callbacks send a file message or show an error. The cached upload is shared state: it is set by
 * the request and cleared on every ending of the flow, so onCreateView can restore the progress
 * view from it.
 */
package im.crisp.client.internal.compose;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import im.crisp.client.ChatActivity;
import im.crisp.client.R;
import im.crisp.client.internal.bus.EventBus;
import im.crisp.client.internal.cache.ChatCache;
import im.crisp.client.internal.chat.channel.ChatAction;
import im.crisp.client.internal.content.AnimationContent;
import im.crisp.client.internal.content.FileContent;
import im.crisp.client.internal.content.TextContent;
import im.crisp.client.internal.contract.AttachmentSourceContract;
import im.crisp.client.internal.contract.TakePictureContract;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.contact.ChatRecord;
import im.crisp.client.internal.debug.AttachmentDialog;
import im.crisp.client.internal.feature.FeatureFlag;
import im.crisp.client.internal.inbound.AnimationsListedEvent;
import im.crisp.client.internal.inbound.ArticleSuggestedEvent;
import im.crisp.client.internal.inbound.BucketUrlUploadGeneratedEvent;
import im.crisp.client.internal.inbound.HelpdeskArticlesEvent.HelpdeskArticle;
import im.crisp.client.internal.inbound.HelpdeskArticlesEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.events.outbound.BucketUrlUploadGenerateEvent;
import im.crisp.client.internal.theme.BundleUtils;
import im.crisp.client.internal.theme.ChatTextUtils;
import im.crisp.client.internal.theme.ColorUtils;
import im.crisp.client.internal.theme.DateKeys;
import im.crisp.client.internal.theme.FragmentUtils;
import im.crisp.client.internal.theme.SendButtonWatcher;
import im.crisp.client.internal.theme.ThemeHelper;
import im.crisp.client.internal.theme.UiThread;
import im.crisp.client.internal.theme.ViewTints;
import im.crisp.client.internal.ui.UrlLauncher;
import im.crisp.client.internal.upload.UploadTask;
import im.crisp.client.internal.util.KeyboardUtils;

import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public final class ComposeFragment extends Fragment implements UploadTask.AttachmentUploadListener {
    /**
     * Languages the branding URL may use, in order; openBrandingUrl falls back to the first entry,
     * "en", when none of the device languages is listed.
     */
    private static final List<String> SUPPORTED_LANGUAGES = Arrays.asList("en", "fr", "de", "es", "fi", "nl", "pt", "tr", "pl", "ru", "zh");

    /**
     * Reason codes passed to showErrorSnackbar, where each picks the snackbar text; REASON_ACCESS
     * has no case of its own and lands in the default branch, which shows the access message.
     */
    private static final int REASON_CANCELLED = 0;
    private static final int REASON_LAUNCH = 1;
    private static final int REASON_ACCESS = 2;
    private static final int REASON_INVALID_FILE = 3;
    private static final int REASON_FILE_TOO_LARGE = 4;
    private static final int REASON_UPLOAD_FAILED = 5;
    /**
     * Used both when a ChatMessage cannot be built and when the bus reports idle; in both cases
     * the retry text is shown.
     */
    private static final int REASON_INVALID_MESSAGE = 6;

    /**
     * Message handed to the bus and not yet echoed back. The input text is cleared only when
     * onMessageSent sees an equal message, so a message that never comes back leaves its text
     * in the field.
     */
    private ChatMessage pendingMessage;

    /**
     * Set just before a setChecked call made by code, so that the next run of a checkbox listener
     * clears it and returns instead of relaying a toggle to the bus. One flag serves both the
     * smiley and the feedback checkboxes.
     */
    private boolean skipCheckListener;

    /**
     * Non-null from the moment onAction starts an upload until onUploadComplete or onUploadFailed
     * runs; onStop cancels it if it is still set.
     */
    private UploadTask uploadTask;

    /**
     * Stays null until onCreateView registers it; the result listener and onSaveInstanceState both
     * dereference it.
     */
    @Nullable
    private ActivityResultLauncher<Uri> cameraLauncher;

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, which is before it starts, as registerForActivityResult requires. Picker
     * results go to onFileSelected.
     */
    @NonNull
    private final ActivityResultLauncher<Integer> attachmentLauncher =
            registerForActivityResult(new AttachmentSourceContract(), this::onFileSelected);

    /**
     * Receives the attachment dialog's choice. -1 means camera, and -2 and -3 both open the
     * picker, each with its own fixed request code passed as the contract input.
     */
    @NonNull
    private final FragmentResultListener attachmentResultListener = (requestKey, bundle) -> {
        final ActivityResultLauncher<Integer> targetedLauncher;

        // Result codes of the attachment dialog, mapped to picker request codes
        switch (bundle.getInt("im.crisp.client.internal.ui.fragment.dialog.AttachmentDialogFragment.RESULT_EXTRA")) {
            case -1:
                // Null once the fragment is detached, and then nothing is launched.
                final ChatActivity activity = (ChatActivity) getActivity();

                if (activity != null) {
                    // When no image URI can be created, the launch error snackbar is shown instead
                    // of opening the camera.
                    final Uri uri = TakePictureContract.createImageUri(activity);

                    if (uri != null) {
                        cameraLauncher.launch(uri);
                    } else {
                        showErrorSnackbar(REASON_LAUNCH);
                    }
                }

                return;

            case -2:
                targetedLauncher = attachmentLauncher;
                targetedLauncher.launch(30105);
                return;

            case -3:
                targetedLauncher = attachmentLauncher;
                targetedLauncher.launch(29155);

            default:
        }
    };

    private LinearLayout rootLayout;
    private View divider;
    private TextInputLayout inputLayout;
    private TextInputEditText inputEditText;
    private MaterialButton sendButton;
    private SendButtonWatcher sendButtonWatcher;
    private MaterialCheckBox smileyButton;
    private LinearLayout attachmentLayout;
    private Button attachmentButton;
    private LinearLayout attachmentProgressLayout;
    private CircularProgressIndicator attachmentProgressIndicator;
    private TextView attachmentProgressText;
    private MaterialCheckBox feedbackButton;
    private Button brandingButton;

    /**
     * The {@link EventBus} passive listener.
     */
    private final EventBus.Listener chatEventListener = new EventBus.Listener() {
        @Override
        public void onGalleryRequested(@NonNull FileContent content) {
        }

        @Override
        public void onAnimationPicked(@NonNull final AnimationContent content) {
            if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                return;
            }

            // Goes through setSmileyChecked, so unchecking the button here is not relayed back to
            // the bus.
            UiThread.post(() -> setSmileyChecked(false));
        }

        @Override
        public void onSessionJoined(SessionJoinedEvent session) {
            if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                return;
            }

            // Settings come from the cache and the session from the event itself, because the
            // cache may not hold the new session yet.
            final SettingsEvent settings = ChatCache.getInstance(requireContext()).getSettings();
            UiThread.post(() -> updateFeedbackVisibility(settings, session));
        }

        @Override
        public void onItems(List<ChatAction> items) {
        }

        @Override
        public void onContactTypeChosen(@NonNull ChatRecord record) {
        }

        @Override
        public void onConnecting() {
        }

        @Override
        public void onMessageRemoved(@NonNull ChatMessage message) {
            if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                return;
            }

            final ChatCache cache = ChatCache.getInstance(requireContext());
            // The input is re-evaluated from the cache: shouldShowFeedback turns false once the
            // cache holds a relevant message.
            UiThread.post(() -> setInputEnabled(shouldShowFeedback(cache.getSettings(), cache.getSession())));
        }

        @Override
        public void onMessageSent(@NonNull ChatMessage message) {
            if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                return;
            }

            UiThread.post(() -> {
                // Only the exact message this fragment sent clears the field, so messages sent
                // from elsewhere leave the draft untouched.
                if (message.equals(pendingMessage)) {
                    pendingMessage = null;
                    inputEditText.setText(null);
                }
            });
        }

        @Override
        public void onMessagesAcknowledged(@NonNull List<Long> ids) {
        }

        @Override
        public void onMessageDelivered(@NonNull ChatMessage message) {
            // A confirmed answer (a picker's or a field's) may free the input again.
            onMessageFailed(message);
        }

        @Override
        public void onMessageFailed(@NonNull ChatMessage message) {
            if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                return;
            }

            final ChatCache cache = ChatCache.getInstance(requireContext());
            UiThread.post(() -> setInputEnabled(shouldShowFeedback(cache.getSettings(), cache.getSession())));
        }

        @Override
        public void onMessageHighlighted(@NonNull ChatMessage message) {
        }

        @Override
        public void onMessageAdded(@NonNull ChatMessage message) {
            if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                return;
            }

            final ChatCache cache = ChatCache.getInstance(requireContext());
            UiThread.post(() -> setInputEnabled(shouldShowFeedback(cache.getSettings(), cache.getSession())));
        }

        @Override
        public void onMessageChanged(@NonNull ChatMessage message) {
        }

        @Override
        public void onLogout() {
        }

        @Override
        public void onArticleSearched(@NonNull HelpdeskArticlesEvent event) {
        }

        @Override
        public void onSessionEnded() {
        }

        @Override
        public void onAnimationsListed(@NonNull AnimationsListedEvent animationsListedEvent) {
        }

        @Override
        public void onSettings(SettingsEvent settingsEvent) {
            if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                return;
            }

            UiThread.post(() -> {
                applyTheme(settingsEvent);
                setupInput(settingsEvent);
            });
        }

        @Override
        public void onSmileyPicked(@NonNull Smiley smiley) {
            if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                return;
            }

            UiThread.post(() -> {
                final String pad = " ";
                // The smiley text is padded with one space on each side. For example, a smiley
                // whose text is ":)" is inserted as " :) ". The replace covers the current
                // selection: selected text is replaced, and when start equals end the text is
                // inserted at the caret.
                final String content = pad + smiley.toText() + pad;
                final int start = inputEditText.getSelectionStart();
                final int end = inputEditText.getSelectionEnd();
                inputEditText.getText().replace(start, end, content);

                setSmileyChecked(false);
            });
        }

        @Override
        public void onMediaToggle(boolean fromButton) {
            // A toggle with fromButton true came from this fragment's own checkbox, which already
            // shows the new state, so only toggles from elsewhere are mirrored here.
            if (!fromButton && FragmentUtils.isAttached(ComposeFragment.this)) {
                // Toggles through setSmileyChecked, so the flip is not relayed back to the bus.
                UiThread.post(() -> setSmileyChecked(!smileyButton.isChecked()));
            }
        }

        @Override
        public void onFeedbackToggle(boolean fromButton) {
            if (!fromButton && FragmentUtils.isAttached(ComposeFragment.this)) {
                UiThread.post(() -> setFeedbackChecked(!feedbackButton.isChecked()));
            }
        }

        @Override
        public void onStatusDetail(@NonNull HelpdeskArticle helpdeskArticle) {
        }

        @Override
        public void onArticleSuggested(@Nullable ArticleSuggestedEvent event) {
        }

        @Override
        public void onAction(@NonNull BucketUrlUploadGeneratedEvent action) {
            if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                return;
            }

            final Context context = requireContext();
            final ChatCache cache = ChatCache.getInstance(context);
            final BucketUrlUploadGenerateEvent event = cache.getUpload();

            // Answers are ignored when no upload is pending or when the ids differ, so a late
            // answer to an older request cannot start an upload.
            if (event == null || !event.getId().equals(action.getId())) {
                return;
            }

            final Runnable runnable;
            // The size check is in the same unit as the limit. For example, a size of 12000000
            // against a limit of 10000000 is rejected as too large. The log rounds down through
            // integer division, so 10500000 is logged as 10MB.
            final int fileSize = event.getSize();
            final int limit = action.getLimit();
            Log.d("UPLOAD", "(limit: " + limit / 1000 / 1000 + "MB, resource: " + action.getResource() + ", signed: " + action.getSigned() + ")");
            if (!action.isAllowed()) {
                runnable = () -> {
                    setAttachmentProgress(false, false);
                    showErrorSnackbar(REASON_INVALID_FILE);
                };
            } else if (fileSize > limit) {
                runnable = () -> {
                    setAttachmentProgress(false, false);
                    showErrorSnackbar(REASON_FILE_TOO_LARGE);
                };
            } else {
                // On success the progress text switches to "uploading". The method returns before
                // clearing the cache, because onUploadComplete later reads the cached upload for
                // its name, type and URL.
                if (cache.attachUploadUrl(event, action.getResource())) {
                    UiThread.post(() -> setAttachmentProgress(true, true));
                    uploadTask = new UploadTask(context, event.getFileUri(), action.getSigned(), event.getType(), fileSize, ComposeFragment.this);
                    uploadTask.execute();
                    return;
                }

                runnable = () -> {
                    setAttachmentProgress(false, false);
                    showUploadError();
                };
            }

            // The rejection paths clear the cached upload so that a later request starts fresh and
            // onCreateView does not restore a stale progress view.
            UiThread.post(runnable);
            cache.clearUpload();
        }

        @Override
        public void onInitialized() {
        }

        @Override
        public void onError(Throwable th) {
        }

        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onIdle() {
            if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                return;
            }

            UiThread.post(() -> {
                // Reuses the retry text that a message which could not be built also shows.
                showErrorSnackbar(REASON_INVALID_MESSAGE);
            });
        }

        @Override
        public void onRefreshed() {
            if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                return;
            }

            UiThread.post(() -> inputEditText.requestFocus());
        }

        @Override
        public void onCleared() {
        }

        @Override
        public void onAttribute(String key, String value) {
        }
    };

    private boolean isDebranded(SettingsEvent settings) {
        // Null settings count as branded, so the branding stays visible until settings say
        // otherwise.
        return settings != null && settings.hasFeature(FeatureFlag.DEBRANDING);
    }

    private void openBrandingUrl() {
        final Context context = getContext();
        final SettingsEvent settings = ChatCache.getInstanceIfCreated().getSettings();

        if (context == null || settings == null) {
            return;
        }

        final String websiteId = settings.getWebsiteId();
        final String tokenId = settings.getTokenId();
        String language = null;
        // Takes the first entry of the DateKeys language list that is also in SUPPORTED_LANGUAGES.
        // For example, the list ["it", "fr", "en"] yields "fr", and a list with no supported entry
        // falls back to "en" below.
        final ListIterator<String> supportedLanguagesIterator = DateKeys.getLanguageList(true).listIterator();
        while (language == null && supportedLanguagesIterator.hasNext()) {
            final String next = supportedLanguagesIterator.next();
            if (SUPPORTED_LANGUAGES.contains(next)) {
                language = next;
            }
        }
        if (language == null) {
            // Default to the first supported language if no language matches
            language = SUPPORTED_LANGUAGES.get(0);
        }
        // The format arguments are, in order, the language, the website id and the token id.
        final String url = getString(R.string.crisp_branding_url, language, websiteId, tokenId);
        UrlLauncher.openUrl(context, url);
    }

    private void applyTheme(final SettingsEvent settings) {
        final Context context = requireContext();
        final ChatCache cache = ChatCache.getInstanceIfCreated();
        // A null argument falls back to the cached settings, which may also be null; each helper
        // below treats null settings as disabled or hidden.
        final SettingsEvent settingsValue = settings == null
                ? cache.getSettings()
                : settings;
        final ThemeHelper.ThemeColor themeColor = ThemeHelper.ThemeColor.getThemeColor();
        final int color = themeColor.getRegular(context);

        // Text field
        ViewTints.applyTint(inputLayout, color);
        ViewTints.applyTint(inputEditText, color);
        inputEditText.setHighlightColor(themeColor.getShade100(context));
        // The hint text depends on whether the settings allow composing at all.
        inputEditText.setHint(
                ThemeHelper.ChatTexts.getFormFieldText(
                        context,
                        isFeedbackEnabled(settingsValue)
                )
        );

        // Send button
        sendButton.setBackgroundTintList(ColorUtils.stateList(color));
        sendButton.setIconTint(ColorUtils.stateList(themeColor.getReverse(context)));

        final String sendHintText = ThemeHelper.ChatTexts.getSendHintText(context);
        sendButton.setContentDescription(sendHintText);
        TooltipCompat.setTooltipText(sendButton, sendHintText);

        // Smiley button
        final String smileyTooltipText = ThemeHelper.ChatTexts.getSmileyTooltip(context);
        smileyButton.setButtonTintList(ColorUtils.stateTintList(context, color));
        smileyButton.setContentDescription(smileyTooltipText);
        TooltipCompat.setTooltipText(smileyButton, smileyTooltipText);

        // Attachment button
        final String attachTooltipText = ThemeHelper.ChatTexts.getAttachTooltip(context);
        attachmentButton.setContentDescription(attachTooltipText);
        TooltipCompat.setTooltipText(attachmentButton, attachTooltipText);

        // The attachment control is hidden unless the settings enable file upload, so null
        // settings hide it.
        attachmentLayout.setVisibility(isAttachmentAllowed(settingsValue) ? View.VISIBLE : View.GONE);

        // Attachment loader
        attachmentProgressIndicator.setIndicatorColor(color);
        // The track uses the theme color at 20% alpha, behind the full-color indicator.
        attachmentProgressIndicator.setTrackColor(ColorUtils.withAlpha(color, 0.2F));
        attachmentProgressText.setTextColor(color);

        // Feedback button
        final int feedbackColor = context.getResources().getColor(R.color.crisp_chat_form_feedback_checked);
        final String feedbackTooltipText = ThemeHelper.ChatTexts.getFeedbackTooltip(context);
        feedbackButton.setButtonTintList(ColorUtils.stateTintList(context, feedbackColor));
        feedbackButton.setContentDescription(feedbackTooltipText);
        TooltipCompat.setTooltipText(feedbackButton, feedbackTooltipText);

        // Branding
        updateBranding(settingsValue);

        // Input
        updateFeedbackVisibility(settingsValue, cache.getSession());
    }

    /**
     * Check the submit feedback button.
     *
     * @param checked is checked state
     */
    private void setFeedbackChecked(boolean checked) {
        // The flag must be set before setChecked, because the change listener runs inside that
        // call and consumes the flag there.
        skipCheckListener = true;
        feedbackButton.setChecked(checked);
    }

    /**
     * Check the smiley button.
     *
     * @param checked is checked state
     */
    private void setSmileyChecked(boolean checked) {
        skipCheckListener = true;
        smileyButton.setChecked(checked);
    }

    private void sendMessage() {
        final Editable editable = inputEditText.getText();
        // Throws if the field has no Editable rather than sending an empty message.
        Objects.requireNonNull(editable);
        final String text = ChatTextUtils.normalize(editable.toString());
        // ChatMessage.create can return null, and then the retry snackbar is shown. The field is
        // not cleared here; it is cleared only when onMessageSent reports this same message.
        final ChatMessage message = ChatMessage.create(new TextContent(text));

        if (message != null) {
            pendingMessage = message;
            EventBus.getInstance().sendMessage(pendingMessage);
        } else {
            showErrorSnackbar(REASON_INVALID_MESSAGE);
        }
    }

    private void setupInput(final SettingsEvent settings) {
        final SettingsEvent settingsValue = settings == null
                ? ChatCache.getInstance(requireContext()).getSettings()
                : settings;

        // Enable sending messages from the text field
        final boolean sendEnabled = settingsValue == null || settingsValue.isSendEnabled();
        // The watcher is created once. Later calls, from onStart and onSettings, only update its
        // flag, so the text field never collects duplicate watchers.
        if (sendButtonWatcher == null) {
            sendButtonWatcher = new SendButtonWatcher(sendButton, sendEnabled);
            inputEditText.addTextChangedListener(sendButtonWatcher);
        } else {
            sendButtonWatcher.setEnabled(sendEnabled);
        }

        // Enter: send message (hardware keyboard), Shift + Enter: add a new line
        inputEditText.setOnKeyListener((v, keyCode, event) -> {
            if (event != null && keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (!KeyboardUtils.hasHardwareKeyboard(v)) {
                    // Without a hardware keyboard, Enter adds a new line
                    inputEditText.append("\n");
                    return true;
                }

                if (event.hasNoModifiers()) {
                    // Send message once the Enter is pressed through a hardware keyboard
                    final Editable editable = inputEditText.getText();

                    // Make sure there is a message to send
                    if (Objects.requireNonNull(editable).length() > 0) {
                        sendMessage();
                        return true;
                    }
                } else if (event.isShiftPressed()) {
                    // Append a new line since either shift key is being used
                    inputEditText.append("\n");
                    return true;
                }
            }

            return false;
        });

        // Send the text message
        sendButton.setOnClickListener(button -> {
            // Sends whatever the field holds; the button's enabled state, managed by the watcher
            // and setInputEnabled, decides whether a click can happen.
            sendMessage();
        });

        // Relay smiley button changes made by the user
        smileyButton.setOnCheckedChangeListener((view, isChecked) -> {
            // A change made by code through setSmileyChecked is consumed here and not relayed.
            if (skipCheckListener) {
                skipCheckListener = false;
                return;
            }

            EventBus.getInstance().relayMediaToggle(true);
        });

        // Open a dialog to choose the attachment source
        attachmentButton.setOnClickListener(button -> {
            // The fragment's manager and lifecycle are needed below, so a click on a fragment that
            // is not added does nothing.
            if (!isAdded()) {
                return;
            }

            final FragmentManager fragmentManager = getParentFragmentManager();
            // The listener is tied to this fragment's lifecycle and is set again on each click; a
            // later registration for the same key replaces the earlier one.
            fragmentManager.setFragmentResultListener("im.crisp.client.internal.ui.fragment.dialog.AttachmentDialogFragment.ATTACHMENT_REQUEST_CODE", this, attachmentResultListener);

            final AttachmentDialog attachmentDialog = AttachmentDialog.newInstance();
            attachmentDialog.show(fragmentManager, null);
        });

        // Relay feedback button changes made by the user
        feedbackButton.setOnCheckedChangeListener((view, isChecked) -> {
            if (skipCheckListener) {
                skipCheckListener = false;
                return;
            }

            EventBus.getInstance().relayFeedbackToggle(true);
        });

        brandingButton.setOnClickListener(button -> openBrandingUrl());
    }

    /**
     * Determine whether the settings allow composing messages.
     *
     * @param settings the received user settings
     * @return whether composing is allowed
     */
    private boolean isFeedbackEnabled(final SettingsEvent settings) {
        return settings != null && !settings.isBlocked() && !settings.isRestricted();
    }

    /**
     * Determine whether an end user can send feedback.
     *
     * @param session the received user session
     * @return whether the user can send feedback
     */
    private boolean isFeedbackAvailable(final SessionJoinedEvent session) {
        // Null means no session joined yet, which hides the feedback button.
        return session != null && session.getOptions().hasFeedback();
    }

    /**
     * Check whether a session is currently locked.
     * While the session is locked, no more messages can be added.
     *
     * @param session the received user session
     * @return whether the user session is locked
     */
    private boolean isLocked(final SessionJoinedEvent session) {
        return session != null && session.isLocked();
    }

    /**
     * Check whether there is an existing session.
     *
     * @return whether a session is currently available
     */
    private boolean hasSession() {
        // Reports true when the cache holds a relevant message, whatever the session itself
        // contains.
        return ChatCache.getInstanceIfCreated().findRelevantMessage() != null;
    }

    private boolean shouldShowFeedback(final SettingsEvent settings, final SessionJoinedEvent session) {
        // Composing is allowed only when the settings allow it, the session is not locked and the
        // cache holds no relevant message. For example, unblocked settings and an unlocked session
        // still give false once a relevant message is cached, and then the input is disabled.
        return isFeedbackEnabled(settings) && !isLocked(session) && !hasSession();
    }

    void setDividerVisible(boolean visible) {
        // INVISIBLE keeps the divider's space, so the layout does not shift when it is toggled.
        divider.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateBranding(final SettingsEvent settings) {
        if (isDebranded(settings)) {
            brandingButton.setVisibility(View.GONE);
        } else {
            final Context context = getContext();
            final SpannableStringBuilder result = new SpannableStringBuilder(getString(R.string.crisp_branding));
            // The span ranges are fixed character positions in the branding string, so changing
            // that string's text changes what they cover, and a string shorter than 21 characters
            // makes setSpan throw.
            result.setSpan(new StyleSpan(Typeface.BOLD), 15, 21, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            if (context != null) {
                final Drawable logo = ContextCompat.getDrawable(context, R.drawable.crisp_branding);
                // ImageSpan draws the drawable within its bounds, so the bounds are set to its
                // intrinsic size before the span is applied.
                logo.setBounds(0, 0, logo.getIntrinsicWidth(), logo.getIntrinsicHeight());
                result.setSpan(new ImageSpan(logo), 10, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            brandingButton.setText(result);
            brandingButton.setVisibility(View.VISIBLE);
        }
    }

    private void showErrorSnackbar(int reason) {
        // Returning early matters because requireContext below throws once the fragment is
        // detached; this guard also protects callers that are not posted.
        if (!FragmentUtils.isAttached(this)) {
            return;
        }

        final Context context = requireContext();
        final Resources resources = getResources();
        final ThemeHelper.ThemeColor themeColor = ThemeHelper.ThemeColor.getThemeColor();
        final int color = themeColor.getRegular(context);
        final int colorOnSurface = themeColor.getReverse(context);

        final CharSequence message;
        switch (reason) {
            case REASON_CANCELLED:
                message = resources.getString(R.string.crisp_attachment_snackbar_error_cancelled);
                break;

            case REASON_LAUNCH:
                message = resources.getString(R.string.crisp_attachment_snackbar_error_launch);
                break;

            case REASON_INVALID_FILE:
                message = ThemeHelper.ChatTexts.getAttachQuotaAlert(context);
                break;

            case REASON_FILE_TOO_LARGE:
                message = ThemeHelper.ChatTexts.getAttachSizeAlert(context);
                break;

            case REASON_UPLOAD_FAILED:
                message = ThemeHelper.ChatTexts.getAttachErrorAlert(context);
                break;

            case REASON_INVALID_MESSAGE:
                message = ChatTextUtils.toSpanned(ThemeHelper.ChatTexts.getMessageRetryText(context));
                break;

            default:
                // Reached by REASON_ACCESS and by any unknown code.
                message = resources.getString(R.string.crisp_attachment_snackbar_error_access);
        }

        // Anchored to the attachment button, so the snackbar appears in this fragment's part of
        // the screen.
        Snackbar.make(attachmentButton, message, Snackbar.LENGTH_LONG)
                .setBackgroundTint(color)
                .setTextColor(colorOnSurface)
                .show();
    }

    private boolean isAttachmentAllowed(final SettingsEvent settings) {
        // Null settings disable attachments.
        return settings != null && settings.options.fileUploadEnabled;
    }

    private void updateFeedbackVisibility(final SettingsEvent settings, final SessionJoinedEvent session) {
        final boolean shouldShow = shouldShowFeedback(settings, session);

        setInputEnabled(shouldShow);
        // Visibility follows only the session options, independently of whether the controls are
        // enabled.
        feedbackButton.setVisibility(isFeedbackAvailable(session) ? View.VISIBLE : View.GONE);
    }

    private void onFileSelected(Uri uri) {
        // Picker results go to the file variant of the upload request; the camera path goes
        // through onPictureTaken.
        startUpload(uri, false);
    }

    private void onPictureTaken(Uri uri) {
        startUpload(uri, true);
    }

    // AttachmentUploadListener
    @Override
    public void onUploadFailed(int statusCode) {
        final int reason;
        // Maps the status to a snackbar reason: 404 gives the access message, 499 gives the
        // cancelled message, and any other status, such as 500, gives the generic upload error.
        switch (statusCode) {
            case 404:
                reason = REASON_ACCESS;
                break;

            case 499:
                reason = REASON_CANCELLED;
                break;

            default:
                reason = REASON_UPLOAD_FAILED;
        }

        showErrorSnackbar(reason);
        Log.d("UPLOAD", "FAILURE: " + statusCode);
        uploadTask = null;

        final ChatCache cache = ChatCache.getInstanceIfCreated();
        // The cached upload is cleared so the progress view is not restored on the next
        // onCreateView.
        cache.clearUpload();
        UiThread.post(() -> setAttachmentProgress(false, false));
    }

    @Override
    public void onUploadComplete() {
        final ChatCache cache = ChatCache.getInstanceIfCreated();
        final BucketUrlUploadGenerateEvent event = cache.getUpload();
        final int reason;

        if (event != null) {
            // The file message uses the name and type from the original request and the URL that
            // onAction attached to the cached upload.
            final ChatMessage message = ChatMessage.create(new FileContent(event.getName(), event.getType(), event.getUrl()));

            if (message != null) {
                EventBus.getInstance().sendMessage(message);
                // Zero marks success. REASON_CANCELLED is also 0 but is never produced in this
                // method, so the test below can use reason > 0.
                reason = 0;
            } else {
                reason = REASON_INVALID_MESSAGE;
            }
        } else {
            reason = REASON_UPLOAD_FAILED;
        }

        if (reason > 0) {
            showErrorSnackbar(reason);
        }
        uploadTask = null;
        cache.clearUpload();
        // Progress is reset on every outcome, whether the message was sent or an error was shown.
        UiThread.post(() -> setAttachmentProgress(false, false));
    }

    @MainThread
    private void setInputEnabled(boolean enabled) {
        // Toggle the compose controls
        inputEditText.setEnabled(enabled);
        // Send also waits for text, as the send watcher keeps it once setupInput has made it.
        sendButton.setEnabled(enabled && sendButtonWatcher != null && sendButtonWatcher.canSend());
        smileyButton.setEnabled(enabled);
        attachmentButton.setEnabled(enabled);
        feedbackButton.setEnabled(enabled);

        // Set visual opacity
        rootLayout.setAlpha(enabled ? 1.0F : 0.25f);
    }

    @MainThread
    private void setAttachmentProgress(boolean active, boolean uploading) {
        final Context context = requireContext();
        // "Preparing" is shown while the URL request is pending and "uploading" once an UploadTask
        // runs.
        final String progressText = uploading
                ? ThemeHelper.ChatTexts.getAttachUploadingText(context)
                : ThemeHelper.ChatTexts.getAttachPreparingText(context);
        final View targetEntering;
        final View targetExiting;

        if (active) {
            attachmentProgressText.setText(progressText);
            targetEntering = attachmentProgressLayout;
            targetExiting = attachmentButton;
        } else {
            attachmentButton.setVisibility(View.VISIBLE);
            targetEntering = attachmentButton;
            targetExiting = attachmentProgressLayout;
        }

        // Exactly one of the attachment button and the progress layout is visible after this call.
        targetEntering.setVisibility(View.VISIBLE);
        targetExiting.setVisibility(View.GONE);
    }

    private void showUploadError() {
        showErrorSnackbar(REASON_ACCESS);
    }

    private void startUpload(final Uri uri, final boolean isTakePicture) {
        // Uri.EMPTY is treated as a cancelled selection and ends quietly, while null shows the
        // access error.
        if (Uri.EMPTY.equals(uri)) {
            return;
        }

        if (uri == null) {
            showUploadError();
            return;
        }

        final Context context = getContext();
        final BucketUrlUploadGenerateEvent upload;

        if (context == null) {
            upload = null;
        } else if (isTakePicture) {
            upload = BucketUrlUploadGenerateEvent.forPicture(context, uri);
        } else {
            upload = BucketUrlUploadGenerateEvent.forFile(context, uri);
        }

        // Progress appears only when a request was built and the bus accepted it; the flow then
        // continues in onAction.
        if (upload != null && EventBus.getInstance().sendBucketUrlUpload(upload)) {
            setAttachmentProgress(true, false);
        } else {
            showUploadError();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.rootLayout = (LinearLayout) inflater.inflate(R.layout.crisp_fragment_compose, container, false);

        // Create view instances
        divider = this.rootLayout.findViewById(R.id.crisp_divider);
        inputLayout = this.rootLayout.findViewById(R.id.crisp_compose_input_layout);
        inputEditText = this.rootLayout.findViewById(R.id.crisp_compose_input_edittext);
        inputEditText.setHintTextColor(getResources().getColor(R.color.crisp_textfield_placeholder));
        sendButton = this.rootLayout.findViewById(R.id.crisp_send);
        smileyButton = this.rootLayout.findViewById(R.id.crisp_smiley_button);
        attachmentLayout = this.rootLayout.findViewById(R.id.crisp_attachment);
        attachmentButton = this.rootLayout.findViewById(R.id.crisp_attachment_button);
        attachmentProgressLayout = this.rootLayout.findViewById(R.id.crisp_attachment_progress);
        attachmentProgressIndicator = this.rootLayout.findViewById(R.id.crisp_attachment_progress_indicator);
        attachmentProgressText = this.rootLayout.findViewById(R.id.crisp_attachment_progress_text);
        feedbackButton = this.rootLayout.findViewById(R.id.crisp_feedback_button);
        brandingButton = this.rootLayout.findViewById(R.id.crisp_branding);

        // Themes and wires the views from cached settings, because settings events may have
        // arrived before this view existed.
        applyTheme(null);
        setupInput(null);

        // Determine the upload progress state
        final BucketUrlUploadGenerateEvent upload = ChatCache.getInstance(requireContext()).getUpload();
        // Restores progress for an upload still in the cache; a known URL means the upload itself
        // had started, so the "uploading" text is shown.
        if (upload != null) {
            setAttachmentProgress(true, upload.getUrl() != null);
        }

        if (savedInstanceState == null) {
            cameraLauncher = registerForActivityResult(new TakePictureContract(), this::onPictureTaken);
        } else {
            final Uri uri = BundleUtils.getParcelable(savedInstanceState, "im.crisp.client.intent.AttachmentTakeIntent.STATE_URI", Uri.class);
            // Restores the image URI saved in onSaveInstanceState into the new contract, so a
            // picture taken across recreation still reaches onPictureTaken.
            cameraLauncher = registerForActivityResult(new TakePictureContract(uri), this::onPictureTaken);
        }

        return this.rootLayout;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Assumes onCreateView has already registered cameraLauncher with a TakePictureContract.
        outState.putParcelable("im.crisp.client.intent.AttachmentTakeIntent.STATE_URI", ((TakePictureContract) cameraLauncher.getContract()).getUri());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with removeListener in onStop, so bus events reach this fragment only while it is
        // started. Settings and a session that came before are applied from the cache.
        EventBus.getInstance().addListener(chatEventListener);
        // Applies anything that changed while the listener was removed, reading it from the cache.
        applyTheme(null);
        setupInput(null);
    }

    @Override
    public void onStop() {
        // A running upload is cancelled on stop, and its cached state and progress view are reset,
        // so restarting shows the plain attachment button.
        if (uploadTask != null) {
            uploadTask.cancel(true);
            uploadTask = null;

            final ChatCache cache = ChatCache.getInstance(requireContext());
            cache.clearUpload();

            setAttachmentProgress(false, false);
        }

        EventBus.getInstance().removeListener(chatEventListener);

        super.onStop();
    }
}
