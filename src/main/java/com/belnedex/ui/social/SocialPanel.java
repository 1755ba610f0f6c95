/*
 * Drives a four-tab social popup: friend list, player search, incoming applications and invites,
 * plus detail cards for a chosen friend, search hit or applicant. onStarted inflates the layout
 * into a PopupPanel and binds views and listeners. It also creates one request object per action,
 * each with a callback holding this panel, sets three steps of guide mission 3 and starts the
 * first friend-list load. onClick swaps sections, slides the tab background and sends requests,
 * and the callbacks receive the replies. View and request fields are assigned only in onStarted,
 * so it must run before open, clicks or refreshes.
 */
package com.belnedex.ui.social;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.net.req.search.AddFriendReq;
import com.belnedex.net.req.search.SearchResult;
import com.belnedex.net.req.search.FriendListReq;
import com.belnedex.net.req.search.FriendRankReq;
import com.belnedex.net.req.search.InboxReq;
import com.belnedex.net.req.search.InviteReq;
import com.belnedex.net.req.search.RemoveFriendReq;
import com.belnedex.net.req.search.RequestListReq;
import com.belnedex.net.req.search.SearchReq;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.ui.friend.MailPage;
import com.belnedex.ui.friend.PrivateLetterPanel;
import com.belnedex.ui.guide.GuideStep;
import com.belnedex.ui.guide.Side;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.guide.TeachMission;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.GangUtil;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.MessageUtils;
import com.belnedex.utils.ViewUtil;
import com.game.view.CButton;
import com.game.view.NoticePopup;
import com.game.view.ToggleTask;
import com.game.view.TouchGuard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Overrides the onStarted, onRun, onStop and open hooks of ToggleTask, and is itself the click
 * listener for the tabs and most card buttons.
 */
public final class SocialPanel extends ToggleTask implements View.OnClickListener {

	View rootView;
	Context context;
	public FriendApplyAdapter applyAdapter;
	public SocialListAdapter friendAdapter;
	List applyList;
	/**
	 * Row of friendData whose pid and name the compose button sends; it must be a valid index when
	 * that button is pressed.
	 */
	public int selectedIndex;
	public ListView friendListView;
	public ListView applyListView;
	public ListView inviteListView;

	private RelativeLayout tabBackground;
	public RadioButton friendsTab;
	RadioButton searchTab;
	RadioButton applyTab;
	RadioButton inviteTab;

	RelativeLayout searchLayout;
	RelativeLayout inviteLayout;
	EditText inviteEdit;
	CButton inviteButton;
	CButton inviteHelpButton;
	NoticePopup helpPopup;
	LinearLayout helpContent;
	private CButton helpCloseButton;
	/**
	 * Five labels looked up in onStarted and filled by setInviteTexts; their count caps how many
	 * messages can be shown.
	 */
	TextView[] inviteTexts = new TextView[5];
	int[] inviteLevels = new int[] { R.string.social_invit_lv25, R.string.social_invit_lv30, R.string.social_invit_lv40, R.string.social_invit_lv50, R.string.social_invit_lv60 };
	EditText searchBar;
	CButton searchStartButton;
	Button searchCleanButton;
	CButton callingDelButton;
	CButton callingComposeButton;
	CButton searchAddButton;
	CButton applyRefuseButton;
	CButton applyAgreeButton;
	CButton closeButton;
	Button callingCloseButton;
	Button applyCloseButton;

	String inviteCode;
	public RelativeLayout callingCard;
	RelativeLayout searchCard;
	public RelativeLayout applyCard;

	TextView searchImage;
	TextView searchName;
	TextView searchId;
	TextView searchLevel;
	TextView searchSword;
	TextView searchCountry;

	TextView searchSchool;
	TextView searchGang;

	TextView callingImage;
	TextView callingName;
	TextView callingId;
	TextView callingLevel;
	TextView callingSword;
	TextView callingCountry;
	TextView callingSchool;
	TextView callingGang;

	TextView applyImage;
	TextView applyName;
	TextView applyId;
	TextView applyLevel;
	TextView applySword;
	TextView applyCountry;
	TextView applySchool;
	TextView applyGang;

	/**
	 * Button that ShowBirdTask, attached to step 0 of guide mission 3, makes visible; step 1 of
	 * that mission points at it.
	 */
	ImageButton applyListBird;

