/*
 * Builds and shows a full-screen popup that lists the awarded items, one row each, with every row
 * fading in and out on a staggered schedule. It fills the manager's shared awardQueue and creates
 * an icon-and-text row per entry. Each row's playFadeInOutAnimation uses the manager's current
 * animStartOffset and animDuration, which are advanced after each row. Each row gets an
 * AwardItemAnimListener that counts finished rows, and an AwardDismissRunnable is also scheduled.
 * Either path dismisses the popup and resets the shared offset, duration and index.
 */
package com.belnedex.ui.battle;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.ContainerInfo;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;
import com.game.view.CTextView;

import java.util.Iterator;

/**
 * 奖励显示运行任务
 * 依次显示道具奖励列表，每个道具显示淡入淡出动画
 */
final class AwardShowRunnable implements Runnable {
	/** 奖励数据（包含物品项和列表） */
	private final ContainerInfo awardData;
	
	/** 外部类引用 */
	final ResultPopupManager owner;
	
	/**
	 * 构造方法
	 * 
	 * @param outerInstance ResultPopupManager实例
	 * @param awardData 奖励数据
	 */
	AwardShowRunnable(ResultPopupManager outerInstance, ContainerInfo awardData) {
		super();
		this.owner = outerInstance;
		this.awardData = awardData;
	}

	/**
	 * 运行奖励显示逻辑
	 * 逐个显示道具
	 */
	@Override
	public final void run() {
		// 调试日志
		LogUtil.error("StoneLog", "showAwardUp" + awardData.items.items.size());
		
		// 创建弹出窗口
		PopupWindowS popupWindow = new PopupWindowS(this.owner.activity);
		popupWindow.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		
		// 加载奖励布局
		ViewGroup layoutView = (ViewGroup) LayoutInflater.from(this.owner.activity)
				.inflate(R.layout.awardlayout, null, true);
		popupWindow.setContentView(layoutView);
		
		// 设置背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable(this.owner.activity.getResources()));
		
		// 获取内容布局
		LinearLayout contentLayout = (LinearLayout) layoutView.findViewById(R.id.content_layout);
		
		// 检查奖励数据是否有效
		if(awardData != null && (awardData.list.size() > 0 || awardData.items.items.size() > 0)) {
			// 清空队列
			this.owner.awardQueue.clear();
			
			// 加入物品容器中的物品
			Iterator iterator = awardData.items.getItems().iterator();
			// Container items are queued before list items, so rows appear in that order, and the
			// end count in AwardItemAnimListener runs over the combined size.
			while(iterator.hasNext()) {
				ItemInfo itemInfo = (ItemInfo)iterator.next();
				this.owner.awardQueue.add(itemInfo);
			}
			
			// 加入列表中的道具
			for(Iterator listIterator = awardData.list.iterator(); listIterator.hasNext();) {
				ItemInfo itemInfo = (ItemInfo)listIterator.next();
				this.owner.awardQueue.add(itemInfo);
			}
			
			// 逐个处理道具并显示动画
			for(Iterator queueIterator = this.owner.awardQueue.iterator(); queueIterator.hasNext();) {
				// Each entry's resource record supplies both the icon file and the displayed name,
				// so the lookup by resId must find a record.
				ItemInfo itemInfo = (ItemInfo)queueIterator.next();
				
				// 获取道具资源信息
				ResInfo resInfo = DataManager.getResInfo(itemInfo.resId);
				
				// 创建布局参数
				RelativeLayout.LayoutParams wrapParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				
				// 创建道具行布局
				LinearLayout itemLine = new LinearLayout(this.owner.activity);
				itemLine.setLayoutParams(wrapParams);
				itemLine.setBackgroundResource(R.drawable.award_line);
				itemLine.setGravity(Gravity.CENTER);
				itemLine.setPadding(30, 10, 15, 10);
				
				// 创建道具图标ImageView
				ImageView iconImage = new ImageView(this.owner.activity);
				iconImage.setLayoutParams(wrapParams);
				
				// 加载道具图标
				Bitmap iconBitmap = BitmapUtils.loadDensityBitmap(resInfo.getIconFileName());
				BitmapDrawable iconDrawable = new BitmapDrawable(this.owner.activity.getResources(), iconBitmap);
				
				// 根据品质设置背景
				GameConfig.setQualityBackgroundDrawable(itemInfo.quality, iconImage, iconDrawable);
				itemLine.addView(iconImage);
				
				// 创建道具文本TextView
				CTextView itemText = new CTextView(this.owner.activity);
				itemText.setLayoutParams(wrapParams);
				itemText.setGradientColors(Color.WHITE, Color.YELLOW);
				itemText.setTextSize(17.0F);
				// Row text is a space, the resource name, then "x" and the stack count, e.g. "
				// Herb x3" for a stack of 3.
				itemText.setText(" " + resInfo.name + " x" + itemInfo.stack);
				itemLine.addView(itemText);
				
				// 添加到内容布局
				contentLayout.addView(itemLine);
				
				// 创建动画监听器
				AwardItemAnimListener animListener = new AwardItemAnimListener(this, popupWindow, itemLine);
				
				// 播放淡入淡出动画
				this.owner.playFadeInOutAnimation(itemLine, this.owner.animStartOffset, 
						this.owner.animDuration, animListener);
				
				// 下一项延后出现并缩短时长
				this.owner.animStartOffset += 200;
				// Row k (from 0) starts at 200·k ms and runs for 1500 − 100·k ms when the shared
				// values begin at 0 and 1500, so rows 0, 1 and 2 get 0/1500, 200/1400 and
				// 400/1300. From row 15 on, the duration is 0 or less and playFadeInOutAnimation
				// uses 200 ms fades. These values are not reset here, so a run started before a
				// reset continues from where the last one stopped.
				this.owner.animDuration -= 100;
			}
			
			// 在整个动画完成后关闭弹窗
			Runnable dismissRunnable = new AwardDismissRunnable(this, popupWindow);
			// The dismiss delay is 1800 ms per queued item, e.g. 5400 ms for three; it dismisses
			// and resets even if the per-row listener has already done both.
			ContextUtil.scheduleDelayed(dismissRunnable, this.owner.awardQueue.size() * 1800);
		}
		
		// 显示弹出窗口
		popupWindow.showAtLocation(this.owner.anchorView, Gravity.CENTER, 0, -240);
	}

}
