/*
 * Holds the text, button mode and view references for a full-screen notice popup. Each constructor
 * stores its arguments and posts a ShowNoticeTask. That task builds the NoticePopup, fills the
 * view fields and attaches OkClickListener and CancelClickListener. Both listeners dismiss the
 * popup and then call release(), which drops the view references. The first constructor uses its
 * own message resource and format arguments with buttonMode 1; the second uses the challengenotice
 * resource with no arguments and buttonMode 2.
 */
package com.game.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;

public final class NoticeDialog 
{	
	  Context context;
	  String title;
	  String message;
	  public NoticePopup popup;
	  String[] formatArgs;
	  public ConfirmCallback confirmCallback;
	  CancelCallback cancelCallback;
	 /**
	  * ShowNoticeTask attaches the cancel listener only when this text has more than one
	  * character.
	  */
	 String cancelText;
	  int messageRes;
	  /**
	   * 1 hides the cancel button and 2 shows it; ShowNoticeTask leaves other values at the
	   * layout's default.
	   */
	  int buttonMode = 1;
	  /**
	   * False by default. When true, ShowNoticeTask shows itemLayout and styles it from equipInfo
	   * or itemTemplate.
	   */
	  boolean showItem = false;
	  View rootView;
	  TextView titleView;
	  TextView messageView;
	  TextView secondMessageView;
	  TextView itemNameView;
	  TextView itemSumView;
	  TextView betMoneyView;
	  ImageView itemIcon;
	  Button okButton;
	  Button cancelButton;
	  LinearLayout itemLayout;
	  
	  ItemTemplate itemTemplate;
	  EquipInfo equipInfo;
	  
	  public NoticeDialog(Context act, String title,
				String message, int messageRes, String[] formatArgs)
	  {
		  this.title = title;
		  this.message = message;
		  this.messageRes = messageRes;
		  this.context = act;	
		  buttonMode =1;
		  
		 
		  // A null formatArgs leaves the field null, and ShowNoticeTask then formats the resource
		  // string with no arguments.
		  if (formatArgs != null)
		  this.formatArgs = formatArgs;
		
		  // OkClickListener reads confirmCallback only when OK is clicked, so setting it after
		  // construction still takes effect.
		  this.show();
	  }

	  public NoticeDialog(Context act, String title,String message, String cancelText)
	  {
		  this.title = title;
		  this.message = message;
		  this.cancelText=cancelText;
		  this.messageRes=R.string.challengenotice;

		  this.context = act;	
		  this.formatArgs = null;
		  buttonMode =2;

		  this.show();
	  }

	  private void show() 
	  {
	  		ContextUtil.postOnMainThread( new ShowNoticeTask(this) );
	  }
	 /**
	  * Both click listeners call this after dismissing, since it nulls popup. itemIcon is
	  * dereferenced here, so ShowNoticeTask must already have set it.
	  */
	 public final void release() 
	 {
			popup = null;

			rootView = null;
			titleView = null;
			messageView = null;
			secondMessageView = null;
			itemNameView = null;
			itemSumView = null;

			itemIcon.setBackgroundResource( 0);
			itemIcon = null;
			okButton = null;
			cancelButton = null;
			
			itemLayout = null;
	 }
}
