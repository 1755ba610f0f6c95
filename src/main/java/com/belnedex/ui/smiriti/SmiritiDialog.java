/*
 * Runs a full-screen popup that shows the player's worn equipment in thirteen slot views next to a
 * paged bag board. Worn items come from PlayerProvider's player list: each item's resId is looked
 * up through GameDataReader, slotOrder maps the EquipInfo slot type to an index, and the item is
 * stored in slotItems at that index and drawn by updateSlot into slotViews at the same index. Bag
 * items come from ItemProvider, which BagCheckCallback refills after sortRequest answers. The
 * two-argument constructor must supply context and rootView before onStarted runs; the no-argument
 * one used by getInstance sets neither.
 */
package com.belnedex.ui.smiriti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.PlayerProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.ItemInfoReq;
import com.belnedex.net.req.battle4.BattleEnterReq;
import com.belnedex.net.req.battle4.BattleStatusReq;
import com.belnedex.net.req.game.BagListReq;
import com.belnedex.net.req.game.ElementListRequest;
import com.belnedex.ui.bag.BagBoard;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.GangUtil;
import com.belnedex.utils.MessageUtils;
import com.belnedex.utils.ViewUtil;
import com.game.view.CButton;
import com.game.view.CImageView;
import com.game.view.CTextView;
import com.game.view.NoticePopup;
import com.game.view.ToggleTask;
import com.game.view.TouchGuard;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-tab popup screen: tab 1 shows the equipped slots, tab 2 the bag. onStarted builds the views
 * once, open() refreshes them on each open, close resets and hides them.
 */
