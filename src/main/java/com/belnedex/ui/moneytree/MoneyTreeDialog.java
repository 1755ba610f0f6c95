/*
 * Controls the money tree panel as a toggle task. onStarted builds the popup, views, shake request
 * and listeners; open loads the tree image, subscribes to the skill and status providers and shows
 * the panel; release undoes this. Skill changes reach refreshStatus, which posts UpdateViewTask
 * for level and exp, and status changes post StatusUpdateTask for currencies and token labels.
 * Fields are package-visible so the listener and task classes can read and write them.
 */
package com.belnedex.ui.moneytree;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.model.provider.StatusInfo;
import com.belnedex.game.model.provider.Listener;
import com.belnedex.game.model.provider.SkillProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.req.status.ShakeRequest;
import com.belnedex.net.req.status.StatusData;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.ConsumerGuide;
import com.belnedex.utils.ContextUtil;
import com.game.view.CButton;
import com.game.view.ToggleTask;

public final class MoneyTreeDialog extends ToggleTask {

  /**
   * Each constructor call sets this, so it points to the most recently created dialog.
   */
  public static MoneyTreeDialog instance;
  View                          panel;
  Context                       context;
  /**
   * Popup created in date; Reward10Task fills it with the ten-shake result, and several listeners
   * and ResponseCallback dismiss it.
   */
  PopupWindowS                  popup;

  View                          rootView;
  /**
   * Tree bitmap loaded on each open and recycled by release.
   */
  BitmapDrawable                background;
  PopupPanel                    viewHelper;

  View                          closeButton;
  TextView                      treeLevelText;
  TextView                      copperText;
  TextView                      goldText;
  TextView                      tokenBasicText;
  TextView                      tokenMiddleText;
  TextView                      expText;
  ProgressBar                   expBar;

  /**
   * StatusUpdateTask sets these from the counts of items 4464 and 4465; Reward10Task reads
   * hasTokenMiddle to decide whether gold is charged.
   */
  boolean                       hasTokenBasic   = false;
  boolean                       hasTokenMiddle  = false;

  CButton                       rulesButton;
  CButton                       rock1Button;
  CButton                       rock10Button;
  ImageView                     goldIcon10;
  ImageView                     goldIcon;
  TextView                      price10Text;
  TextView                      priceText;
  /**
   * Kept as a field so ConfirmClickListener can run the single-shake action without a click on
   * rock1Button.
   */
  OnClickListener               rock1Listener;

  ImageView                     treeImage;
  /**
   * stopCoins dereferences this, so it must be set before stopCoins runs.
   */
  MoneyTreeDialog2              treeDialog;

  /**
   * Registered with SkillProvider in open and removed in release; each change posts UpdateViewTask
   * through refreshStatus.
   */
  Listener                      copperListener;
  /**
   * Registered with StatusProvider in open and removed in release; each change posts
   * StatusUpdateTask for the currency and token labels.
   */
  Listener                      tokenListener;

  public MoneyTreeDialog(View rootView, Context context) {
    instance = this;
    this.context = context;
    this.rootView = rootView;
  }

  /**
   * Reads the skill data on the calling thread and posts UpdateViewTask, so provider callbacks
   * from any thread change the views only on the main thread.
   */
  static void refreshStatus(MoneyTreeDialog dialog) {
    StatusData skillInfo = SkillProvider.getInstance().skills;
    ContextUtil.postOnMainThread(new UpdateViewTask(dialog, skillInfo));
  }

  @Override
  public final void onStarted() {
    date(rootView);
  }

