/*
 * Binds a text message row: markdown text in a bubble card plus an optional link preview made of a
 * title button, an image and a play icon. setAlignedRight sets gravity and bubble colours and
 * stores the text colour that bindText passes to MarkdownHelper. Alignment must therefore be set
 * before the text is bound, which is the order MessageListAdapter uses.
 */
package im.crisp.client.internal.messagelist;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import im.crisp.client.R;
import im.crisp.client.internal.markdown.MarkdownHelper;
import im.crisp.client.internal.preview.LinkPreview;
import im.crisp.client.internal.theme.ThemeHelper;

final class TextMessageViewHolder extends MessageHolder {

  private final MaterialTextView textView;
  private final CardView bubbleCard;
  /**
   * Set by applyBubbleStyle; it holds 0 until setAlignedRight first runs.
   */
  private int textColor;

  private final AppCompatImageView previewImage;
  private final AppCompatImageView previewPlayIcon;
  private final MaterialButton previewButton;
  private final CardView previewCard;

  @Override
  void setAlignedRight(boolean alignedRight) {
    super.setAlignedRight(alignedRight);
    int direction = alignedRight ? Gravity.END : Gravity.START;
    ((LinearLayoutCompat) content).setGravity(direction);
    applyBubbleStyle(itemView.getContext(), alignedRight);
  }

  /**
   * Every branch sets each preview view's visibility, listener and image, because a reused holder
   * still shows the last message's preview. Video previews drop the title button and show the play
   * icon over the image. A non-video preview without an image keeps only the title button, and a
   * video preview with no image shows nothing.
   */
  void bindPreview(@Nullable LinkPreview preview) {
    RequestManager glide = Glide.with(itemView);

    if (preview == null) {
      previewButton.setOnClickListener(null);
      previewButton.setVisibility(View.GONE);
      previewButton.setText(null);
      previewCard.setOnClickListener(null);
      previewCard.setVisibility(View.GONE);
      glide.clear(previewImage);
      previewImage.setImageDrawable(null);
      previewPlayIcon.setVisibility(View.GONE);
      return;
    }

    Context context = itemView.getContext();

    if (preview.isVideo()) {
      previewButton.setOnClickListener(null);
      previewButton.setVisibility(View.GONE);
      previewButton.setText(null);
    } else {
      previewButton.setText(preview.getTitle());
      previewButton.setOnClickListener(v -> preview.open(context));
      previewButton.setVisibility(View.VISIBLE);
    }

    if (preview.hasImage()) {
      glide.clear(itemView);
      glide.load(preview.getImageUrl().toString()).into(previewImage);
      previewPlayIcon.setVisibility(preview.isVideo() ? View.VISIBLE : View.GONE);
      previewCard.setOnClickListener(v -> preview.open(context));
      previewCard.setVisibility(View.VISIBLE);
      return;
    }

    glide.clear(previewImage);
    previewImage.setImageDrawable(null);
    previewPlayIcon.setVisibility(View.GONE);
    previewCard.setOnClickListener(null);
    previewCard.setVisibility(View.GONE);
  }

  void bindText(String text) {
    Context context = itemView.getContext();
    MarkdownHelper.create(context, bubbleCard, textColor, textColor)
        .setMarkdown(textView, text);
  }

  /**
   * User bubbles use the fixed mine colours, while others use the theme colour with its reverse
   * for text. Links take the same colour as the text, and that colour is kept for bindText.
   */
  private void applyBubbleStyle(@NonNull Context context, boolean alignRight) {
    applyTheme(context);
    ThemeHelper.ThemeColor color = ThemeHelper.ThemeColor.getThemeColor();
    int colorInt = color.getRegular(context);
    int colorTextInt = color.getReverse(context);
    Resources resources = context.getResources();
    int mineBackground = resources.getColor(R.color.crisp_chat_bubble_mine_background);
    int mineForeground = resources.getColor(R.color.crisp_chat_bubble_mine_foreground);
    int bubbleColor = alignRight ? mineBackground : colorInt;
    textColor = alignRight ? mineForeground : colorTextInt;
    bubbleCard.setCardBackgroundColor(bubbleColor);
    textView.setTextColor(textColor);
    textView.setLinkTextColor(textColor);
  }

  TextMessageViewHolder(@NonNull View itemView) {
    super(itemView);
    bubbleCard = itemView.findViewById(R.id.crisp_message_text_card);
    textView = itemView.findViewById(R.id.crisp_message_text_text);
    previewCard =
        itemView.findViewById(R.id.crisp_message_text_preview);
    previewImage =
        itemView.findViewById(R.id.crisp_message_text_preview_img);
    previewPlayIcon =
        itemView.findViewById(R.id.crisp_message_text_preview_play);
    previewButton =
        itemView.findViewById(R.id.crisp_message_text_preview_title);
  }
}
