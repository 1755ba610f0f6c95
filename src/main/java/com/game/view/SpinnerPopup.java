/*
 * Drop-down list shown in a PopupWindow, inflated from spinnerselectlayout. Callers set an adapter
 * and an item click listener, then call showAt with a parent and an anchor. setAdapter and showAt
 * post SetAdapterTask and ShowPopupTask to the main thread, while setItemClickListener applies at
 * once. ShowPopupTask sizes the popup from the anchor, and SpinnerDismissListener resets the
 * selection to 0 on each dismissal.
 */
package com.game.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;

public final class SpinnerPopup 
{
	  public PopupWindow popup;
	  ListView listView;
	  Context context;
	  View contentView;
	  
	  public SpinnerPopup (Context context) 
	  {
		  this.context = context;

		 
			popup = new PopupWindow(this.context);
			
			// Focusable and outside-touchable, with a background set, so a tap outside the list
			// closes it.
			popup.setFocusable(true);
			popup.setOutsideTouchable(true);
			popup.setBackgroundDrawable(new BitmapDrawable());
			
			LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
			this.contentView = layoutInflater.inflate(R.layout.spinnerselectlayout , null, true);
			
			this.listView = (ListView) contentView.findViewById(R.id.spinnerlist);
			
			popup.setContentView(contentView);
	
			// WRAP_CONTENT; ShowPopupTask resizes the popup to the anchor before showing it.
			popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
			popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			
			popup.setOnDismissListener( new SpinnerDismissListener(this));
			
	  }
	  
	  public final void showAt(View parentView, View anchor)
	  {
		  ContextUtil.postOnMainThread( new ShowPopupTask(this, anchor, parentView));
	  }
	  
	  /**
	   * Unlike setAdapter and showAt, this is applied directly on the calling thread.
	   */
	  public final void setItemClickListener (AdapterView.OnItemClickListener listener) {
		  listView.setOnItemClickListener(listener);
	  }
	  
	  public final void setAdapter (BaseAdapter adapter) {
		  ContextUtil.postOnMainThread( new SetAdapterTask(this, adapter) );
	  }
}