  /**
   * Builds the views, request and listeners. open(), release and the callbacks use these fields,
   * so this must have run first.
   */
  private void date(final View hostView) {
    this.popup = new PopupWindowS(GameActivity.instance);
    popup.setWidth(LayoutParams.WRAP_CONTENT);
    popup.setHeight(LayoutParams.WRAP_CONTENT);

    popup.setFocusable(false);
    popup.setBackgroundDrawable(new BitmapDrawable());

    // The menu button tagged 30 opens this panel; onRun and onStop show and hide it.
    panel = hostView.findViewWithTag(Integer.valueOf(30));
    viewHelper = new PopupPanel(context, hostView);
    viewHelper.setContentLayout(R.layout.moneytreelayout);

    // Each findView result is cast directly, so the layout must hold every id with a matching view
    // type, or setup throws ClassCastException.
    closeButton = (CButton) viewHelper.findView(R.id.close);
    treeLevelText = (TextView) viewHelper.findView(R.id.treelevel);
    copperText = (TextView) viewHelper.findView(R.id.copper);
    goldText = (TextView) viewHelper.findView(R.id.gold);
    tokenBasicText = (TextView) viewHelper.findView(R.id.tokenbasic);
    tokenMiddleText = (TextView) viewHelper.findView(R.id.tokenmiddle);
    expText = (TextView) viewHelper.findView(R.id.exp_text);
    expBar = (ProgressBar) viewHelper.findView(R.id.exp_progressBar);

    rulesButton = (CButton) viewHelper.findView(R.id.rulesbt);
    rock1Button = (CButton) viewHelper.findView(R.id.rock1bt);
    rock10Button = (CButton) viewHelper.findView(R.id.rock10bt);
    goldIcon10 = (ImageView) viewHelper.findView(R.id.goldicon10);
    goldIcon = (ImageView) viewHelper.findView(R.id.goldicon);
    price10Text = (TextView) viewHelper.findView(R.id.price10);
    priceText = (TextView) viewHelper.findView(R.id.price);

    treeImage = (ImageView) viewHelper.findView(R.id.moneytree);

    // One request object serves both shake buttons, and its ResponseCallback handles every result
    // for this dialog.
    rewardRequest = new ShakeRequest(new ResponseCallback(this));

    viewHelper.addListener(new ExchangeCallback(this));

    copperListener = new RefreshCallback(this);
    tokenListener = new StatusCallback(this);

    closeButton.setOnClickListener(new DialogCloseListener(this));
    rock10Button.setOnClickListener(new DrawClickListener(this));
    rock1Listener = new StartClickListener(this);
    rock1Button.setOnClickListener(rock1Listener);
    rulesButton.setOnClickListener(new RulesClickListener(this));

    // Starts a skill status request during setup, before the panel is first opened.
    SkillProvider.getInstance().request.requestStatus();
  }

  /**
   * Compares status.gold, not copper, with the amount; on a shortfall it also opens guide type 2.
   * Example: 150 gold against 200 shows the guide and returns false, while 200 gold returns true.
   */
  public static boolean hasEnoughCopper(int necessary) {
    if (StatusProvider.getInstance().status.gold < necessary) {
      ConsumerGuide.showGuideByType(2, 0);
      return false;
    } else {
      return true;
    }
  }

  /**
   * Runs both listeners directly to repaint from the cached data, then requests fresh skill
   * status.
   */
  final void refreshData() {
    copperListener.onChanged();
    tokenListener.onChanged();
    SkillProvider.getInstance().request.requestStatus();
  }

  /**
   * Stops the coin animation of the shake popup that StartClickListener opened.
   */
  final void stopCoins() {
    treeDialog.treeView.setRunning(false);
  }

  /**
   * Undoes open; the listeners are removed first so later provider changes no longer post update
   * tasks.
   */
  public final void release() {
    SkillProvider.getInstance().removeListener(copperListener);
    StatusProvider.getInstance().removeListener(tokenListener);

    popup.dismiss();
    MainMenuView.getInstance();
    MainMenuView.refresh();
    viewHelper.requestHide();
    // The image is detached first, so the closing panel never draws the recycled bitmap.
    treeImage.setImageDrawable(null);
    BitmapUtil.recycleDrawable(background);
  }

  @Override
  public final void onRun() {
    if (panel.getVisibility() != View.VISIBLE) {
      panel.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void onStop() {
    if (panel.getVisibility() != View.GONE) {
      panel.setVisibility(View.GONE);
    }
  }

  @Override
  public final void open() {
    super.open();
    // release recycles the tree bitmap, so every show loads it again.
    background = BitmapUtil.loadBitmapDrawable("moneytreegui.png");
    treeImage.setImageDrawable(background);
    SkillProvider.getInstance().addListener(copperListener);
    StatusProvider.getInstance().addListener(tokenListener);
    refreshData();

    viewHelper.requestShow();
    // PriceRefreshTask gets this status snapshot and then calls refreshStatus itself.
    final StatusInfo state = StatusProvider.getInstance().status;
    final StatusData skillInfo = SkillProvider.getInstance().skills;
    ContextUtil.postOnMainThread(new PriceRefreshTask(this, state));
  }

  /**
   * Shared by both shake buttons and built in date.
   */
  ShakeRequest    rewardRequest;
  /**
   * Cost of the last ten-shake: DrawClickListener sets it to 200 or 0, and Reward10Task subtracts
   * it from gold when hasTokenMiddle is false.
   */
  int             rewardCost;
}
