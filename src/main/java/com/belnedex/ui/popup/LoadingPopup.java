/*
 * Full-screen loading overlay, held as a singleton and rebuilt whenever GameActivity.instance
 * changes. startLoading shows a random background, the message and a zeroed progress bar, locks
 * GameLogic, and posts ProgressIncrementTask, which advances the bar to 80 percent. show posts
 * ShowTask, whose completeProgress fills the bar and posts DismissTask 100 ms later to close the
 * popup and run the callback. dismiss posts ReloadTask, which starts loading again with a message
 * from GameDataReader.
 */
package com.belnedex.ui.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameLogic;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.ContextUtil;

public final class LoadingPopup {

	static LoadingPopup instance = null;

	/**
	 * Must keep exactly four entries, because startLoading picks an index with nextInt(4).
	 */
	public static String[] LOADING_IMAGES = { "loading0.png", "loading1.png",
			"loading2.jpg", "loading3.png" };

	RelativeLayout layout;

	PopupWindowS popup;

	TextView messageText;

	ProgressBar progressBar;

	LoadingCallback callback;

	ImageView imageView;

	Context context;

	BitmapDrawable backgroundDrawable;

	/**
	 * A single shared incrementer, posted again by each startLoading call.
	 */
	Runnable refreshTask = new ProgressIncrementTask(this);

	private LoadingPopup(Context c) {
		context = c;
		layout = (RelativeLayout) ((LayoutInflater) context
				.getSystemService("layout_inflater")).inflate(
				R.layout.loading_layout, null, true);
		popup = new PopupWindowS(context);
		popup.setContentView(layout);
		popup.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		popup.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		popup.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
		messageText = (TextView) layout.findViewById(R.id.message);
		progressBar = (ProgressBar) layout.findViewById(R.id.progressBar);
		imageView = (ImageView) layout.findViewById(R.id.loadingimageview);
	}

	public static LoadingPopup getInstance() {
		// A new popup is built when the activity instance differs from the stored context, so its
		// views belong to the current activity.
		if (instance == null || instance.context != GameActivity.instance) {
			instance = new LoadingPopup(GameActivity.instance);
		}
		return instance;
	}

	/**
	 * 进度条拉满，稍后关闭
	 */
	static void completeProgress(LoadingPopup loading) {
		loading.progressBar.setProgress(loading.progressBar.getMax());
		ContextUtil.postOnMainThreadDelayed(new DismissTask(loading), 100L);
	}

	/**
	 * 随机换一张背景图，显示提示信息并开始走进度条
	 */
	static void startLoading(LoadingPopup loading, String message) {
		// The previous background is recycled before a new one is loaded, so repeated loads do not
		// keep several bitmaps alive.
		if (loading.backgroundDrawable != null) {
			BitmapUtil.recycleDrawable(loading.backgroundDrawable);
		}
		loading.backgroundDrawable = BitmapUtil.loadBitmapDrawable(LOADING_IMAGES[DeviceInfo.random.nextInt(4)]);
		loading.imageView.setImageDrawable(loading.backgroundDrawable);
		loading.messageText.setText(message);
		loading.progressBar.setProgress(0);
		ContextUtil.postOnMainThread(loading.refreshTask);
		// A repeat call while showing only resets the image, text and progress.
		if (!loading.popup.isShowing()) {
			loading.popup.showAtLocation(GameActivity.instance.mainView, Gravity.CENTER, 0, 0);
		}
		GameLogic.getInstance().setLocked(true);
	}

	/**
	 * Posts a task that starts loading with the requested message.
	 */
	public final void showMessage(int strId) {
		// The string is resolved on the calling thread; only startLoading itself runs on the main
		// thread.
		final String message = context.getString(strId);
		ContextUtil.postOnMainThread(new Runnable() {
			public void run() {
				startLoading(LoadingPopup.this, message);
			}
		});
	}

	/**
	 * Storing the callback and then calling show ties it to the next close: ShowTask fills the
	 * bar, and DismissTask later runs onFinish.
	 */
	public final void setCallback(LoadingCallback callback) {
		this.callback = callback;
		show();
	}

	public final void show() {
		ContextUtil.postOnMainThread(new ShowTask(this));
	}

	public final void dismiss() {
		ContextUtil.postOnMainThread(new ReloadTask(this));
	}
}
