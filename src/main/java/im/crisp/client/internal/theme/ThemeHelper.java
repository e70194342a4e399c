package im.crisp.client.internal.theme;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.google.android.material.R;
import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.cache.ChatCache;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.style.ChatStyleSettings;
import im.crisp.client.internal.util.ResourceResolver;

import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Resolves theme styles, colors and localized texts, preferring the values of the chat settings when present.
 */
public final class ThemeHelper {

    /**
     * Theme colors the chat can be styled with.
     */
    public enum ThemeColor {
        /**
         * Gson maps each JSON color value to a constant through its serialized name, while the
         * constructor argument is the key used to build resource names. The two differ:
         * "blue_grey" is read from JSON, but "bluegrey" is used for resources. DEFAULT shares the
         * key "blue" with BLUE, so both resolve to the same color and style resources.
         */
        @SerializedName("default")
        DEFAULT("blue"),
        @SerializedName("amber")
        AMBER("amber"),
        @SerializedName("black")
        BLACK("black"),
        @SerializedName("blue")
        BLUE("blue"),
        @SerializedName("blue_grey")
        BLUE_GREY("bluegrey"),
        @SerializedName("light_blue")
        LIGHT_GLUE("lightblue"),
        @SerializedName("brown")
        BROWN("brown"),
        @SerializedName("cyan")
        CYAN("cyan"),
        @SerializedName("green")
        GREEN("green"),
        @SerializedName("light_green")
        LIGHT_GREEN("lightgreen"),
        @SerializedName("grey")
        GREY("grey"),
        @SerializedName("indigo")
        INDIGO("indigo"),
        @SerializedName("orange")
        ORANGE("orange"),
        @SerializedName("deep_orange")
        DEEP_ORANGE("deeporange"),
        @SerializedName("pink")
        PINK("pink"),
        @SerializedName("purple")
        PURPLE("purple"),
        @SerializedName("deep_purple")
        DEEP_PURPLE("deeppurple"),
        @SerializedName("red")
        RED("red"),
        @SerializedName("teal")
        TEAL("teal");

        /**
         * Color resource names are built as THEME + key + suffix. For BLUE_GREY, the regular color
         * is looked up as "crisp_theme_bluegrey_regular" and shade 700 as
         * "crisp_theme_bluegrey_shade700". If a key or suffix is renamed, the matching color
         * resources must be renamed too, or the lookups quietly yield 0.
         */
        private static final String THEME = "crisp_theme_";
        private static final String REGULAR = "_regular";
        private static final String SHADE_600 = "_shade600";
        private static final String SHADE_100 = "_shade100";
        private static final String SHADE_900 = "_shade900";
        private static final String SHADE_700 = "_shade700";
        private static final String SHADE_800 = "_shade800";

        /**
         * Every constant passes a non-empty, lower-case key without separators. The style lookups
         * below rely on this: they upper-case only the first character and keep the rest.
         */
        private final String key;

        ThemeColor(String key) {
            this.key = key;
        }

        /**
         * This is the resource key, not the serialized JSON name; the two can differ, as with
         * "blue_grey" and "bluegrey".
         */
        public final String getKey() {
            return key;
        }

        /**
         * Gets the regular color set in the chat settings, or else the one of the theme.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The regular color of a theme.
         */
        public final int getRegular(@NonNull Context context) {
            // A non-null color from the chat settings takes precedence and is returned as is. The
            // theme resource is used only when no settings are cached or the settings leave this
            // color null.
            ChatStyleSettings styleSettings = ThemeHelper.getSettingsTheme();
            if (styleSettings != null) {
                Integer regular = styleSettings.getColorRegular();
                if (regular != null) {
                    return regular;
                }
            }
            // Yields 0 when the app package has no color with this name.
            return getColor(context, THEME + key + REGULAR);
        }

        /**
         * Gets the shade 600 color of the theme.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The shade 600 color of a theme.
         */
        public final int getShade600(@NonNull Context context) {
            // This shade never consults the chat settings and always comes from the theme
            // resources, so a settings override of the other colors is not reflected here.
            return getColor(context, THEME + key + SHADE_600);
        }

