/*
 * Builds a popup message box from the msgboxlayout resource, with a title, message text, a
 * background image and a row of buttons. The constructor inflates the layout and wires two
 * listeners: the close button goes to CloseClickListener, and the popup's dismissal goes to
 * MessageDismissListener, which runs dismissAction. Callers set the texts and add buttons, then
 * call show(). show() and dismiss() post ShowMessageTask and DismissMessageTask through
 * ContextUtil.postOnMainThread instead of touching the popup directly. buttonCount counts the
 * buttons in buttonLayout and decides which buttons get a left margin.
 */
package com.game.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;

public final class MessageBox
{
	  RelativeLayout rootLayout;
	  public PopupWindow popup;
	  ImageView iconView;
	  LinearLayout buttonLayout;
	  TextView messageView;
	  TextView titleView;
	  View closeButton;
	  /**
	   * Starts true to match the constructor's setup (close button visible, outside touch on,
	   * background set); setClosable acts only when the value changes.
	   */
	  boolean closable = true;
	  public Context context;
	  /**
	   * MessageDismissListener runs this on every dismissal; when it is null, nothing extra
	   * happens.
	   */
	  public Runnable dismissAction;
	  /**
	   * Number of buttons added since the last clearButtons(). Every button after the first gets a
	   * 15dp left margin.
	   */
	  public int buttonCount = 0;

	  /**
	   * Stays 0 until setIconType changes it. Values 1 and 2 pick a background image, and 2 also
	   * blanks the title in setTitle.
	   */
	  int iconType = 0;
	  
