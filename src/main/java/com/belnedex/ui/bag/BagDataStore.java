/*
 * Builds one full-screen, non-focusable detail popup for a consumable item and fills it from a
 * local item template and its resource entry. Callers pick a show method for where the item comes
 * from (bag, shop, trader or auction). Each method rewrites the shared view fields, sets price or
 * buy handling where needed, and all but showAuction end in showPopup once the item data is found.
 * Buy clicks go to BuyClickListener or TraderItemClickListener, which reach back into the
 * package-private fields. A guided purchase goes through bagItemReq, whose PurchaseCallback reads
 * pendingItemId. closePopup undoes the per-show state: footer, limit rows and icon bitmap.
 */
package com.belnedex.ui.bag;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.AuctionItem;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.config.SceneObjectInfo;
import com.belnedex.game.config.ShopItem;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.net.req.BagItemReq;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.ui.guide.GuideStep;
import com.belnedex.ui.guide.Side;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.popup.TimeFormatUtils;
import com.belnedex.ui.trader.TraderItem;
import com.belnedex.ui.trader.TraderPopup;
import com.belnedex.ui.trader.TraderTips;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.LogUtil;
import com.game.view.TouchGuard;

/**
 * Popup showing consumable item details, with buy, use, sell, split and feed actions.
 */
public final class BagDataStore {
    
    /**
     * The popup window.
     */
    PopupWindowS popup;
    
    /**
     * The context.
     */
    Context context;
    
    /**
     * The root view.
     */
    private View rootView;
    
    /**
     * The icon bitmap.
     */
    private Bitmap iconBitmap;
    
    /**
     * The icon view.
     */
    ImageView iconView;
    
    /**
     * The name text view.
     */
    TextView nameText;
    
    /**
     * The type text view.
     */
    private TextView typeText;
    
    /**
     * The health text view.
     */
    private TextView healthText;
    
    /**
     * The level text view.
     */
    private TextView levelText;
    
    /**
     * The use level title text view.
     */
    private TextView useLevelTitleText;
    
    /**
     * The price text view.
     */
    private TextView priceText;
    
    /**
     * The bind text view.
     */
    private TextView bindText;
    
    /**
     * The description text view.
     */
    private TextView descriptionText;
    
    /**
     * The head layout.
     */
    private LinearLayout headLayout;
    
    /**
     * The sell price text view.
     */
    private TextView sellPriceText;
    
    /**
     * The footer view.
     */
    View footerView;
    
    /**
     * The split button.
     */
    View splitButton;
    
    /**
     * The feed button.
     */
    View feedButton;
    
    /**
     * The sell button.
     */
    View sellButton;
    
    /**
     * The underline view.
     */
    ImageView underlineView;
    
    /**
     * The use button.
     */
    View useButton;
    
    /**
     * The buy button.
     */
    private View buyButton;
    
    /**
     * The close view.
     */
    private View closeView;
    
    /**
     * The public out layout.
     */
    LinearLayout publicOutLayout;
    
    /**
     * The private out layout.
     */
    LinearLayout privateOutLayout;
    
    /**
     * The array out layout.
     */
    LinearLayout arrayOutLayout;
    
    /**
     * The private text view.
     */
    TextView privateText;
    
    /**
     * The public text view.
     */
    TextView publicText;
    
    /**
     * The array text view.
     */
    TextView arrayText;
    
    /**
     * The bag item request.
     */
    BagItemReq bagItemReq;
    
    /**
     * The format string for sell price.
     */
    private String sellPriceFormat;
    
    /**
     * The trader popup.
     */
    TraderPopup traderPopup;
    
    /**
     * The pending item ID.
     */
    int pendingItemId;
    
    /**
     * Static, so one flag is shared by every instance. PurchaseCallback clears it when a purchase
     * fails while guide mission 10008 is current, and nothing in this class sets it back.
     */
    public static boolean teachEnabled = true;
    
