package im.crisp.client.internal.messagelist;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import im.crisp.client.internal.bus.EventBus;
import im.crisp.client.internal.content.PickerContent;

/**
 * An operator's picker: its text and one button per field; a pick is sent as an edit of the
 * message.
 */
final class PickerViewHolder extends ActionViewHolder {

    private PickerContent content;
    private long messageId;

    PickerViewHolder(@NonNull View itemView) {
        super(itemView);
        askText.setVisibility(View.GONE);
    }

    @Override
    void bind(@NonNull PickerContent content, long messageId) {
        this.content = content;
        this.messageId = messageId;
        mainText.setText(content.getText());
        pickerAdapter = new PickerAdapter(content.getFields(), this);
        pickerList.setAdapter(pickerAdapter);
    }

    @Override
    public void onFieldSelected(@NonNull Context context, @NonNull PickerContent.Field field) {
        content.setSelectedField(field);
        EventBus.getInstance().sendMessageEdit(messageId, content);
        pickerAdapter.notifyDataSetChanged();
    }
}
