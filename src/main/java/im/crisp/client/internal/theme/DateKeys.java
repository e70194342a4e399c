package im.crisp.client.internal.theme;

import android.os.LocaleList;

import im.crisp.client.internal.data.ChatMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Timestamps that keep local entries out of the dated groups (the welcome entry first, the typing
 * entry last), and the user's languages.
 */
public final class DateKeys {

    public static final Date FIRST_SPECIAL_KEY = new Date(0L);
    public static final Date SECOND_SPECIAL_KEY = new Date(Long.MAX_VALUE);

    private DateKeys() {
    }

    /**
     * Local entries (negative ids) never reach the chat service.
     */
    public static boolean isLocalOnly(ChatMessage message) {
        return message.getId() < 0;
    }

    /**
     * The device's languages in order of preference, as bare language codes when languageOnly.
     */
    public static List<String> getLanguageList(boolean languageOnly) {
        LocaleList locales = LocaleList.getDefault();
        List<String> languages = new ArrayList<>(locales.size());
        for (int i = 0; i < locales.size(); i++) {
            Locale locale = locales.get(i);
            String language = languageOnly ? locale.getLanguage() : locale.toLanguageTag();
            if (!languages.contains(language)) {
                languages.add(language);
            }
        }
        return languages;
    }
}
