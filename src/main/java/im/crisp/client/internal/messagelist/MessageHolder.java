/*
 * Base view holder for chat message rows. It finds the views every row shares (avatar, nickname,
 * content container and status area) and provides the setters that lay a row out. Pixel sizes are
 * converted once from dp into static fields that every instance shares. bindOperator loads the
 * sender's avatar and nickname using the cached website settings. setAlignedRight and
 * setAvatarVisible place the row, setBottomMargin spaces it within a message group, and the status
 * methods choose between the read and error indicators. applyTheme, which subclasses may extend,
 * runs again on each onBind.
 */
package im.crisp.client.internal.messagelist;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.textview.MaterialTextView;

import im.crisp.client.R;
import im.crisp.client.internal.cache.ChatCache;
import im.crisp.client.internal.image.AvatarTarget;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.theme.ChatTextUtils;
import im.crisp.client.internal.theme.ThemeHelper;
import im.crisp.client.internal.util.ImageUrls;
import im.crisp.client.internal.util.ResourceResolver;

import java.net.URL;

class MessageHolder extends RecyclerView.ViewHolder {

    // Reused layout margins (px).
    private static int operatorAvatarSize;
    /**
     * Converted once from dp in the constructor and shared by all instances; zero means not yet
     * computed.
     */
    private static int smallMargin, mediumMargin, largeMargin;
    /**
     * Bottom margin for a group's last row, first set to the same value as the large margin.
     */
    protected static int lastMargin;

    // Used to load thumbnail.
    private final AvatarTarget avatarLoader;

    // Linear (horizontal) layout for avatar & content.
    private final LinearLayoutCompat line;
    // Avatar: attendee.
    protected final AppCompatImageView operatorAvatar;
    // Attendee's nickname.
    protected final MaterialTextView operatorNickname;
    // Container for sub-classed view holders.
    protected final ViewGroup content;

    // Message status.
    private final ViewGroup status;
    // Message status: error.
    private final ViewGroup statusError;
    private final TextView statusErrorText;
    // Message status: read.
    private final ViewGroup statusRead;
    private final TextView statusReadText;

    void setAlignedRight(final boolean isAlignedRight) {
        line.setGravity(isAlignedRight ? Gravity.END : Gravity.START);
        // The content takes the row's width, so the side is also its gravity.
        ((LinearLayoutCompat) content).setGravity(isAlignedRight ? Gravity.END : Gravity.START);
        line.invalidate();
    }

    void setAvatarVisible(final boolean isVisible) {
        // INVISIBLE keeps the avatar's space in the layout, so the content keeps its indent, while
        // GONE removes the nickname from layout entirely.
        operatorAvatar.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        operatorNickname.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    final void bindOperator(@NonNull Operator attendee) {
        final ChatCache cache = ChatCache.getInstance(itemView.getContext());
        final SettingsEvent website = cache.getSettings();
        // Without cached settings nothing is loaded, so a reused holder keeps its previous avatar
        // and nickname.
        if (website == null) return;
        // Determine...
        final boolean isWebsite = attendee.isBot();
        final URL originalAvatar = attendee.getAvatarUrl();
        final String originalAvatarUrl = (originalAvatar != null ? originalAvatar.toExternalForm() : null);
        // Populate thumbnail.
        final ImageUrls.Source source = isWebsite ? ImageUrls.Source.WEBSITE : ImageUrls.Source.OPERATOR;
        // Bots use the website source keyed by the website id, people the operator source keyed by
        // their user id; the original URL, possibly null, and the pixel size are passed as well.
        final String avatarId = isWebsite ? website.getWebsiteId() : attendee.getUserId();
        final String avatarUrl = ImageUrls.getAvatarUrl(source, avatarId, originalAvatarUrl, operatorAvatarSize);
        final RequestManager manager = Glide.with(itemView);
        // Cancel any previous request.
        manager.clear(avatarLoader);
        // Also cancel the loader's own pending work.
        avatarLoader.reset();
        // Loads into the holder's own AvatarTarget with a circle crop; the clear and reset above
        // keep an earlier request for a recycled row from landing here.
        manager.load(avatarUrl).circleCrop().into(avatarLoader);
        // Presentation: Nickname
        final String nick;
        if (isWebsite) {
            // A bot without its own nickname falls back to the website name; a person's nickname
            // is used as is, even when null.
            nick = attendee.getNickname() == null ? website.websiteName : attendee.getNickname();
        } else {
            nick = attendee.getNickname();
        }
        operatorNickname.setText(nick);
    }

    // Used to handle visual message sequence.
    void setBottomMargin(final boolean keepMargin, final boolean groupEnd) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();

        // The last row of a group gets lastMargin; inside a group, keepMargin picks the medium
        // margin over the small one. For example, a mid-group row with keepMargin false gets the 6
        // dp margin.
        if (groupEnd) {
            params.bottomMargin = MessageHolder.lastMargin;
        } else {
            params.bottomMargin = keepMargin ? MessageHolder.mediumMargin : MessageHolder.smallMargin;
        }

        itemView.setLayoutParams(params);
        itemView.invalidate();
    }

