/*
 * Runs the gang fight screen held in a static PopupPanel. The constructor restarts a shared
 * one-second Timer whose task works through a Handler. onStarted inflates the layout, looks up
 * every view, fills the eight-entry door arrays, attaches the click listeners and builds the
 * request objects. open() then sets the backgrounds, loads two bitmaps, sends the fight request
 * and shows the popup. refreshFight, showPhase and showStationReport redraw parts of the screen
 * from result objects. GangFightCloseListener reverses open() and frees its bitmaps. The static
 * instance, timer and viewBinder fields are shared with the other classes in this package.
 */
package com.belnedex.ui.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.net.req.gang.BlockListRequest;
import com.belnedex.net.req.gang.BlockListResult;
import com.belnedex.net.req.gang.CounterRequest;
import com.belnedex.net.req.gang.GangFightRequest;
import com.belnedex.net.req.gang.GangFightResult;
import com.belnedex.net.req.gang.RankListRequest;
import com.belnedex.net.req.gang.RankResult;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.utils.BitmapUtil;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.NoticeDialog;
import com.game.view.NoticePopup;
import com.game.view.ToggleTask;

import java.util.Timer;

/**
 * 门派竞技
 */
public final class GangFightPage extends ToggleTask {
	/**
	 * Each constructor overwrites this, so it always points to the page built most recently.
	 */
	public static GangFightPage instance;
	/**
	 * Eight names in the same order as doorViews. showStationReport indexes it directly with 0 to
	 * 7, while refreshFight uses nextDuration minus 1, so station 1 maps to entry 0.
	 */
	private int[] stationNameIds = new int[] { R.string.gangfightm_sheng,
			R.string.gangfightm_shang, R.string.gangfightm_du,
			R.string.gangfightm_jing1, R.string.gangfightm_si,
			R.string.gangfightm_jing2, R.string.gangfightm_kai,
			R.string.gangfightm_xiu };
	private CButton battleStationButton;
	private CButton stationReportButton;
	private CTextView winScoreText;
	private CTextView enemyScoreText;
	RelativeLayout applyLayout;
	private TextView rootNotice1Text;
	RelativeLayout battleStationLayout;
	RelativeLayout stationLayout;
	RelativeLayout reportLayout;
	private ImageView bornDoor;
	private ImageView hurtDoor;
	private ImageView duDoor;
	private ImageView jingDoor;
	private ImageView deadDoor;
	private ImageView jingLeftDoor;
	private ImageView openDoor;
	private ImageView xiuDoor;
	private ImageView bornDoorEffect;
	private ImageView hurtDoorEffect;
	private ImageView duDoorEffect;
	private ImageView jingDoorEffect;
	private ImageView deadDoorEffect;
	private ImageView jingLeftDoorEffect;
	private ImageView openDoorEffect;
	private ImageView xiuDoorEffect;
	GangFightRequest fightStartRequest;
	public GangFightResult fightInfo;
	BlockListResult stationRequest;
	CounterRequest reportRequest;
	BlockListRequest joinRequest;
	RankListRequest statusRequest;
	public long lastUpdateTime;
	Context context;
	public static Timer timer;
	String stationName;
	/**
	 * Stays null until the first open(). open() assigns it, and the close listener recycles the
	 * same instance.
	 */
	BitmapDrawable doorEightDrawable;
	BitmapDrawable vsDrawable;
	BitmapDrawable leftBgDrawable;
	BitmapDrawable rightBgDrawable;
	int selectedDoor;
	NoticePopup doorStatusDialog;
	View doorStatusView;
	CTextView doorStatusTitle;
	TextView doorEndText;
	CButton doorStatusCloseButton;
	CButton doorStatusUpdateButton;
	CButton doorStatusPrevButton;
	TextView noticeText;
	ListView rankList;
	ListView stationListView;
	ImageButton closeImageButton;
	ImageView winGangBg;
	ImageView enemyGangBg;
	ImageView winGangIcon;
	ImageView enemyGangIcon;
	ImageView leadIcon;
	TextView rootNoticeText;

