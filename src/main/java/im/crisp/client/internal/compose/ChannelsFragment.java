/*
 * Shows the channel list: the constructor puts the given list into the fragment arguments, and
 * onCreateView reads it back from there to feed a ChannelsAdapter on the inflated RecyclerView.
 */
package im.crisp.client.internal.compose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.chat.channel.ChatAction;
import im.crisp.client.internal.ui.header.ChannelsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel of other channels to continue the conversation on.
 */
public final class ChannelsFragment extends Fragment {

    private static final String CHANNELS = "im.crisp.client.channels.CHANNELS";

    /**
     * The framework uses the no-argument form when it recreates the fragment, and the arguments
     * saved earlier come back with it.
     */
    public ChannelsFragment() {
    }

    public ChannelsFragment(List<ChatAction> channels) {
        Bundle arguments = new Bundle();
        // Copied into an ArrayList so the Bundle holds a Serializable value whatever List type the
        // caller passed.
        arguments.putSerializable(CHANNELS, new ArrayList<>(channels));
        setArguments(arguments);
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root must itself be a RecyclerView for this cast, and requireArguments
        // throws if no arguments were ever set.
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.crisp_fragment_channels, container, false);
        view.setAdapter(new ChannelsAdapter((List<ChatAction>) requireArguments().getSerializable(CHANNELS)));
        return view;
    }
}