public final class SmiritiDialog extends ToggleTask {
    /**
     * The popup built in onStarted; open shows it and close hides it.
     */
    public PopupPanel dialog;
    public View contentView;
    /**
     * Host view passed to the two-argument constructor; onStarted builds the popup over it.
     */
    View rootView;
    /**
     * Current bag page, kept in 0..5 by BagPageClickListener and passed to every
     * filterAvailableByPage and setItems call.
     */
    public int bagPage = 0;
    public boolean restarted = false;
    /**
     * Natural width of exchangeBg, measured once in onStarted; switchTab(2) moves the background
     * by 3 more than this.
     */
    private int exchangeWidth;
    private RelativeLayout exchangeBg;
    private View.OnClickListener confirmListener;
    /**
     * Holds 0 after switchTab(1) and exchangeWidth after switchTab(2); switchTab hands the old
     * value to animateTranslate before storing the new one. For example, with exchangeWidth 120, a
     * move to tab 2 passes 0 and 123 and then stores 120.
     */
    private int exchangeIndex = 0;
    /**
     * Last instance built by the two-argument constructor, or the one getInstance creates when
     * none exists yet.
     */
    static SmiritiDialog instance;
    Context context;
    /**
     * Starts at -1 and is set to 1 by onStarted and by reset.
     */
    static int initFlag = -1;
    ImageView showImage;
    TextView nameText;
    TextView idText;
    TextView levelText;
    TextView numberText1;
    TextView numberText2;
    CTextView nameText1;
    CTextView nameText2;
    CTextView nameText3;
    LinearLayout levelLayout;
    LinearLayout fightLayout;
    TextView levelTextOne;
    TextView levelTextTwo;
    ImageView levelArrow;
    TextView fightTextOne;
    TextView fightTextTwo;
    ImageView fightArrow;
    CButton startButton;
    CButton restartButton;
    private RelativeLayout enhanceContent;
    /**
     * Worn-equipment views, filled in onStarted in a fixed order that the values in slotOrder
     * refer to.
     */
    CImageView[] slotViews = new CImageView[13];
    /**
     * Item shown in the slotViews entry at the same index, or null for an empty slot; reloadSlots
     * and refresh clear and rebuild it.
     */
    ItemInfo[] slotItems = new ItemInfo[13];
    CImageView slotOne;
    CImageView slotTwo;
    CImageView slotThree;
    ItemInfo slotItemOne;
    ItemInfo slotItemTwo;
    ItemInfo slotItemThree;
    ItemInfo slotItemFour;
    ImageView slotOneBackground;
    CTextView swordText;
    /**
     * Scratch image for updateSlot, replaced on every call.
     */
    Bitmap bitmap;
    int materialHeld = 0;
    int pageB = 0;
    int pageC = 0;
    int pageD = 0;
    int pageE = 0;
    CButton closeButton;
    RadioButton enhanceRadio;
    RadioButton bagRadio;
    ArrayList resultList;
    private RelativeLayout bagContent;
    int lastSlot = -1;
    int lastIndex = -1;
    BagBoard bagBoard;
    RelativeLayout inputLayout;
    CTextView hideText1;
    CTextView hideText2;
    View prevButton;
    View nextButton;
    Counts statusInfo;
    List itemList;
    List itemsByPos;
    RoleInfo equipInfo;
    EquipInfo upgradeItem;
    EquipInfo materialItem;
    /**
     * Index into slotViews of the slot to highlight. refresh and showEquip act on it only within
     * 0..12, and refreshSlots highlights nothing for other values. Its default of 0 lets refresh
     * rebuild slotItems until something changes it.
     */
    protected int selectedSlot;
    RelativeLayout hideLayout1;
    RelativeLayout hideLayout2;
    ItemInfo selectedItem;
    ItemInfo pendingItem;
    // Maps an equipment slot type (1-based) to its index in slotViews
    int[] slotOrder = new int[]{3, 1, 0, 4, 7, 8, 6, 2, 5, 10, 9, 12, 11};
    int materialNeeded = 0;
    int stateB = 0;
    int targetEquipId;
    int targetUseLevel;
    int secondWornSlot;
    int firstWornSlot;
    /**
     * Resource id that getSlotDrawable loads afresh on each call.
     */
    int defaultSlotIcon;
    Drawable defaultDrawable;
    /**
     * Resource id of the start button background, reloaded by onStarted and reset.
     */
    int defaultSlotBackground;
    Drawable buttonBackground;
    int[] effectIds;
    int firstItemId;
    int secondItemId;
    int materialItemId;
    int firstItemResId;
    int secondItemResId;
    boolean firstSlotFilled;
    boolean secondSlotFilled;
    boolean pickedFromBag;
    boolean pickedFromWornSlot;
    BattleStatusReq enhanceRequest;
    String selectedName;
    BattleEnterReq bagRequest;
    /**
     * Sent by open, switchTab(2) and refresh; its BagCheckCallback stores the reply in
     * ItemProvider and redraws the current bag page.
     */
    BagListReq sortRequest;
    ItemInfoReq itemInfoRequest;
    ElementListRequest sellRequest;

    /**
     * Used by getInstance; sets the same defaults as the two-argument constructor but no context,
     * views or static instance.
     */
    public SmiritiDialog() {
        this.defaultSlotIcon = com.belnedex.uc.R.drawable.djk;
        this.defaultDrawable = null;
        this.defaultSlotBackground = com.belnedex.uc.R.drawable.middlebtnselector;      
        this.buttonBackground = null;
        this.effectIds = new int[]{4070, 4071, 4072, 4073, 4074};
        this.firstSlotFilled = false;
        this.secondSlotFilled = false;
        this.pickedFromBag = false;
        this.pickedFromWornSlot = false;
    }

    /**
     * Registers itself as the static instance and keeps the context and host view that onStarted
     * needs.
     */
    public SmiritiDialog(View view, Context context) {
        this.defaultSlotIcon = com.belnedex.uc.R.drawable.djk;
        this.defaultDrawable = null;
        this.defaultSlotBackground = com.belnedex.uc.R.drawable.middlebtnselector;
        this.buttonBackground = null;
        this.effectIds = new int[]{4070, 4071, 4072, 4073, 4074};
        this.firstSlotFilled = false;
        this.secondSlotFilled = false;
        this.pickedFromBag = false;
        this.pickedFromWornSlot = false;
        instance = this;
        this.context = context;     
        // findViewWithTag compares tags with equals, so the boxed Integer 46 only matches a view
        // tagged with that Integer.
        this.contentView = view.findViewWithTag(46);
        this.rootView=view;
    }

