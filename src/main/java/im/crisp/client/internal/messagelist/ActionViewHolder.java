/*
 * Base for message rows that show an action card with a picker list. The constructor looks up the
 * shared views and converts an 18 dp icon size to pixels. Subclasses fill the views in bind, using
 * the picker content and the message id, and react to the user's choice in onFieldSelected.
 */
package im.crisp.client.internal.messagelist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.content.PickerContent;
import im.crisp.client.internal.util.ResourceResolver;

/**
 * A row asking the user to pick one of the picker's fields, on an action card.
 */
abstract class ActionViewHolder extends MessageHolder {

    /**
     * Not final and not set here: a subclass must create it, so it stays null until one does.
     */
    protected PickerAdapter pickerAdapter;
    protected final RecyclerView pickerList;
    protected final View pickerContainer;
    protected final View actionCard;
    protected final int iconSize;
    protected final TextView mainText;
    protected final TextView askText;

    ActionViewHolder(@NonNull View itemView) {
        super(itemView);
        pickerList = itemView.findViewById(R.id.crisp_action_picker_list);
        pickerContainer = itemView.findViewById(R.id.crisp_action_picker_container);
        actionCard = itemView.findViewById(R.id.crisp_action_card);
        mainText = itemView.findViewById(R.id.crisp_action_main_text);
        askText = itemView.findViewById(R.id.crisp_action_ask_text);
        // Computed once per holder from the display density of the row's context.
        iconSize = ResourceResolver.dpToPx(itemView.getContext(), 18);
    }

    abstract void bind(@NonNull PickerContent content, long messageId);

    public abstract void onFieldSelected(@NonNull Context context, @NonNull PickerContent.Field field);
}