        /**
         * Gets the shade 100 color set in the chat settings, or else the one of the theme.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The shade 100 color of a theme.
         */
        public final int getShade100(@NonNull Context context) {
            // Same precedence as the regular color: the settings value wins when non-null,
            // otherwise the theme resource is used.
            ChatStyleSettings styleSettings = ThemeHelper.getSettingsTheme();
            if (styleSettings != null) {
                Integer shade100 = styleSettings.getColorShade100();
                if (shade100 != null) {
                    return shade100;
                }
            }
            return getColor(context, THEME + key + SHADE_100);
        }

        /**
         * Gets the shade 900 color set in the chat settings, or else the one of the theme.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The shade 900 color of a theme.
         */
        public final int getShade900(@NonNull Context context) {
            // Same precedence as the regular color: the settings value wins when non-null,
            // otherwise the theme resource is used.
            ChatStyleSettings styleSettings = ThemeHelper.getSettingsTheme();
            if (styleSettings != null) {
                Integer shade900 = styleSettings.getColorShade900();
                if (shade900 != null) {
                    return shade900;
                }
            }
            return getColor(context, THEME + key + SHADE_900);
        }

        /**
         * Gets the reverse color set in the chat settings, or else the theme's {@code colorOnPrimary}.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The reverse color of a theme.
         */
        public final int getReverse(@NonNull Context context) {
            // The settings reverse color wins when non-null. Otherwise the value comes from the
            // current theme of the given context, not from a named color resource.
            ChatStyleSettings styleSettings = ThemeHelper.getSettingsTheme();
            if (styleSettings != null) {
                Integer colorOnPrimary = styleSettings.getColorReverse();
                if (colorOnPrimary != null) {
                    return colorOnPrimary;
                }
            }
            // This is the Material attribute, so the context's theme has to define colorOnPrimary
            // for a meaningful result.
            int[] attrs = new int[]{R.attr.colorOnPrimary};
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
            // When the theme does not set the attribute, the default of 0 is returned.
            int color = typedArray.getColor(0, 0);
            // A TypedArray has to be recycled after use and must not be read afterwards, which is
            // why the color is taken out first.
            typedArray.recycle();
            return color;
        }

        /**
         * Gets the shade 700 color from the chat settings when they set one, or else from the
         * theme resources.
         */
        public final int getShade700(@NonNull Context context) {
            ChatStyleSettings styleSettings = ThemeHelper.getSettingsTheme();
            if (styleSettings != null) {
                Integer shade700 = styleSettings.getColorShade700();
                if (shade700 != null) {
                    return shade700;
                }
            }
            return getColor(context, THEME + key + SHADE_700);
        }

        /**
         * Gets the shade 800 color, always from the theme resources; the chat settings are not
         * consulted for this shade.
         */
        public final int getShade800(@NonNull Context context) {
            return getColor(context, THEME + key + SHADE_800);
        }

        // Returns 0 when no color resource has that name.
        private static int getColor(@NonNull Context context, @NonNull String name) {
            Resources resources = context.getResources();
            // The lookup is by name at run time in the app package. A missing name gives an id of
            // 0 instead of throwing.
            int colorId = resources.getIdentifier(name, "color", context.getPackageName());
            // 0 is also a fully transparent color, so a caller cannot tell a missing resource from
            // a transparent one.
            return colorId != 0 ? resources.getColor(colorId) : 0;
        }

        /**
         * Gets the theme color of the current chat settings.
         *
         * @return A {@link ThemeColor} object, {@link #DEFAULT} when there are no settings.
         */
        public static ThemeColor getThemeColor() {
            // DEFAULT is used only when no settings are cached. Otherwise the color held by the
            // cached settings is returned as is.
            SettingsEvent settings = ChatCache.getInstanceIfCreated().getSettings();
            return settings != null ? settings.options.color : DEFAULT;
        }
    }

    // Style settings of the current chat settings, if any.
    @Nullable
    private static ChatStyleSettings getSettingsTheme() {
        // Returns null when no settings are cached yet. Every caller then falls back to its theme
        // resource or string resource.
        SettingsEvent settings = ChatCache.getInstanceIfCreated().getSettings();
        return settings != null ? settings.getStyleSettings() : null;
    }

