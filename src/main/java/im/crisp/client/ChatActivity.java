package im.crisp.client;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import im.crisp.client.internal.compose.ChatContainerFragment;
import im.crisp.client.internal.theme.ThemeHelper;

/** The support chat screen. */
public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeHelper.getNoActionBarThemeStyle(this));
        super.onCreate(savedInstanceState);
        refreshTheme();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ChatContainerFragment())
                    .commit();
        }
    }

    /**
     * Re-applies the theme colour where the theme does not reach once the window exists: the
     * status bar.
     */
    public void refreshTheme() {
        getWindow().setStatusBarColor(ThemeHelper.ThemeColor.getThemeColor().getShade700(this));
    }
}
