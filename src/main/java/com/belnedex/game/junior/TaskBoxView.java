/*
 * Drives an NPC task dialog placed inside the main view. refresh reads the lists in RecordData and
 * draws one of three things: a chooser of tasks, one task's dialogue, or plain NPC talk. showTask
 * sets which controls show from GameState.stageResult, loads the talk through GameDataReader and
 * splits it into speaker and text slots. It then fills the header, the picture, the text lines
 * and, through showRewards, the reward rows. Text lines come from addTextLine, which numbers them
 * with the shared childId counter. Picture and reward bitmaps stay in fields so that clearPicture,
 * recycleRewardIcons and reset can remove their views and recycle them.
 */
package com.belnedex.game.junior;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.action.MapController;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.NameInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.config.SceneObjectInfo;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.net.req.ItemListRequest;
import com.belnedex.net.req.MessageRequest;
import com.belnedex.net.req.RecordData;
import com.belnedex.uc.R;
import com.belnedex.ui.guide.Direction;
import com.belnedex.ui.guide.TeachHintView;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.StringUtils;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.PictureView;
import com.game.view.ToggleTask;

import java.util.List;
import java.util.Map;

/**
 * 任务框
 */
public final class TaskBoxView extends ToggleTask {

    /**
     * 文本行上边距
     */
    int yOffset = 25;

    /**
     * Handed to TextView.setTextSize, so it is in scaled pixels. Callers overwrite it before each
     * group of lines: 16 for titles and headings, 14 for body and reward lines.
     */
    float textSize = 16;

    /**
     * 前缀空格
     */
    String prefix = "";
    // 文本行的视图ID
    private int childId = 0;

    // 奖励配置
    private LinearLayout rewardList;
    private RelativeLayout itemRow;
    private LinearLayout itemWrapper;
    private ImageView itemIcon;
    private TextView itemName;
    Context context;
    // 奖励图片
    public ImageView picture;
    /**
     * showRewards sets this when every reward item was found and sets it to null when one was not.
     * It is kept so recycleRewardIcons can free the bitmaps later.
     */
    Bitmap[] rewardIcons = null;

    int rowIndex = 0;

    // 章节列表监听器
    SelectListener selectionListener;

    //任务分隔符
    String[] segments;
    /**
     * Position in segments of the text being shown. The speaker id sits just before it, at
     * segmentIndex - 1. showTask sets it to 1.
     */
    int segmentIndex;
    /**
     * True when segmentIndex is at or past the last slot of segments. showTask then shows the
     * title, rewards and accept button instead of a next-step button.
     */
    boolean lastSegment;
    int lineCount;
    int cursor;
    public JuniorPartPopup helper;

    /**
     * 标题
     */
    String[] titles;
    /**
     * Scratch reference to the TextView most recently made by addTextLine or addRewardRows; each
     * call overwrites it.
     */
    private TextView label;

    // 是否锁定
    public boolean locked = false;

    // 是否显示无任务
    public boolean showEmpty;

    /**
     * Scene object id whose name and picture are shown for plain talk and for the main-task
     * chooser. refresh also compares it with a subList task's rewardGold.
     */
    public int missionId;

    private ImageView closeIcon;

    /**
     * Root of the task box. Its touch listener swallows touches, and most other views are looked
     * up inside it.
     */
    public RelativeLayout npcTaskBox;
    //npcTaskBox的内容
    public RelativeLayout contentLayout;

    CButton confirmButton;
    //任务引导
    CButton juniorButton;

    /**
     * Bitmap behind the latest NPC picture, recycled by clearPicture and by the empty path of
     * refresh.
     */
    Bitmap pictureBitmap;

    //任务引导
    RelativeLayout teachLayout;
    /**
     * All three hints share teachLayout and point up at confirmButton, each with its own message
     * string.
     */
    TeachHintView receivePop;
    TeachHintView submitPop;
    TeachHintView continuePop;

    /**
     * Holds the lines built by addTextLine for dialogue and task lists. showTask, reset and the
     * empty path of refresh clear it.
     */
    public RelativeLayout textContainer;
    public TextView cutlineText;
    public RelativeLayout cutline;
    public RelativeLayout cutline2;
    public LinearLayout rewardsContainer;
    public LinearLayout rewards2Container;

    public RelativeLayout txLayout;
    public CTextView headTitle;
    PictureView upArrows;
    PictureView upArea;
    CTextView messageText;
    private ImageView clickIcon;

    // 地图管理器
    public MapController host;

    // 点击事件
    private View.OnClickListener itemClickListener;

    // 任务列表
    List tasks;
    /**
     * Source of the task lists read by refresh; set through setMissionData. refresh does nothing
     * while it is null.
     */
    RecordData missionData;

    // 选中任务
    Quest currentTask;

