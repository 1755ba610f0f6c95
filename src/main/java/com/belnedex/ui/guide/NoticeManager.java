/*
 * Holds the state the guide popups share: the context, the progress dialog, and the random-name
 * array with its index. The constructor stores itself as the static instance and registers the
 * mission-teach and job-enforce checkers with MapProvider. showProgress and dismissProgress post
 * tasks to the UI thread, so the context must be an Activity.
 */
package com.belnedex.ui.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.belnedex.game.model.provider.Listener;
import com.belnedex.game.model.provider.MapProvider;

import java.util.ArrayList;

/**
 * 角色昵称输入单例类*/
@SuppressLint("HandlerLeak")
public final class NoticeManager {
	// 新手任务提示的监听器
	Listener		missionChecker;
	// 等待进度条
	ProgressDialog	progressDialog;
	// 昵称的数组
	String[]				names;
	// 选择的昵称索引
	int						selectedIndex	= 0;
	// 上下文对象
	Context					context;
	// 待处理的集合
	ArrayList				pending;
	// 强制转职提示监听器
	Listener		jobChecker;
	// 单例
	public static NoticeManager instance;

	/**
	 * 构造方法 ;
	 */
	public NoticeManager(Context context) {
		pending = new ArrayList();
		// Each new instance replaces the static one and registers another pair of listeners with
		// MapProvider.
		instance = this;
		this.context = context;
		this.missionChecker = new MissionTeachChecker(this);// 设置新手引导的监听器
		MapProvider.getInstance().addListener(missionChecker);// 增加新手引导指定的监听器
		this.jobChecker = new JobEnforceChecker(this);// 设置提示转职事件的监听器
		MapProvider.getInstance().addListener(jobChecker);// 增加提示转职事件的监听器
	}

	/**
	 * The task replaces any dialog already showing instead of stacking a second one.
	 */
	public final void showProgress(String text) {
		((Activity) context).runOnUiThread(new ShowProgressTask(this, text));
	}

	/**
	 * 定义隐藏等待界面的方法 ;
	 */
	public final void dismissProgress() {
		((Activity) context).runOnUiThread(new HideProgressTask(this));
	}
}
