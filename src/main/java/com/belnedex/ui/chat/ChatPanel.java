/*
 * Drives the chat popup: channel choice, message input, sending, and side boards for inserting
 * expressions, bag items and pets. The constructor only wires the collapsed chat handle and the
 * preview strip; onStarted builds the popup and every other view field. open shows the window,
 * resets to channel 1 and asks for history; ChatHistoryCallback and ChatSendCallback then reload
 * the list from MessageStore on the main thread. The send button is disabled on each send and
 * turned back on either by a debug-command path or by the send callback's tasks.
 */
package com.belnedex.ui.chat;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.action.MapController;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.PetProvider;
import com.belnedex.net.req.chat.ChatListRequest;
import com.belnedex.net.req.chat.ChatSendRequest;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagBoard;
import com.belnedex.ui.base.PopupPanel;
import com.game.ui.pet.PetListAdapter;
import com.belnedex.utils.ChatTextHelper;
import com.belnedex.utils.MapJsonUtil;
import com.game.view.CButton;
import com.game.view.TextImageSpan;
import com.game.view.ToggleTask;
import com.game.view.TouchGuard;

import java.util.List;
import java.util.Map;

public final class ChatPanel extends ToggleTask implements View.OnClickListener {
    /**
     * Set by each constructor call; getInstance returns the most recent panel, or null before any
     * panel exists.
     */
    private static ChatPanel instance;
    ChatSendRequest sendRequest;
    /**
     * Channel id sent with each message and read by ChatSendCallback on success. It starts at 0;
     * open sets 1, and the channel buttons set 1, 2 or 5.
     */
    public int channel;
    ChatListRequest channelRequest;
    ChatListAdapter chatAdapter;
    Context context;
    ListView chatList;
    /**
     * Null until onStarted builds it; hideWindow and refresh check for that.
     */
    public PopupPanel window;
    View root;
    LinearLayout channelLayout;
    LinearLayout inputBar;
    EditText inputEdit;
    Button chatChannelButton;
    Button schoolChannelButton;
    Button countryChannelButton;
    Button gangChannelButton;
    Button sendButton;
    Button selectButton;
    /**
     * Handle view shown by onRun and hidden by onStop; the constructor installs a TouchGuard on
     * it.
     */
    View chatPaw;
    RelativeLayout selectLayout;

    RelativeLayout hostLayout;
    ImageView expressionChoice;
    ImageView bagChoice;
    ImageView petChoice;
    ExpressionBoard expressionBoard;
    public ChatPreview preview;
    CButton closeButton;
    /**
     * Current bag page shown in the item board, kept between 0 and 6 by the prev and next buttons.
     */
    private int bagPage;
    BagBoard bagBoard;
    RelativeLayout bagLayout;
    ImageView bagNext;
    ImageView bagPrev;
    int markerCount;
    GridView petGrid;
    PetListAdapter petAdapter;

    /**
     * Only the handle view and the preview are set up here; every other view field stays null
     * until onStarted.
     */
    public ChatPanel(View root, Context context) {
        this.channel = 0;
        this.bagPage = 0;
        this.markerCount = 0;
        this.context = context;
        View chatPaw = root.findViewById(R.id.chatpapaw);
        this.chatPaw = chatPaw;
        this.root = root;
        chatPaw.setOnTouchListener(new TouchGuard());
        this.preview = new ChatPreview(root, this.context);
        this.preview.refresh();
        instance = this;
    }

    /**
     * Applies a channel chosen from the channel list: shows its label, closes the list, resets the
     * channel button art and stores the id for later sends.
     */
    private void setChannel(int channelNameResId, int channelId) {
        this.chatChannelButton.setText(channelNameResId);
        this.channelLayout.setVisibility(View.GONE);
        this.chatChannelButton.setBackgroundResource(R.drawable.chatn);
        this.channel = channelId;
    }

    public static ChatPanel getInstance() {
        return instance;
    }