    /**
     * Left empty; the dialog does no work per run.
     */
    @Override
    public final void onRun() {
    }

    /**
     * Builds the popup and wires all listeners and requests. open(), reset, refresh and close use
     * the views and requests created here, so this must run first.
     */
    @Override
    public final void onStarted() {
        dialog = new PopupPanel(context, rootView);
        dialog.addListener(new ResetViewListener(this));
        dialog.setFullWidth();
        dialog.setFullHeight();
        dialog.setContentLayout(com.belnedex.uc.R.layout.smiritioout);
        showImage = (ImageView) dialog.findView(com.belnedex.uc.R.id.smiriti__show);
        closeButton = (CButton) dialog.findView(com.belnedex.uc.R.id.smiriti__close);
        enhanceRadio = (RadioButton) dialog.findView(com.belnedex.uc.R.id.smiriti__enhance);
        bagRadio = (RadioButton) dialog.findView(com.belnedex.uc.R.id.smiriti__bag);
        exchangeBg = (RelativeLayout) dialog.findView(com.belnedex.uc.R.id.smiriti__exchangebg);
        enhanceContent = (RelativeLayout) dialog.findView(com.belnedex.uc.R.id.smiriti_content);
        // Both panels start visible; open() later calls switchTab(1), which hides the bag panel.
        enhanceContent.setVisibility(View.VISIBLE);
        bagContent = (RelativeLayout) dialog.findView(com.belnedex.uc.R.id.smiriti_bag_content);
        bagContent.setVisibility(View.VISIBLE);
        bagBoard = (BagBoard) bagContent.findViewById(com.belnedex.uc.R.id.smiriti_selllayout_bag);
        bagBoard.setType(2);
        swordText = (CTextView) dialog.findView(com.belnedex.uc.R.id.smiriti__sword);
        nameText = (TextView) dialog.findView(com.belnedex.uc.R.id.smiriti_name);
        idText = (TextView) dialog.findView(com.belnedex.uc.R.id.smiriti_id);
        levelText = (TextView) dialog.findView(com.belnedex.uc.R.id.smiriti_lve1);
        numberText1 = (TextView) dialog.findView(com.belnedex.uc.R.id.smiriti_textnumber1);
        numberText2 = (TextView) dialog.findView(com.belnedex.uc.R.id.smiriti_textnumber2);
        levelLayout = (LinearLayout) dialog.findView(com.belnedex.uc.R.id.smiriti_leveloutint);
        levelArrow = (ImageView) dialog.findView(com.belnedex.uc.R.id.simiriti_leveto);
        fightTextOne = (TextView) dialog.findView(com.belnedex.uc.R.id.simiriti_fighttext_one);
        fightTextTwo = (TextView) dialog.findView(com.belnedex.uc.R.id.simiriti_fighttext_two);
        slotOneBackground = (ImageView) dialog.findView(com.belnedex.uc.R.id.simiriti_onebg);
        slotOne = (CImageView) dialog.findView(com.belnedex.uc.R.id.simiriti_one);
        slotTwo = (CImageView) dialog.findView(com.belnedex.uc.R.id.simiriti_two);
        slotThree = (CImageView) dialog.findView(com.belnedex.uc.R.id.simiriti_three);
        fightLayout = (LinearLayout) dialog.findView(com.belnedex.uc.R.id.smiriti_fightoutint);
        fightArrow = (ImageView) dialog.findView(com.belnedex.uc.R.id.simiriti_to);
        levelTextOne = (TextView) dialog.findView(com.belnedex.uc.R.id.simiriti_levettext_one);
        levelTextTwo = (TextView) dialog.findView(com.belnedex.uc.R.id.simiriti_levetext_two);
        restartButton = (CButton) dialog.findView(com.belnedex.uc.R.id.smiriti_restart);
        startButton = (CButton) dialog.findView(com.belnedex.uc.R.id.smiriti_start);
        prevButton = bagContent.findViewById(com.belnedex.uc.R.id.smiriti_sell_prev);
        nextButton = bagContent.findViewById(com.belnedex.uc.R.id.smiriti_sell_next);
        inputLayout = (RelativeLayout) dialog.findView(com.belnedex.uc.R.id.smiriti__input);
        hideLayout1 = (RelativeLayout) dialog.findView(com.belnedex.uc.R.id.smi_onehideout1);
        hideLayout2 = (RelativeLayout) dialog.findView(com.belnedex.uc.R.id.smi_onehideout2);
        nameText1 = (CTextView) dialog.findView(com.belnedex.uc.R.id.smiriti_nametext1);
        nameText2 = (CTextView) dialog.findView(com.belnedex.uc.R.id.smiriti_nametext2);
        nameText3 = (CTextView) dialog.findView(com.belnedex.uc.R.id.smiriti_nametext3);
        hideText1 = (CTextView) dialog.findView(com.belnedex.uc.R.id.smiriti_hidetext1);
        hideText2 = (CTextView) dialog.findView(com.belnedex.uc.R.id.smiriti_hidetext2);
        // A resource id of 0 means no icon, so in that case the role image keeps the background it
        // already has.
        int iconResId = GangUtil.getRoleIconRes(
                GameState.getLoginCode(), GameState.guideStep);
        if (iconResId != 0)
            showImage.setBackgroundResource(iconResId);

        // The order here fixes what each index means: slotOrder maps slot types to these indices,
        // and slotItems uses the same ones.
        slotViews[0] = (CImageView) dialog.findView(com.belnedex.uc.R.id.smiriti__shoulderpad); //肩铠
        slotViews[1] = (CImageView) dialog.findView(com.belnedex.uc.R.id.smiriti__cap); //头盔
        slotViews[2] = (CImageView) dialog.findView(com.belnedex.uc.R.id.smiriti__cuff);//手镯  
        slotViews[3] = (CImageView) dialog.findView(com.belnedex.uc.R.id.smiriti__weapon); //武器
        slotViews[4] = (CImageView) dialog.findView(com.belnedex.uc.R.id.smiriti__jacket); //铠甲
        slotViews[5] = (CImageView) dialog.findView(com.belnedex.uc.R.id.smiriti__glove); //护手
        slotViews[6] = (CImageView) dialog.findView(com.belnedex.uc.R.id.smiriti__shoes); //鞋
        slotViews[7] = (CImageView) dialog.findView(com.belnedex.uc.R.id.smiriti__pants); //裤子 
        slotViews[8] = (CImageView) dialog.findView(com.belnedex.uc.R.id.smiriti__waistband); //腰带 
        slotViews[9] = (CImageView) dialog.findView(com.belnedex.uc.R.id.smiriti__earrings); //耳环
        slotViews[10] = (CImageView) dialog.findView(com.belnedex.uc.R.id.smiriti__necklace); //项链
        slotViews[11] = (CImageView) dialog.findView(com.belnedex.uc.R.id.smiriti__bracelet); //腕铠
        slotViews[12] = (CImageView) dialog.findView(com.belnedex.uc.R.id.smiriti__ring); //戒指


        // The start button begins unclickable with a processed copy of its background; reset
        // repeats these steps.
        buttonBackground = context.getResources().getDrawable(defaultSlotBackground);
        startButton.setBackgroundDrawable(BitmapUtils.desaturate(buttonBackground, 0));
        startButton.setClickable(false);

        slotTwo.setImageDrawable(getSlotDrawable(0));
        slotThree.setImageDrawable(getSlotDrawable(0));
        // The before-and-after level and power views are detached here and again in reset;
        // removeView on a view that is not a child does nothing, so repeating it causes no error.
        levelLayout.removeView(levelTextOne);
        levelLayout.removeView(levelTextTwo);
        levelLayout.removeView(levelArrow);
        fightLayout.removeView(fightTextOne);
        fightLayout.removeView(fightTextTwo);
        fightLayout.removeView(fightArrow);
        hideLayout2.removeAllViews();
        initFlag = 1;
        enhanceRadio.setChecked(true);
        closeButton.setOnTouchListener(new TouchGuard());
        closeButton.setOnClickListener(new CloseClickListener(this));
        // Measuring with UNSPECIFIED specs gives exchangeBg's natural width before layout has run,
        // so switchTab(2) can use it right away.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        exchangeBg.measure(widthSpec, heightSpec);
        exchangeWidth = exchangeBg.getMeasuredWidth();      
        enhanceRadio.setOnTouchListener(new TouchGuard());
        bagRadio.setOnTouchListener(new TouchGuard());
        enhanceRadio.setOnClickListener(new EnhanceTabClickListener(this));
        bagRadio.setOnClickListener(new BagTabClickListener(this));
        // One listener serves both page buttons and tells them apart by view id.
        BagPageClickListener pageListener = new BagPageClickListener(this);
        prevButton.setOnClickListener(pageListener);
        nextButton.setOnClickListener(pageListener);
        ItemSelectListener selectListener = new ItemSelectListener(this);
        bagBoard.setSelectListener(selectListener);
        // A single SlotClickListener serves all thirteen slot views; each view also gets its own
        // TouchGuard.
        SlotClickListener slotListener = new SlotClickListener(this);
        for (int i = 0; i < slotViews.length; ++i) {
            slotViews[i].setOnTouchListener(new TouchGuard());
            slotViews[i].setOnClickListener(slotListener);
        }
        confirmListener = new StartClickListener(this);
        startButton.setOnTouchListener(new TouchGuard());
        startButton.setOnClickListener(confirmListener);
        slotOne.setOnClickListener(new ShowPrimaryItemListener(this));
        slotTwo.setOnClickListener(new ShowSecondaryItemListener(this));
        slotThree.setOnClickListener(new ShowBagListener(this));
        restartButton.setOnClickListener(new ResetBoardListener(this));
        resultList = new ArrayList();
        // Each request is bound to a callback that keeps a reference to this dialog.
        sortRequest = new BagListReq(new BagCheckCallback(this));
        enhanceRequest = new BattleStatusReq(new LoadSuccessCallback(this));
        bagRequest = new BattleEnterReq(new LevelDataCallback(this));
        itemInfoRequest = new ItemInfoReq(new ServerCallback(this));
        sellRequest = new ElementListRequest(new RefreshCallback(this));
    }

