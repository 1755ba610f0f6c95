/*
 * Handler that moves a MyGallery by one item each time it receives message 1; other message codes
 * are ignored.
 */
package com.game.view;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

final  class  ScrollHandler extends Handler {
	
	final MyGallery gallery;
	 
	ScrollHandler(final MyGallery gallery) {
		super();
		this.gallery = gallery;
    }

	 public final void handleMessage(Message msg) {
		 switch (msg.what) {
	        case 1:                
	        	 // At the last position the gallery moves left, and anywhere else it moves right.
	        	 // For example, with 5 items, positions 0 to 3 step right and position 4 steps
	        	 // back to 3, so repeated messages go back and forth between the last two items.
	        	 if (gallery.getSelectedItemPosition()  >= gallery.getCount() -1){
	        		
	        		 // The scroll distance is -25 with the left key and 25 with the right key;
	        		 // null events are passed for both calls.
	        		 gallery.onScroll(null,null, -25, 0);
	        			gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
	        	 }else{
	        		 gallery.onScroll(null,null, 25, 0);
	        			gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);

	        	 }
	        	
	                break;
	        default:
	                break;
	        }
	 }

}