    /**
     * Each constructor call overwrites this, so getInstance returns the latest instance, or null
     * before the first one.
     */
    static TaskBoxView taskBox;

    public static boolean isOpen = false;


    private RelativeLayout entryLayout;
    View root;

    ItemListRequest actionHandler;

    MessageRequest closeHandler;

    /**
     * Wires the box to views already present in GameActivity.instance.mainView, so that view must
     * exist before this runs. The views are looked up, not created.
     */
    public TaskBoxView(MapController map) {
        host = map;
        context = map.context;
        // Prefixes for chooser lines, indexed by startLevel - 1, so those lines need a startLevel
        // of 1 or 2.
        titles = new String[]{"" + context.getResources().getString(R.string.main) + "", "" + context.getResources().getString(R.string.zhi) + ""};
        root = GameActivity.instance.mainView;
        closeIcon = (ImageView) root.findViewById(R.id.taskbox_close);
        npcTaskBox = (RelativeLayout) root.findViewById(R.id.npctaskbox);
        contentLayout = (RelativeLayout) root.findViewById(R.id.taskbox_content);
        //点击事件不会穿过，并传递至下方
        npcTaskBox.setOnTouchListener(new TouchBlocker(this));
        taskBox = this;
        confirmButton = (CButton) npcTaskBox.findViewById(R.id.taskbox_notsure);
        juniorButton = (CButton) npcTaskBox.findViewById(R.id.taskbox_junior_part);
        teachLayout = (RelativeLayout) root.findViewById(R.id.npctaskbox_teach);
        receivePop = new TeachHintView(context, teachLayout, confirmButton, Direction.UP, context.getResources().getString(R.string.receive_pop_msg));
        submitPop = new TeachHintView(context, teachLayout, confirmButton, Direction.UP, context.getResources().getString(R.string.submit_pop_msg));
        continuePop = new TeachHintView(context, teachLayout, confirmButton, Direction.UP, context.getResources().getString(R.string.continue_pop_msg));

        textContainer = (RelativeLayout) npcTaskBox.findViewById(R.id.taskbox_text);
        cutlineText = (TextView) npcTaskBox.findViewById(R.id.takox_cutlinenu);
        cutline = (RelativeLayout) npcTaskBox.findViewById(R.id.taskbox_cutline);
        cutline2 = (RelativeLayout) npcTaskBox.findViewById(R.id.taskbox_cutline2);
        rewardsContainer = (LinearLayout) npcTaskBox.findViewById(R.id.taskbox_rewards);
        rewards2Container = (LinearLayout) npcTaskBox.findViewById(R.id.taskbox_rewards2);
        txLayout = (RelativeLayout) npcTaskBox.findViewById(R.id.taskboxtx_layout);
        headTitle = (CTextView) npcTaskBox.findViewById(R.id.taskbox_head);
        upArrows = (PictureView) npcTaskBox.findViewById(R.id.taskbox_uparrows);
        upArea = (PictureView) npcTaskBox.findViewById(R.id.taskbox_uparea);
        messageText = (CTextView) npcTaskBox.findViewById(R.id.taskbox_msg);
        clickIcon = (ImageView) npcTaskBox.findViewById(R.id.click);
        // One listener instance is shared by every text line and reward label built later.
        itemClickListener = new ButtonClickListener(this);

        // 关闭任务框
        closeIcon.setOnClickListener(new ResetClickListener(this));

        // 点击任务引导
        juniorButton.setOnClickListener(new ReportClickListener(this));

        actionHandler = new ArrestRequest(this, new RewardCallback(this));
        closeHandler = new ArrestRequestParser(this, new ArrestCallback(this));
    }

    /**
     * Returns the instance stored by the latest constructor call, or null if none has been built
     * yet.
     */
    public static TaskBoxView getInstance() {
        return taskBox;
    }

