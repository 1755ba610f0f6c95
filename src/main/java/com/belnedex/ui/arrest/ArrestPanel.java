/*
 * Backs the arrest popup panel. The constructor inflates the layout, caches its views into
 * parallel arrays, and wires listener and request objects to the buttons and server calls; each of
 * these is given this panel. open() shows the popup, measures the exchange background, picks the
 * input or output tab by scanning finished quests, and refreshes the bag token counts.
 * submitArrest and showOutputDialog read the cached inputInfo or outputInfo before sending a
 * request or showing a notice, so a null group only produces a toast. showNotice reuses one lazily
 * built popup for every confirmation, and a static instance lets the record-page listeners reach
 * the most recently constructed panel.
 */
package com.belnedex.ui.arrest;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagPanel;
import com.belnedex.utils.MessageUtils;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.quest.ConditionGroup;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.quest.TimeLimit;
import com.belnedex.net.req.battle2.ExpListReq;
import com.belnedex.net.req.battle2.ExpRequest;
import com.belnedex.net.req.battle2.ScoreRequest;
import com.belnedex.net.req.battle2.SpotRequest;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.NoticePopup;
import com.game.view.ToggleTask;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.net.req.battle2.WeaponListReq;

import java.util.List;
import java.util.Map;

/**
 * 任务系统
 */
public final class ArrestPanel extends ToggleTask {
  PopupPanel pageView;           // 界面对象
  /**
   * Set to the newest panel in the constructor; the select listeners on the record page reach this
   * panel's tabs and popup through it.
   */
  static ArrestPanel instance;
  
  CButton closeButton;
  RadioButton inputRadio;
  RadioButton outputRadio;
  RelativeLayout exchangeBackground;
  CTextView progressText;
  CTextView describeText;
  CButton recordButton;
  CTextView[] largeCountTexts;
  CTextView[] smallCountTexts;
  CTextView[] largeExpTexts;
  CTextView[] smallExpTexts;
  CButton[] largeOperateButtons;
  CButton[] smallOperateButtons;
  ImageView[] statusImages;
  /**
   * Item ids passed to BagPanel.getItemCount; position i lines up with largeOperateButtons[i],
   * tokenCounts[i] and, in showOutputDialog, the output condition at index i.
   */
  int[] tokenIds = {5009, 5010, 5011};
  /**
   * Bag counts for tokenIds in the same order, filled at the end of each open().
   */
  int[] tokenCounts = new int[3];
  /**
   * Indexed by rewardIndex in showSubmitDialog, so rewardIndex has to stay within these four
   * entries.
   */
  int[] tokenLongNames = {
      R.string.token_village_long, R.string.token_town_long,
      R.string.token_province_long, R.string.token_country_long};
  LinearLayout inputLayout;
  RelativeLayout outputLayout;
  /**
   * The background's measured width plus 3 pixels, or 0 when open() finds a finished level-4 quest
   * in button state 2.
   */
  int exchangeWidth;
  ConditionGroup inputInfo;
  ConditionGroup outputInfo;
  /**
   * Selects the token name in showSubmitDialog and is handed on as the notice id to the confirm
   * listener.
   */
  int rewardIndex;
  int tokenIndex;
  ArrestRecordPage rewardList;
  View.OnClickListener clickListener;
  /**
   * Created on the first showNotice call and reused on every later call.
   */
  NoticePopup noticeWindow;
  
  WeaponListReq arrestRequest;
  ExpListReq rewardRequest;
  SpotRequest inputRequest;
  ScoreRequest statusRequest;
  ExpRequest outputRequest;
  Context context;

