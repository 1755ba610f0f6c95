/*
 * Drives the pet fusion screen. onStarted inflates the petfusion layout into a PopupPanel, binds
 * its views to fields, builds the dialog, info, tip and help popups, creates four request objects
 * each paired with its own listener, attaches click listeners and, while tutorial 13 is current,
 * registers guide steps. open() then resets state and shows the panel, and both it and clearViews
 * use views that only onStarted binds. showPetList opens a new full-screen picker over a
 * caller-supplied list, and the remaining helpers render pizi labels, pijie badges and progress
 * bars.
 */
package com.belnedex.ui.petfusion;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.model.pet.PetData;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.game.model.pet.PetTemplate;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.net.req.pet.PetDetailRequest;
import com.belnedex.net.req.pet.PetElixirRequest;
import com.belnedex.net.req.pet.PetFusionRequest;
import com.net.req.pet.PetBarListReq;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.ui.guide.GuideStep;
import com.belnedex.ui.guide.Side;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.guide.TeachMission;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.NumberUtil;
import com.game.view.CButton;
import com.game.view.CImageView;
import com.game.view.CTextView;
import com.game.view.NoticePopup;
import com.game.view.ToggleTask;
import com.game.view.TouchGuard;

import java.util.List;

public final class PetFusionPanel
  extends ToggleTask
{
  /**
   * Assigned in the constructor, so it holds the most recently built panel and stays null until
   * one exists.
   */
  static PetFusionPanel instance = null;
  CTextView pet2Pizi;
  CTextView strengthValue;
  
  /**
   * Fills a progress bar and its label from value and max. When value reaches or passes max, the
   * bar is forced to 100 and the label shows the value plus the localized full label; otherwise
   * progress comes from NumberUtil.percent and the label reads value/max, so 30 and 120 give
   * "30/120". A max of 0 with a value of 0 or more takes the full branch, so percent is never
   * called with that pair.
   */
  public final void setProgressBar(int value, int max, ProgressBar pb, CTextView tv)
  {
    String str;
    int progress;
    if (value >= max)
    {
      progress = 100;
      str = value + "#C2(" + context.getString(R.string.ts_full) + ")#";
    }
    else
    {
      // The int cast drops any fractional part of what NumberUtil.percent returns.
      progress = (int)NumberUtil.percent(value, max);
      str = value + "/" + max;
    }
    pb.setProgress(progress);
    tv.setText(MarkupRenderer.toSpannable(str));
  }
  
  /**
   * Builds the label from the pizi text followed by the type text that getTypeStringRes picks for
   * id, and sets a shadow color pair whose first color follows pizi and whose second is always
   * black. Values 1 to 5 have their own text and color; anything else, such as 0 or 6, falls to
   * pizi6 in white. For example pizi 3 with id 2 gives the pizi3 text plus the type2 text with a
   * purple shadow.
   */
  public final void setPiziTextWithType(int pizi, int id, CTextView view)
  {
    switch (pizi)
    {
      default: 
        view.setText(context.getResources().getString(R.string.petfusion_pizi6) + context.getResources().getString(getTypeStringRes(id)));
        view.setShadowColors(context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.black));
        return;
      case 1: 
        view.setText(context.getResources().getString(R.string.petfusion_pizi1) + context.getResources().getString(getTypeStringRes(id)));
        view.setShadowColors(context.getResources().getColor(R.color.mission_green), context.getResources().getColor(R.color.black));
        return;
      case 2: 
        view.setText(context.getResources().getString(R.string.petfusion_pizi2) + context.getResources().getString(getTypeStringRes(id)));
        view.setShadowColors(context.getResources().getColor(R.color.dodgerblue), context.getResources().getColor(R.color.black));
        return;
      case 3: 
        view.setText(context.getResources().getString(R.string.petfusion_pizi3) + context.getResources().getString(getTypeStringRes(id)));
        view.setShadowColors(context.getResources().getColor(R.color.purple), context.getResources().getColor(R.color.black));
        return;
      case 4: 
        view.setText(context.getResources().getString(R.string.petfusion_pizi4) + context.getResources().getString(getTypeStringRes(id)));
        view.setShadowColors(context.getResources().getColor(R.color.darkorange), context.getResources().getColor(R.color.black));
        return;
      // This last case needs no return because the switch ends right after it.
      case 5:
        view.setText(context.getResources().getString(R.string.petfusion_pizi5) + context.getResources().getString(getTypeStringRes(id)));
        view.setShadowColors(context.getResources().getColor(R.color.yellow), context.getResources().getColor(R.color.black));
      }
  }
  
  /**
   * Maps 1 to 4 to their own type strings; every other value, including 0 and negatives, yields
   * petfusion_type5.
   */
  private static int getTypeStringRes(int type)
  {
    switch (type)
    {
    default: 
      return R.string.petfusion_type5;
    case 1: 
      return R.string.petfusion_type1;
    case 2: 
      return R.string.petfusion_type2;
    case 3: 
      return R.string.petfusion_type3;
    case 4:
      return R.string.petfusion_type4;
    }
  }
  
  /**
   * Uses the same pizi-to-text and shadow-color table as setPiziTextWithType, without the type
   * suffix; values outside 1 to 5 show pizi6 in white.
   */
  public final void setPiziText(int pizi, CTextView view)
  {
    switch (pizi)
    {
    default: 
      view.setText(context.getResources().getString(R.string.petfusion_pizi6));
      view.setShadowColors(context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.black));
      return;
    case 1: 
      view.setText(context.getResources().getString(R.string.petfusion_pizi1));
      view.setShadowColors(context.getResources().getColor(R.color.mission_green), context.getResources().getColor(R.color.black));
      return;
    case 2: 
      view.setText(context.getResources().getString(R.string.petfusion_pizi2));
      view.setShadowColors(context.getResources().getColor(R.color.dodgerblue), context.getResources().getColor(R.color.black));
      return;
    case 3: 
      view.setText(context.getResources().getString(R.string.petfusion_pizi3));
      view.setShadowColors(context.getResources().getColor(R.color.purple), context.getResources().getColor(R.color.black));
      return;
    case 4: 
      view.setText(context.getResources().getString(R.string.petfusion_pizi4));
      view.setShadowColors(context.getResources().getColor(R.color.darkorange), context.getResources().getColor(R.color.black));
      return;
    case 5:
      view.setText(context.getResources().getString(R.string.petfusion_pizi5));
      view.setShadowColors(context.getResources().getColor(R.color.yellow), context.getResources().getColor(R.color.black));
    }
  }
  
  /**
   * Resource id 0 clears the image. Pijie 1 and 2 choose their drawable whatever step is, and any
   * value other than 0, 1 or 2 clears it; for example setPijieImage(0, 4, v) clears the image
   * while setPijieImage(0, 5, v) shows petfusionpijie3.
   */
  public static void setPijieImage(int pijie, int step, CImageView imageView)
  {
    switch (pijie)
    {
    default: 
      imageView.setImageResource(0);
      return;
    case 1: 
      imageView.setImageResource(R.drawable.petfusionpijie1);
      return;
    case 2: 
      imageView.setImageResource(R.drawable.petfusionpijie2);
      return;
    case 0:
      // pijie 0 only shows an image at step 5
      if (step == 5)
      {
        imageView.setImageResource(R.drawable.petfusionpijie3);
        return;
      }
      imageView.setImageResource(0);
    }
  }
  
  /**
   * Opens a new full-screen picker popup on each call, rebinding petListView and teachSelectImg to
   * that popup's views. The list passed in is shared with the adapter and the item-click listener,
   * and during tutorial 13 it may be changed in place. When hideSelect is false, pet1 must already
   * be set because its quality feeds the pizi label.
   */
  public final void showPetList(List liDatas)
  {
    NoticePopup popup = new NoticePopup(R.layout.petfusionpetlist, GameActivity.instance);
    popup.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
    popup.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
    popup.setBackgroundDrawable(null);
    View view = popup.getContentView();
    popup.setOutsideTouchable(false);
    CButton closeButton = (CButton)view.findViewById(R.id.petfusionlist_close);
    LinearLayout selectLayout = (LinearLayout)view.findViewById(R.id.petfusionlist_selectstringout);
    CTextView levelTV = (CTextView)view.findViewById(R.id.petfusionlist_leve);
    CTextView piziTV = (CTextView)view.findViewById(R.id.petfusionlist_pizi);
    petListView = (HorizontalListView)view.findViewById(R.id.petfusionlist_listv);
    teachSelectImg = (ImageView)view.findViewById(R.id.teach_select_petfusion);
    // The tutorial highlight image takes no clicks of its own, has a TouchGuard touch listener and
    // serves as the anchor view for guide steps 1 and 3.
    teachSelectImg.setClickable(false);
    teachSelectImg.setEnabled(false);
    teachSelectImg.setOnTouchListener(new TouchGuard());
    popup.setFocusable(true);
    // The popup is shown before the adapter is attached; the list rows are filled in later in this
    // same call.
    popup.showAt(view);
    if (hideSelect) {
      selectLayout.setVisibility(View.GONE);
    } else {
      selectLayout.setVisibility(View.VISIBLE);
      // String.replace swaps every X in the template for selectedLevel, so a level of 30 turns
      // each X into 30.
      levelTV.setText(context.getString(R.string.petfusionlist_selectname2).replace("X", String.valueOf(selectedLevel)));
      setPiziText(pet1.quality, piziTV);
    }
    if (TeachConst.curTeach == 13)
    {
      TeachMission mission = TeachConst.getMission(13);
      // The mission is advanced on every picker opening while tutorial 13 is current, before steps
      // 1 and 3 are checked.
      TeachConst.getMission(13).advance();
      if (mission.getStep(1) == null)
      {
        // during the tutorial only the prepared pet is offered
        liDatas.clear();
        // Because clear and add act on the caller's own list object, the adapter and the click
        // listener built below both see a single entry, selectedPet.
        liDatas.add(selectedPet);
        mission.setStep(1, new GuideStep(context, teachSelectImg, 13, R.string.teach_petfusion3, Side.UP, new PanelShowTask(this)));
      }
      // Step 3 is created once, and only while remaining() reports more than one; its guide uses
      // PanelShowTaskCopy where step 1 uses PanelShowTask.
      if ((mission.getStep(3) == null) && (mission.remaining() > 1)) {
        mission.setStep(3, new GuideStep(context, teachSelectImg, 13, R.string.teach_petfusion4, Side.UP, new PanelShowTaskCopy(this)));
      }
    }
    // A new adapter is built on each call over the same list object given to PetSelectListener, so
    // clicked positions refer to entries of that list.
    listAdapter = new ListAdapterHolder(context, liDatas);
    petListView.setAdapter(listAdapter);
    closeButton.setOnClickListener(new DialogCloseListener(this, popup, selectLayout));
    petListView.setOnItemClickListener(new PetSelectListener(this, liDatas, popup));
  }
  
  /**
   * Returns 0 when no fusion template exists for the pet's template. A new reader is opened on every call.
   */
  public static int getPetRank(PetInfo info)
  {
    GameDataReader loadFusionInfo = new GameDataReader();
    // Looks the template up by templateId; on a hit the template's rank is the result, and the
    // reader is closed on both return paths.
    PetTemplate pt = loadFusionInfo.loadFusionInfo(info.templateId);
    if (pt == null) {
      loadFusionInfo.close();
      return 0;
    }
    int rank = pt.rank;
    loadFusionInfo.close();
    return rank;
  }
  
  boolean active = false;
  boolean hideSelect = false;
  boolean fusing = false;
  boolean selectEnabled = false;
  /**
   * Both start at -1, below any valid list position.
   */
  int selectedPosition = -1;
  int selectedSlot = -1;
  int pickStage = 0;
  int selectedLevel = 0;
  int needCount = 0;
  int needQuality = 0;
  int needPijie = 0;
  int maxFusionTimes = 0;
  PropMergeConfig dataHolder;
  int material2Quality;
  PetInfo selectedPet;
  CImageView pet1Img;
  CImageView attrImage1;
  CImageView attrImage2;
  CImageView attrImage3;
  CImageView attrImage4;
  CImageView attrImage5;
  CImageView attrImage6;
  CButton startButton;
  CTextView talentValue;
  CTextView talentValueTo;
  CTextView spiritValue;
  CTextView spiritValueTo;
  CTextView strengthValueTo;
  CTextView speedValue;
  CTextView speedValueTo;
  CTextView habitusValue;
  CTextView habitusValueTo;
  CTextView lifeValue;
  CTextView lifeValueTo;
  CImageView select1;
  CImageView select2;
  CTextView fusionNumber1;
  CTextView fusionNumber2;
  List petCandidates = null;
  boolean loaded = false;
  boolean ready = false;
  int refreshCounter = 0;
  int[] petIndexes = new int[2];
  int selectionCount = 0;
  int lastPosition = 0;
  Context context;
  View rootView;
  PopupPanel layoutHelper;
  List petList;
  ListAdapterHolder listAdapter;
  List selectedList;
  List candidateList;
  int material1Quality;
  Bitmap material1Bitmap;
  int defaultBitmapRes;
  Bitmap material2Bitmap;
  Bitmap monsterBitmap;
  Runnable refreshTask;
  Runnable updateTask;
  int resultQuality;
  NoticePopup helpPopup;
  LinearLayout helpContent;
  CImageView pet1HeadImg;
  CTextView pet1Name;
  CTextView pet1Level;
  CTextView pet1Fight;
  CTextView pet1Pijie;
  CTextView pet1Pizi;
  CImageView pet2HeadImg;
  CTextView pet2Name;
  CTextView pet2Level;
  CTextView pet2Fight;
  CTextView pet2Pijie;
  TextView rateText;
  CTextView startText1;
  CTextView startText2;
  CButton closeButton;
  private CButton helpCloseButton;
  CButton helpButton;
  NoticePopup infoPopup;
  NoticePopup dialogPopup;
  NoticePopup tipPopup;
  RelativeLayout topLayout;
  LinearLayout infoLayout;
  ImageView teachSelectImg;
  
  /**
   * Returns the panel to its empty state: selectionCount goes to 0, both select slots become
   * non-clickable, get the petfusionadd image and are hidden, all stat and rate texts are blanked,
   * both pet cards fall back to the petbarbg placeholder with no background or head image, and the
   * six attribute images are hidden. It dereferences views bound in onStarted, so calling it
   * before then throws a NullPointerException.
   */
  public final void clearViews()
  {
    selectionCount = 0;
    select1.setClickable(false);
    select2.setClickable(false);
    strengthValue.setText("");
    strengthValueTo.setText("");
    talentValue.setText("");
    talentValueTo.setText("");
    spiritValue.setText("");
    spiritValueTo.setText("");
    speedValue.setText("");
    speedValueTo.setText("");
    habitusValue.setText("");
    habitusValueTo.setText("");
    lifeValue.setText("");
    lifeValueTo.setText("");
    rateText.setText("");
    pet1Img.setImageResource(R.drawable.petbarbg);
    pet1Img.setBackgroundResource(0);
    pet1HeadImg.setImageResource(0);
    pet1Name.setText("");
    pet1Level.setText("");
    pet1Fight.setText("");
    pet1Pijie.setText("");
    pet1Pizi.setText("");
    pet2Img.setImageResource(R.drawable.petbarbg);
    pet2Img.setBackgroundResource(0);
    pet2HeadImg.setImageResource(0);
    pet2Name.setText("");
    pet2Level.setText("");
    pet2Fight.setText("");
    pet2Pijie.setText("");
    pet2Pizi.setText("");
    fusionNumber1.setText("");
    fusionNumber2.setText("");
    select1.setImageResource(R.drawable.petfusionadd);
    select2.setImageResource(R.drawable.petfusionadd);
    select1.setCount(null);
    select1.postInvalidate();
    select1.setVisibility(View.GONE);
    select2.setVisibility(View.GONE);
    attrImage1.setVisibility(View.GONE);
    attrImage2.setVisibility(View.GONE);
    attrImage3.setVisibility(View.GONE);
    attrImage4.setVisibility(View.GONE);
    attrImage5.setVisibility(View.GONE);
    attrImage6.setVisibility(View.GONE);
  }
  
  CImageView pet2Img;
  PetData petData;
  PetInfo pet1;
  PetInfo material1Pet;
  PetInfo material2Pet;
  
  /**
   * These ToggleTask hooks do no work in this panel.
   */
  @Override
  public final void onRun() {}
  
  @Override
  public final void onStop() {}
  
  HorizontalListView petListView;
  
  PetFusionRequest listRequest;
  
  PetBarListReq petInfoRequest;
  
  PetElixirRequest fusionRequest;
  
  PetDetailRequest startRequest;
  
  SkillAdapter dialogHelper;
  
  FusionResultResponse fusionResult;
  
  int essenceCount;
  
  /**
   * Only records the instance, context and root view and prepares tutorial mission 13; no views
   * are looked up here, so the view fields stay null until onStarted.
   */
  public PetFusionPanel(View view, Context context)
  {
    instance = this;
    this.context = context;
    rootView = view;
    TeachConst.prepareMission(13, 5);
  }
  
  /**
   * super.onStarted runs before anything else. The dialog, info, tip and help popups are created
   * here once and kept in fields, unlike the picker popup that showPetList rebuilds on each call.
   * Each view is cast to a fixed class by id, so a layout whose view has a different type fails
   * with ClassCastException here.
   */
  @Override
  public final void onStarted()
  {
    super.onStarted();
    layoutHelper = new PopupPanel(context, rootView);
    layoutHelper.setFullWidth();
    layoutHelper.setFullHeight();
    layoutHelper.setContentLayout(R.layout.petfusion);
    layoutHelper.addListener(new PanelCloseCallback(this));
    closeButton = (CButton)layoutHelper.findView(R.id.petfusion_close);
    dialogPopup = new NoticePopup(R.layout.petfusiondialog, GameActivity.instance);
    infoPopup = new NoticePopup(R.layout.petfusionscxinxi, GameActivity.instance);
    tipPopup = new NoticePopup(R.layout.petfusionsusee, GameActivity.instance);
    helpButton = ((CButton)layoutHelper.findView(R.id.petfusion_help));
    helpPopup = new NoticePopup(R.layout.helplayout, GameActivity.instance);
    helpPopup.setBackgroundDrawable(null);
    helpContent = ((LinearLayout)helpPopup.getContentView().findViewById(R.id.content));
    helpCloseButton = ((CButton)helpPopup.getContentView().findViewById(R.id.cb_close));
    startText1 = ((CTextView)layoutHelper.findView(R.id.petfusion_starttextv1));
    startText2 = ((CTextView)layoutHelper.findView(R.id.petfusion_starttextv2));
    topLayout = ((RelativeLayout)layoutHelper.findView(R.id.petfusion_toplayout));
    pet1Img = ((CImageView)layoutHelper.findView(R.id.petfusion_petoneimg));
    pet1HeadImg = ((CImageView)layoutHelper.findView(R.id.petfusion_oneheadimgpiaos));
    pet1Name = ((CTextView)layoutHelper.findView(R.id.petfusion_onename));
    pet1Level = ((CTextView)layoutHelper.findView(R.id.petfusion_onelve));
    pet1Fight = ((CTextView)layoutHelper.findView(R.id.petfusion_onefightnumber));
    pet1Pijie = ((CTextView)layoutHelper.findView(R.id.petfusion_onepijie));
    pet1Pizi = ((CTextView)layoutHelper.findView(R.id.petfusion_onepizi));
    pet2Img = ((CImageView)layoutHelper.findView(R.id.petfusion_pettwoimg));
    pet2HeadImg = ((CImageView)layoutHelper.findView(R.id.petfusion_twoheadimgpiaos));
    pet2Name = ((CTextView)layoutHelper.findView(R.id.petfusion_twoname));
    pet2Level = ((CTextView)layoutHelper.findView(R.id.petfusion_twolve));
    pet2Fight = ((CTextView)layoutHelper.findView(R.id.petfusion_twofightnumber));
    pet2Pijie = ((CTextView)layoutHelper.findView(R.id.petfusion_twopijie));
    pet2Pizi = ((CTextView)layoutHelper.findView(R.id.petfusion_twopizi));
    strengthValue = ((CTextView)layoutHelper.findView(R.id.petfusion_strengziyu));
    strengthValueTo = ((CTextView)layoutHelper.findView(R.id.petfusion_strengziyuto));
    talentValue = ((CTextView)layoutHelper.findView(R.id.petfusion_nianliziyu));
    talentValueTo = ((CTextView)layoutHelper.findView(R.id.petfusion_nianliziyuto));
    spiritValue = ((CTextView)layoutHelper.findView(R.id.petfusion_lingliziyu));
    spiritValueTo = ((CTextView)layoutHelper.findView(R.id.petfusion_lingliziyuto));
    speedValue = ((CTextView)layoutHelper.findView(R.id.petfusion_speedziyu));
    speedValueTo = ((CTextView)layoutHelper.findView(R.id.petfusion_speedziyuto));
    habitusValue = ((CTextView)layoutHelper.findView(R.id.petfusion_habitusziyu));
    habitusValueTo = ((CTextView)layoutHelper.findView(R.id.petfusion_habitusziyuto));
    lifeValue = ((CTextView)layoutHelper.findView(R.id.petfusion_lifeziyu));
    lifeValueTo = ((CTextView)layoutHelper.findView(R.id.petfusion_lifeziyuto));
    attrImage1 = ((CImageView)layoutHelper.findView(R.id.petfusionziyutoimg1));
    attrImage2 = ((CImageView)layoutHelper.findView(R.id.petfusionziyutoimg2));
    attrImage3 = ((CImageView)layoutHelper.findView(R.id.petfusionziyutoimg3));
    attrImage4 = ((CImageView)layoutHelper.findView(R.id.petfusionziyutoimg4));
    attrImage5 = ((CImageView)layoutHelper.findView(R.id.petfusionziyutoimg5));
    attrImage6 = ((CImageView)layoutHelper.findView(R.id.petfusionziyutoimg6));
    select1 = ((CImageView)layoutHelper.findView(R.id.petfusion_select1));
    select2 = ((CImageView)layoutHelper.findView(R.id.petfusion_select2));
    startButton = ((CButton)layoutHelper.findView(R.id.petfusion_start));
    fusionNumber1 = ((CTextView)layoutHelper.findView(R.id.petfusion_fusionnumbertv1));
    fusionNumber2 = ((CTextView)layoutHelper.findView(R.id.petfusion_fusionnumbertv2));
    rateText = ((TextView)layoutHelper.findView(R.id.petfusion_onetwo_jilv));
    // The two select slots and the start button begin non-clickable; pet1Img keeps its layout
    // default until open makes it clickable.
    select1.setClickable(false);
    select2.setClickable(false);
    startButton.setClickable(false);
    postRefresh();
    if (TeachConst.curTeach == 13)
    {
      TeachMission mission = TeachConst.getMission(13);
      // Steps 0, 2 and 4 are created only when empty, so a later onStarted keeps the existing
      // guide objects; they anchor on pet1Img, select1 and startButton, while steps 1 and 3 come
      // from showPetList.
      if (mission.getStep(0) == null) {
        mission.setStep(0, new GuideStep(context, pet1Img, 13, R.string.teach_petfusion3, Side.UP));
      }
      if (mission.getStep(2) == null) {
        mission.setStep(2, new GuideStep(context, select1, 13, R.string.teach_petfusion4, Side.DOWN));
      }
      if (mission.getStep(4) == null) {
        // Only step 4 among these carries a follow-up task, a ResetFlagTask bound to this panel.
        mission.setStep(4, new GuideStep(context, startButton, 13, R.string.teach_petfusion4, Side.DOWN, new ResetFlagTask(this)));
      }
    }
    petData = new PetData();
    // Each request gets its own listener bound to this panel; listRequest's PetFusionNetCallback
    // hands successful responses to the main thread.
    listRequest = new PetFusionRequest(new PetFusionNetCallback(this));
    petInfoRequest = new PetBarListReq(new FusionListListener(this));
    fusionRequest = new PetElixirRequest(new FusionResultListener(this));
    startRequest = new PetDetailRequest(new FusionInfoListener(this));
    pet1Img.setOnClickListener(new PetImageClickListener(this));
    select1.setOnClickListener(new SelectClickListener1(this));
    select2.setOnClickListener(new SelectClickListener2(this));
    // closeButton and helpButton get a TouchGuard touch listener in addition to their click
    // listeners; the other controls get click listeners alone.
    closeButton.setOnTouchListener(new TouchGuard());
    closeButton.setOnClickListener(new HeadClickListener(this));
    helpButton.setOnTouchListener(new TouchGuard());
    helpButton.setOnClickListener(new HelpClickListener(this));
    helpCloseButton.setOnClickListener(new HelpCloseListener(this));
    startButton.setOnClickListener(new StartClickListener(this));
  }
  
  /**
   * Each call builds a new PostRefreshTask, keeps it in refreshTask in place of the previous one,
   * and posts it to the main thread instead of running it inline. Tasks posted by earlier calls
   * are not removed here.
   */
  public final void postRefresh()
  {
    refreshTask = new PostRefreshTask(this);
    ContextUtil.postOnMainThread(this.refreshTask);
  }
  
  /**
   * Resets refreshCounter, and when the start texts show that onStarted has bound the views,
   * queues a refresh and blanks the panel. It then asks layoutHelper to show, makes pet1Img
   * clickable, keeps startButton non-clickable and sets active.
   */
  @Override
  public final void open()
  {
    super.open();
    this.refreshCounter = 0;
    // startText1 and startText2 are assigned only in onStarted, so this check skips the refresh
    // and clear while they are still null.
    if ((this.startText1 != null) && (this.startText2 != null))
    {
      postRefresh();
      clearViews();
    }
    this.layoutHelper.requestShow();
    this.pet1Img.setClickable(true);
    this.startButton.setClickable(false);
    this.active = true;
  }
}
