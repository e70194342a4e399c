/*
 * Builds the media panel: one button per string in the crisp_smileys array, each posting a Smiley
 * to the bus when clicked, and a GifSearchFragment child for GIFs.
 */
package im.crisp.client.internal.compose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.flexbox.FlexboxLayout;

import im.crisp.client.R;
import im.crisp.client.internal.bus.EventBus;
import im.crisp.client.internal.theme.ThemeHelper;

/**
 * The media panel: smileys to insert into the message, and the GIF search.
 */
public final class MediaFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_fragment_media, container, false);
        ((TextView) view.findViewById(R.id.crisp_media_smileys_label)).setText(ThemeHelper.ChatTexts.getSmileysSelectorLabel(requireContext()));
        ((TextView) view.findViewById(R.id.crisp_media_gifs_label)).setText(ThemeHelper.ChatTexts.getGifsSelectorLabel(requireContext()));
        FlexboxLayout smileys = view.findViewById(R.id.crisp_media_smileys);
        for (String smiley : getResources().getStringArray(R.array.crisp_smileys)) {
            // Inflated with the FlexboxLayout as parent but not attached, so it takes that
            // layout's params before addView places it.
            TextView button = (TextView) inflater.inflate(R.layout.crisp_row_smiley, smileys, false);
            button.setText(smiley);
            // Each click makes a new Smiley holding this button's text.
            button.setOnClickListener(v -> EventBus.getInstance().relaySmileyPicked(new Smiley(smiley)));
            smileys.addView(button);
        }
        // A recreated fragment gets its GIF child back from the child fragment manager, so the
        // child is added only on first creation.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.crisp_fragment_gifs_placeholder, new GifSearchFragment())
                    .commit();
        }
        return view;
    }
}