  public ArrestPanel(View contentView, Context context) {
    // Published before any listener is built, so the select listeners on the record page can find
    // this panel.
    instance = this;
    this.context = context;
    pageView = new PopupPanel(context,contentView);
    pageView.setContentLayout(R.layout.arrestlayout);
    pageView.addListener(new ArrestEventListener(this));
    closeButton = (CButton)pageView.findView(R.id.arrest_close);
    inputLayout = (LinearLayout)pageView.findView(R.id.arrest_inputlayout);
    outputLayout = (RelativeLayout)pageView.findView(R.id.arrest_outputlayout);
    exchangeBackground = (RelativeLayout)pageView.findView(R.id.arrest_exchangebg);
    outputRadio = (RadioButton)pageView.findView(R.id.arrest_output);
    inputRadio = (RadioButton)pageView.findView(R.id.arrest_input);
    recordButton = (CButton)pageView.findView(R.id.arrest_record);
    describeText = (CTextView)pageView.findView(R.id.arrest_describe);
    progressText = (CTextView)pageView.findView(R.id.arrest_progress);
    // Indices 0..2 of the large arrays map to the views numbered 5..7, and indices 0..3 of the
    // small arrays map to the views numbered 1..4.
    largeCountTexts = new CTextView[3];
    largeCountTexts[0] = (CTextView)pageView.findView(R.id.arrest_count5);
    largeCountTexts[1] = (CTextView)pageView.findView(R.id.arrest_count6);
    largeCountTexts[2] = (CTextView)pageView.findView(R.id.arrest_count7);
    smallCountTexts = new CTextView[4];
    smallCountTexts[0] = (CTextView)pageView.findView(R.id.arrest_count1);
    smallCountTexts[1] = (CTextView)pageView.findView(R.id.arrest_count2);
    smallCountTexts[2] = (CTextView)pageView.findView(R.id.arrest_count3);
    smallCountTexts[3] = (CTextView)pageView.findView(R.id.arrest_count4);
    largeExpTexts = new CTextView[3];
    largeExpTexts[0] = (CTextView)pageView.findView(R.id.arrest_exp5);
    largeExpTexts[1] = (CTextView)pageView.findView(R.id.arrest_exp6);
    largeExpTexts[2] = (CTextView)pageView.findView(R.id.arrest_exp7);
    smallExpTexts = new CTextView[4];
    smallExpTexts[0] = (CTextView)pageView.findView(R.id.arrest_exp1);
    smallExpTexts[1] = (CTextView)pageView.findView(R.id.arrest_exp2);
    smallExpTexts[2] = (CTextView)pageView.findView(R.id.arrest_exp3);
    smallExpTexts[3] = (CTextView)pageView.findView(R.id.arrest_exp4);
    largeOperateButtons = new CButton[3];
    largeOperateButtons[0] = (CButton)pageView.findView(R.id.arrest_operate5);
    largeOperateButtons[1] = (CButton)pageView.findView(R.id.arrest_operate6);
    largeOperateButtons[2] = (CButton)pageView.findView(R.id.arrest_operate7);
    smallOperateButtons = new CButton[4];
    smallOperateButtons[0] = (CButton)pageView.findView(R.id.arrest_operate1);
    smallOperateButtons[1] = (CButton)pageView.findView(R.id.arrest_operate2);
    smallOperateButtons[2] = (CButton)pageView.findView(R.id.arrest_operate3);
    smallOperateButtons[3] = (CButton)pageView.findView(R.id.arrest_operate4);
    statusImages = new ImageView[4];
    statusImages[0] = (ImageView)pageView.findView(R.id.arrest_status1);
    statusImages[1] = (ImageView)pageView.findView(R.id.arrest_status2);
    statusImages[2] = (ImageView)pageView.findView(R.id.arrest_status3);
    statusImages[3] = (ImageView)pageView.findView(R.id.arrest_status4);
    // Each request is given a handler that holds this panel, so replies are routed back here.
    arrestRequest = new WeaponListReq(new InputInfoHandler(this));
    rewardRequest = new ExpListReq(new OutputInfoHandler(this));
    inputRequest = new SpotRequest(new ArrestSuccessHandler(this));
    statusRequest = new ScoreRequest(new RewardClaimHandler(this));
    outputRequest = new ExpRequest(new RewardRefreshHandler(this));
    closeButton.setOnClickListener(new PageCloseListener(this));
    recordButton.setOnClickListener(new CloseAndResetListener(this));
    // One listener serves both tabs; open() and the select listeners also call it directly,
    // because RadioButton.setChecked does not fire onClick.
    clickListener = new ArrestTabClickListener(this);
    outputRadio.setOnClickListener(clickListener);
    inputRadio.setOnClickListener(clickListener);
    smallOperateButtons[0].setOnClickListener(new SubmitZeroListener(this));
    smallOperateButtons[1].setOnClickListener(new SubmitOneListener(this));
    smallOperateButtons[2].setOnClickListener(new SubmitTwoListener(this));
    smallOperateButtons[3].setOnClickListener(new SubmitThreeListener(this));
    largeOperateButtons[0].setOnClickListener(new OutputZeroListener(this));
    largeOperateButtons[1].setOnClickListener(new OutputOneListener(this));
    largeOperateButtons[2].setOnClickListener(new OutputTwoListener(this));
    rewardList = new ArrestRecordPage(context);
  }