    /**
     * Gets the theme for alert dialog component.
     *
     * @param context A {@code Context} for getting an app resource.
     *                Usually it is an application {@code Context} or {@code Activity}.
     * @return A resource identifier for the theme.
     */
    @StyleRes
    public static int getDialogThemeStyle(@NonNull Context context) {
        // The style name is derived from the key. For example, DEEP_PURPLE ("deeppurple") gives
        // "CrispTheme.Dialog.Deeppurple", and DEFAULT ("blue") gives "CrispTheme.Dialog.Blue".
        ThemeColor themeColor = ThemeColor.getThemeColor();
        // Locale.ROOT keeps the upper-casing independent of the device language, so a locale with
        // its own casing rules cannot change the first letter. substring(0, 1) needs a non-empty
        // key, which every constant has.
        String themeName = "CrispTheme.Dialog." + themeColor.key.substring(0, 1).toUpperCase(Locale.ROOT) + themeColor.key.substring(1);
        // Returns 0 when the package has no style of that name, for example if a color key gains
        // no matching style.
        return context.getResources().getIdentifier(themeName, "style", context.getPackageName());
    }

    /**
     * Gets the theme that doesn't have an action bar.
     *
     * @param context A {@code Context} for getting an app resource.
     *                Usually it is an application {@code Context} or {@code Activity}.
     * @return A resource identifier for a theme.
     */
    @StyleRes
    public static int getNoActionBarThemeStyle(@NonNull Context context) {
        // Built the same way as the dialog style. For example, BLUE_GREY gives
        // "CrispTheme.NoActionBar.Bluegrey".
        ThemeColor themeColor = ThemeColor.getThemeColor();
        String themeName = "CrispTheme.NoActionBar." + themeColor.key.substring(0, 1).toUpperCase(Locale.ROOT) + themeColor.key.substring(1);
        // Returns 0 when no such style exists.
        return context.getResources().getIdentifier(themeName, "style", context.getPackageName());
    }

    /**
     * This class helps to get a string by a language key. Used for localization.
     */
    public final static class ChatTexts {

        /**
         * Gets the chat text of the configured text theme.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The chat text.
         */
        @NonNull
        public static String getChatThemeText(@NonNull Context context) {
            // This is the rule for every text getter in this class: a settings text is returned
            // whenever it is non-null, even when empty. Only a null text falls back to the bundled
            // string resource.
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getThemeTextChat();
                if (text != null) {
                    return text;
                }
            }

            SettingsEvent settings = ChatCache.getInstanceIfCreated().getSettings();
            // The resource name embeds the text theme. For example, the theme "default" gives
            // "crisp_theme_text_default_chat", which is also the name used when no settings are
            // cached. The value is joined by string conversion, so a null text theme gives
            // "crisp_theme_text_null_chat".
            int resId = ResourceResolver.getStringIdentifier(
                    context,
                    "crisp_theme_text_" + (settings != null ? settings.options.textTheme : "default") + "_chat"
            );

            // An id of 0 means no string has that name. An unknown text theme therefore ends up
            // with the default chat text instead of reaching getString with an invalid id.
            if (resId == 0) resId = im.crisp.client.R.string.crisp_theme_text_default_chat;

            // getString throws Resources.NotFoundException for an id that does not exist; the
            // fallback above keeps resId valid.
            text = context.getString(resId);

            return text;
        }

        /**
         * Gets the welcome text of the configured welcome theme, filled with the website name when known.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The welcome text.
         */
        @NonNull
        public static String getWelcomeText(@NonNull Context context) {
            // The website name is read first because both the settings text and the resource text
            // are filled with it. It is null when no settings are cached.
            SettingsEvent settings = ChatCache.getInstanceIfCreated().getSettings();
            String name = settings != null ? settings.websiteName : null;

            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getThemeWelcomeChat();
                if (text != null) {
                    // "%1s" contains no regex metacharacters, so it matches literally, and only
                    // its first occurrence is filled. The name is quoted, so a "$" or "\" in it
                    // stays as written. Without a name, the settings text is returned with its
                    // placeholder unfilled.
                    return name != null ? text.replaceFirst("%1s", Matcher.quoteReplacement(name)) : text;
                }
            }

