/*
 * Builds and shows the popup for a NoticeDialog on the main thread. It creates a NoticePopup from
 * the singlebutton layout and copies the layout's views into the dialog's fields. It then shows
 * the popup full-screen and fills in the title, button visibility, optional item row and message.
 * Listeners are attached last, and they depend on the fields set here; NoticeDialog.release() also
 * dereferences itemIcon, so it must not run before this task.
 */
package com.game.view;

import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DataManager;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;

 final class ShowNoticeTask implements Runnable {
	final NoticeDialog dialog;

	ShowNoticeTask(NoticeDialog d) {
		dialog = d;
	}

	public final void run() {
		NoticeDialog d = dialog;
		d.popup = new NoticePopup(R.layout.singlebutton, GameActivity.instance);
		// MATCH_PARENT, so the popup covers the whole window.
		d.popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		d.popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		d.rootView = d.popup.getRootView();

		// Outside touches do not dismiss this notice.
		d.popup.setOutsideTouchable(false);
			d.titleView = (TextView) d.rootView.findViewById(R.id.singlebutton_title);
			  
			  d.messageView = (TextView) d.rootView.findViewById(R.id.singlebutton_shownotice);
			  d.secondMessageView = (TextView) d.rootView.findViewById(R.id.singlebutton_shownotice1);
			  d.itemNameView = (TextView) d.rootView.findViewById(R.id.item_name);
			  d.itemSumView = (TextView) d.rootView.findViewById(R.id.item_sum);
			  d.betMoneyView=(TextView) d.rootView.findViewById(R.id.bet_money);
			  // The bet amount row is always hidden by this task.
			  d.betMoneyView.setVisibility(View.GONE);
			  d.itemIcon = (ImageView) d.rootView.findViewById(R.id.item_icon);
			  d.okButton= (Button) d.rootView.findViewById(R.id.singlebutton_OK);
			  d.cancelButton= (Button) d.rootView.findViewById(R.id.singlebutton_cancel);
			  d.itemLayout = (LinearLayout) d.rootView.findViewById(R.id.item_layout);

		d.popup.setBackgroundDrawable(new BitmapDrawable());

			// The popup is shown before its text and visibility are set, so the steps below update
			// a popup already on screen. showAt does nothing if the popup is already showing.
			d.popup.showAt(d.rootView);
	
	d.titleView.setText(d.title);
		// The second message line is always hidden here.
		d.secondMessageView.setVisibility(View.GONE);
		
		if(d.buttonMode == 1){
			d.cancelButton.setVisibility(View.GONE);
		}
		
		if(d.buttonMode ==2){
				 d.cancelButton.setVisibility(View.VISIBLE);
		 }

		if(d.showItem){
			d.itemLayout.setVisibility(View.VISIBLE);
			
			// If both equipInfo and itemTemplate are set, itemTemplate's styling is applied second
			// and wins.
			if(d.equipInfo != null){
				GameConfig.setQualityStyle(d.equipInfo.quality,d.itemIcon, d.itemNameView, BitmapUtils.loadDensityBitmap(DataManager.getResInfo(d.equipInfo.id ).getIconFileName()));
			}
			
			if(d.itemTemplate != null){
				GameConfig.setQualityStyle(d.itemTemplate.quality,d.itemIcon, d.itemNameView, BitmapUtils.loadDensityBitmap(DataManager.getResInfo(d.itemTemplate.id).getIconFileName()));
			}
		}else{
			d.itemLayout.setVisibility(View.GONE);
		}
			
	// The resource is a format string filled by one to three formatArgs and then parsed as HTML.
	// For example, two args fill its first two placeholders. Any other length leaves messageView
	// as inflated. With no args, any literal percent sign in the resource has to be written as %%.
	if(d.formatArgs != null){
		switch(d.formatArgs.length){
	    case 1: d.messageView.setText( Html.fromHtml( String.format(d.context.getString(d.messageRes), d.formatArgs[0])));
			    break;
		case 2:d.messageView.setText( Html.fromHtml( String.format(d.context.getString(d.messageRes), d.formatArgs[0], d.formatArgs[1])));
			    break;
		case 3:d.messageView.setText( Html.fromHtml( String.format(d.context.getString(d.messageRes), d.formatArgs[0], d.formatArgs[1], d.formatArgs[2])));
			    break;
			    default:
		}
	}else
		d.messageView.setText( Html.fromHtml(String.format(d.context.getString(d.messageRes))));
		
		// OK always gets a listener. Cancel gets one only when cancelText has two or more
		// characters: "No" qualifies, but "X" or null do not, even when buttonMode 2 shows the
		// button.
		d.okButton.setOnClickListener(new OkClickListener(d));

		if(d.cancelText != null && d.cancelText.toString().length()>1){
		d.cancelButton.setOnClickListener(new CancelClickListener(d));
	}
	}
}
