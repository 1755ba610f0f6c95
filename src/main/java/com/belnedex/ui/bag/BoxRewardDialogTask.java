/*
 * Builds and shows the reward popup for a used box from the ItemUseData it holds. It first makes
 * the shared primary button clickable again. It then fills a currency row and a gas row, and
 * builds a list with one row per returned item. It sizes the list area by row count and shows the
 * popup. Last, it hands the OK button to a BoxRewardConfirmListener, which can reach both the
 * owning item and the popup. During tutorial 2 it advances the mission and anchors a guide step on
 * the OK button.
 */
package com.belnedex.ui.bag;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.DataManager;
import com.belnedex.net.req.game.ItemUseData;
import com.belnedex.net.req.game.ItemInfo;
import com.belnedex.ui.guide.GuideStep;
import com.belnedex.ui.guide.Side;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.guide.TeachMission;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.game.view.NoticePopup;
import com.game.view.ProductAdapter;

final class BoxRewardDialogTask implements Runnable {
   final AbstractItem owner;
   private final ItemUseData response;

   BoxRewardDialogTask(AbstractItem owner, ItemUseData response) {
      this.owner = owner;
      this.response = response;
   }

   @Override
   public final void run() {
      // primaryButton is a static on AbstractItem that may be null, so it is only made clickable
      // when one exists.
      if(AbstractItem.primaryButton != null) {
         AbstractItem.primaryButton.setClickable(true);
      }

      // count sizes the four parallel arrays below; an empty items list gives zero-length arrays,
      // no rows and, further down, a hidden list area.
      int count = this.response.items.size();
      NoticePopup popup = new NoticePopup(R.layout.useboxgetthing, GameActivity.instance);
      popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
      popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
      popup.setBackgroundDrawable(new BitmapDrawable(this.owner.context.getResources()));
      View rootView = popup.getRootView();
      View goldOrExpLayout = (LinearLayout)rootView.findViewById(R.id.getthings_goldorexp);
      LinearLayout dailyBossLayout = (LinearLayout)rootView.findViewById(R.id.getthings_dailyboss);
      long cash = this.response.cash;
      long gold = this.response.gold;
      long freeFrom = this.response.freeFrom;
      long freeEnd = this.response.freeEnd;
      int gasCount = this.response.gasCount;
      // The reward rows are considered only if at least one of the five fields is non-zero;
      // otherwise both rows are hidden. A negative value passes this test but fails the > 0 checks
      // below, so its row ends up hidden.
      if(cash != 0L || gold != 0L || freeFrom != 0L || freeEnd != 0L || gasCount != 0) {
         TextView moneyLabel = (TextView)rootView.findViewById(R.id.TV_moneyshow);
         TextView moneyText = (TextView)rootView.findViewById(R.id.TV_money);
         TextView expLabel = (TextView)rootView.findViewById(R.id.TV_expericeshow);
         TextView expText = (TextView)rootView.findViewById(R.id.TV_experice);
         // Cash and gold take precedence over the free range: if either is positive, the row shows
         // coins for cash and cash gift for gold, even when freeFrom or freeEnd is set. Example:
         // cash 0, gold 50, freeFrom 3 shows coins 0 and cash gift 50.
         if(cash > 0L || gold > 0L) {
            if(goldOrExpLayout.getVisibility() != View.VISIBLE) {
               goldOrExpLayout.setVisibility(View.VISIBLE);
            }

            Drawable coinIcon = this.owner.context.getResources().getDrawable(R.drawable.coppericon);
            Drawable cashGiftIcon = this.owner.context.getResources().getDrawable(R.drawable.cash_gift_icon);
            // setCompoundDrawables draws with the bounds already on the drawable, so each icon's
            // bounds are set to its minimum size before it is attached.
            coinIcon.setBounds(0, 0, coinIcon.getMinimumWidth(), coinIcon.getMinimumHeight());
            moneyLabel.setCompoundDrawables((Drawable)null, (Drawable)null, coinIcon, (Drawable)null);
            moneyLabel.setText(R.string.arena_reward_coins);
            moneyText.setText("" + cash);
            cashGiftIcon.setBounds(0, 0, cashGiftIcon.getMinimumWidth(), cashGiftIcon.getMinimumHeight());
            expLabel.setCompoundDrawables((Drawable)null, (Drawable)null, cashGiftIcon, (Drawable)null);
            expLabel.setText(R.string.attr_cashgift);
            expText.setText("" + gold);
         } else if(freeFrom > 0L || freeEnd > 0L) {
            if(goldOrExpLayout.getVisibility() != View.VISIBLE) {
               goldOrExpLayout.setVisibility(View.VISIBLE);
            }

            moneyLabel.setBackgroundResource(0);
            expLabel.setBackgroundResource(0);
            moneyLabel.setText(R.string.banggong);
            expLabel.setText(R.string.bangzi);
            moneyText.setText(this.response.freeFrom + "");
            expText.setText(this.response.freeEnd + "");
         } else if(goldOrExpLayout.getVisibility() != View.GONE) {
            goldOrExpLayout.setVisibility(View.GONE);
         }

         // The gas row is decided apart from the currency row, so both can show at once; its label
         // and value views are forced visible in case they are hidden.
         if(gasCount > 0) {
            if(dailyBossLayout.getVisibility() != View.VISIBLE) {
               dailyBossLayout.setVisibility(View.VISIBLE);
            }

            TextView gasLabel = (TextView)rootView.findViewById(R.id.dailiyboss_reward1_key);
            TextView gasText = (TextView)rootView.findViewById(R.id.dailiyboss_reward1_value);
            if(gasLabel.getVisibility() != View.VISIBLE) {
               gasLabel.setVisibility(View.VISIBLE);
            }

            if(gasText.getVisibility() != View.VISIBLE) {
               gasText.setVisibility(View.VISIBLE);
            }

            Drawable gasIcon = this.owner.context.getResources().getDrawable(R.drawable.icon_gas);
            gasIcon.setBounds(0, 0, gasIcon.getMinimumWidth(), gasIcon.getMinimumHeight());
            gasLabel.setCompoundDrawables((Drawable)null, (Drawable)null, gasIcon, (Drawable)null);
            gasLabel.setText(R.string.pet_gas);
            gasText.setText("" + this.response.gasCount);
         } else if(dailyBossLayout.getVisibility() != View.GONE) {
            dailyBossLayout.setVisibility(View.GONE);
         }
      } else {
         // With no reward values at all, only the item list can still appear.
         if(goldOrExpLayout.getVisibility() != View.GONE) {
            goldOrExpLayout.setVisibility(View.GONE);
         }

         if(dailyBossLayout.getVisibility() != View.GONE) {
            dailyBossLayout.setVisibility(View.GONE);
         }
      }

      Button okButton = (Button)rootView.findViewById(R.id.IB_getthingOK);
      RelativeLayout listLayout = (RelativeLayout)rootView.findViewById(R.id.listlayout);
      // In tutorial 2 the mission is advanced when the popup opens, and a guide step pointing up
      // at the OK button becomes step 2 only if none exists yet. BoxRewardConfirmListener later
      // stops that step and advances the mission again.
      if(TeachConst.curTeach == 2) {
         TeachMission mission = TeachConst.getMission(2);
         TeachConst.getMission(2).advance();
         if(mission.getStep(2) == null) {
            mission.setStep(2, new GuideStep(GameActivity.instance, okButton, 2, R.string.teach_bag_gethong, Side.UP));
         }
      }

      ListView listView = (ListView)rootView.findViewById(R.id.fightlistview);
      // Touches that no child view handles reach this root listener and are consumed, while the OK
      // button still gets its clicks because children are dispatched first.
      popup.getRootView().setOnTouchListener(new ConsumeTouchListener(this));
      // Four parallel arrays are filled in response order, so index i of each describes the same
      // item for ProductAdapter.
      Bitmap[] icons = new Bitmap[count];
      int[] amounts = new int[count];
      String[] names = new String[count];
      int[] values = new int[count];

      for(int index = 0; index < count; ++index) {
         amounts[index] = ((ItemInfo)this.response.items.get(index)).amount;
         // Each icon file and name come from the DataManager resource entry for the item's
         // pieceId.
         icons[index] = BitmapUtils.loadBitmap(DataManager.getResInfo(((ItemInfo)this.response.items.get(index)).pieceId).getIconFileName());
         names[index] = DataManager.getResInfo(((ItemInfo)this.response.items.get(index)).pieceId).name;
         values[index] = ((ItemInfo)this.response.items.get(index)).isValue;
      }

      ProductAdapter adapter = new ProductAdapter(this.owner.context, names, amounts, icons, values);
      adapter.getCount();
      listView.setAdapter(adapter);
      // Size the list area to fit one or two rows
      if(listView.getCount() == 1) {
         int width = (int)DeviceInfo.dpToPx(220.0F);
         int height = (int)DeviceInfo.dpToPx(40.0F);
         RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
         int leftMargin = (int)DeviceInfo.dpToPx(10.0F);
         int rightMargin = (int)DeviceInfo.dpToPx(10.0F);
         params.leftMargin = leftMargin;
         params.rightMargin = rightMargin;
         listLayout.setLayoutParams(params);
      }

      // Two rows double the height to 80 dp with the same width and margins. With three or more
      // rows neither branch runs, and the list area keeps its size from the layout file.
      if(listView.getCount() == 2) {
         int width = (int)DeviceInfo.dpToPx(220.0F);
         int height = (int)DeviceInfo.dpToPx(80.0F);
         RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
         int leftMargin = (int)DeviceInfo.dpToPx(10.0F);
         int rightMargin = (int)DeviceInfo.dpToPx(10.0F);
         params.leftMargin = leftMargin;
         params.rightMargin = rightMargin;
         listLayout.setLayoutParams(params);
      }

      // With no rows the list area is hidden rather than left as an empty box.
      if(listView.getCount() <= 0) {
         listLayout.setVisibility(View.GONE);
      }

      if(!popup.isShowing()) {
         popup.showAt(rootView);
      }

      // The listener gets this task rather than the item and reaches the item through its owner
      // field; it also gets the popup so it can dismiss it.
      okButton.setOnClickListener(new BoxRewardConfirmListener(this, popup));
   }
}
