package im.crisp.client.internal.messagelist;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import im.crisp.client.internal.bus.EventBus;
import im.crisp.client.internal.content.PickerContent;
import im.crisp.client.internal.theme.ThemeHelper;

/**
 * The prompt to rate the conversation: "rate" opens the feedback panel, "ignore" declines.
 */
final class FeedbackViewHolder extends ActionViewHolder {

    FeedbackViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    void bind(@NonNull PickerContent content, long messageId) {
        Context context = itemView.getContext();
        mainText.setText(ThemeHelper.ChatTexts.getFeedbackMainText(context));
        askText.setText(ThemeHelper.ChatTexts.getFeedbackAskText(context));
        pickerAdapter = new PickerAdapter(content.getFields(), this);
        pickerList.setAdapter(pickerAdapter);
    }

    @Override
    public void onFieldSelected(@NonNull Context context, @NonNull PickerContent.Field field) {
        if ("rate".equals(field.getValue())) {
            EventBus.getInstance().relayFeedbackToggle(true);
        } else {
            EventBus.getInstance().ignoreFeedback();
        }
    }
}
