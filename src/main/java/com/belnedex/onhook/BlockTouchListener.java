/*
 * Consumes every touch delivered to the view it is set on by returning true, so neither that view
 * nor its parents handle it; owner is stored but never read.
 */
package com.belnedex.onhook;

import android.view.MotionEvent;
import android.view.View;

/**
 * 屏蔽主页面的事件代理
 *
 */
final class BlockTouchListener implements View.OnTouchListener {
		
		/**
		 * 所属页面
		 */
		final OnHookView owner;
		
		BlockTouchListener(OnHookView owner){
			this.owner = owner;
		}
		
		/**
		 * 触摸事件:
		 * 1.屏蔽事件
		 */
		@Override
		public final boolean onTouch(View v, MotionEvent me) {
			return true;
		}
	}