	CButton okButton;

	RelativeLayout gangFightLayout;
	ImageView gangLeftIcon;
	ImageView gangRightIcon;
	TextView addLeftText;
	TextView addRightText;

	/**
	 * Static so the close listener can hide it through the class. Each onStarted call replaces it
	 * with a new panel.
	 */
	public static PopupPanel viewBinder;
	int phase = 0;
	/**
	 * Printed as the page number in the report popup's notice line. It starts at 0.
	 */
	int page = 0;
	int doorIndex = -1;
	RelativeLayout challengeLayout;
	ImageView doorBg;
	ImageView doorEightBg;
	ImageView challengeTitle;
	ImageView vsView;
	Handler handler;
	View rootView;

	/**
	 * These start as eight null slots. onStarted replaces both arrays with the real views, so
	 * refreshFight and open() must not run before onStarted.
	 */
	ImageView[] doorViews = new ImageView[8];

	ImageView[] doorEffectViews = new ImageView[8];

	/**
	 * Every construction cancels the shared static Timer and replaces it with a new one.
	 * CountdownTask runs at once and then every 1000 ms. CountdownHandler is built first, while
	 * still on the constructing thread.
	 */
	public GangFightPage(View rootView, Context context) {
		instance = this;
		this.context = context;
		this.rootView = rootView;
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		this.handler = new CountdownHandler(this);
		timer.schedule(new CountdownTask(this), 0L, 1000L);
	}

	/**
	 * Phases 1 to 4 pick which sub-layout is visible. Phase 4 shows the
	 * same layouts as phase 2 and adds the "over" notice. Any other value only makes
	 * battleStationLayout visible and leaves the rest as they were.
	 */
	public final void showPhase(int phase) {
		// Made visible before the switch so phases 2 to 4 keep it shown; phase 1 hides it again
		// right after.
		this.battleStationLayout.setVisibility(View.VISIBLE);
		switch (phase) {
		case 1:
			this.applyLayout.setVisibility(View.VISIBLE);
			this.battleStationLayout.setVisibility(View.GONE);

			break;
		case 2:
			this.applyLayout.setVisibility(View.GONE);
			this.stationLayout.setVisibility(View.VISIBLE);
			this.reportLayout.setVisibility(View.GONE);
			break;
		case 3:
			this.applyLayout.setVisibility(View.GONE);
			this.stationLayout.setVisibility(View.GONE);
			this.reportLayout.setVisibility(View.VISIBLE);

			break;
		case 4:
			this.applyLayout.setVisibility(View.GONE);
			this.stationLayout.setVisibility(View.VISIBLE);
			this.reportLayout.setVisibility(View.GONE);
			// showPhase sets this text only here, so after phase 4 the over notice stays if
			// showPhase(2) or showPhase(3) is called later.
			this.rootNoticeText.setText(R.string.gangfightm_over);
			break;
		}

	}

