package im.crisp.client.internal.messagelist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.content.PickerContent;

import java.util.List;

/**
 * The fields of a picker as buttons; a pick goes to the row holding them.
 */
final class PickerAdapter extends RecyclerView.Adapter<PickerButtonViewHolder> {

    private final List<PickerContent.Field> fields;
    private final ActionViewHolder row;

    PickerAdapter(List<PickerContent.Field> fields, ActionViewHolder row) {
        this.fields = fields;
        this.row = row;
    }

    /** Shows every field unpicked again. */
    void clearSelection() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fields.size();
    }

    @NonNull
    @Override
    public PickerButtonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PickerButtonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.crisp_row_picker_button, parent, false),
                (context, item) -> row.onFieldSelected(context, (PickerContent.Field) item));
    }

    @Override
    public void onBindViewHolder(@NonNull PickerButtonViewHolder holder, int position) {
        boolean submitted = false;
        for (PickerContent.Field field : fields) {
            submitted |= field.isSelected();
        }
        holder.bind(fields.get(position), submitted);
    }
}
