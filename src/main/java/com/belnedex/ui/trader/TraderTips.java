/*
 * Builds a full-screen item-tip popup for the trader screen and fills it with one equipment item's
 * details, with a stat comparison against the item worn in the matching slot. showItem (trader
 * entries priced in coin or credit) and showShopGoods (shop entries priced in gold or gift cash)
 * each load the EquipInfo by id. They then fill the header, stat lines, property grid, description
 * and price footer, either through showEquip or through the inline copy in showShopGoods. The last
 * step is showByType, which either sends an ItemInfoReq for the worn item or runs compareEquips at
 * once against a blank EquipInfo. compareEquips rebuilds the shared diff lists and arrays that
 * feed the compare list's adapter. show and hide open and close the popup; hide also recycles the
 * shop icon and hides the purchase-limit rows.
 */
package com.belnedex.ui.trader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.config.SceneObjectInfo;
import com.belnedex.game.config.ShopItem;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.ItemInfoReq;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagPanel;
import com.belnedex.ui.bag.EquipPropertyAdapter;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.LogUtil;
import com.game.view.TouchGuard;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance owns one popup and its view references, and every show method rewrites the same
 * views, so it displays a single item at a time.
 */
public class TraderTips {
    protected Context context;
    private PopupWindowS popup;
    private View anchorView;
    public View tipsView;
    protected TextView compareLevelText;

    /**
     * Dismissed in show() just before this popup opens.
     */
    protected TraderPopup callback;
    
    /**
     * Set by showByType to the item whose tips are on screen.
     */
    public EquipInfo currentEquip;
    EquipInfo pendingEquip;
    EquipPropertyAdapter compareAdapter;
    public ListView compareList;
    /**
     * Parallel lists rebuilt on each compareEquips call; entry i of each list describes the same
     * stat.
     */
    List diffNames;
    List newValues;
    List oldValues;
    /**
     * Indexed by equipInfo.bindType in showEquip, so only bindType 0 (unbind text) and 1 (bind
     * text) are valid; any other value throws ArrayIndexOutOfBoundsException.
     */
    public static int[] statNameIds={R.string.ts_unbind, R.string.ts_bind};
    /**
     * Baseline for the comparison; a fresh blank EquipInfo when the matching slot is empty.
     */
    protected EquipInfo compareEquip;

    /**
     * Built with a TraderInfoHandler that holds this instance, so the handler can reach this
     * object's fields.
     */
    ItemInfoReq requestHelper;
	protected TextView battlePowerDiffText;
	public TextView compareTitle;
	RelativeLayout compareLayout;

	/**
	 * The three limit rows are made visible only for shop entries of type 50; other entries and
	 * hide() set them back to GONE.
	 */
	LinearLayout privateOutLayout;
	LinearLayout publicOutLayout;
	LinearLayout arrayOutLayout;
	TextView privateText;
	TextView publicText;
	TextView arrayText;
	protected View closeButton;
	LinearLayout footerLayout;
	ImageView underlineImage;
	
	protected ImageView iconImage;
	protected TextView typeText;
	protected TextView gangText;
	protected TextView nameText;
	protected TextView levelText;
	private TextView bindText;
	private TextView battlePowerText;
	protected TextView useLevelText;
	protected TextView durabilityText;
	protected TextView lifeText;
	protected TextView physicalDefenseText;
	protected TextView magicDefenseText;
	protected TextView physicalAttackText;
	protected TextView magicAttackText;
	
    /**
     * Same-length parallel arrays copied from the diff lists at the end of compareEquips and
     * handed to EquipPropertyAdapter as names, old values and new values.
     */
    public String[] diffNameArray;
    public int[] oldValueArray ;
    public int[] newValueArray ;
    
	protected GridView propsGrid;
	protected TextView descriptionText;
	protected TextView sellPriceText;
	protected TextView priceText;
	protected View buyButton;
	
	/**
	 * Loaded once in the constructor. Some are used as String.format patterns, while the attack
	 * min/max ones are joined to a value with a space.
	 */
	protected String useLevelFormat;
	protected String battlePowerFormat;
	protected String lifeFormat;
	protected String physicalDefenseFormat;
	protected String magicDefenseFormat;
	protected String physicalAttackFormat;
	protected String physicalAttackMinFormat;
	protected String physicalAttackMaxFormat;
	protected String magicAttackFormat;
	protected String magicAttackMinFormat;
	protected String magicAttackMaxFormat;
	protected String coinTitle;
	protected String durabilityFormat;
	protected String sellPriceFormat;
	/**
	 * Resolved once from resources; red marks a gang mismatch or a use level the role cannot meet.
	 */
	private int redColor;
	private int whiteColor;
	
    /**
     * Inflates the tips layout and sets the popup to match the parent in both directions and to be
     * non-focusable. Every findViewById below depends on tipsView already being inflated.
     */
    public TraderTips(Context context, View anchorView, TraderPopup callback) {
    	
        this.context = context;
        this.anchorView = anchorView;
        popup = new PopupWindowS(context);
        tipsView = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.trader_item_tips, null, true);
        tipsView.setVisibility(View.VISIBLE);
        popup.setContentView(tipsView);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
        // An empty BitmapDrawable is set as the popup background, so the popup itself draws no
        // visible background.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources());
        popup.setBackgroundDrawable(bitmapDrawable);
        popup.setFocusable(false);
        compareLevelText =(TextView)tipsView.findViewById(R.id.trader_tips_comparelv);