            // The welcome resource name embeds the welcome theme. For example, "default" gives
            // "crisp_theme_welcome_default_chat", the same name used when no settings are cached.
            int resId = ResourceResolver.getStringIdentifier(
                    context,
                    "crisp_theme_welcome_" + (settings != null ? settings.options.welcomeTheme : "default") + "_chat"
            );

            // An unknown welcome theme falls back to the default welcome text instead of passing
            // an invalid id to getString.
            if (resId == 0) resId = im.crisp.client.R.string.crisp_theme_welcome_default_chat;

            // With a name, the resource text is formatted with the name as its single argument.
            // Without one, the resource comes back unformatted and any placeholder stays in the
            // text.
            text = name != null
                    ? context.getString(resId, name)
                    : context.getString(resId);

            return text;
        }

        /**
         * Gets the health link label.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The health link label.
         */
        @NonNull
        public static String getHealthLinkLabel(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getHealthLabelLink();
                if (text != null) {
                    return text;
                }
            }
            // This resource is the fallback whenever the settings are missing or leave the label
            // null.
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_health_label_link);
        }

        /**
         * Gets the main health text.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The main health text.
         */
        @NonNull
        public static String getHealthMainText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getHealthMain();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_health_main);
        }

        /**
         * Gets the health updates label.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The health updates label.
         */
        @NonNull
        public static String getHealthUpdatesLabel(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getHealthLabelUpdates();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_health_label_updates);
        }

        /**
         * Gets the main offline text.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The main offline text.
         */
        @NonNull
        public static String getOfflineMainText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getOfflineMain();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_offline_main);
        }

        /**
         * Gets the frozen label for offline chat.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The frozen offline label.
         */
        @NonNull
        public static String getOfflineFrozenLabel(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getOfflineLabelFrozen();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_offline_label_frozen);
        }

        /**
         * Gets the text for main input field hint.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The text for editor hint.
         */
        @NonNull
        public static String getSendHintText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getFormSendHint();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_form_send_hint);
        }

        /**
         * Gets the message field text, or the text of the disabled field.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @param enabled Whether the message field text is used instead of the disabled one.
         * @return The form field text.
         */
        @NonNull
        public static String getFormFieldText(@NonNull Context context, boolean enabled) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                // The flag selects the settings field and the fallback resource alike, so the
                // enabled and disabled variants never mix between the two sources.
                text = enabled ? settingsTheme.getFormFieldMessage() : settingsTheme.getFormFieldDisabled();
                if (text != null) {
                    return text;
                }
            }
            // This branch is keyed to the same flag as the settings lookup above: the message text
            // when enabled, the disabled text otherwise.
            return context.getString(
                    enabled
                            ? im.crisp.client.R.string.crisp_chat_chat_form_field_message
                            : im.crisp.client.R.string.crisp_chat_chat_form_field_disabled
            );
        }

        /**
         * Gets a tooltip for smileys picker button.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The text for smileys tooltip.
         */
        @NonNull
        public static String getSmileyTooltip(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getFormSmileyTooltip();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_form_smiley_tooltip);
        }

        /**
         * Gets a tooltip for attach file button.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The text for attach file tooltip.
         */
        @NonNull
        public static String getAttachTooltip(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getFormAttachTooltip();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_form_attach_tooltip);
        }

        /**
         * Gets a tooltip for the feedback button.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The text for feedback tooltip.
         */
        @NonNull
        public static String getFeedbackTooltip(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getFormFeedbackTooltip();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_form_feedback_tooltip);
        }

        /**
         * Gets attaching file progress alert.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The text attaching progress.
         */
        @NonNull
        public static String getAttachUploadingText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getFormAttachWaitUploading();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_form_attach_wait_uploading);
        }

        /**
         * Gets text of the attach file preparation alert.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The preparation progress text.
         */
        @NonNull
        public static String getAttachPreparingText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getFormAttachWaitPreparing();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_form_attach_wait_preparing);
        }

        /**
         * Gets text of alert about the attachment size.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The text of alert about size.
         */
        @NonNull
        public static String getAttachSizeAlert(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getFormAttachAlertSize();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_form_attach_alert_size);
        }

        /**
         * Gets text of alert with quota.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The text of alert with quota.
         */
        @NonNull
        public static String getAttachQuotaAlert(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getFormAttachAlertQuota();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_form_attach_alert_quota);
        }

        /**
         * Gets text of alert with file attachment error.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The text of alert with error.
         */
        @NonNull
        public static String getAttachErrorAlert(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getFormAttachAlertError();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_form_attach_alert_error);
        }

        /**
         * Call to action message for rate a chat feature.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The text of rate title.
         */
        @NonNull
        public static String getRateTitleText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getFeedbackRateTitle();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_feedback_rate_title);
        }

        /**
         * Get button text for chat rate submission.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The text of rate button.
         */
        @NonNull
        public static String getRateSubmitText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getFeedbackRateSubmit();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_feedback_rate_submit);
        }

        /**
         * Gets the hint text on rate input field.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The text of field placeholder.
         */
        @NonNull
        public static String getRatePlaceholderText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getFeedbackRatePlaceholder();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_feedback_rate_placeholder);
        }

        /**
         * Gets the information text after rating a chat.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return Rate submission alert.
         */
        @NonNull
        public static String getFeedbackSubmittedText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getMessageTextFeedbackSubmitted();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_message_text_feedback_submitted);
        }

        /**
         * Gets the label of the rate choice.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return Rate button text.
         */
        @NonNull
        public static String getFeedbackRateText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getMessageTextFeedbackPickRate();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_message_text_feedback_pick_rate);
        }

        /**
         * Gets the button for ignoring the rating offer.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return Ignore button label.
         */
        @NonNull
        public static String getFeedbackIgnoreText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getMessageTextFeedbackPickIgnore();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_message_text_feedback_pick_ignore);
        }

        /**
         * Gets the main rate question.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The call to action message.
         */
        @NonNull
        public static String getFeedbackMainText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getMessageTextFeedbackMain();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_message_text_feedback_main);
        }

        /**
         * Gets the ask rating text.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The rating alert.
         */
        @NonNull
        public static String getFeedbackAskText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getMessageTextFeedbackAsk();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_message_text_feedback_ask);
        }

        /**
         * Gets the retry text of a message that failed.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The error retry hint.
         */
        @NonNull
        public static String getMessageRetryText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getMessageErrorRetry();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_message_error_retry);
        }

        /**
         * Gets the read info text of a message.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The info read text.
         */
        @NonNull
        public static String getMessageReadInfo(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getMessageInfoRead();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_message_info_read);
        }

        /**
         * Gets the hint of the GIF search field.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The gif input hint text.
         */
        @NonNull
        public static String getGifSearchText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getPickersGifSearch();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_pickers_gif_search);
        }

        /**
         * Gets the text shown when the GIF search has no results.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The no results text.
         */
        @NonNull
        public static String getGifNoResultsText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getPickersGifNoResults();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_pickers_gif_no_results);
        }

        /**
         * Gets the label of the smileys selector.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The smiley picker text.
         */
        @NonNull
        public static String getSmileysSelectorLabel(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getPickersSelectorSmileys();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_pickers_selector_smileys);
        }

        /**
         * Gets the label of the GIFs selector.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The GIF picker text.
         */
        @NonNull
        public static String getGifsSelectorLabel(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getPickersSelectorGifs();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_pickers_selector_gifs);
        }

        /**
         * Gets the label text about requesting the identity from a user.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The main text of identity.
         */
        @NonNull
        public static String getIdentityMainText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getMessageTextIdentityMain();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_message_text_identity_main);
        }

        /**
         * Gets the text asking the user for an email address.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return An email asking text.
         */
        @NonNull
        public static String getIdentityAskEmailText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getMessageTextIdentityAskEmail();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_message_text_identity_ask_email);
        }

        /**
         * Gets the text asking the user for a phone number.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return A phone asking text.
         */
        @NonNull
        public static String getIdentityAskPhoneText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getMessageTextIdentityAskPhone();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_message_text_identity_ask_phone);
        }

        /**
         * Gets the text asking the user for an identity.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return An identity asking text.
         */
        @NonNull
        public static String getIdentityAskText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getMessageTextIdentityAsk();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_message_text_identity_ask);
        }

        /**
         * Gets the label of the email choice.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The email choice label.
         */
        @NonNull
        public static String getIdentityPickEmailText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getMessageTextIdentityPickEmail();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_message_text_identity_pick_email);
        }

        /**
         * Gets the label of the phone choice.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The phone choice label.
         */
        @NonNull
        public static String getIdentityPickPhoneText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getMessageTextIdentityPickPhone();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_message_text_identity_pick_phone);
        }

        /**
         * Gets the text of the email field of the identity request.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The email field text.
         */
        @NonNull
        public static String getIdentityAskEmailFieldText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getMessageTextIdentityAskFieldEmail();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_message_text_identity_ask_field_email);
        }

        /**
         * Gets the text of the phone field of the identity request.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The phone field text.
         */
        @NonNull
        public static String getIdentityAskPhoneFieldText(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getMessageTextIdentityAskFieldPhone();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_message_text_identity_ask_field_phone);
        }

        /**
         * Gets the tooltip of the initial header avatar, filled with the given count.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @param count   The number filled into the tooltip.
         * @return The avatar tooltip text.
         */
        @NonNull
        public static String getAvatarWebsiteTooltip(@NonNull Context context, int count) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getHeaderInitialAvatarWebsiteTooltip();
                if (text != null) {
                    // The count is turned into text for both paths. In the settings text, only the
                    // first "%1s" is replaced.
                    return text.replaceFirst("%1s", Integer.toString(count));
                }
            }
            // The count is passed as a String, so the placeholder in this resource must accept a
            // string argument; a numeric conversion such as %d would throw on a String.
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_header_initial_avatar_website_tooltip, Integer.toString(count));
        }

        /**
         * Gets the text for continuing the conversation on the given channel.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @param channel The channel filled into the text.
         * @return The continue text.
         */
        @NonNull
        public static String getContinueChannel(@NonNull Context context, String channel) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getHeaderOngoingChannelContinue();
                if (text != null) {
                    // The channel is a regex replacement here, so "$" and "\" in it are not copied
                    // literally. A settings text without "%1s" is returned without the channel.
                    return text.replaceFirst("%1s", channel);
                }
            }
            // The channel is passed as the format argument of the resource text.
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_header_ongoing_channel_continue, channel);
        }

        /**
         * Joins the two texts with the "from" word between them.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @param name    The text before the word.
         * @param source  The text after the word.
         * @return The joined text.
         */
        @NonNull
        public static String getOngoingFromText(@NonNull Context context, String name, String source) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getHeaderOngoingFrom();
                if (text != null) {
                    // There is no placeholder here: the word always goes between name and source,
                    // separated by single spaces. A settings text therefore has to hold only that
                    // word. A null name or source appears as "null" through string concatenation.
                    return name + " " + text + " " + source;
                }
            }
            // The layout is the same as with the settings word: name, space, the resource word,
            // space, source.
            return name + " " + context.getString(im.crisp.client.R.string.crisp_chat_chat_header_ongoing_from) + " " + source;
        }

        /**
         * Gets the text for continuing the conversation by phone.
         *
         * @param context A {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return A phone action button text.
         */
        @NonNull
        public static String getContinuePhoneChannel(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getHeaderOngoingChannelContinuePhone();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_header_ongoing_channel_continue_phone);
        }

        /**
         * Gets the phone reply warning, in its forced or default variant.
         *
         * @param context     A {@code Context} for getting an app resource.
         *                    Usually it is an application {@code Context} or {@code Activity}.
         * @param isOperating Whether the forced variant is used.
         * @return The warning reply phone text.
         */
        @NonNull
        public static String getWarnReplyPhone(@NonNull Context context, boolean isOperating) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                // When isOperating is true, the force variant is taken from both the settings and
                // the resources; otherwise the default variant is taken from both.
                text = isOperating ? settingsTheme.getAlertsWarnReplyPhoneForce() : settingsTheme.getAlertsWarnReplyPhoneDefault();
                if (text != null) {
                    return text;
                }
            }
            // This fallback is keyed to the same flag as the settings lookup, so the force and
            // default variants stay matched.
            return context.getString(
                    isOperating
                            ? im.crisp.client.R.string.crisp_chat_chat_alerts_warn_reply_phone_force
                            : im.crisp.client.R.string.crisp_chat_chat_alerts_warn_reply_phone_default
            );
        }

        /**
         * Gets the status hint for the pending reply.
         *
         * @param context   An {@code Context} for getting an app resource.
         *                  Usually it is an application {@code Context} or {@code Activity}.
         * @param available Whether the online variant is used instead of the away one.
         * @return The waiting hint for the reply.
         */
        @NonNull
        public static String getWaitReplyStatus(@NonNull Context context, boolean available) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                // When available is true, the online text is taken from both the settings and the
                // resources; otherwise the away text is taken from both.
                text = available ? settingsTheme.getAlertsWaitReplyOnline() : settingsTheme.getAlertsWaitReplyAway();
                if (text != null) {
                    return text;
                }
            }
            // This fallback is keyed to the same flag as the settings lookup, so the online and
            // away variants stay matched.
            return context.getString(
                    available
                            ? im.crisp.client.R.string.crisp_chat_chat_alerts_wait_reply_online
                            : im.crisp.client.R.string.crisp_chat_chat_alerts_wait_reply_away
            );
        }

        /**
         * Gets the button text for ongoing channel continue on email.
         *
         * @param context An {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The continue by email text.
         */
        @NonNull
        public static String getContinueEmailChannel(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getHeaderOngoingChannelContinueEmail();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_header_ongoing_channel_continue_email);
        }

        /**
         * Gets the email reply warning, in its forced or default variant.
         *
         * @param context     An {@code Context} for getting an app resource.
         *                    Usually it is an application {@code Context} or {@code Activity}.
         * @param isOperating Whether the forced variant is used.
         * @return The warning reply email text.
         */
        @NonNull
        public static String getWarnReplyEmail(@NonNull Context context, boolean isOperating) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                // When isOperating is true, the force variant is taken from both the settings and
                // the resources; otherwise the default variant is taken from both.
                text = isOperating ? settingsTheme.getAlertsWarnReplyEmailForce() : settingsTheme.getAlertsWarnReplyEmailDefault();
                if (text != null) {
                    return text;
                }
            }
            // This fallback is keyed to the same flag as the settings lookup, so the force and
            // default variants stay matched.
            return context.getString(
                    isOperating
                            ? im.crisp.client.R.string.crisp_chat_chat_alerts_warn_reply_email_force
                            : im.crisp.client.R.string.crisp_chat_chat_alerts_warn_reply_email_default
            );
        }

        /**
         * Gets the new messages alert.
         *
         * @param context An {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The new messages text.
         */
        @NonNull
        public static String getNewMessagesAlert(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getAlertsNewMessages();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_alerts_new_messages);
        }

        /**
         * Gets the text of alert about invalid email address.
         *
         * @param context An {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The email invalid text.
         */
        @NonNull
        public static String getEmailInvalidAlert(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getAlertsEmailInvalid();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_alerts_email_invalid);
        }

        /**
         * Gets the chat mode label.
         *
         * @param context An {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The chat mode label text.
         */
        @NonNull
        public static String getChatModeLabel(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getHeaderModeChat();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_header_mode_chat);
        }

        /**
         * Gets the helpdesk mode label.
         *
         * @param context An {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The helpdesk label.
         */
        @NonNull
        public static String getHelpdeskModeLabel(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getHeaderModeHelpdesk();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_header_mode_helpdesk);
        }

        /**
         * Gets the channels label.
         *
         * @param context An {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The channels label.
         */
        @NonNull
        public static String getChannelsLabel(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getHeaderChannels();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_header_channels);
        }

        /**
         * Gets the away status label.
         *
         * @param context An {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The label status away.
         */
        @NonNull
        public static String getAwayStatusLabel(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getHeaderOngoingStatusAway();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_header_ongoing_status_away);
        }

        /**
         * Gets the online status label.
         *
         * @param context An {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The label status online.
         */
        @NonNull
        public static String getOnlineStatusLabel(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getHeaderOngoingStatusOnline();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_header_ongoing_status_online);
        }

        /**
         * Gets the last status text, filled with the formatted date.
         *
         * @param context An {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @param date    The date filled into the text.
         * @return The label value.
         */
        @NonNull
        public static String getLastStatusText(@NonNull Context context, @NonNull Date date) {
            // The formatted date is lower-cased with the device locale before branching. This way
            // the settings text and the resource text receive the same value, fitted to sit inside
            // a sentence.
            String duration = DateFormatter.formatDate(context, date).toLowerCase(Locale.getDefault());
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                String lastStatusText = settingsTheme.getHeaderOngoingStatusLast();
                if (lastStatusText != null) {
                    // Only the first literal "%1s" is replaced, and the duration is treated as a
                    // regex replacement. A settings text without the placeholder is returned
                    // without the duration.
                    return lastStatusText.replaceFirst("%1s", duration);
                }
            }
            // The duration is passed as the format argument of the resource text.
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_header_ongoing_status_last, duration);
        }

        /**
         * Gets the metrics status text, filled with the formatted time.
         *
         * @param context   An {@code Context} for getting an app resource.
         *                  Usually it is an application {@code Context} or {@code Activity}.
         * @param timestamp The time filled into the text.
         * @return The label value.
         */
        @NonNull
        public static String getMetricsStatusText(@NonNull Context context, long timestamp) {
            // The formatted time is lower-cased with the device locale before branching, so both
            // paths insert the same value.
            String duration = DateFormatter.formatTime(context, timestamp).toLowerCase(Locale.getDefault());
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                String metricsStatus = settingsTheme.getHeaderOngoingStatusMetrics();
                if (metricsStatus != null) {
                    // Only the first literal "%1s" is replaced. A settings text without it is
                    // returned unchanged, with no time in it.
                    return metricsStatus.replaceFirst("%1s", duration);
                }
            }
            // The duration is passed as the format argument of the resource text.
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_header_ongoing_status_metrics, duration);
        }

        /**
         * Gets the curated helpdesk label.
         *
         * @param context An {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The curated label.
         */
        @NonNull
        public static String getHelpdeskCuratedLabel(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getHeaderHelpdeskCurated();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_header_helpdesk_curated);
        }

        /**
         * Gets the helpdesk results label.
         *
         * @param context An {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The results label.
         */
        @NonNull
        public static String getHelpdeskResultsLabel(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getHeaderHelpdeskResults();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_header_helpdesk_results);
        }

        /**
         * Gets the text of an empty helpdesk search.
         *
         * @param context An {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The empty search text.
         */
        @NonNull
        public static String getHelpdeskSearchEmpty(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getHelpdeskSearchEmpty();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_helpdesk_search_empty);
        }

        /**
         * Gets the text of the helpdesk search field.
         *
         * @param context An {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The label search form.
         */
        @NonNull
        public static String getHelpdeskSearchFormField(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getHelpdeskSearchFormField();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_helpdesk_search_form_field);
        }

        /**
         * Gets the open tooltip of the helpdesk viewer.
         *
         * @param context An {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return Link open tooltip.
         */
        @NonNull
        public static String getHelpdeskOpenTooltip(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getHelpdeskViewerOpenTooltip();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_helpdesk_viewer_open_tooltip);
        }

        /**
         * Gets the text of an unpopulated helpdesk search.
         *
         * @param context An {@code Context} for getting an app resource.
         *                Usually it is an application {@code Context} or {@code Activity}.
         * @return The hint text unpopulated.
         */
        @NonNull
        public static String getHelpdeskSearchUnpopulated(@NonNull Context context) {
            String text = null;
            ChatStyleSettings settingsTheme = getSettingsTheme();
            if (settingsTheme != null) {
                text = settingsTheme.getHelpdeskSearchUnpopulated();
                if (text != null) {
                    return text;
                }
            }
            return context.getString(im.crisp.client.R.string.crisp_chat_chat_helpdesk_search_unpopulated);
        }
    }
}
