/*
 * Daily boss detail popup run through the ToggleTask lifecycle. onStarted inflates the layout,
 * wires the rank and close buttons, and creates the BossInfoReq whose BossRankCallback receives
 * replies. selectBoss and updateBoss send that request, and BossRankRunnable applies each reply on
 * the main thread and then calls open to show the popup. The static instance, difficulty and
 * bossId are shared with other code, and setRankVisible switches the main menu through
 * RankVisibilityRunnable. selectBoss, closePanel and open use objects that onStarted creates.
 */
package com.belnedex.ui.activity.boss;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.ConfigInfo;
import com.belnedex.net.req.boss.BossInfoReq;
import com.belnedex.net.req.boss.BossLevelInfo;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.ui.trader.TraderShopWindow;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.ContextUtil;
import com.game.view.CButton;
import com.game.view.CItemImageView;
import com.game.view.CTextView;
import com.game.view.ToggleTask;

public final class BossPanel extends ToggleTask {
    /**
     * Indexed by boss number minus one in BossRankRunnable, so bosses 1 to 3 use entries 0 to 2.
     */
    static final int[] bossNameIcons = {R.drawable.timingboss_bossname0, R.drawable.timingboss_bossname1, R.drawable.timingboss_bossname2};
    /**
     * Loaded once when the class is initialised and indexed the same way as bossNameIcons.
     */
    static final Drawable[] bossIcons = {BitmapUtil.loadBitmapDrawable("timingboss_boss0.png"), BitmapUtil.loadBitmapDrawable("timingboss_boss1.png"), BitmapUtil.loadBitmapDrawable("timingboss_boss2.png")};
    /**
     * Set by each constructor call, so getInstance returns the most recently built panel.
     */
    static BossPanel instance;
    /**
     * Last difficulty passed to updateBoss; static, so it outlives any single panel.
     */
    public static int difficulty = 3;
    /**
     * Last boss id passed to updateBoss.
     */
    public static int bossId = 0;
    Context context;
    /**
     * Boss whose reply is expected next; BossRankRunnable compares it with state to decide whether
     * to reload from the database.
     */
    public int currentBoss;
    ImageView doorImage;
    /**
     * Database row for the shown boss: name, count from the transportid column and values from the
     * items column; StartClickListener reads count.
     */
    ConfigInfo bossData;
    View rankButton;
    CTextView titleText;
    /**
     * Last value given to setRankVisible, used to skip calls that would not change anything.
     */
    boolean rankVisible = false;
    boolean autoShow = true;
    View rootView;
    CButton applyButton;
    ImageView bossImage;
    TextView bossLevel;
    ImageView bossNameImage;

    /**
     * Four reward slots; BossRankRunnable hides the slots past the boss's item count.
     */
    CItemImageView[] itemViews;
    RelativeLayout startLayout;
    LinearLayout infoLayout;
    BossInfoReq applyRequest;
    TextView rewardTips;
    /**
     * Latest server reply; its status picks the button mode and its bossLevel the level text.
     */
    BossLevelInfo bossInfo;
    PopupPanel popup;
    RankPanel rankPanel;
    /**
     * Filled the first time ApplyClickListener runs.
     */
    TraderShopWindow traderShop;
    LinearLayout unstartLayout;
    View closeButton;
    /** Boss whose details are currently shown, -1 before the first load. */
    int state = -1;

    /**
     * Only the rank button and the RankPanel are set up here; the popup and its views are built
     * later in onStarted.
     */
    public BossPanel(View view, Context context2) {
        instance = this;
        this.context = context2;
        this.rootView = view;
        this.rankButton = view.findViewById(R.id.dailyboss_rank);
        this.rankPanel = new RankPanel(view, context2);
    }

    public static BossPanel getInstance() {
        return instance;
    }

    /**
     * Sends the info request for boss i and shows a waiting toast; the popup itself appears only
     * when the reply arrives and BossRankRunnable calls open.
     */
    public final void selectBoss(int i) {
        super.open();
        this.currentBoss = i;
        this.applyRequest.requestBossInfo(this.currentBoss);
        GameActivity.showToast(this.context.getResources().getString(R.string.tongxinzhong));
        // Boss 3 gets the second reward tip text, and BossRankRunnable applies the same rule again
        // when the reply lands.
        if (this.currentBoss == 3) {
            this.rewardTips.setText(Html.fromHtml(this.context.getResources().getString(R.string.boss_willrewardtips2)));
        } else {
            this.rewardTips.setText(Html.fromHtml(this.context.getResources().getString(R.string.boss_willrewardtips)));
        }
    }

