/*
 * Binds the exchange-shop array of ShopItem to list rows. For each row, getView looks up the
 * item's ResInfo, reads its quality from a GameDataReader, fills the cached views and attaches
 * fresh CancelBuyListener and CancelIconListener instances. A null slot, or an item without a
 * ResInfo, becomes an untagged empty row. Badges and the buy button's look come from the item's
 * buyLimit, serverLimit and serverStock. Because every field is rewritten on each bind, a recycled
 * row never keeps a previous item's state.
 */
package com.belnedex.ui.mall;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.config.ShopItem;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ViewUtil;
import com.game.view.CButton;
import com.game.view.CTextView;

/**
 * <p>描述:</p>
 * 兑换商店的数据适配器
 *  兼容非装备的道具功能
 */
public final class CancelItemAdapter extends BaseAdapter {

    MallPage host;
    Context context;
    LayoutInflater inflater;
    /**
     * Reassigned on every getView call, so it only refers to the views of the row bound last.
     */
    CancelViewHolder holder;
    private ShopItem[] items;

    /**
     * 构造适配器用的方法
     *
     * @param host:   MallPage表示对应的兑换页面
     * @param items: ShopItem[]是数据源
     */
    public CancelItemAdapter(MallPage host, ShopItem[] items) {
        this.host = host;
        context = this.host.context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null array counts as an empty list.
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Falls back to 0 for a position past the end or for a null slot.
        return items.length > position && items[position] != null ? items[position].itemId : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopItem item = items[position];
        if (item == null) {
            // The empty layout never gets a tag, so when that row is recycled the tag check below
            // inflates a full row instead of casting it.
            convertView = LayoutInflater.from(context).inflate(R.layout.mall_item_empty, null);
        } else {

            ResInfo info = null;
            if ((info = DataManager.getResInfo(item.itemId)) == null) {
                Log.e(getClass().getName(), "ItemInfo is null! itemID=" + item.itemId);
                convertView = LayoutInflater.from(context).inflate(R.layout.mall_item_empty, null);
            } else {
                holder = null;

                //当convertView为空或不带holder的时候
                if (convertView == null || convertView.getTag() == null) {
                    holder = new CancelViewHolder();
                    convertView = inflater.inflate(R.layout.mall_item_cancel_out, null);
                    holder.name = (TextView) convertView.findViewById(R.id.mall_item_cancel_name);
                    holder.sideName = (TextView) convertView
                            .findViewById(R.id.mall_item_cancel_name_side);
                    holder.icon = (ImageView) convertView.findViewById(R.id.mall_item_cancel_icon);
                    holder.priceFormat = (CTextView) convertView
                            .findViewById(R.id.mall_item_cancel_price_forma);
                    holder.publicIcon = (ImageView) convertView.findViewById(R.id.cancel_public);
                    holder.privateIcon = (ImageView) convertView.findViewById(R.id.cancel_private);
                    holder.arrayIcon = (ImageView) convertView.findViewById(R.id.cancel_array);
                    holder.payIcon = (ImageView) convertView
                            .findViewById(R.id.mall_item_cancel_pay_icon);
                    holder.price = (TextView) convertView.findViewById(R.id.mall_item_cancel_price);
                    holder.buyButton = (CButton) convertView
                            .findViewById(R.id.mall_item_cancel_buy_btn);
                    holder.background = (ImageView) convertView.findViewById(R.id.mall_item_cancel_bg);
                    convertView.setTag(holder);
                } else {
                    holder = (CancelViewHolder) convertView.getTag();
                }
                holder.name.setText(info.name);
                holder.sideName.setText(info.name);
                Bitmap bitIcon = BitmapUtils.loadDensityBitmap(info.getIconFileName());
                //防止无图片导致加载不出来
                if (bitIcon == null) {
                    // Without an icon file the row falls back to the g0.jpg bitmap instead of
                    // showing no image.
                    bitIcon = BitmapUtils.loadDensityBitmap("g0.jpg");
                }
                GameDataReader dataReader = new GameDataReader();
                int quality = 0;
                // Equipment kinds and consumables keep quality in different tables, so the kind
                // picks the loader. The reader is closed once the style has been applied.
                if (ResInfo.isValidGrade(info.kind)) {
                    quality = dataReader.loadEquipInfo(info.id).quality;
                } else {
                    quality = dataReader.loadConsumableInfo(info.id).quality;
                }
                ViewUtil.makeBold(holder.sideName);
                GameConfig.setQualityStyle(quality, holder.icon, holder.name, bitIcon);
                dataReader.close();
                // A positive giftPrice takes priority. For example, giftPrice 0 with goldPrice 120
                // shows the gold icon and "120".
                if (item.giftPrice > 0) {
                    holder.payIcon.setImageResource(R.drawable.cash_gift_icon);
                    holder.price.setText(String.valueOf(item.giftPrice));
                } else {
                    holder.payIcon.setImageResource(R.drawable.gold_icon);
                    holder.price.setText(String.valueOf(item.goldPrice));
                }
                // The original price is shown next to the selling price, whichever currency is
                // used.
                holder.priceFormat.setText(item.originalPrice + "");
                holder.priceFormat.getPaint().setAntiAlias(true);

                //根据道具是不是限购的,决定是否显示限购标记
                if (item.buyLimit > 0) {
                    holder.privateIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.privateIcon.setVisibility(View.GONE);
                }

                //有总量限制的道具显示公用标记,还要判断剩余数量的情况
                if (item.serverLimit > 0 && item.serverStock <= 0) {
                    holder.arrayIcon.setVisibility(View.VISIBLE);
                    holder.privateIcon.setVisibility(View.GONE);
                    holder.publicIcon.setVisibility(View.GONE);
                    //生成默认的图片
                    holder.buyButton.setTextColor(Color.WHITE);
                    Drawable drawable = host.context.getResources().getDrawable(
                            R.drawable.mall_buy_btn_selector);
                    // The sold-out button gets white text and a drawable run through desaturate
                    // with 0. The other branch passes 1 and uses gold text.
                    holder.buyButton.setBackgroundDrawable(BitmapUtils.desaturate(drawable, 0));
                } else {
                    // In stock or without a total limit, a recycled row is reset from a sold-out one.
                    holder.publicIcon.setVisibility(item.serverLimit > 0 ? View.VISIBLE : View.GONE);
                    holder.arrayIcon.setVisibility(View.GONE);
                    holder.buyButton
                            .setTextColor(host.context.getResources().getColor(R.color.gold));
                    Drawable drawable = host.context.getResources().getDrawable(
                            R.drawable.mall_buy_btn_selector);
                    holder.buyButton.setBackgroundDrawable(BitmapUtils.desaturate(drawable, 1));
                }
                //购买按钮与图标的监听
                holder.buyButton.setOnClickListener(new CancelBuyListener(this, item));
                holder.background.setOnClickListener(new CancelIconListener(this, item, info));
            }
        }
        return convertView;
    }

}