    final void setStatus(final boolean show, final boolean isMyMessage) {
        // Only the error case can result here: read and delivered are false, so the error shows
        // when show is true and the message is not the user's, and the status area is hidden
        // otherwise.
        setStatusVisibility(false, false, show, isMyMessage);
    }

    final void setStatusVisibility(final boolean msgRead, final boolean msgDelivered, final boolean msgMissing, final boolean isMyMessage) {
        // Read takes precedence: the read row shows, and the container is visible only if the
        // message is also delivered, so a read but undelivered message keeps the whole area
        // hidden.
        if (msgRead) {
            statusRead.setVisibility(View.VISIBLE);
            statusError.setVisibility(View.GONE);
            status.setVisibility(msgDelivered ? View.VISIBLE : View.GONE);
        } else if (msgMissing && !isMyMessage) {
            statusError.setVisibility(View.VISIBLE);
            statusRead.setVisibility(View.GONE);
            status.setVisibility(View.VISIBLE);
        } else {
            // Every other case hides all three, including a missing message that is the user's
            // own.
            statusRead.setVisibility(View.GONE);
            statusError.setVisibility(View.GONE);
            status.setVisibility(View.GONE);
        }
    }

    /** Used to apply colors to views. */
    @CallSuper
    protected void applyTheme(@NonNull final Context context) {
        // Subclasses that override this must call super, or these status texts are never set.
        statusReadText.setText(ThemeHelper.ChatTexts.getMessageReadInfo(context));
        statusErrorText.setText(ChatTextUtils.toSpanned(ThemeHelper.ChatTexts.getMessageRetryText(context)));
    }

    /** Initialize the view holder. */
    MessageHolder(@NonNull View itemView) {
        super(itemView);

        if (operatorAvatarSize == 0 || smallMargin == 0 || mediumMargin == 0 || largeMargin == 0 || lastMargin == 0) {
            final Context context = itemView.getContext();
            // Dimension: AppCompat ImageView
            operatorAvatarSize = ResourceResolver.dpToPx(context, 32);
            // Line margins.
            smallMargin = ResourceResolver.dpToPx(context, 6);
            mediumMargin = ResourceResolver.dpToPx(context, 14);
            largeMargin = lastMargin = ResourceResolver.dpToPx(context, 22);
        }

        operatorAvatar = itemView.findViewById(R.id.crisp_message_operator_avatar);
        avatarLoader = new AvatarTarget(operatorAvatar);
        line = itemView.findViewById(R.id.crisp_message_line);
        operatorNickname = itemView.findViewById(R.id.crisp_message_operator_nickname);
        // content must be a LinearLayoutCompat, since setAlignedRight casts it to set its gravity.
        content = itemView.findViewById(R.id.crisp_message_content);
        status = itemView.findViewById(R.id.crisp_message_status);
        statusError = itemView.findViewById(R.id.crisp_message_status_error);
        statusErrorText = itemView.findViewById(R.id.crisp_message_status_error_text);
        statusRead = itemView.findViewById(R.id.crisp_message_status_read);
        statusReadText = itemView.findViewById(R.id.crisp_message_status_read_text);
    }

    /** Rebinds the texts that do not depend on the message, in place. */
    void onBind() {
        // Calls the most-derived applyTheme, so subclass theming is redone along with the status
        // texts.
        applyTheme(itemView.getContext());
    }

    // Focus the holder's input, if it has one.
    void focusInput() { /* Empty. */ }

}
