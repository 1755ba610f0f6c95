/*
 * Builds and shows a popup listing what an ItemUseData delivered: a cash and gold row, plus a list
 * of items with icon, name, amount and flag. Item data is resolved through DataManager and handed
 * to a ProductAdapter as four parallel arrays, and the list area is sized from the item count. The
 * OK button gets a DialogDismissListener, and the popup root swallows touches through a
 * TouchConsumeListener.
 */
package com.belnedex.ui.gift;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.DataManager;
import com.belnedex.net.req.game.ItemInfo;
import com.belnedex.net.req.game.ItemUseData;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.game.view.NoticePopup;
import com.game.view.ProductAdapter;

final class RewardDialogRunnable implements Runnable
{
    private final ItemUseData useData;
    final GiftView owner;

    RewardDialogRunnable(GiftView giftdialog, ItemUseData arespondbattledata)
    {
    	this.owner = giftdialog;
        this.useData = arespondbattledata;
    }
    
    @Override
    public final void run(){
    	// The item count, used to size the four parallel arrays below.
    	int i = useData.items.size();
        final NoticePopup d=new NoticePopup(R.layout.useboxgetthing,GameActivity.instance);
		d.setWidth(LayoutParams.WRAP_CONTENT);
		d.setHeight(LayoutParams.WRAP_CONTENT);
		d.setBackgroundDrawable(new BitmapDrawable(GiftView.context.getResources()));
		View view=d.getRootView();
        LinearLayout linearlayout = (LinearLayout)view.findViewById(R.id.getthings_goldorexp);
        // The row is shown when either cash or gold is non-zero.
        if(useData.cash != 0 || useData.gold != 0){
           linearlayout.setVisibility(View.VISIBLE);
           TextView textview = (TextView)view.findViewById(R.id.TV_money);
           TextView moneyShowView = (TextView)view.findViewById(R.id.TV_moneyshow);

          // The copper icon is only applied if the view has no background yet.
          if(moneyShowView.getBackground() == null)
        	  moneyShowView.setBackgroundResource(R.drawable.coppericon);
          
          // Cash shows in TV_money. Gold shows further down in TV_experice, next to the
          // cash_gift_icon background set on TV_expericeshow.
          textview.setText((new StringBuilder()).append(useData.cash).toString());
          
          TextView experienceShowView = (TextView)view.findViewById(R.id.TV_expericeshow);
          if(experienceShowView.getText().length() > 0)
        	  experienceShowView.setText("");
          TextView experienceView = (TextView)view.findViewById(R.id.TV_experice);
          experienceShowView.setBackgroundResource(R.drawable.cash_gift_icon);
          
          
          moneyShowView.setText("");
          experienceView.setText("");
          experienceView.setText((new StringBuilder()).append(useData.gold).toString());
            // With cash set but gold at 0, the gold value and its icon are hidden so only the cash
            // part shows.
            if(useData.gold == 0){
            	experienceView.setVisibility(View.GONE);
            	experienceShowView.setVisibility(View.GONE);
            }
       }else{
    	     // With neither cash nor gold, the whole money row is hidden.
    	     linearlayout.setVisibility(View.GONE);
        }
        Button button = (Button)view.findViewById(R.id.IB_getthingOK);
        RelativeLayout relativelayout = (RelativeLayout)view.findViewById(R.id.listlayout);
        ListView listview = (ListView)view.findViewById(R.id.fightlistview);
        d.getRootView().setOnTouchListener(new TouchConsumeListener(this));
        Bitmap abitmapdrawable[] = new Bitmap[i];
        int ai[] = new int[i];
        String as[] = new String[i];
        int ai1[] = new int[i];
        // Index j fills the same slot in every array: amount, icon bitmap loaded from the
        // resource's icon file, resource name and isValue, all looked up by the item's pieceId.
        for(int j = 0; j < i; j++)
        {
        	ai[j] = ((ItemInfo)useData.items.get(j)).amount;
        	abitmapdrawable[j] = BitmapUtils.loadBitmap(DataManager.getResInfo(((ItemInfo)useData.items.get(j)).pieceId).getIconFileName());
        	as[j] = DataManager.getResInfo(((ItemInfo)useData.items.get(j)).pieceId).name;
        	ai1[j] = ((ItemInfo)useData.items.get(j)).isValue;
        }

        ProductAdapter productadapter = new ProductAdapter(owner.context, as, ai, abitmapdrawable, ai1);
        productadapter.getCount();
        listview.setAdapter(productadapter);

        // The list area is fixed at 220 dp wide with 10 dp side margins and 40 dp of height per
        // row, giving 40 dp for one item and 80 dp for two. Three or more items keep the size from
        // the layout.
        if(listview.getCount() == 1) {
           android.widget.RelativeLayout.LayoutParams layoutparams1 = new android.widget.RelativeLayout.LayoutParams((int)DeviceInfo.dpToPx(220F), (int)DeviceInfo.dpToPx(40F));
           layoutparams1.leftMargin = (int)DeviceInfo.dpToPx(10F);
           layoutparams1.rightMargin = (int)DeviceInfo.dpToPx(10F);
           relativelayout.setLayoutParams(layoutparams1);
        }

        if(listview.getCount() == 2) {
           android.widget.RelativeLayout.LayoutParams layoutparams2 = new android.widget.RelativeLayout.LayoutParams((int)DeviceInfo.dpToPx(220F), (int)DeviceInfo.dpToPx(80F));
           layoutparams2.leftMargin = (int)DeviceInfo.dpToPx(10F);
           layoutparams2.rightMargin = (int)DeviceInfo.dpToPx(10F);
           relativelayout.setLayoutParams(layoutparams2);
        }

        // With no items, the list area is hidden, leaving only the money row and the button.
        if(listview.getCount() <= 0) {
           relativelayout.setVisibility(View.GONE);
        }
        
        // Shown anchored at its own root view, and only when it is not already on screen.
        if(!d.isShowing()){
        	d.showAt(view);
        }
        
        // Set after showing, so the OK button then closes the popup and refreshes items, tasks and
        // status.
        button.setOnClickListener(new DialogDismissListener(this, d));
    }
    
    
}
