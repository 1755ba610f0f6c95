/*
 * Drives a popup faction panel. onStarted inflates the faction layout into a PopupPanel, looks up
 * the panel's views, builds the network requests with their callbacks and attaches the click
 * listeners. open then asks the server for clan info, using the cached id and name in GameState,
 * before showing the panel. The skill cost display is split between showStudyInfo and
 * showResearchInfo: both read the selected row through the shared studyIndex, load the next level
 * from GameDataReader, and enable the research button only when all three owned values reach their
 * costs. One PopupWindowS is reused for the create/search and confirm dialogs, and each call
 * inflates a fresh content view before showPopup displays it.
 */
package com.belnedex.ui.faction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.config.data.ListInfo;
import com.belnedex.game.config.data.RankInfo;
import com.belnedex.game.config.data.SkillEntry;
import com.belnedex.game.config.data.PosInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.misc.AddMemberRequest;
import com.belnedex.net.req.misc.ApplyAgreeRequest;
import com.belnedex.net.req.misc.ApplyListRequest;
import com.belnedex.net.req.misc.ApplyRefuseRequest;
import com.belnedex.net.req.misc.ExitRequest;
import com.belnedex.net.req.misc.FactionActionCallback;
import com.belnedex.net.req.misc.GiveUpRequest;
import com.belnedex.net.req.misc.JoinRequest;
import com.belnedex.net.req.misc.MemberDownRequest;
import com.belnedex.net.req.misc.MemberUpRequest;
import com.belnedex.net.req.misc.NoticeRequest;
import com.belnedex.net.req.misc.RankInfoReq;
import com.belnedex.net.req.misc.RankSlotReq;
import com.belnedex.net.req.misc.ResearchRequest;
import com.belnedex.net.req.misc.StudyDownRequest;
import com.belnedex.net.req.misc.StudyLevelRequest;
import com.belnedex.net.req.misc.StudyRequest;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.MessageUtils;
import com.belnedex.utils.NumberUtil;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.ToggleTask;

import java.util.List;

public final class FactionPanel extends ToggleTask {

	/**
	 * Holds whichever panel was constructed last, because each constructor call overwrites it.
	 */
	public static FactionPanel instance;

	/**
	 * Created in onStarted from the root view with the faction layout. open asks it to show and
	 * reload asks it to hide.
	 */
	PopupPanel panel;
	//显示模式
	int mode = 0;
	CButton close;
	//tab按钮组
	RadioGroup tabGroup;
	//消息按钮
	RadioButton messageTab;
	//成员按钮
	RadioButton memberTab;
	//申请按钮
	RadioButton applyTab;
	//研究按钮
	RadioButton researchTab;
	//学习按钮
	RadioButton studyTab;

	// 切换按钮点击监听器
	View.OnClickListener tabClickListener;
	//选项卡背景
	ImageView exchangeBg;
	//编辑公告按钮
	CButton noticeChange;

	int tab = 0;
	//背景布局
	RelativeLayout bgLayout;
	//右侧内容布局
	RelativeLayout contentLayout;
	//右侧背景布局
	RelativeLayout contentBgLayout;

	//消息详情面板
	LinearLayout detailsLayout;
	// 消息详情数据
	CTextView msgNumber;
	CTextView msgName;
	TextView msgChairman;
	TextView msgMoney;
	TextView msgLevel;
	TextView msgPosition;
	TextView msgContribution;
	TextView msgCount;
	TextView msgExp;

	//未加入面板
	RelativeLayout notJoinLayout;
	/**
	 * These views live inside notJoinLayout, and onStarted looks them up within that layout rather
	 * than the whole panel.
	 */
	ListView notList;
	CButton notCreate;
	CButton notSearch;
	CButton notJoinClose;
	/**
	 * Built in onStarted with factionInfoRequest, so that request must exist before this adapter
	 * is created.
	 */
	FactionListAdapter notJoinAdapter;

	//申请列表和详情面板
	ListView applyList;
	FactionApplyListAdapter applyAdapter;
	/**
	 * open hides this card on each opening, so no applicant from an earlier session stays on
	 * screen.
	 */
	RelativeLayout applyCard;
	TextView applyImage;
	TextView applyName;
	/**
	 * addMember reads the applicant id back from this text through parseValue. The text must
	 * therefore be a number, either alone or after a full-width colon.
	 */
	TextView applyId;
	TextView applyLevel;
	TextView applySword;
	ImageView applyVip;
	TextView applySchool;
	CButton applyAgree;
	CButton applyRefuse;
	Button applyClose;

