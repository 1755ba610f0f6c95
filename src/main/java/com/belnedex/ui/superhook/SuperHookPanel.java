package com.belnedex.ui.superhook;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.belnedex.game.base.GameConfig;
import com.belnedex.net.req.StoneLogRequest;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.uc.R;

/**
 * Debug panel whose content comes from R.layout.superhook inside a PopupPanel. Only the on/off
 * button lives in the parent view; every other control is looked up in the popup.
 */
public final class SuperHookPanel {
    Context context;
    Button superHookButton;
    /** 自定义 */
    Button custButton;
    LinearLayout hookBaseFrame;
    /** texture log */
    Button textureLogButton;
    /** 人物动画 */
    Button playerAnmButton;
    /** 教学模块 */
    Button teachButton;
    /** 物品 */
    Button itemHookButton;
    /** 对话 */
    Button talkHookButton;
    /** 战斗跳转 */
    CheckBox jumpBattleBox;
    /** 快速行走 */
    CheckBox walkFastBox;
    /** 位图打印 */
    Button printBitmapButton;
    /** 主面板 */
    PopupPanel frame;
    /**
     * Static, so every panel instance shares these flags. They start false whatever the checkboxes
     * show, until a checkbox changes.
     */
    public static boolean walkFast = false;
    public static boolean jumpBattle = false;
    StoneLogRequest netManager;
    /**
     * Static so ShowProgressTask and HideProgressTask reach the same dialog. At most one is kept
     * at a time.
     */
    static ProgressDialog progressDialog;

    public SuperHookPanel(View parent, Context context) {
        this.context = context;
        netManager = new StoneLogRequest(new HookRequestCallback(this));
        frame = new PopupPanel(context,parent);
        frame.setContentLayout(R.layout.superhook);
        // Looked up in parent, not in the popup, because this is the button that shows and hides
        // the popup.
        superHookButton = (Button) parent
                .findViewById(R.id.superhookonoff);

        custButton = (Button) frame.findView(R.id.cust);
        hookBaseFrame = (LinearLayout) frame
                .findView(R.id.hookbaseframe);
        textureLogButton = (Button) frame.findView(R.id.texturelog);
        playerAnmButton = (Button) frame.findView(R.id.playeranm);
        teachButton = (Button) frame.findView(R.id.teach);
        itemHookButton = (Button) frame.findView(R.id.itemhook);
        talkHookButton = (Button) frame.findView(R.id.talkhook);
        jumpBattleBox = (CheckBox) frame.findView(R.id.jump_battle);
        walkFastBox = (CheckBox) frame.findView(R.id.walkfast);
        printBitmapButton = (Button) frame.findView(R.id.printbitmap);

        printBitmapButton.setOnClickListener(new CustomButtonListener(this));
        superHookButton.setOnClickListener(new ToggleHookClickListener(this));
        textureLogButton.setOnClickListener(new TextureLogClickListener(this));
        playerAnmButton.setOnClickListener(new PlayerAnimDialogListener(this));
        teachButton.setOnClickListener(new TestModuleDialogListener(this));
        talkHookButton.setOnClickListener(new DialogSceneDialogListener(this));
        itemHookButton.setOnClickListener(new PropDialogListener(this));
        walkFastBox.setOnCheckedChangeListener(new WalkFastToggleListener(this));
        jumpBattleBox.setOnCheckedChangeListener(new HookToggleListener(this));

        // The on/off button is shown only in debug mode.
        if (GameConfig.debugMode) {
            setOnOffVisibility(View.VISIBLE);
        } else
            setOnOffVisibility(View.GONE);
    }

    private void setOnOffVisibility(int visibility) {
        superHookButton.setVisibility(visibility);
    }

    /**
     * May be called off the UI thread, for example from HookRequestCallback. context must be an
     * Activity, or the cast throws ClassCastException.
     */
    public final void hideProgress() {
        ((Activity) context).runOnUiThread(new HideProgressTask(this));
    }

    public final void showProgress(String text) {
        ((Activity) context).runOnUiThread(new ShowProgressTask(this, text));
    }

    /**
     * The constructor reads GameConfig.debugMode only once, so call this after the flag changes.
     */
    public final void refreshVisibility() {
        if (GameConfig.debugMode) {
            setOnOffVisibility(View.VISIBLE);
        } else
            setOnOffVisibility(View.GONE);
    }
}