    /**
     * Always records difficulty and bossId. A new request is sent only while the popup is unbuilt
     * or open and newBossId is the boss already shown. Otherwise nothing is reloaded.
     */
    public final void updateBoss(int newBossId, int newDifficulty) {
        difficulty = newDifficulty;
        bossId = newBossId;
        // popup is null until onStarted runs. For example, with state 2 and the popup open,
        // updateBoss(2, 5) requests boss 2 again, while updateBoss(1, 5) only stores the static
        // values.
        if (this.popup == null || this.popup.popupWindow.isShowing()) {
            if (newBossId == this.state) {
                super.open();
                this.currentBoss = newBossId;
                this.applyRequest.requestBossInfo(this.currentBoss);
            } else {
                return;
            }
        }
    }

    public final void closePanel() {
        // Only hides the popup; state is kept, so reopening the same boss later skips the database
        // reload in BossRankRunnable.
        this.popup.requestHide();
        boolean z = this.autoShow;
    }

    public final void setRankVisible(boolean visible) {
        // Posts a runnable only when the value changes, and the view changes run on the main
        // thread.
        if (this.rankVisible != visible) {
            this.rankVisible = visible;
            ContextUtil.postOnMainThread(new RankVisibilityRunnable(this, visible));
        }
    }

    public final RankPanel getRankPanel() {
        return this.rankPanel;
    }

    @Override
    public final void onStarted() {
        super.onStarted();
        // The popup is created here, not in the constructor, and updateBoss treats a null popup as
        // not yet built.
        this.popup = new PopupPanel(this.context, this.rootView);
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.dailybosslayout, null);
        this.unstartLayout = (LinearLayout) inflate.findViewById(R.id.unstartlayout);
        this.startLayout = (RelativeLayout) inflate.findViewById(R.id.startlayout);
        this.infoLayout = (LinearLayout) inflate.findViewById(R.id.linearLayout2);
        this.infoLayout.setBackgroundDrawable(BitmapUtil.loadBitmapDrawable("timingboss_itembg.png"));
        this.bossImage = (ImageView) inflate.findViewById(R.id.bossimage);
        this.bossNameImage = (ImageView) inflate.findViewById(R.id.bossname);
        this.bossLevel = (TextView) inflate.findViewById(R.id.bosslevel);
        this.applyButton = (CButton) inflate.findViewById(R.id.apply_okbutton);
        this.titleText = (CTextView) inflate.findViewById(R.id.title);
        this.popup.setContentView(inflate);
        // Slots are filled in layout order, item0 to item3.
        this.itemViews = new CItemImageView[4];
        this.itemViews[0] = (CItemImageView) inflate.findViewById(R.id.item0);
        this.itemViews[1] = (CItemImageView) inflate.findViewById(R.id.item1);
        this.itemViews[2] = (CItemImageView) inflate.findViewById(R.id.item2);
        this.itemViews[3] = (CItemImageView) inflate.findViewById(R.id.item3);
        this.closeButton = inflate.findViewById(R.id.closebutton);
        this.rewardTips = (TextView) inflate.findViewById(R.id.boss_willrewardtips);
        this.rewardTips.setText(Html.fromHtml(this.context.getResources().getString(R.string.boss_willrewardtips)));
        ((TextView) inflate.findViewById(R.id.textView2)).setText(Html.fromHtml(this.context.getResources().getString(R.string.boss_readytips)));
        this.doorImage = (ImageView) inflate.findViewById(R.id.door);
        this.doorImage.setBackgroundDrawable(BitmapUtil.loadBitmapDrawable("timingboss_door.png"));
        // Replies to every info request, whether from selectBoss or updateBoss, come back through
        // BossRankCallback.
        this.applyRequest = new BossInfoReq(new BossRankCallback(this));
        this.rankButton.setOnClickListener(new RankToggleClickListener(this));
        this.closeButton.setOnClickListener(new BossCloseClickListener(this));
        // Empty placeholder until the first reply replaces it.
        this.bossInfo = new BossLevelInfo();
    }

    @Override
    public final void open() {
        super.open();
        // BossRankRunnable calls this after each successful reply, so each reply shows the panel
        // again.
        this.popup.requestShow();
        boolean z = this.autoShow;
    }

    @Override
    public final void onRun() {
    }

    @Override
    public final void onStop() {
    }
}