	//成员列表和详情面板
	ListView memberList;
	FactionMemberAdapter memberAdapter;
	/**
	 * Holds the member detail and the kick, promote, demote, hand-over, exit and dismiss buttons.
	 * Like applyCard, open hides it.
	 */
	RelativeLayout managerCard;
	//关闭按钮
	Button memberClose;
	TextView memberImage;
	TextView memberName;
	TextView memberId;
	TextView memberLevel;
	TextView memberTotalGong;
	TextView memberCurrentGong;
	TextView memberPosition;
	ImageView memberVip;
	//踢除按钮
	CButton memberGetOut;
	//晋升按钮
	CButton up;
	//降级按钮
	CButton down;
	//禅让按钮
	CButton giveUp;
	//退出按钮
	CButton exit;
	CButton dismiss;

	//学习和研究.
	RelativeLayout exchangeLayout;
	LinearLayout studyLayout;
	ListView studyList;

	/**
	 * In the key/value pairs below, the three Need values show the next level's costs and the
	 * three Had values show what is owned. Each owned value is tinted red when it falls short of
	 * its cost.
	 */
	CTextView studyExpNeedKey;
	CTextView studyExpNeedValue;
	CTextView studyBangGongKey;
	CTextView studyBangGongValue;
	CTextView studyBangLvKey;
	CTextView studyBangLvValue;
	CTextView studyExpHadKey;
	CTextView studyExpHadValue;
	CTextView studyHadBangGongKey;
	CTextView studyHadBangGongValue;
	CTextView studyGangLvKey;
	CTextView studyGangLvValue;
	/**
	 * Hidden together with studyValueLayout when the loaded entry's researchExp is -1, and shown
	 * again otherwise.
	 */
	LinearLayout studyKeyLayout;
	LinearLayout studyValueLayout;

	//研究信息
	CTextView studySkillDescribe;
	/**
	 * Given the selector background and made clickable only when every owned value covers its
	 * cost. Otherwise it gets a greyscale background and stays unclickable.
	 */
	CButton research;
	//技能名称
	CTextView studyName;

	//公告
	EditText notice;

	/**
	 * Request objects built in onStarted, each wrapping the callback that receives its response.
	 * factionInfoRequest is also handed to notJoinAdapter and is sent again by every open call.
	 */
	FactionActionCallback factionInfoRequest;
	ApplyListRequest noticeSaveRequest;
	StudyRequest createRequest;
	ResearchRequest searchRequest;
	JoinRequest applicationsRequest;
	AddMemberRequest addMemberRequest;
	NoticeRequest memberListRequest;
	MemberUpRequest giveUpRequest;
	MemberDownRequest leaveRequest;
	GiveUpRequest disbandRequest;
	ExitRequest studyListRequest;
	RankInfoReq studySkillRequest;
	ApplyAgreeRequest researchListRequest;
	ApplyRefuseRequest researchSkillRequest;

	List sortedMembers;

	boolean loaded;

	// 技能信息
	RankInfo studyData;
	/**
	 * Must be set before showResearchInfo runs, which reads its items and its listId, listTime and
	 * listSize values. studyData plays the same role for showStudyInfo with rankEntries and
	 * rankTime, rankValue and rankCount.
	 */
	ListInfo researchData;

	int applyIndex = -1;
	int memberIndex = -1;
	/**
	 * -1 means nothing is selected. Both show methods leave the panel unchanged for any index
	 * outside their list.
	 */
	int studyIndex = -1;

	// 创建和搜索弹出窗口
	PopupWindowS popup;
	/**
	 * Replaced by a freshly inflated layout on every showConfirmDialog and showCreatePopup call,
	 * so the popup view fields below always refer to the latest inflation.
	 */
	View popupView;
	/**
	 * Gets a FactionNameTextWatcher each time showCreatePopup runs.
	 */
	EditText importInput;
	CButton createOk;
	CButton createCancel;
	CTextView searchDescribe;
	CTextView createDescribe;
	CTextView createTitle;
	
	SkillListAdapter studyAdapter;
	
	int pageCount = 0;
	int page = 0;

	public boolean isShowing = false;
	
	// 引用主界面上下文
	Context context;
	//遮罩控件
	View overlayView;
	//主界面根控件
	View rootView;

	/**
	 * Keeps the context and the root view, looks up the overlay by view tag 8, and registers
	 * itself in instance. No panel views exist until onStarted runs.
	 */
	public FactionPanel(View view, Context context) {
		this.context = context;
		this.overlayView = view.findViewWithTag(8);
		this.rootView = view;
		instance = this;
	}

