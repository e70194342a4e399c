/*
 * Debug dialog that drives the public Crisp API from text fields, two spinners and a set of
 * buttons. onCreateView inflates the layout, keeps references to the inputs, fills the spinners
 * from resource arrays and wires each button through setupButton to one private handler. Each
 * handler reads its inputs and rejects empty or missing values with a toast or a field error. It
 * then calls one static Crisp method and reports the result. Three pieces of state connect the
 * handlers: the spinner choices stored by onItemSelected, the eventData map that addEventData
 * fills and setEvent empties, and the static preferences that hold a generated token id across
 * launches.
 */
package im.crisp.client.internal.debug;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.data.Company;
import im.crisp.client.data.Employment;
import im.crisp.client.data.Geolocation;
import im.crisp.client.data.SessionEvent;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Debug dialog exercising the public {@link Crisp} API.
 */
public class DebugDialogFragment extends DialogFragment implements AdapterView.OnItemSelectedListener {

    /**
     * The preference file name is also the prefix of the key below, so the token key is the file
     * name followed by ".TOKEN_ID".
     */
    private static final String PREFERENCES_NAME = "im.crisp.client.DEBUG_PREFERENCES";
    private static final String TOKEN_ID_KEY = PREFERENCES_NAME + ".TOKEN_ID";

    /**
     * Static, so it is shared by every instance of this dialog and is set at most once, on the
     * first onCreate. Token handlers and onCreateView use it without a null check, which relies on
     * onCreate having run first.
     */
    private static SharedPreferences preferences;

    /**
     * List of valid event colors.
     */
    private static final List<SessionEvent.Color> EVENT_COLORS;

    static {
        // onItemSelected uses the color spinner's position directly as an index into this list of
        // ten colors. The entries must therefore stay in the same order as the
        // crisp_debug_event_colors array resource, and that resource must not list more than ten
        // items.
        EVENT_COLORS = Arrays.asList(
            SessionEvent.Color.BLACK,
            SessionEvent.Color.BLUE,
            SessionEvent.Color.BROWN,
            SessionEvent.Color.GREEN,
            SessionEvent.Color.GREY,
            SessionEvent.Color.ORANGE,
            SessionEvent.Color.PINK,
            SessionEvent.Color.PURPLE,
            SessionEvent.Color.RED,
            SessionEvent.Color.YELLOW
        );
    }

    /**
     * Chosen event color.
     */
    private SessionEvent.Color selectedEventColor;

    /**
     * Demo company.
     */
    private static Company DEMO_COMPANY;

    /**
     * Another demo company.
     */
    private static Company GOOGLE_COMPANY;

