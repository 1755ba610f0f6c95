/*
 * Hosts the libGDX game inside an Android activity and layers native views over it: a main
 * overlay, a hidden tutorial overlay, animated digit images and an alert window. onCreate sets the
 * static instance first. It then loads shared digit textures and saved counters, sends a
 * GiftStatusReq, starts SyncScheduler's periodic task, and finally creates the game surface and
 * adds the overlays above it. The static helpers post work to the UI thread through that instance,
 * so they must not run before onCreate. onStop and onRestart cooperate through the alert host's
 * hiddenByStop flag, so only an alert hidden by stopping is brought back.
 */
package com.belnedex.game.base;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.belnedex.base.audio.SoundManager;
import com.belnedex.base.texture.TextureEntry;
import com.belnedex.game.action.SyncScheduler;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.net.req.gift.GiftStatusReq;
import com.belnedex.res.IntegerTagInflater;
import com.belnedex.uc.R;
import com.belnedex.ui.base.AlertView;
import com.belnedex.ui.base.PopupOffsetHelper;
import com.belnedex.ui.base.PopupWindowManager;
import com.belnedex.ui.base.WindowHost;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.DigitDrawer;
import com.game.view.NoticePopup;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class GameActivity extends AndroidApplication {
    public static GameActivity instance;
    static ProgressDialog progressDialog;
    public static long lastClickTime;
    public static boolean loading = false;
    public WindowHost alertManager;
    public View mainView;
    public View teachView;
    public TextView plusCutView;
    public ImageView fightImage;
    public RelativeLayout fightLayout;
    /**
     * There are six slots, so showFightNumbers can show at most six digits; a longer value indexes
     * past the array and throws ArrayIndexOutOfBoundsException.
     */
    public TextView[] fightNumberViews = new TextView[6];
    public int[] fightNumberResIds;
    public int[] fightNumberDownResIds;
    public GameApp game;
    public NoticePopup noticeView;
    public long pendingTime = 0;
    GiftStatusReq netRequest;
    Handler handler;
    String pendingText;
    TextView tagView;

    public GameActivity() {
        // Both tables are indexed by digit value, so fightNumberResIds[3] is the image for 3. The
        // second table holds the variants used when isAdd is false.
        int[] iArr = new int[10];
        iArr[0] = R.drawable.fightzero;
        iArr[1] = R.drawable.fightone;
        iArr[2] = R.drawable.fighttow;
        iArr[3] = R.drawable.fightthree;
        iArr[4] = R.drawable.fightfour;
        iArr[5] = R.drawable.fightfive;
        iArr[6] = R.drawable.fightsix;
        iArr[7] = R.drawable.fightsever;
        iArr[8] = R.drawable.fighteight;
        iArr[9] = R.drawable.fightnine;
        this.fightNumberResIds = iArr;
        iArr = new int[10];
        iArr[0] = R.drawable.fightdownzero;
        iArr[1] = R.drawable.fightdownone;
        iArr[2] = R.drawable.fightdowntwo;
        iArr[3] = R.drawable.fightdownthree;
        iArr[4] = R.drawable.fihgtdownfour;
        iArr[5] = R.drawable.fightdownfive;
        iArr[6] = R.drawable.fightdownsix;
        iArr[7] = R.drawable.fightdownsever;
        iArr[8] = R.drawable.fightdowneight;
        iArr[9] = R.drawable.fightdownnine;
        this.fightNumberDownResIds = iArr;
    }

    public static void refreshUi() {
        instance.runOnUiThread(new DismissProgressTask());
    }

    /**
     * Resolves the string resource through the static instance, then hands the text to the String
     * overload, which posts to the UI thread.
     */
    public static void showToast(int text) {
        showToast(instance.getString(text));
    }

    public static void showToast(String text) {
        instance.runOnUiThread(new ShowProgressTask(text));
    }

    /**
     * Each character of fightvalue picks the image for its digit, from the up or down table chosen
     * by isAdd, and sets it on the view at the same position. For example, "305" with isAdd true
     * shows the three, zero and five images in views 0 to 2. Views past the string's length keep
     * whatever they showed before, and a non-digit character makes Integer.valueOf throw
     * NumberFormatException.
     */
    public final void showFightNumbers(Boolean isAdd, String fightvalue) {
        this.plusCutView.setVisibility(View.VISIBLE);
        this.fightImage.setVisibility(View.VISIBLE);
        for (int i = 0; i < fightvalue.length(); i++) {
            for (int j = 0; j < 10; j++) {
                // A single character parses to a value from 0 to 9, so the inner loop matches
                // exactly one j and sets one image per character.
                if (Integer.valueOf(new StringBuilder(String.valueOf(fightvalue.charAt(i))).toString()).intValue() == j) {
                    if (isAdd.booleanValue()) {
                        this.fightNumberViews[i].setBackgroundResource(this.fightNumberResIds[j]);
                        this.fightNumberViews[i].setVisibility(View.VISIBLE);
                    } else {
                        this.fightNumberViews[i].setBackgroundResource(this.fightNumberDownResIds[j]);
                        this.fightNumberViews[i].setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        this.fightLayout.setVisibility(View.VISIBLE);
        TranslateAnimation ta = null;
        // Gains move the layout 40 pixels up and losses move it 40 pixels down over 1.5 seconds,
        // with the plus or minus image chosen to match.
        if (isAdd.booleanValue()) {
            this.plusCutView.setBackgroundResource(R.drawable.fightplus);
            ta = new TranslateAnimation(0.0f, 0.0f, 0.0f, -40.0f);
        } else {
            this.plusCutView.setBackgroundResource(R.drawable.fightdowncut);
            ta = new TranslateAnimation(0.0f, 0.0f, 0.0f, 40.0f);
        }
        ta.setDuration(1500);
        this.fightLayout.setAnimation(ta);
        ta.setAnimationListener(new AnimationEndListener(this));
    }

    public final void showTeach() {
        this.teachView.setVisibility(View.VISIBLE);
    }

    public final void hideTeach() {
        this.teachView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Exceptions from the superclass handling are caught and ignored.
        try {
            super.onConfigurationChanged(newConfig);
            if (getResources().getConfiguration().orientation != 2) {
                int orientation = getResources().getConfiguration().orientation;
            }
        } catch (Exception e) {
        }
    }

    /** Layouts inflated here get Integer view tags, see IntegerTagInflater. */
    @Override
    public Object getSystemService(String name) {
        // Only layout-inflater requests are redirected; every other service comes straight from
        // the platform.
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return super.getSystemService(name);
        }
        // The wrapper is created on the first request and then reused, so every layout inflated
        // through this activity goes through the same wrapper around the platform inflater.
        if (this.tagInflater == null) {
            this.tagInflater = new IntegerTagInflater((LayoutInflater) super.getSystemService(name), this);
        }
        return this.tagInflater;
    }

    private LayoutInflater tagInflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set before anything else because the static helpers and later lines in this
        // method reach the activity through it.
        instance = this;
        ContextUtil.getInstance().resumeMusic();
        ContextUtil.getInstance().registerActivity(this);
        GameState.resetState();
        SoundManager.create(this);
        overridePendingTransition(0, 0);
        PopupWindowManager.instance = new PopupWindowManager(this);
        DigitDrawer.digitTextures = new TextureEntry[3];
        DigitDrawer.digitTextures[0] = BitmapUtils.loadTextureFromPath("num_crit.png", null);
        DigitDrawer.digitTextures[1] = BitmapUtils.loadTextureFromPath("num_damage.png", null);
        DigitDrawer.digitTextures[2] = BitmapUtils.loadTextureFromPath("num_regenerate.png", null);
        DigitDrawer.texture = BitmapUtils.loadTextureFromPath("miss.png", null);
        Drawable d = instance.getResources().getDrawable(R.drawable.miss);
        // When miss.png does not load, the bundled R.drawable.miss image supplies its intrinsic
        // width and height instead, so the digit size is set either way.
        DigitDrawer.digitWidth = DigitDrawer.texture == null ? d.getIntrinsicWidth() : DigitDrawer.texture.width;
        DigitDrawer.digitHeight = DigitDrawer.texture == null ? d.getIntrinsicHeight() : DigitDrawer.texture.height;
        this.noticeView = new NoticePopup(R.layout.sysnoticelayout, this);
        // The layout is inflated through the getSystemService override above, so its views carry
        // Integer tags; the findViewWithTag lookup for Integer 99 further down depends on that.
        this.mainView = ((LayoutInflater) instance.getSystemService("layout_inflater")).inflate(
                R.layout.mainlayout, null);
        this.teachView = ((LayoutInflater) instance.getSystemService("layout_inflater")).inflate(
                R.layout.teachlayout, null);
        // The alert host is built on mainView, and its AlertView gets the activity, root view,
        // offset helper and window manager before anything can show an alert.
        this.alertManager = new WindowHost(getWindowManager(), instance, this.mainView);
        WindowHost windowHost = this.alertManager;
        windowHost.alertView = new AlertView(windowHost.activity, windowHost.rootView);
        PopupOffsetHelper popupOffsetHelper = new PopupOffsetHelper(windowHost, (byte) 0);
        windowHost.alertView.setFloatViewParamsListener(popupOffsetHelper);
        windowHost.alertView.setWindowManager(windowHost.windowManager);
        this.plusCutView = (TextView) this.mainView.findViewById(R.id.fight_plusOrcut);
        MainMenuView.getInstance().initUI();
        this.fightNumberViews[0] = (TextView) this.mainView.findViewById(R.id.fightingOnedata);
        this.fightNumberViews[1] = (TextView) this.mainView.findViewById(R.id.fightingTwodata);
        this.fightNumberViews[2] = (TextView) this.mainView.findViewById(R.id.fightingThreedata);
        this.fightNumberViews[3] = (TextView) this.mainView.findViewById(R.id.fightingFourdata);
        this.fightNumberViews[4] = (TextView) this.mainView.findViewById(R.id.fightingFivedata);
        this.fightNumberViews[5] = (TextView) this.mainView.findViewById(R.id.fightingSixdata);
        this.fightImage = (ImageView) this.mainView.findViewById(R.id.fightimageview);
        this.fightLayout = (RelativeLayout) this.mainView.findViewById(R.id.fighting);
        this.tagView = (TextView) this.mainView.findViewWithTag(Integer.valueOf(99));
        SharedPreferences p = getSharedPreferences("Mail_info", MODE_PRIVATE);
        // The count saved under the current task's id, as a string, replaces GameState.retryCount
        // only when that key exists; the "buy" key below updates loginStep the same way.
        // TaskProvider must already hold a task here.
        if (p.contains(new StringBuilder(String.valueOf(TaskProvider.getInstance().task.id)).toString())) {
            GameState.retryCount = p.getInt(new StringBuilder(String.valueOf(TaskProvider.getInstance().task.id)).toString(), 0);
        }
        p = getSharedPreferences("rabbit", MODE_PRIVATE);
        if (p.contains("buy")) {
            GameState.loginStep = p.getInt("buy", 0);
        }
        // The request is sent during creation with GameState's cached values, and
        // NetResponseListener receives the reply along with this activity.
        this.netRequest = new GiftStatusReq(new NetResponseListener(this));
        this.netRequest.sendGiftStatus(GameState.cachedIdA, GameState.cachedNameB);
        runOnUiThread(new HandlerStarter(this));
        this.game = new GameApp();
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.useGL20 = true;
        // initialize sets the game surface as the content view, so the two addContentView calls
        // that follow stack mainView and then teachView above it, with teachView on top.
        initialize(this.game, cfg);
        addContentView(this.mainView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addContentView(this.teachView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // teachView starts hidden. Because it is clickable and focusable, once showTeach makes it
        // visible it takes touches instead of the views below.
        this.teachView.setVisibility(View.INVISIBLE);
        this.teachView.setClickable(true);
        this.teachView.setFocusable(true);
        // This local name shadows the static field, so instance in the next lines is the
        // scheduler, not the activity.
        SyncScheduler instance = SyncScheduler.getInstance();
        // A new single-thread executor is made when none exists or the last one was shut down, so
        // the periodic task can be scheduled again.
        if (instance.executor == null || instance.executor.isShutdown()) {
            instance.executor = Executors.newSingleThreadScheduledExecutor();
        }
        // threadCount is passed as the initial delay and period as the delay between runs, both in
        // seconds.
        instance.executor.scheduleWithFixedDelay(instance.syncTask, instance.threadCount,
                instance.period, TimeUnit.SECONDS);
        // The float button is created and shown only when serverIndex is 1; SDK exceptions are
        // printed and creation carries on.
        if (GameConfig.serverIndex == 1) {
            try {
                UCGameSDK.defaultSDK().createFloatButton(this, new SdkCallbackListener(this));
                UCGameSDK.defaultSDK().showFloatButton(this, 100.0d, 30.0d, true);
            } catch (UCCallbackListenerNullException e) {
                e.printStackTrace();
            } catch (UCFloatButtonCreateException e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The alert is hidden before the SDK exits and before the activity is torn down.
        this.alertManager.hideAlert();
        UCGameSDK.defaultSDK().exitSDK();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press hides the tutorial overlay first.
        hideTeach();
        // Super is not called, and false reports the key as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK && !this.noticeView.isShowing()) {
            this.noticeView.showAt(this.mainView);
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.a.a.h.b(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        WindowHost hostVar = this.alertManager;
        // Restores only an alert that onStop hid, then clears the flag so a later restart does not
        // restore it again.
        if (hostVar.hiddenByStop) {
            hostVar.restoreAlert();
            hostVar.hiddenByStop = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.a.a.h.a(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        WindowHost hostVar = this.alertManager;
        // Only a showing alert is hidden and marked, which lets onRestart tell an alert hidden
        // here from one that was already hidden.
        if (hostVar.isAlertShowing()) {
            hostVar.hideAlert();
            hostVar.hiddenByStop = true;
        }
    }
}
