/*
 * Builds and drives the mail popup. The constructor stores the context and parent view in statics
 * and creates the two network requests. onStarted inflates the mail layout into a PopupPanel and
 * wires its buttons and list. open() restores the backgrounds, requests a page of mail and shows
 * the panel. onStarted must run before open(), clearBackgrounds(), onRun() or onStop(), since
 * those use the views it looks up. Most state is static and shared across the package.
 * showSystemMail hides the main panel and shows system mail in a separate NoticePopup.
 */
package com.belnedex.ui.friend;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.net.req.social2.FriendList;
import com.belnedex.net.req.social2.FriendListReq;
import com.belnedex.net.req.social2.GangInfoReq;
import com.belnedex.net.req.social2.GangNotice;
import com.belnedex.net.req.social2.MailEntry;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.LogUtil;
import com.game.view.CButton;
import com.game.view.NoticePopup;
import com.game.view.ToggleTask;

import java.util.ArrayList;
import java.util.HashMap;

public final class MailPage extends ToggleTask {
	public static PopupPanel mailUi;
	ListView mailList;
	CButton closeButton;
	public static Context appContext;
	public static HashMap memberMap = new HashMap();
	public static HashMap<Integer, ArrayList<GangNotice>> noticeMap = new HashMap<Integer, ArrayList<GangNotice>>();
	/**
	 * Page number sent with each list request from open(). It starts at 1 and nothing here changes
	 * it.
	 */
	static int currentPage = 1;
	public static String selectedName = "";
	public static ArrayList<MailEntry> mailEntries = new ArrayList<MailEntry>();
	public static ArrayList systemMails = new ArrayList();
	public static int selectedId = 0;
	ArrayList cachedMails = new ArrayList();
	/**
	 * Assigned by the constructor, so it holds the most recently created page.
	 */
	public static MailPage instance = null;
	View parentView;
	RelativeLayout titleBackground;
	TextView titleView;
	public int page;
	CButton writeButton;
	ArrayList recentLetters = new ArrayList();
	static BitmapDrawable background;
	boolean initialized = false;
	View rootView;
	static FriendListReq mailListRequest;
	int mailCount = 0;
	boolean hasUnreadMail = false;
	RelativeLayout mailLayout;
	FriendList friendList;
	public static GangInfoReq letterRequest;

	public MailPage(View parent, Context context) {
		instance = this;
		appContext = context;
		parentView = parent;
		// Both requests report to callbacks that hold this page, so their responses can reach it.
		mailListRequest = new FriendListReq(new MailListCallback(this));
		letterRequest = new GangInfoReq(new PrivateLetterCallback(this));
	}

	public static void showSystemMail(ArrayList mailItems) {

		// mailUi is created in onStarted, so calling this first throws NullPointerException.
		mailUi.requestHide();

		NoticePopup privateLetter = new NoticePopup(
				R.layout.mail_system_message, GameActivity.instance);
		View viewRoot = privateLetter.getRootView();
		privateLetter.setBackgroundDrawable(null);
		CButton returnButton = (CButton) viewRoot
				.findViewById(R.id.mail_private_letter_return);
		CButton systemCloseButton = (CButton) viewRoot
				.findViewById(R.id.mail_system_close);
		ListView mailList = (ListView) viewRoot
				.findViewById(R.id.mail_system_listview);
		RelativeLayout mailLayout = (RelativeLayout) viewRoot
				.findViewById(R.id.mail_private_letter_bglayout);
		// The decoded drawable goes into the static field and replaces any earlier one.
		background = BitmapUtil.loadBitmapDrawable("mail_private_letter_bg.png");
		mailLayout.setBackgroundDrawable(background);

		// appContext comes from the last constructor call. The adapter keeps mailItems as given.
		mailList.setAdapter(new SystemMailAdapter(appContext, mailItems));
		// Both listeners receive the popup and its layout so they can close it.
		returnButton.setOnClickListener(new DismissPanelClickListener(
				privateLetter, mailLayout));
		systemCloseButton.setOnClickListener(new ClosePanelClickListener(
				privateLetter, mailLayout));
		privateLetter.showAt(viewRoot);
	}

	public static MailPage getInstance() {
		return instance;
	}

	@Override
	public void onStarted() {
		mailUi = new PopupPanel(appContext, parentView);
		mailUi.setContentLayout(R.layout.mail);
		mailUi.addListener(new ReleaseCallback(this));

		closeButton = (CButton) mailUi.findView(R.id.mail_close);
		mailList = (ListView) mailUi.findView(R.id.mail_listview);
		writeButton = (CButton) mailUi.findView(R.id.mail_write);
		titleBackground = (RelativeLayout) mailUi.findView(R.id.mail_bglayout);
		titleView = (TextView) mailUi.findView(R.id.mail_title);
		mailLayout = (RelativeLayout) mailUi.findView(R.id.mail_total_layout);
		// rootView aliases mailLayout, so onRun and onStop toggle the same view that open() makes
		// visible.
		rootView = mailLayout;

		closeButton.setOnClickListener(new CloseClickListener(this));
		mailList.setOnItemClickListener(new MailItemClickListener(this));
		writeButton.setOnClickListener(new DismissClickListener(this));
	}

	/**
	 * Clears three backgrounds; open() sets them again before the panel is shown.
	 */
	public void clearBackgrounds() {
		titleBackground.setBackgroundResource(0);
		closeButton.setBackgroundResource(0);
		titleView.setBackgroundResource(0);

	}

	@Override
	public void open() {
		super.open();
		mailLayout.setVisibility(View.VISIBLE);
		titleBackground.setBackgroundResource(R.drawable.attributesbg);
		closeButton.setBackgroundResource(R.drawable.interface_close_selector);
		titleView.setBackgroundResource(R.drawable.rwsxbt);
		// Sends the cached GameState identity values with currentPage. The reply goes to
		// MailListCallback.
		mailListRequest.sendFriendListReq(GameState.cachedIdA,
				GameState.cachedNameB, currentPage);
		writeButton.setVisibility(View.VISIBLE);
		mailUi.requestShow();
	}

	@Override
	public void onRun() {
		LogUtil.debug("StoneLog", "mail visible");
		// Visibility changes only when it differs.
		if (rootView.getVisibility() != View.VISIBLE) {
			rootView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onStop() {
		LogUtil.debug("StoneLog", "mail gone");
		// Mirrors onRun: visibility is set only when the view is not already GONE.
		if (rootView.getVisibility() != View.GONE) {
			rootView.setVisibility(View.GONE);
		}
	}
}