	/**
	 * Reads the integer that follows the full-width colon in a label. For example, "ID：1234" gives
	 * 1234. "1234" with no colon also gives 1234, because indexOf returns -1 and the substring
	 * starts at 0. Blank text after the colon yields 0, and any other non-digit text makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	static int parseValue(TextView v) {
		int value = 0;
		String name = v.getText().toString().trim();
		name = name.substring(name.indexOf("：") + 1, name.length());
		if (!name.equals(""))
			value = Integer.parseInt(name);
		return value;
	}

	/**
	 * Shows a research entry that has no next level. It hides the cost rows when researchExp is
	 * -1, zeroes the three costs, greys out and disables the research button, and fills the owned
	 * values from researchData, which must be non-null. It does not set the description, so
	 * callers do that first.
	 */
	private void showEntry(SkillEntry entry) {
		if (entry.researchExp == -1) {
			if (studyKeyLayout.getVisibility() != View.GONE) {
				studyKeyLayout.setVisibility(View.GONE);
				studyValueLayout.setVisibility(View.GONE);
			}
		} else {
			if (studyKeyLayout.getVisibility() != View.VISIBLE) {
				studyKeyLayout.setVisibility(View.VISIBLE);
				studyValueLayout.setVisibility(View.VISIBLE);
			}
		}
		studyExpNeedValue.setText("0");
		studyBangGongValue.setText("0");
		studyBangLvValue.setText("0");

		Drawable drawable = context.getResources().getDrawable(R.drawable.lbn);
		research.setBackgroundDrawable(BitmapUtils.desaturate(drawable, 0));
		// White and grey, the colours used for a disabled button.
		research.setGradientColors(Color.WHITE, Color.GRAY);
		research.setClickable(false);
		// The owned values always come from researchData here, so this helper fits only the
		// research path and not the study path.
		studyExpHadValue.setText(researchData.listId + "");
		studyHadBangGongValue.setText(NumberUtil.formatCount(researchData.listTime));
		studyGangLvValue.setText(NumberUtil.formatCount(researchData.listSize));
	}

	// 显示所选学习技能的下一级消耗
	static void showStudyInfo(FactionPanel panel) {
		// studyIndex is shared with showResearchInfo, and here it indexes studyData.rankEntries. An
		// index of -1 or one past the end leaves the panel unchanged.
		if (panel.studyIndex >= 0 && panel.studyIndex < panel.studyData.rankEntries.size()) {
			// The reader is closed on both branches right after its single lookup.
			GameDataReader dao = new GameDataReader();
			PosInfo item = (PosInfo) panel.studyData.rankEntries.get(panel.studyIndex);
			int id = item.x;
			// A level of 20 or more counts as the top. The entry is loaded with level -1, its
			// description gets a trailing newline, all costs read 0 and the button stays disabled.
			// A null entry only logs an error and leaves the panel unchanged.
			if (item.y >= 20) {
				SkillEntry entry = dao.loadGuildRank(id, -1);
				dao.close();
				if (entry == null) {
					Log.e("", panel.context.getString(R.string.ts_study_isemty));
				} else {
					panel.studySkillDescribe.setText(MarkupRenderer.toSpannable(entry.studyDescribe.replace("\u2193", "\n")) + "\n");
					panel.studyExpNeedValue.setText("0");
					panel.studyBangGongValue.setText("0");
					panel.studyBangLvValue.setText("0");
					Drawable drawable = panel.context.getResources().getDrawable(R.drawable.lbn);
					panel.research.setBackgroundDrawable(BitmapUtils.desaturate(drawable, 0));
					panel.research.setGradientColors(Color.WHITE, Color.GRAY);
					panel.research.setClickable(false);
					panel.studyExpHadValue.setText(NumberUtil.formatCount(panel.studyData.rankTime));
					panel.studyHadBangGongValue.setText(panel.studyData.rankValue + "");
					panel.studyGangLvValue.setText(panel.studyData.rankCount + "");
				}
			} else {
				// Below the top, the next level's entry is loaded; for example, y 5 loads level 6.
				// If that entry is null, nothing on the panel changes.
				SkillEntry entry = dao.loadGuildRank(item.x, item.y + 1);
				dao.close();
				if (entry != null) {
					String expNeed;
					String bangGongNeed;
					String bangLvNeed;
					// When z is 0 the three cost labels all read 0, but the button and colour
					// checks below still compare against the entry's real costs.
					if (item.z != 0) {
						expNeed = NumberUtil.formatCount(entry.studyExp);
						bangGongNeed = entry.studyContribution + "";
						bangLvNeed = entry.studyLevel + "";
					} else {
						bangLvNeed = "0";
						bangGongNeed = "0";
						expNeed = "0";
					}
					panel.studyExpNeedValue.setText(expNeed);
					panel.studyBangGongValue.setText(bangGongNeed);
					panel.studyBangLvValue.setText(bangLvNeed);
					panel.studyExpHadValue.setText(NumberUtil.formatCount(panel.studyData.rankTime));
					panel.studyHadBangGongValue.setText(panel.studyData.rankValue + "");
					panel.studyGangLvValue.setText(panel.studyData.rankCount + "");
					// All three owned amounts must reach their costs. For example, rankTime 500,
					// rankValue 30 and rankCount 2 against costs of 400, 50 and 2 fail on
					// contribution only. Only studyHadBangGongValue turns red, and the button
					// stays disabled.
					if (panel.studyData.rankTime >= entry.studyExp && panel.studyData.rankValue >= entry.studyContribution
							&& panel.studyData.rankCount >= entry.studyLevel) {
						panel.research.setBackgroundResource(R.drawable.longbtnselector);
						panel.research.setGradientColors(Color.WHITE, Color.YELLOW);
						panel.research.setClickable(true);
						panel.studyExpHadValue.setGradientColors(Color.WHITE, Color.YELLOW);
						panel.studyHadBangGongValue.setGradientColors(Color.WHITE, Color.YELLOW);
						panel.studyGangLvValue.setGradientColors(Color.WHITE, Color.YELLOW);
					} else {
						Drawable drawable = panel.context.getResources().getDrawable(R.drawable.lbn);
						// mutate gives this drawable its own state, so the greyscale filter does
						// not change other drawables loaded from the same resource. Saturation 0
						// turns it grey.
						drawable.mutate();
						ColorMatrix matrix = new ColorMatrix();
						matrix.setSaturation(0.0F);
						drawable.setColorFilter(new ColorMatrixColorFilter(matrix));
						panel.research.setBackgroundDrawable(drawable);
						panel.research.setGradientColors(Color.WHITE, Color.GRAY);
						panel.research.setClickable(false);
						if (panel.studyData.rankTime < entry.studyExp) {
							panel.studyExpHadValue.setGradientColors(Color.RED, Color.RED);
						} else {
							panel.studyExpHadValue.setGradientColors(Color.WHITE, Color.YELLOW);
						}
						if (panel.studyData.rankValue < entry.studyContribution) {
							panel.studyHadBangGongValue.setGradientColors(Color.RED, Color.RED);
						} else {
							panel.studyHadBangGongValue.setGradientColors(Color.WHITE, Color.YELLOW);
						}
						if (panel.studyData.rankCount < entry.studyLevel) {
							panel.studyGangLvValue.setGradientColors(Color.RED, Color.RED);
						} else {
							panel.studyGangLvValue.setGradientColors(Color.WHITE, Color.YELLOW);
						}
					}
					panel.studySkillDescribe.setText(MarkupRenderer.toSpannable(entry.studyDescribe.replace("\u2193", "\n")));
				}
			}
		}
	}

