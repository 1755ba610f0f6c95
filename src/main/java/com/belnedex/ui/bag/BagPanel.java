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

import com.belnedex.game.base.DisplayUtil;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.GameData;
import com.belnedex.game.base.PanelManager;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ItemLocation;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.config.manager.BagManager;
import com.belnedex.game.config.manager.DataListener;
import com.belnedex.game.config.manager.EquipManager;
import com.belnedex.game.config.manager.RoleManager;
import com.belnedex.game.config.manager.Wealth;
import com.belnedex.game.config.manager.WealthManager;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.db.DbHelper;
import com.belnedex.net.req.bag.BagListRequest;
import com.belnedex.net.req.bag.BatchResolveRequest;
import com.belnedex.net.req.bag.BatchSellRequest;
import com.belnedex.net.req.bag.ItemMoveRequest;
import com.belnedex.net.req.bag.ItemUseRequest;
import com.net.req.pet.PetListRequest;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.game.ui.pet.PetPanel;
import com.belnedex.ui.teach.TeachDirection;
import com.belnedex.ui.teach.TeachGroup;
import com.belnedex.ui.teach.TeachManager;
import com.belnedex.ui.teach.TeachStep;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.RefreshFlags;
import com.belnedex.utils.StringUtil;
import com.belnedex.utils.ToastUtil;
import com.belnedex.utils.ViewUtil;
import com.game.view.BasePanel;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.PopupDialog;
import com.game.view.TouchScaleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bag panel: role attributes, worn equipment, the bag pages, batch resolve/sell and the bag tutorials.
 */
public final class BagPanel extends BasePanel {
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
    public static final int[] equipPackLayoutIds = {R.id.attr_packlinelayout, R.id.attr_packlinelayout2,
            R.id.attr_packlinelayout3};
    /**
     * This is the shown bag page, from 0 to 5. It is static, so it is shared across panel
     * instances.
     */
    public static int pageIndex = 0;
    /**
     * onOpen sets this, and it is cleared once a tutorial target item has been found.
     */
    public static boolean teachActive = false;
    private static String[][] bagStrings = new String[6][];
    public static LinearLayout[] packLayouts;
    public static EquipItem[] equipSlots;
    ItemActionDialog itemDialog;
    ProgressDialog progressDialog;
    List bagItems;
    List equipItems;
    // item ids that are pointed at by the tutorials
    int[] tutorialItemIds = {4083, 4756, 4754, 4757, 4806, 4588, 2529, 4596, 2537, 4604, 2545};
    ArrayList pendingTutorialItemIds = new ArrayList<>();
    // 0 = none, 1 = batch resolve, 2 = batch sell
    public int batchMode = 0;
    public boolean selecting = false;
    public int selectedIndex = 0;
    Map selectedMap = new HashMap<>();
    public ArrayList selectStart = new ArrayList<>();
    public ArrayList resolveList = new ArrayList<>();
    public HashMap sellMap = new HashMap<>();
    HashMap itemMap = AbstractItem.getItemMap();
    int itemCount = 0;
    public int sellCopper = 0;
    public int sellMoney = 0;
    public String priceText = "0";
    Wealth wealth = null;
    Handler handler = new Handler();
    // equip slot type (1-based) -> equip view index
    int[] equipSlotOrder = {3, 1, 0, 4, 7, 8, 6, 2, 5, 10, 9, 12, 11};
    boolean requesting = false;
    public boolean needRefresh = false;
    boolean teachShown = false;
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
    public BagListRequest bagListRequest;
    ItemUseRequest itemUseRequest;
    ItemMoveRequest itemMoveRequest;
    BatchResolveRequest resolveRequest;
    BatchSellRequest sellRequest;
    PetListRequest petListRequest;
    DataListener bagListener;
    DataListener wealthListener;
    DataListener equipListener;
    View.OnClickListener attributesClickListener;
    View.OnClickListener equipsClickListener;
    BagManager bagManager;
    WealthManager wealthManager;
    EquipManager equipManager;

    static {
        // six pages of 24 cells, numbered consecutively
        int index = 0;
        // Cell 0 of page 1 holds "24" and the last cell of page 5 holds "143".
        for (int page = 0; page < 6; page++) {
            bagStrings[page] = new String[24];
            int cell = 0;
            while (cell < bagStrings[page].length) {
                bagStrings[page][cell] = String.valueOf(index);
                cell++;
                index++;
            }
        }
        packLayouts = new LinearLayout[equipPackLayoutIds.length];
        // There are 13 slots, matching the 13 equipment views and the 13 entries of
        // equipSlotOrder.
        equipSlots = new EquipItem[13];
    }