    @Override
    public final void open() {
        super.open();
        // reset clears the working slots and button state before reloadSlots rebuilds slotItems
        // from the player list.
        reset();
        reloadSlots();
        // Both requests answer asynchronously. The bag board is therefore drawn first from
        // whatever ItemProvider already holds, and BagCheckCallback redraws it when the new list
        // arrives.
        sortRequest.sendBagList(GameState.cachedIdA, GameState.cachedNameB);
        sellRequest.requestElements(GameState.cachedIdA, GameState.cachedNameB);
        PlayerProvider.getInstance().requestPlayer();
        bagBoard.setItems(ItemProvider.getInstance().filterAvailableByPage(bagPage), bagPage);
        dialog.requestShow();
        // Redraws every filled slot; empty entries are skipped, so their views keep whatever they
        // showed before.
        int listLen = slotViews.length;
        for (int i = 0; i < listLen; ++i) {
            if (slotItems[i] == null) {
                continue;
            }
            updateSlot(slotViews[i], slotItems[i], false, false);
        }
        // switchTab(1) puts the enhance panel in front, then refresh fills the header texts and
        // highlights selectedSlot.
        switchTab(1);
        refresh();
        restarted = false;
    }

    /**
     * Only 1 (enhance panel) and 2 (bag panel) are handled; any other value does nothing. Tab 1
     * hides the bag with GONE, while tab 2 hides the enhance panel with INVISIBLE, so the enhance
     * panel keeps its layout space.
     */
    public final void switchTab(int tab) {
        if (tab == 1) {
            if (!enhanceRadio.isChecked()) {
                enhanceRadio.setChecked(true);
            }
            if (enhanceContent.getVisibility() != View.VISIBLE) {
                enhanceContent.setVisibility(View.VISIBLE);
            }
            if (bagContent.getVisibility() == View.VISIBLE) {
                bagContent.setVisibility(View.GONE);
            }
            ViewUtil.animateTranslate(exchangeBg, exchangeIndex, 1);
            exchangeIndex = 0;
        }
        if (tab == 2) {
            // Draws the cached bag page at once and asks for a fresh list, which BagCheckCallback
            // draws when it arrives.
            bagBoard.setItems(ItemProvider.getInstance().filterAvailableByPage(bagPage), bagPage);
            sortRequest.sendBagList(GameState.cachedIdA, GameState.cachedNameB);
            if (!bagRadio.isChecked()) {
                bagRadio.setChecked(true);
            }
            if (bagContent.getVisibility() != View.VISIBLE) {
                bagContent.setVisibility(View.VISIBLE);
            }
            if (enhanceContent.getVisibility() == View.VISIBLE) {
                enhanceContent.setVisibility(View.INVISIBLE);
            }
            ViewUtil.animateTranslate(exchangeBg, exchangeIndex, (3 + exchangeWidth));
            exchangeIndex = exchangeWidth;
        }
    }