	// 处理申请卡片上的申请人
	static void addMember(FactionPanel panel, int action) {
		// The applicant id is read back from the card text. A result of 0, such as from blank
		// text, shows a warning toast instead of sending. Otherwise the answer goes out with the
		// cached ids from GameState and the given action.
		int id = parseValue(panel.applyId);
		if (id == 0) {
			MessageUtils.showToast(R.string.add_warn);
		} else {
			panel.addMemberRequest.sendApplyAnswer(GameState.cachedIdA, GameState.cachedNameB, id, action);
		}
	}

	// 显示确认对话框
	static void showConfirmDialog(FactionPanel panel, int titleRes, int messageRes, int action) {
		// The window is created once and then reused, and only its content is replaced on later
		// calls.
		if (panel.popup == null) {
			panel.popup = new PopupWindowS(panel.context);
		}
		// A new view is inflated on every call, so the listeners set below belong to this dialog
		// alone.
		panel.popupView = LayoutInflater.from(panel.context).inflate(
				R.layout.noticlayout, null, true);
		panel.popupView.setVisibility(View.VISIBLE);
		panel.popup.setContentView(panel.popupView);
		panel.popup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		panel.popup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		panel.popup.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
		panel.popup.setBackgroundDrawable(new BitmapDrawable(panel.context.getResources()));
		panel.popup.setFocusable(false);
		Button okButton = (Button) panel.popupView.findViewById(R.id.B_OK);
		Button cancelButton = (Button) panel.popupView.findViewById(R.id.B_Cancel);
		TextView titleView = (TextView) panel.popupView.findViewById(R.id.notice_title);
		TextView noticeView = (TextView) panel.popupView.findViewById(R.id.fixequiplayout_shownotice);
		// Both texts are string resource ids, not literal text.
		titleView.setText(titleRes);
		noticeView.setText(messageRes);
		cancelButton.setOnClickListener(new FactionCloseClickListener(panel));
		// The action value is handed to the OK handler unchanged. Cancel gets its own close
		// listener.
		okButton.setOnClickListener(new FactionApplyHandleClickListener(panel, action));
		// showPopup does nothing if the window is already showing.
		panel.showPopup();
	}

