/*
 * Keeps a website's overrides of the chat's colours and texts in two maps and exposes each setting
 * through a getter that reads one fixed key. No getter supplies a default, so a missing entry
 * comes back as null and the caller must fall back to the chat's own resource. Both maps are
 * HashMaps, which are serializable, so the whole object can be written out and read back with the
 * class.
 */
package im.crisp.client.internal.style;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Colours and texts a website sets in place of the chat's own, keyed by their settings names
 * (e.g. "color_regular", "health_main"); a getter returns null where the website sets nothing.
 */
public final class ChatStyleSettings implements Serializable {

    /**
     * Colour overrides by settings name. Values are boxed Integers, so a caller that assigns a
     * result to an int without a null check throws a NullPointerException when the key is absent.
     */
    private final HashMap<String, Integer> colors = new HashMap<>();
    /**
     * Text overrides by settings name; a stored string is returned as is, with no trimming or
     * markup handling here.
     */
    private final HashMap<String, String> texts = new HashMap<>();

    /**
     * Reads "color_regular"; like every colour getter below, a null result means the website set
     * no value for that key.
     */
    public Integer getColorRegular() {
        return colors.get("color_regular");
    }

    public Integer getColorReverse() {
        return colors.get("color_reverse");
    }

    public Integer getColorShade100() {
        return colors.get("color_shade100");
    }

    public Integer getColorShade700() {
        return colors.get("color_shade700");
    }

    /**
     * The shade getters use distinct keys (shade100, shade700, shade900), so one shade may be set
     * while the others return null.
     */
    public Integer getColorShade900() {
        return colors.get("color_shade900");
    }

    /**
     * From here on each getter reads one key from the text map. The key must match the settings
     * name exactly: a misspelt key raises no error and simply yields null.
     */
    public String getAlertsEmailInvalid() {
        return texts.get("alerts_email_invalid");
    }

    public String getAlertsNewMessages() {
        return texts.get("alerts_new_messages");
    }

    /**
     * The away and online wait texts are separate keys, so a caller choosing between them must
     * handle either one being null on its own.
     */
    public String getAlertsWaitReplyAway() {
        return texts.get("alerts_wait_reply_away");
    }

    public String getAlertsWaitReplyOnline() {
        return texts.get("alerts_wait_reply_online");
    }

    public String getAlertsWarnReplyEmailDefault() {
        return texts.get("alerts_warn_reply_email_default");
    }

    /**
     * Default and force variants exist for both email and phone; each of the four is read
     * independently of the others.
     */
    public String getAlertsWarnReplyEmailForce() {
        return texts.get("alerts_warn_reply_email_force");
    }

    public String getAlertsWarnReplyPhoneDefault() {
        return texts.get("alerts_warn_reply_phone_default");
    }

    public String getAlertsWarnReplyPhoneForce() {
        return texts.get("alerts_warn_reply_phone_force");
    }

    /**
     * Feedback texts: placeholder, submit and title are three separate entries with no shared
     * fallback.
     */
    public String getFeedbackRatePlaceholder() {
        return texts.get("feedback_rate_placeholder");
    }

    public String getFeedbackRateSubmit() {
        return texts.get("feedback_rate_submit");
    }

    public String getFeedbackRateTitle() {
        return texts.get("feedback_rate_title");
    }

    public String getFormAttachAlertError() {
        return texts.get("form_attach_alert_error");
    }

    /**
     * Each attachment alert (error, quota, size) has its own key; none falls back to another
     * alert's text.
     */
    public String getFormAttachAlertQuota() {
        return texts.get("form_attach_alert_quota");
    }

    public String getFormAttachAlertSize() {
        return texts.get("form_attach_alert_size");
    }

    public String getFormAttachTooltip() {
        return texts.get("form_attach_tooltip");
    }

    public String getFormAttachWaitPreparing() {
        return texts.get("form_attach_wait_preparing");
    }

    public String getFormAttachWaitUploading() {
        return texts.get("form_attach_wait_uploading");
    }

    public String getFormFeedbackTooltip() {
        return texts.get("form_feedback_tooltip");
    }

    public String getFormFieldDisabled() {
        return texts.get("form_field_disabled");
    }

    public String getFormFieldMessage() {
        return texts.get("form_field_message");
    }

    public String getFormSendHint() {
        return texts.get("form_send_hint");
    }

    public String getFormSmileyTooltip() {
        return texts.get("form_smiley_tooltip");
    }

    public String getHeaderChannels() {
        return texts.get("header_channels");
    }

    public String getHeaderHelpdeskCurated() {
        return texts.get("header_helpdesk_curated");
    }

    public String getHeaderHelpdeskResults() {
        return texts.get("header_helpdesk_results");
    }

    public String getHeaderInitialAvatarWebsiteTooltip() {
        return texts.get("header_initial_avatar_website_tooltip");
    }

    public String getHeaderModeChat() {
        return texts.get("header_mode_chat");
    }