    //用java代码实现UI
    private void addRewardRows(LinearLayout layout, int rewardNum, Bitmap[] rewardIcons, int[] searchIds, String[] names, int[] positions, int[] qualities, float textSize) {
        // Builds one horizontal row of reward cells and appends it to layout. Each cell stacks an
        // item icon above its name. When searchIds is not empty, a cell also adds the item id as
        // white text to the right of the icon. The arrays are read at indexes 0 to rewardNum - 1,
        // so each must hold at least that many entries.
        rewardList = new LinearLayout(context);

		LinearLayout.LayoutParams rewardListParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // positions gives the row's left, top and bottom margins from indexes 0, 1 and 3; index 2
        // is the gap to the right of each cell. With showRewards' values {15, 4, 0, 4}, the row
        // sits 15 in and 4 down with no gap between cells.
        rewardListParams.setMargins((int) DeviceInfo.dpToPx(positions[0]),(int) DeviceInfo.dpToPx(positions[1]),0,(int) DeviceInfo.dpToPx(positions[3]));
        rewardList.setLayoutParams(rewardListParams);

        for (int j = 0; j < rewardNum; j++) {
            itemWrapper = new LinearLayout(context);
			
            // Weight 1 lets cells share spare width in the row. The same params object is passed
            // again to addView, so both calls carry the same values.
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            rowParams.setMargins(0,0,(int) DeviceInfo.dpToPx(positions[2]),0);
			itemWrapper.setLayoutParams(rowParams);
			
			itemRow = new RelativeLayout(context);
			RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			
			itemIcon = new ImageView(context);
			// Id 2 lets the name and the id label place themselves against the icon.
			// RelativeLayout rules resolve only among siblings, so every cell can reuse the same
			// ids.
			itemIcon.setId(2);
			
			RelativeLayout.LayoutParams iconParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			itemRow.addView(itemIcon, iconParams);
			
			itemName = new TextView(context);
            itemIcon.setClickable(true);
            itemName.setTextSize(textSize);
            // Quality, icon view, name view and bitmap for cell j go to GameConfig.setQualityStyle
            // together, so these arrays must line up by index.
            GameConfig.setQualityStyle(qualities[j], itemIcon, itemName, rewardIcons[j]);
			
            itemName.setText(MarkupRenderer.toSpannable(names[j]));
			
            RelativeLayout.LayoutParams labelParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			labelParams.addRule(RelativeLayout.BELOW, 2);
			
            itemRow.addView(itemName, labelParams);

            // An empty searchIds array skips the id label, but the array itself must not be null.
            if (searchIds.length > 0) {
				ColorStateList csl = context.getResources().getColorStateList(R.color.white);
			    label = new TextView(context);
                label.setTextColor(csl);
				label.setTextSize(textSize);
			
                label.setText(MarkupRenderer.toSpannable("" + searchIds[j] + ""));
                label.setOnClickListener(itemClickListener);
                label.setId(3);
				
				RelativeLayout.LayoutParams searchParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				searchParams.addRule(RelativeLayout.RIGHT_OF,2);
				int item_name_lenth=names[j].length();
				// The label's left margin grows from 16 to 30 when the name is longer than 6
				// characters. A 4-character name gives 16 and an 8-character one gives 30, with 7
				// from the top in both cases.
				searchParams.setMargins(item_name_lenth>6? (int) DeviceInfo.dpToPx(30):(int) DeviceInfo.dpToPx(16),(int) DeviceInfo.dpToPx(7),0,0);
                itemRow.addView(label, searchParams);
            }
			// Each cell is a RelativeLayout nested in its own LinearLayout wrapper, which carries
			// the weight and the right gap.
			itemWrapper.addView(itemRow, relativeParams);
			rewardList.addView(itemWrapper, rowParams);
        }
        layout.addView(rewardList);
    }

    /**
     * Gives the passed divider the cutline drawable; showTask and showRewards set the same
     * drawable directly on their own dividers.
     */
    public static void setCutlineBackground(RelativeLayout cutline) {
        cutline.setBackgroundResource(R.drawable.cutline);
    }

    /**
     * Loads one bitmap per file name, keeping the order, so index i of the result matches names
     * and qualities at index i.
     */
    private static Bitmap[] loadBitmaps(String[] rewardTextures) {
        Bitmap[] rewardIcons = new Bitmap[rewardTextures.length];
        for (int i = 0; i < rewardTextures.length; i++) {
            rewardIcons[i] = BitmapUtils.loadBitmap(rewardTextures[i]);
        }
        return rewardIcons;
    }

    /**
     * 获取任务标题
     *
     * @param mission
     */
    String buildMissionTitle(Quest mission) {
        // Prefixes the task name with a type word chosen by startLevel: 1 uses the main string, 2
        // the zhi string, any other value the other string. For example, startLevel 2 and name X
        // give the zhi string followed by X.
        String title;
        switch (mission.startLevel) {
            case 1: {
                title = "" + context.getResources().getString(R.string.main) + "" + mission.name + "";
                break;
            }
            case 2: {
                title = "" + context.getResources().getString(R.string.zhi) + "" + mission.name + "";
                break;
            }
            default: {
                title = "" + context.getResources().getString(R.string.other) + "" + mission.name + "";
                break;
            }
        }
        return title;
    }

    /**
     * 根据环境，获取对应的文字
     *
     * @param text
     */
    private static String resolveText(String text) {
        // Only blank text is replaced; anything else comes back as given.
        if (StringUtils.isBlank(text)) {
            if (GameConfig.debugMode) {
                text = "";
            } else {
                text = "";
            }
        }
        return text;
    }