	// 显示所选研究技能的下一级消耗
	static void showResearchInfo(FactionPanel panel) {
		// Uses the same selection rule as showStudyInfo, but checks the index against
		// researchData.items.
		if (panel.studyIndex >= 0 && panel.studyIndex < panel.researchData.items.size()) {
			GameDataReader dao = new GameDataReader();
			PosInfo item = (PosInfo) panel.researchData.items.get(panel.studyIndex);
			int id = item.x;
			int level = item.y;
			// Each research id has its own top level: id 1 stops at 10, id 2 at 60 and any other
			// id at 20. At the top, the level -1 entry is loaded, its description is shown and
			// showEntry greys out the button. A null entry closes the reader and returns with the
			// panel unchanged.
			if (id == 1 && level == 10) {
				SkillEntry entry = dao.loadGuildRank(id, -1);
				if (entry == null) {
					dao.close();
					return;
				}
				panel.studySkillDescribe.setText(MarkupRenderer.toSpannable(entry.researchDescribe.replace("\u2193", "\n")));
				panel.showEntry(entry);
			} else if (id == 2 && level == 60) {
				SkillEntry entry = dao.loadGuildRank(id, -1);
				if (entry == null) {
					dao.close();
					return;
				}
				panel.studySkillDescribe.setText(MarkupRenderer.toSpannable(entry.researchDescribe.replace("\u2193", "\n")));
				panel.showEntry(entry);
			} else if (id != 1 && id != 2 && level == 20) {
				SkillEntry entry = dao.loadGuildRank(id, -1);
				if (entry == null) {
					dao.close();
					return;
				}
				panel.studySkillDescribe.setText(MarkupRenderer.toSpannable(entry.researchDescribe.replace("\u2193", "\n")));
				panel.showEntry(entry);
			} else {
				// Otherwise the next level is loaded; for example, id 3 at level 7 loads id 3,
				// level 8. A null entry leaves the panel as it was.
				level++;
				SkillEntry entry = dao.loadGuildRank(id, level);
				if (entry != null) {
					// A researchExp of -1 hides the cost rows. Visibility is only changed when it
					// differs from the wanted state.
					if (entry.researchExp == -1) {
						if (panel.studyKeyLayout.getVisibility() != View.GONE) {
							panel.studyKeyLayout.setVisibility(View.GONE);
							panel.studyValueLayout.setVisibility(View.GONE);
						}
					} else if (panel.studyKeyLayout.getVisibility() != View.VISIBLE) {
						panel.studyKeyLayout.setVisibility(View.VISIBLE);
						panel.studyValueLayout.setVisibility(View.VISIBLE);
					}
					panel.studyExpNeedValue.setText(entry.researchExp + "");
					panel.studyBangGongValue.setText(NumberUtil.formatCount(entry.researchContribution));
					panel.studyBangLvValue.setText(NumberUtil.formatCount(entry.researchLevel));
					panel.studyExpHadValue.setText(panel.researchData.listId + "");
					panel.studyHadBangGongValue.setText(NumberUtil.formatCount(panel.researchData.listTime));
					panel.studyGangLvValue.setText(NumberUtil.formatCount(panel.researchData.listSize));
					// The button is enabled only when listId, listTime and listSize reach
					// researchExp, researchContribution and researchLevel in turn. Each short
					// value turns red; for example, listSize 3 against researchLevel 4 marks only
					// studyGangLvValue.
					if (panel.researchData.listId >= entry.researchExp
							&& panel.researchData.listTime >= entry.researchContribution
							&& panel.researchData.listSize >= entry.researchLevel) {
						panel.research.setBackgroundResource(R.drawable.longbtnselector);
						panel.research.setGradientColors(Color.WHITE, Color.YELLOW);
						panel.research.setClickable(true);
						panel.studyExpHadValue.setGradientColors(Color.WHITE, Color.YELLOW);
						panel.studyHadBangGongValue.setGradientColors(Color.WHITE, Color.YELLOW);
						panel.studyGangLvValue.setGradientColors(Color.WHITE, Color.YELLOW);
					} else {
						Drawable drawable = panel.context.getResources().getDrawable(R.drawable.lbn);
						drawable.mutate();
						ColorMatrix matrix = new ColorMatrix();
						matrix.setSaturation(0.0F);
						drawable.setColorFilter(new ColorMatrixColorFilter(matrix));
						panel.research.setBackgroundDrawable(drawable);
						panel.research.setGradientColors(Color.WHITE, Color.GRAY);
						panel.research.setClickable(false);
						if (panel.researchData.listId < entry.researchExp) {
							panel.studyExpHadValue.setGradientColors(Color.RED, Color.RED);
						} else {
							panel.studyExpHadValue.setGradientColors(Color.WHITE, Color.YELLOW);
						}
						if (panel.researchData.listTime < entry.researchContribution) {
							panel.studyHadBangGongValue.setGradientColors(Color.RED, Color.RED);
						} else {
							panel.studyHadBangGongValue.setGradientColors(Color.WHITE, Color.YELLOW);
						}
						if (panel.researchData.listSize < entry.researchLevel) {
							panel.studyGangLvValue.setGradientColors(Color.RED, Color.RED);
						} else {
							panel.studyGangLvValue.setGradientColors(Color.WHITE, Color.YELLOW);
						}
					}
					LogUtil.warn(panel, "describe == " + entry.researchDescribe);
					panel.studySkillDescribe.setText(MarkupRenderer.toSpannable(entry.researchDescribe.replace("\u2193", "\n")));
				}
			}
			// Reached on every path that did not return early, so the reader is closed exactly
			// once per call.
			dao.close();
		}
	}

