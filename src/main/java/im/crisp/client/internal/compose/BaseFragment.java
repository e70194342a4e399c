/*
 * Base for chat panels: onCreateView inflates the layout the subclass names and keeps its root,
 * and setupViews then wires the close control to the subclass's dismissFeedback.
 */
package im.crisp.client.internal.compose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import im.crisp.client.R;

/**
 * A panel over the chat: inflates its layout, whose crisp_panel_close control dismisses it.
 */
public abstract class BaseFragment extends Fragment {

    private View view;

    protected abstract int layoutResId();

    protected abstract void dismissFeedback();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(layoutResId(), container, false);
        return view;
    }

    /**
     * Must run after onCreateView, since view is only assigned there; the subclass layout must
     * contain a crisp_panel_close view for the lookup to find anything.
     */
    protected void setupViews() {
        view.findViewById(R.id.crisp_panel_close).setOnClickListener(v -> dismissFeedback());
    }
}
