package im.crisp.client.internal.messagelist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import im.crisp.client.R;
import im.crisp.client.internal.content.FileContent;
import im.crisp.client.internal.ui.UrlLauncher;

/**
 * A file other than an image: its name, opened in the browser on tap.
 */
final class FileViewHolder extends MessageHolder {

    private final TextView name;

    FileViewHolder(@NonNull View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.crisp_message_file_name);
    }

    void bind(FileContent content) {
        name.setText(content.getName());
        name.setOnClickListener(v -> UrlLauncher.openUrl(v.getContext(), content.getUrl().toString()));
    }
}