	/**
	 * Builds the create or search dialog in the shared window but does not show it, so a caller
	 * must call showPopup afterwards. The dialog's view fields are reassigned on every call.
	 */
	protected final void showCreatePopup() {
		if (popup == null) {
			popup = new PopupWindowS(context);
		}
		popupView = LayoutInflater.from(context).inflate(
				R.layout.factioncreatelayout, null, true);
		popupView.setVisibility(View.VISIBLE);
		popup.setContentView(popupView);
		popup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		popup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		popup.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
		popup.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
		popup.setFocusable(false);
		createOk = (CButton) popupView
				.findViewById(R.id.faction_create_ok);
		createCancel = (CButton) popupView
				.findViewById(R.id.faction_create_cancel);
		importInput = (EditText) popupView
				.findViewById(R.id.faction_create_import);
		searchDescribe = (CTextView) popupView
				.findViewById(R.id.faction_search_describle);
		createDescribe = (CTextView) popupView
				.findViewById(R.id.faction_create_describle);
		createTitle = (CTextView) popupView
				.findViewById(R.id.faction_create_title);
		// A mode of 1 selects the create texts, including the requirement line. Any other mode
		// shows the search texts and hides that line.
		if (mode == 1) {
			createTitle.setText(R.string.faction_create_title);
			createDescribe.setText(R.string.faction_need_describe);
			searchDescribe.setText(R.string.faction_create_describe);
			createDescribe.setVisibility(View.VISIBLE);
		} else {
			createTitle.setText(R.string.faction_search_title);
			searchDescribe.setText(R.string.faction_search_describe);
			createDescribe.setVisibility(View.GONE);
		}
		// Listeners are attached to the newly inflated buttons and input, so earlier inflations
		// keep none of the current handlers.
		createCancel.setOnClickListener(new FactionRefreshClickListener(this));
		createOk.setOnClickListener(new FactionNameSearchClickListener(this));
		importInput.addTextChangedListener(new FactionNameTextWatcher(this));
	}