    static {
        // Each company has its own try block, so a MalformedURLException from one URL leaves only
        // that company's field null and doesn't stop the other from being built.
        try {
            DEMO_COMPANY = new Company("Example Corp",
                new URL("https://corp.example/en/"),
                "Give your customer experience a human touch",
                new Employment("CTO", "Software Engineer"),
                new Geolocation("Springfield", "FR")
            );
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            GOOGLE_COMPANY = new Company("Google",
                new URL("https://www.google.com/"),
                "I'm Feeling Lucky",
                new Employment("CEO", "Earth owner"),
                new Geolocation("Palo Alto", "US")
            );
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * List of valid companies.
     */
    private static final List<Company> COMPANIES;

    static {
        // Static initializers run in source order, so both companies have already been attempted
        // here. Arrays.asList accepts a null entry, and picking it leaves selectedCompany null,
        // which setCompany reports as no company selected. Spinner positions index this list, so
        // the crisp_debug_companies resource must keep the same two-item order.
        COMPANIES = Arrays.asList(DEMO_COMPANY, GOOGLE_COMPANY);
    }

    /**
     * Chosen company.
     */
    private Company selectedCompany;

    private AppCompatEditText websiteInput;
    private AppCompatEditText tokenIdInput;

    private AppCompatEditText helpdeskArticleIdInput;
    private AppCompatEditText helpdeskLocaleInput;
    private AppCompatEditText helpdeskCategoryInput;
    private AppCompatEditText helpdeskTitleInput;

    private AppCompatEditText sessionDataKeyInput;
    private AppCompatEditText sessionDataValueInput;

    private AppCompatEditText eventNameInput;
    private AppCompatSpinner eventColorSpinner;
    private AppCompatEditText eventKeyInput;
    private AppCompatEditText eventValueInput;

    private AppCompatEditText segmentInput;

    private AppCompatEditText avatarInput;
    private AppCompatSpinner companySpinner;
    private AppCompatEditText mailInput;
    private AppCompatEditText nicknameInput;

    private AppCompatEditText phoneInput;

    /**
     * Holds event data added one pair at a time until setEvent copies it into a SessionEvent; each
     * value is an Integer, a Boolean or a String. It is created lazily and set back to null after
     * every pushed event.
     */
    private HashMap<String, Object> eventData;

    public static DebugDialogFragment newInstance() {
        return new DebugDialogFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called in onCreate because DialogFragment applies the style when it builds
        // the dialog, which happens after onCreate and before onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.
            style.CrispTheme_Dialog_Debug
        );
        // Lazy, one-time set-up of the static preferences; later instances reuse the object
        // obtained by the first one.
        if (preferences == null) {
            preferences = requireContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        }
    }

    @Override
    public View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState
    ) {
        Dialog dialog = Objects.requireNonNull(getDialog());
        Window window = Objects.requireNonNull(dialog.getWindow());
        // requestFeature must run before the window gets its content, and DialogFragment sets the
        // content only after onCreateView returns. That makes the start of this method the place
        // to remove the title bar.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.crisp_fragment_dialog_debug, container, false);
        Context context = requireContext();
        // Both spinners share this fragment as their selection listener; onItemSelected tells them
        // apart by the parent view it receives.
        final ArrayAdapter<CharSequence> companyAdapter = ArrayAdapter.createFromResource(context,
            R.array.crisp_debug_companies, android.R.layout.simple_spinner_item);
        companyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        companySpinner = view.findViewById(R.id.crisp_spinner_company);
        companySpinner.setAdapter(companyAdapter);
        companySpinner.setOnItemSelectedListener(this);
        final ArrayAdapter<CharSequence> eventColorAdapter = ArrayAdapter.createFromResource(context,
            R.array.crisp_debug_event_colors, android.R.layout.simple_spinner_item);
        eventColorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        eventColorSpinner = view.findViewById(R.id.crisp_spinner_event_color);
        eventColorSpinner.setAdapter(eventColorAdapter);
        eventColorSpinner.setOnItemSelectedListener(this);
        // Website
        websiteInput = view.findViewById(R.id.crisp_text_website);
        // Token ID
        tokenIdInput = view.findViewById(R.id.crisp_text_token_id);
        // Inject preference in the input
        String tokenId = preferences.getString(TOKEN_ID_KEY, null);
        // Restores a token saved earlier by setTokenId; when no token is stored, getString returns
        // null and the field stays empty.
        tokenIdInput.setText(tokenId);
        // Helpdesk
        helpdeskArticleIdInput = view.findViewById(R.id.crisp_text_helpdesk_article_id);
        helpdeskLocaleInput = view.findViewById(R.id.crisp_text_helpdesk_article_locale);
        helpdeskCategoryInput = view.findViewById(R.id.crisp_text_helpdesk_article_category);
        helpdeskTitleInput = view.findViewById(R.id.crisp_text_helpdesk_article_title);
        // Session data
        sessionDataKeyInput = view.findViewById(R.id.crisp_text_session_data_key);
        sessionDataValueInput = view.findViewById(R.id.crisp_text_session_data_value);
        // Event
        eventNameInput = view.findViewById(R.id.crisp_text_event_name);
        eventKeyInput = view.findViewById(R.id.crisp_text_event_key);
        eventValueInput = view.findViewById(R.id.crisp_text_event_value);
        // Segment
        segmentInput = view.findViewById(R.id.crisp_text_segment);
        // Avatar
        avatarInput = view.findViewById(R.id.crisp_text_avatar);
        // Mail
        mailInput = view.findViewById(R.id.crisp_text_mail);
        // Nickname
        nicknameInput = view.findViewById(R.id.crisp_text_nickname);
        // Phone
        phoneInput = view.findViewById(R.id.crisp_text_phone);
        // Buttons
        setupButton(
            view,
            R.id.crisp_button_helpdesk_search,
            v -> this.searchHelpdesk()
        );
        setupButton(
            view,
            R.id.crisp_button_helpdesk_article,
            v -> this.openHelpdeskArticle()
        );
        setupButton(
            view,
            R.id.crisp_button_website_set,
            v -> this.configureWebsite()
        );
        setupButton(
            view,
            R.id.crisp_button_set_token_id,
            v -> this.setTokenId()
        );
        setupButton(
            view,
            R.id.crisp_button_reset_token_id,
            v -> this.resetTokenId()
        );
        setupButton(
            view,
            R.id.crisp_button_set_session_data,
            v -> this.setSessionData()
        );
        setupButton(
            view,
            R.id.crisp_button_add_event_data,
            v -> this.addEventData()
        );
        setupButton(
            view,
            R.id.crisp_button_set_event,
            v -> this.setEvent()
        );
        setupButton(
            view,
            R.id.crisp_button_set_segment,
            v -> this.setSegment()
        );
        setupButton(
            view,
            R.id.crisp_button_get_session,
            v -> this.showSessionId()
        );
        setupButton(
            view,
            R.id.crisp_button_reset_session,
            v -> this.resetChatSession()
        );
        setupButton(
            view,
            R.id.crisp_button_avatar_set,
            v -> this.setAvatar()
        );
        setupButton(
            view,
            R.id.crisp_button_set_company,
            v -> this.setCompany()
        );
        setupButton(
            view,
            R.id.crisp_button_nickname_set,
            v -> this.setNickname()
        );
        setupButton(
            view,
            R.id.crisp_button_mail_set,
            v -> this.setMail()
        );
        setupButton(
            view,
            R.id.crisp_button_phone_set,
            v -> this.setPhone()
        );
        return view;
    }

