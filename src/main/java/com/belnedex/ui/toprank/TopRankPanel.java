/*
 * Runs the ranking popup: it builds the views, wires the listeners and requests, and loads and
 * shows rankings for five tabs. switchMode sets mode, posts HeaderUpdateTask and sends the ranking
 * request. RankLoadCallback then builds rows for that mode and posts RankRefreshTask. Row taps
 * fill the shared detail panel, directly for pets or through PlayerInfoReq and RoleInfoUpdateTask
 * for players. The helper classes read and write its package fields, so onStarted must have run
 * before any of them or open are used.
 */
package com.belnedex.ui.toprank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.net.req.RankListRequest;
import com.belnedex.net.req.search.AddFriendReq;
import com.belnedex.net.req.social2.PlayerInfo;
import com.belnedex.net.req.social2.PlayerInfoReq;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.GangUtil;
import com.game.view.ToggleTask;

import java.util.ArrayList;

public final class TopRankPanel extends ToggleTask {
    // ranking type code sent to the server for each tab
    private static final int[] TYPE_CODES = { 3, 4, 1, 2, 6 };

    /**
     * Built when the class is loaded, from GameActivity.instance, which must already exist then;
     * indexed by tab 0 to 4.
     */
    static final String[] titleLabels = { GameActivity.instance.getString(R.string.ts_toprank_t1),
            GameActivity.instance.getString(R.string.ts_toprank_t2), GameActivity.instance.getString(R.string.ts_toprank_t3),
            GameActivity.instance.getString(R.string.ts_toprank_t4), GameActivity.instance.getString(R.string.ts_toprank_t5) };
    static final String[] infoLabels = { GameActivity.instance.getString(R.string.ts_toprank_i1),
            GameActivity.instance.getString(R.string.ts_toprank_i2), GameActivity.instance.getString(R.string.ts_toprank_i3),
            GameActivity.instance.getString(R.string.ts_toprank_i4), GameActivity.instance.getString(R.string.ts_toprank_i5) };

    /**
     * Set by each new construction, so it refers to the most recently created panel.
     */
    static TopRankPanel instance;

    /**
     * Current tab, 0 to 4. It indexes TYPE_CODES and the label arrays, and 4 is the pet tab.
     */
    public int mode;

    protected PopupPanel dialog;

    Context context;
    View parentView;
    ListView listView;
    /**
     * Own row cells: 0 name, 1 level, 2 gang, 3 the tab's ranked value.
     */
    TextView[] rankTexts;
    TextView myRankText;
    View refreshButton;
    TextView levelText, goldText, listHeadText, infoText;
    RadioGroup tabGroup;
    View closeButton;
    RankListRequest topRequest;
    TextView levelValueText, swordText, countryText, schoolText, gangText, idText, nameText;
    ImageView roleImage, petImage;
    RelativeLayout rolePanel;
    RoleDetailPopup roleDialog;
    PetDetailWindow petDialog;
    private View roleCloseButton, roleDeleteButton, roleDetailButton;
    PlayerInfoReq rankRequest;
    AddFriendReq applyRequest;
    /**
     * Id of the last tapped row: a player id, or a partner id in the pet tab.
     */
    int selectedId;
    LinearLayout roleDetailLayout;
    LinearLayout petDetailLayout;

    RankAdapter adapter;

    protected PlayerInfo roleInfo;

    /**
     * Raw entries of the last pet-tab load, with the own entry at index 0, read by row taps in
     * that tab.
     */
    ArrayList detailList;

    public TopRankPanel(View parent, Context context) {
        instance = this;
        this.context = context;
        this.parentView = parent;
    }

    /**
     * Types 1 and 2 map to their icons, and type 0 only with subtype 5. Anything else returns 0,
     * for example type 0 with subtype 2.
     */
    public static int getPetIcon(int petType, int petSubType) {
        int resId = 0;
        switch (petType) {
        case 0:
            if (petSubType == 5) {
                resId = R.drawable.petfusionpijie3;
            }
            break;
        case 1:
            resId = R.drawable.petfusionpijie1;
            break;
        case 2:
            resId = R.drawable.petfusionpijie2;
            break;
        }
        return resId;
    }

    public final void switchMode(int mode) {
        // Old rows are cleared and the header reset before the request. mode is set before sending
        // so the response is built for this tab.
        adapter.setPendingItems(null);
        ContextUtil.postOnMainThread(new HeaderUpdateTask(this, mode));
        this.mode = mode;
        // A mode of 2 sends type code 1; a mode outside 0 to 4 throws here.
        topRequest.sendRankList(TYPE_CODES[mode]);
        GameActivity.showToast(context.getString(R.string.ts_transmiting));
    }