    /**
     * Builds a new full-screen confirmation popup from the smiritidialog layout on each call and
     * shows it. OK goes to ConfirmSubmitListener, cancel to DismissDialogListener and the close
     * icon to CancelDialogListener, each given this dialog and the popup.
     */
    public final void showDialog() {
        NoticePopup popup = new NoticePopup(com.belnedex.uc.R.layout.smiritidialog, GameActivity.instance);
        View dialogView = popup.getContentView();
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setBackgroundDrawable(null);
        popup.setOutsideTouchable(false);
        ImageButton closeButton = (ImageButton) dialogView.findViewById(com.belnedex.uc.R.id.smiriti_closedilogtem);
        CButton okButton = (CButton) dialogView.findViewById(com.belnedex.uc.R.id.smiriti_noticeok);
        CButton cancelButton = (CButton) dialogView.findViewById(com.belnedex.uc.R.id.smiriti_noticecancel);
        popup.showAt(dialogView);
        okButton.setOnClickListener(new ConfirmSubmitListener(this, popup));
        cancelButton.setOnClickListener(new DismissDialogListener(this, popup));
        closeButton.setOnClickListener(new CancelDialogListener(this, popup));
    }

    /**
     * Redraws the slots with the selectedSlot highlight. It then either draws pair into imageView
     * and shows the input panel, or, for a null pair, shows the no-equipment toast and hides that
     * panel.
     */
    protected final void showEquip(ItemInfo pair, CImageView imageView) {
        if (selectedSlot >= 0 && selectedSlot < 13) {
            refreshSlots(selectedSlot);
        }
        boolean empty = (pair == null);
        if (empty) {
            MessageUtils.showToast(com.belnedex.uc.R.string.strengthen_no_equipt);
            inputLayout.setVisibility(View.GONE);
        } else {
            updateSlot(imageView, pair, false, false);
            refreshSlots(selectedSlot);
            inputLayout.setVisibility(View.VISIBLE);
            new LinearInterpolator();
        }
    }

