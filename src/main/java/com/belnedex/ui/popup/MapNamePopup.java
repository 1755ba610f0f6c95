/*
 * Popup that shows a map-change view inflated from showmapnamelayout, full width and only as tall
 * as its content. dismiss stops any running animation on the root or image view, clears the image
 * and recycles the held bitmap if there is one. It closes the popup only if it is showing, so
 * calling it twice does nothing more.
 */
package com.belnedex.ui.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.uc.R;

/**显示地图切换页面*/
public final class MapNamePopup  {
	
	Context context;
	PopupWindowS popup;
	View view;
	LinearLayout linearLayout;
	ImageView imageView;
	Bitmap bitmap;
	
	public MapNamePopup(Context context) {
		this.context = context;
		
		view = (ViewGroup)((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.showmapnamelayout, null, true);
		imageView = (ImageView)view.findViewById(R.id.imageView1);
		linearLayout = (LinearLayout)view.findViewById(R.id.linearLayout1);
		
		popup = new PopupWindowS(this.context);
		popup.setContentView(view);
		popup.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
	}
	
	final void dismiss() {
		if(view.getAnimation() != null)
			view.getAnimation().cancel();
		if(imageView.getAnimation() != null)
			imageView.getAnimation().cancel();
		// The image is cleared before the bitmap is recycled, so the view never draws a recycled
		// bitmap.
		imageView.setImageBitmap(null);
		if(bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
		if (this.popup.isShowing()) {
			this.popup.dismiss();
		}
	}
}