  /**
   * Builds the progress line with the digits just before the first slash coloured: red for a
   * one-digit id and gold for a two-digit id.
   */
  final SpannableString buildProgressText(ConditionGroup info) {
    // The format string is filled with info.id, and the id's digits are expected immediately
    // before the first "/".
    String format = String.format(context.getString(R.string.reward_progress), info.id);
    int index = format.indexOf("/");
    SpannableString string = new SpannableString(format);
    // Example: id 7 colours the single character before "/" red, and id 12 colours the two
    // characters before it gold. The flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
    if (info.id < 10) {
      ForegroundColorSpan span = new ForegroundColorSpan(Color.rgb(255, 0, 0));
      string.setSpan(span, index - 1, index, 33);
    } else {
      ForegroundColorSpan span = new ForegroundColorSpan(Color.rgb(255, 215, 0));
      string.setSpan(span, index - 2, index, 33);
    }
    return string;
  }

  /**
   * Acts on the input condition at index: a days value of 0 sends a spot request and a value of 2
   * sends an exp request.
   */
  protected final void submitArrest(int index) {
    if (inputInfo != null) {
      // A zero-day condition is refused with a toast instead of a request when the group id is 0
      // or below.
      if (inputInfo.id <= 0 && ((TimeLimit) inputInfo.conditions.get(index)).days == 0) {
        MessageUtils.showToast(context.getString(R.string.ts_rest_not_enough), Toast.LENGTH_SHORT, 0);
      } else if (((TimeLimit) inputInfo.conditions.get(index)).days == 0) {
        // The slot sent is 1-based, so index 0 goes out as 1.
        inputRequest.requestSpot(GameState.cachedIdA, GameState.cachedNameB, index + 1);
      } else if (((TimeLimit) inputInfo.conditions.get(index)).days == 2) {
        outputRequest.requestExp(GameState.cachedIdA, GameState.cachedNameB, index + 1);
      }
    } else {
      MessageUtils.showToast(R.string.reward_tips1);
    }
  }

  /**
   * Shows the shared confirmation popup with a title and marked-up text; type decides the cancel
   * button, and type and id go to the confirm listener.
   */
  protected final void showNotice(String title,
      SpannableStringBuilder describe, int type, int id) {
    if (noticeWindow == null) {
      noticeWindow = new NoticePopup(R.layout.arrsetnoticlayout, (Activity) context);
    }
    noticeWindow.setFocusable(true);
    noticeWindow.setBackgroundDrawable(null);
    noticeWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    noticeWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    View view = noticeWindow.getRootView();
    TextView textTitle = (TextView) view.findViewById(R.id.notice_title);
    TextView textDescribe = (TextView) view.findViewById(R.id.notice_describe);
    Button buttonConfirm = (Button) view.findViewById(R.id.notice_yeap);
    Button buttonCancel = (Button) view.findViewById(R.id.notice_cancel);
    textTitle.setText(title);
    textDescribe.setText(describe);
    // Types 0 and 2 hide cancel and type 1 shows it; any other type keeps the visibility left by
    // the previous call, since the popup is reused.
    switch (type) {
    case 0:
    case 2:
      buttonCancel.setVisibility(View.GONE);
      break;
    case 1:
      buttonCancel.setVisibility(View.VISIBLE);
      break;
    }
    // Both listeners are replaced on every call, so the confirm button always carries this call's
    // type and id.
    buttonConfirm.setOnClickListener(new ArrestConfirmListener(this, type, id));
    buttonCancel.setOnClickListener(new NoticeCloseListener(this));
    noticeWindow.showAt(view);
  }

