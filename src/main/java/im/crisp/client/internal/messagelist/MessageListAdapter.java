/*
 * Turns the chat cache's date-keyed message groups into a flat RecyclerView list of date header
 * rows and message rows, each with one of a fixed set of row kinds. rebuildItems flattens
 * messagesByDate into items (row kind, group index, index in group, adapter position) and
 * itemsById (message id to row). Binding reads back through the group index into the map, so the
 * map and the flat lists must stay in step. Every message callback reloads the whole map from
 * ChatCache, rebuilds and notifies a full change. Attach and detach hooks track the RecyclerView
 * and the attached AskInputHolder, which gets ChatRecord data either at once or when it next
 * attaches.
 */
package im.crisp.client.internal.messagelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.bus.EventBus;
import im.crisp.client.internal.cache.ChatCache;
import im.crisp.client.internal.content.AnimationContent;
import im.crisp.client.internal.content.AudioContent;
import im.crisp.client.internal.content.CarouselContent;
import im.crisp.client.internal.content.FieldContent;
import im.crisp.client.internal.content.FileContent;
import im.crisp.client.internal.content.PickerContent;
import im.crisp.client.internal.content.TextContent;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.MessageSender;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.data.contact.ChatRecord;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.theme.DateKeys;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Row kinds. getItemViewType hands out the ordinal and onCreateViewHolder maps it back with
   * values(), so the ordinal is the only link between the two.
   */
  private enum MessageViewType {
    DATE,
    MESSAGE_ANIMATION,
    MESSAGE_AUDIO,
    MESSAGE_FIELD,
    MESSAGE_FILE,
    MESSAGE_IDENTITY,
    MESSAGE_IMAGE,
    MESSAGE_PICKER,
    MESSAGE_TEXT,
    MESSAGE_TYPING,
    MESSAGE_CAROUSEL,
    MESSAGE_FEEDBACK,
    ;

    /**
     * Picks the row kind from the message type, and for some types from more than the type. FILE
     * splits on whether the content is an image. PICKER splits on the message id: -10002 gives the
     * identity row that getIdentityPosition looks up, and -10005 gives the feedback row. Every
     * other type becomes a text row unless the id is -10003, which gives the typing row. The FILE
     * cast assumes file messages carry FileContent.
     */
    private static MessageViewType fromMessage(@NonNull ChatMessage message) {
      switch (message.getType()) {
        case ANIMATION:
          return MESSAGE_ANIMATION;
        case FILE:
          FileContent content = (FileContent) message.getContent();
          return content.isImage() ? MESSAGE_IMAGE : MESSAGE_FILE;
        case AUDIO:
          return MESSAGE_AUDIO;
        case FIELD:
          return MESSAGE_FIELD;
        case PICKER:
          long messageId = message.getMessageId();
          //noinspection UseCompareMethod
          return messageId == -10002L
              ? MESSAGE_IDENTITY
              : messageId == -10005L ? MESSAGE_FEEDBACK : MESSAGE_PICKER;
        case CAROUSEL:
          return MESSAGE_CAROUSEL;
        default:
          return message.getMessageId() == -10003L ? MESSAGE_TYPING : MESSAGE_TEXT;
      }
    }

    /**
     * Row kinds for which a click on an undelivered message that is not being sent and is not the
     * user's sends an edit with its current content, in onBindViewHolder.
     */
    private static boolean isUpdatableMessage(@NonNull MessageViewType type) {
      switch (type) {
        case MESSAGE_FIELD:
        case MESSAGE_IDENTITY:
        case MESSAGE_PICKER:
          return true;
        default:
          return false;
      }
    }

    /**
     * Row kinds that hasNoFollowingAnswer looks at; it still checks isFromUser, since text rows
     * also come from operators.
     */
    private static boolean isUserMessage(@NonNull MessageViewType type) {
      switch (type) {
        case MESSAGE_ANIMATION:
        case MESSAGE_FILE:
        case MESSAGE_IMAGE:
        case MESSAGE_TEXT:
          return true;
        default:
          return false;
      }
    }
  }

  /**
   * One row of the flattened list. groupIndex is the entry's place in messagesByDate iteration
   * order, messageIndex its place inside that entry's list (NO_MESSAGE_INDEX for date rows), and
   * position the adapter position at the last rebuild.
   */
  private static final class MessageItem {

    private static final int NO_MESSAGE_INDEX = -1;

    private final MessageViewType type;

    private final int groupIndex;
    private final int messageIndex;
    private final int position;

    @NonNull
    private static MessageItem createDateItem(int groupIndex, int position) {
      return new MessageItem(MessageViewType.DATE, groupIndex, NO_MESSAGE_INDEX, position);
    }

    @NonNull
    private static MessageItem createMessageItem(
        @NonNull ChatMessage message, int groupIndex, int messageIndex, int position) {
      return new MessageItem(
          MessageViewType.fromMessage(message), groupIndex, messageIndex, position);
    }

    private MessageItem(MessageViewType type, int groupIndex, int messageIndex, int position) {
      this.type = type;
      this.groupIndex = groupIndex;
      this.messageIndex = messageIndex;
      this.position = position;
    }
  }

  /**
   * The AskInputHolder most recently attached to the window, or null after any AskInputHolder
   * detaches.
   */
  private AskInputHolder activeHolder;

  private SettingsEvent settings;

  private TreeMap<Date, ArrayList<ChatMessage>> messagesByDate;
  private ArrayList<MessageItem> items;
  private TreeMap<Long, MessageItem> itemsById;
  /**
   * ChatRecord held back by setPendingData while no AskInputHolder is attached; only the latest
   * one is kept, and it is handed over and cleared on the next attach.
   */
  private ChatRecord pendingData;

  /**
   * Set only while attached; refreshItemAt needs it to find on-screen holders.
   */
  private RecyclerView recyclerView;

  /**
   * Walks the groups in key order, adding a date row before each group except the two special
   * keys, then one row per message, numbering positions as it goes. Example: groups A with two
   * messages and B with one give date A at 0, messages at 1 and 2, date B at 3 and the message at
   * 4. A special-key group of one message puts that message at 0 with no header. A repeated
   * message id keeps only its last row in itemsById.
   */
  private void rebuildItems() {
    items = new ArrayList<>();
    itemsById = new TreeMap<>();
    int groupIndex = 0;
    int position = 0;
    for (Map.Entry<Date, ArrayList<ChatMessage>> entry : messagesByDate.entrySet()) {
      Date date = entry.getKey();
      if (!date.equals(DateKeys.FIRST_SPECIAL_KEY) && !date.equals(DateKeys.SECOND_SPECIAL_KEY)) {
        MessageItem dateItem = MessageItem.createDateItem(groupIndex, position);
        items.add(dateItem);
        position++;
      }
      int messageIndex = 0;
      for (ChatMessage chatMessage : entry.getValue()) {
        MessageItem item =
            MessageItem.createMessageItem(chatMessage, groupIndex, messageIndex, position);
        items.add(item);
        itemsById.put(chatMessage.getMessageId(), item);
        messageIndex++;
        position++;
      }
      groupIndex++;
    }
  }

  /**
   * Swaps in the cache's current map, rebuilds both indexes and redraws every row, since any
   * change can shift the positions of all later rows.
   */
  private void reloadMessages() {
    messagesByDate = ChatCache.getInstanceIfCreated().getMessagesByDate();
    rebuildItems();
    notifyDataSetChanged();
  }

  /**
   * Finds the group by turning the entry set into an array and indexing it with groupIndex. Each
   * call therefore costs a pass over the map, and the result is right only while the map has not
   * changed since rebuildItems.
   */
  private List<ChatMessage> getMessagesOf(@NonNull MessageItem item) {
    @SuppressWarnings("unchecked")
    Map.Entry<Date, ArrayList<ChatMessage>> entry =
        (Map.Entry<Date, ArrayList<ChatMessage>>)
            messagesByDate.entrySet().toArray()[item.groupIndex];
    return entry.getValue();
  }

  private ChatMessage getMessageAt(@NonNull List<ChatMessage> messages, @NonNull MessageItem item) {
    return messages.get(item.messageIndex);
  }

  /**
   * Null for the first message of a group and for ids -10001 and -10003, which onBindViewHolder
   * then treats as starting a new sender run.
   */
  private ChatMessage getPreviousMessage(
      long messageId, @NonNull List<ChatMessage> messages, @NonNull MessageItem item) {
    //noinspection UseCompareMethod
    return messageId == -10001L
            || messageId == -10003L
            || item.messageIndex <= 0
        ? null
        : messages.get(item.messageIndex - 1);
  }

  private ChatMessage getNextMessage(
      @NonNull List<ChatMessage> messages, @NonNull MessageItem item) {
    return item.messageIndex >= messages.size() - 1 ? null : messages.get(item.messageIndex + 1);
  }

  /**
   * Ids -10001 and -10003 always count as last in their group, so they never look at a next
   * message and pass true for the group end to setBottomMargin.
   */
  private boolean isLastInGroup(
      long messageId, @NonNull List<ChatMessage> messages, @NonNull MessageItem item) {
    //noinspection UseCompareMethod
    return messageId == -10001L
        || messageId == -10003L
        || item.messageIndex == messages.size() - 1;
  }

  /**
   * Two nulls count as equal, so a message with no sender and no neighbour on that side is treated
   * as the same sender, not as the start of a run.
   */
  private boolean isSameSender(@Nullable MessageSender one, @Nullable ChatMessage another) {
    return Objects.equals(one, another != null ? another.getSender() : null);
  }

  // True when no later user message after this position is already read.
  private boolean hasNoFollowingAnswer(int position) {
    // A negative position skips the scan.
    if (position < 0) {
      return true;
    }
    boolean answered = false;
    // Scans rows from position + 1 to the end, skipping non-user row kinds, and stops at the first
    // row whose message is from the user and read. Example: a read user message at 4 with a read
    // user text at 7 gives false; with only operator text after it, the result is true.
    for (int i = position, count = items.size() - 1; !answered && i < count; i++) {
      MessageItem item = items.get(i + 1);
      if (!MessageViewType.isUserMessage(item.type)) {
        continue;
      }
      ChatMessage message = getMessageAt(getMessagesOf(item), item);
      answered = message.isFromUser() && message.isRead();
    }
    return !answered;
  }

  /**
   * Rebinds the holder at this position only if it is currently laid out, and does nothing while
   * the adapter is detached.
   */
  public void refreshItemAt(int position) {
    if (recyclerView == null) {
      return;
    }
    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
    if (holder instanceof MessageHolder) {
      ((MessageHolder) holder).onBind();
    }
  }

  /**
   * Hands the record to the attached AskInputHolder, or parks it in pendingData for
   * onViewAttachedToWindow.
   */
  public void setPendingData(ChatRecord data) {
    if (activeHolder != null) {
      activeHolder.onTypeSelected(data);
    } else {
      pendingData = data;
    }
  }

  /**
   * Returns -1 when no message with id -10002 is in the list.
   */
  public int getIdentityPosition() {
    MessageItem item = itemsById.get(-10002L);
    return item != null ? item.position : -1;
  }

  /**
   * Returns the position from the last rebuild, or -1 when the id is not listed.
   */
  public int getPositionOf(ChatMessage message) {
    MessageItem item = itemsById.get(message.getMessageId());
    return item != null ? item.position : -1;
  }

  /**
   * Uses the given map until the first message callback swaps in the cache's map.
   */
  public MessageListAdapter(
      TreeMap<Date, ArrayList<ChatMessage>> messagesByDate, SettingsEvent settings) {
    this.messagesByDate = messagesByDate;
    this.settings = settings;
    rebuildItems();
  }

  @Override
  public int getItemCount() {
    // Counts by the same rule as rebuildItems: one header per non-special group plus one row per
    // message. It equals items.size() as long as the map is unchanged since the last rebuild.
    int count = 0;
    for (Map.Entry<Date, ArrayList<ChatMessage>> entry : messagesByDate.entrySet()) {
      Date date = entry.getKey();
      if (!date.equals(DateKeys.FIRST_SPECIAL_KEY) && !date.equals(DateKeys.SECOND_SPECIAL_KEY)) {
        count += 1;
      }
      count += entry.getValue().size();
    }
    return count;
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).type.ordinal();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

    // Reverses the ordinal handed out by getItemViewType.
    MessageViewType type = MessageViewType.values()[viewType];
    // Images and GIFs keep the box their layouts give, scaled into it.
    int imageSize = parent.getResources().getDimensionPixelSize(R.dimen.crisp_message_image_size);
    RecyclerView.ViewHolder viewHolder;
    switch (type) {
      case DATE:
        viewHolder =
            new DateViewHolder(
                layoutInflater.inflate(R.layout.crisp_row_message_date, parent, false));
        break;
      case MESSAGE_ANIMATION:
        {
          // Every message row shares one outer layout and swaps its stub for the content layout.
          // Layout params are set on the stub before inflate because the inflated view takes them
          // over. Field, identity, picker, carousel and feedback rows are full width, image and
          // GIF rows keep their box; the rest wrap their content.
          View contentView =
              layoutInflater.inflate(R.layout.crisp_row_message_content, parent, false);
          ViewStub contentStub =
              contentView.findViewById(R.id.crisp_message_content_placeholder);
          contentStub.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
          contentStub.setLayoutResource(R.layout.crisp_message_content_animation);
          contentStub.inflate();
          AnimationViewHolder holder = new AnimationViewHolder(contentView);
          viewHolder = holder;
        }
        break;
      case MESSAGE_AUDIO:
        {
          View contentView =
              layoutInflater.inflate(R.layout.crisp_row_message_content, parent, false);
          ViewStub contentStub =
              contentView.findViewById(R.id.crisp_message_content_placeholder);
          contentStub.setLayoutParams(
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
          contentStub.setLayoutResource(R.layout.crisp_message_content_audio);
          contentStub.inflate();
          AudioMessageHolder holder = new AudioMessageHolder(contentView);
          viewHolder = holder;
        }
        break;
      case MESSAGE_FIELD:
        {
          View contentView =
              layoutInflater.inflate(R.layout.crisp_row_message_content, parent, false);
          ViewStub contentStub =
              contentView.findViewById(R.id.crisp_message_content_placeholder);
          contentStub.setLayoutParams(
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
          contentStub.setLayoutResource(R.layout.crisp_message_content_field);
          contentStub.inflate();
          FieldViewHolder holder = new FieldViewHolder(contentView);
          viewHolder = holder;
        }
        break;
      case MESSAGE_FILE:
        {
          View contentView =
              layoutInflater.inflate(R.layout.crisp_row_message_content, parent, false);
          ViewStub contentStub =
              contentView.findViewById(R.id.crisp_message_content_placeholder);
          contentStub.setLayoutParams(
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
          contentStub.setLayoutResource(R.layout.crisp_message_content_file);
          contentStub.inflate();
          FileViewHolder holder = new FileViewHolder(contentView);
          viewHolder = holder;
        }
        break;
      // Identity and feedback rows inflate the same content layout and differ only in holder
      // class.
      case MESSAGE_IDENTITY:
        {
          View contentView =
              layoutInflater.inflate(R.layout.crisp_row_message_content, parent, false);
          ViewStub contentStub =
              contentView.findViewById(R.id.crisp_message_content_placeholder);
          contentStub.setLayoutParams(
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.MATCH_PARENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT));
          contentStub.setLayoutResource(R.layout.crisp_message_content_ask);
          contentStub.inflate();
          AskInputHolder holder = new AskInputHolder(contentView);
          viewHolder = holder;
        }
        break;
      case MESSAGE_IMAGE:
        {
          View contentView =
              layoutInflater.inflate(R.layout.crisp_row_message_content, parent, false);
          ViewStub contentStub =
              contentView.findViewById(R.id.crisp_message_content_placeholder);
          contentStub.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
          contentStub.setLayoutResource(R.layout.crisp_message_content_image);
          contentStub.inflate();
          ImageViewHolder holder = new ImageViewHolder(contentView);
          viewHolder = holder;
        }
        break;
      case MESSAGE_PICKER:
        {
          View contentView =
              layoutInflater.inflate(R.layout.crisp_row_message_content, parent, false);
          ViewStub contentStub =
              contentView.findViewById(R.id.crisp_message_content_placeholder);
          contentStub.setLayoutParams(
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.MATCH_PARENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT));
          contentStub.setLayoutResource(R.layout.crisp_message_content_picker);
          contentStub.inflate();
          PickerViewHolder holder = new PickerViewHolder(contentView);
          viewHolder = holder;
        }
        break;
      case MESSAGE_CAROUSEL:
        {
          View contentView =
              layoutInflater.inflate(R.layout.crisp_row_message_content, parent, false);
          ViewStub contentStub =
              contentView.findViewById(R.id.crisp_message_content_placeholder);
          contentStub.setLayoutParams(
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.MATCH_PARENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT));
          contentStub.setLayoutResource(R.layout.crisp_message_content_carousel);
          contentStub.inflate();
          CarouselViewHolder holder = new CarouselViewHolder(contentView);
          viewHolder = holder;
        }
        break;
      case MESSAGE_FEEDBACK:
        {
          View contentView =
              layoutInflater.inflate(R.layout.crisp_row_message_content, parent, false);
          ViewStub contentStub =
                  contentView.findViewById(R.id.crisp_message_content_placeholder);
          contentStub.setLayoutParams(
                  new LinearLayout.LayoutParams(
                          LinearLayout.LayoutParams.MATCH_PARENT,
                          LinearLayout.LayoutParams.WRAP_CONTENT));
          contentStub.setLayoutResource(R.layout.crisp_message_content_ask);
          contentStub.inflate();
          FeedbackViewHolder holder = new FeedbackViewHolder(contentView);
          viewHolder = holder;
        }
        break;
      case MESSAGE_TEXT:
        {
          View contentView =
              layoutInflater.inflate(R.layout.crisp_row_message_content, parent, false);
          ViewStub contentStub =
              contentView.findViewById(R.id.crisp_message_content_placeholder);
          contentStub.setLayoutParams(
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
          contentStub.setLayoutResource(R.layout.crisp_message_content_text);
          contentStub.inflate();
          TextMessageViewHolder holder = new TextMessageViewHolder(contentView);
          viewHolder = holder;
        }
        break;
      case MESSAGE_TYPING:
        {
          View contentView =
              layoutInflater.inflate(R.layout.crisp_row_message_content, parent, false);
          ViewStub contentStub =
              contentView.findViewById(R.id.crisp_message_content_placeholder);
          contentStub.setLayoutParams(
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
          contentStub.setLayoutResource(R.layout.crisp_message_content_typing);
          contentStub.inflate();
          TypingViewHolder holder = new TypingViewHolder(contentView);
          viewHolder = holder;
        }
        break;
      default:
        viewHolder = null;
    }

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Date rows look up their key by groupIndex in the map's key order; every other row goes
    // through the message path below.
    if (holder instanceof DateViewHolder) {
      Date date =
          (Date) messagesByDate.keySet().toArray()[items.get(position).groupIndex];
      ((DateViewHolder) holder).bind(date);
    } else {
      MessageItem item = items.get(position);
      List<ChatMessage> messages = getMessagesOf(item);
      ChatMessage message = getMessageAt(messages, item);

      long messageId = message.getMessageId();

      boolean alignedRight = message.isFromUser();

      MessageSender sender = message.getSender();

      // A read user message is marked as answered only when no later read user message of a user
      // row kind follows. A later read user text, file, image or animation message takes the mark
      // from earlier ones.
      boolean providedAnswer =
          alignedRight && message.isRead() && hasNoFollowingAnswer(position);
      boolean lastInGroup = isLastInGroup(messageId, messages, item);
      ChatMessage previousMessage = getPreviousMessage(messageId, messages, item);
      ChatMessage nextMessage = lastInGroup ? null : getNextMessage(messages, item);

      // A sender run ends at the group end or where the next message has another sender, and
      // starts where the previous message differs or is null. Example: operator, operator, user in
      // one group gives the first operator row firstInSenderGroup true and the second
      // lastInSenderGroup true.
      boolean lastInSenderGroup = lastInGroup || !isSameSender(sender, nextMessage);
      boolean firstInSenderGroup = !isSameSender(sender, previousMessage);

      MessageHolder messageHolder = (MessageHolder) holder;
      messageHolder.setAlignedRight(alignedRight);

      // Operator rows show the avatar at the start of a sender run, always for id -10001 and never
      // for -10003, and bindOperator runs only when it shows. If fromSender gives null, the row
      // takes the non-operator path.
      Operator operator = message.isFromOperator() ? Operator.fromSender(sender) : null;
      if (operator != null) {
        boolean showOperator =
            messageId == -10001L || (messageId != -10003L && firstInSenderGroup);
        if (showOperator) {
          messageHolder.bindOperator(operator);
        }
        messageHolder.setAvatarVisible(showOperator);
        messageHolder.setStatus(message.isUndelivered(), message.isSending());
      } else {
        // Non-operator rows hide the avatar; a null settings counts as status enabled.
        messageHolder.setAvatarVisible(false);
        messageHolder.setStatusVisibility(
            providedAnswer,
            settings == null || settings.isStatusEnabled(),
            message.isUndelivered(),
            message.isSending());
      }
      messageHolder.setBottomMargin(lastInSenderGroup, lastInGroup);

      // The listener captures this binding's message and row, and rebinding replaces it. Only
      // undelivered messages that are not being sent react: the user's own are resent, and others
      // of an updatable kind send an edit.
      holder.itemView.setOnClickListener(
          v -> {
            if (message.isUndelivered() && !message.isSending()) {
              if (alignedRight) {
                EventBus.getInstance().resendMessage(message);
              } else if (MessageViewType.isUpdatableMessage(item.type)) {
                EventBus.getInstance()
                    .sendMessageEdit(message.getMessageId(), message.getContent());
              }
            }
          });

      // Content is bound after setAlignedRight because that call sets the text colour bindText
      // reads. Each cast relies on fromMessage having chosen the holder from the same message
      // type.
      if (holder instanceof TextMessageViewHolder) {
        TextMessageViewHolder textMessageViewHolder = (TextMessageViewHolder) holder;
        TextContent content = (TextContent) message.getContent();
        textMessageViewHolder.bindText(content.getText());
        textMessageViewHolder.bindPreview(message.getLinkPreview());
      } else if (holder instanceof AnimationViewHolder) {
        ((AnimationViewHolder) holder).bind((AnimationContent) message.getContent());
      } else if (holder instanceof AudioMessageHolder) {
        ((AudioMessageHolder) holder).bind((AudioContent) message.getContent());
      } else if (holder instanceof FieldViewHolder) {
        ((FieldViewHolder) holder).bind((FieldContent) message.getContent(), message.getMessageId());
      } else if (holder instanceof FileViewHolder) {
        ((FileViewHolder) holder).bind((FileContent) message.getContent());
      } else if (holder instanceof ImageViewHolder) {
        ((ImageViewHolder) holder).bind((FileContent) message.getContent());
      } else if (holder instanceof PickerViewHolder) {
        ((PickerViewHolder) holder).bind((PickerContent) message.getContent(), message.getMessageId());
      } else if (holder instanceof ActionViewHolder) {
        ((ActionViewHolder) holder).bind((PickerContent) message.getContent(), message.getMessageId());
      } else if (holder instanceof CarouselViewHolder) {
        ((CarouselViewHolder) holder).bind((CarouselContent) message.getContent());
      }
    }
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    // Kept for refreshItemAt, and cleared on detach so no stale view is queried.
    this.recyclerView = recyclerView;
  }

  @Override
  public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    this.recyclerView = null;
  }

  @Override
  public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    // Pending data is delivered once, to the first AskInputHolder that attaches after
    // setPendingData.
    if (holder instanceof AskInputHolder) {
      activeHolder = (AskInputHolder) holder;
      if (pendingData != null) {
        activeHolder.onTypeSelected(pendingData);
        pendingData = null;
      }
    }
    // Audio and typing holders get start and stop calls in pairs, matched by the detach hook
    // below.
    if (holder instanceof AudioMessageHolder) {
      ((AudioMessageHolder) holder).onAttach();
    }
    if (holder instanceof TypingViewHolder) {
      ((TypingViewHolder) holder).startAnimation();
    }
  }

  @Override
  public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
    // Clears activeHolder when any AskInputHolder detaches, not only the stored one, so later data
    // waits in pendingData until one attaches again.
    if (holder instanceof AskInputHolder) {
      activeHolder = null;
    }
    if (holder instanceof AudioMessageHolder) {
      ((AudioMessageHolder) holder).onDetach();
    }
    if (holder instanceof TypingViewHolder) {
      ((TypingViewHolder) holder).stopAnimation();
    }
  }

  /**
   * Only stores the value; rows already on screen keep their status until they are rebound.
   */
  public void setSettings(SettingsEvent settings) {
    this.settings = settings;
  }

  /**
   * Each message callback ignores its argument and reloads the whole list.
   */
  public void onMessageAdded(ChatMessage chatMessage) {
    reloadMessages();
  }

  public void onMessageChanged(ChatMessage oldMessage) {
    reloadMessages();
  }

  public void onMessageIdsChanged(List<Long> oldMessageIds) {
    reloadMessages();
  }

  public void onMessageRemoved(ChatMessage chatMessage) {
    reloadMessages();
  }

  public void onMessageUpdated(ChatMessage newMessage) {
    reloadMessages();
  }

  public void onMessageSeen(ChatMessage newMessage) {
    reloadMessages();
  }
}