    public final void refresh() {
        switchMode(mode);
    }

    @Override
    public final void onStarted() {
        // The popup fills the screen and is inflated from topranklayout; all view fields below
        // come from it.
        dialog = new PopupPanel(context, parentView);
        dialog.setFullWidth();
        dialog.setFullHeight();

        View view = LayoutInflater.from(context).inflate(R.layout.topranklayout, null);
        dialog.setContentView(view);
        this.listView = ((ListView) this.dialog.findView(R.id.listview));
        this.rankTexts = new TextView[4];
        this.rankTexts[0] = ((TextView) this.dialog.findView(R.id.textview0));
        this.rankTexts[1] = ((TextView) this.dialog.findView(R.id.textview1));
        this.rankTexts[2] = ((TextView) this.dialog.findView(R.id.textview2));
        this.rankTexts[3] = ((TextView) this.dialog.findView(R.id.textview3));
        this.myRankText = ((TextView) this.dialog.findView(R.id.myrank));
        this.refreshButton = this.dialog.findView(R.id.refresh);
        this.levelText = ((TextView) this.dialog.findView(R.id.level));
        this.goldText = ((TextView) this.dialog.findView(R.id.goldnumber));
        this.listHeadText = ((TextView) this.dialog.findView(R.id.listlasthead));
        this.infoText = ((TextView) this.dialog.findView(R.id.infotext));
        this.tabGroup = ((RadioGroup) this.dialog.findView(R.id.exchangerg));
        this.closeButton = this.dialog.findView(R.id.closebt);
        this.levelValueText = ((TextView) this.dialog.findView(R.id.calling_levelvalue));
        this.swordText = ((TextView) this.dialog.findView(R.id.calling_swordvalue));
        this.countryText = ((TextView) this.dialog.findView(R.id.calling_countryvalue));
        this.schoolText = ((TextView) this.dialog.findView(R.id.calling_schoolvalue));
        this.gangText = ((TextView) this.dialog.findView(R.id.calling_gangvalue));
        this.idText = ((TextView) this.dialog.findView(R.id.calling_idvalue));
        this.nameText = ((TextView) this.dialog.findView(R.id.calling_name));
        this.roleImage = ((ImageView) this.dialog.findView(R.id.calling_image));
        this.petImage = ((ImageView) this.dialog.findView(R.id.pet_image));
        this.rolePanel = ((RelativeLayout) this.dialog.findView(R.id.mail_private_letter_roledata_layout));
        this.roleDetailLayout = ((LinearLayout) this.dialog.findView(R.id.calling_detaillayout));
        this.petDetailLayout = ((LinearLayout) this.dialog.findView(R.id.pet_detaillayout));
        this.roleCloseButton = this.dialog.findView(R.id.callingclosebt);
        this.roleDeleteButton = this.dialog.findView(R.id.calling_del);
        this.roleDetailButton = this.dialog.findView(R.id.calling_detail);

        // Each listener and callback is given this panel and works on its fields.
        this.adapter = new RankAdapter(this.context);
        this.listView.setAdapter(this.adapter);

        this.refreshButton.setOnClickListener(new RefreshClickListener(this));

        this.tabGroup.setOnCheckedChangeListener(new ExchangeCheckListener(this));

        this.closeButton.setOnClickListener(new CloseClickListener(this));

        // Each request gets its callback here: player info, friend request and ranking list.
        this.rankRequest = new PlayerInfoReq(new RoleInfoCallback(this));

        this.listView.setOnItemClickListener(new RankItemClickListener(this));

        this.roleCloseButton.setOnClickListener(new HideDetailClickListener(this));

        this.applyRequest = new AddFriendReq(new ApplySendCallback(this));

        this.roleDeleteButton.setOnClickListener(new ApplyClickListener(this));

        this.roleDetailButton.setOnClickListener(new DetailClickListener(this));

        this.topRequest = new RankListRequest(new RankLoadCallback(this));

        // The own row starts with the local name, task level and gang; rankTexts[3] waits for a
        // load.
        this.rankTexts[0].setText(GameState.getDisplayName());

        this.rankTexts[1].setText(TaskProvider.getInstance().task.level + "");

        this.rankTexts[2].setText(GangUtil.getGangName(GameState.getLoginCode()));
    }

    @Override
    public final void onRun() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void open() {
        super.open();
        this.mode = 2;
        // Clearing the group and then clicking the second tab makes the listener call
        // switchMode(2), which loads TYPE_CODES[2] = 1 before the popup is shown.
        this.tabGroup.clearCheck();
        this.dialog.findView(R.id.ex2).performClick();
        this.mode = 2;

        this.dialog.requestShow();
    }
}
