package im.crisp.client.internal.messagelist;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import im.crisp.client.R;
import im.crisp.client.internal.bus.EventBus;
import im.crisp.client.internal.content.FieldContent;

/**
 * A field an operator asks the user to fill; the answer is sent as an edit of the message and
 * the field then stays read-only.
 */
final class FieldViewHolder extends MessageHolder {

    private final TextView text;
    private final EditText input;
    private final MaterialButton submit;

    FieldViewHolder(@NonNull View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.crisp_message_field_text);
        input = itemView.findViewById(R.id.crisp_message_field_input);
        submit = itemView.findViewById(R.id.crisp_message_field_submit);
    }

    void bind(FieldContent content, long messageId) {
        text.setText(content.getText());
        input.setText(content.getValue());
        boolean open = content.getValue() == null;
        input.setEnabled(open);
        submit.setEnabled(open);
        submit.setOnClickListener(v -> {
            if (input.length() > 0) {
                content.setValue(input.getText().toString());
                EventBus.getInstance().sendMessageEdit(messageId, content);
            }
        });
    }
}
