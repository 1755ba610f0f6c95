/*
 * Runs the bag popup: the role attributes view, the 13 worn-equipment slots, six pages of bag
 * cells, batch resolve or sell, and the bag tutorials. The constructor loads the layout and keeps
 * most views in static fields, so the static helpers (tab and page switching, tutorial placement)
 * only work after one BagPanel has been built. Item, status and player data come from
 * ItemProvider, StatusProvider and PlayerProvider, whose listeners are registered in the
 * constructor. The board always shows ItemProvider.filterByPage(pageIndex), and the page dots are
 * kept in step with pageIndex. open() sets teachActive and asks for the bag list; checkTeach,
 * given each item and its cell position, places teachBg or teachBgTwo over a cell and stores a
 * GuideStep in the matching TeachMission.
 */
package com.belnedex.ui.bag;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.ui.base.PopupWindowManager;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ItemLocation;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.Listener;
import com.belnedex.game.model.provider.PlayerProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.model.provider.StatusInfo;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.game.BagListReq;
import com.belnedex.net.req.game.ItemDropRequest;
import com.belnedex.net.req.game.CoinRequest;
import com.belnedex.net.req.game.EventRequest;
import com.belnedex.net.req.game.ItemUseReq;
import com.net.req.pet.PetAttrReq;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.game.ui.pet.PetPanel;
import com.belnedex.ui.guide.Side;
import com.belnedex.ui.guide.TeachMission;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.guide.GuideStep;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.RefreshFlags;
import com.belnedex.utils.StringUtils;
import com.belnedex.utils.MessageUtils;
import com.belnedex.utils.ViewUtil;
import com.game.view.ToggleTask;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.NoticePopup;
import com.game.view.TouchGuard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bag panel: role attributes, worn equipment, the bag pages, batch resolve/sell and the bag tutorials.
 */
public final class BagPanel extends ToggleTask {
    public static CTextView titleView;
    public static RadioButton attributesTab;
    public static RadioButton equipsTab;
    public static RelativeLayout exchangeBg;
    public static BagBoard bagBoard;
    static Bitmap itemBgBitmap;
    static Context appContext;
    public static PopupPanel baseScreen;
    public static View rootView;
    static ImageView teachBgTwo;
    public static BagPanel instance;
    public static ImageView pageDotOne;
    public static ImageView pageDotTwo;
    public static ImageView pageDotThree;
    public static ImageView pageDotFour;
    public static ImageView pageDotFive;
    public static ImageView pageDotSix;
    static RelativeLayout equipsLayoutOne;
    static RelativeLayout bagCellLayoutOne;
    static CButton closeButton;
    static ImageView teachBg;
    public static int currentPage;
    static ItemInfo pendingItem;
    static LinearLayout msgLayout;
    public static LinearLayout equipsLayout;
    /**
     * Three layout ids; the static block sizes packLayouts to match, but no views are stored in it
     * there.
     */
    public static final int[] equipPackLayoutIds = {R.id.attr_packlinelayout, R.id.attr_packlinelayout2,
            R.id.attr_packlinelayout3};
    /**
     * Current bag page, 0 to 5. selectPage, prevPage and nextPage change it, and every board
     * reload passes it to ItemProvider.filterByPage.
     */
    public static int pageIndex = 0;
    /**
     * open() sets this, and it is cleared once a tutorial target item has been found.
     */
    public static boolean teachActive = false;
    /**
     * Filled by the static block with "0" to "143", one string per cell across the six pages.
     */
    private static String[][] bagStrings = new String[6][];
    public static LinearLayout[] packLayouts;
    /**
     * Thirteen slot views, indices 0 to 12, filled by the constructor from equit0 to equit12 and
     * addressed through equipSlotOrder in setEquips.
     */
    public static EquipItem[] equipSlots;
    BagTipsPanel itemDialog;
    ProgressDialog progressDialog;
    List bagItems;
    List equipItems;
    // item ids that are pointed at by the tutorials
    int[] tutorialItemIds = {4083, 4756, 4754, 4757, 4806, 4588, 2529, 4596, 2537, 4604, 2545};
    /**
     * Starts as a copy of tutorialItemIds; findTutorialPage removes each id it finds in a list.
     */
    ArrayList pendingTutorialItemIds = new ArrayList<>();
    // 0 = none, 1 = batch resolve, 2 = batch sell
    public int batchMode = 0;
    public boolean selecting = false;
    public int selectedIndex = 0;
    /**
     * Not read or cleared by any method in this class.
     */
    Map selectedMap = new HashMap<>();
    /**
     * Integer positions; confirmBatch checks whether any of them is greater than the position it
     * is given.
     */
    public ArrayList selectStart = new ArrayList<>();
    /**
     * Passed to the resolve request by confirmBatch in mode 0 and emptied by clearSelection.
     */
    public ArrayList resolveList = new ArrayList<>();
    /**
     * Passed to the sell request by confirmBatch in mode 1 and emptied by clearSelection.
     */
    public HashMap sellMap = new HashMap<>();
    HashMap itemMap = AbstractItem.getItemMap();
    int itemCount = 0;
    public int sellCopper = 0;
    public int sellMoney = 0;
    public String priceText = "0";
    StatusInfo wealth = null;
    Handler handler = new Handler();
    // equip slot type (1-based) -> equip view index
    int[] equipSlotOrder = {3, 1, 0, 4, 7, 8, 6, 2, 5, 10, 9, 12, 11};
    boolean requesting = false;
    public boolean equipShown = false;
    boolean teachShown = false;
    int sortIndex;
    public CTextView tidyButton;
    public CTextView repairButton;
    TextView normalGoldText;
    TextView vipGoldText;
    TextView cashGiftText;
    ImageView itemMoveCursor;
    ImageView itemMoveCursorCross;
    CTextView prevButton;
    CTextView nextButton;
    public CTextView resolveButton;
    public CTextView sellButton;
    public CTextView batchOkButton;
    public CTextView batchCancelButton;
    LinearLayout funcLayout;
    LinearLayout batchLayout;
    public BagListReq bagListRequest;
    public BagListReq refreshBagReq;
    ItemUseReq itemUseRequest;
    EventRequest itemMoveRequest;
    ItemDropRequest resolveRequest;
    CoinRequest sellRequest;
    PetAttrReq petListRequest;
    Listener bagListener;
    Listener wealthListener;
    Listener equipListener;
    View.OnClickListener attributesClickListener;
    View.OnClickListener equipsClickListener;
    ItemProvider bagManager;
    StatusProvider wealthManager;
    PlayerProvider equipManager;