    public String getHeaderModeHelpdesk() {
        return texts.get("header_mode_helpdesk");
    }

    /**
     * The continue, continue_email and continue_phone keys are distinct entries; a null from one
     * says nothing about the others.
     */
    public String getHeaderOngoingChannelContinue() {
        return texts.get("header_ongoing_channel_continue");
    }

    public String getHeaderOngoingChannelContinueEmail() {
        return texts.get("header_ongoing_channel_continue_email");
    }

    public String getHeaderOngoingChannelContinuePhone() {
        return texts.get("header_ongoing_channel_continue_phone");
    }

    public String getHeaderOngoingFrom() {
        return texts.get("header_ongoing_from");
    }

    /**
     * Status texts for away, last, metrics and online are separate keys, each read the same way.
     */
    public String getHeaderOngoingStatusAway() {
        return texts.get("header_ongoing_status_away");
    }

    public String getHeaderOngoingStatusLast() {
        return texts.get("header_ongoing_status_last");
    }

    public String getHeaderOngoingStatusMetrics() {
        return texts.get("header_ongoing_status_metrics");
    }

    public String getHeaderOngoingStatusOnline() {
        return texts.get("header_ongoing_status_online");
    }

    public String getHealthLabelLink() {
        return texts.get("health_label_link");
    }

    public String getHealthLabelUpdates() {
        return texts.get("health_label_updates");
    }

    /**
     * Health texts: health_main and the two health_label keys are read independently.
     */
    public String getHealthMain() {
        return texts.get("health_main");
    }

    public String getHelpdeskSearchEmpty() {
        return texts.get("helpdesk_search_empty");
    }

    public String getHelpdeskSearchFormField() {
        return texts.get("helpdesk_search_form_field");
    }

    /**
     * The empty and unpopulated search texts use separate keys, each null when not set.
     */
    public String getHelpdeskSearchUnpopulated() {
        return texts.get("helpdesk_search_unpopulated");
    }

    public String getHelpdeskViewerOpenTooltip() {
        return texts.get("helpdesk_viewer_open_tooltip");
    }

    public String getMessageErrorRetry() {
        return texts.get("message_error_retry");
    }

    public String getMessageInfoRead() {
        return texts.get("message_info_read");
    }

    public String getMessageTextFeedbackAsk() {
        return texts.get("message_text_feedback_ask");
    }

    public String getMessageTextFeedbackMain() {
        return texts.get("message_text_feedback_main");
    }

    public String getMessageTextFeedbackPickIgnore() {
        return texts.get("message_text_feedback_pick_ignore");
    }

    public String getMessageTextFeedbackPickRate() {
        return texts.get("message_text_feedback_pick_rate");
    }

    public String getMessageTextFeedbackSubmitted() {
        return texts.get("message_text_feedback_submitted");
    }

    public String getMessageTextIdentityAsk() {
        return texts.get("message_text_identity_ask");
    }

    /**
     * Identity prompts have per-channel keys (email, phone) alongside the general ask and main
     * keys; each returns null on its own when absent.
     */
    public String getMessageTextIdentityAskEmail() {
        return texts.get("message_text_identity_ask_email");
    }

    public String getMessageTextIdentityAskFieldEmail() {
        return texts.get("message_text_identity_ask_field_email");
    }

    public String getMessageTextIdentityAskFieldPhone() {
        return texts.get("message_text_identity_ask_field_phone");
    }

    public String getMessageTextIdentityAskPhone() {
        return texts.get("message_text_identity_ask_phone");
    }

    public String getMessageTextIdentityMain() {
        return texts.get("message_text_identity_main");
    }

    public String getMessageTextIdentityPickEmail() {
        return texts.get("message_text_identity_pick_email");
    }

    public String getMessageTextIdentityPickPhone() {
        return texts.get("message_text_identity_pick_phone");
    }

    public String getOfflineLabelFrozen() {
        return texts.get("offline_label_frozen");
    }

    /**
     * Offline texts: offline_main and offline_label_frozen are two separate keys.
     */
    public String getOfflineMain() {
        return texts.get("offline_main");
    }

    public String getPickersGifNoResults() {
        return texts.get("pickers_gif_no_results");
    }

    public String getPickersGifSearch() {
        return texts.get("pickers_gif_search");
    }

    /**
     * Picker selector labels for gifs and smileys are read from separate keys.
     */
    public String getPickersSelectorGifs() {
        return texts.get("pickers_selector_gifs");
    }

    public String getPickersSelectorSmileys() {
        return texts.get("pickers_selector_smileys");
    }

    public String getThemeTextChat() {
        return texts.get("theme_text_chat");
    }

    /**
     * The last text getter; theme_text_chat and theme_welcome_chat follow the same lookup and
     * return null when the website sets nothing.
     */
    public String getThemeWelcomeChat() {
        return texts.get("theme_welcome_chat");
    }
}