    /**
     * 显示奖励数据
     *
     * @param mission
     */
    final void showRewards(Quest mission) {
        // Coins come from mission.count and experience from mission.itemId, both turned into text
        // for the summary line below.
        String rewardC = "" + String.valueOf(mission.count) + "";
        String rewardE = "" + String.valueOf(mission.itemId) + "";
        int[] searchIds = null;
        String[] names = null;
        int[] qualities = null;
        // 物品数量
        int rewardNum = 0;
        // Each conditions entry is a map whose "iid" value is an item id. For each item, the loop
        // fills the id, icon file name, display name and quality at the same index.
        if (mission.conditions != null && mission.conditions.size() > 0) {
            //要获得的物品数量
            rewardNum = mission.conditions.size();
            String[] rewardTextures = new String[rewardNum];
            names = new String[rewardNum];
            searchIds = new int[rewardNum];
            qualities = new int[rewardNum];
            ResInfo ri = null;
            GameDataReader res = new GameDataReader();
            //一个个把奖励到的物品加入索引
            for (int j = 0; j < mission.conditions.size(); j++) {
                int resId0 = (Integer) ((Map) mission.conditions.get(j)).get("iid");
                searchIds[j] = (Integer) ((Map) mission.conditions.get(j)).get("iid");
                ri = DataManager.getResInfo(resId0);
                // An item the game's data does not know leaves ri null, and then no item row is shown.
                if (ri == null) {
                    break;
                }
                // Items whose kind passes ResInfo.isValidGrade take their quality from equipment
                // data; all others take it from consumable data.
                if (ResInfo.isValidGrade(ri.kind)) {
                    qualities[j] = res.loadEquipInfo(resId0).quality;
                } else {
                    qualities[j] = res.loadConsumableInfo(resId0).quality;
                }
                if (ri != null) {
                    rewardTextures[j] = ri.getIconFileName();
                    names[j] = ri.name;
                }
            }
            // One GameDataReader serves every lookup in the loop and is closed once afterwards,
            // also after a break.
            res.close();
            // ri is the last item looked up, so it is null only when the loop stopped at an
            // unknown item.
            if (ri != null) {
                rewardIcons = loadBitmaps(rewardTextures);
            } else {
                rewardIcons = null;
            }
        }

        // 选择奖励数量
        String rewardText = mission.rewardText;
        int chooseRewardNum = 0;
        if ("".equals(rewardText)) {
            chooseRewardNum = Integer.parseInt(rewardText);
        } else
        {
            chooseRewardNum = 0;
        }
        // The heading takes id childId, and then the counter is set back to 0, so the coin line
        // below starts again at id 0.
        textSize = 16;
        addTextLine(rewardsContainer, 0, textSize, "" + context.getResources().getString(R.string.mission_reward) + "", 0, false, false);
        childId = 0;

        // Coin and experience share one line, each part preceded by prefix.
        textSize = 14;
        addTextLine(rewardsContainer, 0, textSize, prefix + context.getResources().getString(R.string.arena_reward_coins) + rewardC + prefix + context.getResources().getString(R.string.cycletask_exp) + rewardE + "",
                (int) DeviceInfo.dpToPx(5), false, false);

        // Only left, top and bottom are set; index 2 stays 0, so reward cells sit with no right
        // gap.
        int Margins[] = new int[4];
        Margins[0] = 15;
        Margins[1] = 4;
        Margins[3] = 4;
        // rewardIcons is a field, so with no conditions this checks a value left from an earlier
        // task. A rewardNum of 0 still keeps the rows out.
        if (rewardNum > 0 && rewardIcons != null) {
            //用java代码实现UI
            addRewardRows(rewardsContainer, rewardNum, rewardIcons, searchIds, names, Margins, qualities, textSize);
        }

        // A second divider, heading and row go into rewards2Container only when chooseRewardNum is
        // positive.
        if (chooseRewardNum > 0) {

            // 选择奖励
            cutline2.setBackgroundResource(R.drawable.cutline);
            addTextLine(rewards2Container, 0, textSize, context.getResources().getString(R.string.mission_choice_reward), 0, false, false);
            //用java代码实现UI
            addRewardRows(rewards2Container, chooseRewardNum, null, searchIds, names, Margins, qualities, textSize);
        }

        // After rewards are shown, selection events go to an EmptySelectListener instead of a task
        // chooser.
        selectionListener = new EmptySelectListener(this);
    }

    /**
     * 显示任务列表
     */
    private void showMissionChoices() {
        // Ids restart at 0 and follow redList order. The first line sits 16 from the top and each
        // next one 20 lower, e.g. 16, 36, 56 for three tasks.
        childId = 0;
        int top = 16;
        for (int i = 0; i < missionData.redList.size(); i++) {
            Quest task = (Quest) missionData.redList.get(i);
            textSize = 16;
            // Each line is underlined, uses the selectable background, and shows the type prefix,
            // the name and the task's button text.
            addTextLine(textContainer, 0, textSize, titles[task.startLevel - 1] + " " + task.name + "" + task.getButtonText() + "", top, true, true);
            top += 20;
        }
        // The chooser has no confirm step, so the button leaves the layout until showTask makes it
        // visible again.
        if (confirmButton.getVisibility() != View.GONE) {
            confirmButton.setVisibility(View.GONE);
        }

        // From here a chosen index goes to ItemSelector, which shows the matching redList task.
        selectionListener = new ItemSelector(this);
        postRefresh();
    }