	/**
	 * -1 means no row. callingPosition is reset on the friends tab, on calling_close, in onStarted
	 * and in closeSocial, and applyPosition only on apply_close.
	 */
	public int callingPosition = -1;
	public int applyPosition = -1;

	/**
	 * Created in onStarted, each with its own callback bound to this panel; replies arrive in
	 * those callbacks, not in this class.
	 */
	SearchReq searchRequest;
	AddFriendReq addRequest;
	RemoveFriendReq deleteFriendRequest;
	FriendListReq friendListRequest;
	FriendRankReq applyListRequest;
	InviteReq applyReplyRequest;
	InboxReq inviteRequest;
	RequestListReq inviteListRequest;

	/**
	 * Built on the first calling_del click and reused afterwards.
	 */
	NoticePopup deletePopup;
	public PopupPanel viewHelper;

	/**
	 * Current x offset of tabBackground in multiples of its width: 0 friends, 1 search, 2 apply, 3
	 * invite. onClick animates from it to the new tab's offset and compares it to skip reloading
	 * the tab already shown.
	 */
	int tabOffset = 0;
	/**
	 * Overwritten by every constructor call, so getInstance returns the most recently built panel,
	 * or null before any.
	 */
	static SocialPanel sInstance;
	/**
	 * Rows are Maps read by key ("sc", "s", "name", "lv", "pid", "bp", "C", "ga") in
	 * showCallingCard and by the compose button; applyList rows use the same keys in
	 * showApplyCard.
	 */
	List friendData;

	/**
	 * Only stores the context and root view; views are bound later in onStarted. Step 0 of guide
	 * mission 3 is cleared here and rebuilt in onStarted.
	 */
	public SocialPanel(View rootView, Context context) {
		super();
		this.context = context;
		this.rootView = rootView;
		sInstance = this;
		TeachConst.getMission(3).setStep(0, null);
	}

	public static SocialPanel getInstance() {
		return sInstance;
	}

	/**
	 * Same effect as pressing the agree button: replies 1 for the applicant whose id is on
	 * applyCard.
	 */
	static void acceptApply(SocialPanel panel) {
		panel.replyApply(1);
	}