    /**
     * requireContext throws when the fragment is detached, unlike most handlers here, which return
     * quietly on a null context. The four fields are passed as they are, even when empty, and
     * title comes before category in the call.
     */
    private void openHelpdeskArticle() {
        String articleId = helpdeskArticleIdInput.getText().toString();
        String locale = helpdeskLocaleInput.getText().toString();
        String category = helpdeskCategoryInput.getText().toString();
        String title = helpdeskTitleInput.getText().toString();
        Crisp.openHelpdeskArticle(requireContext(),
            articleId,
            locale,
            title,
            category
        );

    }

    /**
     * Only a null Editable is rejected, so an empty field reaches Crisp.configure as an empty
     * string. The application context is passed instead of the fragment's own context.
     */
    private void configureWebsite() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Editable value = websiteInput.getText();
        String website = (value != null) ? value.toString() : null;
        if (website == null) {
            websiteInput.setError(getString(R.string.crisp_debug_website_error));
        } else {
            Crisp.configure(context.getApplicationContext(), website);
            websiteInput.setError(null);
            Toast.makeText(context, "Website set", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An empty field means a new token: a random UUID v4 is generated, shown in the field and
     * saved under TOKEN_ID_KEY, then sent to Crisp. A token typed by hand is sent but not saved,
     * so after a restart the field shows the last generated token, or nothing if none was
     * generated.
     */
    private void setTokenId() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        CharSequence value = tokenIdInput.getText();
        String tokenId;
        if (value != null && value.length() > 0) {
            tokenId = value.toString();
        } else {
            tokenId = null;
        }
        if (tokenId == null) {
            // Generate uuid v4 and save
            tokenId = UUID.randomUUID().toString();

            tokenIdInput.setText(tokenId);

            preferences.edit()
                .putString(TOKEN_ID_KEY, tokenId)
                .apply();
        }
        Crisp.setTokenID(context, tokenId);
        Toast.makeText(context, "Token set", Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears all three places the token lives: the field, the stored preference and the SDK, where
     * null is passed to unset it.
     */
    private void resetTokenId() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        tokenIdInput.setText(null);

        preferences.edit()
            .remove(TOKEN_ID_KEY)
            .apply();

        Crisp.setTokenID(context, null);
        Toast.makeText(context, "Token reset", Toast.LENGTH_SHORT).show();
    }

    /**
     * Both fields must be non-empty. The value's type is inferred in a fixed order: first as an
     * int, then as a case-insensitive true or false, and otherwise as a string. For example, "42"
     * becomes setSessionInt, "TRUE" becomes setSessionBool, and both "4.2" and the overflowing
     * "2147483648" fail parseInt and become setSessionString. The inputs are cleared only after a
     * successful set.
     */
    private void setSessionData() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        String key;
        CharSequence value = sessionDataKeyInput.getText();
        if (value != null && value.length() > 0) {
            key = value.toString();
        } else {
            key = null;
        }
        String dataValue;
        value = sessionDataValueInput.getText();
        if (value != null && value.length() > 0) {
            dataValue = value.toString();
        } else {
            dataValue = null;
        }
        if (key == null || dataValue == null) {
            Toast.makeText(context, "Empty session data key and/or value", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            int number = Integer.parseInt(dataValue);
            Crisp.setSessionInt(key, number);
        } catch (NumberFormatException e) {
            if ("true".equalsIgnoreCase(dataValue)) {
                Crisp.setSessionBool(key, true);
            } else if ("false".equalsIgnoreCase(dataValue)) {
                Crisp.setSessionBool(key, false);
            } else {
                Crisp.setSessionString(key, dataValue);
            }
        }
        Toast.makeText(context, "Session data set", Toast.LENGTH_SHORT).show();
        sessionDataKeyInput.setText(null);
        sessionDataValueInput.setText(null);
    }

    /**
     * The same type inference as setSessionData is used, but the pair is stored in eventData and
     * not sent yet. Adding a key that is already present replaces its earlier value, and the map
     * starts with capacity 1 because pairs usually arrive one at a time.
     */
    private void addEventData() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        String key;
        CharSequence value = eventKeyInput.getText();
        if (value != null && value.length() > 0) {
            key = value.toString();
        } else {
            key = null;
        }
        String dataValue;
        value = eventValueInput.getText();
        if (value != null && value.length() > 0) {
            dataValue = value.toString();
        } else {
            dataValue = null;
        }
        if (key == null || dataValue == null) {
            Toast.makeText(context, "Event data key and/or value empty", Toast.LENGTH_SHORT).show();
            return;
        }
        if (eventData == null) {
            eventData = new HashMap<>(1);
        }
        try {
            int number = Integer.parseInt(dataValue);
            eventData.put(key, number);
        } catch (NumberFormatException e) {
            if ("true".equalsIgnoreCase(dataValue)) {
                eventData.put(key, Boolean.TRUE);
            } else if ("false".equalsIgnoreCase(dataValue)) {
                eventData.put(key, Boolean.FALSE);
            } else {
                eventData.put(key, dataValue);
            }
        }
        Toast.makeText(context,
            "Event data set(" + key + ", " + dataValue + ")",
            Toast.LENGTH_SHORT
        ).show();
        eventKeyInput.setText(null);
        eventValueInput.setText(null);
    }

    /**
     * Needs a non-empty name and a color picked through the spinner. Each stored value is copied
     * into the event by its runtime type, and anything that is neither Integer nor Boolean is cast
     * to String, which holds because addEventData only stores those three types.
     */
    private void setEvent() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        String name;
        CharSequence value = eventNameInput.getText();
        if (value != null && value.length() > 0) {
            name = value.toString();
        } else {
            name = null;
        }
        if (name == null || this.selectedEventColor == null) {
            Toast.makeText(context, "Empty event name and/or color", Toast.LENGTH_SHORT).show();
            return;
        }
        SessionEvent event = new SessionEvent(name, this.selectedEventColor);
        if (this.eventData != null) {
            for (Map.Entry<String, Object> data : this.eventData.entrySet()) {
                Object dataValue = data.getValue();
                if (dataValue instanceof Integer) {
                    event.setInt(data.getKey(), (Integer) dataValue);
                } else if (dataValue instanceof Boolean) {
                    event.setBool(data.getKey(), (Boolean) dataValue);
                } else {
                    event.setString(data.getKey(), (String) dataValue);
                }
            }
        }
        Crisp.pushSessionEvent(event);
        Toast.makeText(context, "Event set", Toast.LENGTH_SHORT).show();
        // Only the name and the collected data are reset after a push; the selected color stays
        // for the next event.
        eventNameInput.setText(null);
        this.eventData = null;
    }