    /**
     * Returns the working area to its empty state: clears the number and name texts and disables
     * the start button. It also redraws filled worn slots without highlight, empties slotOne to
     * slotThree and detaches the level and power compare views.
     */
    public final void reset() {
        PlayerProvider.getInstance().requestPlayer();
        numberText1.setText("");
        numberText2.setText("");
        nameText2.setGradientColors(Color.WHITE, Color.YELLOW);
        nameText3.setText("");
        buttonBackground = context.getResources().getDrawable(defaultSlotBackground);
        startButton.setBackgroundDrawable(BitmapUtils.desaturate(buttonBackground, 0));
        startButton.setClickable(false);
        restarted = false;
        for (int i = 0; i < slotViews.length; ++i) {
            if (slotItems[i] == null) {
                continue;
            }
            updateSlot(slotViews[i], slotItems[i], false, false);
        }
        clearSlot(slotOne);
        clearSlot(slotTwo);
        clearSlot(slotThree);
        slotTwo.setImageDrawable(getSlotDrawable(0));
        slotThree.setImageDrawable(getSlotDrawable(0));
        slotOneBackground.setImageResource(com.belnedex.uc.R.drawable.simiritinoup);
        initFlag = 1;
        hideLayout2.removeAllViews();
        levelLayout.removeView(levelTextOne);
        levelLayout.removeView(levelTextTwo);
        levelLayout.removeView(levelArrow);
        fightLayout.removeView(fightTextOne);
        fightLayout.removeView(fightTextTwo);
        fightLayout.removeView(fightArrow);
    }