	/**
	 * With a null result, shows a one-off NoticeDialog titled with the station name followed by
	 * the war text. Otherwise fills the shared door status popup with the result's rows, a title
	 * picked by index, an optional reward line and fresh button listeners, then shows it.
	 */
	public final void showStationReport(int index, RankResult result) {
		String warText = this.context.getString(R.string.war);
		String description = "";
		String introduction = this.context
				.getString(R.string.gangfightm_everyone);
		String colonSeparator = this.context
				.getString(R.string.petfusionlist_selectname3);

		// The index picks the bonus text. For example, index 1 gives the everyone text, the colon
		// separator, the fashang text and "+50%", while index 6 adds "+100" to the init_nuqi text.
		switch (index) {
		case 0:
			description = introduction + colonSeparator
					+ this.context.getString(R.string.challengfog_layout4_two)
					+ "+25%";
			break;
		case 1:
			description = introduction + colonSeparator
					+ this.context.getString(R.string.gangfightm_fashang)
					+ "+50%";
			break;
		case 2:
			description = introduction + colonSeparator
					+ this.context.getString(R.string.gangfightm_huibi) + "+50%";
			break;
		case 3:
			description = introduction + colonSeparator
					+ this.context.getString(R.string.gangfightm_mingzhong)
					+ "+50%";
			break;
		case 4:
			description = introduction + colonSeparator
					+ this.context.getString(R.string.gangfightm_wushang)
					+ "+50%";
			break;
		case 5:
			description = introduction + colonSeparator
					+ this.context.getString(R.string.gangfightm_baoji)
					+ "+50%";
			break;
		case 6:
			description = introduction + colonSeparator
					+ this.context.getString(R.string.gangfightm_init_nuqi)
					+ "+100";
			break;
		case 7:
			description = introduction + colonSeparator
					+ this.context.getString(R.string.gangfightm_fangyu)
					+ "+50%";
			break;
		}

		// The one description is wrapped in an array because that is the form the NoticeDialog
		// constructor takes here.
		String[] descriptionArray = new String[] { description };
		if (result == null) {
			new NoticeDialog(this.context,
					this.context.getString(this.stationNameIds[index])
							+ warText, this.context
							.getString(R.string.ok),
					R.string.door_report, descriptionArray);
		} else {
			// The popup and its child views are created only on the first report with a result.
			// Later calls reuse the cached views and refill only their text, adapter and
			// listeners.
			if (this.doorStatusDialog == null) {
				this.doorStatusDialog = new NoticePopup(
						R.layout.gangfight_doorstatus,
						GameActivity.instance);
				this.doorStatusDialog
						.setBackgroundDrawable(new BitmapDrawable(
								this.context.getResources()));
				this.doorStatusView = this.doorStatusDialog.getRootView();
				this.doorStatusTitle = (CTextView) this.doorStatusView
						.findViewById(R.id.attr_titlebg);
				this.doorEndText = (TextView) this.doorStatusView
						.findViewById(R.id.doorend);
				this.doorStatusCloseButton = (CButton) this.doorStatusView
						.findViewById(R.id.attr_close);
				this.doorStatusUpdateButton = (CButton) this.doorStatusView
						.findViewById(R.id.updata);
				this.doorStatusPrevButton = (CButton) this.doorStatusView
						.findViewById(R.id.beforepage);
				this.noticeText = (TextView) this.doorStatusView
						.findViewById(R.id.notice);
				this.rankList = (ListView) this.doorStatusView
						.findViewById(R.id.rank_listview);
			}

			// The notice shows the current page field between the two strings, so page 0 shows as
			// 0 until the page listeners change it.
			this.noticeText.setText(this.context
					.getString(R.string.challengfog_layout3_one1) + this.page
					+ this.context.getString(R.string.page));
			// A new adapter is built for every result, replacing whatever rows the list showed
			// before.
			FightReportAdapter adapter = new FightReportAdapter(this.context,
					result);
			this.rankList.setAdapter(adapter);
			// Cases 1 and 6 append the apply_station text instead of a bonus. Case 7 uses the
			// shuangfang text, which differs from the fangyu text in the null-result description.
			switch (index) {
			case 0:
				this.doorStatusTitle.setText(this.context
						.getString(this.stationNameIds[index])
						+ "："
						+ this.context
								.getString(R.string.challengfog_layout4_two)
						+ "+25%");
				break;
			case 1:
				this.doorStatusTitle.setText(this.context
						.getString(this.stationNameIds[index])
						+ this.context.getString(R.string.apply_station));
				break;
			case 2:
				this.doorStatusTitle.setText(this.context
						.getString(this.stationNameIds[index])
						+ "："
						+ this.context.getString(R.string.gangfightm_huibi)
						+ "+50%");
				break;
			case 3:
				this.doorStatusTitle.setText(this.context
						.getString(this.stationNameIds[index])
						+ "："
						+ this.context.getString(R.string.gangfightm_mingzhong)
						+ "+50%");
				break;
			case 4:
				this.doorStatusTitle.setText(this.context
						.getString(this.stationNameIds[index])
						+ "："
						+ this.context.getString(R.string.gangfightm_wushang)
						+ "+50%");
				break;
			case 5:
				this.doorStatusTitle.setText(this.context
						.getString(this.stationNameIds[index])
						+ "："
						+ this.context.getString(R.string.gangfightm_baoji)
						+ "+50%");
				break;
			case 6:
				this.doorStatusTitle.setText(this.context
						.getString(this.stationNameIds[index])
						+ this.context.getString(R.string.apply_station));
				break;
			case 7:
				this.doorStatusTitle.setText(this.context
						.getString(this.stationNameIds[index])
						+ "："
						+ this.context.getString(R.string.gangfightm_shuangfang)
						+ "+50%");
				break;
			}
			// A positive errorCode is shown as the extra reward point count. Zero or a negative
			// value hides the line.
			if (result.errorCode > 0) {
				String sectName = "";
				// Levels 1 to 3 choose the sect name. Any other level leaves it empty, and the
				// rest of the line is still built.
				switch (result.level) {
				case 1:
					sectName = this.context.getString(R.string.army);
					break;
				case 2:
					sectName = this.context.getString(R.string.taoist);
					break;
				case 3:
					sectName = this.context.getString(R.string.swords);
				}

				// For example, level 2 with errorCode 30 builds the station name, fight_end, "，",
				// the taoist text, the gangfightm_extra text, 30 and the reward_point text.
				this.doorEndText.setText(this.context
						.getString(this.stationNameIds[index])
						+ this.context.getString(R.string.fight_end)
						+ "，"
						+ sectName
						+ this.context.getString(R.string.gangfightm_extra)
						+ result.errorCode
						+ this.context.getString(R.string.reward_point));
				// It is hidden again on later reports in the same popup that have no reward count.
				this.doorEndText.setVisibility(View.VISIBLE);
			} else {
				this.doorEndText.setVisibility(View.GONE);
			}

			// New listener objects are attached on every show and replace those from the previous
			// report.
			this.doorStatusCloseButton
					.setOnClickListener(new ActionClickListener(this));
			this.doorStatusUpdateButton
					.setOnClickListener(new PageNextListener(this));
			this.doorStatusPrevButton
					.setOnClickListener(new PagePrevListener(this));
			this.doorStatusDialog.showAt(this.doorStatusView);
		}

	}