	  public MessageBox(Context context) 
	  {
		  this.context = context;
		  popup = new PopupWindow(this.context);
		  popup.setFocusable(true);
		  popup.setOutsideTouchable(true);
		  // A non-null background lets the popup close on an outside touch; setClosable(false)
		  // removes it to prevent that.
		  popup.setBackgroundDrawable(new BitmapDrawable(this.context.getResources()));
		  // Inflated with no parent, so the root RelativeLayout becomes the popup content
		  // directly.
		  this.rootLayout = (RelativeLayout)((LayoutInflater)this.context.getSystemService( "layout_inflater")).inflate(R.layout.msgboxlayout, null, true);
		  
		  popup.setContentView(this.rootLayout);
		  popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		  popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		 
		   this.buttonLayout = ((LinearLayout)this.rootLayout.findViewById(R.id.msgbuttonlayout));
		   this.messageView = ((TextView)this.rootLayout.findViewById(R.id.msgtextview));
		   this.titleView = ((TextView)this.rootLayout.findViewById(R.id.titletextview));
		   this.iconView = ((ImageView)this.rootLayout.findViewById(R.id.msgbox_bg));
		   this.closeButton = this.rootLayout.findViewById(R.id.msgclose);
		  this.closeButton.setOnClickListener(new CloseClickListener(this));
		  this.popup.setOnDismissListener(new MessageDismissListener(this));
	  }
	  

/**
 * Adds a gold-text button on the red long background, but only while buttonCount is 0 or 1. The
 * string is looked up before that check. With count 0 the button gets no margin; with count 1 it
 * gets a 15dp margin; with count 2 the call adds nothing.
 */
public final void addGoldButton(int id, View.OnClickListener listener)
{
   String text = this.context.getString(id);

   if (this.buttonCount <= 1) {
     TextView btn = new TextView(this.context);
     btn.setTextColor(this.context.getResources().getColor(R.color.gold));
     btn.setBackgroundResource(R.drawable.longbtnredselector);
     btn.setText(text);
     btn.setOnClickListener(listener);
     LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
     lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
     lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
     if (this.buttonCount > 0)
       lp.leftMargin = ((int)DeviceInfo.dpToPx(15.0F));
     this.buttonCount += 1;
     btn.setLayoutParams(lp);
     btn.setGravity(Gravity.CENTER);
     // Long buttons get 2dp of bottom padding; middle and short buttons get 3dp.
     btn.setPadding(0, 0, 0, (int)DeviceInfo.dpToPx(2.0F));
     addView(btn);
   }
 }

/**
 * Removes every child of buttonLayout, including views added through addView, and resets the count
 * so the next button gets no margin.
 */
public final void clearButtons()
{
   this.buttonLayout.removeAllViews();
   this.buttonCount = 0;
 }

/**
 * Hands the close to ContextUtil.postOnMainThread as a DismissMessageTask instead of dismissing
 * here.
 */
public final void dismiss()
{
   ContextUtil.postOnMainThread(new DismissMessageTask(this));
 }

/**
 * Follows the same two-button limit and margin rule as addGoldButton, but with white text on the
 * plain long background.
 */
public final void addLongButton(int id, View.OnClickListener listener)
{
   String text = this.context.getString(id);

   if (this.buttonCount <= 1) {
     TextView btn = new TextView(this.context);
     btn.setTextColor(Color.WHITE);
     btn.setBackgroundResource(R.drawable.longbtnselector);
     btn.setText(text);
     btn.setOnClickListener(listener);
     LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
     lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
     lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
     if (this.buttonCount > 0)
       lp.leftMargin = ((int)DeviceInfo.dpToPx(15.0F));
     this.buttonCount += 1;
     btn.setLayoutParams(lp);
     btn.setGravity(Gravity.CENTER);
     btn.setPadding(0, 0, 0, (int)DeviceInfo.dpToPx(2.0F));
     addView(btn);
   }
 }

/**
 * Looks up the string resource and delegates. Middle and short buttons have no count limit.
 */
public final void addMiddleButton(int id, View.OnClickListener listener)
{
   addMiddleTextButton(this.context.getString(id), listener);
 }

public final void setMessage(CharSequence text)
{
   this.messageView.setText(text);
 }

/**
 * Adds 12sp white text on the middle background. It still raises buttonCount, so long buttons
 * added later are affected: after one middle button a gold button is accepted with a 15dp margin,
 * but after two it is refused.
 */
public final void addMiddleTextButton(String text, View.OnClickListener listener)
{
   TextView btn = new TextView(this.context);
   btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
   btn.setTextColor(Color.WHITE);
   btn.setBackgroundResource(R.drawable.middlebtnselector);
   btn.setText(text);
   btn.setOnClickListener(listener);
   LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
   lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
   lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
   if (this.buttonCount > 0) {
     lp.leftMargin = ((int)DeviceInfo.dpToPx(15.0F));
   }
   this.buttonCount += 1;
   btn.setLayoutParams(lp);
   btn.setGravity(Gravity.CENTER);
   btn.setPadding(0, 0, 0, (int)DeviceInfo.dpToPx(3.0F));
   addView(btn);
 }

/**
 * ShowMessageTask centres the popup on GameActivity.instance.mainView, so that view must exist
 * when the task runs.
 */
public final void show()
{
	ContextUtil.postOnMainThread(new ShowMessageTask(this));
 }

public final void addShortButton(int id, View.OnClickListener listener)
{
   addShortTextButton(this.context.getString(id), listener);
 }

/**
 * Turning this off hides the close button, stops outside touches from dismissing the popup, and
 * drops the background. Turning it on restores all three.
 */
public final void setClosable(boolean enable) 
{
	 if (this.closable != enable) {
	      this.closable = enable;

	      if (!enable) {
	        // View.INVISIBLE keeps the button's space in the layout.
	        this.closeButton.setVisibility(View.INVISIBLE);
	        // The message text turns white here, and turning closable back on does not reset it.
	        this.messageView.setTextColor(Color.WHITE);
	        this.popup.setOutsideTouchable(false);
	        this.popup.setBackgroundDrawable(null);
	      }
	      else {
	        this.closeButton.setVisibility(View.VISIBLE);
	        this.popup.setOutsideTouchable(true);
	        this.popup.setBackgroundDrawable(new BitmapDrawable(this.context.getResources()));
	      }
	    }
 }

public final void addShortTextButton(String text, View.OnClickListener listener) {
   TextView btn = new TextView(this.context);
   btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
   btn.setTextColor(Color.WHITE);
   btn.setBackgroundResource(R.drawable.shortbtnselector);
   btn.setText(text);
   btn.setOnClickListener(listener);
   LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
   lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
   lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
   if (this.buttonCount > 0) {
     lp.leftMargin = ((int)DeviceInfo.dpToPx(15.0F));
   }
   this.buttonCount += 1;
   btn.setLayoutParams(lp);
   btn.setGravity(Gravity.CENTER);
   btn.setPadding(0, 0, 0, (int)DeviceInfo.dpToPx(3.0F));
   addView(btn);
 }

/**
 * With iconType 2 the title is always set to an empty string. Call setIconType first, because a
 * later setIconType(2) leaves an existing title unchanged.
 */
public final void setTitle(CharSequence text)
{
   if (this.iconType == 2)
     this.titleView.setText("");
   else
     this.titleView.setText(text);
 }

/**
 * Adds the view to the button row without changing buttonCount, so it is ignored by the margin and
 * limit checks.
 */
public final void addView(View view)
{
   this.buttonLayout.addView(view);
 }

/**
 * Unlike setClosable(false), this leaves closable, outside touch and the background unchanged.
 */
public final void hideCloseButton() {
	this.closeButton.setVisibility(View.INVISIBLE); }

/**
 * Only 1 and 2 change the image. Any other new value is stored but keeps the current image, so
 * setIconType(0) after 1 still shows the notice background.
 */
public final void setIconType(int type) {
   if (this.iconType != type) {
     this.iconType = type;
     if (type == 1) {
       this.iconView.setImageResource(R.drawable.noticebg);
     } else if (type == 2)
       this.iconView.setImageResource(R.drawable.sysmessage);
   }
 }
}