    public BagPanel(View view, Context context) {
        // The panel publishes itself and its views through static fields, so a newer BagPanel
        // replaces what an older one set.
        instance = this;
        appContext = context;
        baseScreen = new PopupPanel(context, view);
        itemBgBitmap = BitmapUtil.loadAsset("itembg.png");
        baseScreen.setListener(new BagPanelListener(this));
        baseScreen.setContentLayout(R.layout.attributeslayout);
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
        bagListRequest = new BagListRequest(new BagListCallback(this));
        itemUseRequest = new BagItemUseRequest(this, new ItemUseCallback(this));
        itemMoveRequest = new BagItemMoveRequest(this, new ItemMoveCallback(this));
        resolveRequest = new BatchResolveRequest(new BatchResolveCallback(this));
        sellRequest = new BatchSellRequest(new BatchSellCallback(this));
        petListRequest = new PetListRequest(new PetListCallback(this));
        setTouchListeners();
        bagListener = new BagDataListener(this);
        wealthListener = new WealthDataListener(this);
        equipListener = new EquipDataListener(this);
        closeButton.setOnClickListener(new CloseClickListener(this));
        repairButton.setOnClickListener(new RepairClickListener(this));
        tidyButton.setOnClickListener(new TidyClickListener(this));
        attributesClickListener = new AttributesTabClickListener(this);
        equipsClickListener = new EquipsTabClickListener(this);
        attributesTab.setOnClickListener(attributesClickListener);
        equipsTab.setOnClickListener(equipsClickListener);
        resolveButton.setOnClickListener(new ResolveClickListener(this));
        sellButton.setOnClickListener(new SellClickListener(this));
        batchOkButton.setOnClickListener(new BatchOkClickListener(this));
        batchCancelButton.setOnClickListener(new BatchCancelClickListener(this));
        AbstractItem.setItemCursorView(itemMoveCursor);
        AbstractItem.setItemCursorCrossView(itemMoveCursorCross);
        AbstractItem.setSwitchListener(new ItemSwitchListener(this, (byte) 0));
        AbstractItem.getInstance().attach(AbstractItem.getInstance().dragTarget);
        AbstractItem.getInstance().reset();
        ((Activity) appContext).runOnUiThread(new BagInitRunnable(this));
        bagManager = BagManager.getInstance();
        // Each listener is added before the load() calls below, so a load that notifies its
        // listeners already reaches this panel.
        bagManager.addListener(bagListener);
        wealthManager = WealthManager.getInstance();
        wealthManager.addListener(wealthListener);
        equipManager = EquipManager.getInstance();
        equipManager.addListener(equipListener);
        wealthManager.load();
        bagManager.load();
        equipManager.load();
        bagBoard.setType(1);
        BagBoard board = bagBoard;
        BagManager.getInstance();
        // pageIndex is static, so a new panel opens on the page the previous one last showed.
        board.setItems(BagManager.getPageItems(pageIndex), pageIndex);
        bagBoard.setSelectListener(new BagSelectListener(this));
        // These steps are cleared so that checkTeach, which only fills null steps, builds them
        // again against this panel's views.
        TeachGroup group = TeachManager.getGroup(2);
        group.setStep(0, null);
        group.setStep(1, null);
        group.setStep(2, null);
        group.setStep(3, null);
        group.setStep(4, null);
        group.setStep(5, null);
        group.setStep(6, null);
        group.setStep(7, null);
        group.setStep(8, null);
        TeachGroup equipGroup = TeachManager.getGroup(10001);
        // Step 0 of tutorials 10001, 10005, 10007 and 10002 all point at the same tagged view in
        // rootView.
        equipGroup.setStep(0, new TeachStep(appContext, rootView.findViewWithTag(Integer.valueOf(89758)), 10001,
                R.string.teach_bag_open, TeachDirection.DOWN));
        equipGroup.setStep(1, null);
        TeachManager.getGroup(10005, 6)
                .setStep(0,
                new TeachStep(appContext, rootView.findViewWithTag(Integer.valueOf(89758)), 10005,
                R.string.teach_bag_open, TeachDirection.DOWN));
        TeachManager.getGroup(10007, 6)
                .setStep(0,
                new TeachStep(appContext, rootView.findViewWithTag(Integer.valueOf(89758)), 10007,
                R.string.teach_bag_open, TeachDirection.DOWN));
        TeachGroup jobGroup = TeachManager.getGroup(10002);
        jobGroup.setStep(0, new TeachStep(appContext, rootView.findViewWithTag(Integer.valueOf(89758)), 10002,
                R.string.teach_bag_open, TeachDirection.DOWN));
        jobGroup.setStep(1, null);
        jobGroup.setStep(2, null);
        jobGroup.setStep(3, null);
        jobGroup.setStep(4, null);
        // Every tutorial id starts out as pending. findTutorialPage removes each id it finds in
        // the bag.
        for (int i = 0; i < tutorialItemIds.length; i++) {
            pendingTutorialItemIds.add(Integer.valueOf(tutorialItemIds[i]));
        }
    }

