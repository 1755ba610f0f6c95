/*
 * Main-thread follow-up to a successful pet claim. It refreshes the shown cash balance, reloads
 * the record list, then reads pid and iid from petInfo and takes one of three paths: pet 4353
 * while the task step is at most 10 sends an item-use request, a recorded pendingCid opens the
 * PetGetPanel, and otherwise a centered notice popup shows the granted item with quality styling.
 */
package com.game.ui.pet;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;

   final class PetListLoadedTask
     implements Runnable
   {
	   private final PetListCallback callback;
	   
     public PetListLoadedTask(PetListCallback callback)
     {
    	 this.callback = callback; 
     }
    
     @Override
     public final void run()
     {
       // The label shows the locally kept cashGift, e.g. already lowered by ConfirmGetListener,
       // not a value taken from this response.
       if ((this.callback.adapter.host != null) && (this.callback.adapter.host.cashGiftText != null))
         this.callback.adapter.host.cashGiftText.setText(this.callback.adapter.host.cashGift + "");
     
       this.callback.adapter.refresh();
       // Both keys must be present as Integer values, or the cast or unboxing throws.
       int pid = ((Integer)this.callback.adapter.petInfo.get("pid")).intValue();
       int itemId = ((Integer)this.callback.adapter.petInfo.get("iid")).intValue();
       
       // Checked before pendingCid, so this path wins even after a click recorded a cid; its
       // answer goes to ItemUseListener.
       if ((pid == 4353) && (TaskProvider.getInstance().task.step <= 10))
       {
         this.callback.adapter.itemUseRequest.sendItemUse(GameState.cachedIdA, GameState.cachedNameB, itemId, 0, 1);
       }
       else {
         // pendingCid is not cleared here, so it stays set until a later accepted click overwrites
         // it.
         if (this.callback.adapter.pendingCid > 0)
         {
           ItemProvider.getInstance().requestItems();
           // The constructed object is not kept; panel is read back from PetGetPanel.instance.
           if (PetGetPanel.instance == null)
             new PetGetPanel();
           PetGetPanel panel = PetGetPanel.instance;
           int cid = this.callback.adapter.pendingCid;
           // rewardId gets the granted pid while showFete gets the clicked pet's cid, and showFete
           // runs only once the panel has a rootView.
           panel.rewardId = pid;
           if (panel.rootView != null)
             panel.showFete(cid);
         }
         else
         {
           PopupWindow popup = new PopupWindow(this.callback.adapter.context);
           // Focusable, outside-touchable and a background drawable together let a touch outside
           // dismiss the popup. The size is WRAP_CONTENT.
           popup.setFocusable(true);
           popup.setOutsideTouchable(true);
           popup.setBackgroundDrawable(new BitmapDrawable(this.callback.adapter.context.getResources()));
           // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
           RelativeLayout layout = (RelativeLayout)((LayoutInflater)this.callback.adapter.context.getSystemService("layout_inflater")).inflate(R.layout.petget_noticelayout, null, true);
           popup.setContentView(layout);
           popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
           popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
           ImageView iconView = (ImageView)layout.findViewById(R.id.petget_notice_icon);
           TextView textView = (TextView)layout.findViewById(R.id.petget_notice_text);
           Button okButton = (Button)layout.findViewById(R.id.petget_notice_ok);
           GameDataReader dataReader = new GameDataReader();
           // Only the template's quality is used, for the icon and text styling below.
           ItemTemplate itemTemplate = dataReader.loadConsumableInfo(pid);
           dataReader.close();
           // pid is used here as an item id for both the consumable template and the resource
           // info.
           ResInfo resInfo = DataManager.getResInfo(pid);
           // The notice always reports a count of one, e.g. the item name followed by "  x 1".
           textView.setText(resInfo.name + "  x 1");
           GameConfig.setQualityStyle(itemTemplate.quality, iconView, textView, BitmapUtils.loadDensityBitmap(resInfo.getIconFileName()));
           // Only the OK button reloads items; a touch outside dismisses the popup without that
           // reload.
           okButton.setOnClickListener(new NoticeDismissListener(this.callback.adapter, popup));
           // Gravity.CENTER places the popup in the middle of the main view.
           popup.showAtLocation(GameActivity.instance.mainView, Gravity.CENTER, 0, 0);
         }
       }
     }
   }
