/*
 * A private letter popup for one conversation partner, built in onStarted and then reused. The
 * constructor stores the newest instance in a static field, and getInstance returns it. onStarted
 * must run before open or showMessages, because it creates the PopupPanel and looks up every view
 * those methods touch. open shows the panel and requests info for targetId. showMessages instead
 * shows a given message map directly and merges it into static per-id histories capped at 20
 * entries.
 */
package com.belnedex.ui.friend;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameState;
import com.belnedex.net.req.search.AddFriendReq;
import com.belnedex.net.req.social2.ChatReq;
import com.belnedex.net.req.social2.FriendListReq;
import com.belnedex.net.req.social2.GangChatMessage;
import com.belnedex.net.req.social2.GangInfoReq;
import com.belnedex.net.req.social2.PlayerInfo;
import com.belnedex.net.req.social2.PlayerInfoReq;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.utils.BitmapUtil;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.ToggleTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public final class PrivateLetterPanel extends ToggleTask {

	public static Context appContext;
	public static PrivateLetterPanel instance;

	/**
	 * Static maps keyed by target id that hold lists of GangChatMessage. showMessages writes both,
	 * and the message adapter reads messageHistory.
	 */
	public static HashMap recentMessages = new HashMap();
	public static HashMap messageHistory = new HashMap();

	/**
	 * Loaded in showMessages, and detached and recycled in releaseBackground.
	 */
	BitmapDrawable background;
	RelativeLayout contentLayout;
	RelativeLayout rootLayout;
	RelativeLayout roleDataLayout;
	ImageView titleBg;
	CButton returnButton;
	CButton roleDataButton;
	CButton sendButton;
	CButton roleDataClickButton;
	CButton closeButton;
	CButton addFriendButton;
	CTextView titleText;
	EditText inputEdit;
	TextView levelText;
	/**
	 * The conversation partner, set through setTarget; open uses targetId for its info request.
	 */
	public int targetId;
	public String targetName;
	TextView gangText;
	TextView countryText;
	TextView idText;
	TextView schoolText;
	TextView nameText;
	TextView swordText;
	TextView imageText;
	ListView listView;
	/**
	 * All four requests are created in onStarted, each bound to its own callback, which receives
	 * the replies.
	 */
	FriendListReq mailListRequest;
	ChatReq privateSendRequest;
	PlayerInfoReq roleInfoRequest;
	AddFriendReq addFriendRequest;
	PlayerInfo roleInfo;
	PrivateLetterAdapter historyAdapter;
	PrivateLetterAdapter messageAdapter;
	int page;
	/**
	 * Static, so each onStarted call replaces the popup for every instance.
	 */
	public static PopupPanel screenBuilder;
	GangChatMessage messageInfo;
	View hostView;
	RelativeLayout privateLetterLayout;
	int offset;
	boolean loaded;
	ArrayList pendingList;
	ArrayList sentList;
	ArrayList receivedList;
	/**
	 * Not assigned in this class; it must be set before open runs.
	 */
	public static GangInfoReq requestSender;
	boolean busy;

	/**
	 * Makes this the static instance, so getInstance returns the most recently constructed panel.
	 * Views stay null until onStarted runs.
	 */
	public PrivateLetterPanel(View hostView, Context appContext) {
		this.page = 1;
		this.offset = 0;
		this.loaded = false;
		this.pendingList= new ArrayList();
		this.sentList = new ArrayList();
		this.receivedList = new ArrayList();
		this.busy = false;
		instance = this;
		PrivateLetterPanel.appContext = appContext;
		this.hostView = hostView;
	}

	/**
	 * Pads single digits with a zero: 7 gives "07", while 12 stays "12".
	 */
	private static String padTwoDigits(int value) {
		return value < 10 ? new StringBuilder("0").append(value).toString() : new StringBuilder()
				.append(value).toString();
	}

	public static PrivateLetterPanel getInstance() {
		return PrivateLetterPanel.instance;
	}

	/**
	 * Builds local time as year-month-day hour:minute. Calendar months start at 0, hence the +1,
	 * so month index 2 prints as 03, and hour 9 with minute 7 gives 09:07.
	 */
	public static String currentTimeString() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);

		return new StringBuilder(year + "-")
				.append(padTwoDigits(month)).append("-")
				.append(padTwoDigits(day)).append(" ")
				.append(padTwoDigits(hour)).append(":")
				.append(padTwoDigits(minute)).toString();
	}

	public final void setTarget(int pid, String name) {
		this.targetId = pid;
		this.targetName = name;
	}

	/**
	 * Shows the popup straight from a map keyed by id, with no network request. When map is
	 * non-null, it must hold a list for pid.
	 */
	public final void showMessages(HashMap map,int pid) {
		// Calls the parent open() directly, skipping this class's override and its gang info
		// request.
		super.open();
		this.privateLetterLayout.setVisibility(View.VISIBLE);
		// releaseBackground later detaches and recycles this drawable.
		this.background = BitmapUtil.loadBitmapDrawable("mail_private_letter_bg.png");
		int j = 0;
		this.titleBg.setBackgroundDrawable(this.background);
		this.contentLayout.setVisibility(View.VISIBLE);
		this.rootLayout.setVisibility(View.VISIBLE);
		this.roleDataLayout.setVisibility(View.GONE);
		screenBuilder.requestShow();
		// The X in the title string is replaced with MailPage.selectedName, which
		// PrivateLetterCallback also passes to setTarget before posting this call.
		this.titleText.setText(appContext.getString(R.string.ts_and_privateletter).replace("X", MailPage.selectedName));
		if(map != null) {
			ArrayList list = (ArrayList)map.get(pid);
			int size = list.size();
			// A list of more than 20 replaces the history outright; a shorter list follows up to
			// 20 minus its size of the newest history entries.
			if(size <= 20) {
				// Keep at most 20 messages: the newest part of the history plus the new ones
				int remaining = 20 - size;
				ArrayList history = (ArrayList)messageHistory.get(pid);
				ArrayList merged = new ArrayList();
				if(history != null) {
					// For example, 15 new messages with 12 in history give remaining 5, so history
					// items 7 to 11 are kept and the merged list holds 20.
					if(remaining >= history.size()) {
						merged.addAll(history);
					}
					else {
						// addAll copies the elements of the subList view, so merged does not
						// depend on the old history list.
						merged.addAll(history.subList(history.size() - remaining, history.size()));
					}
				}

				merged.addAll(list);
				messageHistory.put(pid, merged);
				// recent is a separate list holding the same elements, so later changes to the
				// messageHistory list do not alter recentMessages.
				ArrayList recent = new ArrayList();
				int i ;
				for(i = 0; i < ((ArrayList)messageHistory.get(pid)).size(); ++i) {
					recent.add(((ArrayList)messageHistory.get(pid)).get(i));
					Log.i("myprivateHashMap1.get(Pid).get(+" + i + ")",
							new StringBuilder(String.valueOf(((GangChatMessage)((ArrayList)messageHistory.get(pid)).get(i)).content))
									.append("---").toString());
				}

				recentMessages.put(pid, recent);
				// This loop only logs each copied message's content and changes no state.
				while(true) {
					if(j >= ((ArrayList)recentMessages.get(pid)).size()) {
						break;
					}

					Log.i("myprivateHashMap2.get(Pid).get(+" + j + ")",
							new StringBuilder(String.valueOf(((GangChatMessage)((ArrayList)recentMessages.get(pid)).get(j)).content))
									.append("---").toString());
					++j;
				}
			}
			else {
				// The given list itself is stored, so later changes to it show up in the history.
				messageHistory.put(pid, list);
			}

			// The adapter reads messageHistory under pid; each call binds a new adapter.
			this.messageAdapter = new PrivateLetterAdapter(PrivateLetterPanel.appContext,messageHistory, pid);
			this.listView.setAdapter(this.messageAdapter);
		}
	}

	@Override
	public final void onStarted() {
		// Builds the popup and looks up every view that showMessages and open() later use.
		screenBuilder = new PopupPanel(appContext, this.hostView);
		screenBuilder.setContentLayout(R.layout.mail_private_letter);
		// Fires MainMenuView's refresh when the popup raises its event.
		screenBuilder.addListener(new PrivateLetterReleaseCallback(this));
		this.listView = (ListView)screenBuilder.findView(R.id.mail_private_letter_listview);
		this.returnButton = (CButton)screenBuilder.findView(R.id.mail_private_letter_return);
		this.roleDataButton = (CButton)screenBuilder.findView(R.id.mail_private_letter_roledata);
		this.addFriendButton = (CButton)screenBuilder.findView(R.id.calling_del);
		this.sendButton = (CButton)screenBuilder.findView(R.id.mail_private_letter_root_send);
		this.titleText = (CTextView)screenBuilder.findView(R.id.mail_private_letter_title);
		this.levelText = (TextView)screenBuilder.findView(R.id.calling_levelvalue);
		this.swordText = (TextView)screenBuilder.findView(R.id.calling_swordvalue);
		this.countryText = (TextView)screenBuilder.findView(R.id.calling_countryvalue);
		this.schoolText = (TextView)screenBuilder.findView(R.id.calling_schoolvalue);
		this.gangText = (TextView)screenBuilder.findView(R.id.calling_gangvalue);
		this.idText = (TextView)screenBuilder.findView(R.id.calling_idvalue);
		this.nameText = (TextView)screenBuilder.findView(R.id.calling_name);
		this.imageText = (TextView)screenBuilder.findView(R.id.calling_image);
		this.contentLayout = (RelativeLayout)screenBuilder.findView(R.id.mail_private_letter_layout);
		this.roleDataLayout = (RelativeLayout)screenBuilder.findView(R.id.mail_private_letter_roledata_layout);
		this.inputEdit = (EditText)screenBuilder.findView(R.id.mail_private_letter_root_edit);
		this.roleDataClickButton = (CButton)screenBuilder.findView(R.id.mail_private_letter_roledata_click);
		this.closeButton = (CButton)screenBuilder.findView(R.id.mail_private_letter_close);
		this.rootLayout = (RelativeLayout)screenBuilder.findView(R.id.mail_private_letter_root_layout);
		this.titleBg = (ImageView)screenBuilder.findView(R.id.mail_private_letter_title_bg);
		this.privateLetterLayout = (RelativeLayout)screenBuilder.findView(R.id.private_letter_layout);
		// Each listener and callback gets this panel, so its handlers act on the panel's fields.
		this.messageInfo = new GangChatMessage();
		this.roleDataButton.setOnClickListener(new ShowPanelListener(this));
		this.roleDataClickButton.setOnClickListener(new HidePanelListener(this));
		this.sendButton.setOnClickListener(new SubmitTextListener(this));
		this.returnButton.setOnClickListener(new BackClickListener(this));
		this.addFriendButton.setOnClickListener(new RequestClickListener(this));
		this.closeButton.setOnClickListener(new ClearCacheListener(this));
		this.mailListRequest = new FriendListReq(new FriendRequestCallback(this));
		this.privateSendRequest = new ChatReq(new MailSendCallback(this));
		this.roleInfoRequest = new PlayerInfoReq(new RoleInfoCallback(this));
		this.addFriendRequest = new AddFriendReq(new FriendAddCallback(this));
	}

	/**
	 * Detaches the drawable from titleBg before recycling it, so the view no longer holds it.
	 */
	public final void releaseBackground() {
		this.titleBg.setBackgroundDrawable(null);
		BitmapUtil.recycleDrawable(this.background);
	}

	/**
	 * Does nothing; the views, maps and static instance stay set.
	 */
	@Override
	public final void onStop() {
	}

	@Override
	public final void open() {
		super.open();
		this.privateLetterLayout.setVisibility(View.VISIBLE);
		requestSender.sendGangInfoReq(GameState.cachedIdA, GameState.cachedNameB, this.targetId, GameState.retryCount);
		this.contentLayout.setVisibility(View.VISIBLE);
		this.rootLayout.setVisibility(View.VISIBLE);
		this.roleDataLayout.setVisibility(View.GONE);
		screenBuilder.requestShow();
	}

	@Override
	public final void onRun() {
	}
}