    /**
     * Tab 0 shows attributes and tab 1 shows equipment. Other values change nothing.
     */
    public static void switchTab(int tab) {
        switch (tab) {
            case 0:
                titleView.setText(R.string.role_attribute);
                attributesTab.setChecked(true);
                ViewUtil.setMargins(exchangeBg, 0, (int) DisplayUtil.dpToPx(54.0F));
                equipsLayout.setVisibility(View.GONE);
                msgLayout.setVisibility(View.VISIBLE);
                if (TeachManager.currentId == 6) {
                    TeachGroup group = TeachManager.getGroup(6);
                    // Tutorial 6 steps are built only while their slot is still empty.
                    if (group.getStep(0) == null) {
                        group.setStep(0, new TeachStep(appContext, baseScreen.findView(R.id.attr_content), 6,
                                R.string.teach_people_one, TeachDirection.UP));
                    }
                    if (group.getStep(1) == null) {
                        group.setStep(1, new TeachStep(appContext, baseScreen.findView(R.id.attr_close), 6,
                                R.string.teach_people_two, TeachDirection.RIGHT));
                    }
                }
                break;
            case 1:
                titleView.setText(R.string.role_equip);
                equipsTab.setChecked(true);
                ViewUtil.setMargins(exchangeBg, 0, 0);
                equipsLayout.setVisibility(View.VISIBLE);
                msgLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    // Places a tutorial marker over a bag cell.
    private static void placeTeachView(int leftMargin, int topMargin, ImageView view) {
        // The marker is a 28 dp square aligned to the board's top-left corner, and the margins are
        // in pixels. Callers use the item width for both axes: left is column * width + 2 and top
        // is row * width.
        int size = (int) DisplayUtil.dpToPx(28.0F);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_LEFT, bagBoard.getId());
        params.addRule(RelativeLayout.ALIGN_TOP, bagBoard.getId());
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        view.setLayoutParams(params);
    }

    public static void selectPage(int page, Boolean reload) {
        int i = 0;
        if (page > 0) {
            ImageView[] views = {pageDotOne, pageDotTwo, pageDotThree, pageDotFour, pageDotFive, pageDotSix};
            for (; i < views.length; i++) {
                // The dot whose index equals page is lit and the other five are darkened.
                if (page == i) {
                    views[i].setBackgroundResource(R.drawable.dot_light);
                } else {
                    views[i].setBackgroundResource(R.drawable.dot_dark);
                }
            }
            pageIndex = page;
            // reload is unboxed, so passing null throws NullPointerException.
            if (reload) {
                BagBoard board = bagBoard;
                BagManager.getInstance();
                board.setItems(BagManager.getPageItems(pageIndex), pageIndex);
            }
            return;
        }
    }

    private static void checkPetTeach(ItemInfo item, int teachId, int textRes, int itemId) {
        int position = Integer.valueOf(item.position);
        // A page is 3 rows of 8 cells. Position 35 gives row 35 / 8 % 3 = 1 and column 35 % 8 = 3.
        // A non-numeric position such as an "e3" equip position throws NumberFormatException.
        int row = position / 8 % 3;
        int column = position % 8;
        LogUtil.d("StoneLog", "LOOK 1111111 FOR 4133___________________");
        if (item.itemId == itemId) {
            LogUtil.d("StoneLog", "LOOK 222222222 FOR 4133___________________");
            // Clearing teachActive stops the teachActive block of checkTeach for the rest of this
            // opening. onOpen sets it again.
            teachActive = false;
            if (TeachManager.currentId == teachId) {
                TeachGroup group = TeachManager.getGroup(teachId);
                if (group.getStep(1) == null) {
                    placeTeachView(column * bagBoard.getItemWidth() + 2, row * bagBoard.getItemWidth(), teachBg);
                    teachBg.setOnClickListener(new PetTeachItemClickListener(item));
                    group.setStep(1, new TeachStep(appContext, teachBg, teachId, textRes, TeachDirection.DOWN));
                }
            }
        }
    }

    private static void checkJobTeach(ItemInfo item, int pageItemId, int equipItemId, int column, int row,
                                      int textRes) {
        // Step 1 marks the page item with teachBg and step 3 marks the equip item with teachBgTwo.
        // Both happen only while tutorial 10002 is current.
        if (TeachManager.currentId == 10002 && item.itemId == pageItemId) {
            TeachGroup group = TeachManager.getGroup(10002);
            if (group.getStep(1) == null) {
                placeTeachView(bagBoard.getItemWidth() * column + 2, bagBoard.getItemWidth() * row, teachBg);
                teachBg.setOnClickListener(new JobTeachItemClickListener(item));
                group.setStep(1, new TeachStep(appContext, teachBg, 10002, textRes, TeachDirection.DOWN,
                        new JobTeachStepListener()));
            }
        }
        if (item.itemId == equipItemId && TeachManager.currentId == 10002) {
            TeachGroup group = TeachManager.getGroup(10002);
            if (group.getStep(3) == null) {
                placeTeachView(bagBoard.getItemWidth() * column + 2, bagBoard.getItemWidth() * row, teachBgTwo);
                teachBgTwo.setOnClickListener(new JobTeachEquipClickListener(item));
                group.setStep(3, new TeachStep(appContext, teachBgTwo, 10002, R.string.teach_bag_commenteq,
                        TeachDirection.DOWN, new JobEquipTeachStepListener()));
            }
        }
    }

    /**
     * This is called with an item and its cell position. Gift item 4083 and the pet items are only
     * checked while teachActive is set. Items 4754 and 4806 and the job items are checked on every
     * call. A tutorial step is only created while its slot is null, so each step is built once
     * until it is cleared.
     */
    public static void checkTeach(ItemInfo item, String position) {
        Log.e("", "\u8fdb\u5165\u6559\u5b66");
        int cell = Integer.valueOf(position);
        int row = cell / 8 % 3;
        int column = cell % 8;
        // pendingItem ends up holding the last item passed in, whether or not it matched a
        // tutorial.
        pendingItem = item;
        if (teachActive) {
            if (TeachManager.currentId == 10005) {
                checkPetTeach(item, 10005, R.string.teach_bag_xuexi, 4756);
            }
            if (TeachManager.currentId == 10007) {
                checkPetTeach(item, 10007, R.string.teach_bag_pet_refesh1, 4757);
            }
            if (item.itemId == 4083) {
                teachActive = false;
                if (TeachManager.currentId == 2) {
                    TeachGroup group = TeachManager.getGroup(2);
                    if (group.getStep(0) == null) {
                        placeTeachView(bagBoard.getItemWidth() * column + 2, bagBoard.getItemWidth() * row, teachBg);
                        teachBg.setOnClickListener(new GiftBagTeachClickListener(item));
                        group.setStep(0, new TeachStep(appContext, teachBg, 2, R.string.teach_bag_use_giftbag,
                                TeachDirection.DOWN, new GiftBagTeachStepListener()));
                    }
                }
            }
        }
        if (item.itemId == 4754) {
            pendingItem = item;
            if (TeachManager.currentId == 2) {
                TeachGroup group = TeachManager.getGroup(2);
                if (group.getStep(3) == null) {
                    placeTeachView(bagBoard.getItemWidth() * column + 2, bagBoard.getItemWidth() * row, teachBgTwo);
                    teachBgTwo.setOnClickListener(new HongguTeachClickListener(item));
                    group.setStep(3, new TeachStep(appContext, teachBgTwo, 2, R.string.teach_bag_click_honggu,
                            TeachDirection.DOWN, new HongguTeachStepListener()));
                }
            }
        }
        if (TeachManager.currentId == 10001 && item.itemId == 4806) {
            pendingItem = item;
            TeachGroup group = TeachManager.getGroup(10001);
            if (group.getStep(1) == null) {
                placeTeachView(bagBoard.getItemWidth() * column + 2, bagBoard.getItemWidth() * row, teachBgTwo);
                teachBgTwo.setOnClickListener(new EquipTeachClickListener(item));
                group.setStep(1, new TeachStep(appContext, teachBgTwo, 10001, R.string.teach_bag_use_equip,
                        TeachDirection.DOWN, new EquipTeachStepListener()));
            }
        }
        // Jobs 1 to 3 each pick their own page item and equip item. Any other job gets no job
        // tutorial step.
        switch (RoleManager.getInstance().role.job) {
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
        // onOpen may have disabled the close button during a tutorial. Reaching this line enables
        // the button and the equips tab again.
        closeButton.setClickable(true);
        equipsTab.setClickable(true);
    }

    // Carries the "new" mark of items over to the freshly loaded list.
    public static void mergeNewFlags(List oldItems, List newItems) {
        // skipNewMerge is one-shot. It skips a single merge and is cleared here, so the next
        // reload merges again.
        if (GameData.skipNewMerge) {
            GameData.skipNewMerge = false;
        } else {
            for (int i = 0; i < oldItems.size(); i++) {
                for (int j = 0; j < newItems.size(); j++) {
                    // Items are matched by uid. The new flag is only ever copied as true and is
                    // never cleared here. Each old item stops at its first match.
                    if (((ItemInfo) oldItems.get(i)).uid == ((ItemInfo) newItems.get(j)).uid
                            && ((ItemInfo) oldItems.get(i)).isNew) {
                        ((ItemInfo) newItems.get(j)).isNew = true;
                        break;
                    }
                }
            }
        }
    }

    public static int getItemCount(int itemId) {
        BagManager.getInstance();
        List items = BagManager.items;
        new ItemInfo();
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            // Counts from all stacks of the id are summed, so stacks of 5 and 3 give 8. A missing
            // item gives 0.
            count = itemId == ((ItemInfo) items.get(i)).itemId ? ((ItemInfo) items.get(i)).count + count : count;
        }
        return count;
    }

    public static BagPanel getInstance() {
        return instance;
    }

    public static void resetEquipTeach(int step) {
        // A negative step clears steps 1 to 3. Any other value clears steps 1 to 6.
        if (step < 0) {
            TeachGroup group = TeachManager.getGroup(10001);
            group.setStep(1, null);
            group.setStep(2, null);
            group.setStep(3, null);
        } else {
            TeachGroup group = TeachManager.getGroup(10001);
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
        ArrayList equips = EquipManager.getInstance().equips;
        DbHelper db = new DbHelper();
        EquipInfo equipInfo = db.getEquipInfo(itemId);
        int slot = equipInfo.slot;
        RoleInfo role = RoleManager.getInstance().role;
        if (equips.size() != 0) {
            for (int i = 0; i < equips.size(); i++) {
                if (slot == db.getEquipInfo(((ItemInfo) equips.get(i)).itemId).slot) {
                    slotTaken = true;
                    break;
                }
            }
            db.close();
            // The ternary returns slotTaken, which is false there. So the method yields false only
            // when the slot is free, the level is high enough and the job matches.
            return !slotTaken && role.level >= equipInfo.level && (role.job == equipInfo.job || equipInfo.job == 0)
                    ? slotTaken : true;
        }
        boolean result = role.level < equipInfo.level || role.job != equipInfo.job && equipInfo.job != 0;
        db.close();
        return result;
    }

    public static void prevPage() {
        ImageView[] views = {pageDotOne, pageDotTwo, pageDotThree, pageDotFour, pageDotFive, pageDotSix};
        // The page stays at 0 and no dot changes when the panel is already on the first page.
        if (pageIndex > 0) {
            views[pageIndex].setBackgroundResource(R.drawable.dot_dark);
            pageIndex--;
            BagBoard board = bagBoard;
            BagManager.getInstance();
            board.setItems(BagManager.getPageItems(pageIndex), pageIndex);
            views[pageIndex].setBackgroundResource(R.drawable.dot_light);
        }
    }

    public static boolean hasItem(int itemId) {
        boolean found = false;
        BagManager.getInstance();
        List items = BagManager.items;
        for (int i = 0; i < items.size(); i++) {
            // The first stack with the id is enough, whatever its location.
            if (((ItemInfo) items.get(i)).itemId == itemId) {
                found = true;
                break;
            }
        }
        return found;
    }

    public static void nextPage() {
        ImageView[] views = {pageDotOne, pageDotTwo, pageDotThree, pageDotFour, pageDotFive, pageDotSix};
        // Pages run from 0 to 5. The old dot is darkened before the index moves and the new one is
        // lit after, so exactly one dot is lit.
        if (pageIndex < 5) {
            views[pageIndex].setBackgroundResource(R.drawable.dot_dark);
            pageIndex++;
            BagBoard board = bagBoard;
            BagManager.getInstance();
            board.setItems(BagManager.getPageItems(pageIndex), pageIndex);
            views[pageIndex].setBackgroundResource(R.drawable.dot_light);
        }
    }

    public static boolean isTeachUnfinished(int teachId) {
        // Progress below 5 counts as unfinished.
        return TeachManager.getGroup(teachId).progress < 5;
    }

    // Items of type 4 / sub type 6 or 19 that are not locked; item 4755 is moved to the front.
    public static ArrayList getConsumableItems() {
        ArrayList list = new ArrayList<>();
        List items = BagManager.items;
        for (int i = 0; i < items.size(); i++) {
            ItemInfo item = (ItemInfo) items.get(i);
            if (!ItemLocation.isHidden(item.location)) {
                // A DbHelper is opened and closed for each visible item.
                DbHelper db = new DbHelper();
                ItemTemplate template = db.getItemTemplate(item.itemId);
                db.close();
                if (template != null && template.type == 4 && (template.subType == 6 || template.subType == 19)
                        && !item.locked) {
                    list.add(item);
                }
            }
        }
        if (list.size() > 0) {
            // If the first 4755 item is already at index 0, the list returns unchanged. Otherwise
            // it swaps places with the first element, so the rest of the order is not kept. With
            // several 4755 items, the last one found ends up first.
            for (int i = 0; i < list.size(); i++) {
                ItemInfo item = (ItemInfo) list.get(i);
                if (item.itemId == 4755) {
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
        for (int i = 0; i < equipSlots.length; i++) {
            equipSlots[i].setOnTouchListener(new TouchScaleListener());
        }
        closeButton.setOnTouchListener(new TouchScaleListener());
        repairButton.setOnTouchListener(new TouchScaleListener());
        tidyButton.setOnTouchListener(new TouchScaleListener());
        equipsTab.setOnTouchListener(new TouchScaleListener());
        attributesTab.setOnTouchListener(new TouchScaleListener());
        prevButton.setOnTouchListener(new TouchScaleListener());
        nextButton.setOnTouchListener(new TouchScaleListener());
        bagBoard.setOnTouchListener(new TouchScaleListener());
        resolveButton.setOnTouchListener(new TouchScaleListener());
        sellButton.setOnTouchListener(new TouchScaleListener());
    }

    private void clearSelection() {
        selectStart.clear();
        resolveList.clear();
        sellMap.clear();
    }

    // Returns the page of the last tutorial item found in the list, or -1.
    public final int findTutorialPage(List items) {
        int page = -1;
        for (int i = 0; i < items.size(); i++) {
            int j = 0;
            while (j < tutorialItemIds.length) {
                if (((ItemInfo) items.get(i)).itemId != tutorialItemIds[j]) {
                    j++;
                    continue;
                }
                int position = Integer.valueOf(((ItemInfo) items.get(i)).position);
                LogUtil.d("StoneLog", "position=" + position);
                if (position < 24) {
                    page = 0;
                } else {
                    // Each page holds 24 cells. Position 50 gives page 2, and positions 0 to 23
                    // give page 0.
                    page = position / 24;
                }
                // The found id is removed from the pending list even though the scan goes on. When
                // several tutorial items are present, the page of the last one found is returned.
                pendingTutorialItemIds.remove(Integer.valueOf(tutorialItemIds[j]));
                LogUtil.d("StoneLog", "mPage=" + page);
                break;
            }
        }
        return page;
    }

    // mode: 0 resolve, 1 sell, 2 feed, 3 feed choice
    public final void confirmBatch(int position, int mode) {
        // hasLater is true when any selected start position lies after the given position. That
        // case, and modes 2 and 3, go through the confirm dialog. Otherwise mode 0 sends the
        // resolve list and mode 1 sends the sell map at once.
        boolean hasLater = false;
        for (int i = 0; i < selectStart.size(); i++) {
            Log.i("selectStart.get(" + i + ")", "" + selectStart.get(i));
            if (((Integer) selectStart.get(i)).intValue() > position) {
                hasLater = true;
                break;
            }
        }
        if (!hasLater && mode != 2 && mode != 3) {
            if (mode == 0) {
                resolveRequest.send(GameData.userId, GameData.serverId, resolveList);
            }
            if (mode == 1) {
                sellRequest.send(GameData.userId, GameData.serverId, sellMap);
            }
        } else {
            if (mode == 2) {
                PetPanel petPanel = PetPanel.getInstance();
                boolean hasSelection = false;
                // hasSelection can only become true when feedItems is non-empty and selectedPets
                // is non-empty. In every other case the feed request is sent at once and no dialog
                // is shown.
                for (int i = 0; i < petPanel.feedItems.size(); i++) {
                    if (petPanel.selectedPets.size() > 0) {
                        hasSelection = true;
                        break;
                    }
                }
                if (!hasSelection) {
                    PetPanel.getInstance().feedRequest.send(GameData.userId, GameData.serverId, petPanel.petId,
                            petPanel.feedItems);
                    return;
                }
            }
            PopupDialog dialog = new PopupDialog(R.layout.sysnoticelayout, GameActivity.instance);
            View contentView = dialog.getContentView();
            CTextView titleText = (CTextView) contentView.findViewById(R.id.quit_title);
            TextView noticeText = (TextView) contentView.findViewById(R.id.textView1);
            ImageButton closeButton = (ImageButton) contentView.findViewById(R.id.IB_closesystem);
            CButton okButton = (CButton) contentView.findViewById(R.id.IB_noticeok);
            CButton cancelButton = (CButton) contentView.findViewById(R.id.IB_noticecancel);
            titleText.setText(R.string.system_msg);
            if (mode == 0) {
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
            closeButton.setOnClickListener(new BatchNoticeCloseListener(this, mode, dialog));
            cancelButton.setOnClickListener(new BatchNoticeCancelListener(this, mode, dialog));
            okButton.setOnClickListener(new BatchNoticeOkListener(this, mode, dialog));
            dialog.show(contentView);
        }
    }

    public final void showItemDialog(ItemInfo item) {
        // A single dialog is created on first use and reused afterwards. A non-numeric position
        // throws NumberFormatException.
        if (itemDialog == null) {
            itemDialog = new ItemActionDialog(appContext);
        }
        itemDialog.show(item, appContext.getString(R.string.ok), 3, Integer.parseInt(item.position));
    }

    public final void updateWealth(Wealth wealth) {
        normalGoldText.setText(new StringBuilder(String.valueOf(wealth.gold)).toString());
        vipGoldText.setText(new StringBuilder(String.valueOf(wealth.vipGold)).toString());
        cashGiftText.setText(new StringBuilder(String.valueOf(wealth.cashGift)).toString());
    }

    public final void showMessage(String message) {
        ((Activity) appContext).runOnUiThread(new MessageRunnable(this, message));
    }

    public final void setEquips(ArrayList equips) {
        int i = 0;
        for (int slot = 0; slot < equipSlots.length; slot++) {
            // All 13 slots are emptied first, so a slot whose item was taken off does not keep
            // showing it.
            equipSlots[slot].getTwoSImageView().setImageResource(0);
            equipSlots[slot].getThreeStory().setBackgroundResource(0);
            equipSlots[slot].setItem((ItemInfo) null, slot);
        }
        DbHelper db = new DbHelper();
        for (; i < equips.size(); i++) {
            EquipInfo equipInfo = db.getEquipInfo(((ItemInfo) equips.get(i)).itemId);
            ItemInfo item = (ItemInfo) equips.get(i);
            // The passed items are changed in place: count becomes 1, position becomes "e" plus
            // the view index, and location becomes 2.
            item.count = 1;
            int slotType = equipInfo.slot;
            // Maps the 1-based slot type to a view index, e.g. slot type 1 gives equipSlotOrder[0]
            // = 3, so the item becomes "e3" and is shown in equipSlots[3]. A slot type outside
            // 1..13 throws ArrayIndexOutOfBoundsException.
            item.position = "e" + equipSlotOrder[slotType - 1];
            item.location = 2;
            String position = item.position;
            if (position.indexOf("e") != -1) {
                int index = Integer.valueOf(position.replace("e", ""));
                equipSlots[index].setItem(item, -1);
            } else if (!StringUtil.isNumber(position)) {
                throw new RuntimeException("item Illegal\n" + item.toString());
            }
        }
        db.close();
    }

    public final void showSellResult(int copper, int money) {
        PopupDialog dialog = new PopupDialog(R.layout.batchsell, GameActivity.instance);
        View view = dialog.getView();
        dialog.setBackgroundDrawable(null);
        CButton okButton = (CButton) view.findViewById(R.id.IB_getthingOK);
        TextView noticeText = (TextView) view.findViewById(R.id.giftaccept_notice);
        TextView moneyText = (TextView) view.findViewById(R.id.TV_money);
        okButton.setOnClickListener(new SellResultOkListener(this, dialog));
        // Copper is formatted into the notice text, and money is shown as "x" followed by the
        // amount.
        noticeText.setText(Html.fromHtml(String.format(appContext.getString(R.string.batch_sell_getcopper),
                Integer.valueOf(copper))));
        moneyText.setText("x" + money);
        dialog.show(view);
    }

    public final void refresh() {
        PanelManager.getInstance();
        PanelManager.hideAll();
        // The board is reloaded only when bagChanged is 1, and the flag is reset afterwards so the
        // next refresh skips the reload.
        if (RefreshFlags.bagChanged == 1) {
            BagBoard board = bagBoard;
            BagManager.getInstance();
            board.setItems(BagManager.getPageItems(pageIndex), pageIndex);
            RefreshFlags.bagChanged = 0;
        }
        // An open batch resolve or sell is cancelled on refresh, which also reloads the bag and
        // wealth.
        if (batchMode > 0) {
            cancelBatch();
        }
        baseScreen.update();
        // The guide runnable is posted on every refresh while the state stays 999.
        if (GameData.bagGuideState == 999) {
            ContextUtil.post(new GuideRunnable(this));
        }
        // -1 is turned into 999 only after the 999 check above, so the guide is posted on the next
        // refresh, not this one.
        if (GameData.bagGuideState == -1) {
            GameData.bagGuideState = 999;
        }
        // marker shown while the bag holds new items
        View newMark = rootView.findViewById(489335);
        List items = BagManager.items;
        boolean hasNew = false;
        for (int i = 0; i < items.size(); i++) {
            if (((ItemInfo) items.get(i)).isNew) {
                hasNew = true;
                break;
            }
        }
        // The marker is shown when at least one item is new. A missing marker view is tolerated.
        if (hasNew) {
            if (newMark != null) {
                newMark.setVisibility(View.VISIBLE);
            }
        } else if (newMark != null) {
            newMark.setVisibility(View.INVISIBLE);
        }
    }

    public final void refreshOnUiThread() {
        ((Activity) appContext).runOnUiThread(new RefreshRunnable(this));
    }

    public final void startBatch(int mode) {
        bagBoard.setType(0);
        if (funcLayout.getVisibility() != View.GONE) {
            funcLayout.setVisibility(View.GONE);
        }
        if (batchLayout.getVisibility() != View.VISIBLE) {
            batchLayout.setVisibility(View.VISIBLE);
        }
        // Mode 1 is resolve and any other mode is sell. During a batch the board uses type 0, and
        // outside a batch it uses type 1.
        if (mode == 1) {
            batchOkButton.setText(new StringBuilder(String.valueOf(appContext.getString(R.string.ok)))
                    .append(appContext.getString(R.string.attr_changetozero)).toString());
            batchCancelButton.setText(new StringBuilder(String.valueOf(appContext.getString(R.string.cancel)))
                    .append(appContext.getString(R.string.attr_changetozero)).toString());
            batchMode = 1;
            ToastUtil.show(R.string.abstractitem_bag_selectresolve);
        } else {
            batchOkButton.setText(R.string.abstractitem_bag_sell);
            batchCancelButton.setText(R.string.abstractitem_bag_notsell);
            batchMode = 2;
            ToastUtil.show(R.string.abstractitem_bag_selectsell);
        }
    }

    @Override
    public final void onOpen() {
        baseScreen.show();
        // teachActive is set on every open so that checkTeach looks for the tutorial targets
        // again.
        teachActive = true;
        if (msgLayout.getVisibility() != View.GONE) {
            msgLayout.setVisibility(View.GONE);
        }
        if (equipsLayout.getVisibility() != View.VISIBLE) {
            equipsLayout.setVisibility(View.VISIBLE);
        }
        // The close button stays disabled during any tutorial except 10002 until checkTeach runs.
        if (TeachManager.currentId > 0 && TeachManager.currentId != 10002) {
            closeButton.setClickable(false);
        } else {
            closeButton.setClickable(true);
        }
        // The bag list is requested only while tutorial 2, 10001, 10002, 10005 or 10007 is
        // current. Tutorial 10001 also requests the pet list.
        if (TeachManager.currentId == 10001) {
            bagListRequest.send(GameData.userId, GameData.serverId);
            if (teachBgTwo.getVisibility() == View.GONE) {
                teachBgTwo.setVisibility(View.VISIBLE);
            }
            petListRequest.send(GameData.userId, GameData.serverId);
        } else {
            if (TeachManager.currentId == 2 || TeachManager.currentId == 10002) {
                if (teachBg.getVisibility() != View.VISIBLE) {
                    teachBg.setVisibility(View.VISIBLE);
                }
                if (teachBgTwo.getVisibility() != View.VISIBLE) {
                    teachBgTwo.setVisibility(View.VISIBLE);
                }
                bagListRequest.send(GameData.userId, GameData.serverId);
            }
            if (TeachManager.currentId == 10005 || TeachManager.currentId == 10007) {
                LogUtil.i("StoneLog", "current is pet_skill or pet_refresh");
                if (teachBg.getVisibility() != View.VISIBLE) {
                    teachBg.setVisibility(View.VISIBLE);
                }
                bagListRequest.send(GameData.userId, GameData.serverId);
            }
        }
    }

    @Override
    public final void show() {
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hide() {
        rootView.setVisibility(View.GONE);
    }

    /**
     * This clears every item's resolve and sell marks, restores the normal buttons, and reloads
     * the bag and wealth before redrawing the page.
     */
    public final void cancelBatch() {
        BagManager.getInstance();
        List items = BagManager.items;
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
        bagBoard.clearSelection();
        instance.batchMode = 0;
        BagManager.getInstance().load();
        WealthManager.getInstance().load();
        BagBoard board = bagBoard;
        BagManager.getInstance();
        board.setItems(BagManager.getPageItems(pageIndex), pageIndex);
    }

    /**
     * This is like cancelBatch but keeps the batch layout visible and does not reload the bag or
     * wealth.
     */
    public final void resetBatch() {
        BagManager.getInstance();
        List items = BagManager.items;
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
        bagBoard.clearSelection();
        instance.batchMode = 0;
        BagBoard board = bagBoard;
        BagManager.getInstance();
        board.setItems(BagManager.getPageItems(pageIndex), pageIndex);
    }

    public final void repair() {
        // Repair needs gold equal to the cost or more. With less gold only the toast is shown.
        if (WealthManager.getInstance().wealth.gold < EquipManager.getInstance().repairCost) {
            ToastUtil.show(R.string.abstractitem_bag_notrepair);
        } else {
            GameActivity.instance.runOnUiThread(new RepairRunnable(this));
            int cost = EquipManager.getInstance().repairCost;
        }
    }
}
