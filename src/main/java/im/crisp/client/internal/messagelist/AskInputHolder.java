package im.crisp.client.internal.messagelist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import im.crisp.client.R;
import im.crisp.client.internal.bus.EventBus;
import im.crisp.client.internal.content.PickerContent;
import im.crisp.client.internal.data.contact.ChatRecord;
import im.crisp.client.internal.data.session.SessionIdentity.IdentityType;
import im.crisp.client.internal.markdown.MarkwonFactory;
import im.crisp.client.internal.theme.ChatTextUtils;
import im.crisp.client.internal.theme.ColorUtils;
import im.crisp.client.internal.theme.ThemeHelper;
import im.crisp.client.internal.theme.ThemeHelper.ThemeColor;
import im.crisp.client.internal.theme.ViewTints;
import im.crisp.client.internal.util.KeyboardUtils;

import io.noties.markwon.Markwon;

import java.util.List;

/**
 * Identity prompt: the user picks email or phone, then enters and submits a value.
 */
final class AskInputHolder extends ActionViewHolder {

    /**
     * PICK shows the field picker; the ASK steps show the input content.
     */
    private enum AskStep {

        /** User picks field. */
        PICK,
        /** User asks his identity: email */
        ASK_EMAIL,
        /** User asks his identity: phone */
        ASK_PHONE;

    }

    /** Holds data for a picker. */
    private PickerContent picker;
    /** Session ID. */
    private long messageId;

    /** Current step. */
    private AskStep step;

    /** Actions card. */
    private final CardView card;
    /** Navigate back button. */
    private final MaterialButton backButton;
    /** Action text. */
    private final TextView prompt;
    /** Fill input container. */
    private final TextInputLayout inputLayout;
    /** Input text field. */
    private final AppCompatEditText input;
    /** Submit button. */
    private final MaterialButton submitButton;

    /** Container shown during the ask steps. */
    private final ViewGroup content;

    /** When user picks his `type`. */
    void onTypeSelected(@NonNull final ChatRecord type) {
        // Update the target picker.
        picker.setType(type);
        // Publish the changed picker content for this message before moving to the next step.
        EventBus.getInstance().updateMessageContent(messageId, picker, false);
        // Move to the next step.
        final AskInputHolder.AskStep prevStep = step;
        // Any other type leaves the step unchanged.
        switch (type) {
            case EMAIL:
                step = AskStep.ASK_EMAIL;
                break;
            case PHONE:
                step = AskStep.ASK_PHONE;
                break;
            default:
                break;
        }
        // The input is cleared only on a real step change, so reselecting the same type keeps the
        // draft.
        if (prevStep != step)
            input.setText("");
        showStep();
    }

    /** When user picks an action `field`. */
    @Override
    public void onFieldSelected(@NonNull final Context context, @NonNull final PickerContent.Field field) {
        // Update the target picker.
        picker.setSelectedField(field);
        EventBus.getInstance().updateMessageContent(messageId, picker, false);
        // Move to the next step.
        if (ChatRecord.EMAIL.getLabel().equals(field.getValue())) {
            step = AskStep.ASK_EMAIL;
        } else if (ChatRecord.PHONE.getLabel().equals(field.getValue())) {
            step = AskStep.ASK_PHONE;
        }
        showStep();
    }

    /** Bind data to the view holder. */
    @Override
    void bind(@NonNull PickerContent element, final long messageId) {
        final Context context = itemView.getContext();
        // Track data that updates the UI
        picker = element;
        this.messageId = messageId;

        // Setup field adapter
        final List<PickerContent.Field> fields = element.getFields();
        // A new picker adapter is made on each bind, bound to this holder.
        pickerAdapter = new PickerAdapter(fields, this);
        pickerList.setAdapter(pickerAdapter);

        // A prompt asking again carries the reason, shown in place of the usual question.
        askText.setText(element.getText() != null ? element.getText() : ThemeHelper.ChatTexts.getIdentityAskText(context));

        // Re-apply the current draft content.
        input.setText(picker.getDraft());

        // Select the only field, or else the first field already selected.
        if (fields.size() != 1) {
            // With several fields, only the first one already selected restores its step. If none
            // is selected, the row shows the pick step, whatever a reused holder showed before.
            step = AskStep.PICK;
            content.setVisibility(View.GONE);
            pickerContainer.setVisibility(View.VISIBLE);
            for (PickerContent.Field field : fields) {
                if (field.isSelected()) {
                    onFieldSelected(context, field);
                    break;
                }
            }
        } else {
            // A single field is selected right away, skipping the pick step.
            onFieldSelected(context, fields.get(0));
        }
    }

    /** Used to apply colors to views. */
    @Override
    protected void applyTheme(@NonNull final Context context) {
        super.applyTheme(context);

        // Apply the identity action texts.
        final Markwon markwon = MarkwonFactory.create(itemView.getContext(), actionCard, iconSize, iconSize);
        markwon.setMarkdown(mainText, ThemeHelper.ChatTexts.getIdentityMainText(context));
        markwon.setMarkdown(askText, ThemeHelper.ChatTexts.getIdentityAskText(context));

        final ThemeColor themeColor = ThemeColor.getThemeColor();
        final int themeColorRegular = themeColor.getRegular(context);
        final int themeColorShade100 = themeColor.getShade100(context);
        final int themeColorShade900 = themeColor.getShade900(context);

        final Resources resources = context.getResources();
        final int colorReverse = themeColor.getReverse(context);
        final int colorPlaceholder = resources.getColor(R.color.crisp_textfield_placeholder);

        // One tint serves both the back and the submit icons.
        final ColorStateList reverseTint = ColorUtils.stateList(colorReverse);
        card.setCardBackgroundColor(themeColorRegular);
        backButton.setBackgroundTintList(ColorUtils.stateList(themeColorShade900));
        backButton.setIconTint(reverseTint);
        prompt.setTextColor(colorReverse);
        prompt.setLinkTextColor(colorReverse);

        ViewTints.applyTint(inputLayout, themeColorRegular);
        ViewTints.applyTint(input, themeColorRegular);
        input.setHighlightColor(themeColorShade100);
        input.setHintTextColor(colorPlaceholder);

        submitButton.setBackgroundTintList(ColorUtils.stateList(themeColorRegular));
        submitButton.setIconTint(reverseTint);
    }