    static {
        // six pages of 24 cells, numbered consecutively
        int index = 0;
        // Example: page 0 holds "0" to "23", page 1 starts at "24", and page 5 ends at "143".
        for (int page = 0; page < 6; page++) {
            bagStrings[page] = new String[24];
            int cell = 0;
            while (cell < bagStrings[page].length) {
                bagStrings[page][cell] = String.valueOf(index);
                cell++;
                index++;
            }
        }
        // Sized from equipPackLayoutIds, so it has three entries; they start null.
        packLayouts = new LinearLayout[equipPackLayoutIds.length];
        // Thirteen entries, one for each equit id and each value in equipSlotOrder.
        equipSlots = new EquipItem[13];
    }

    /**
     * The order matters: instance and appContext are set first because the static helpers and
     * callbacks read them, the content layout must be set before any findView call, and every view
     * must be found before setTouchListeners and the click listeners run.
     */
    public BagPanel(View view, Context context) {
        instance = this;
        appContext = context;
        baseScreen = new PopupPanel(context, view);
        itemBgBitmap = BitmapUtils.loadDensityBitmap("itembg.png");
        baseScreen.addListener(new HidePanelsListener(this));
        baseScreen.setContentLayout(R.layout.attributeslayout);
        // rootView is the child of the given view tagged 2; onRun and onStop toggle it, and the
        // tutorial anchors and the new-item marker are looked up under it.
        rootView = view.findViewWithTag(2);
        closeButton = (CButton) baseScreen.findView(R.id.attr_close);
        tidyButton = (CTextView) baseScreen.findView(R.id.attr_tidy);
        repairButton = (CTextView) baseScreen.findView(R.id.attr_repair);
        normalGoldText = (TextView) baseScreen.findView(R.id.normalgold);
        vipGoldText = (TextView) baseScreen.findView(R.id.vipgold);
        cashGiftText = (TextView) baseScreen.findView(R.id.cashgift);
        msgLayout = (LinearLayout) baseScreen.findView(R.id.attr_msg);
        equipsLayout = (LinearLayout) baseScreen.findView(R.id.attr_equipslayout);
        itemMoveCursor = (ImageView) baseScreen.findView(R.id.attr_itemmovecursor);
        itemMoveCursorCross = (ImageView) baseScreen.findView(R.id.attr_itemmovecursorcross);
        attributesTab = (RadioButton) baseScreen.findView(R.id.attr_attributes);
        equipsTab = (RadioButton) baseScreen.findView(R.id.attr_equips);
        exchangeBg = (RelativeLayout) baseScreen.findView(R.id.attr_exchangebg);
        titleView = (CTextView) baseScreen.findView(R.id.attr_title);
        prevButton = (CTextView) baseScreen.findView(R.id.attr_prev);
        pageDotOne = (ImageView) baseScreen.findView(R.id.onepage);
        pageDotTwo = (ImageView) baseScreen.findView(R.id.twopage);
        pageDotThree = (ImageView) baseScreen.findView(R.id.threepage);
        pageDotFour = (ImageView) baseScreen.findView(R.id.fourpage);
        pageDotFive = (ImageView) baseScreen.findView(R.id.fivepage);
        pageDotSix = (ImageView) baseScreen.findView(R.id.sixpage);
        equipsLayoutOne = (RelativeLayout) baseScreen.findView(R.id.attr_equipslayout1);
        bagCellLayoutOne = (RelativeLayout) baseScreen.findView(R.id.attr_bag_cell_layout1);
        nextButton = (CTextView) baseScreen.findView(R.id.attr_next);
        resolveButton = (CTextView) baseScreen.findView(R.id.attr_resolve);
        sellButton = (CTextView) baseScreen.findView(R.id.attr_sell);
        batchOkButton = (CTextView) baseScreen.findView(R.id.batch_which);
        batchCancelButton = (CTextView) baseScreen.findView(R.id.batch_cancel);
        funcLayout = (LinearLayout) baseScreen.findView(R.id.attr_funclayout);
        batchLayout = (LinearLayout) baseScreen.findView(R.id.attr_batch_layout);
        // All 13 slots must be filled here, since setTouchListeners loops over the whole array.
        equipSlots[0] = (EquipItem) baseScreen.findView(R.id.equit0);
        equipSlots[1] = (EquipItem) baseScreen.findView(R.id.equit1);
        equipSlots[2] = (EquipItem) baseScreen.findView(R.id.equit2);
        equipSlots[3] = (EquipItem) baseScreen.findView(R.id.equit3);
        equipSlots[4] = (EquipItem) baseScreen.findView(R.id.equit4);
        equipSlots[5] = (EquipItem) baseScreen.findView(R.id.equit5);
        equipSlots[6] = (EquipItem) baseScreen.findView(R.id.equit6);
        equipSlots[7] = (EquipItem) baseScreen.findView(R.id.equit7);
        equipSlots[8] = (EquipItem) baseScreen.findView(R.id.equit8);
        equipSlots[9] = (EquipItem) baseScreen.findView(R.id.equit9);
        equipSlots[10] = (EquipItem) baseScreen.findView(R.id.equit10);
        equipSlots[11] = (EquipItem) baseScreen.findView(R.id.equit11);
        equipSlots[12] = (EquipItem) baseScreen.findView(R.id.equit12);
        bagBoard = (BagBoard) baseScreen.findView(R.id.baglayout_bag);
        teachBg = (ImageView) baseScreen.findView(R.id.teach_bg);
        teachBgTwo = (ImageView) baseScreen.findView(R.id.teach_bg1);
        // Two bag list requests with different callbacks: bagListRequest is what open() sends
        // during tutorials; refreshBagReq has its own response callback.
        bagListRequest = new BagListReq(new BagListCallback(this));
        refreshBagReq = new BagListReq(new SortResponseCallback(this));
        itemUseRequest = new TransmitItemUseReq(this, new UseItemErrorHandler(this));
        itemMoveRequest = new TransmitEventRequest(this, new ItemOpErrorHandler(this));
        resolveRequest = new ItemDropRequest(new ItemResolveCallback(this));
        sellRequest = new CoinRequest(new ItemCountCallback(this));
        petListRequest = new PetAttrReq(new MapResultCallback(this));
        // Needs every view looked up above; a missing view would throw here.
        setTouchListeners();
        bagListener = new BagUpdateCallback(this);
        wealthListener = new BagPartRefreshCallback(this);
        equipListener = new BagListUpdateCallback(this);
        closeButton.setOnClickListener(new BagBackClickListener(this));
        repairButton.setOnClickListener(new BagRefreshClickListener(this));
        tidyButton.setOnClickListener(new BagConfirmClickListener(this));
        attributesClickListener = new BagAttributeTabClickListener(this);
        equipsClickListener = new BagEquipTabClickListener(this);
        attributesTab.setOnClickListener(attributesClickListener);
        equipsTab.setOnClickListener(equipsClickListener);
        resolveButton.setOnClickListener(new BagTabOneClickListener(this));
        sellButton.setOnClickListener(new BagTabTwoClickListener(this));
        batchOkButton.setOnClickListener(new BagSellResolveClickListener(this));
        batchCancelButton.setOnClickListener(new BagShowListClickListener(this));
        // AbstractItem gets the drag cursor views and a swap listener, which SwapItemsConsumer
        // handles through this panel.
        AbstractItem.setItemCursorView(itemMoveCursor);
        AbstractItem.setItemCursorCrossView(itemMoveCursorCross);
        AbstractItem.setSwitchListener(new SwapItemsConsumer(this));
        AbstractItem.getInstance().setItemCrossViewLocation(AbstractItem.getInstance().crossView);
        AbstractItem.getInstance().resetCrossViewSource();
        ((Activity) appContext).runOnUiThread(new BindButtonsRunnable(this));
        // Each listener is added to its provider before the three request calls that follow.
        bagManager = ItemProvider.getInstance();
        bagManager.addListener(bagListener);
        wealthManager = StatusProvider.getInstance();
        wealthManager.addListener(wealthListener);
        equipManager = PlayerProvider.getInstance();
        equipManager.addListener(equipListener);
        wealthManager.requestStatus();
        bagManager.requestItems();
        equipManager.requestPlayer();
        // Type 1 is the normal board; startBatch switches to type 0, and cancelBatch and
        // resetBatch switch back.
        bagBoard.setType(1);
        BagBoard board = bagBoard;
        // The returned instance is discarded; filterByPage is called statically.
        ItemProvider.getInstance();
        board.setItems(ItemProvider.filterByPage(pageIndex), pageIndex);
        bagBoard.setSelectListener(new BagItemSelectListener(this));
        // Steps 0 to 8 of mission 2 are cleared, because checkTeach only fills a step while
        // getStep returns null.
        TeachMission group = TeachConst.getMission(2);
        group.setStep(0, null);
        group.setStep(1, null);
        group.setStep(2, null);
        group.setStep(3, null);
        group.setStep(4, null);
        group.setStep(5, null);
        group.setStep(6, null);
        group.setStep(7, null);
        group.setStep(8, null);
        // Step 0 of mission 10001 is anchored on the view tagged 89758 under rootView; step 1 is
        // cleared for checkTeach to fill.
        TeachMission equipGroup = TeachConst.getMission(10001);
        equipGroup.setStep(0, new GuideStep(appContext, rootView.findViewWithTag(Integer.valueOf(89758)), 10001,
                R.string.teach_bag_open, Side.DOWN));
        equipGroup.setStep(1, null);
        // prepareMission returns a mission whose step 0 gets the same anchor and text as mission
        // 10001.
        TeachConst.prepareMission(10005, 6)
                .setStep(0,
                new GuideStep(appContext, rootView.findViewWithTag(Integer.valueOf(89758)), 10005,
                R.string.teach_bag_open, Side.DOWN));
        TeachConst.prepareMission(10007, 6)
                .setStep(0,
                new GuideStep(appContext, rootView.findViewWithTag(Integer.valueOf(89758)), 10007,
                R.string.teach_bag_open, Side.DOWN));
        // checkJobTeach fills steps 1 and 3 of mission 10002 later; steps 2 and 4 stay null in
        // this class.
        TeachMission jobGroup = TeachConst.getMission(10002);
        jobGroup.setStep(0, new GuideStep(appContext, rootView.findViewWithTag(Integer.valueOf(89758)), 10002,
                R.string.teach_bag_open, Side.DOWN));
        jobGroup.setStep(1, null);
        jobGroup.setStep(2, null);
        jobGroup.setStep(3, null);
        jobGroup.setStep(4, null);
        // The ids are boxed so that remove in findTutorialPage removes by value.
        for (int i = 0; i < tutorialItemIds.length; i++) {
            pendingTutorialItemIds.add(Integer.valueOf(tutorialItemIds[i]));
        }
    }

