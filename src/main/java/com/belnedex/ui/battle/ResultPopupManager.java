/*
 * Central entry point for battle result popups: each public show method posts a task to the main
 * thread through ContextUtil.postOnMainThread, and those tasks read and write this object's
 * package fields as shared state. One lazily created instance, obtained through getInstance, owns
 * a full-screen popup that the role-upgrade tasks reuse. It also holds the busy flag and
 * accumulated delay for that sequence, plus the award queue, index, start offset and duration for
 * the award sequence. The static play methods build AnimationSets timed by start offsets relative
 * to a caller-supplied delay, and addNumberImages renders a signed integer as one image per digit.
 */
package com.belnedex.ui.battle;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.ContainerInfo;
import com.belnedex.game.model.provider.StatusInfo;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.utils.ContextUtil;
import com.game.view.CImageView;

import java.util.ArrayList;

/**
 * 战斗结果弹窗管理器
 * 负责显示属性变化、奖励等弹窗效果
 */
public final class ResultPopupManager {
	
	// ==================== 单例实例 ====================
	private static ResultPopupManager instance;
	
	// ==================== 数字资源 ====================
	/** 正数使用的数字图片 */
	public int[] fightNumbers = new int[]{
		R.drawable.fightzero, R.drawable.fightone, R.drawable.fighttow, R.drawable.fightthree,
		R.drawable.fightfour, R.drawable.fightfive, R.drawable.fightsix, R.drawable.fightsever,
		R.drawable.fighteight, R.drawable.fightnine};
	
	/** 非正数使用的数字图片 */
	public int[] fightDownNumbers = new int[]{
		R.drawable.fightdownzero, R.drawable.fightdownone, R.drawable.fightdowntwo, 
		R.drawable.fightdownthree, R.drawable.fihgtdownfour, R.drawable.fightdownfive, 
		R.drawable.fightdownsix, R.drawable.fightdownsever, R.drawable.fightdowneight, 
		R.drawable.fightdownnine};
	
	// ==================== 动画参数 ====================
	/** 延迟时间（毫秒） */
	int delay = 0;
	
	/** 基础动画时长（毫秒） */
	int baseDuration = 1000;
	
	// ==================== 状态标志 ====================
	/** 是否正在显示弹窗 */
	public boolean isBusy = false;
	
	public static boolean visible = false;
	
	// ==================== 奖励队列管理 ====================
	/** 奖励显示索引 */
	int awardIndex = 0;
	
	/** 奖励显示队列 */
	ArrayList awardQueue = new ArrayList();
	
	int levelUpIndex = 0;
	
	int attrStartDelay = 0;
	
	int slotIndex = 0;
	
	/** 动画起始偏移 */
	int animStartOffset = 0;
	
	/** 动画时长 */
	int animDuration = 1500;
	
	// ==================== 核心组件 ====================
	/** 游戏Activity */
	GameActivity activity = GameActivity.instance;
	
	/** 主视图 */
	View anchorView = GameActivity.instance.mainView;
	
	/** 弹出窗口 */
	PopupWindowS popup = new PopupWindowS(activity);
	
	// ==================== 构造方法 ====================
	/**
	 * 构造方法，初始化弹窗配置
	 */
	public ResultPopupManager() {
		// Field initializers run before this body in declaration order, so activity and anchorView
		// are read from GameActivity.instance and the popup is built with that activity.
		// GameActivity.instance must therefore already be set when the first instance is created.
		popup.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
		popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setBackgroundDrawable(new BitmapDrawable(activity.getResources()));
	}
	
	// ==================== 单例获取 ====================
	/**
	 * 获取ResultPopupManager单例实例
	 * 
	 * @return ResultPopupManager实例
	 */
	public static ResultPopupManager getInstance() {
		// Created on the first call and kept afterwards, so the activity, main view and popup
		// captured at that moment are reused by every later caller.
		if(instance == null) {
			instance = new ResultPopupManager();
		}
		return instance;
	}
	
	// ==================== 静态工具方法 ====================
	
	/**
	 * 融合图片设置
	 * 根据类型设置融合的图片资源
	 * 
	 * @param pathId 类型：0、1、2 有对应图片，其他清空
	 * @param param 仅在 pathId=0 时使用，等于5时显示图片
	 * @param imageView 要设置图片的CImageView
	 */
	public static void setFusionImage(int pathId, int param, CImageView imageView) {
		// pathId 0 shows the third image only when param is 5, and pathId 1 and 2 each show their
		// own image. Any other pathId, or 0 with another param, sets resource 0, which leaves the
		// view without an image.
		switch (pathId) {
			case 0:
				if (param == 5) {
					imageView.setImageResource(R.drawable.petfusionpijie3);
				} else {
					imageView.setImageResource(0);
				}
				break;
			case 1:
				imageView.setImageResource(R.drawable.petfusionpijie1);
				break;
			case 2:
				imageView.setImageResource(R.drawable.petfusionpijie2);
				break;
			default:
				imageView.setImageResource(0);
				break;
		}
	}