    /** Initialize the view holder. */
    AskInputHolder(@NonNull View itemView) {
        super(itemView);
        content = itemView.findViewById(R.id.crisp_ask_content);
        card = itemView.findViewById(R.id.crisp_ask_card);
        backButton = itemView.findViewById(R.id.crisp_ask_back);
        prompt = itemView.findViewById(R.id.crisp_ask_text);
        inputLayout = itemView.findViewById(R.id.crisp_ask_input_layout);
        input = itemView.findViewById(R.id.crisp_ask_input_edittext);
        submitButton = itemView.findViewById(R.id.crisp_ask_input_button);
        final Context context = itemView.getContext();
        applyTheme(context);
        attachListeners();
        // New holders start in the pick step.
        step = AskStep.PICK;
    }

    /** Show a step where user fills his identity. */
    private void showStep() {
        // The picker is hidden whenever a step is shown, including PICK.
        pickerContainer.setVisibility(View.GONE);
        final Context context = itemView.getContext();
        String actionText = null, placeholder = null;
        // PICK keeps a plain text input, a null prompt and hint, and an UNDECIDED session status.
        int inputType = InputType.TYPE_CLASS_TEXT;
        IdentityType sessionStatus = IdentityType.UNDECIDED;
        switch (step) {
            case PICK:
                break;
            case ASK_EMAIL:
                actionText = ThemeHelper.ChatTexts.getIdentityAskEmailText(context);
                placeholder = ThemeHelper.ChatTexts.getIdentityAskEmailFieldText(context);
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                sessionStatus = IdentityType.EMAIL;
                break;
            case ASK_PHONE:
                actionText = ThemeHelper.ChatTexts.getIdentityAskPhoneText(context);
                placeholder = ThemeHelper.ChatTexts.getIdentityAskPhoneFieldText(context);
                inputType = InputType.TYPE_CLASS_PHONE;
                sessionStatus = IdentityType.PHONE;
                break;
        }
        prompt.setText(actionText);
        input.setHint(placeholder);
        input.setInputType(inputType);
        content.setVisibility(View.VISIBLE);
        focusInput();
        // The session status follows the step shown: EMAIL, PHONE or UNDECIDED.
        EventBus.getInstance().updateSessionStatus(sessionStatus);
    }

    /** Return to the pick step. */
    private void resetToPick() {
        // Reset the current picker.
        picker.setSelectedField(null);
        // The cleared field selection is published before the UI returns to the picker.
        EventBus.getInstance().updateMessageContent(messageId, picker, false);
        // Return back to the initial step.
        step = AskStep.PICK;
        content.setVisibility(View.GONE);
        pickerContainer.setVisibility(View.VISIBLE);
        pickerAdapter.clearSelection();
        input.setText("");
        // Matches the UNDECIDED status that showStep sets for PICK.
        EventBus.getInstance().updateSessionStatus(IdentityType.UNDECIDED);
    }

    /** Focus on input. */
    @Override
    void focusInput() {
        // An already-focused input would never fire a focus change, so the keyboard is shown
        // directly.
        if (input.isFocused()) {
            KeyboardUtils.showKeyboard(input);
        } else {
            input.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    // One-shot: the listener removes itself on the first focus gain.
                    input.setOnFocusChangeListener(null);
                    KeyboardUtils.showKeyboard(input);
                }
            });
            input.requestFocus();
        }
    }

    /** Setup click listeners. */
    private void attachListeners() {
        backButton.setOnClickListener(view -> resetToPick());

        input.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Ignore.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Ignore.
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only real changes are published, so bind re-applying a stored draft sends no
                // update; a null draft comes back as "" and is published once as empty.
                final String recordedDraft = picker.getDraft();
                final String currentInput = s.toString();
                if (!currentInput.equals(recordedDraft)) {
                    picker.setDraft(currentInput);
                    EventBus.getInstance().updateMessageContent(messageId, picker, false);
                }
            }

        });

        input.setOnEditorActionListener((view, id, event) -> {
            // Only the send action submits; returning false leaves other IME actions to default
            // handling.
            if (id == EditorInfo.IME_ACTION_SEND) {
                submitInput();
                return true;
            }
            return false;
        });

        submitButton.setOnClickListener(view -> submitInput());
    }

    /** When user submits an `input`. */
    private void submitInput() {
        // Report the user identity once the value is valid.
        final Editable editable = input.getText();
        // getText() may return null on an EditText; there is then nothing to submit.
        if (editable == null)
            return;
        final String value = editable.toString();
        switch (step) {
            case ASK_EMAIL:
                // An invalid value is ignored, and the text stays in the input for correction.
                if (ChatTextUtils.isValidEmail(value)) {
                    EventBus.getInstance().refreshSettings();
                    EventBus.getInstance().emailSend(value);
                }
                break;
            case ASK_PHONE:
                if (ChatTextUtils.isValidPhone(value)) {
                    EventBus.getInstance().refreshSettings();
                    // A phone number is sent as a plain text message, unlike email.
                    EventBus.getInstance().sendTextMessage(value);
                }
                break;
            default:
                break;
        }
    }

}