    /**
     * Tab 0 shows attributes and tab 1 shows equipment; any other value changes nothing.
     */
    public static void switchTab(int tab) {
        switch (tab) {
            case 0:
                titleView.setText(R.string.role_attribute);
                attributesTab.setChecked(true);
                // Slides the tab background 54dp down for attributes; case 1 moves it back to 0.
                ViewUtil.animateTranslate(exchangeBg, 0, (int) DeviceInfo.dpToPx(54.0F));
                equipsLayout.setVisibility(View.GONE);
                msgLayout.setVisibility(View.VISIBLE);
                // Steps are created only when still null, so later switches to tab 0 keep the
                // first GuideStep.
                if (TeachConst.curTeach == 6) {
                    TeachMission group = TeachConst.getMission(6);
                    if (group.getStep(0) == null) {
                        group.setStep(0, new GuideStep(appContext, baseScreen.findView(R.id.attr_content), 6,
                                R.string.teach_people_one, Side.UP));
                    }
                    if (group.getStep(1) == null) {
                        group.setStep(1, new GuideStep(appContext, baseScreen.findView(R.id.attr_close), 6,
                                R.string.teach_people_two, Side.RIGHT));
                    }
                }
                break;
            case 1:
                titleView.setText(R.string.role_equip);
                equipsTab.setChecked(true);
                ViewUtil.animateTranslate(exchangeBg, 0, 0);
                equipsLayout.setVisibility(View.VISIBLE);
                msgLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    // Places a tutorial marker over a bag cell.
    private static void placeTeachView(int leftMargin, int topMargin, ImageView view) {
        // The marker is a 28dp square aligned to the board's top-left corner. Callers pass column
        // * itemWidth + 2 and row * itemWidth, so it lands on the cell.
        int size = (int) DeviceInfo.dpToPx(28.0F);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_LEFT, bagBoard.getId());
        params.addRule(RelativeLayout.ALIGN_TOP, bagBoard.getId());
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        view.setLayoutParams(params);
    }

    /**
     * A negative page does nothing. A page above 5 lights no dot but is still stored in pageIndex.
     * reload is unboxed, so the board reloads only when it is true.
     */
    public static void selectPage(int page, Boolean reload) {
        int i = 0;
        if (page >= 0) {
            ImageView[] views = {pageDotOne, pageDotTwo, pageDotThree, pageDotFour, pageDotFive, pageDotSix};
            for (; i < views.length; i++) {
                if (page == i) {
                    views[i].setBackgroundResource(R.drawable.dot_light);
                } else {
                    views[i].setBackgroundResource(R.drawable.dot_dark);
                }
            }
            pageIndex = page;
            if (reload) {
                BagBoard board = bagBoard;
                ItemProvider.getInstance();
                board.setItems(ItemProvider.filterByPage(pageIndex), pageIndex);
            }
            return;
        }
    }

    private static void checkPetTeach(ItemInfo item, int teachId, int textRes, int itemId) {
        // item.name must be a decimal cell position; equipment names such as "e3" from setEquips
        // would make Integer.valueOf throw.
        int position = Integer.valueOf(item.name);
        // Eight columns by three rows per page: position 29 gives row 29/8%3 = 0 and column 29%8 =
        // 5, on page 1.
        int row = position / 8 % 3;
        int column = position % 8;
        LogUtil.debug("StoneLog", "LOOK 1111111 FOR 4133___________________");
        // Only the item whose resId equals itemId places a marker.
        if (item.resId == itemId) {
            LogUtil.debug("StoneLog", "LOOK 222222222 FOR 4133___________________");
            // Clearing teachActive stops the teachActive block of checkTeach for the rest of this
            // opening. open() sets it again.
            teachActive = false;
            if (TeachConst.curTeach == teachId) {
                TeachMission group = TeachConst.getMission(teachId);
                // The step is set once; later items with the same resId leave it unchanged.
                if (group.getStep(1) == null) {
                    placeTeachView(column * bagBoard.getItemWidth() + 2, row * bagBoard.getItemWidth(), teachBg);
                    teachBg.setOnClickListener(new BagItemActionClickListener4(item));
                    group.setStep(1, new GuideStep(appContext, teachBg, teachId, textRes, Side.DOWN));
                }
            }
        }
    }

    /**
     * The caller computes column and row. The page item fills step 1 on teachBg, and the equipment
     * item fills step 3 on teachBgTwo.
     */
    private static void checkJobTeach(ItemInfo item, int pageItemId, int equipItemId, int column, int row,
                                      int textRes) {
        if (TeachConst.curTeach == 10002 && item.resId == pageItemId) {
            TeachMission group = TeachConst.getMission(10002);
            if (group.getStep(1) == null) {
                placeTeachView(bagBoard.getItemWidth() * column + 2, bagBoard.getItemWidth() * row, teachBg);
                teachBg.setOnClickListener(new BagCraftStepOneClickListener(item));
                group.setStep(1, new GuideStep(appContext, teachBg, 10002, textRes, Side.DOWN,
                        new BagHideOverlayTask()));
            }
        }
        if (item.resId == equipItemId && TeachConst.curTeach == 10002) {
            TeachMission group = TeachConst.getMission(10002);
            if (group.getStep(3) == null) {
                placeTeachView(bagBoard.getItemWidth() * column + 2, bagBoard.getItemWidth() * row, teachBgTwo);
                teachBgTwo.setOnClickListener(new BagCraftStepThreeClickListener(item));
                group.setStep(3, new GuideStep(appContext, teachBgTwo, 10002, R.string.teach_bag_commenteq,
                        Side.DOWN, new BagHideOverlayTask2()));
            }
        }
    }

    /**
     * Runs for one item and its cell position. Pet and gift tutorials run only while teachActive
     * is true; the checks for 4754, 10001 and the job pages run on every call.
     */
    public static void checkTeach(ItemInfo item, String position) {
        Log.e("", "\u8fdb\u5165\u6559\u5b66");
        // Same cell math as checkPetTeach: cell 50 is row 0, column 2.
        int cell = Integer.valueOf(position);
        int row = cell / 8 % 3;
        int column = cell % 8;
        // Overwritten for every item passed, so after a scan it holds the last one.
        pendingItem = item;
        if (teachActive) {
            if (TeachConst.curTeach == 10005) {
                checkPetTeach(item, 10005, R.string.teach_bag_xuexi, 4756);
            }
            if (TeachConst.curTeach == 10007) {
                checkPetTeach(item, 10007, R.string.teach_bag_pet_refesh1, 4757);
            }
            // This item clears teachActive whether or not tutorial 2 is running.
            if (item.resId == 4083) {
                teachActive = false;
                if (TeachConst.curTeach == 2) {
                    TeachMission group = TeachConst.getMission(2);
                    if (group.getStep(0) == null) {
                        placeTeachView(bagBoard.getItemWidth() * column + 2, bagBoard.getItemWidth() * row, teachBg);
                        teachBg.setOnClickListener(new BagItemActionClickListener(item));
                        group.setStep(0, new GuideStep(appContext, teachBg, 2, R.string.teach_bag_use_giftbag,
                                Side.DOWN, new BagHideOverlayTask3()));
                    }
                }
            }
        }
        // Runs even when teachActive is false and adds step 3 of mission 2 on teachBgTwo.
        if (item.resId == 4754) {
            pendingItem = item;
            if (TeachConst.curTeach == 2) {
                TeachMission group = TeachConst.getMission(2);
                if (group.getStep(3) == null) {
                    placeTeachView(bagBoard.getItemWidth() * column + 2, bagBoard.getItemWidth() * row, teachBgTwo);
                    teachBgTwo.setOnClickListener(new BagItemActionClickListener2(item));
                    group.setStep(3, new GuideStep(appContext, teachBgTwo, 2, R.string.teach_bag_click_honggu,
                            Side.DOWN, new BagOpenPanelTask()));
                }
            }
        }
        if (TeachConst.curTeach == 10001 && item.resId == 4806) {
            pendingItem = item;
            TeachMission group = TeachConst.getMission(10001);
            if (group.getStep(1) == null) {
                placeTeachView(bagBoard.getItemWidth() * column + 2, bagBoard.getItemWidth() * row, teachBgTwo);
                teachBgTwo.setOnClickListener(new BagItemActionClickListener3(item));
                group.setStep(1, new GuideStep(appContext, teachBgTwo, 10001, R.string.teach_bag_use_equip,
                        Side.DOWN, new BagShowPanelTask()));
            }
        }
        // The role's group picks the page and equipment ids for checkJobTeach; groups other than 1
        // to 3 get no job markers.
        switch (TaskProvider.getInstance().task.group) {
            case 1:
                checkJobTeach(item, 4588, 2529, column, row, R.string.teach_bag_use_cutwristpage);
                break;
            case 2:
                checkJobTeach(item, 4596, 2537, column, row, R.string.teach_bag_use_wakaumiwristpage);
                break;
            case 3:
                checkJobTeach(item, 4604, 2545, column, row, R.string.teach_bag_use_dragonegraypage);
                break;
            default:
                break;
        }
        // open() may have disabled the close button during a tutorial. Reaching this line enables
        // the button and the equips tab again.
        closeButton.setClickable(true);
        equipsTab.setClickable(true);
    }

    // Carries the "new" mark of items over to the freshly loaded list.
    public static void mergeNewFlags(List oldItems, List newItems) {
        // The flag works once: it skips this merge and is reset, so the next merge runs normally.
        if (GameState.skipNewMerge) {
            GameState.skipNewMerge = false;
        } else {
            // Flags are only ever set, never cleared. An id match on an old item that is not new
            // keeps scanning, and only a new match stops the inner loop.
            for (int i = 0; i < oldItems.size(); i++) {
                for (int j = 0; j < newItems.size(); j++) {
                    if (((ItemInfo) oldItems.get(i)).id == ((ItemInfo) newItems.get(j)).id
                            && ((ItemInfo) oldItems.get(i)).isNew) {
                        ((ItemInfo) newItems.get(j)).isNew = true;
                        break;
                    }
                }
            }
        }
    }

    public static int getItemCount(int itemId) {
        ItemProvider.getInstance();
        List items = ItemProvider.items;
        new ItemInfo();
        int count = 0;
        // Adds the stack of every entry with this resId, so split stacks are summed: stacks of 5
        // and 3 give 8. It returns 0 when there is none.
        for (int i = 0; i < items.size(); i++) {
            count = itemId == ((ItemInfo) items.get(i)).resId ? ((ItemInfo) items.get(i)).stack + count : count;
        }
        return count;
    }

    public static BagPanel getInstance() {
        return instance;
    }

    public static void resetEquipTeach(int step) {
        // A negative step clears steps 1 to 3 of mission 10001; any other value clears steps 1 to
        // 6.
        if (step < 0) {
            TeachMission group = TeachConst.getMission(10001);
            group.setStep(1, null);
            group.setStep(2, null);
            group.setStep(3, null);
        } else {
            TeachMission group = TeachConst.getMission(10001);
            group.setStep(1, null);
            group.setStep(2, null);
            group.setStep(3, null);
            group.setStep(4, null);
            group.setStep(5, null);
            group.setStep(6, null);
        }
    }

    // False only when the role can wear the equipment and its slot is still empty.
    public static boolean cannotWearNew(int itemId) {
        boolean slotTaken = false;
        ArrayList equips = PlayerProvider.getInstance().players;
        GameDataReader db = new GameDataReader();
        EquipInfo equipInfo = db.loadEquipInfo(itemId);
        int slot = equipInfo.slot;
        RoleInfo role = TaskProvider.getInstance().task;
        // With equipment worn, slotTaken is true if any worn piece uses the same slot. The ternary
        // then returns false only if the slot is free, the level is enough and the gang matches or
        // is 0; otherwise it returns true.
        if (equips.size() != 0) {
            for (int i = 0; i < equips.size(); i++) {
                if (slot == db.loadEquipInfo(((ItemInfo) equips.get(i)).resId).slot) {
                    slotTaken = true;
                    break;
                }
            }
            db.close();
            return !slotTaken && role.level >= equipInfo.level && (role.group == equipInfo.gang || equipInfo.gang == 0)
                    ? slotTaken : true;
        }
        // With nothing worn the slot is always free. Example: role level 30 and equipment level 40
        // give true; equipment gang 0 and level 20 give false.
        boolean result = role.level < equipInfo.level || role.group != equipInfo.gang && equipInfo.gang != 0;
        db.close();
        return result;
    }

    public static void prevPage() {
        ImageView[] views = {pageDotOne, pageDotTwo, pageDotThree, pageDotFour, pageDotFive, pageDotSix};
        // At page 0 nothing happens. Otherwise the old dot is dimmed, the board reloads and the
        // new dot is lit.
        if (pageIndex > 0) {
            views[pageIndex].setBackgroundResource(R.drawable.dot_dark);
            pageIndex--;
            BagBoard board = bagBoard;
            ItemProvider.getInstance();
            board.setItems(ItemProvider.filterByPage(pageIndex), pageIndex);
            views[pageIndex].setBackgroundResource(R.drawable.dot_light);
        }
    }

    public static boolean hasItem(int itemId) {
        boolean found = false;
        ItemProvider.getInstance();
        List items = ItemProvider.items;
        for (int i = 0; i < items.size(); i++) {
            if (((ItemInfo) items.get(i)).resId == itemId) {
                found = true;
                break;
            }
        }
        return found;
    }

    public static void nextPage() {
        ImageView[] views = {pageDotOne, pageDotTwo, pageDotThree, pageDotFour, pageDotFive, pageDotSix};
        // The last page is 5, matching the six dots; at that page nothing happens.
        if (pageIndex < 5) {
            views[pageIndex].setBackgroundResource(R.drawable.dot_dark);
            pageIndex++;
            BagBoard board = bagBoard;
            ItemProvider.getInstance();
            board.setItems(ItemProvider.filterByPage(pageIndex), pageIndex);
            views[pageIndex].setBackgroundResource(R.drawable.dot_light);
        }
    }

    public static boolean isTeachUnfinished(int teachId) {
        return TeachConst.getMission(teachId).remaining() < 5;
    }

    // Items of type 4 / sub type 6 or 19 that are not locked; item 4755 is moved to the front.
    public static ArrayList getConsumableItems() {
        ArrayList list = new ArrayList<>();
        List items = ItemProvider.items;
        for (int i = 0; i < items.size(); i++) {
            ItemInfo item = (ItemInfo) items.get(i);
            // Hidden slots are skipped before any database work.
            if (!ItemLocation.isHidden(item.slot)) {
                // A GameDataReader is opened and closed for each visible item.
                GameDataReader db = new GameDataReader();
                ItemTemplate template = db.loadConsumableInfo(item.resId);
                db.close();
                if (template != null && template.type == 4 && (template.subType == 6 || template.subType == 19)
                        && !item.isLocked) {
                    list.add(item);
                }
            }
        }
        // Each 4755 found after index 0 is swapped with the front. With [A, 4755a, B, 4755b] the
        // result is [4755b, A, B, 4755a], so the last one ends up first. A 4755 already at index 0
        // returns at once.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ItemInfo item = (ItemInfo) list.get(i);
                if (item.resId == 4755) {
                    if (i == 0) {
                        return list;
                    }
                    ItemInfo first = (ItemInfo) list.get(0);
                    list.set(0, item);
                    list.set(i, first);
                }
            }
            return list;
        }
        return list;
    }

    private void setTouchListeners() {
        // Every listed view gets its own TouchGuard, so this must run after all the lookups.
        for (int i = 0; i < equipSlots.length; i++) {
            equipSlots[i].setOnTouchListener(new TouchGuard());
        }
        closeButton.setOnTouchListener(new TouchGuard());
        repairButton.setOnTouchListener(new TouchGuard());
        tidyButton.setOnTouchListener(new TouchGuard());
        equipsTab.setOnTouchListener(new TouchGuard());
        attributesTab.setOnTouchListener(new TouchGuard());
        prevButton.setOnTouchListener(new TouchGuard());
        nextButton.setOnTouchListener(new TouchGuard());
        bagBoard.setOnTouchListener(new TouchGuard());
        resolveButton.setOnTouchListener(new TouchGuard());
        sellButton.setOnTouchListener(new TouchGuard());
    }

    private void clearSelection() {
        selectStart.clear();
        resolveList.clear();
        sellMap.clear();
    }

    // Returns the page of the last tutorial item found in the list, or -1.
    public final int findTutorialPage(List items) {
        // Later matches overwrite page, so the last matching item in the list decides it.
        int page = -1;
        for (int i = 0; i < items.size(); i++) {
            int j = 0;
            while (j < tutorialItemIds.length) {
                if (((ItemInfo) items.get(i)).resId != tutorialItemIds[j]) {
                    j++;
                    continue;
                }
                int position = Integer.valueOf(((ItemInfo) items.get(i)).name);
                LogUtil.debug("StoneLog", "position=" + position);
                if (position < 24) {
                    page = 0;
                } else {
                    // Position 50 gives page 2; the branch above also gives 0 for positions below
                    // 24.
                    page = position / 24;
                }
                // Boxing picks remove(Object); a bare int would remove by index instead.
                pendingTutorialItemIds.remove(Integer.valueOf(tutorialItemIds[j]));
                LogUtil.debug("StoneLog", "mPage=" + page);
                break;
            }
        }
        return page;
    }

    // mode: 0 resolve, 1 sell, 2 feed, 3 feed choice
    public final void confirmBatch(int position, int mode) {
        // hasLater is true if any stored start is past position. With starts [3, 7] and position 5
        // a dialog is shown; with [3, 4] the request goes out at once.
        boolean hasLater = false;
        for (int i = 0; i < selectStart.size(); i++) {
            Log.i("selectStart.get(" + i + ")", "" + selectStart.get(i));
            if (((Integer) selectStart.get(i)).intValue() > position) {
                hasLater = true;
                break;
            }
        }
        // Modes 2 and 3 always take the else branch, and mode 3 always ends in the dialog.
        if (!hasLater && mode != 2 && mode != 3) {
            if (mode == 0) {
                resolveRequest.requestItemDrop(GameState.cachedIdA, GameState.cachedNameB, resolveList);
            }
            if (mode == 1) {
                sellRequest.requestCoins(GameState.cachedIdA, GameState.cachedNameB, sellMap);
            }
        } else {
            if (mode == 2) {
                PetPanel petPanel = PetPanel.getInstance();
                boolean hasSelection = false;
                // hasSelection can only become true when selectedFeeds is non-empty and
                // feedCountMap is non-empty. In every other case the feed request is sent at once
                // and no dialog is shown.
                for (int i = 0; i < petPanel.selectedFeeds.size(); i++) {
                    if (petPanel.feedCountMap.size() > 0) {
                        hasSelection = true;
                        break;
                    }
                }
                if (!hasSelection) {
                    PetPanel.getInstance().feedRequest.requestTalent(GameState.cachedIdA, GameState.cachedNameB, petPanel.selectedPetId,
                            petPanel.selectedFeeds);
                    return;
                }
            }
            // The dialog's close, cancel and OK listeners each get the mode and the dialog, so
            // they can tell what is being confirmed.
            NoticePopup dialog = new NoticePopup(R.layout.sysnoticelayout, GameActivity.instance);
            View contentView = dialog.getContentView();
            CTextView titleText = (CTextView) contentView.findViewById(R.id.quit_title);
            TextView noticeText = (TextView) contentView.findViewById(R.id.textView1);
            ImageButton closeButton = (ImageButton) contentView.findViewById(R.id.IB_closesystem);
            CButton okButton = (CButton) contentView.findViewById(R.id.IB_noticeok);
            CButton cancelButton = (CButton) contentView.findViewById(R.id.IB_noticecancel);
            titleText.setText(R.string.system_msg);
            if (mode == 0) {
                // String.format with no arguments still reads % in the resource as a format
                // specifier; Html.fromHtml then renders its markup.
                noticeText.setText(Html.fromHtml(String.format(appContext.getString(R.string.batch_resolve_notice))));
            }
            if (mode == 1) {
                noticeText.setText(Html.fromHtml(String.format(appContext.getString(R.string.batch_sell_notice))));
            }
            if (mode == 2) {
                noticeText.setText(Html.fromHtml(String.format(appContext.getString(R.string.batch_feed_notice))));
            }
            if (mode == 3) {
                noticeText.setText(Html.fromHtml(String.format(appContext.getString(R.string.batch_feed_choice))));
            }
            closeButton.setOnClickListener(new BagDialogTypeClickListener(this, mode, dialog));
            cancelButton.setOnClickListener(new BagDialogCancelClickListener(this, mode, dialog));
            okButton.setOnClickListener(new BagDialogOptionClickListener(this, mode, dialog));
            dialog.showAt(contentView);
        }
    }

    public final void showItemDialog(ItemInfo item) {
        // Created on first use and reused afterwards.
        if (itemDialog == null) {
            itemDialog = new BagTipsPanel(appContext);
        }
        // The position is parsed from item.name, so only bag items with numeric names can be
        // shown.
        itemDialog.showKeypad(item, appContext.getString(R.string.ok), 3, Integer.parseInt(item.name));
    }

    public final void updateWealth(StatusInfo wealth) {
        normalGoldText.setText(new StringBuilder(String.valueOf(wealth.gold)).toString());
        vipGoldText.setText(new StringBuilder(String.valueOf(wealth.bindingGold)).toString());
        cashGiftText.setText(new StringBuilder(String.valueOf(wealth.cashGift)).toString());
    }

    /**
     * Posts the task to the UI thread, so it can be called from any thread.
     */
    public final void showMessage(String message) {
        ((Activity) appContext).runOnUiThread(new BagShowProgressTask(this, message));
    }

    public final void setEquips(ArrayList equips) {
        int i = 0;
        // Every slot is emptied first, so equipment no longer worn disappears from the view.
        for (int slot = 0; slot < equipSlots.length; slot++) {
            equipSlots[slot].getTwoSImageView().setImageResource(0);
            equipSlots[slot].getThreeStory().setBackgroundResource(0);
            equipSlots[slot].setItemData((ItemInfo) null, slot);
        }
        GameDataReader db = new GameDataReader();
        for (; i < equips.size(); i++) {
            EquipInfo equipInfo = db.loadEquipInfo(((ItemInfo) equips.get(i)).resId);
            ItemInfo item = (ItemInfo) equips.get(i);
            // The ItemInfo from the list is changed in place: count 1, slot 2, a type from
            // EquipInfo and an "e" name.
            item.count = 1;
            int slotType = equipInfo.slot;
            // The slot type is 1-based: type 1 maps to view 3, giving "e3", and type 13 maps to
            // view 11. A type outside 1 to 13 throws.
            item.name = "e" + equipSlotOrder[slotType - 1];
            item.slot = 2;
            item.type = equipInfo.equipType;
            String position = item.name;
            if (position.indexOf("e") != -1) {
                int index = Integer.valueOf(position.replace("e", ""));
                equipSlots[index].setItemData(item, -1);
            } else if (!StringUtils.isNumeric(position)) {
                throw new RuntimeException("item Illegal\n" + item.toString());
            }
        }
        db.close();
    }

    public final void showSellResult(int copper, int money) {
        NoticePopup dialog = new NoticePopup(R.layout.batchsell, GameActivity.instance);
        View view = dialog.getRootView();
        dialog.setBackgroundDrawable(null);
        CButton okButton = (CButton) view.findViewById(R.id.IB_getthingOK);
        TextView noticeText = (TextView) view.findViewById(R.id.giftaccept_notice);
        TextView moneyText = (TextView) view.findViewById(R.id.TV_money);
        okButton.setOnClickListener(new BagDialogDismissClickListener(this, dialog));
        // The copper amount fills the format argument in the resource string; the money amount is
        // shown after "x".
        noticeText.setText(Html.fromHtml(String.format(appContext.getString(R.string.batch_sell_getcopper),
                Integer.valueOf(copper))));
        moneyText.setText("x" + money);
        dialog.showAt(view);
    }

    public final void refresh() {
        // The popup manager's handler gets message 0 before anything else.
        PopupWindowManager.getInstance().handler.sendEmptyMessage(0);
        // The board reloads only when another part of the program set the flag, and the flag is
        // reset after the reload.
        if (RefreshFlags.bagChanged == 1) {
            BagBoard board = bagBoard;
            ItemProvider.getInstance();
            board.setItems(ItemProvider.filterByPage(pageIndex), pageIndex);
            RefreshFlags.bagChanged = 0;
        }
        // cancelBatch also asks the item and status providers for fresh data.
        if (batchMode > 0) {
            cancelBatch();
        }
        baseScreen.requestShow();
        // Because -1 becomes 999 after this check, BagResetFlagsTask is posted on the next
        // refresh, not on this one.
        if (GameState.rewardCount == 999) {
            ContextUtil.postOnMainThread(new BagResetFlagsTask(this));
        }
        if (GameState.rewardCount == -1) {
            GameState.rewardCount = 999;
        }
        // marker shown while the bag holds new items
        View newMark = rootView.findViewById(489335);
        List items = ItemProvider.items;
        boolean hasNew = false;
        for (int i = 0; i < items.size(); i++) {
            if (((ItemInfo) items.get(i)).isNew) {
                hasNew = true;
                break;
            }
        }
        if (hasNew) {
            if (newMark != null) {
                newMark.setVisibility(View.VISIBLE);
            }
        } else if (newMark != null) {
            newMark.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Lets refresh run from a non-UI thread.
     */
    public final void refreshOnUiThread() {
        ((Activity) appContext).runOnUiThread(new Runnable() {
            public void run() {
                refresh();
            }
        });
    }

    /**
     * Only posts BagDismissProgressTask to the UI thread.
     */
    public final void showBagDialog() {
        ((Activity) appContext).runOnUiThread(new BagDismissProgressTask(this));
    }

    /**
     * Mode 1 starts batch resolve (batchMode 1); any other value starts batch sell (batchMode 2).
     * Board type 0 lets cells be selected.
     */
    public final void startBatch(int mode) {
        bagBoard.setType(0);
        if (funcLayout.getVisibility() != View.GONE) {
            funcLayout.setVisibility(View.GONE);
        }
        if (batchLayout.getVisibility() != View.VISIBLE) {
            batchLayout.setVisibility(View.VISIBLE);
        }
        if (mode == 1) {
            batchOkButton.setText(new StringBuilder(String.valueOf(appContext.getString(R.string.ok)))
                    .append(appContext.getString(R.string.attr_changetozero)).toString());
            batchCancelButton.setText(new StringBuilder(String.valueOf(appContext.getString(R.string.cancel)))
                    .append(appContext.getString(R.string.attr_changetozero)).toString());
            batchMode = 1;
            MessageUtils.showToast(R.string.abstractitem_bag_selectresolve);
        } else {
            batchOkButton.setText(R.string.abstractitem_bag_sell);
            batchCancelButton.setText(R.string.abstractitem_bag_notsell);
            batchMode = 2;
            MessageUtils.showToast(R.string.abstractitem_bag_selectsell);
        }
    }

    @Override
    public final void open() {
        baseScreen.show();
        // Set before the bag list requests below; checkPetTeach and the 4083 check clear it.
        teachActive = true;
        if (msgLayout.getVisibility() != View.GONE) {
            msgLayout.setVisibility(View.GONE);
        }
        if (equipsLayout.getVisibility() != View.VISIBLE) {
            equipsLayout.setVisibility(View.VISIBLE);
        }
        // The close button is disabled for every tutorial except 10002; checkTeach enables it
        // again.
        if (TeachConst.curTeach > 0 && TeachConst.curTeach != 10002) {
            closeButton.setClickable(false);
        } else {
            closeButton.setClickable(true);
        }
        // Tutorial 10001 also asks for pet attributes. Tutorials 2 and 10002 show both markers,
        // and 10005 and 10007 show only teachBg. Any other tutorial, or none, sends no request
        // here.
        if (TeachConst.curTeach == 10001) {
            bagListRequest.sendBagList(GameState.cachedIdA, GameState.cachedNameB);
            if (teachBgTwo.getVisibility() == View.GONE) {
                teachBgTwo.setVisibility(View.VISIBLE);
            }
            petListRequest.sendPetAttr(GameState.cachedIdA, GameState.cachedNameB);
        } else {
            if (TeachConst.curTeach == 2 || TeachConst.curTeach == 10002) {
                if (teachBg.getVisibility() != View.VISIBLE) {
                    teachBg.setVisibility(View.VISIBLE);
                }
                if (teachBgTwo.getVisibility() != View.VISIBLE) {
                    teachBgTwo.setVisibility(View.VISIBLE);
                }
                bagListRequest.sendBagList(GameState.cachedIdA, GameState.cachedNameB);
            }
            if (TeachConst.curTeach == 10005 || TeachConst.curTeach == 10007) {
                LogUtil.info("StoneLog", "current is pet_skill or pet_refresh");
                if (teachBg.getVisibility() != View.VISIBLE) {
                    teachBg.setVisibility(View.VISIBLE);
                }
                bagListRequest.sendBagList(GameState.cachedIdA, GameState.cachedNameB);
            }
        }
    }

    @Override
    public final void onRun() {
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStop() {
        rootView.setVisibility(View.GONE);
    }

    /**
     * Unlike resetBatch, this also brings back the normal button bar and asks the providers for
     * fresh items and status.
     */
    public final void cancelBatch() {
        ItemProvider.getInstance();
        List items = ItemProvider.items;
        for (int i = 0; i < items.size(); i++) {
            if (((ItemInfo) items.get(i)).resolveSelected > 0) {
                ((ItemInfo) items.get(i)).resolveSelected = 0;
            }
            if (((ItemInfo) items.get(i)).sellSelected > 0) {
                ((ItemInfo) items.get(i)).sellSelected = 0;
            }
        }
        if (funcLayout.getVisibility() != View.VISIBLE) {
            funcLayout.setVisibility(View.VISIBLE);
        }
        if (batchLayout.getVisibility() != View.GONE) {
            batchLayout.setVisibility(View.GONE);
        }
        bagBoard.setType(1);
        clearSelection();
        bagBoard.clearPending();
        // Written through the static instance, which is the last BagPanel built.
        instance.batchMode = 0;
        ItemProvider.getInstance().requestItems();
        StatusProvider.getInstance().requestStatus();
        BagBoard board = bagBoard;
        ItemProvider.getInstance();
        board.setItems(ItemProvider.filterByPage(pageIndex), pageIndex);
    }

    /**
     * Clears the selections and leaves batch mode like cancelBatch, but keeps the batch button bar
     * visible and sends no provider requests.
     */
    public final void resetBatch() {
        ItemProvider.getInstance();
        List items = ItemProvider.items;
        for (int i = 0; i < items.size(); i++) {
            if (((ItemInfo) items.get(i)).resolveSelected > 0) {
                ((ItemInfo) items.get(i)).resolveSelected = 0;
            }
            if (((ItemInfo) items.get(i)).sellSelected > 0) {
                ((ItemInfo) items.get(i)).sellSelected = 0;
            }
        }
        bagBoard.setType(1);
        clearSelection();
        bagBoard.clearPending();
        instance.batchMode = 0;
        BagBoard board = bagBoard;
        ItemProvider.getInstance();
        board.setItems(ItemProvider.filterByPage(pageIndex), pageIndex);
    }

    public final void repair() {
        // The gold on hand is compared with the player's level; if it is lower, only a toast is
        // shown. Otherwise BagRepairPopupTask is posted to the UI thread.
        if (StatusProvider.getInstance().status.gold < PlayerProvider.getInstance().level) {
            MessageUtils.showToast(R.string.abstractitem_bag_notrepair);
        } else {
            GameActivity.instance.runOnUiThread(new BagRepairPopupTask(this));
            int cost = PlayerProvider.getInstance().level;
        }
    }
}