	/**
	 * 执行数字跳动动画效果
	 * 数字首先从底部滑入、停留、然后向上滑出并淡出
	 * 
	 * @param container 容器布局
	 * @param startDelay 起始延迟（毫秒）
	 * @param duration 大于0时使用较长的动画时长，否则各段均为200ms
	 * @param listener 动画监听器
	 */
	protected static void playDamageAnimation(LinearLayout container, int startDelay, 
			int duration, Animation.AnimationListener listener) {
		// 创建动画集合
		AnimationSet animationSet = new AnimationSet(true);
		
		// 透明度渐变动画（1.0 -> 0.3）
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.3F);
		// Timeline with startDelay d and duration > 0: the sprite slides up from 100 px below
		// during d to d+300, holds until d+1300, then slides 100 px up until d+1600, while alpha
		// drops from 1.0 to 0.3 over d+1000 to d+1500. With duration 0 or less, the start offsets
		// stay the same but each part lasts 200 ms; duration only chooses between these two cases.
		alphaAnimation.setStartOffset(startDelay + 1000);
		alphaAnimation.setDuration(duration <= 0 ? 200 : 500);
		
		// 初始位移动画（从底部100像素滑入）
		TranslateAnimation initialTranslate = new TranslateAnimation(0.0F, 0.0F, 100.0F, 0.0F);
		initialTranslate.setStartOffset(startDelay);
		initialTranslate.setDuration(duration <= 0 ? 200 : 300);
		
		// 停留位移动画（保持位置不变）
		TranslateAnimation stayTranslate = new TranslateAnimation(0.0F, 0.0F, 0.0F, 0.0F);
		stayTranslate.setStartOffset(startDelay + 300);
		stayTranslate.setDuration(duration <= 0 ? 200 : 1000);
		
		// 最终位移动画（向上滑出100像素）
		TranslateAnimation finalTranslate = new TranslateAnimation(0.0F, 0.0F, 0.0F, -100.0F);
		finalTranslate.setStartOffset(startDelay + 1300);
		finalTranslate.setDuration(duration > 0 ? 300 : 200);
		
		// 添加动画到集合
		animationSet.addAnimation(initialTranslate);
		// Translations in one set add together, so the hold adds no offset and the sprite rests at
		// its own position between the slide-in and the slide-out.
		animationSet.addAnimation(stayTranslate);
		animationSet.addAnimation(finalTranslate);
		animationSet.addAnimation(alphaAnimation);
		
		// 设置监听器
		if(listener != null) {
			// The listener is set on the whole set, so its end callback comes after the last part
			// rather than after each part.
			animationSet.setAnimationListener(listener);
		}
		