    /**
     * Inserts an item link at the cursor. Every listed key except "n" must hold an Integer: a
     * missing key makes intValue throw NullPointerException, and any other type throws
     * ClassCastException.
     */
    protected final void insertItem(Map item) {
        TextImageSpan span;
        String name = ChatTextHelper.getInstance().bracket((String) item.get("n"));
        int id = ((Integer) item.get("id")).intValue();
        int pid = ((Integer) item.get("pid")).intValue();
        int quality = ((Integer) item.get("quality")).intValue();
        int type = ((Integer) item.get("t")).intValue();
        int itemId = ((Integer) item.get("itemId")).intValue();
        int bind = ((Integer) item.get("bind")).intValue();
        int ppid = ((Integer) item.get("ppid")).intValue();

        span = TextImageSpan.createUnderlined(name, id, pid, quality, type, itemId, bind, ppid);
        Editable editText = inputEdit.getText();
        int start = inputEdit.getSelectionEnd();
        // The builder holds only the marker text, so the span runs from 0 to its full length and
        // covers the whole inserted marker.
        SpannableStringBuilder text = new SpannableStringBuilder();
        String oriName = ChatTextHelper.getInstance().wrapMarker(MapJsonUtil.toJson(item));
        text.append(oriName);
        text.setSpan(span, text.length() - oriName.length(), text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        editText.insert(start, text);
        // Moves the cursor past the insertion: with the cursor at 3 and a 40-character marker, it
        // ends at 43.
        inputEdit.setSelection(text.length() + start);
    }

    /**
     * Builds the popup and binds every view and listener. onClick, refresh and open() depend on
     * these fields being set here first.
     */
    @Override
    public final void onStarted() {
        View root = this.root;
        this.window = new PopupPanel(this.context, root);
        this.window.addListener(new ChatHideListener(this));
        this.window.setContentLayout(R.layout.chatwindowlayout);
        this.inputBar = ((LinearLayout) this.window.findView(R.id.chatsbar));
        this.inputEdit = ((EditText) this.inputBar.findViewById(R.id.chat_bar));
        this.chatChannelButton = ((Button) this.inputBar.findViewById(R.id.chat_chanel));
        this.sendButton = ((Button) this.inputBar.findViewById(R.id.chat_send));
        this.schoolChannelButton = ((Button) this.window.findView(R.id.school_chanel));
        this.countryChannelButton = ((Button) this.window.findView(R.id.country_chanel));
        this.gangChannelButton = ((Button) this.window.findView(R.id.gang_chanel));
        this.channelLayout = ((LinearLayout) this.window.findView(R.id.chanellayout));
        this.chatList = ((ListView) this.window.findView(R.id.chatlist));
        this.selectButton = ((Button) this.inputBar.findViewById(R.id.chat_select));
        this.expressionBoard = ((ExpressionBoard) this.window.findView(R.id.chat_page_expressionBoard));
        this.expressionBoard.setEditText(this.inputEdit);
        this.closeButton = ((CButton) this.window.findView(R.id.chat_close));
        this.selectLayout = ((RelativeLayout) this.window.findView(R.id.chat_selectlayout));
        this.hostLayout = ((RelativeLayout) this.window.findView(R.id.chat_host));
        this.expressionChoice = ((ImageView) this.window.findView(R.id.chat_choice_expression));
        this.bagChoice = ((ImageView) this.window.findView(R.id.chat_choice_bag));
        this.petChoice = ((ImageView) this.window.findView(R.id.chat_choice_pet));

        this.bagBoard = ((BagBoard) this.window.findView(R.id.chat_page_bag));
        this.bagPrev = ((ImageView) this.window.findView(R.id.chat_bag_prev));
        this.bagNext = ((ImageView) this.window.findView(R.id.chat_bag_next));
        this.bagLayout = ((RelativeLayout) this.window.findView(R.id.chat_page_baglayout));
        this.petGrid = ((GridView) this.window.findView(R.id.chat_page_pet));
        this.petAdapter = new PetListAdapter(this.context);
        this.petGrid.setAdapter(this.petAdapter);

        this.chatChannelButton.setOnClickListener(this);
        this.schoolChannelButton.setOnClickListener(this);
        this.countryChannelButton.setOnClickListener(this);
        this.gangChannelButton.setOnClickListener(this);
        this.sendButton.setOnClickListener(this);
        this.selectButton.setOnClickListener(this);

        this.expressionChoice.setOnClickListener(this);
        this.bagChoice.setOnClickListener(this);
        this.petChoice.setOnClickListener(this);
        this.bagNext.setOnClickListener(this);
        this.bagPrev.setOnClickListener(this);

        this.inputEdit.setOnEditorActionListener(new ChatEditorActionListener(this));
        this.closeButton.setOnClickListener(new ChatCloseListener(this));
        ChatItemSelectListener listener = new ChatItemSelectListener(this);
        this.bagBoard.setSelectListener(listener);
        ChatPetClickListener petListener = new ChatPetClickListener(this);
        this.petGrid.setOnItemClickListener(petListener);
        ChatInputWatcher watcher = new ChatInputWatcher(this);
        this.inputEdit.addTextChangedListener(watcher);

        this.chatAdapter = new ChatListAdapter(context);
        this.chatList.setAdapter(chatAdapter);

        this.sendRequest = new ChatSendRequest(new ChatSendCallback(this));
        this.channelRequest = new ChatListRequest(new ChatHistoryCallback(this));
    }

    /**
     * Asks the popup to hide; does nothing before onStarted has built it.
     */
    public final void hideWindow() {
        if (this.window != null) {
            this.window.requestHide();
        }
    }

    public final void refresh() {
        this.preview.refresh();
        // The preview always refreshes; the full list reloads only while the popup is on screen.
        if ((this.window == null) || (!this.window.popupWindow.isShowing())) {
            return;
        }
        List messages = MessageStore.getMessages();
        this.chatAdapter.setItems(messages);
        // Selecting by the message count scrolls the list to its end.
        this.chatList.setSelection(messages.size());
    }

    @Override
    public final void open() {
        // Each opening resets to channel 1 and fetches history again; the preview strip is hidden
        // while the popup is open.
        super.open();
        this.window.requestShow();
        this.channel = 1;
        this.chatChannelButton.setText(R.string.chanel_acquiesce);
        this.channelRequest.send(GameState.cachedIdA, GameState.cachedNameB);
        this.preview.setPreviewVisible(false);
    }

    /**
     * Shows the chat handle view if it is not already visible; onStop hides it the same way.
     */
    @Override
    public final void onRun() {
        if (this.chatPaw.getVisibility() != View.VISIBLE) {
            this.chatPaw.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onStop() {
        if (this.chatPaw.getVisibility() != View.GONE) {
            this.chatPaw.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View target) {

        switch (target.getId()) {
            case R.id.school_chanel:
                setChannel(R.string.chanel_school_short, 5);
                break;
            case R.id.country_chanel:
                setChannel(R.string.chanel_acquiesce, 1);
                break;
            case R.id.gang_chanel:
                setChannel(R.string.gang_chanel, 2);
                break;
            case R.id.chat_chanel:

                // Toggles the channel list; opening it also closes the select panel, so only one
                // of the two is open.
                if (this.channelLayout.getVisibility() != View.VISIBLE) {
                    this.channelLayout.setVisibility(View.VISIBLE);
                    this.selectButton.setBackgroundResource(R.drawable.expressionn);
                    if (this.selectLayout.getVisibility() != View.GONE) {
                        this.selectLayout.setVisibility(View.GONE);
                    }
                    this.chatChannelButton.setBackgroundResource(R.drawable.chatp);
                } else {
                    this.channelLayout.setVisibility(View.GONE);
                    this.chatChannelButton.setBackgroundResource(R.drawable.chatn);
                }
                break;
            case R.id.chat_select:
                // Opening the select panel shows the host menu of choices and hides the main
                // menu's module layout and the keyboard; closing it restores the module layout and
                // clears the bag board.
                if (this.selectLayout.getVisibility() != View.VISIBLE) {
                    if (this.hostLayout.getVisibility() != View.VISIBLE) {
                        this.hostLayout.setVisibility(View.VISIBLE);
                    }

                    if (MainMenuView.getInstance().moduleLayout.getVisibility() != View.GONE) {
                        MainMenuView.getInstance().moduleLayout.setVisibility(View.GONE);
                    }

                    if (this.selectLayout.getVisibility() != View.VISIBLE) {
                        this.selectLayout.setVisibility(View.VISIBLE);
                    }

                    if (this.channelLayout.getVisibility() != View.GONE) {
                        this.channelLayout.setVisibility(View.GONE);
                    }
                    this.selectButton.setBackgroundResource(R.drawable.expressionp);
                    this.chatChannelButton.setBackgroundResource(R.drawable.chatn);
                    MainMenuView.getInstance().hideKeyboard(this.inputEdit);
                } else {
                    if (MainMenuView.getInstance().moduleLayout.getVisibility() != View.VISIBLE) {
                        MainMenuView.getInstance().moduleLayout.setVisibility(View.VISIBLE);
                    }
                    if (this.selectLayout.getVisibility() != View.GONE) {
                        this.selectLayout.setVisibility(View.GONE);
                    }
                    this.selectButton.setBackgroundResource(R.drawable.expressionn);
                    this.bagBoard.clearItems();
                }
                // In both branches every sub-board closes, so the next opening starts from the
                // host menu.
                if (this.expressionBoard.getVisibility() != View.GONE) {
                    this.expressionBoard.setVisibility(View.GONE);
                }
                if (this.bagLayout.getVisibility() != View.GONE) {
                    this.bagLayout.setVisibility(View.GONE);
                }
                if (this.petGrid.getVisibility() != View.GONE) {
                    this.petGrid.setVisibility(View.GONE);
                }
                break;
            case R.id.chat_send:
                String content = null;
                // Blocks repeat sends until a reply. The debug paths below re-enable it at once,
                // and ScrollToLatestTask or EnableSendTask do so after the request ends.
                sendButton.setClickable(false);
                content = inputEdit.getText().toString();
                // Typed commands are checked only when serverIndex is 0; on other servers all text
                // goes to the server.
                if (GameConfig.serverIndex == 0) {
                    if (content.startsWith("@")) {
                        // Text starting with "@" but not "@fight " falls through and is sent as a
                        // normal message.
                        if (content.startsWith("@fight ")) {
                            // replace removes every "@fight " in the text, not just the leading
                            // one: "@fight 12" becomes "12".
                            content = content.replace("@fight ", "");
                            // The text after "@fight " must be an integer; other text is ignored.
                            // The input is not cleared on this path.
                            try {
                                int monsterId = Integer.valueOf(content.trim());
                                MapController.getInstance().onMapTap(monsterId);
                            } catch (NumberFormatException e) {
                                // Not a number: nothing to do.
                            }
                            // Re-enabled here because this path breaks before any request is sent.
                            sendButton.setClickable(true);
                            break;
                        }
                    } else if ("open debug".equals(content)) {
                        // Switches debug mode on and refreshes the superHookPanel visibility; the
                        // text is not sent.
                        GameConfig.debugMode = true;
                        MainMenuView.getInstance().superHookPanel.refreshVisibility();
                        inputEdit.setText("");
                        sendButton.setClickable(true);
                        break;
                    } else if ("close debug".equals(content)) {
                        // Switches debug mode off the same way.
                        GameConfig.debugMode = false;
                        MainMenuView.getInstance().superHookPanel.refreshVisibility();
                        inputEdit.setText("");
                        sendButton.setClickable(true);
                        break;
                    }
                }
                // The input is cleared right after the request is issued, before any reply.
                sendRequest.send(GameState.cachedIdA, GameState.cachedNameB, channel, content);
                inputEdit.setText("");
                break;
            case R.id.chat_choice_expression:
                // Each choice button hides the host menu and shows one board in its place.
                this.hostLayout.setVisibility(View.GONE);
                this.expressionBoard.setVisibility(View.VISIBLE);
                this.selectButton.setBackgroundResource(R.drawable.expressionp);
                this.chatChannelButton.setBackgroundResource(R.drawable.chatn);
                break;

            case R.id.chat_choice_bag:
                this.hostLayout.setVisibility(View.GONE);
                this.bagLayout.setVisibility(View.VISIBLE);
                this.selectButton.setBackgroundResource(R.drawable.expressionp);
                this.chatChannelButton.setBackgroundResource(R.drawable.chatn);
                // The bag always opens on page 0.
                bagPage = 0;
                bagBoard.setItems(ItemProvider.getInstance().filterByPage(0), 0);
                break;
            case R.id.chat_choice_pet:
                this.hostLayout.setVisibility(View.GONE);
                this.petGrid.setVisibility(View.VISIBLE);
                this.selectButton.setBackgroundResource(R.drawable.expressionp);
                this.chatChannelButton.setBackgroundResource(R.drawable.chatn);

                int width;
                int dpi = DeviceInfo.densityDpi;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) petGrid.getLayoutParams();
                // Height is in pixels: 180, or 210 above 320 dpi. Width is four columns: 80dp each
                // minus 20 pixels above 240 dpi, or 67dp each at 240 dpi and below.
                layoutParams.height = 180;
                float dip = 67;
                if (dpi > 320) {
                    // Example: if dpToPx(80) gave 240, the width would be 240 * 4 - 20 = 940
                    // pixels.
                    width = (int) DeviceInfo.dpToPx(80) * 4 - 20;
                    layoutParams.width = width;
                    dip = 80;
                    layoutParams.height = 210;
                } else if (dpi <= 320 && dpi > 240) {
                    width = (int) DeviceInfo.dpToPx(80) * 4 - 20;
                    layoutParams.width = width;
                    dip = 80;
                } else {
                    width = (int) DeviceInfo.dpToPx(67) * 4;
                    layoutParams.width = width;
                    dip = 67;
                }

                petGrid.setLayoutParams(layoutParams);
                petGrid.setNumColumns(4);
                // The column width uses the same dip value as the width sum, and NO_STRETCH keeps
                // columns at that size instead of spreading them across the grid.
                petGrid.setColumnWidth((int) DeviceInfo.dpToPx(dip));
                petGrid.setStretchMode(GridView.NO_STRETCH);
                // Loads the pet list from PetProvider into the grid each time the pet board opens.
                petAdapter.setData(PetProvider.getInstance().pet.pets, 1);

                break;
            case R.id.chat_bag_prev:
                // Page 0 is the first; prev does nothing there.
                if (bagPage != 0) {
                    bagPage--;
                    bagBoard.setItems(ItemProvider.getInstance().filterByPage(bagPage), bagPage);
                }
                break;
            case R.id.chat_bag_next:

                // Pages stop at 6, giving seven pages from 0 to 6.
                if (bagPage < 6) {
                    bagPage++;
                    bagBoard.setItems(ItemProvider.getInstance().filterByPage(bagPage), bagPage);
                }
                break;

        }
    }
}
