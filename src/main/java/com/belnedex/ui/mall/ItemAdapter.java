/*
 * Fills one page of the mall grid. The constructor fetches that page's items from the host. For
 * each position, getView resolves the item's ResInfo, reads its quality through a short-lived
 * GameDataReader, fills the cached views, marks the host's selected item as pressed and attaches
 * new BuyListener and IconListener instances. A null slot, or an item without a ResInfo, returns
 * an untagged empty layout. Such a layout is never reused as a full row, because reuse requires a
 * tag.
 */
package com.belnedex.ui.mall;

import android.content.Context;
import android.graphics.Bitmap;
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

/**
 * <p>描述:</p>
 * 商城中普通道具的数据适配器
 */

public final class ItemAdapter extends BaseAdapter {

    MallPage host;
    private Context context;
    private ShopItem items[];
    private int pageIndex;
    private ItemViewHolder holder;

    /**
     * 构造适配器的方法
     *
     * @param host:   MallPage表示对应的商城页面
     * @param pageIndex: int表示对应的销售页
     */
    public ItemAdapter(MallPage host, int pageIndex) {
        this.host = host;
        context = this.host.context;
        this.pageIndex = pageIndex;
        // The items are fetched once, here, for the page index this adapter was built with.
        items = this.host.getItemsForPage(this.pageIndex);
    }

    public final int getCount() {
        return items == null ? 0 : items.length;
    }

    public final Object getItem(int position) {
        return items[position];
    }

    public final long getItemId(int position) {
        // Returns 0 for a position past the end or for a null slot.
        return items.length > position && items[position] != null ? items[position].itemId : 0; // Get
        // Item
        // id.
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ResInfo info = null;

        ShopItem item = items[position];

        if (item == null) {
            // Returned before the recycling check, so a passed-in convertView is dropped for empty
            // slots.
            return LayoutInflater.from(context).inflate(R.layout.mall_item_empty,
                    null);
        }

        if ((info = DataManager.getResInfo(item.itemId)) == null) {
            Log.e(getClass().getName(), "ItemInfo is null! itemID=" + item.itemId);
            return LayoutInflater.from(context).inflate(R.layout.mall_item_empty,
                    null);
        }
        // Only a tagged view comes from this adapter's full layout. Any other view is inflated
        // again.
        if(convertView != null && convertView.getTag() != null) {
            holder = (ItemViewHolder) convertView.getTag();
        } else {
            holder = new ItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.mall_item_layout,null);
            holder.name = (TextView) convertView.findViewById(R.id.mall_item_name);
            holder.sideName = (TextView) convertView.findViewById(R.id.mall_item_name_side);
            holder.price = (TextView) convertView.findViewById(R.id.mall_item_price);
            holder.icon = (ImageView) convertView.findViewById(R.id.mall_item_icon);
            holder.payIcon = (ImageView) convertView.findViewById(R.id.mall_item_pay_icon);
            holder.buyButton = (CButton) convertView
                    .findViewById(R.id.mall_item_buy_btn);
            holder.background = (ImageView) convertView.findViewById(R.id.mall_item_bg);
            convertView.setTag(holder);
        }
        holder.name.setText(info.name);
        holder.sideName.setText(info.name);
        Bitmap bitIcon = BitmapUtils.loadDensityBitmap(info.getIconFileName());
        //防止无图片导致加载不出来
        if (bitIcon == null) {
            // If the item's own icon fails to load, the shared g0.jpg bitmap is used.
            bitIcon = BitmapUtils.loadDensityBitmap("g0.jpg");
        }
        GameDataReader dataReader=new GameDataReader();
        int quality = 0;
        // The kind decides whether quality comes from equipment or consumable data. The reader is
        // closed after the style is applied.
        if(ResInfo.isValidGrade(info.kind)){
             quality=dataReader.loadEquipInfo(info.id).quality;
        }else{
             quality=dataReader.loadConsumableInfo(info.id).quality;
        }

        ViewUtil.makeBold(holder.sideName);
        GameConfig.setQualityStyle(quality,holder.icon,holder.name,bitIcon);
        dataReader.close();
        // A positive giftPrice is shown with the gift icon. Otherwise goldPrice is shown with the
        // gold icon.
        if (item.giftPrice>0) {
            holder.payIcon.setImageResource(R.drawable.cash_gift_icon);
            holder.price.setText(String.valueOf(item.giftPrice));
        } else {
            holder.payIcon.setImageResource(R.drawable.gold_icon);
            holder.price.setText(String.valueOf(item.goldPrice));
        }

        holder.buyButton.setOnClickListener(new BuyListener(this, item));
        // Reset on every bind, so a recycled row only looks pressed when it shows the host's
        // selectedItemId.
        holder.background.setPressed(host.selectedItemId == item.itemId);
        holder.background.setOnClickListener(new IconListener(this, item, info));
        return convertView;
    }


}
