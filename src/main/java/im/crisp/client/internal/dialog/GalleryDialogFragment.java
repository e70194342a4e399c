package im.crisp.client.internal.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import im.crisp.client.internal.content.FileContent;

/**
 * Shows an image of the conversation full size; a tap closes it.
 */
public final class GalleryDialogFragment extends DialogFragment {

    private static final String FILE = "im.crisp.client.gallery.FILE";

    public static GalleryDialogFragment newInstance(FileContent file) {
        GalleryDialogFragment fragment = new GalleryDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(FILE, file);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppCompatImageView image = new AppCompatImageView(requireContext());
        FileContent file = (FileContent) requireArguments().getSerializable(FILE);
        Glide.with(image).load(file.getUrl().toString()).into(image);
        image.setOnClickListener(v -> dismiss());
        return image;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window would wrap an image view that has no size yet, and the image loader waits
        // for one: the image takes the screen.
        requireDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