		// 启动动画
		container.startAnimation(animationSet);
	}

	/**
	 * 执行数字跳动动画效果（固定参数版）
	 * 使用固定的动画时长和参数
	 * 
	 * @param container 容器布局
	 * @param startDelay 起始延迟（毫秒）
	 * @param listener 动画监听器
	 */
	protected static void playDamageAnimationFixed(LinearLayout container, 
			int startDelay, Animation.AnimationListener listener) {
		// 创建动画集合
		AnimationSet animationSet = new AnimationSet(true);
		
		// 透明度渐变动画（1.0 -> 0.3），固定500ms时长
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.3F);
		// Same timeline as playDamageAnimation with a positive duration, ending at startDelay +
		// 1600 ms.
		alphaAnimation.setStartOffset(startDelay + 1000);
		alphaAnimation.setDuration(500L);
		
		// 初始位移动画（从底部100像素滑入）
		TranslateAnimation initialTranslate = new TranslateAnimation(0.0F, 0.0F, 100.0F, 0.0F);
		initialTranslate.setStartOffset(startDelay);
		initialTranslate.setDuration(300L);
		
		// 停留位移动画（保持位置不变）
		TranslateAnimation stayTranslate = new TranslateAnimation(0.0F, 0.0F, 0.0F, 0.0F);
		stayTranslate.setStartOffset(startDelay + 300);
		stayTranslate.setDuration(1000L);
		
		// 最终位移动画（向上滑出100像素）
		TranslateAnimation finalTranslate = new TranslateAnimation(0.0F, 0.0F, 0.0F, -100.0F);
		finalTranslate.setStartOffset(startDelay + 1300);
		finalTranslate.setDuration(300L);
		
		// 添加动画到集合
		animationSet.addAnimation(initialTranslate);
		animationSet.addAnimation(stayTranslate);
		animationSet.addAnimation(finalTranslate);
		animationSet.addAnimation(alphaAnimation);
		
		// 设置监听器
		if(listener != null) {
			animationSet.setAnimationListener(listener);
		}
		
		// 启动动画
		container.startAnimation(animationSet);
	}

	/**
	 * 执行淡入淡出动画效果
	 * 内容首先淡入、停留、然后淡出
	 * 
	 * @param container 容器布局
	 * @param startDelay 起始延迟（毫秒）
	 * @param duration 动画时长（毫秒）
	 * @param listener 动画监听器
	 */
	protected static void playFadeInOutAnimation(LinearLayout container, int startDelay,
			int duration, Animation.AnimationListener listener) {
		// 创建动画集合
		AnimationSet animationSet = new AnimationSet(true);
		
		// 淡入动画（0.0 -> 1.0）
		AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
		// Fade-in starts at startDelay and lasts half the duration, while fade-out always starts
		// 800 ms after startDelay for the other half. With startDelay 200 and duration 1400 that
		// gives 200–900 ms and 1000–1700 ms. A duration of 0 or less gives 200 ms fades.
		fadeInAnimation.setStartOffset(startDelay);
		fadeInAnimation.setDuration(duration <= 0 ? 200 : duration / 2);
		
		// 淡出动画（1.0 -> 0.5）
		AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0F, 0.5F);
		fadeOutAnimation.setStartOffset(startDelay + 800);
		fadeOutAnimation.setDuration(duration > 0 ? duration / 2 : 200);
		
		// 添加动画到集合
		animationSet.addAnimation(fadeInAnimation);
		animationSet.addAnimation(fadeOutAnimation);
		
		// 设置监听器
		if(listener != null) {
			animationSet.setAnimationListener(listener);
		}
		
		// 启动动画
		container.startAnimation(animationSet);
	}

	/**
	 * 执行奖励道具动画效果
	 * 道具首先淡入、停顿、然后向上滑出并淡出
	 * 
	 * @param container 容器布局
	 * @param startDelay 起始延迟（毫秒）
	 * @param listener 动画监听器
	 */
	protected static void playAwardAnimation(LinearLayout container, int startDelay,
			Animation.AnimationListener listener) {
		// 创建动画集合
		AnimationSet animationSet = new AnimationSet(true);
		
		// 淡入动画（0.0 -> 1.0）
		AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
		// Timeline with startDelay d: fade in from d to d+300, hold from d+300 to d+600, fade to
		// 0.3 from d+700 to d+1200, then slide up 150 px from d+1200 to d+1800, so the set ends at
		// d+1800.
		fadeInAnimation.setStartOffset(startDelay);
		fadeInAnimation.setDuration(300L);
		
		// 淡出动画（1.0 -> 0.3）
		AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0F, 0.3F);
		fadeOutAnimation.setStartOffset(startDelay + 700);
		fadeOutAnimation.setDuration(500L);
		
		// 停顿位移动画（保持位置不变）
		TranslateAnimation stayTranslate = new TranslateAnimation(0.0F, 0.0F, 0.0F, 0.0F);
		stayTranslate.setStartOffset(startDelay + 300);
		stayTranslate.setDuration(300L);
		
		// 向上滑出动画（向上滑出150像素）
		TranslateAnimation slideOutAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -150.0F);
		slideOutAnimation.setStartOffset(startDelay + 1200);
		slideOutAnimation.setDuration(600L);
		
		// 添加动画到集合
		animationSet.addAnimation(stayTranslate);
		animationSet.addAnimation(slideOutAnimation);
		animationSet.addAnimation(fadeInAnimation);
		animationSet.addAnimation(fadeOutAnimation);
		
		// 设置监听器
		if(listener != null) {
			animationSet.setAnimationListener(listener);
		}
		
		// 启动动画
		container.startAnimation(animationSet);
	}

	// ==================== 公共接口方法 ====================
	
	/**
	 * 在主线程中显示数字弹窗
	 * 
	 * @param type 属性类型
	 * @param value 属性变化值
	 * @param prepareAi 第六项属性变化值
	 */
	public final void showNumberPopup(int type, int value, int prepareAi) {
		// PetAttrPopupTask takes value before type. Keep this order when either signature
		// changes.
		ContextUtil.postOnMainThread(new PetAttrPopupTask(this, value, type, prepareAi));
	}

	/**
	 * 在主线程中显示消息弹窗
	 * 
	 * @param itemId 整数参数
	 * @param itemName 文本参数
	 */
	public final void showMessage(int itemId, String itemName) {
		// Returns at once; the popup is built only when the main thread runs the posted task.
		ContextUtil.postOnMainThread(new AwardItemPopupTask(this, itemId, itemName));
	}

	/**
	 * 添加数字图片到布局
	 * 将数字字符串转换为图片显示，正数与非正数使用不同的数字图片
	 * 
	 * @param container 容器布局
	 * @param numberString 数字字符串
	 */
	public final void addNumberImages(LinearLayout container, String numberString) {
		// 解析数字值判断正负
		int intValue = Integer.parseInt(numberString);
		
		// 判断是否为正数
		if(Integer.parseInt(numberString) > 0) {
			// 正数
			for(int i = 0; i < numberString.length(); i++) {
				// 遍历所有数字（0-9）
				for(int digit = 0; digit < 10; digit++) {
					// 获取当前位的数字
					int currentDigit = Integer.valueOf(String.valueOf(numberString.charAt(i))).intValue();
					
					// 如果不是目标数字，跳过
					if(currentDigit != digit) {
						continue;
					}
					
					// 创建ImageView并设置对应的数字图片
					ImageView imageView = new ImageView(activity);
					// Only the matching digit reaches this point, so each character adds exactly
					// one image from fightNumbers, in string order. numberString must parse as an
					// int, and every character here must be a digit, or NumberFormatException is
					// thrown.
					imageView.setBackgroundResource(fightNumbers[digit]);
					
					// 设置布局参数
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					imageView.setLayoutParams(params);
					
					// 添加到容器
					container.addView(imageView);
					break;
				}
			}
		} else {
			// 非正数，跳过开头的负号逐位处理
			for(int i = 0; i < numberString.length() - 1; i++) {
				// 遍历所有数字（0-9）
				for(int digit = 0; digit < 10; digit++) {
					// 获取当前位的数字（i+1是因为前面的字符是负号）
					int currentDigit = Integer.valueOf(String.valueOf(numberString.charAt(i + 1))).intValue();
					
					// 如果不是目标数字，跳过
					if(currentDigit != digit) {
						continue;
					}
					
					// 创建ImageView并设置对应的数字图片
					ImageView imageView = new ImageView(activity);
					// The first character is skipped as the sign, so "-25" adds
					// fightDownNumbers[2] then fightDownNumbers[5]. "0" also takes this branch,
					// and its loop runs zero times, so nothing is added.
					imageView.setBackgroundResource(fightDownNumbers[digit]);
					
					// 设置布局参数
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					imageView.setLayoutParams(params);
					
					// 添加到容器
					container.addView(imageView);
					break;
				}
			}
		}
	}

	/**
	 * 显示角色升级弹窗
	 * 对比升级前后的角色数据，显示属性变化和技能提升
	 * 
	 * @param oldRoleInfo 升级前的角色信息
	 * @param newRoleInfo 升级后的角色信息
	 */
	public final void showRoleUpgrade(RoleInfo oldRoleInfo, RoleInfo newRoleInfo) {
		// RoleUpRunnable takes the upgraded info first and the earlier info second, the reverse of
		// this method's parameters.
		ContextUtil.postOnMainThread(new RoleUpRunnable(this, newRoleInfo, oldRoleInfo));
	}

	/**
	 * 显示奖励弹窗
	 * 依次展示获得的道具奖励
	 * 
	 * @param awardData 奖励数据
	 */
	public final void showAward(ContainerInfo awardData) {
		ContextUtil.postOnMainThread(new AwardShowRunnable(this, awardData));
	}

	/**
	 * 在主线程中显示道具变化弹窗
	 * 
	 * @param newItemInfo 第一个道具信息
	 * @param oldItemInfo 第二个道具信息
	 */
	public final void showItemChange(StatusInfo newItemInfo, StatusInfo oldItemInfo) {
		// AwardDiffPopupTask takes oldItemInfo before newItemInfo, the reverse of this method's
		// parameters.
		ContextUtil.postOnMainThread(new AwardDiffPopupTask(this, oldItemInfo, newItemInfo));
	}

	/**
	 * 在主线程中显示奖励变化弹窗
	 * 
	 * @param attributes 第一个列表，为空时不显示
	 * @param items 第二个列表
	 */
	public final void showAwards(ArrayList attributes, ArrayList items) {
		// 检查是否已经在显示中或数据为空
		if(this.isBusy || attributes == null || attributes.size() == 0) {
			// Nothing is posted while isBusy is set (RoleUpRunnable sets it and RoleUpDataRunnable
			// clears it) or when attributes is null or empty; items is passed on unchecked.
			return;
		}
		
		// 在主线程中显示奖励弹窗
		ContextUtil.postOnMainThread(new PetLevelUpPopupTask(this, attributes, items));
	}
}