	/**
	 * Builds the whole panel. It must run before open, which uses panel, factionInfoRequest,
	 * applyCard and managerCard, all assigned here.
	 */
	@Override
	public final void onStarted() {
		panel = new PopupPanel(context, rootView);
		panel.setContentLayout(R.layout.factionlayout);

		bgLayout = (RelativeLayout) panel.findView(R.id.faction_bglayout);
		close = (CButton) panel.findView(R.id.faction_close);
		tabGroup = (RadioGroup) panel.findView(R.id.faction_tab);
		messageTab = (RadioButton) panel.findView(R.id.faction_message);
		memberTab = (RadioButton) panel.findView(R.id.faction_member);
		applyTab = (RadioButton) panel.findView(R.id.faction_apply);
		studyTab = (RadioButton) panel.findView(R.id.faction_study);
		researchTab = (RadioButton) panel.findView(R.id.faction_research);
		exchangeBg = (ImageView) panel.findView(R.id.faction_exchangebg);
		noticeChange = (CButton) panel.findView(R.id.faction_notice_change);
		contentLayout = (RelativeLayout) panel
				.findView(R.id.faction_contentlayout);
		contentBgLayout = (RelativeLayout) panel
				.findView(R.id.faction_contentbglayout);
		detailsLayout = (LinearLayout) panel.findView(R.id.faction_details);
		msgNumber = (CTextView) panel.findView(R.id.faction_msg_number_value);
		msgName = (CTextView) panel.findView(R.id.faction_msg_name_value);
		msgChairman = (TextView) panel
				.findView(R.id.faction_msg_chairman_value);
		msgMoney = (TextView) panel.findView(R.id.faction_msg_money_value);
		msgLevel = (TextView) panel.findView(R.id.faction_msg_lv_value);
		msgPosition = (TextView) panel
				.findView(R.id.faction_msg_myposition_value);
		msgContribution = (TextView) panel
				.findView(R.id.faction_msg_contribution_value);
		msgCount = (TextView) panel.findView(R.id.faction_msg_count_value);
		msgExp = (TextView) panel.findView(R.id.faction_msg_exp_value);
		notice = (EditText) panel.findView(R.id.faction_notice);

		// Created before notJoinAdapter because that adapter is given this request.
		factionInfoRequest = new FactionActionCallback(new FactionSkillInfoCallback(this));
		noticeSaveRequest = new ApplyListRequest(new EmptyResponse(this));

		exchangeLayout = (RelativeLayout) panel
				.findView(R.id.faction_exchangelayout);
		notJoinLayout = (RelativeLayout) panel.findView(R.id.faction_not_join);
		// The not-joined list and its buttons are searched within notJoinLayout.
		notList = (ListView) notJoinLayout.findViewById(R.id.faction_not_list);
		notCreate = (CButton) notJoinLayout
				.findViewById(R.id.faction_not_create);
		notSearch = (CButton) notJoinLayout
				.findViewById(R.id.faction_not_search);
		notJoinClose = (CButton) notJoinLayout
				.findViewById(R.id.faction_not_close);

		notJoinAdapter = new FactionListAdapter(context, factionInfoRequest);
		notList.setAdapter(notJoinAdapter);

		applyList = (ListView) panel.findView(R.id.faction_apply_list);
		applyAdapter = new FactionApplyListAdapter(context);
		applyList.setAdapter(applyAdapter);
		applyCard = (RelativeLayout) panel.findView(R.id.faction_applycard);
		// The applicant card's fields are looked up inside applyCard, and the member card's fields
		// below inside managerCard.
		applyImage = (TextView) applyCard.findViewById(R.id.apply_image);
		applyName = (TextView) applyCard.findViewById(R.id.apply_name);
		applyId = (TextView) applyCard.findViewById(R.id.apply_idvalue);
		applyLevel = (TextView) applyCard.findViewById(R.id.apply_levelvalue);
		applySword = (TextView) applyCard.findViewById(R.id.apply_swordvalue);
		applyVip = (ImageView) applyCard.findViewById(R.id.apply_vipvalue);
		applySchool = (TextView) applyCard.findViewById(R.id.apply_schoolvalue);
		applyAgree = (CButton) applyCard.findViewById(R.id.apply_agree);
		applyRefuse = (CButton) applyCard.findViewById(R.id.apply_refuse);
		applyClose = (Button) applyCard.findViewById(R.id.apply_close);

		memberList = (ListView) panel.findView(R.id.faction_member_list);
		memberAdapter = new FactionMemberAdapter(context);
		memberList.setAdapter(memberAdapter);
		managerCard = (RelativeLayout) panel.findView(R.id.faction_managercard);
		memberClose = (Button) managerCard.findViewById(R.id.member_close);
		memberImage = (TextView) managerCard.findViewById(R.id.member_image);
		memberName = (TextView) managerCard.findViewById(R.id.member_name);
		memberId = (TextView) managerCard.findViewById(R.id.member_idvalue);
		memberLevel = (TextView) managerCard
				.findViewById(R.id.member_levelvalue);
		memberTotalGong = (TextView) managerCard
				.findViewById(R.id.member_total_gongvalue);
		memberCurrentGong = (TextView) managerCard
				.findViewById(R.id.member_current_gongvalue);
		memberPosition = (TextView) managerCard
				.findViewById(R.id.member_positionvalue);
		memberVip = (ImageView) managerCard.findViewById(R.id.member_vipvalue);

		studyLayout = (LinearLayout) panel.findView(R.id.faction_studylayout);
		studyList = (ListView) panel.findView(R.id.study_list);
		studyExpNeedKey = (CTextView) panel.findView(R.id.study_expneed_key);
		studyExpNeedValue = (CTextView) panel
				.findView(R.id.study_expneed_value);
		studyBangGongKey = (CTextView) panel.findView(R.id.study_banggong_key);
		studyBangGongValue = (CTextView) panel
				.findView(R.id.study_banggong_value);
		studyBangLvKey = (CTextView) panel.findView(R.id.study_banglv_key);
		studyBangLvValue = (CTextView) panel.findView(R.id.study_banglv_value);
		studyExpHadKey = (CTextView) panel.findView(R.id.study_exphad_key);
		studyExpHadValue = (CTextView) panel.findView(R.id.study_exphad_value);
		studyHadBangGongKey = (CTextView) panel
				.findView(R.id.study_hadbanggong_key);
		studyHadBangGongValue = (CTextView) panel
				.findView(R.id.study_hadbanggong_value);
		studyGangLvKey = (CTextView) panel.findView(R.id.study_ganglv_key);
		studyGangLvValue = (CTextView) panel.findView(R.id.study_ganglv_value);
		studyKeyLayout = (LinearLayout) panel
				.findView(R.id.study_gone1_keylayout);
		studyValueLayout = (LinearLayout) panel
				.findView(R.id.study_gone1_valuelayout);
		studySkillDescribe = (CTextView) panel
				.findView(R.id.study_skill_describe);
		research = (CButton) panel.findView(R.id.study_research);
		studyName = (CTextView) panel.findView(R.id.study_name);

		studyAdapter = new SkillListAdapter(context);
		studyList.setAdapter(studyAdapter);

		// The study and research rows share studyList and studyAdapter, and selections from either
		// go through SkillItemClickListener.
		panel.addListener(new FactionDialogDismissListener(this));
		research.setOnClickListener(new FactionSkillUseClickListener(this));
		notJoinClose.setOnClickListener(new FactionCancelClickListener(this));
		close.setOnClickListener(new FactionConfirmClickListener(this));
		noticeChange.setOnClickListener(new FactionNoticeEditClickListener(this));
		close.setOnClickListener(new FactionDialogCloseClickListener(this));

		createRequest = new StudyRequest(new FactionApplyListCallback(this));
		searchRequest = new ResearchRequest(new RecordListResponse(this));
		applicationsRequest = new JoinRequest(new SearchResultResponse(this));

		memberListRequest = new NoticeRequest(new SortedListResponse(this));
		notCreate.setOnClickListener(new FirstTabClickListener(this));
		notSearch.setOnClickListener(new SecondTabClickListener(this));

		// One shared listener instance serves all five tabs.
		tabClickListener = new TabSwitchClickListener(this);
		messageTab.setOnClickListener(tabClickListener);
		memberTab.setOnClickListener(tabClickListener);
		applyTab.setOnClickListener(tabClickListener);
		studyTab.setOnClickListener(tabClickListener);
		researchTab.setOnClickListener(tabClickListener);

		applyList.setOnItemClickListener(new DetailItemClickListener(this));
		memberList.setOnItemClickListener(new MemberItemClickListener(this));
		studyList.setOnItemClickListener(new SkillItemClickListener(this));

		addMemberRequest = new AddMemberRequest(new ClearDetailResponse(this));
		applyAgree.setOnClickListener(new SelectTabOneListener(this));
		applyRefuse.setOnClickListener(new SelectTabZeroListener(this));
		applyClose.setOnClickListener(new CloseDetailClickListener(this));

		memberClose.setOnClickListener(new CloseMemberClickListener(this));

		studyListRequest = new ExitRequest(new SkillListResponse(this));
		studySkillRequest = new RankInfoReq(new FactionDetailCallback(this));

		researchListRequest = new ApplyAgreeRequest(new FactionListCallback(this));
		researchSkillRequest = new ApplyRefuseRequest(
				new FactionInfoCallback(this));
		memberGetOut = (CButton) managerCard.findViewById(R.id.member_getout);
		up = (CButton) managerCard.findViewById(R.id.member_up);
		down = (CButton) managerCard.findViewById(R.id.member_down);
		giveUp = (CButton) managerCard.findViewById(R.id.member_giveup);
		exit = (CButton) managerCard.findViewById(R.id.member_exit);
		dismiss = (CButton) managerCard.findViewById(R.id.member_dismiss);

		// These three requests are not stored in fields. Only the card button listeners they are
		// passed to hold them.
		StudyLevelRequest levelRequest = new StudyLevelRequest(
				new FactionLeaveCallback(this));
		RankSlotReq slotRequest = new RankSlotReq(
				new FactionDismissCallback(this));
		StudyDownRequest recruitRequest = new StudyDownRequest(
				new FactionKickCallback(this));
		giveUpRequest = new MemberUpRequest(new FactionJoinCallback(this));
		leaveRequest = new MemberDownRequest(
				new FactionApplyCallback(this));
		disbandRequest = new GiveUpRequest(new FactionRejectCallback(this));
		memberGetOut.setOnClickListener(new FactionRecruitClickListener(this,
				recruitRequest));
		up.setOnClickListener(new FactionJoinClickListener(this, slotRequest));
		down.setOnClickListener(new FactionRankClickListener(this, levelRequest));
		giveUp.setOnClickListener(new FactionGiveUpClickListener(this));
		exit.setOnClickListener(new FactionExitClickListener(this));
		dismiss.setOnClickListener(new FactionDismissClickListener(this));

	}