	/**
	 * First resets all eight doors to the plain background with effects hidden. It then draws the
	 * two gangs and their held doors according to gangId, and finally marks the contested door.
	 * Any gangId other than 1 to 3 leaves only the reset doors and the previous gang art and
	 * scores.
	 */
	public final void refreshFight(GangFightResult info) {
		int station = info.nextDuration;
		// For example, nextDuration 3 puts stationNameIds[2] into the notice. Zero or a negative
		// value leaves the notice as it was.
		if (station > 0) {
			this.rootNotice1Text.setText(Html
					.fromHtml(String.format(this.context
							.getString(R.string.station_introduce),
							new Object[] { this.context
									.getString(this.stationNameIds[station - 1]) })));
		}

		for (int i = 0; i < this.doorEffectViews.length; ++i) {
			this.doorEffectViews[i].setVisibility(View.GONE);
			this.doorViews[i]
					.setBackgroundResource(R.drawable.battledoorbg);
		}

		// In each of the three cases, side1Score and list1 belong to the same gang, and side2Score
		// and list2 to the other.
		switch (info.gangId) {
		case 1:
			// The higher score goes in the win slot. On a tie the else branch runs, so side 2 is
			// drawn as winner. For example, 40 to 40 in case 1 shows the canglong art with 40 in
			// the win slot.
			if (info.side1Score > info.side2Score) {
				this.winGangIcon
						.setBackgroundResource(R.drawable.gang_taiqing);
				this.enemyGangIcon
						.setBackgroundResource(R.drawable.gang_canglong);
				this.winGangBg
						.setBackgroundResource(R.drawable.owntaiqingbg);
				this.enemyGangBg
						.setBackgroundResource(R.drawable.enemycuanglongbg);
				this.winScoreText.setText(info.side1Score + "");
				this.enemyScoreText.setText(info.side2Score + "");
			} else {
				this.winGangIcon
						.setBackgroundResource(R.drawable.gang_canglong);
				this.enemyGangIcon
						.setBackgroundResource(R.drawable.gang_taiqing);
				this.winGangBg
						.setBackgroundResource(R.drawable.owncuanglongbg);
				this.enemyGangBg
						.setBackgroundResource(R.drawable.enemytaiqingbg);
				this.winScoreText.setText(info.side2Score + "");
				this.enemyScoreText.setText(info.side1Score + "");
			}

			// list1 and list2 hold 1-based door numbers, so door 1 colours doorViews[0].
			for (int i = 0; i < info.list1.size(); ++i) {
				Log.i("myGangFightMessag.leftGangWinId.get("
						+ (i - 1) + ")",
						info.list1 + "----");
				this.doorViews[((Integer) info.list1.get(i)).intValue() - 1]
						.setBackgroundResource(R.drawable.doortaiqing);
			}

			for (int i = 0; i < info.list2.size(); ++i) {
				Log.i("myGangFightMessag.rightGangWinId.get("
						+ (i - 1) + ")",
						info.list2 + "----");
				this.doorViews[((Integer) info.list2.get(i)).intValue() - 1]
						.setBackgroundResource(R.drawable.doorcuanglong);
			}
			break;
		case 2:
			if (info.side1Score > info.side2Score) {
				this.winGangIcon
						.setBackgroundResource(R.drawable.gang_canglong);
				this.enemyGangIcon
						.setBackgroundResource(R.drawable.gang_xiayin);
				this.winGangBg
						.setBackgroundResource(R.drawable.owncuanglongbg);
				this.enemyGangBg
						.setBackgroundResource(R.drawable.enemyxiayinbg);
				this.winScoreText.setText(info.side1Score + "");
				this.enemyScoreText.setText(info.side2Score + "");
			} else {
				this.winGangIcon
						.setBackgroundResource(R.drawable.gang_xiayin);
				this.enemyGangIcon
						.setBackgroundResource(R.drawable.gang_canglong);
				this.winGangBg
						.setBackgroundResource(R.drawable.ownxiayinbg);
				this.enemyGangBg
						.setBackgroundResource(R.drawable.enemycuanglongbg);
				this.winScoreText.setText(info.side2Score + "");
				this.enemyScoreText.setText(info.side1Score + "");
			}

			for (int i = 0; i < info.list1.size(); ++i) {
				Log.i("myGangFightMessag.leftGangWinId.get("
						+ (i - 1) + ")",
						info.list1 + "----");
				this.doorViews[((Integer) info.list1.get(i)).intValue() - 1]
						.setBackgroundResource(R.drawable.doorcuanglong);
			}

			for (int i = 0; i < info.list2.size(); ++i) {
				Log.i("myGangFightMessag.rightGangWinId.get("
						+ (i - 1) + ")",
						info.list2 + "----");
				this.doorViews[((Integer) info.list2.get(i)).intValue() - 1]
						.setBackgroundResource(R.drawable.doorxiayin);
			}
			break;
		case 3:
			if (info.side1Score > info.side2Score) {
				this.winGangIcon.setBackgroundResource(R.drawable.gang_xiayin);
				this.enemyGangIcon
						.setBackgroundResource(R.drawable.gang_taiqing);
				this.winGangBg.setBackgroundResource(R.drawable.ownxiayinbg);
				this.enemyGangBg
						.setBackgroundResource(R.drawable.enemytaiqingbg);
				this.winScoreText.setText(info.side1Score + "");
				this.enemyScoreText.setText(info.side2Score + "");
			} else {
				this.winGangIcon
						.setBackgroundResource(R.drawable.gang_taiqing);
				this.enemyGangIcon.setBackgroundResource(R.drawable.gang_xiayin);
				this.winGangBg.setBackgroundResource(R.drawable.owntaiqingbg);
				this.enemyGangBg
						.setBackgroundResource(R.drawable.enemyxiayinbg);
				this.winScoreText.setText(info.side2Score + "");
				this.enemyScoreText.setText(info.side1Score + "");
			}

			for (int i = 0; i < info.list1.size(); ++i) {
				this.doorViews[((Integer) info.list1.get(i)).intValue() - 1]
						.setBackgroundResource(R.drawable.doorxiayin);
			}

			for (int i = 0; i < info.list2.size(); ++i) {
				this.doorViews[((Integer) info.list2.get(i)).intValue() - 1]
						.setBackgroundResource(R.drawable.doortaiqing);
			}
		}

		// cooldown is a 1-based door number. Because this runs after the list loops, its fighting
		// background overrides any gang colour on that door. It is skipped when nextDuration is 0.
		if (info.cooldown > 0 && info.nextDuration != 0) {
			this.doorViews[info.cooldown - 1]
					.setBackgroundResource(R.drawable.doorfightingh);
			this.doorEffectViews[info.cooldown - 1].setVisibility(View.VISIBLE);
		}

	}