    private void setSegment() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Editable value = segmentInput.getText();
        // As in configureWebsite, only a null Editable triggers the error, so an empty field is
        // sent as an empty segment.
        String segment = (value != null) ? value.toString() : null;
        if (segment == null) {
            segmentInput.setError(getString(R.string.crisp_debug_segment_error));
        } else {
            Crisp.setSessionSegment(segment);
            segmentInput.setError(null);
            Toast.makeText(context, "Segment set", Toast.LENGTH_SHORT).show();
        }
    }

    private void showSessionId() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // A null identifier is not checked and appears in the toast as the text "null", through
        // Java string concatenation.
        String sessionId = Crisp.getSessionIdentifier(context);
        Toast.makeText(context,
            "Get Chat Session " + sessionId,
            Toast.LENGTH_SHORT
        ).show();
    }

    private void resetChatSession() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The toast is shown before the reset call and the reset gets the application context, so
        // the message appears whatever the reset then does.
        Toast.makeText(context, "Reset Chat Session", Toast.LENGTH_SHORT).show();
        Crisp.resetChatSession(context.getApplicationContext());
    }

    private void searchHelpdesk() {
        Crisp.searchHelpdesk(requireContext());
    }

    /**
     * The || short-circuits, so setUserAvatar is never called with a null value. A false return
     * from the SDK shows the same field error as a missing value, and a later success clears the
     * error.
     */
    private void setAvatar() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Editable value = avatarInput.getText();
        String avatarUrl = (value != null) ? value.toString() : null;
        if (value == null || !Crisp.setUserAvatar(avatarUrl)) {
            avatarInput.setError(getString(R.string.crisp_debug_avatar_error));
        } else {
            avatarInput.setError(null);
            Toast.makeText(context, "Avatar set", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns whether the company was sent, although the button lambda ignores the result. Success
     * shows no toast, unlike the other setters.
     */
    private boolean setCompany() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        if (selectedCompany == null) {
            Toast.makeText(context, "No company selected, cancel", Toast.LENGTH_SHORT).show();
            return false;
        }
        Crisp.setUserCompany(selectedCompany);
        return true;
    }

    private void setNickname() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Editable value = nicknameInput.getText();
        String nickname = (value != null) ? value.toString() : null;
        // Unlike the avatar, mail and phone setters, this one doesn't check the SDK's result, so
        // any non-null text, empty included, counts as success.
        if (value == null) {
            nicknameInput.setError(getString(R.string.crisp_debug_nickname_error));
        } else {
            Crisp.setUserNickname(nickname);
            nicknameInput.setError(null);
            Toast.makeText(context, "Nickname set", Toast.LENGTH_SHORT).show();
        }
    }

    private void setMail() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Editable value = mailInput.getText();
        String email = (value != null) ? value.toString() : null;
        // As in setAvatar, a null value or a false return from setUserEmail shows the error, and
        // the SDK is not called when the value is null.
        if (value == null || !Crisp.setUserEmail(email)) {
            mailInput.setError(getString(R.string.crisp_debug_mail_error));
        } else {
            mailInput.setError(null);
            Toast.makeText(context, "Mail set", Toast.LENGTH_SHORT).show();
        }
    }

    private void setPhone() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Editable value = phoneInput.getText();
        String phone = (value != null) ? value.toString() : null;
        // Same pattern as setMail: the SDK's boolean result decides between the error and the
        // toast.
        if (value == null || !Crisp.setUserPhone(phone)) {
            phoneInput.setError(getString(R.string.crisp_debug_phone_error));
        } else {
            phoneInput.setError(null);
            Toast.makeText(context, "Phone set", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both spinners report here, and the two independent checks pick which selection to update.
     * The position is used directly as an index into COMPANIES or EVENT_COLORS, so an item beyond
     * those lists' sizes would throw IndexOutOfBoundsException.
     */
    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (parent.equals(companySpinner)) {
            selectedCompany = COMPANIES.get(position);
        }
        if (parent.equals(eventColorSpinner)) {
            selectedEventColor = EVENT_COLORS.get(position);
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
    }

    /**
     * Looks up the button in the inflated view and attaches the listener; each handler's lambda is
     * built in onCreateView, so the fields it reads are already assigned when it runs.
     */
    private void setupButton(final View view, @IdRes final int resId, final View.OnClickListener listener) {
        final View button = view.findViewById(resId);
        button.setOnClickListener(listener);
    }
}