    /**
     * Constructs a new bag data store.
     *
     * @param context the context
     * @param traderPopup the trader popup
     * @param showFooter whether to show footer
     */
    public BagDataStore(Context context, TraderPopup traderPopup, boolean showFooter) {
        // The layout is inflated once and every needed view is cached, so each show method only
        // rewrites contents. The popup fills the screen and is non-focusable, and TouchGuard
        // listeners are set on the root and on the close view.
        this.popup = new PopupWindowS(context);
        this.rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.consumable_tips, null, true);
        this.rootView.setVisibility(View.VISIBLE);
        this.popup.setContentView(this.rootView);
        this.popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.popup.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
        this.popup.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        this.popup.setFocusable(false);
        this.rootView.setOnTouchListener(new TouchGuard());
        // Each cast throws ClassCastException if the layout's view for that id is of a different
        // type.
        this.splitButton = (Button) this.rootView.findViewById(R.id.consumable_tips_split);
        this.useButton = (Button) this.rootView.findViewById(R.id.consumable_tips_usebutton);
        this.sellButton = (Button) this.rootView.findViewById(R.id.consumable_tips_sell);
        this.feedButton = (Button) this.rootView.findViewById(R.id.consumable_tips_feed);
        this.footerView = (LinearLayout) this.rootView.findViewById(R.id.consumable_tips_footer);
        this.underlineView = (ImageView) this.rootView.findViewById(R.id.consumable_tips_underline);
        this.levelText = (TextView) this.rootView.findViewById(R.id.consumable_tips_level);
        this.useLevelTitleText = (TextView) this.rootView.findViewById(R.id.consumable_tips_use_level_title);
        this.privateOutLayout = (LinearLayout) this.rootView.findViewById(R.id.mall_cancel_tips_privateout);
        this.publicOutLayout = (LinearLayout) this.rootView.findViewById(R.id.mall_cancel_tips_publicout);
        this.arrayOutLayout = (LinearLayout) this.rootView.findViewById(R.id.mall_cancel_tips_arrayout);
        this.privateText = (TextView) this.rootView.findViewById(R.id.mall_cancel_tips_privatetv);
        this.publicText = (TextView) this.rootView.findViewById(R.id.mall_cancel_tips_publictv);
        this.arrayText = (TextView) this.rootView.findViewById(R.id.mall_cancel_tips_arraytv);
        this.headLayout = (LinearLayout) this.rootView.findViewById(R.id.consumable_tips_head3);
        this.context = context;
        this.traderPopup = traderPopup;
        this.closeView = this.rootView.findViewById(R.id.consumable_tips_close);
        this.closeView.setOnTouchListener(new TouchGuard());
        this.closeView.setOnClickListener(new StoreCloseClickListener(this));
        this.buyButton = this.rootView.findViewById(R.id.consumable_tips_buy_btn);
        this.iconView = (ImageView) this.rootView.findViewById(R.id.consumable_tips_icon);
        this.nameText = (TextView) this.rootView.findViewById(R.id.consumable_tips_name);
        this.bindText = (TextView) this.rootView.findViewById(R.id.consumable_tips_bind);
        this.typeText = (TextView) this.rootView.findViewById(R.id.consumable_tips_type);
        this.healthText = (TextView) this.rootView.findViewById(R.id.consumable_tips_health);
        this.descriptionText = (TextView) this.rootView.findViewById(R.id.consumable_tips_description);
        this.sellPriceText = (TextView) this.rootView.findViewById(R.id.consumable_tips_sell_price);
        // This only sets the starting state. closePopup and the close listener both make the
        // footer visible again after a close, so a store built with false shows the footer on its
        // next opening unless hideFooter is called.
        if (showFooter) {
            this.footerView.setVisibility(View.VISIBLE);
        } else {
            this.footerView.setVisibility(View.GONE);
        }
        this.priceText = (TextView) this.rootView.findViewById(R.id.consumable_tips_price);
        final Resources resources = context.getResources();
        // The pattern is read once, and every show method fills it with the template's sell price
        // through String.format. It therefore needs one placeholder that fits the sell price's
        // type.
        this.sellPriceFormat = resources.getString(R.string.trader_tips_sell_price);
        // The request object is created once and reused. Its PurchaseCallback shows the result and
        // reads pendingItemId from this store, which BuyClickListener sets before each request.
        this.bagItemReq = new BagItemReq(new PurchaseCallback(this));
    }
    
    /**
     * Returns the use button.
     *
     * @return the use button
     */
    public View getUseButton() {
        return this.useButton;
    }
    
    /**
     * runOnUiThread runs the updater at once when called on the UI thread and queues it otherwise.
     * From a background thread, the quality effect may therefore be applied after showPopup has
     * already run.
     */
    private void postQuality(int quality) {
    	GameActivity.instance.runOnUiThread(new QualityEffectUpdater(this, quality));
    }
    
    /**
     * Shows a consumable popup.
     *
     * @param itemId the item ID
     */
    public void showConsumable(int itemId) {
        // The reader is closed right after the lookup and before the null check, so it is released
        // on both the found and the not-found paths.
        GameDataReader gameDataReader = new GameDataReader();
        ItemTemplate consumableInfo = gameDataReader.loadConsumableInfo(itemId);
        gameDataReader.close();
        // When the template or resource entry is missing, the method logs and returns without
        // showing, and the views keep whatever an earlier call put in them.
        if (consumableInfo == null) {
            Log.e(this.getClass().getName(), "ConsumableInfo" + " is " + "null!" + " " + "id=" + itemId);
            return;
        }
        ResInfo itemInfo = DataManager.getResInfo(consumableInfo.id);
        if (itemInfo == null) {
            Log.e(this.getClass().getName(), "ItemInfo" + " is " + "null!" + " " + "itemID=" + consumableInfo.id);
            return;
        }
        // If the item's icon file fails to load, a default image is used instead. The result is
        // kept in iconBitmap so closePopup can recycle it.
        this.iconBitmap = BitmapUtils.loadDensityBitmap(itemInfo.getIconFileName());
        if (this.iconBitmap == null) {
            this.iconBitmap = BitmapUtils.loadDensityBitmap("g0.jpg");
        }
        final BitmapDrawable iconDrawable = new BitmapDrawable(this.context.getResources(), this.iconBitmap);
        this.iconView.setBackgroundDrawable(iconDrawable);
        this.nameText.setText(consumableInfo.name);
        this.typeText.setText(DataManager.getText(consumableInfo.type, consumableInfo.subType));
        this.levelText.setText(String.valueOf(consumableInfo.useLevel));
        // A health of zero or less hides the whole head row. For example, health 0 hides it, while
        // health 120 shows it with the text 120.
        if (consumableInfo.health <= 0) {
            this.headLayout.setVisibility(View.GONE);
        } else {
            this.headLayout.setVisibility(View.VISIBLE);
            this.healthText.setText(String.valueOf(consumableInfo.health));
        }
        String description = consumableInfo.description;
        if (description == null) {
            description = "";
        }
        // tradable is used directly as an index into TraderTips.statNameIds, so it must lie within
        // that array or an ArrayIndexOutOfBoundsException is thrown.
        this.bindText.setText(MarkupRenderer.toSpannable(this.context.getString(TraderTips.statNameIds[consumableInfo.tradable])));
        // Each ↓ is turned into a newline before MarkupRenderer builds the styled text; a null
        // description was already replaced by empty text above.
        this.descriptionText.setText(MarkupRenderer.toSpannable(description.replace("↓", "\n")));
        this.sellPriceText.setText(String.format(this.sellPriceFormat, consumableInfo.sellPrice));
        postQuality(consumableInfo.quality);
        this.showPopup();
    }
    
    /**
     * Shows a consumable popup with bind status.
     *
     * @param itemId the item ID
     * @param bindStatus the bind status
     */
    public void showConsumable(int itemId, int bindStatus) {
        // Same flow as the one-argument overload, with two differences: the bind label comes from
        // the caller's bindStatus instead of the template's tradable, and headLayout's visibility
        // is never changed.
        final GameDataReader gameDataReader = new GameDataReader();
        final ItemTemplate consumableInfo = gameDataReader.loadConsumableInfo(itemId);
        gameDataReader.close();
        if (consumableInfo == null) {
            Log.e(this.getClass().getName(), "ConsumableInfo" + " is " + "null!" + " " + "id=" + itemId);
            return;
        }
        final ResInfo itemInfo = DataManager.getResInfo(consumableInfo.id);
        if (itemInfo == null) {
            Log.e(this.getClass().getName(), "ItemInfo" + " is " + "null!" + " " + "itemID=" + consumableInfo.id);
            return;
        }
        this.iconBitmap = BitmapUtils.loadDensityBitmap(itemInfo.getIconFileName());
        if (this.iconBitmap == null) {
            this.iconBitmap = BitmapUtils.loadDensityBitmap("g0.jpg");
        }
        final BitmapDrawable iconDrawable = new BitmapDrawable(this.context.getResources(), this.iconBitmap);
        this.iconView.setBackgroundDrawable(iconDrawable);
        this.nameText.setText(consumableInfo.name);
        this.typeText.setText(DataManager.getText(consumableInfo.type, consumableInfo.subType));
        this.levelText.setText(String.valueOf(consumableInfo.useLevel));
        // Health text is written even when it is zero or less, and headLayout keeps the visibility
        // left by the previous show.
        this.healthText.setText(String.valueOf(consumableInfo.health));
        String description;
        if (consumableInfo.description == null) {
            description = "";
        } else {
            description = consumableInfo.description;
        }
        // bindStatus indexes statNameIds directly, so it must be a valid index into that array.
        this.bindText.setText(MarkupRenderer.toSpannable(this.context.getString(TraderTips.statNameIds[bindStatus])));
        // The description is written to the error log on every call.
        LogUtil.error(this, description);
        this.descriptionText.setText(MarkupRenderer.toSpannable(description.replace("↓", "\n")));
        this.sellPriceText.setText(String.format(this.sellPriceFormat, consumableInfo.sellPrice));
        postQuality(consumableInfo.quality);
        this.showPopup();
    }
    
    /**
     * Shows an auction item popup.
     *
     * @param auction the auction item
     */
    public void showAuction(final AuctionItem auction) {
        // This only fills and reveals the auction block inside the already inflated layout. It
        // loads no item data and does not call showPopup, so the popup appears only when another
        // show method runs.
        final RelativeLayout auctionLayout = (RelativeLayout) this.rootView.findViewById(R.id.auction_layou);
        final ImageView moneyTypeView = (ImageView) auctionLayout.findViewById(R.id.auction_money_type);
        final TextView moneyView = (TextView) auctionLayout.findViewById(R.id.auction_money);
        final TextView sellerView = (TextView) auctionLayout.findViewById(R.id.auction_seller_textview);
        final TextView timeView = (TextView) auctionLayout.findViewById(R.id.auction_time_textview);
        int moneyResId = R.drawable.gold_icon;
        // currencyType 1 selects the gold icon; every other value, including 0 and negatives,
        // selects the copper icon.
        if (auction.currencyType != 1) {
            moneyResId = R.drawable.coppericon;
        }
        moneyTypeView.setBackgroundResource(moneyResId);
        moneyView.setText(new StringBuilder().append(auction.price).toString());
        sellerView.setText(auction.sellerName);
        timeView.setText(TimeFormatUtils.formatHoursMinutesSeconds(auction.remainingTime));
        // Neither closePopup nor any other method here hides this block again, so it stays visible
        // for later shows on the same instance.
        auctionLayout.setVisibility(View.VISIBLE);
    }
    
    /**
     * Shows a shop item popup.
     *
     * @param shopItem the shop item
     */
    public void showShopGoods(ShopItem shopItem) {
        // The guide step is rebuilt on every call and bound to this instance's buy button, so step
        // 3 of mission 10008 points at the button of the latest shop popup.
        TeachConst.getMission(10008).setStep(3,
                new GuideStep(this.context, this.buyButton, 10008, R.string.teach_openchang3, Side.DOWN));
        // A new listener replaces the earlier one, so a click always acts on the shop item from
        // the latest call.
        this.buyButton.setOnClickListener(new BuyClickListener(this, shopItem));
        String priceText;
        // A positive gift price takes precedence over the gold price. For example, giftPrice 0
        // with goldPrice 50 gives the gold title followed by :50, while giftPrice 20 gives the
        // cash-gift title followed by :20 whatever goldPrice is.
        if (shopItem.giftPrice > 0) {
            priceText = String.valueOf(this.context.getResources().getString(R.string.cash_gift_title)) + ":"
                    + shopItem.giftPrice;
        } else {
            priceText = String.valueOf(this.context.getResources().getString(R.string.gold_title)) + ":" + shopItem.goldPrice;
        }
        this.priceText.setText(priceText);
        // Type 50 items get limit rows, a bind label from bindType and their own copy of the
        // template loading. All other types hide the limit rows and delegate to showConsumable.
        if (shopItem.type == 50) {
            // These rows are only ever turned on here, and the hiding is left to closePopup or the
            // non-50 branch. A limit of zero or less therefore leaves a row in whatever state it
            // already had.
            if (shopItem.serverLimit > 0) {
                this.publicOutLayout.setVisibility(View.VISIBLE);
                this.publicText.setText(shopItem.serverLimit + "");
                this.arrayOutLayout.setVisibility(View.VISIBLE);
                this.arrayText.setText(shopItem.serverStock + "");
            }
            if (shopItem.buyLimit > 0) {
                this.privateOutLayout.setVisibility(View.VISIBLE);
                this.privateText.setText(shopItem.buyLimit + "");
            }
            // bindType 0 shows the unbound label in white; any other value shows the bound label
            // in red. The template's tradable is not used on this path.
            if (shopItem.bindType == 0) {
                this.bindText.setText(R.string.trader_tips_unbound);
                this.bindText.setTextColor(Color.WHITE);
            } else {
                this.bindText.setText(R.string.abstractitem_band);
                this.bindText.setTextColor(Color.RED);
            }
            final int presentId = shopItem.itemId;
            final GameDataReader gameDataReader = new GameDataReader();
            final ItemTemplate consumableInfo = gameDataReader.loadConsumableInfo(presentId);
            gameDataReader.close();
            if (consumableInfo == null) {
                Log.e(this.getClass().getName(), "ConsumableInfo" + " is " + "null!" + " " + "id=" + presentId);
                return;
            }
            final ResInfo itemInfo = DataManager.getResInfo(consumableInfo.id);
            if (itemInfo == null) {
                Log.e(this.getClass().getName(), "ItemInfo" + " is " + "null!" + " " + "itemID="
                        + consumableInfo.id);
                return;
            }
            this.iconBitmap = BitmapUtils.loadDensityBitmap(itemInfo.getIconFileName());
            if (this.iconBitmap == null) {
                this.iconBitmap = BitmapUtils.loadDensityBitmap("g0.jpg");
            }
            final BitmapDrawable iconDrawable = new BitmapDrawable(this.context.getResources(), this.iconBitmap);
            this.iconView.setBackgroundDrawable(iconDrawable);
            this.nameText.setText(consumableInfo.name);
            this.typeText.setText(DataManager.getText(consumableInfo.type, consumableInfo.subType));
            this.levelText.setText(String.valueOf(consumableInfo.useLevel));
            if (consumableInfo.health <= 0) {
                this.headLayout.setVisibility(View.GONE);
            } else {
                this.headLayout.setVisibility(View.VISIBLE);
                this.healthText.setText(String.valueOf(consumableInfo.health));
            }
            String description;
            if (consumableInfo.description == null) {
                description = "";
            } else {
                description = consumableInfo.description;
            }
            this.descriptionText.setText(MarkupRenderer.toSpannable(description.replace("↓", "\n")));
            this.sellPriceText.setText(String.format(this.sellPriceFormat, consumableInfo.sellPrice));
            postQuality(consumableInfo.quality);
            this.showPopup();
        } else {
            // The rows are hidden first because showConsumable never touches them. showConsumable
            // then sets the bind label from the template's tradable.
            this.privateOutLayout.setVisibility(View.GONE);
            this.publicOutLayout.setVisibility(View.GONE);
            this.arrayOutLayout.setVisibility(View.GONE);
            this.showConsumable(shopItem.itemId);
        }
    }
    
    /**
     * Shows a trader item popup.
     *
     * @param item  the trader item
     * @param sceneObject the scene object info
     */
    public void showItem(TraderItem item, SceneObjectInfo sceneObject) {
        // The listener captures this item and scene and replaces the previous buy handler.
        this.buyButton.setOnClickListener(new TraderItemClickListener(this, item, sceneObject));
        final int itemId = item.itemId;
        String priceTag;
        // In an escape scene the price shows the item's credit title and creditPrice; otherwise it
        // shows the coin title and coinPrice. For example, coinPrice 30 outside an escape scene
        // gives the coin title followed by :30.
        if (sceneObject.isEscape()) {
            priceTag = String.valueOf(item.getCreditTitle()) + ":" + item.creditPrice;
        } else {
            priceTag = String.valueOf(this.context.getResources().getString(R.string.trader_item_title_coin)) + ":"
                    + item.coinPrice;
        }
        this.priceText.setText(priceTag);
        // showConsumable never touches priceText, so the price set above survives. If the item
        // data is missing the popup is not shown, but the listener and price remain set.
        this.showConsumable(itemId);
    }
    
    /**
     * Returns the sell button.
     *
     * @return the sell button
     */
    public View getSellButton() {
        return this.sellButton;
    }
    
    /**
     * Returns the split button.
     *
     * @return the split button
     */
    public View getSplitButton() {
        return this.splitButton;
    }
    
    /**
     * Returns the feed button.
     *
     * @return the feed button
     */
    public View getFeedButton() {
        return this.feedButton;
    }
    
    /**
     * Returns the footer view.
     *
     * @return the footer
     */
    public View getFooter() {
        return this.footerView;
    }
    
    /**
     * Returns the level text view.
     *
     * @return the level text
     */
    public View getLevelText() {
        return this.levelText;
    }
    
    /**
     * Returns the use level title text view.
     *
     * @return the use level title
     */
    public View getUseLevelTitle() {
        return this.useLevelTitleText;
    }
    
    /**
     * Returns the head layout.
     *
     * @return the head layout
     */
    public View getHeadLayout() {
        return this.headLayout;
    }
    
    /**
     * Shows the footer.
     */
    public void showFooter() {
        this.footerView.setVisibility(View.VISIBLE);
    }
    
    /**
     * Shows the popup if it is not showing yet.
     */
    public void showPopup() {
        // The guard stops a visible popup from being shown twice, so repeated show calls just
        // refresh the views in place. The popup is centred on the game's main view with no offset.
        if (!this.popup.isShowing()) {
            this.popup.showAtLocation(GameActivity.instance.mainView, Gravity.CENTER, 0, 0);
        }
    }
    
    /**
     * Hides the footer.
     */
    public void hideFooter() {
        this.footerView.setVisibility(View.GONE);
    }
    
    /**
     * Dismisses the popup.
     */
    public void dismissPopup() {
        // Unlike closePopup, this only hides the window: the footer, limit rows and icon bitmap
        // are left as they are.
        this.popup.dismiss();
    }
    
    /**
     * Closes the popup and recycles resources.
     */
    public void closePopup() {
        // All reset work runs only while the popup is showing, so calling this when it is already
        // hidden does nothing.
        if (this.popup.isShowing()) {
            // The footer is made visible so the next show starts with it, whatever hideFooter did
            // before.
            this.footerView.setVisibility(View.VISIBLE);
            this.popup.dismiss();
            // Hiding the limit rows gives the next shop item a clean start, since showShopGoods
            // only ever turns them on.
            if (this.privateOutLayout != null) {
                this.privateOutLayout.setVisibility(View.GONE);
                this.publicOutLayout.setVisibility(View.GONE);
                this.arrayOutLayout.setVisibility(View.GONE);
            }
            // The bitmap is recycled after the window is dismissed. Each item-loading show method
            // assigns a new bitmap to iconBitmap before the popup is shown again.
            if (this.iconBitmap != null) {
                this.iconBitmap.recycle();
            }
        }
    }
}
