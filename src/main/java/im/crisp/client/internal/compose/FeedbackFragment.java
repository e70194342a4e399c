/*
 * Shows a five-star rating form with a comment field. The star checkboxes behave as one rating
 * scale, and submit is enabled only while the first star is checked and the comment is non-empty.
 * onCreateView binds the views, themes them with colors and texts from ThemeHelper, then wires
 * them in setupViews. Submitting sends the star count and comment to the EventBus. Dismissing
 * relays a feedback toggle through the bus.
 */
package im.crisp.client.internal.compose;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

import im.crisp.client.R;
import im.crisp.client.internal.bus.EventBus;
import im.crisp.client.internal.theme.ColorUtils;
import im.crisp.client.internal.theme.ThemeHelper;
import im.crisp.client.internal.theme.ViewTints;

import java.util.ArrayList;
import java.util.ListIterator;

public final class FeedbackFragment extends BaseFragment {

    private TextView titleView;

    /**
     * Holds the boxes in screen order, star 1 to star 5. selectStars, updateSubmitState and
     * submitFeedback all depend on that index order.
     */
    private @NonNull ArrayList<MaterialCheckBox> starCheckBoxes = new ArrayList<>(5);

    private TextInputLayout inputLayout;

    private AppCompatEditText inputEditText;

    private MaterialButton submitButton;

    @Override
    protected int layoutResId() {
        return R.layout.crisp_fragment_feedback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {

        final View view = super.onCreateView(inflater, container, savedInstanceState);
        titleView = view.findViewById(R.id.crisp_feedback_title);
        // Cleared first so that a re-created view does not append its boxes after stale ones from
        // an earlier view.
        starCheckBoxes.clear();
        starCheckBoxes.add((MaterialCheckBox) view.findViewById(R.id.crisp_feedback_star_1));
        starCheckBoxes.add((MaterialCheckBox) view.findViewById(R.id.crisp_feedback_star_2));
        starCheckBoxes.add((MaterialCheckBox) view.findViewById(R.id.crisp_feedback_star_3));
        starCheckBoxes.add((MaterialCheckBox) view.findViewById(R.id.crisp_feedback_star_4));
        starCheckBoxes.add((MaterialCheckBox) view.findViewById(R.id.crisp_feedback_star_5));
        inputLayout = view.findViewById(R.id.crisp_feedback_input_layout);
        inputEditText = view.findViewById(R.id.crisp_feedback_input_edittext);
        submitButton = view.findViewById(R.id.crisp_feedback_submit);
        // applyTheme sets text and tints on the bound views, so it must run after all the
        // findViewById calls.
        applyTheme(requireContext());

        setupViews();

        return view;
    }

    @Override
    protected void dismissFeedback() {
        EventBus.getInstance().relayFeedbackToggle(false);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        attachListeners();

        // Every edit of the comment re-checks whether submit is allowed.
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });

        submitButton.setOnClickListener(v -> submitFeedback());
    }

    /**
     * Shared by all five boxes. The index of the tapped box becomes the rating, whatever state it
     * was toggled to. Example: tapping an already checked third star unchecks it, this listener
     * calls selectStars(2), and stars 1 to 3 end up checked.
     */
    private final CompoundButton.OnCheckedChangeListener checkedListener = (checkBox, state) -> {
        final int idx = starCheckBoxes.indexOf(checkBox);
        if (idx != -1) {
            selectStars(idx);
        }
    };

    private void attachListeners() {
        for (final MaterialCheckBox checkBox : starCheckBoxes) {
            checkBox.setOnCheckedChangeListener(checkedListener);
        }
    }

    private void detachListeners() {
        for (final MaterialCheckBox checkBox : starCheckBoxes) {
            checkBox.setOnCheckedChangeListener(null);
        }
    }

    /**
     * Checks every box up to and including idx and unchecks the rest. Listeners are detached
     * first, because each setChecked would otherwise fire checkedListener again and recurse.
     * Example: idx 2 checks boxes 0, 1 and 2, unchecks 3 and 4, and leaves i at 5.
     */
    private void selectStars(int idx) {
        detachListeners();

        final int size = starCheckBoxes.size();
        int i = 0;

        final ListIterator<MaterialCheckBox> checkedIter = starCheckBoxes.listIterator();
        while (i <= idx && checkedIter.hasNext()) {
            checkedIter.next().setChecked(true);
            i++;
        }

        // The second pass starts at index i, where the first loop stopped.
        final ListIterator<MaterialCheckBox> uncheckedIter = starCheckBoxes.listIterator(i);
        while (i < size && uncheckedIter.hasNext()) {
            uncheckedIter.next().setChecked(false);
            i++;
        }

        updateSubmitState();
        attachListeners();
    }

    private void updateSubmitState() {
        final Editable message = inputEditText.getText();
        // Only the first star is tested because selectStars keeps the checked boxes contiguous
        // from index 0, so any rating checks it.
        final boolean canSubmit = starCheckBoxes.get(0).isChecked() &&
                message != null && message.length() > 0;

        submitButton.setEnabled(canSubmit);
    }

    private void applyTheme(@NonNull Context context) {
        final ThemeHelper.ThemeColor themeColor = ThemeHelper.ThemeColor.getThemeColor();
        final int colorPrimary = themeColor.getRegular(context);
        final int colorPrimaryShade100 = themeColor.getShade100(context);

        // The disabled alpha is read as a float from a dimen resource and applied to the primary
        // color.
        final TypedValue disabledAlphaValue = new TypedValue();
        context.getResources().getValue(R.dimen.crisp_button_elevated_outlined_disabled,
                disabledAlphaValue, true);
        final float alpha = disabledAlphaValue.getFloat();
        final int colorPrimaryDisabled = ColorUtils.withAlpha(colorPrimary, alpha);

        titleView.setText(ThemeHelper.ChatTexts.getRateTitleText(context));

        ViewTints.applyTint(inputLayout, colorPrimary);
        ViewTints.applyTint(inputEditText, colorPrimary);
        inputEditText.setHighlightColor(colorPrimaryShade100);
        inputEditText.setHint(ThemeHelper.ChatTexts.getRatePlaceholderText(context));

        final int[] bgColors = new int[]{colorPrimary, colorPrimaryDisabled};
        // The empty state set matches every state, so it has to come after state_enabled: enabled
        // buttons get the primary color and all others get the faded color.
        final int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{}};
        submitButton.setBackgroundTintList(new ColorStateList(states, bgColors));
        submitButton.setText(ThemeHelper.ChatTexts.getRateSubmitText(context));
    }

    /**
     * Counts checked boxes from the start and stops at the first unchecked one, so the count is
     * the selected index plus one. Example: stars 1 to 4 checked gives 4. Nothing is sent without
     * at least one star and a non-empty comment, the same condition updateSubmitState uses.
     */
    private void submitFeedback() {
        int stars = 0;

        final ListIterator<MaterialCheckBox> iter = starCheckBoxes.listIterator();
        while (iter.hasNext() && iter.next().isChecked()) {
            stars++;
        }

        final Editable message = inputEditText.getText();
        final String comment = message != null && message.length() > 0 ?
                message.toString() : null;

        if (stars > 0 & comment != null) {
            EventBus.getInstance().sendFeedback(stars, comment);
        }
    }
}
