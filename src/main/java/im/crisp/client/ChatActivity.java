package im.crisp.client;

import androidx.appcompat.app.AppCompatActivity;

/** The support chat screen. */
public class ChatActivity extends AppCompatActivity {
}