  /**
   * Builds the submit confirmation from the reply map: a positive "er" selects the
   * tips1/tips2/tips3 wording, otherwise the tips4/tips5/tips6 wording with "exp".
   */
  protected final void showSubmitDialog(Map expData) {
    String submitString1 = context.getString(R.string.arrest_submit_tips4);
    String submitString2 = null;
    int tokenLongName = tokenLongNames[rewardIndex];
    // "er" must be present as an Integer, because it is unboxed here.
    if ((Integer) expData.get("er") > 0) {
      submitString1 = context.getString(R.string.arrest_submit_tips1);
      submitString2 = context.getString(R.string.arrest_submit_tips2) 
          + expData.get("er") + context.getString(R.string.arrest_submit_tips3);    
    } else {
      // Without a positive "exp", the attr_all string fills the amount slot.
      if (expData.get("exp") != null && (Integer) expData.get("exp") > 0) {
        submitString2 = context.getString(R.string.arrest_submit_tips5) 
            + expData.get("exp") + context.getString(R.string.arrest_submit_tips6);
      } else {
      submitString2 = context.getString(R.string.arrest_submit_tips5) 
          + context.getString(R.string.attr_all) + context.getString(R.string.arrest_submit_tips6);
      }
    }
    // Example with er 3: tips1, then the token long name, then tips2, "3" and tips3, joined and
    // rendered by MarkupRenderer.
    submitString2 = submitString1 + context.getString(tokenLongName)
        + submitString2;
    String moveString = context.getString(R.string.submit)
        + context.getString(R.string.task);
    // Type 0 hides the cancel button; rewardIndex travels as the id.
    showNotice(moveString, MarkupRenderer.toSpannable(submitString2), 0, rewardIndex);
  }

  /**
   * Asks for confirmation before outputting token index 0..2; it needs a filled outputInfo with a
   * positive id and at least one matching token in the bag.
   */
  protected final void showOutputDialog(int index) {
    if (outputInfo != null) {
      if (outputInfo.id <= 0) {
        MessageUtils.showToast(R.string.arrest_port_notenough);
      } else {
        // Index 0, 1 and 2 select the town, province and country short names in turn.
        if (BagPanel.getItemCount(tokenIds[index]) > 0) {
          int tokenLongName = 0;
          switch (index) {
          case 0:
            tokenLongName = R.string.token_town_short;
            break;
          case 1:
            tokenLongName = R.string.token_province_short;
            break;
          case 2:
            tokenLongName = R.string.token_country_short;
            break;
          }
          String moveString = context.getString(R.string.arrest_output);
          String noticeString = context.getString(R.string.arrest_output_tips1)
              + context.getString(tokenLongName)
              + context.getString(R.string.arrest_output_tips2)
              + ((TimeLimit) outputInfo.conditions.get(index)).deadline
              + context.getString(R.string.exp);
          // Type 1 keeps the cancel button visible, and index is passed as the id.
          showNotice(moveString, MarkupRenderer.toSpannable(noticeString), 1, index);
        } else {
          MessageUtils.showToast(R.string.arrest_token_notenough); 
        }
      }
    } else {
      MessageUtils.showToast(R.string.reward_tips1);
    }
  }
  
  /**
   * Shows the popup, then picks the starting tab and refreshes the token counts.
   */
  @Override
  public final void open() {
    pageView.requestShow();
    List<Quest> quests = MapProvider.getInstance().map.finishedQuests;
    // An UNSPECIFIED spec lets the background report its natural width before any layout pass.
    int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    exchangeBackground.measure(spec, spec);
    exchangeWidth = exchangeBackground.getMeasuredWidth() + 3;
    boolean isBusy = false;
    // a quest of level 4 in button state 2 switches the panel to the input tab
    for (int i = 0; i < quests.size(); i++) {
      if (quests.get(i).level == 4 
          && quests.get(i).buttonType == 2) {
        isBusy = true;
        exchangeWidth = 0;
        break;
      }
    }
    // The tab handler is called directly after checking the radio, because setChecked does not
    // trigger the click listener.
    if (isBusy) {
      inputRadio.setChecked(true);
      clickListener.onClick(inputRadio);
    } else {
      outputRadio.setChecked(true);
      clickListener.onClick(outputRadio);
    }
    // The counts are refreshed only after the tab handler has run.
    for (int i = 0; i < tokenCounts.length; i++) {
      tokenCounts[i] = BagPanel.getItemCount(tokenIds[i]);
    }
  }

  /**
   * The panel does no per-tick or stop work.
   */
  @Override
  public final void onRun() {
  }

  @Override
  public final void onStop() {
  }

}