	@Override
	public final void onStarted() {
		// A new panel and layout are created on every call, replacing the static one the close
		// listener hides.
		viewBinder = new PopupPanel(this.context, this.rootView);
		viewBinder.setContentLayout(R.layout.gang_fight_apply);
		this.closeImageButton = (ImageButton) viewBinder
				.findView(R.id.activity_layout_closeimagebutton);
		this.battleStationButton = (CButton) viewBinder
				.findView(R.id.apply_battlesation_button);
		this.stationReportButton = (CButton) viewBinder
				.findView(R.id.apply_battlesation_reportbutton);
		this.winGangBg = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_wingangbg);
		this.enemyGangBg = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_enemybg);
		this.winScoreText = (CTextView) viewBinder
				.findView(R.id.apply_battlesation_winscore);
		this.enemyScoreText = (CTextView) viewBinder
				.findView(R.id.apply_battlesation_enemysocre);
		this.stationListView = (ListView) viewBinder
				.findView(R.id.apply_station_reportlsitView);
		this.winGangIcon = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_wingang);
		this.enemyGangIcon = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_enemyicon);
		this.okButton = (CButton) viewBinder.findView(R.id.apply_okbutton);
		this.applyLayout = (RelativeLayout) viewBinder
				.findView(R.id.gang_apply_layout);
		this.battleStationLayout = (RelativeLayout) viewBinder
				.findView(R.id.apply_battlestation);
		this.stationLayout = (RelativeLayout) viewBinder
				.findView(R.id.apply_battle_stationlayout);
		this.reportLayout = (RelativeLayout) viewBinder
				.findView(R.id.apply_station_report_layout);
		this.rootNoticeText = (TextView) viewBinder
				.findView(R.id.apply_battlesation_rootnotice);
		this.rootNotice1Text = (TextView) viewBinder
				.findView(R.id.apply_battlesation_rootnotice1);
		this.leadIcon = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_leadicon);
		this.bornDoor = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_borndoor);
		this.hurtDoor = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_hurtdoor);
		this.duDoor = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_dudoor);
		this.jingDoor = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_jingdoor);
		this.deadDoor = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_deaddoor);
		this.jingLeftDoor = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_jingleftdoor);
		this.openDoor = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_opendoor);
		this.xiuDoor = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_xiudoor);
		this.bornDoorEffect = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_borndoortexiao);
		this.hurtDoorEffect = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_hurtdoortexiao);
		this.duDoorEffect = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_dudoortexiao);
		this.jingDoorEffect = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_jingdoortexiao);
		this.deadDoorEffect = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_deaddoortexiao);
		this.jingLeftDoorEffect = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_jingleftdoortexiao);
		this.openDoorEffect = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_opendoortexiao);
		this.xiuDoorEffect = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_xiudoortexiao);
		this.gangLeftIcon = (ImageView) viewBinder
				.findView(R.id.apply_gang_left);
		this.gangRightIcon = (ImageView) viewBinder
				.findView(R.id.apply_gang_right);
		this.addLeftText = (TextView) viewBinder
				.findView(R.id.apply_gang_add_left);
		this.addRightText = (TextView) viewBinder
				.findView(R.id.apply_gang_add_right);
		// This order matches stationNameIds and the 0-based index each door's PageSelectListener
		// receives below.
		this.doorViews = new ImageView[]
				{ this.bornDoor, this.hurtDoor, this.duDoor, this.jingDoor,
						this.deadDoor, this.jingLeftDoor, this.openDoor,
						this.xiuDoor };
		this.doorEffectViews = new ImageView[] { this.bornDoorEffect,
				this.hurtDoorEffect, this.duDoorEffect, this.jingDoorEffect,
				this.deadDoorEffect, this.jingLeftDoorEffect,
				this.openDoorEffect, this.xiuDoorEffect };
		this.challengeLayout = (RelativeLayout) viewBinder
				.findView(R.id.challengfog_layout);
		this.doorBg = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_doorbg);
		this.doorEightBg = (ImageView) viewBinder
				.findView(R.id.apply_battlesation_dooreightbg);
		this.challengeTitle = (ImageView) viewBinder
				.findView(R.id.challengfog_layout_title);
		this.gangFightLayout = (RelativeLayout) viewBinder
				.findView(R.id.gang_fight_layout);
		this.vsView = (ImageView) viewBinder.findView(R.id.apply_vs);
		// Starts as an empty result, so fightInfo is not null before any server reply.
		this.fightInfo = new GangFightResult();
		this.leadIcon.setVisibility(View.GONE);
		this.closeImageButton
				.setOnClickListener(new GangFightCloseListener(this));
		this.battleStationButton.setOnClickListener(new RefreshClickListener(
				this));
		this.stationReportButton
				.setOnClickListener(new RankClickListener(this));
		this.okButton.setOnClickListener(new DisableAndRequestListener(this));

		// Each door gets its own listener carrying its position, 0 for the first door up to 7 for
		// the last.
		for (int i = 0; i < this.doorViews.length; ++i) {
			this.doorViews[i]
					.setOnClickListener(new PageSelectListener(this, i));
		}

		// The request objects are built once here and reused by every open() and listener.
		this.fightStartRequest = new GangFightRequest(new GangFightCallback(
				this));
		this.reportRequest = new CounterRequest(new RewardCallback(this));
		this.joinRequest = new BlockListRequest(new ActivityListCallback(this));
		this.statusRequest = new RankListRequest(new PageInfoCallback(this));
	}

	@Override
	public final void open() {
		super.open();
		this.gangFightLayout.setVisibility(View.VISIBLE);
		this.closeImageButton
				.setBackgroundResource(R.drawable.interface_close_selector);
		this.challengeLayout.setBackgroundResource(R.drawable.attributesbg);
		this.doorBg.setBackgroundResource(R.drawable.missionlist_window_bg);

		// Every door starts with the doortexiao background until refreshFight redraws it with the
		// fight state.
		for (int i = 0; i < this.doorEffectViews.length; ++i) {
			this.doorViews[i].setBackgroundResource(R.drawable.doortexiao);
		}

		// Both drawables are kept in fields so the close listener can recycle these exact
		// instances.
		this.doorEightDrawable = BitmapUtil.loadBitmapDrawable("dooreightbg.png");
		this.vsDrawable = BitmapUtil.loadBitmapDrawable("apply_vs.png");
		this.doorEightBg.setBackgroundDrawable(this.doorEightDrawable);
		this.challengeTitle.setBackgroundResource(R.drawable.activityhead);
		this.vsView.setBackgroundDrawable(this.vsDrawable);
		// The request takes its two arguments from GameState's cached values, not from this page.
		this.fightStartRequest.requestGangFight(GameState.cachedIdA,
				GameState.cachedNameB);
		viewBinder.requestShow();
	}

	@Override
	public final void onStop() {
	}

	@Override
	public final void onRun() {
	}
}