	/**
	 * Refreshes the main menu, then asks the panel to hide.
	 */
	public final void reload() {
		MainMenuView.getInstance();
		MainMenuView.refresh();
		panel.requestHide();
	}

	// 显示弹出框
	public final void showPopup() {
		// Requires popup to have been built by showConfirmDialog or showCreatePopup, because it is
		// null until then. The window is centred on the activity's main view and is not shown a
		// second time while visible.
		if (!popup.isShowing())
			popup.showAtLocation(GameActivity.instance.mainView, Gravity.CENTER, 0, 0);

	}

	/**
	 * The overlay found in the constructor is visible while the task runs and hidden again in
	 * onStop.
	 */
	@Override
	public final void onRun() {
		overlayView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onStop() {
		overlayView.setVisibility(View.GONE);
	}

	@Override
	public final void open() {
		super.open();
		// Asks for clan info with the cached id and name. The response goes to the callback wired
		// in onStarted.
		factionInfoRequest.sendClanInfo(GameState.cachedIdA,
				GameState.cachedNameB);
		// The applicant and member cards from an earlier opening are hidden, so the panel starts
		// with no card shown.
		if (applyCard.getVisibility() != View.GONE) {
			applyCard.setVisibility(View.GONE);
		}
		if (managerCard.getVisibility() != View.GONE) {
			managerCard.setVisibility(View.GONE);
		}
		panel.requestShow();

	}


}
