/*
 * Shows the day header between groups of messages; the item view is itself the TextView.
 */
package im.crisp.client.internal.messagelist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.util.Date;

/**
 * The day header above a group of messages.
 */
final class DateViewHolder extends RecyclerView.ViewHolder {

    DateViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The cast needs the item view to be a TextView; the text uses the default locale's medium
     * date style.
     */
    void bind(Date date) {
        ((TextView) itemView).setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(date));
    }
}
