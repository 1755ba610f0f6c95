package com.game.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.belnedex.uc.R;

@SuppressLint("NewApi")
public final class NoticePopup extends PopupWindow
{
  View contentView;

@SuppressWarnings("deprecation")
  public NoticePopup(int layoutId, Activity act)
  {
    super(act);
    LayoutInflater inflater = (LayoutInflater)act.getSystemService( "layout_inflater");
    this.contentView = inflater.inflate(layoutId, null, true);
    setContentView(this.contentView);
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    // Layouts that contain IB_noticeok become parent full-screen notice with button handlers; all other
    // layouts stay at wrap-content size.
    CButton okButton = (CButton)this.contentView.findViewById(R.id.IB_noticeok);
    if (okButton != null)
    {
       setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
      setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
      setBackgroundDrawable(new BitmapDrawable());
      this.contentView.setOnTouchListener(new ConsumeTouchListener(this));
      okButton.setOnClickListener(new HelpClickListener(this));


      // Such layouts must also contain IB_noticecancel and IB_closesystem, or these lookups return
      // null.
      CButton cancelButton = (CButton)this.contentView.findViewById(R.id.IB_noticecancel);
      cancelButton.setOnClickListener(new ExitClickListener(this));

      ImageButton closeButton = (ImageButton)this.contentView.findViewById(R.id.IB_closesystem);
      closeButton.setOnClickListener(new RefreshClickListener(this));
    }
  }

  /**
   * Dismisses only while showing, so calling this on parent hidden popup does nothing.
   */
  public final void dismissIfShowing() {
    if (isShowing())
      dismiss();
  }

  public final void showAt(View parent)
  {
    // Nothing happens if the popup is already showing, so repeated calls are
    // harmless.
    if (!isShowing())
      showAtLocation(parent, Gravity.CENTER, 0, 0);
  }

  public final View getRootView()
  {
    return this.contentView;
  }
}