	/**
	 * 显示搜索结果卡片
	 */
	static void showSearchCard(SocialPanel panel, SearchResult info) {
		// Fills every field of searchCard from the result, then shows it. search_add later reads
		// the id back from searchId's text, and parseNumber expects it after a full-width colon.
		panel.searchImage.setBackgroundResource(GangUtil.getRoleIconRes(info.grade, info.state));
		panel.searchName.setText(MarkupRenderer.toSpannable(info.name));
		panel.searchLevel.setText(String.valueOf(info.level));
		// info.pid is boxed for String.format, and the text passes through Html.fromHtml so markup
		// in social_id is rendered.
		panel.searchId.setText(Html.fromHtml(String.format(panel.context.getString(R.string.social_id), Integer.valueOf(info.pid))));
		panel.searchSword.setText(String.valueOf(info.battlePower));
		panel.searchCountry.setText(info.category);
		panel.searchSchool.setText(GangUtil.getGangName(info.grade));
		panel.searchGang.setText(info.alias);
		panel.searchCard.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示好友名片
	 * 
	 * @param position
	 *            列表项的index
	 */
	static void showCallingCard(SocialPanel panel, int position) {
		// Every field is read from the Map at position in friendData, so position must be in
		// range. The icon parses "sc" and "s" through String.valueOf, so any value with numeric
		// text works.
		int iconId = GangUtil.getRoleIconRes(Integer.parseInt(String.valueOf(((Map) panel.friendData.get(position)).get("sc"))),
				Integer.parseInt(String.valueOf(((Map) panel.friendData.get(position)).get("s"))));
		panel.callingImage.setBackgroundResource(iconId);
		panel.callingName.setText(MarkupRenderer.toSpannable(String.valueOf(((Map) panel.friendData.get(position)).get("name"))));
		panel.callingLevel.setText(String.valueOf(((Map) panel.friendData.get(position)).get("lv")));
		// The pid Map value goes to String.format as is, so the format specifier in social_id must
		// accept its type.
		panel.callingId.setText(Html.fromHtml(String.format(panel.context.getString(R.string.social_id), ((Map) panel.friendData.get(position)).get("pid"))));
		panel.callingSword.setText(String.valueOf(((Map) panel.friendData.get(position)).get("bp")));
		panel.callingCountry.setText(String.valueOf(((Map) panel.friendData.get(position)).get("C")));
		// Unlike the icon above, this cast requires "sc" to be an Integer, or a ClassCastException
		// is thrown.
		panel.callingSchool.setText(GangUtil.getGangName(((Integer) ((Map) panel.friendData.get(position)).get("sc")).intValue()));
		panel.callingGang.setText(String.valueOf(((Map) panel.friendData.get(position)).get("ga")));
		panel.callingCard.setVisibility(View.VISIBLE);
	}

	/**
	 * Reads the applicant id back from applyId's text, so showApplyCard must have filled it. An
	 * empty label gives 0, which shows add_warn instead of sending. onClick passes 1 for agree and
	 * 0 for refuse; the reply goes to RefreshResponseHandler.
	 */
	private void replyApply(int r) {
		int pid = parseNumber(applyId);
		if (pid == 0) {
			MessageUtils.showToast(R.string.add_warn);
		} else {
			LogUtil.error(this, "pid == " + pid + "; r == " + r);
			applyReplyRequest.requestInvite(GameState.cachedIdA, GameState.cachedNameB, pid, r);
		}
	}

	/**
	 * Synchronized on this panel. Builds a fresh popup on each call and shows the error text
	 * looked up for status, keeping the layout's own text if the lookup gives null or empty. It
	 * then posts DismissDialogTask with the popup to run 1000 ms later on the main thread.
	 */
	final synchronized void showInviteFailure(int status /* failure reason */
	) {
		final NoticePopup panel = new NoticePopup(R.layout.socialinvit_in, (Activity) context);
		panel.setBackgroundDrawable(null);
		View view = panel.getRootView();

		final TextView tvmsg = (TextView) view.findViewById(R.id.social_ivite_failtextv);

		GameDataReader reader = new GameDataReader();
		String res = reader.getErrorMessage(status);
		// Closed right after the single lookup, before the popup is shown.
		reader.close();

		if (res != null && res.length() > 0) {
			tvmsg.setText(res);
		}

		panel.showAt(view);
		ContextUtil.postOnMainThreadDelayed(new DismissDialogTask(this, panel), 1000L);
	}

	/**
	 * Reply goes to ApplyListResponseHandler; onClick calls this only when entering the apply tab
	 * from another tab.
	 */
	final void refreshApplyList() {
		applyListRequest.requestFriendRank(GameState.cachedIdA, GameState.cachedNameB);
	}

	/**
	 * Reply goes to FriendListResponseHandler. Called at the end of onStarted, by closeSocial, and
	 * when the friends tab is entered from another tab.
	 */
	final void refreshFriends() {
		friendListRequest.requestFriendList(GameState.cachedIdA, GameState.cachedNameB);

	}

	final void search() {
		// trim drops surrounding spaces, so a blank query like "  " counts as empty and shows
		// search_warn instead of sending. A non-empty name goes to SocialInfoResponseHandler.
		String name = searchBar.getText().toString().trim();
		if (name == null || "".equals(name)) {
			Toast.makeText(context, R.string.search_warn, Toast.LENGTH_SHORT).show();
		} else {
			searchRequest.sendSearch(GameState.cachedIdA, GameState.cachedNameB, name);
		}
	}

	/**
	 * Returns the integer after the first full-width colon, e.g. "ID：1024" gives 1024. With no
	 * colon, indexOf is -1 and the whole trimmed text is parsed. Empty text after the colon gives
	 * 0, which callers treat as no id. Non-digit text makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	static int parseNumber(TextView textView) {
		String label = textView.getText().toString().trim();
		String value = label.substring(label.indexOf("：") + 1, label.length());
		int rc = 0;
		if (!value.equals("")) {
			rc = Integer.parseInt(value);
		}
		return rc;
	}

	/**
	 * 显示好友申请卡片
	 * 
	 * @param position
	 *            列表项的index
	 */
	public final void showApplyCard(int position) {
		// Fills the card only when applyList has rows and the row at position is non-null;
		// position must still be below size or get throws. Otherwise TouchGuard's active view is
		// cleared instead.
		if (applyList != null && applyList.size() > 0 && applyList.get(position) != null) {
			int schoolIntValue = Integer.parseInt(String.valueOf(((Map) applyList.get(position)).get("sc")));
			int sexIntValue = Integer.parseInt(String.valueOf(((Map) applyList.get(position)).get("s")));
			int iconId = GangUtil.getRoleIconRes(schoolIntValue, sexIntValue);
			applyImage.setBackgroundResource(iconId);

			applyName.setText(MarkupRenderer.toSpannable(String.valueOf(((Map) applyList.get(position)).get("name"))));

			applyLevel.setText(String.valueOf(((Map) applyList.get(position)).get("lv")));

			applyId.setText(Html.fromHtml(String.format(context.getString(R.string.social_id), ((Map) applyList.get(position)).get("pid"))));

			applySword.setText(String.valueOf(((Map) applyList.get(position)).get("bp")));
			applyCountry.setText(String.valueOf(((Map) applyList.get(position)).get("C")));
			// The cast requires "sc" to be an Integer, while the icon above accepts any value
			// whose text parses as a number.
			applySchool.setText(GangUtil.getGangName((Integer) ((Map) applyList.get(position)).get("sc")));
			applyGang.setText(String.valueOf(((Map) applyList.get(position)).get("ga")));
			applyCard.setVisibility(View.VISIBLE);
		} else {
			TouchGuard.setActiveView(null);
		}
	}

	public final void setInviteTexts(ArrayList msg) {
		// Fills labels in order, one per message, up to five. Extra messages are dropped, labels
		// past msg.size() keep their old text, and each element must be a CharSequence.
		for (int i = 0; i < msg.size() && i < inviteTexts.length; i++) {
			inviteTexts[i].setTextColor(context.getResources().getColor(R.color.yellow));
			inviteTexts[i].setText((CharSequence) msg.get(i));
		}
	}

	@Override
	public final void onClick(View v) {
		// Tab cases hide the other sections, slide tabBackground from tabOffset to the new tab's
		// offset, then store that offset. Button cases act on the card currently shown.
		switch (v.getId()) {
		// The friend list is reloaded only when arriving from another tab, so tapping this tab
		// again sends nothing.
		case R.id.social_friends:
			ViewUtil.animateTranslate(tabBackground, tabOffset, 0);
			callingPosition = -1;
			friendListView.setVisibility(View.VISIBLE);
			if (applyListView.getVisibility() == View.VISIBLE) {
				applyListView.setVisibility(View.GONE);
			}
			if (searchLayout.getVisibility() == View.VISIBLE) {
				searchLayout.setVisibility(View.GONE);
			}
			if (searchCard.getVisibility() == View.VISIBLE) {
				searchCard.setVisibility(View.GONE);
			}
			if (applyCard.getVisibility() == View.VISIBLE) {
				applyCard.setVisibility(View.GONE);
			}
			if (inviteLayout.getVisibility() == View.VISIBLE) {
				inviteLayout.setVisibility(View.GONE);
				inviteHelpButton.setVisibility(View.GONE);
			}
			if (tabOffset != 0) {
				refreshFriends();
			}
			tabOffset = 0;
			break;
		// Sends no request; it only shows the search layout and hides the other sections and every
		// card.
		case R.id.social_search:
			ViewUtil.animateTranslate(tabBackground, tabOffset, tabBackground.getWidth());
			searchLayout.setVisibility(View.VISIBLE);
			if (friendListView.getVisibility() == View.VISIBLE) {
				friendListView.setVisibility(View.GONE);
			}
			if (applyListView.getVisibility() == View.VISIBLE) {
				applyListView.setVisibility(View.GONE);
			}
			if (searchCard.getVisibility() == View.VISIBLE) {
				searchCard.setVisibility(View.GONE);
			}
			if (applyCard.getVisibility() == View.VISIBLE) {
				applyCard.setVisibility(View.GONE);
			}
			if (callingCard.getVisibility() == View.VISIBLE) {
				callingCard.setVisibility(View.GONE);
			}
			if (inviteLayout.getVisibility() == View.VISIBLE) {
				inviteLayout.setVisibility(View.GONE);
				inviteHelpButton.setVisibility(View.GONE);
			}
			tabOffset = tabBackground.getWidth();
			break;
		case R.id.social_apply:
			ViewUtil.animateTranslate(tabBackground, tabOffset, tabBackground.getWidth() * 2);
			applyListView.setVisibility(View.VISIBLE);
			if (friendListView.getVisibility() == View.VISIBLE) {
				friendListView.setVisibility(View.GONE);
			}
			if (searchLayout.getVisibility() == View.VISIBLE) {
				searchLayout.setVisibility(View.GONE);
			}
			if (searchCard.getVisibility() == View.VISIBLE) {
				searchCard.setVisibility(View.GONE);
			}
			if (callingCard.getVisibility() == View.VISIBLE) {
				callingCard.setVisibility(View.GONE);
			}
			if (inviteLayout.getVisibility() == View.VISIBLE) {
				inviteHelpButton.setVisibility(View.GONE);
				inviteLayout.setVisibility(View.GONE);
			}
			// Must run before tabOffset is reassigned below, or the check would always see the
			// apply offset and never reload.
			if (tabOffset != tabBackground.getWidth() * 2) {
				refreshApplyList();
			}
			tabOffset = tabBackground.getWidth() * 2;
			break;
		// Reloads the invite list on every tap, even when this tab is already current.
		case R.id.social_invite:
			ViewUtil.animateTranslate(tabBackground, tabOffset, tabBackground.getWidth() * 3);
			if (friendListView.getVisibility() == View.VISIBLE) {
				friendListView.setVisibility(View.GONE);
			}
			if (searchLayout.getVisibility() == View.VISIBLE) {
				searchLayout.setVisibility(View.GONE);
			}
			if (searchCard.getVisibility() == View.VISIBLE) {
				searchCard.setVisibility(View.GONE);
			}
			if (applyListView.getVisibility() == View.VISIBLE) {
				applyListView.setVisibility(View.GONE);
			}
			if (callingCard.getVisibility() == View.VISIBLE) {
				callingCard.setVisibility(View.GONE);
			}
			if (applyCard.getVisibility() == View.VISIBLE) {
				applyCard.setVisibility(View.GONE);
			}
			refreshInvites();
			tabOffset = tabBackground.getWidth() * 3;
			break;
		case R.id.search_clean:
			searchBar.setText("");
			break;
		case R.id.search_start:
			search();
			break;
		case R.id.calling_del:
			// The popup is kept across clicks. Its ok, cancel and close buttons get new listeners,
			// all bound to this panel, each time it is opened.
			if (deletePopup == null) {
				deletePopup = new NoticePopup(R.layout.deletelayout, (Activity) context);
			}
			deletePopup.setFocusable(true);
			deletePopup.setBackgroundDrawable(null);
			View deletePopupContentView = deletePopup.getRootView();

			TextView textView = (TextView) deletePopupContentView.findViewById(R.id.delete_describle);
			CButton okBtn = (CButton) deletePopupContentView.findViewById(R.id.delete_ok);
			CButton cancelBtn = (CButton) deletePopupContentView.findViewById(R.id.delete_cancel);
			CButton closeBtn = (CButton) deletePopupContentView.findViewById(R.id.delete_close);
			textView.setText(R.string.del_msg);
			okBtn.setOnClickListener(new AddFriendClickListener(this));
			cancelBtn.setOnClickListener(new CloseFirstPanelClickListener(this));
			closeBtn.setOnClickListener(new CloseSecondPanelClickListener(this));
			deletePopup.showAt(deletePopupContentView);
			break;
		case R.id.calling_close:
			callingPosition = -1;
			if (callingCard.getVisibility() == View.VISIBLE) {
				callingCard.setVisibility(View.GONE);
			}
			friendAdapter.notifyDataSetChanged();
			break;
		case R.id.search_add:
			// The id comes from searchCard's label, so a search must have filled it. A 0 shows
			// add_warn and sends nothing; otherwise the reply goes to SearchFailedHandler.
			int pid = parseNumber(searchId);
			if (pid == 0) {
				MessageUtils.showToast(R.string.add_warn);
			} else {
				addRequest.requestAddFriend(GameState.cachedIdA, GameState.cachedNameB, pid);
			}
			break;
		case R.id.calling_compose:

			// Picks the friendData row by selectedIndex, not callingPosition. Concatenating with
			// "" lets Integer.valueOf parse any pid type whose text is numeric.
			int pid_1 = Integer.valueOf("" + ((Map) friendData.get(selectedIndex)).get("pid"));
			String name_1 = String.valueOf(((Map) friendData.get(selectedIndex)).get("name"));
			Log.i("pid", pid_1 + "");
			Log.i("name=", name_1);
			PrivateLetterPanel.getInstance().setTarget(pid_1, name_1);
			// MailPage's static target is set before the send, which reads MailPage.selectedId.
			MailPage.selectedId = pid_1;
			MailPage.selectedName = name_1;
			MailPage.letterRequest.sendGangInfoReq(GameState.cachedIdA, GameState.cachedNameB, MailPage.selectedId, GameState.retryCount);

			break;
		case R.id.apply_close:
			// Resets applyPosition and hands applyList back to applyAdapter so the list is rebuilt
			// from the current data.
			applyPosition = -1;
			if (applyCard.getVisibility() == View.VISIBLE) {
				applyCard.setVisibility(View.GONE);
			}
			applyAdapter.setItems(applyList);
			break;
		case R.id.apply_agree:
			// Agree sends 1 and refuse sends 0, both for the id shown on applyCard.
			replyApply(1);
			break;
		case R.id.apply_refuse:
			replyApply(0);
			break;
		default:
			break;
		}
	}

	@Override
	public final void onStarted() {
		// Every findView below depends on setContentLayout having run on viewHelper, so these
		// steps must stay first.
		viewHelper = new PopupPanel(context, rootView);

		viewHelper.addListener(new ViewCloseCallback(this));
		viewHelper.setContentLayout(R.layout.sociallayout);

		friendsTab = (RadioButton) viewHelper.findView(R.id.social_friends);
		searchTab = (RadioButton) viewHelper.findView(R.id.social_search);
		applyTab = (RadioButton) viewHelper.findView(R.id.social_apply);
		tabBackground = (RelativeLayout) viewHelper.findView(R.id.social_exchangebg);
		searchBar = (EditText) viewHelper.findView(R.id.search_bar);
		friendListView = (ListView) viewHelper.findView(R.id.friend_list);

		applyListView = (ListView) viewHelper.findView(R.id.apply_list);
		searchLayout = (RelativeLayout) viewHelper.findView(R.id.searchlayout);
		inviteTab = (RadioButton) viewHelper.findView(R.id.social_invite);
		inviteLayout = (RelativeLayout) viewHelper.findView(R.id.invit_out);
		inviteEdit = (EditText) viewHelper.findView(R.id.social_invitedt);
		inviteButton = (CButton) viewHelper.findView(R.id.social_invit_bttest);
		inviteListView = (ListView) viewHelper.findView(R.id.invit_list);
		inviteTexts[0] = (TextView) viewHelper.findView(R.id.invittext1);
		inviteTexts[1] = (TextView) viewHelper.findView(R.id.invittext2);
		inviteTexts[2] = (TextView) viewHelper.findView(R.id.invittext3);
		inviteTexts[3] = (TextView) viewHelper.findView(R.id.invittext4);
		inviteTexts[4] = (TextView) viewHelper.findView(R.id.invittext5);
		inviteHelpButton = (CButton) viewHelper.findView(R.id.social_invit_help);
		// 帮助弹出面板
		helpPopup = new NoticePopup(R.layout.helplayout, GameActivity.instance);
		helpPopup.setBackgroundDrawable(null);
		helpContent = (LinearLayout) helpPopup.getContentView().findViewById(R.id.content);
		helpCloseButton = (CButton) helpPopup.getContentView().findViewById(R.id.cb_close);

		searchStartButton = (CButton) viewHelper.findView(R.id.search_start);
		searchCleanButton = (Button) viewHelper.findView(R.id.search_clean);
		callingDelButton = (CButton) viewHelper.findView(R.id.calling_del);
		callingComposeButton = (CButton) viewHelper.findView(R.id.calling_compose);
		searchAddButton = (CButton) viewHelper.findView(R.id.search_add);
		searchCard = (RelativeLayout) viewHelper.findView(R.id.searchcard);
		callingCard = (RelativeLayout) viewHelper.findView(R.id.callingcard);
		callingCloseButton = (Button) viewHelper.findView(R.id.calling_close);
		applyCard = (RelativeLayout) viewHelper.findView(R.id.applycard);
		applyAgreeButton = (CButton) viewHelper.findView(R.id.apply_agree);
		applyRefuseButton = (CButton) viewHelper.findView(R.id.apply_refuse);
		applyCloseButton = (Button) viewHelper.findView(R.id.apply_close);
		closeButton = (CButton) viewHelper.findView(R.id.social_close);
		applyListBird = (ImageButton) viewHelper.findView(R.id.apply_list_bird);
		searchImage = (TextView) viewHelper.findView(R.id.search_image);

		searchName = (TextView) viewHelper.findView(R.id.search_name);

		searchId = (TextView) viewHelper.findView(R.id.search_idvalue);
		searchLevel = (TextView) viewHelper.findView(R.id.search_levelvalue);
		searchSword = (TextView) viewHelper.findView(R.id.search_swordvalue);
		searchCountry = (TextView) viewHelper.findView(R.id.search_countryvalue);
		searchSchool = (TextView) viewHelper.findView(R.id.search_schoolvalue);
		searchGang = (TextView) viewHelper.findView(R.id.search_gangvalue);
		callingImage = (TextView) viewHelper.findView(R.id.calling_image);
		callingName = (TextView) viewHelper.findView(R.id.calling_name);
		callingId = (TextView) viewHelper.findView(R.id.calling_idvalue);
		callingLevel = (TextView) viewHelper.findView(R.id.calling_levelvalue);
		callingSword = (TextView) viewHelper.findView(R.id.calling_swordvalue);
		callingCountry = (TextView) viewHelper.findView(R.id.calling_countryvalue);
		callingSchool = (TextView) viewHelper.findView(R.id.calling_schoolvalue);
		callingGang = (TextView) viewHelper.findView(R.id.calling_gangvalue);
		applyImage = (TextView) viewHelper.findView(R.id.apply_image);

		applyName = (TextView) viewHelper.findView(R.id.apply_name);

		applyId = (TextView) viewHelper.findView(R.id.apply_idvalue);
		applyLevel = (TextView) viewHelper.findView(R.id.apply_levelvalue);
		applySword = (TextView) viewHelper.findView(R.id.apply_swordvalue);
		applyCountry = (TextView) viewHelper.findView(R.id.apply_countryvalue);
		applySchool = (TextView) viewHelper.findView(R.id.apply_schoolvalue);
		applyGang = (TextView) viewHelper.findView(R.id.apply_gangvalue);

		applyListBird.setOnClickListener(this);

		// Each button gets its own TouchGuard as touch listener next to its click listener.
		friendsTab.setOnTouchListener(new TouchGuard());
		friendsTab.setOnClickListener(this);

		searchTab.setOnTouchListener(new TouchGuard());
		searchTab.setOnClickListener(this);

		applyTab.setOnTouchListener(new TouchGuard());
		applyTab.setOnClickListener(this);

		inviteTab.setOnTouchListener(new TouchGuard());
		inviteTab.setOnClickListener(this);

		searchStartButton.setOnTouchListener(new TouchGuard());
		searchStartButton.setOnClickListener(this);

		searchAddButton.setOnTouchListener(new TouchGuard());
		searchAddButton.setOnClickListener(this);

		searchCleanButton.setOnTouchListener(new TouchGuard());
		searchCleanButton.setOnClickListener(this);

		callingCloseButton.setOnTouchListener(new TouchGuard());
		callingCloseButton.setOnClickListener(this);

		callingDelButton.setOnTouchListener(new TouchGuard());
		callingDelButton.setOnClickListener(this);

		callingComposeButton.setOnTouchListener(new TouchGuard());
		callingComposeButton.setOnClickListener(this);

		applyCloseButton.setOnTouchListener(new TouchGuard());
		applyCloseButton.setOnClickListener(this);

		applyAgreeButton.setOnTouchListener(new TouchGuard());
		applyAgreeButton.setOnClickListener(this);

		applyRefuseButton.setOnTouchListener(new TouchGuard());
		applyRefuseButton.setOnClickListener(this);

		inviteButton.setOnTouchListener(new TouchGuard());
		// inviteButton and closeButton skip onClick and use dedicated listeners.
		inviteButton.setOnClickListener(new SearchNameClickListener(this));

		closeButton.setOnTouchListener(new TouchGuard());
		closeButton.setOnClickListener(new RefreshClickListener(this));

		friendListView.setOnItemClickListener(new FriendItemClickListener(this));
		applyListView.setOnItemClickListener(new PageItemClickListener(this));
		searchBar.setOnEditorActionListener(new SearchEditorActionListener(this));
		inviteHelpButton.setOnTouchListener(new TouchGuard());
		inviteHelpButton.setOnClickListener(new RuleListClickListener(this));
		helpCloseButton.setOnClickListener(new DismissClickListener(this));

		// One request per action, each tied to a callback holding this panel. For example, the
		// invite-list reply reaches NetResultHandler, which posts a SocialDataUpdater to the main
		// thread.
		searchRequest = new SearchReq(new SocialInfoResponseHandler(this));
		addRequest = new AddFriendReq(new SearchFailedHandler(this));
		deleteFriendRequest = new RemoveFriendReq(new DeleteFriendResponseHandler(this));
		friendListRequest = new FriendListReq(new FriendListResponseHandler(this));
		applyListRequest = new FriendRankReq(new ApplyListResponseHandler(this));
		applyReplyRequest = new InviteReq(new RefreshResponseHandler(this));
		inviteRequest = new InboxReq(new SocialRequestCallback(this));
		inviteListRequest = new RequestListReq(new NetResultHandler(this));

		// 初始化引导任务
		TeachMission mission3 = TeachConst.getMission(3);
		// Steps 0 to 2 point at the apply tab, the bird button and the agree button in turn. Step
		// 0 carries ShowBirdTask, which makes the bird button visible, and step 2 carries
		// ReloadTask.
		mission3.setStep(0, new GuideStep(context, applyTab, 3, R.string.teach_social_click_apply, Side.UP, new ShowBirdTask(this)));
		mission3.setStep(1, new GuideStep(context, applyListBird, 3, R.string.teach_social_click_info, Side.UP));
		mission3.setStep(2, new GuideStep(context, applyAgreeButton, 3, R.string.teach_social_click_agree, Side.RIGHT, null, new ReloadTask(this)));

		applyAdapter = new FriendApplyAdapter(context);
		applyListView.setAdapter(applyAdapter);

		callingPosition = -1;
		friendAdapter = new SocialListAdapter(context);
		friendListView.setAdapter(friendAdapter);
		// Starts the first friend-list load once both adapters are attached to their lists.
		refreshFriends();
	}

	/**
	 * Puts the panel back to its friends-tab state without hiding it. The friend list is shown,
	 * the other sections and the search and apply cards are hidden, the friends tab is checked,
	 * tabOffset becomes 0, and a fresh friend list is requested.
	 */
	public final void closeSocial() {
		callingPosition = -1;
		if (this.friendListView.getVisibility() == View.GONE)
			this.friendListView.setVisibility(View.VISIBLE);
		if (this.applyListView.getVisibility() == View.VISIBLE) {
			this.applyListView.setVisibility(View.GONE);
		}
		if (this.searchLayout.getVisibility() == View.VISIBLE) {
			this.searchLayout.setVisibility(View.GONE);
		}
		if (this.inviteLayout.getVisibility() == View.VISIBLE) {
			this.inviteLayout.setVisibility(View.GONE);
			this.inviteHelpButton.setVisibility(View.GONE);
		}
		if (this.searchCard.getVisibility() == View.VISIBLE) {
			this.searchCard.setVisibility(View.GONE);
		}
		if (this.applyCard.getVisibility() == View.VISIBLE) {
			this.applyCard.setVisibility(View.GONE);
		}
		friendsTab.setChecked(true);
		tabOffset = 0;
		refreshFriends();
		ViewUtil.animateTranslate(tabBackground, 0, 0);
	}

	/**
	 * Reply goes to NetResultHandler, which posts the data to the main thread through
	 * SocialDataUpdater; onClick calls this on every invite-tab tap.
	 */
	public final void refreshInvites() {
		inviteListRequest.requestRequestList(GameState.cachedIdA, GameState.cachedNameB);

	}

	/**
	 * Refreshes the main menu and queues and flushes an ActionQueue entry, and only then asks
	 * viewHelper to hide the popup.
	 */
	public final void closePanel() {
		MainMenuView.getInstance();
		MainMenuView.refresh();

		ActionQueue.addAction(7, 1);
		ActionQueue.flush();
		viewHelper.requestHide();
	}

	@Override
	public final void open() {
		super.open();
		viewHelper.requestShow();
	}

	@Override
	public final void onRun() {

	}

	/**
	 * onRun and onStop do no work; the views and requests built in onStarted are kept.
	 */
	@Override
	public final void onStop() {

	}
}