    public final void refresh() {
        sortRequest.sendBagList(GameState.cachedIdA, GameState.cachedNameB);
        sellRequest.requestElements(GameState.cachedIdA, GameState.cachedNameB);
        itemList = PlayerProvider.getInstance().players;
        // TaskProvider's task is a RoleInfo whose name, id, level and swordValue fill the header
        // texts.
        equipInfo = TaskProvider.getInstance().task;
        nameText.setText(new StringBuilder().append(equipInfo.name).toString());
        idText.setText(new StringBuilder().append(equipInfo.id).toString());
        // Every "X" in the level template is replaced by the level, so a template "Lv.X" with
        // level 7 gives "Lv.7".
        String levelStr = context.getString(com.belnedex.uc.R.string.smiriti_string_levelnumber1).replace("X", String.valueOf(equipInfo.level));
        levelText.setText(levelStr);
        swordText.setText(new StringBuilder().append(equipInfo.swordValue).toString());
        Log.e("", "false");
        PlayerProvider.getInstance().requestPlayer();
        // Rebuilds slotItems the same way reloadSlots does, but only while selectedSlot is a valid
        // index.
        if (selectedSlot >= 0 && selectedSlot < 13) {
            int listLens = slotItems.length;
            for (int i = 0; i < listLens; ++i) {
                slotItems[i] = null;
            }
            itemList = PlayerProvider.getInstance().players;
            GameDataReader dataReader = new GameDataReader();
            for (int i = 0; i < itemList.size(); ++i) {
                ItemInfo currentItem = (ItemInfo) itemList.get(i);
                if (currentItem == null) {
                    continue;
                }
                // This local EquipInfo shadows the RoleInfo field equipInfo, which keeps the value
                // read from TaskProvider.
                EquipInfo equipInfo = dataReader.loadEquipInfo(currentItem.resId);
                if (equipInfo == null) {
                    continue;
                }
                int slotId = slotIndexOf(equipInfo.slot);
                // When two items map to the same slot type, the later one in the list wins.
                slotItems[slotId] = (ItemInfo) itemList.get(i);
            }
            dataReader.close();
        }
        // selectedItem becomes the item in the highlighted slot, or null if that slot is empty;
        // refreshSlots then draws the highlight.
        if (selectedSlot >= 0 && selectedSlot < 13) {
            selectedItem = slotItems[selectedSlot];
        }
        refreshSlots(selectedSlot);
    }

    /**
     * Draws itemInfo into imageView. A null item gets the itembg.png background with quality 0;
     * otherwise the view gets the item's icon from its ResInfo and the item's quality. toggled
     * replaces the quality with 10, so a selected quality-3 item is styled as 10. disabled swaps
     * in the forbid image and makes the view unclickable; otherwise the view is made clickable.
     */
    final void updateSlot(CImageView imageView, ItemInfo itemInfo, boolean toggled, boolean disabled) {
        imageView.setCount(itemInfo);
        int quality = 0;
        if (itemInfo == null) {           
            bitmap = BitmapUtils.loadDensityBitmap("itembg.png");         
        } else {
            quality = itemInfo.quality;
            ResInfo resInfo = DataManager.getResInfo(itemInfo.resId);
            // A missing ResInfo leaves bitmap null, which falls through to the placeholder below.
            if (resInfo == null)
                bitmap = null;
            else
                bitmap = BitmapUtils.loadDensityBitmap(resInfo.getIconFileName());
            if (bitmap == null) {
                // Placeholder icon when the item image cannot be loaded
                bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
                // A transparent 48x48 square under a yellow circle of radius 20 at (24, 24), plus
                // the file name in red at (5, 30) when resInfo exists.
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(0);
                Paint paint = new Paint();
                paint.setColor(Color.YELLOW);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawCircle(24, 24, 20, paint);
                paint.setColor(Color.RED);
                paint.setTextSize(15);
                if (resInfo != null) {
                    canvas.drawText(resInfo.getIconFileName(), 5, 30, paint);
                }
            }
        }
        GameConfig.setQualityStyle((toggled ? 10 : quality), imageView, null, bitmap);
        if (disabled) {
            imageView.setImageResource(com.belnedex.uc.R.drawable.forbid);
            imageView.setClickable(false);
        } else {
            imageView.setClickable(true);
        }
    }