    /**
     * 增加一行文本
     *
     * @param lineSpacingExtra
     * @param textSize
     * @param text
     * @param top
     * @param ischild
     * @param needUnderLine
     */
    public final void addTextLine(View layout, float lineSpacingExtra, float textSize, String text, int top, boolean ischild, boolean needUnderLine) {
        
        // Every new line empties cutlineText first, so text set there lasts only until the next
        // addTextLine call.
        cutlineText.setText("");
        // The line is wrapped in a RelativeLayout whose id is the current childId; the counter
        // goes up by one at the end.
        entryLayout = new RelativeLayout(context);
        entryLayout.setId(childId);
        entryLayout.setOnClickListener(itemClickListener);

        RelativeLayout.LayoutParams entryLayoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // top is the gap above the line, passed through DeviceInfo.dpToPx; a fixed 1 below keeps
        // lines apart.
        entryLayoutParams.setMargins(0, (int) DeviceInfo.dpToPx(top), 0, (int) DeviceInfo.dpToPx(1));
        entryLayout.setLayoutParams(entryLayoutParams);

        label = new TextView(context);
        // lineSpacingExtra is extra space added between wrapped lines, with the multiplier left at
        // 1.
        label.setLineSpacing(lineSpacingExtra, 1.0f);
        if (ischild) {
            label.setBackgroundResource(R.drawable.missionselector);
        } else {
            label.setBackgroundDrawable(null);
        }
        ColorStateList csl = context.getResources().getColorStateList(R.color.white);
        label.setTextColor(csl);
        // With duplicateParentState, the text follows the wrapper's pressed state, so the
        // selectable background reacts when the wrapper is tapped.
        label.setDuplicateParentStateEnabled(true);
        
        label.setTextSize(textSize);
        SpannableStringBuilder style = MarkupRenderer.toSpannable(text);
        // 设置下划线
        if (needUnderLine) {
            // The underline covers the whole rendered text, from 0 to its length.
            style.setSpan(new UnderlineSpan(), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        label.setText(style);
        label.setOnClickListener(itemClickListener);
        // setOnClickListener makes a view clickable, so this turns it off again. The text then
        // leaves taps to its wrapper, which has the same listener.
        label.setClickable(false);
        RelativeLayout.LayoutParams layoutParams1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        label.setLayoutParams(layoutParams1);
        entryLayout.addView(label);
        ((ViewGroup) layout).addView(entryLayout);
        // Incremented after adding, so consecutive calls get ids 0, 1, 2 and so on unless a caller
        // resets childId.
        childId++;
    }

    /**
     * 显示对话
     *
     * @param mission
     */
    public final void showTask(Quest mission) {

        // Below stage 2, the guide arrow, area, message, tap icon and confirm button show and
        // close is hidden. From 2 up, the guide parts hide and close and confirm show. Each
        // visibility is checked first so a state already in place is not set again.
        if (GameState.stageResult < 2) {
            if (closeIcon.getVisibility() != View.GONE) {
                closeIcon.setVisibility(View.GONE);
            }
            if (upArrows.getVisibility() != View.VISIBLE) {
                upArrows.setVisibility(View.VISIBLE);
                upArea.setVisibility(View.VISIBLE);
                messageText.setVisibility(View.VISIBLE);
                clickIcon.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
            }
        } else if (GameState.stageResult < 3) {
            if (upArrows.getVisibility() != View.GONE) {
                upArrows.setVisibility(View.GONE);
                upArea.setVisibility(View.GONE);
                messageText.setVisibility(View.GONE);
                clickIcon.setVisibility(View.GONE);
            }
            if (closeIcon.getVisibility() != View.VISIBLE) {
                closeIcon.setVisibility(View.VISIBLE);
            }
            if (confirmButton.getVisibility() != View.VISIBLE) {
                confirmButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (upArrows.getVisibility() != View.GONE) {
                upArrows.setVisibility(View.GONE);
                upArea.setVisibility(View.GONE);
                messageText.setVisibility(View.GONE);
                clickIcon.setVisibility(View.GONE);
            }
            if (closeIcon.getVisibility() != View.VISIBLE) {
                closeIcon.setVisibility(View.VISIBLE);
            }
            if (confirmButton.getVisibility() != View.VISIBLE) {
                confirmButton.setVisibility(View.VISIBLE);
            }
        }

        // 防止界面残留
        textContainer.removeAllViews();

        // Both reward areas are emptied so lines from the previous task are gone before new ones
        // are drawn.
        rewardsContainer.removeAllViews();
        rewards2Container.removeAllViews();
        // 普通对话
        if (mission == null) {
            // 动态查找NPC
            GameDataReader data = new GameDataReader();
            // Plain talk with no task: the scene object for missionId gives the picture through
            // remark, the header through name, and the spoken line through icon.
            SceneObjectInfo cont = data.loadMapObject(missionId);
            data.close();

            // NPC图
            showPicture(cont.remark);
            headTitle.setText(cont.name);

            textSize = 16;
            cutlineText.setText(MarkupRenderer.toSpannable(prefix + cont.icon));

            // 点击无响应
            if (confirmButton.getVisibility() != View.INVISIBLE) {
                // INVISIBLE rather than GONE keeps the button's space in the layout while it can
                // be neither seen nor tapped.
                confirmButton.setVisibility(View.INVISIBLE);
            }
            if (closeIcon.getVisibility() != View.VISIBLE) {
                closeIcon.setVisibility(View.VISIBLE);
            }

            if (upArrows.getVisibility() != View.GONE) {
                upArrows.setVisibility(View.GONE);
            }
            if (upArea.getVisibility() != View.GONE) {
                upArea.setVisibility(View.GONE);
            }
            if (messageText.getVisibility() != View.GONE) {
                messageText.setVisibility(View.GONE);
            }
        } else {

            // 是否为交工
            boolean isArried = mission.buttonType == 2 ? true : false;
            // 是否为接受
            boolean isSure = mission.buttonType == 1 ? true : false;
            
            // Every task starts at the first speaker and text pair: speaker at index 0, text at
            // index 1.
            segmentIndex = 1;

            if (confirmButton.getVisibility() != View.VISIBLE) {
                confirmButton.setVisibility(View.VISIBLE);
            }

            // The title goes at 0 from the top; later lines use 20, or 18 for a page that is not
            // the last.
            yOffset = 0;
            textSize = 16;
            // buttonType 2 hands in the task. Its talk comes from monsterId, and the title,
            // divider, finish button and rewards are shown.
            if (isArried) {
                GameDataReader resGame = new GameDataReader();
                String area = resGame.loadConversation(mission.monsterId);
                resGame.close();
                area = resolveText(area);
                // The talk is split on "|" into speaker and text slots, e.g. "12|Hello" gives
                // speaker 12 and text Hello.
                segments = StringUtils.split(area, "|");

                addTextLine(textContainer, 2, textSize, buildMissionTitle(mission), yOffset, false, false);
                yOffset = 20;
                cutline.setBackgroundResource(R.drawable.cutline);
                confirmButton.setText(R.string.arrest_finish);
                showRewards(mission);
                messageText.setText(R.string.submit_pop_msg);
            } else if (isSure) {
                // buttonType 1 accepts the task: the title comes first, then talk loaded from
                // mapId. No rewards are shown.
                addTextLine(textContainer, 2, textSize, buildMissionTitle(mission), yOffset, false, false);
                yOffset = 20;

                GameDataReader resGame = new GameDataReader();
                String area = resGame.loadConversation(mission.mapId);
                resGame.close();
                area = resolveText(area);
                segments = StringUtils.split(area, "|");
                // Before stage 3, the guide parts are hidden and close is shown, overriding what
                // the stage check above set for stages 0 and 1.
                if (GameState.stageResult < 3) {
                    upArrows.setVisibility(View.GONE);
                    upArea.setVisibility(View.GONE);
                    messageText.setVisibility(View.GONE);

                    closeIcon.setVisibility(View.VISIBLE);
                }

                // The default text is close; it changes only for a task with a positive state.
                confirmButton.setText(R.string.close);
                //当任务状态大于0时显示任务引导按钮
                if (currentTask.state > 0) {
                    GameDataReader data = new GameDataReader();
                    NameInfo item = data.loadActionInfo(currentTask.state);
                    data.close();
                    // The button text and the guide button depend on the name of this action info;
                    // showTeach later loads the same action info and uses its title.
                    if (item.name.equals("")) {
                        confirmButton.setText(R.string.fightagain);
                        juniorButton.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Any other buttonType shows talk loaded from mission.area.
                GameDataReader resGame = new GameDataReader();
                String area = resGame.loadConversation(mission.area);
                resGame.close();
                if (StringUtils.isBlank(area)) {
                    if (GameConfig.debugMode) {
                        area = "";
                    } else {
                        area = "";
                    }
                }
                // splitNested is given both "|" and "~"; whatever it returns must still hold
                // speaker and text in alternating slots for the lookups below.
                segments = StringUtils.splitNested(area, "|", "~");
                // With segmentIndex 1, a result of length 2 counts as the last page (1 is not
                // below 1), while length 4 leaves more pages.
                lastSegment = segmentIndex < segments.length - 1 ? false : true;
                // The last page gets the title, accept button, divider and rewards. Otherwise only
                // a next-step button shows, with no title, and the text is placed 18 down.
                if (lastSegment) {
                    addTextLine(textContainer, 4, textSize, buildMissionTitle(mission), yOffset, false, false);
                    yOffset = 20;

                    confirmButton.setText(R.string.arrest_input);
                    cutline.setBackgroundResource(R.drawable.cutline);
                    showRewards(mission);
                    messageText.setText(R.string.receive_pop_msg);
                } else {
                    yOffset = 18;
                    
                    confirmButton.setText(R.string.next_step);
                    messageText.setText(R.string.continue_pop_msg);

                }
            }
            // The speaker name and text below use size 14.
            textSize = 14;

            String name = "";
            
            String uid = "";
            
            // Speaker slot "0" takes the name from GameState.getDisplayName and the picture name
            // from GameState.serverPort.
            if ("0".equals(segments[segmentIndex - 1])) {
                name = GameState.getDisplayName();
                uid = "" + GameState.serverPort;
            } else if ("8888".equals(segments[segmentIndex - 1])) {
                // The marker 8888 leaves both the header and the picture empty.
                name = "";
                uid = "";
            } else {
                // Any other speaker slot must parse as an integer scene object id. An unknown id
                // leaves the name and picture empty.
                int npc = Integer.parseInt(segments[segmentIndex - 1]);
                GameDataReader data = new GameDataReader();
                SceneObjectInfo cont = data.loadMapObject(npc);
                data.close();
                if (cont != null) {
                    name = cont.name;
                    uid = cont.remark;
                }
            }
            // 动态查找NPC  
            headTitle.setText(name);
            // An empty uid makes showPicture do nothing, so no picture is added.
            showPicture(uid);

            // Shows the text slot right after the speaker slot, so segments must reach index
            // segmentIndex.
            addTextLine(textContainer, 4, textSize, prefix + segments[segmentIndex], yOffset, false, false);
            // The tap icon and the confirm button share one listener built with the task and its
            // type flags.
            ContinueClickListener continueClickListener = new ContinueClickListener(this, isArried, mission, isSure);
            clickIcon.setOnClickListener(continueClickListener);
            confirmButton.setOnClickListener(continueClickListener);
        }
    }

    /**
     * refresh reads its lists from this object; nothing is redrawn until refresh runs.
     */
    public final void setMissionData(RecordData missionData) {
        this.missionData = missionData;
    }

    /**
     * 显示NPC图像
     *
     * @param action
     */
    public final void showPicture(String action) {
        // Blank names add nothing. Otherwise every call adds a new ImageView to txLayout, so
        // pictures pile up until clearPicture removes them.
        if (!StringUtils.isBlank(action)) {
			picture = new ImageView(context);
            
            // The new bitmap replaces the reference in pictureBitmap, which clearPicture later
            // recycles.
            pictureBitmap = BitmapUtils.loadDensityBitmap(action + "");
			
			// Fixed 308 by 235 frame; FIT_XY stretches the bitmap to fill it regardless of its
			// aspect ratio.
			LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams((int) DeviceInfo.dpToPx(308),(int) DeviceInfo.dpToPx(235));
			picture.setLayoutParams(layoutParams);
			picture.setScaleType(ImageView.ScaleType.FIT_XY);
			picture.setImageBitmap(pictureBitmap);
			txLayout.addView(picture);
        }
    }

    /**
     * 显示新手引导
     */
    protected final void showTeach() {
        // The popup is created on first use and reused afterwards.
        if (helper == null) {
            helper = new JuniorPartPopup(context);
        }

        GameDataReader data = new GameDataReader();
        NameInfo item = data.loadActionInfo(currentTask.state);
        data.close();
        // The title of the action info linked to currentTask.state must parse as an integer; it is
        // sent to the popup with part 1.
        helper.requestPart(1, Integer.parseInt(item.title));
    }

    /**
     * 显示框内容
     */
    public final void refresh() {
    	// Lists are checked in a fixed order: subList, recordList, redList, then the empty case.
    	// Only the first non-empty list is drawn.
    	if (missionData!= null) {
    		List chooseMissions = missionData.subList;
            List mainMissions = missionData.recordList;
            List chooseReward = missionData.redList;
            tasks = missionData.elementList;
            if (chooseMissions != null && chooseMissions.size() > 0) {

                if (chooseMissions != null && chooseMissions.size() > 0) {

                    Quest mission = (Quest) chooseMissions.get(0);
                    // Only the first subList task is considered, and only when its buttonType is
                    // not 1 and missionId equals its rewardGold; otherwise nothing is drawn.
                    if (mission.buttonType != 1&&missionId==mission.rewardGold) {
                    	showTask(mission);
                        postRefresh();
                    }

                }

            } else {
            	// Set before any showTask call, so for a single task the ContinueClickListener set
            	// by showTask replaces it.
            	confirmButton.setOnClickListener(new ArrestNextClickListener(this));
                if (mainMissions != null && mainMissions.size() > 0) {
                	// Several main tasks: NPC header and picture, a heading, then one underlined,
                	// tab-indented line per task at 25, 50, 75 and so on.
                	if (mainMissions.size() > 1) {
                		childId = 0;

                        textSize = 16;
                        GameDataReader data = new GameDataReader();
                        SceneObjectInfo cont = data.loadMapObject(missionId);
                        data.close();
                        if (cont != null) {
                            // NPC图
                            showPicture(cont.remark);
                            headTitle.setText(cont.name);
                        }

                        addTextLine(textContainer, 0, textSize, context.getResources().getString(R.string.mission_choice), 0, false, false);
                        
                        int top = 25;
                		for (int i = 0; i < mainMissions.size(); i++) {
                			Quest node = (Quest) mainMissions.get(i);
                            // Logs each task's id and startLevel at error level.
                            LogUtil.error(this, "" + node.id + "" + node.startLevel);
                            // startLevel indexes titles, so it must be 1 or 2 here.
                            addTextLine(textContainer, 0, textSize, "" + "\t\t" + titles[node.startLevel - 1] + " " + node.name + "" + node.getButtonText() + "", top, true, true);
                            top += 25;
                		}

                        if (confirmButton.getVisibility() != View.GONE) {
                            confirmButton.setVisibility(View.GONE);
                        }

                        // Chosen indexes now go to ArrestSelectListener.
                        selectionListener = new ArrestSelectListener(this);

                		postRefresh();
                	} else {
                        // A single main task is shown at once, with no chooser.
                        Quest mission = (Quest) mainMissions.get(0);
                        showTask(mission);
                        currentTask = mission;
                        postRefresh();
                	}
                } else if (chooseReward != null && chooseReward.size() > 0) {
                    // Several redList tasks go through showMissionChoices; a single one becomes
                    // currentTask and goes straight to showTask.
                    if (chooseReward.size() > 1) {
                        showMissionChoices();
                    } else {
                        Quest task = (Quest) chooseReward.get(0);
                        currentTask = task;
                        showTask(task);
                        postRefresh();
                    }
                } else {
                    // With nothing to show, showEmpty decides between drawing the NPC's plain talk
                    // and clearing the text area and recycling the picture bitmap.
                    if (showEmpty) {
                        showTask((Quest) null);
                        postRefresh();
                    } else {
                        textContainer.removeAllViews();
                        if (pictureBitmap != null && !pictureBitmap.isRecycled()) {
                            pictureBitmap.recycle();
                        }
                    }
                }
            }
		}
    }
    
    /**
     * 清除图像
     */
    public final void clearPicture() {
        // Views are removed before the bitmap is recycled, so no ImageView is left drawing a
        // recycled bitmap.
        txLayout.removeAllViews();
        if (pictureBitmap != null && !pictureBitmap.isRecycled()) {
            pictureBitmap.recycle();
        }
    }

    /**
     * 清除图片
     */
    public final void recycleRewardIcons() {
        // Reward views go first for the same reason. The array is kept, and the isRecycled check
        // stops a second call from recycling twice.
        rewardsContainer.removeAllViews();
        if (rewardIcons != null && rewardIcons.length > 0) {
            for (int i = 0; i < rewardIcons.length; i++) {
                if (rewardIcons[i] != null && !rewardIcons[i].isRecycled()) {
                    rewardIcons[i].recycle();
                }
            }
        }
    }

    /**
     * 清除分割线
     */
    public final void clearCutlines() {
        // Removes the drawables from both dividers; showTask and showRewards set them again when
        // needed.
        cutline.setBackgroundDrawable(null);
        cutline2.setBackgroundDrawable(null);
    }

    /**
     * 更新数据
     */
    public final void postRefresh() {
        // 在主线程中执行
        ContextUtil.postOnMainThread(new ShowViewRunnable(this));
    }

    @Override
    public final void onStop() {}

    @Override
    public final void open() {}

    @Override
    public final void onRun() {}

    /**
     * 状态重置
     */
    public final void reset() {
		// Readies the box for the next task: the guide button is hidden, and text, picture,
		// dividers and reward icons are cleared. rewards2Container is left for showTask to empty.
		if (juniorButton.getVisibility() != View.GONE) {
            juniorButton.setVisibility(View.GONE);
        }
		
        // 清除文字区
        textContainer.removeAllViews();
        // 清除图片
        clearPicture();
        // 清除分割线
        clearCutlines();
        // 清除奖励图片
        recycleRewardIcons();
    }
}