        tipsView.setOnTouchListener(new TouchGuard());
        this.callback = callback;
        requestHelper = new ItemInfoReq(new TraderInfoHandler(this, context));
        compareList = (ListView) tipsView.findViewById(R.id.trader_tips_comparelist);
        battlePowerDiffText = (TextView) tipsView
				.findViewById(R.id.trader_tips_battle_power_addorcut);
        compareTitle = (TextView) tipsView.findViewById(R.id.trader_tips_comparetitle);
        compareLayout = (RelativeLayout) tipsView
				.findViewById(R.id.trader_tips_comparelayout);
        this.privateOutLayout = (LinearLayout) tipsView
				.findViewById(R.id.trader_cancel_tips_privateout);
        this.publicOutLayout = (LinearLayout) tipsView
				.findViewById(R.id.trader_cancel_tips_publicout);
        this.arrayOutLayout = (LinearLayout) tipsView
				.findViewById(R.id.trader_cancel_tips_arrayout);
        this.privateText = (TextView) tipsView
				.findViewById(R.id.trader_cancel_tips_privatetv);
        this.publicText = (TextView) tipsView
				.findViewById(R.id.trader_cancel_tips_publictv);
        this.arrayText = (TextView) tipsView
				.findViewById(R.id.trader_cancel_tips_arraytv);
        this.closeButton = tipsView.findViewById(R.id.trader_tips_close);
        closeButton.setOnTouchListener(new TouchGuard());
        // ClosePanelListener receives this instance, so the close button acts on this tips object.
        closeButton.setOnClickListener(new ClosePanelListener(this));
        this.footerLayout = (LinearLayout) tipsView
				.findViewById(R.id.trader_tips_footer);
        this.underlineImage = (ImageView) tipsView
				.findViewById(R.id.trader_tips_underline);
        this.iconImage = (ImageView) tipsView.findViewById(R.id.trader_tips_icon);
        this.typeText = (TextView) tipsView.findViewById(R.id.trader_tips_type);
        this.gangText = (TextView) tipsView.findViewById(R.id.trader_tips_gang);
        this.nameText = (TextView) tipsView.findViewById(R.id.trader_tips_name);
        this.levelText = (TextView) tipsView.findViewById(R.id.trader_tips_level);
        this.bindText = (TextView) tipsView.findViewById(R.id.trader_tips_bind);
        this.battlePowerText = (TextView) tipsView
				.findViewById(R.id.trader_tips_battle_power);
        this.useLevelText = (TextView) tipsView
				.findViewById(R.id.trader_tips_use_level);
        this.durabilityText = (TextView) tipsView
				.findViewById(R.id.trader_tips_durability);
        this.lifeText = (TextView) tipsView.findViewById(R.id.trader_tips_life);
        this.physicalDefenseText = (TextView) tipsView
				.findViewById(R.id.trader_tips_physical_defense);
        this.magicDefenseText = (TextView) tipsView
				.findViewById(R.id.trader_tips_magic_defense);
        this.physicalAttackText = (TextView) tipsView
				.findViewById(R.id.trader_tips_physical_attack);
        this.magicAttackText = (TextView) tipsView
				.findViewById(R.id.trader_tips_magic_attack);
        this.propsGrid = (GridView) tipsView.findViewById(R.id.trader_tips_props);
        this.descriptionText = (TextView) tipsView
				.findViewById(R.id.trader_tips_description);
        this.sellPriceText = (TextView) tipsView.findViewById(R.id.trader_tips_sell_price);
        this.priceText = (TextView) tipsView.findViewById(R.id.trader_tips_price);
        this.buyButton = tipsView.findViewById(R.id.trader_tips_buy_btn);
        
        
        // The format strings are read once here, so the show methods do not query resources on
        // each call.
        battlePowerFormat = this.context.getResources().getString(R.string.trader_tips_battle_power);
        useLevelFormat = this.context.getResources().getString(
				R.string.trader_tips_uselevel);
		lifeFormat = this.context.getResources().getString(R.string.trader_tips_life);
		physicalDefenseFormat = this.context.getResources().getString(
				R.string.trader_tips_physical_defense);
		magicDefenseFormat = this.context.getResources().getString(
				R.string.trader_tips_magic_defense);
		physicalAttackFormat = this.context.getResources().getString(
				R.string.trader_tips_physical_attack);
		physicalAttackMinFormat = this.context.getResources().getString(
				R.string.trader_tips_physical_attack_min);
		physicalAttackMaxFormat = this.context.getResources().getString(
				R.string.trader_tips_physical_attack_max);
		magicAttackFormat = this.context.getResources().getString(
				R.string.trader_tips_magic_attack);
		magicAttackMinFormat = this.context.getResources().getString(
				R.string.trader_tips_magic_attack_min);
		magicAttackMaxFormat = this.context.getResources().getString(
				R.string.trader_tips_magic_attack_max);
		coinTitle = this.context.getResources().getString(R.string.trader_item_title_coin);
		durabilityFormat = this.context.getResources().getString(
				R.string.trader_tips_durability);
		sellPriceFormat = this.context.getResources().getString(
				R.string.trader_tips_sell_price);
		redColor = context.getResources().getColor(R.color.red);
		whiteColor = context.getResources().getColor(R.color.white);
    }
    // Sizes the two-column grid to the height of its rows plus spacing.
    private static void measureGridHeight(GridView gridView) {
		ListAdapter gridAdapter = gridView.getAdapter();
		if (gridAdapter != null) {
			LogUtil.error("StoneLog", gridAdapter.getCount() + "");
			int totalHeight = 0;
			// Measures the first (count+1)/2 items and takes each one's height as a row height;
			// with 5 items that is 3 rows, so items 0, 1 and 2 are measured.
			for (int i = 0; i < (gridAdapter.getCount() + 1) / 2; i++) {
				View listItem = gridAdapter.getView(i, null, gridView);
				// measure(0, 0) passes UNSPECIFIED specs in both directions, so each item reports
				// its natural height.
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
				LogUtil.error("StoneLog", totalHeight+"");
			}
			ViewGroup.LayoutParams params = gridView.getLayoutParams();
			// Adds spacing as 7dp times the number of gaps between rows. With 1 or 2 items there
			// is a single 7dp gap. Otherwise there are (count-1)/2 gaps, e.g. 5 items give 2 gaps
			// (14dp) and 4 items give 1 gap. With 0 items the integer division truncates to 0.
			if (gridAdapter.getCount()<3&&gridAdapter.getCount()>0) {
				params.height = totalHeight
						+ ((int)DeviceInfo.dpToPx(7.0F));
				LogUtil.error("StoneLog", ((int)DeviceInfo.dpToPx(7.0F))+"");
			}else {
				params.height = totalHeight
						+ ((int)DeviceInfo.dpToPx(7.0F) * ((gridAdapter.getCount() - 1) / 2));
				LogUtil.error("StoneLog", ((int)DeviceInfo.dpToPx(7.0F) * ((gridAdapter.getCount() - 1) / 2))+"");
			}
			// Reassigning the params makes the grid lay out again at the new fixed height.
			gridView.setLayoutParams(params);
		}
	}
    /**
     * Fixes the list height to the sum of every row's natural height plus the dividers between
     * rows, so all rows show at once. For example, 3 rows of 40px with a 2px divider give 124px.
     * With no rows the result is minus one divider height.
     */
    public static void measureListHeight(ListView lv) {
		
		ListAdapter listAdapter = lv.getAdapter();
		
		if (listAdapter != null) {
			int totalHeight = 0;
			int count=listAdapter.getCount();
			for (int i = 0; i < count; i++) {
				// A fresh view is requested for each position (convertView null), so measuring
				// does not reuse the list's own views.
				View listItem = listAdapter.getView(i, null, lv);
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = lv.getLayoutParams();
			params.height = totalHeight
					+ (lv.getDividerHeight() * (listAdapter.getCount() - 1));
			lv.setLayoutParams(params);
		}
	}
    
    // Requests the item worn in the matching slot for comparison, or compares against an empty equip.
    private void showByType(EquipInfo equipInfo){
    	currentEquip = equipInfo;
    	// Each equipType 1 to 13 maps to a fixed BagPanel.equipSlots index: 1→3, 2→1, 3→0, 4→4,
    	// 5→7, 6→8, 7→6, 8→2, 9→5, 10→10, 11→9, 12→12, 13→11. Any other type does nothing, so the
    	// compare list and the comparison texts keep what the previous item left.
    	switch (equipInfo.equipType) {
		case 1:{
			if(BagPanel.equipSlots[3].itemInfo != null){//是否穿了此类装备
				// When a matching item is worn, the only step here is a request built from
				// GameState.cachedIdA, cachedNameB and the worn item's id; this branch does not
				// rebuild compareList.
				requestHelper.requestItemInfo(GameState.cachedIdA,GameState.cachedNameB, 
						BagPanel.equipSlots[3].itemInfo.id);
			}else{
				
				// A blank EquipInfo serves as the baseline, so every stat that differs from the
				// blank object's value becomes a row; if its id is 0, the level difference equals
				// the new item's own use level.
				compareEquip = new EquipInfo();
				compareEquips(equipInfo,compareEquip);
				 // The adapter must be built after compareEquips because it takes the arrays that
				 // compareEquips just replaced.
				 compareAdapter = new EquipPropertyAdapter(context, diffNameArray, oldValueArray,newValueArray);
				compareList.setAdapter(compareAdapter);
				// Measured after setAdapter, because measureListHeight reads the list's current
				// adapter.
				measureListHeight(compareList);
			}
			break;
		}
		case 2:{
			if(BagPanel.equipSlots[1].itemInfo != null){
				
				requestHelper.requestItemInfo(GameState.cachedIdA,GameState.cachedNameB, 
						BagPanel.equipSlots[1].itemInfo.id);
			}else{

				compareEquip = new EquipInfo();
				compareEquips(equipInfo,compareEquip);
				 compareAdapter = new EquipPropertyAdapter(context, diffNameArray, oldValueArray,newValueArray);
				compareList.setAdapter(compareAdapter);
				measureListHeight(compareList);
			}
			break;
		}case 3:{
			if(BagPanel.equipSlots[0].itemInfo != null){
				
				requestHelper.requestItemInfo(GameState.cachedIdA,GameState.cachedNameB, 
						BagPanel.equipSlots[0].itemInfo.id);
			}else{

				compareEquip = new EquipInfo();
				compareEquips(equipInfo,compareEquip);
				 compareAdapter = new EquipPropertyAdapter(context, diffNameArray, oldValueArray,newValueArray);
				compareList.setAdapter(compareAdapter);
				measureListHeight(compareList);
			}
			break;
		}case 4:{
			if(BagPanel.equipSlots[4].itemInfo != null){
				
				requestHelper.requestItemInfo(GameState.cachedIdA,GameState.cachedNameB, 
						BagPanel.equipSlots[4].itemInfo.id);
			}else{

				compareEquip = new EquipInfo();
				compareEquips(equipInfo,compareEquip);
				 compareAdapter = new EquipPropertyAdapter(context, diffNameArray, oldValueArray,newValueArray);
				compareList.setAdapter(compareAdapter);
				measureListHeight(compareList);
			}
		break;
		}case 5:{
			if(BagPanel.equipSlots[7].itemInfo != null){
				
				requestHelper.requestItemInfo(GameState.cachedIdA,GameState.cachedNameB, 
						BagPanel.equipSlots[7].itemInfo.id);
			}else{

				compareEquip = new EquipInfo();
				compareEquips(equipInfo,compareEquip);
				 compareAdapter = new EquipPropertyAdapter(context, diffNameArray, oldValueArray,newValueArray);
				compareList.setAdapter(compareAdapter);
				measureListHeight(compareList);
			}
		break;
		}case 6:{
			if(BagPanel.equipSlots[8].itemInfo != null){
			
				requestHelper.requestItemInfo(GameState.cachedIdA,GameState.cachedNameB, 
						BagPanel.equipSlots[8].itemInfo.id);
			}else{

				compareEquip = new EquipInfo();
				compareEquips(equipInfo,compareEquip);
				 compareAdapter = new EquipPropertyAdapter(context, diffNameArray, oldValueArray,newValueArray);
				compareList.setAdapter(compareAdapter);
				measureListHeight(compareList);
			}
		break;
		}case 7:{
			if(BagPanel.equipSlots[6].itemInfo != null){
				
				requestHelper.requestItemInfo(GameState.cachedIdA,GameState.cachedNameB, 
						BagPanel.equipSlots[6].itemInfo.id);
			}else{

				compareEquip = new EquipInfo();
				compareEquips(equipInfo,compareEquip);
				 compareAdapter = new EquipPropertyAdapter(context, diffNameArray, oldValueArray,newValueArray);
				compareList.setAdapter(compareAdapter);
				measureListHeight(compareList);
			}
		break;
		}case 8:{
			if(BagPanel.equipSlots[2].itemInfo != null){
				
				requestHelper.requestItemInfo(GameState.cachedIdA,GameState.cachedNameB, 
						BagPanel.equipSlots[2].itemInfo.id);
			}else{

				compareEquip = new EquipInfo();
				compareEquips(equipInfo,compareEquip);
				 compareAdapter = new EquipPropertyAdapter(context, diffNameArray, oldValueArray,newValueArray);
				compareList.setAdapter(compareAdapter);
				measureListHeight(compareList);
			}
		break;
		}case 9:{
			if(BagPanel.equipSlots[5].itemInfo != null){
				
				requestHelper.requestItemInfo(GameState.cachedIdA,GameState.cachedNameB, 
						BagPanel.equipSlots[5].itemInfo.id);
			}else{

				
				compareEquip = new EquipInfo();
				compareEquips(equipInfo,compareEquip);
				 compareAdapter = new EquipPropertyAdapter(context, diffNameArray, oldValueArray,newValueArray);
				compareList.setAdapter(compareAdapter);
				measureListHeight(compareList);
			}
		break; 
		}case 10:{
			if(BagPanel.equipSlots[10].itemInfo != null){
			
				requestHelper.requestItemInfo(GameState.cachedIdA,GameState.cachedNameB, 
						BagPanel.equipSlots[10].itemInfo.id);
			}else{

				compareEquip = new EquipInfo();
				compareEquips(equipInfo,compareEquip);
				 compareAdapter = new EquipPropertyAdapter(context, diffNameArray, oldValueArray,newValueArray);
				compareList.setAdapter(compareAdapter);
				measureListHeight(compareList);
			}
		break;
		}case 11:{
			if(BagPanel.equipSlots[9].itemInfo != null){
			
				requestHelper.requestItemInfo(GameState.cachedIdA,GameState.cachedNameB, 
						BagPanel.equipSlots[9].itemInfo.id);
			}else{

				
				compareEquip = new EquipInfo();
				compareEquips(equipInfo,compareEquip);
				 compareAdapter = new EquipPropertyAdapter(context, diffNameArray, oldValueArray,newValueArray);
				compareList.setAdapter(compareAdapter);
				measureListHeight(compareList);
			}
		break;
		}case 12:{
			if(BagPanel.equipSlots[12].itemInfo != null){
			
				requestHelper.requestItemInfo(GameState.cachedIdA,GameState.cachedNameB, 
						BagPanel.equipSlots[12].itemInfo.id);
			}else{

				compareEquip = new EquipInfo();
				compareEquips(equipInfo,compareEquip);
				 compareAdapter = new EquipPropertyAdapter(context, diffNameArray, oldValueArray,newValueArray);
				compareList.setAdapter(compareAdapter);
				measureListHeight(compareList);
			}
		break;
		}case 13:{
			if(BagPanel.equipSlots[11].itemInfo != null){
			
				requestHelper.requestItemInfo(GameState.cachedIdA,GameState.cachedNameB, 
						BagPanel.equipSlots[11].itemInfo.id);
			}else{

				compareEquip = new EquipInfo();
				compareEquips(equipInfo,compareEquip);
				 compareAdapter = new EquipPropertyAdapter(context, diffNameArray, oldValueArray,newValueArray);
				compareList.setAdapter(compareAdapter);
				measureListHeight(compareList);
			}
		break;
		}
		default:
			break;
		}
    	
    
    }

    /**
     * Fills every tip view for one equipment item, then starts the comparison. The icon, name and
     * price come from the caller, because trader and shop entries keep them in different places.
     */
    public final void showEquip(EquipInfo equipInfo, Bitmap icon, String itemName, 
    		String priceTitle, int priceValue) {
    	// The type label is looked up from both equipType and subType.
    	String typeString = DataManager.getText(equipInfo.equipType, equipInfo.subType);
    	
        typeText.setText(typeString);
        gangText.setText(DataManager.getString(equipInfo.gang));
        
        // The resource text goes through MarkupRenderer, so markup inside the string is rendered
        // as spans.
        bindText.setText(MarkupRenderer.toSpannable(context.getString(statNameIds[equipInfo.bindType])));
        // The gang label turns red when the item's gang differs from GameState.getLoginCode(), and
        // white when it matches.
        if (equipInfo.gang != (GameState.getLoginCode())) {
            gangText.setTextColor(redColor);
        } else {
            gangText.setTextColor(whiteColor);
        }
        nameText.setText(itemName);
        GameConfig.setQualityStyle(equipInfo.quality, iconImage, nameText, icon);

		// A strengthen level of 3 shows "+3"; zero or a negative level shows a single space.
		if (equipInfo.strengthenLevel > 0) {
			levelText.setText("+" + equipInfo.strengthenLevel);
		} else {
			levelText.setText(" ");
		}
			// A battle power of zero or less is shown as "?" inside the same format.
			if (equipInfo.battlePower > 0) {
				battlePowerText.setText(String.format(battlePowerFormat,
						String.valueOf(equipInfo.battlePower)));
			} else {
				battlePowerText.setText(String.format(battlePowerFormat, "?"));
			}
        
		String useLevelLabel = String.format(useLevelFormat, equipInfo.useLevel);
		useLevelText.setText(useLevelLabel);
		// The role comes from TaskProvider's task; with no role, or with role level 20 against a
		// use level of 25, the line turns red.
		RoleInfo roleInfo = TaskProvider.getInstance().task;
		if (roleInfo != null && roleInfo.level >= equipInfo.useLevel) {
			useLevelText.setTextColor(whiteColor);
		} else {
			useLevelText.setTextColor(redColor);
		}
		// Durability is formatted with the current value first and the maximum second.
		durabilityText.setText(String.format(durabilityFormat, equipInfo.durability, equipInfo.maxDurability));
		// Each defensive or life line is shown only for a value above zero and is otherwise GONE,
		// so it takes no space.
		if (equipInfo.life > 0) {
			lifeText.setText(String.format(lifeFormat, equipInfo.life));
			lifeText.setVisibility(View.VISIBLE);
		} else {
			lifeText.setVisibility(View.GONE);
		}
		if (equipInfo.physicalDefense > 0) {
			physicalDefenseText.setText(String.format
					(physicalDefenseFormat, equipInfo.physicalDefense));
			physicalDefenseText.setVisibility(View.VISIBLE);
		} else {
			physicalDefenseText.setVisibility(View.GONE);
		}
		if (equipInfo.magicDefense > 0) {
			magicDefenseText.setText(String.format(magicDefenseFormat, equipInfo.magicDefense));
			magicDefenseText.setVisibility(View.VISIBLE);
		} else {
			magicDefenseText.setVisibility(View.GONE);
		}
		// Four cases: min only uses the min label, max only uses the max label, both give "label
		// 12 - 18" for min 12 and max 18, and neither hides the line. These labels are
		// concatenated, not used as format patterns.
		if (equipInfo.minPhysicalAttack > 0 && equipInfo.maxPhysicalAttack <= 0) {
			physicalAttackText.setText(physicalAttackMinFormat + " " + equipInfo.minPhysicalAttack);
			physicalAttackText.setVisibility(View.VISIBLE);
		} else if (equipInfo.minPhysicalAttack <= 0 && equipInfo.maxPhysicalAttack > 0) {
			physicalAttackText.setText(physicalAttackMaxFormat + " " + equipInfo.maxPhysicalAttack);
			physicalAttackText.setVisibility(View.VISIBLE);
		} else if (equipInfo.minPhysicalAttack > 0 && equipInfo.maxPhysicalAttack > 0) {
			physicalAttackText.setText(physicalAttackFormat + " " + equipInfo.minPhysicalAttack + " - "
					+ equipInfo.maxPhysicalAttack);
			physicalAttackText.setVisibility(View.VISIBLE);
		} else {
			physicalAttackText.setVisibility(View.GONE);
		}
		if (equipInfo.minMagicAttack > 0 && equipInfo.maxMagicAttack <= 0) {
			magicAttackText.setText(magicAttackMinFormat + " " + equipInfo.minMagicAttack);
			magicAttackText.setVisibility(View.VISIBLE);
		} else if (equipInfo.minMagicAttack <= 0 && equipInfo.maxMagicAttack > 0) {
			magicAttackText.setText(magicAttackMaxFormat + " " + equipInfo.maxMagicAttack);
			magicAttackText.setVisibility(View.VISIBLE);
		} else if (equipInfo.minMagicAttack > 0 && equipInfo.maxMagicAttack > 0) {
			magicAttackText.setText(magicAttackFormat + " " + equipInfo.minMagicAttack + " - "
					+ equipInfo.maxMagicAttack);
			magicAttackText.setVisibility(View.VISIBLE);
		} else {
			magicAttackText.setVisibility(View.GONE);
		}
		// The grid is measured after its adapter is set, because the height comes from the
		// adapter's item views.
		TraderPropAdapter grida = new TraderPropAdapter(context,equipInfo.getProperties());
		propsGrid.setAdapter(grida);
		measureGridHeight(propsGrid);
		// Each "↓" in the description becomes a line break before markup rendering; a null
		// description shows as empty.
		String description = (equipInfo.description != null) ? equipInfo.description.replace("↓", "\n")
				: "";
		descriptionText.setText(MarkupRenderer.toSpannable(description));
		sellPriceText.setText(String.format(sellPriceFormat,equipInfo.sellPrice));
		// A price of zero or less hides the footer and its underline; otherwise the footer shows
		// "title:value", e.g. "title:120".
		if (priceValue <= 0) {
            footerLayout.setVisibility(View.GONE);
            underlineImage.setVisibility(View.GONE);
        } else {
            priceText.setText(priceTitle
                    + ":" + priceValue);
            footerLayout.setVisibility(View.VISIBLE);
            underlineImage.setVisibility(View.VISIBLE);
        }
		// Runs last, so currentEquip and the comparison views refer to the item just filled in.
		showByType(equipInfo);
	}
	/**
	 * Rebuilds the three diff lists in a fixed stat order, adding a row for each stat whose new
	 * and old values differ, then updates the level and battle-power difference texts. It finally
	 * copies the lists into the public arrays that showByType passes to the adapter.
	 */
	public final void compareEquips(EquipInfo equipInfo, EquipInfo originInfo) {
		diffNames = new ArrayList();
		newValues = new ArrayList();
		oldValues = new ArrayList<Object>();

		// The int values are autoboxed into the lists; the Integer casts in the copy loop below
		// rely on that.
		if(equipInfo.criticalDefense - originInfo.criticalDefense != 0) {
			diffNames.add(context.getString(R.string.ts_critical_defense));
			newValues.add(equipInfo.criticalDefense);
			oldValues.add(originInfo.criticalDefense);
		}
		// Written as -old + new, this is the same non-zero difference test as the other stats.
		if(-originInfo.defenseBreak +equipInfo.defenseBreak != 0) {
			diffNames.add(context.getString(R.string.ts_defense_destory));
			newValues.add(equipInfo.defenseBreak);
			oldValues.add(originInfo.defenseBreak);
		}
		if(equipInfo.dodge - originInfo.dodge != 0) {
			diffNames.add(context.getString(R.string.ts_dodge));
			newValues.add(equipInfo.dodge);
			oldValues.add(originInfo.dodge);
		}
		if(equipInfo.health - originInfo.health != 0) {
			diffNames.add(context.getString(R.string.ts_health));
			newValues.add(equipInfo.health);
			oldValues.add(originInfo.health);
		}
		if(equipInfo.hit - originInfo.hit != 0) {
			diffNames.add(context.getString(R.string.ts_hit));
			newValues.add(equipInfo.hit);
			oldValues.add(originInfo.hit);
		}
		if(equipInfo.inspiration - originInfo.inspiration != 0) {
			diffNames.add(context.getString(R.string.ts_inspiration));
			newValues.add(equipInfo.inspiration);
			oldValues.add(originInfo.inspiration);
		}
		if(equipInfo.life - originInfo.life != 0) {
			diffNames.add(context.getString(R.string.ts_life));
			newValues.add(equipInfo.life);
			oldValues.add(originInfo.life);
		}
		if(equipInfo.mind - originInfo.mind != 0) {
			diffNames.add(context.getString(R.string.ts_mind));
			newValues.add(equipInfo.mind);
			oldValues.add(originInfo.mind);
		}
		if(equipInfo.power - originInfo.power != 0) {
			diffNames.add(context.getString(R.string.ts_power));
			newValues.add(equipInfo.power);
			oldValues.add(originInfo.power);
		}
		if(equipInfo.speed - originInfo.speed != 0) {
			diffNames.add(context.getString(R.string.ts_speed));
			newValues.add(equipInfo.speed);
			oldValues.add(originInfo.speed);
		}
		if(equipInfo.critical - originInfo.critical != 0) {
			diffNames.add(context.getString(R.string.attr_critical));
			newValues.add(equipInfo.critical);
			oldValues.add(originInfo.critical);
		}
		if(equipInfo.physicalDefense - originInfo.physicalDefense != 0) {
			diffNames.add(context.getString(R.string.ts_physicalDefense));
			newValues.add(equipInfo.physicalDefense);
			oldValues.add(originInfo.physicalDefense);
		}
		if(equipInfo.magicDefense - originInfo.magicDefense != 0) {
			diffNames.add(context.getString(R.string.trader_tips_magic_defense));
			newValues.add(equipInfo.magicDefense);
			oldValues.add(originInfo.magicDefense);
		}
		if(equipInfo.maxMagicAttack - originInfo.maxMagicAttack != 0) {
			diffNames.add(context.getString(R.string.ts_maxMagicAttack));
			newValues.add(equipInfo.maxMagicAttack);
			oldValues.add(originInfo.maxMagicAttack);
		}
		if(equipInfo.maxPhysicalAttack - originInfo.maxPhysicalAttack != 0) {
			diffNames.add(context.getString(R.string.ts_maxPhysicalAttack));
			newValues.add(equipInfo.maxPhysicalAttack);
			oldValues.add(originInfo.maxPhysicalAttack);
		}
		if(equipInfo.minMagicAttack - originInfo.minMagicAttack != 0) {
			diffNames.add(context.getString(R.string.ts_minMagicAttack));
			newValues.add(equipInfo.minMagicAttack);
			oldValues.add(originInfo.minMagicAttack);
		}
		if(equipInfo.minPhysicalAttack - originInfo.minPhysicalAttack != 0) {
			diffNames.add(context.getString(R.string.ts_minPhysicalAttack));
			newValues.add(equipInfo.minPhysicalAttack);
			oldValues.add(originInfo.minPhysicalAttack);
		}
		// Difference of the use levels stored for both equips.
		GameDataReader dataReader = new GameDataReader();
		// The use levels are read from the stored records for each id rather than from the passed
		// objects. levelDiff starts as the new item's own use level and becomes a difference only
		// when originInfo has a non-zero id.
		int levelDiff = (dataReader.loadEquipInfo(equipInfo.id).useLevel);
		if(originInfo!=null&&originInfo.id!=0){
			levelDiff=dataReader.loadEquipInfo(equipInfo.id).useLevel-dataReader.loadEquipInfo(originInfo.id).useLevel;
		}
		// The reader is closed only after both lookups.
		dataReader.close();
		// Three separate tests cover zero, positive and negative. For example, 30 against 25 shows
		// "(+5)" in green, and 20 against 25 shows "(-5)" in red.
		if(levelDiff == 0){
			compareLevelText.setVisibility(View.GONE);
		}
		if(levelDiff > 0){
			compareLevelText.setVisibility(View.VISIBLE);
			compareLevelText.setText("(+" + levelDiff + ")");
			compareLevelText.setTextColor(Color.GREEN);
		} 
		if(levelDiff < 0){
			compareLevelText.setVisibility(View.VISIBLE);
			compareLevelText.setText("(" + levelDiff + ")");
			compareLevelText.setTextColor(Color.RED);
		}
		
		// 150 against 120 shows "(+30)" in green and equal values hide the text. A negative
		// difference hides the text when the new item's battle power is 0; otherwise, e.g. 100
		// against 120, it shows "(-20)" in red.
		int battlePowerDiff = equipInfo.battlePower - originInfo.battlePower;
		if (battlePowerDiff > 0) {
			battlePowerDiffText.setVisibility(View.VISIBLE);
			battlePowerDiffText.setText("(" + "+"+battlePowerDiff + ")");
			battlePowerDiffText.setTextColor(Color.GREEN);
		} else if (battlePowerDiff == 0) {
			battlePowerDiffText.setVisibility(View.GONE);
		} else if (equipInfo.battlePower == 0) {
			battlePowerDiffText.setVisibility(View.GONE);
				if (!compareTitle.isShown()) {
					compareTitle.setVisibility(View.VISIBLE);
				}
				if (!compareLayout.isShown()) {
					compareLayout.setVisibility(View.VISIBLE);
				}

		} else {
			battlePowerDiffText.setVisibility(View.VISIBLE);
			battlePowerDiffText.setText("(" + battlePowerDiff + ")");
			battlePowerDiffText.setTextColor(Color.RED);
		}
		 // All three lists gain entries in the same branches, so sizing every array from diffNames
		 // keeps them aligned.
		 diffNameArray = new String[diffNames.size()];
		 newValueArray = new int[diffNames.size()];
		 oldValueArray= new int[diffNames.size()];
		Log.i(this.getClass().getName(),
		     "equipValue.length=" + newValueArray.length);
		// With no differing stats the compare title and list area are hidden; otherwise both are
		// shown.
		if(newValueArray.length==0){
			compareTitle.setVisibility(View.GONE);
			compareLayout.setVisibility(View.GONE);
		}else{
			compareTitle.setVisibility(View.VISIBLE);
			compareLayout.setVisibility(View.VISIBLE);
		}
		// Unboxes the Integer entries into the int arrays at matching indexes.
		for(int i = 0; i < newValueArray.length; i++) {
			diffNameArray[i] = (String)diffNames.get(i);
			newValueArray[i] = ((Integer)newValues.get(i)).intValue();
			oldValueArray[i] = ((Integer)oldValues.get(i)).intValue();
		}
	}

    /**
     * Set only by showShopGoods and recycled by hide(); icons passed through showItem are not
     * stored here.
     */
    private Bitmap itemIcon;

	/**
	 * The buy listener is bound before the item data is loaded, so it is set for this shopItem
	 * even when the equipment lookup fails.
	 */
	public final void showShopGoods(ShopItem shopItem) {
		buyButton.setOnClickListener(new ItemBuyListener(this, shopItem));
		int equipInfoId = shopItem.itemId;
		Bitmap icon = null;
		String priceTitle = "";
        int priceValue = 0;
		GameDataReader dataReader = new GameDataReader();
		EquipInfo equipInfo = dataReader.loadEquipInfo(equipInfoId);
		dataReader.close();
		// When no equipment record exists, only a warning is logged and the views keep the
		// previous item's contents.
		if (equipInfo == null) {
			Log.w(getClass().getName(), "equipInfo is null! id="
					+ equipInfoId);
		} else {
			// The icon comes from the ResInfo icon file, falling back to "g0.jpg" when there is no
			// ResInfo or the load returns null.
			ResInfo resInfo = DataManager.getResInfo(equipInfoId);
			if (resInfo != null) {
				icon = BitmapUtils.loadDensityBitmap(resInfo.getIconFileName());
			}
			if (icon == null) {
				icon = BitmapUtils.loadDensityBitmap("g0.jpg");
			}
			itemIcon = icon;
			String itemName = "";
            
            // A positive gold price takes precedence; otherwise the gift price is used even when
            // it is 0, and the footer is then hidden.
            if (shopItem.goldPrice > 0) {
                priceTitle = this.context.getString(R.string.gold_title);
                priceValue = shopItem.goldPrice;
            }else {
            	priceTitle = this.context.getString(R.string.cash_gift_title);
			    priceValue = shopItem.giftPrice;
			}
            if (resInfo != null) {
                itemName = resInfo.name;
            } else {
                itemName = " ";
            }
            // Type 50 entries show the server limit with its stock and the per-player buy limit,
            // each only when above zero. A row whose limit is zero or less keeps its previous
            // visibility until hide() resets it.
            if (shopItem.type==50) {
            	if (shopItem.serverLimit>0) {
					publicOutLayout.setVisibility(View.VISIBLE);
					this.publicText.setText(""+shopItem.serverLimit);
					arrayOutLayout.setVisibility(View.VISIBLE);
					this.arrayText.setText(""+shopItem.serverStock);
				}
				if (shopItem.buyLimit>0) {
					privateOutLayout.setVisibility(View.VISIBLE);
					privateText.setText(""+shopItem.buyLimit);
				}
				// For this branch the bind label comes from shopItem.bindType, not from the
				// equipment record: 0 gives white unbind text and anything else red bind text.
				if (shopItem.bindType==0) {
					bindText.setText(context.getString(R.string.ts_unbind));
					bindText.setTextColor(Color.WHITE);
				}else {
					bindText.setText(context.getString(R.string.ts_bind));
					bindText.setTextColor(Color.RED);
				}
            	
            	// From here to showByType the steps match showEquip, except that the bind line set
            	// above is not overwritten from statNameIds.
            	String typeString = DataManager.getText(equipInfo.equipType, equipInfo.subType);
            	
                typeText.setText(typeString);
                gangText.setText(DataManager.getString(equipInfo.gang));
                
                
                if (equipInfo.gang != (GameState.getLoginCode())) {
                    gangText.setTextColor(redColor);
                } else {
                    gangText.setTextColor(whiteColor);
                }
                nameText.setText(itemName);
                GameConfig.setQualityStyle(equipInfo.quality, iconImage, nameText, icon);

        		if (equipInfo.strengthenLevel > 0) {
        			levelText.setText("+" + equipInfo.strengthenLevel);
        		} else {
        			levelText.setText(" ");
        		}
        			if (equipInfo.battlePower > 0) {
        				battlePowerText.setText(String.format(battlePowerFormat,
        						String.valueOf(equipInfo.battlePower)));
        			} else {
        				battlePowerText.setText(String.format(battlePowerFormat, "?"));
        			}
                
        		String useLevelLabel = String.format(useLevelFormat, equipInfo.useLevel);
        		useLevelText.setText(useLevelLabel);
        		RoleInfo roleInfo = TaskProvider.getInstance().task;
        		if (roleInfo != null && roleInfo.level >= equipInfo.useLevel) {
        			useLevelText.setTextColor(whiteColor);
        		} else {
        			useLevelText.setTextColor(redColor);
        		}
        		durabilityText.setText(String.format(durabilityFormat, equipInfo.durability, equipInfo.maxDurability));
        		if (equipInfo.life > 0) {
        			lifeText.setText(String.format(lifeFormat, equipInfo.life));
        			lifeText.setVisibility(View.VISIBLE);
        		} else {
        			lifeText.setVisibility(View.GONE);
        		}
        		if (equipInfo.physicalDefense > 0) {
        			physicalDefenseText.setText(String.format
        					(physicalDefenseFormat, equipInfo.physicalDefense));
        			physicalDefenseText.setVisibility(View.VISIBLE);
        		} else {
        			physicalDefenseText.setVisibility(View.GONE);
        		}
        		if (equipInfo.magicDefense > 0) {
        			magicDefenseText.setText(String.format(magicDefenseFormat, equipInfo.magicDefense));
        			magicDefenseText.setVisibility(View.VISIBLE);
        		} else {
        			magicDefenseText.setVisibility(View.GONE);
        		}
        		if (equipInfo.minPhysicalAttack > 0 && equipInfo.maxPhysicalAttack <= 0) {
        			physicalAttackText.setText(physicalAttackMinFormat + " " + equipInfo.minPhysicalAttack);
        			physicalAttackText.setVisibility(View.VISIBLE);
        		} else if (equipInfo.minPhysicalAttack <= 0 && equipInfo.maxPhysicalAttack > 0) {
        			physicalAttackText.setText(physicalAttackMaxFormat + " " + equipInfo.maxPhysicalAttack);
        			physicalAttackText.setVisibility(View.VISIBLE);
        		} else if (equipInfo.minPhysicalAttack > 0 && equipInfo.maxPhysicalAttack > 0) {
        			physicalAttackText.setText(physicalAttackFormat + " " + equipInfo.minPhysicalAttack + " - "
        					+ equipInfo.maxPhysicalAttack);
        			physicalAttackText.setVisibility(View.VISIBLE);
        		} else {
        			physicalAttackText.setVisibility(View.GONE);
        		}
        		if (equipInfo.minMagicAttack > 0 && equipInfo.maxMagicAttack <= 0) {
        			magicAttackText.setText(magicAttackMinFormat + " " + equipInfo.minMagicAttack);
        			magicAttackText.setVisibility(View.VISIBLE);
        		} else if (equipInfo.minMagicAttack <= 0 && equipInfo.maxMagicAttack > 0) {
        			magicAttackText.setText(magicAttackMaxFormat + " " + equipInfo.maxMagicAttack);
        			magicAttackText.setVisibility(View.VISIBLE);
        		} else if (equipInfo.minMagicAttack > 0 && equipInfo.maxMagicAttack > 0) {
        			magicAttackText.setText(magicAttackFormat + " " + equipInfo.minMagicAttack + " - "
        					+ equipInfo.maxMagicAttack);
        			magicAttackText.setVisibility(View.VISIBLE);
        		} else {
        			magicAttackText.setVisibility(View.GONE);
        		}
        		TraderPropAdapter grida = new TraderPropAdapter(context,equipInfo.getProperties());
        		propsGrid.setAdapter(grida);
        		measureGridHeight(propsGrid);
        		String description = (equipInfo.description != null) ? equipInfo.description.replace("↓", "\n")
        				: "";
        		descriptionText.setText(MarkupRenderer.toSpannable(description));
        		sellPriceText.setText(String.format(sellPriceFormat,equipInfo.sellPrice));
        		if (priceValue <= 0) {
                    footerLayout.setVisibility(View.GONE);
                    underlineImage.setVisibility(View.GONE);
                } else {
                    priceText.setText(priceTitle
                            + ":" + priceValue);
                    footerLayout.setVisibility(View.VISIBLE);
                    underlineImage.setVisibility(View.VISIBLE);
                }
        		showByType(equipInfo);
            	
			}else {
				privateOutLayout.setVisibility(View.GONE);
				publicOutLayout.setVisibility(View.GONE);
				arrayOutLayout.setVisibility(View.GONE);
				showEquip(equipInfo, icon, itemName, priceTitle, priceValue);
				
			}
			
		}
	}

	/**
	 * Binds the buy button for this trader entry, then fills the tips from its stored equipment
	 * record. The name and icon come from the TraderItem itself.
	 */
	public final void showItem(TraderItem traderItem, SceneObjectInfo shopInfo) {
		buyButton.setOnClickListener(
		        new BuyConfirmListener(this, traderItem, shopInfo));
		String pricePowerType;
		int price;
		// In an escape scene the price uses the item's credit title and credit price; otherwise it
		// uses the coin title and coin price.
		if (shopInfo.isEscape()) {
			pricePowerType = traderItem.getCreditTitle();
			price = traderItem.creditPrice;
		} else {
			pricePowerType = this.coinTitle;
			price = traderItem.coinPrice;
		}
		GameDataReader dataReader = new GameDataReader();
		EquipInfo equipInfo = dataReader.loadEquipInfo(traderItem.itemId);
		dataReader.close();
		// A missing record only logs a warning; the buy listener stays bound to this item.
		if (equipInfo == null) {
			Log.w(getClass().getName(), "equipInfo is null! id="
					+ traderItem.itemId);
		} else {
			showEquip(equipInfo, traderItem.icon, traderItem.name, pricePowerType, price);
		}
	}

	/**
	 * Does nothing if the popup is already showing. Otherwise it dismisses the callback first,
	 * then centres the popup in the anchor view's window with no offset.
	 */
	public final void show() {
		if(!popup.isShowing()) {
			callback.dismiss();
			popup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
		}
	}

	/**
	 * Does nothing unless the popup is showing. It dismisses the popup, recycles the last shop
	 * icon (after which that bitmap can no longer be drawn), and hides the three limit rows so the
	 * next item starts without them.
	 */
	public final void hide() {
		if(popup.isShowing()) {
			popup.dismiss();
			if (itemIcon != null) {
                itemIcon.recycle();
            }
			if (privateOutLayout!=null) {
				
			privateOutLayout.setVisibility(View.GONE);
			publicOutLayout.setVisibility(View.GONE);
			arrayOutLayout.setVisibility(View.GONE);
			}
		}
	}
	

}