    /**
     * Shows the djk image with no count on imageView, and also drops slotItemThree, slotItemFour
     * and pendingItem whichever view is passed.
     */
    private void clearSlot(CImageView imageView) {
        imageView.setImageResource(com.belnedex.uc.R.drawable.djk);
        imageView.setCount(null);
        imageView.postInvalidate();
        slotItemFour = null;
        slotItemThree = null;
        pendingItem = null;
    }

    /**
     * Redraws all thirteen slots, highlighting only the one at selectedIndex; an index outside
     * 0..12 highlights none.
     */
    private void refreshSlots(int selectedIndex) {
        for (int i = 0; i < slotItems.length; ++i) {
            if (selectedIndex == i) {
                updateSlot(slotViews[i], slotItems[i], true, false);
            } else {
                updateSlot(slotViews[i], slotItems[i], false, false);
            }
        }
    }

    /**
     * Resets the working area, drops resultList's entries, clears the bag board's mark with -1 and
     * hides the popup; the built views stay in place for the next open.
     */
    public final void close() {
        reset();
        resultList.clear();
        restarted = false;
        bagBoard.setMarkedIndex(-1);
        dialog.requestHide();
        System.gc();
    }

    /**
     * Converts a 1-based slot type to a slotViews index. Type 1 gives slotOrder[0] = 3, the
     * smiriti__weapon view, and type 2 gives 1, the smiriti__cap view. Types outside 1..13 throw
     * ArrayIndexOutOfBoundsException.
     */
    private int slotIndexOf(int slotType) {
        return slotOrder[slotType - 1];
    }

    /**
     * Loads a new drawable from defaultSlotIcon on every call, keeps it in defaultDrawable and
     * returns the result of BitmapUtils.desaturate on it with index.
     */
    public final Drawable getSlotDrawable(int index) {
        defaultDrawable = context.getResources().getDrawable(defaultSlotIcon);
        return BitmapUtils.desaturate(defaultDrawable, index);
    }

    /**
     * Returns the current instance, creating one with the no-argument constructor if none exists;
     * that instance has no context for onStarted.
     */
    public static SmiritiDialog getInstance() {
        if (instance == null) {
            instance = new SmiritiDialog();
        }
        return instance;
    }

    /**
     * Clears slotItems and refills it from PlayerProvider's player list, skipping null entries and
     * items with no EquipInfo, then draws each filled slot without highlight. Empty slots are not
     * redrawn, so they keep their previous image.
     */
    public final void reloadSlots() {
        PlayerProvider.getInstance().requestPlayer();
        int total = slotItems.length;
        for (int i = 0; i < total; ++i) {
            slotItems[i] = null;
        }
        itemList = PlayerProvider.getInstance().players;
        GameDataReader dataReader = new GameDataReader();
        for (int i = 0; i < itemList.size(); ++i) {
            ItemInfo currentItem = (ItemInfo) itemList.get(i);
            if (currentItem == null) {
                continue;
            }
            EquipInfo equipInfo = dataReader.loadEquipInfo(currentItem.resId);
            if (equipInfo == null) {
                continue;
            }
            int slotId = slotIndexOf(equipInfo.slot);
            slotItems[slotId] = (ItemInfo) itemList.get(i);
        }
        dataReader.close();
        total = slotViews.length;
        for (int i = 0; i < total; ++i) {
            if (slotItems[i] == null) {
                continue;
            }
            updateSlot(slotViews[i], slotItems[i], false, false);
        }
    }

    /**
     * Left empty; close handles hiding and resetting.
     */
    @Override
    public final void onStop() {
    }
}
