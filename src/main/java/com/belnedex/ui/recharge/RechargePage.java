/*
 * Builds and drives the recharge popup, a singleton with two tabs. The VIP tab (mode 0) shows
 * twelve level icons with the chosen level's rewards and the player's progress. The recharge tab
 * (mode 1) shows four payment channels and a list of values. The constructor finds every view and
 * wires the listener classes and four request objects, each with a callback bound to this page.
 * open() loads gold and recharge totals, shows the VIP tab and requests the item list, and the
 * static selectedIndex is shared with the listeners.
 */
package com.belnedex.ui.recharge;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.ListPair;
import com.belnedex.game.config.PairInfo;
import com.belnedex.game.config.RecordInfo;
import com.belnedex.game.model.provider.StatusInfo;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.net.req.pay.ChargeReq;
import com.belnedex.net.req.pay.ItemListReq;
import com.belnedex.net.req.pay.OrderPayReq;
import com.belnedex.net.req.pay.TradeIdReq;
import com.belnedex.ui.base.PopupPanel;
import com.game.ui.pet.PetScrollView;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.ViewUtil;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.ToggleTask;

import com.belnedex.uc.R;

public final class RechargePage extends ToggleTask{

    /**
     * Single page, rebuilt by getInstance when the activity changes.
     */
    public static RechargePage instance;
    /**
     * -1 means nothing selected; in VIP mode it is the level minus one, and in recharge mode it is
     * the channel whose path ValueClickListener takes.
     */
    public static int selectedIndex = -1;
    public static int previousIndex = -1;
    public PopupPanel panel;
    RelativeLayout exchangeBg;
    int state;
    LayoutInflater inflater;
    long gold;
    /**
     * Product rows; PayClickListener reads prices from the second element by row index.
     */
    ListPair products;
    ChargeReq smsPayRequest;
    OrderPayReq cardPayRequest;
    ItemListReq goldPayRequest;
    TradeIdReq ucPayRequest;
    String pendingOrderId;
    /**
     * Value of the last tapped row, read from its typeId; the charge and trade-id requests send it
     * times 100, and bonus holds that row's count.
     */
    int amount;
    int bonus;
    Context context;
    GridView gridView;
    ListView valueList;
    RelativeLayout inputPanel;
    TextView inputMsg;
    EditText accountInput;
    EditText passwordInput;
    RechargeListAdapter vipAdapter;
    OperatorListAdapter valueAdapter;
    RadioButton vipRadio;
    RadioButton doRadio;
    CButton closeButton;
    CTextView inputTitle;
    CTextView vipDescValue;
    CTextView vipDescKeyText;
    CButton vipRechargeButton;
    ScrollView vipScroll;
    RelativeLayout vipMyLayout;
    CTextView currentLvText;
    CTextView nextLvText;
    ProgressBar progressBar;
    CTextView gapText;
    CTextView nextLvKeyText;
    PetScrollView selectScroll;
    RelativeLayout listLayout;
    View selectTextView;
    CButton inputYesButton;
    CButton inputNoButton;
    /**
     * Total recharged so far, copied from the status provider in open() and compared with level
     * thresholds in showVipInfo.
     */
    long totalRecharged;
    /**
     * Player's VIP level from the task provider; showVipInfo treats 12 as the top level.
     */
    int vipLevel;
    CTextView goldText;
    CTextView selectText;
    /**
     * Four icons for the recharge tab's channel grid, matching the column count layoutGrid(4)
     * sets.
     */
    int[] paymentIcons = new int[]{R.drawable.tenpay, R.drawable.chinamobile, R.drawable.chinaunion, R.drawable.chinanet};
    /**
     * Twelve level icons for the VIP tab, matching the column count layoutGrid(12) sets.
     */
    int[] vipIcons = new int[]{R.drawable.vip1, R.drawable.vip2, R.drawable.vip3, R.drawable.vip4, R.drawable.vip5, R.drawable.vip6, R.drawable.vip7, R.drawable.vip8,
            R.drawable.vip9, R.drawable.vip10, R.drawable.vip11, R.drawable.vip12};
    
    int pendingValue;
    int tab;
    LinearLayout rechargeLayout;
    View.OnClickListener vipClickListener;
    View.OnClickListener doClickListener;
    View.OnClickListener submitListener;
    View.OnClickListener cancelListener;
    /**
     * Horizontal offset of the tab marker: 0 on the VIP tab, and the marker's width minus 5 on the
     * recharge tab.
     */
    int sliderPosition;
    int maxRecharge;
    /**
     * -1 before either tab is shown, 0 for VIP and 1 for recharge; it goes to the grid adapter
     * together with the icon set.
     */
    int mode = -1;
    boolean initialized;
    
    protected Handler handler;
    Handler uiHandler = new Handler();
    Runnable rechargeTask = new RechargePoller(this);
    
    /**
     * Private so pages come only from getInstance; views are looked up in the panel after its
     * content layout is set, so that call must come first.
     */
    private RechargePage(View parentView, Context context){
        state = 1;
        sliderPosition = 0;
        pendingValue = -1;
        tab = 0;
        maxRecharge = 10000;
        mode = -1;
        initialized = false;
        handler = new RechargeHandler(this);
        this.context = context;
        panel = new PopupPanel(this.context, parentView);
        panel.setContentLayout(R.layout.rechargelayout);
        panel.addListener(new PanelCallback(this));
        doRadio = (RadioButton) panel.findView(R.id.recharge_do);
        vipRadio = (RadioButton) panel.findView(R.id.recharge_vip);
        exchangeBg = (RelativeLayout) panel.findView(R.id.recharge_exchangebg);
        gridView = (GridView) panel.findView(R.id.recharge_content);
        valueList = (ListView) panel.findView(R.id.recharge_value_list);
        inputPanel = (RelativeLayout) panel.findView(R.id.recharge_input);
        closeButton = (CButton) panel.findView(R.id.recharge_close);
        goldText = (CTextView) panel.findView(R.id.recharge_mygold);
        
        selectText= (CTextView) panel.findView(R.id.recharge_select_tv);
        vipDescKeyText = (CTextView) panel.findView(R.id.vip_describle_key);
        vipRechargeButton = (CButton) panel.findView(R.id.vip_turnto_recharge);
        vipScroll = (ScrollView) panel.findView(R.id.recharge_viplayout);
        vipMyLayout = (RelativeLayout) panel.findView(R.id.recharge_vip_myviplayout);
        vipMyLayout.setBackgroundDrawable(BitmapUtil.loadBitmapDrawable("vip_recharge_bg.png"));
        rechargeLayout = (LinearLayout) panel.findView(R.id.rechargelayout);
        currentLvText = (CTextView) panel.findView(R.id.recharge_vip_currentlv_value);
        nextLvText = (CTextView) panel.findView(R.id.recharge_vip_nextlv_value);
        progressBar = (ProgressBar) panel.findView(R.id.recharge_vip_myprogress);
        gapText = (CTextView) panel.findView(R.id.recharge_vip_gap);
        nextLvKeyText = (CTextView) panel.findView(R.id.recharge_vip_nextlv_key);
        selectScroll = (PetScrollView) panel.findView(R.id.recharge_select);
        listLayout = (RelativeLayout) panel.findView(R.id.recharge_listlayout);
        selectTextView = panel.findView(R.id.recharge_select_tv);
        // The title, input fields, message and buttons live inside the input panel and are found
        // through it.
        inputTitle = (CTextView)inputPanel.findViewById(R.id.recharge_input_title);
        accountInput = (EditText)inputPanel.findViewById(R.id.recharge_input_account_value);
        passwordInput = (EditText)inputPanel.findViewById(R.id.recharge_input_password_value);
        inputMsg = (TextView)inputPanel.findViewById(R.id.recharge_input_msg);
        inputYesButton = (CButton) inputPanel.findViewById(R.id.recharge_input_yes);
        inputNoButton = (CButton) inputPanel.findViewById(R.id.recharge_input_no);
        vipDescValue = (CTextView) panel.findView(R.id.vip_describle_value);
        // inflater is still null here, so it is created once and then shared by both adapters.
        if(inflater == null){
            inflater = LayoutInflater.from(this.context);
        }
        valueAdapter = new OperatorListAdapter(inflater, paymentIcons);
        gridView.setAdapter(valueAdapter);
        if(inflater == null){
            inflater = LayoutInflater.from(this.context);
        }
        vipAdapter = new RechargeListAdapter(this, inflater);
        valueList.setAdapter(vipAdapter);
        closeButton.setOnClickListener(new RefreshClickListener(this));
        vipClickListener = new ToggleClickListener(this);
        doClickListener = new SlideClickListener(this);
        // The VIP recharge button jumps to the recharge tab, the input panel's yes button submits
        // the credentials, and its no button only hides the panel.
        SubmitClickListener turnToRechargeListener = new SubmitClickListener(this);
        vipRechargeButton.setOnClickListener(turnToRechargeListener);
        doRadio.setOnClickListener(doClickListener);
        vipRadio.setOnClickListener(vipClickListener);
        submitListener = new CancelClickListener(this);
        cancelListener = new CloseInputListener(this);
        inputYesButton.setOnClickListener(submitListener);
        inputNoButton.setOnClickListener(cancelListener);
        gridView.setOnItemClickListener(new ItemClickListener(this));
        // Each request object is built once with a callback bound to this page: charge for the
        // credential path, order pay, item list for open(), and trade id for channel 0.
        smsPayRequest = new ChargeReq(new OrderCallback(this));
        cardPayRequest = new OrderPayReq(new RechargeStateCallback(this));
        goldPayRequest = new ItemListReq(new ItemListCallback(this));
        ucPayRequest = new TradeIdReq(new TokenCallback(this));
    }

    // Slides the tab marker to the recharge tab and shows the payment channels.
    void switchToRecharge(int position){
        ViewUtil.animateTranslate(exchangeBg, sliderPosition, position);
        mode = 1;
        // Clearing the selection makes value taps show a toast until a channel is picked.
        selectedIndex = -1;
        selectText.setText(R.string.recharge_value);
        valueAdapter.updateIcons(paymentIcons, mode);
        layoutGrid(4);
        // Visibility is set only when it differs from the target state.
        if(vipScroll.getVisibility() != View.GONE){
            vipScroll.setVisibility(View.GONE);
        }
        if(vipMyLayout.getVisibility() != View.GONE){
            vipMyLayout.setVisibility(View.GONE);
        }
        if(rechargeLayout.getVisibility() != View.VISIBLE){
            rechargeLayout.setVisibility(View.VISIBLE);
        }
        sliderPosition = position;
        // Only server index 0 shows the value list and its label on this tab; any other index
        // hides them.
        if(GameConfig.serverIndex==0){
            if(listLayout.getVisibility()!=View.VISIBLE){
                listLayout.setVisibility(View.VISIBLE);
            }
            if(selectTextView.getVisibility()!=View.VISIBLE){
                selectTextView.setVisibility(View.VISIBLE);
            }
        }
        else{
            if(listLayout.getVisibility()!=View.GONE){
                listLayout.setVisibility(View.GONE);
            }
            if(selectTextView.getVisibility()!=View.GONE){
                selectTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each binder gives a view a new listener that remembers the row index, so one listener class
     * serves every row.
     */
    void bindValueClick(View view, int index){
        view.setOnClickListener(new ValueClickListener(this, index));
    }

    void bindPayClick(View view, int index){
        view.setOnClickListener(new PayClickListener(this, index));
    }

    void bindEntryClick(View view, int index){
        view.setOnClickListener(new PayClickListener2(this, index));
    }
    
   public static RechargePage getInstance(){
       // Rebuilt when there is no page yet or its context is not the current activity, so a new
       // activity gets views built on it.
       if(instance == null || instance.context != GameActivity.instance){
           instance = new RechargePage(GameActivity.instance.mainView, GameActivity.instance);
       }
       return instance;
   }
    
    /**
     * The parameter picks the reward record to load, while the level labels read the static
     * selectedIndex; showVipPanel passes that same value.
     */
    protected final void showVipInfo(int selectedIndex){
        int current = 0;
        int next = 0;
        String txt = "";
        GameDataReader gdr = new GameDataReader();
        // Records for the selected level (index plus one) and for the player's current level; the
        // reader is closed before their fields are read.
        PairInfo pairInfo = gdr.loadFeedReward(selectedIndex + 1);
        PairInfo couldInfo = gdr.loadFeedReward(vipLevel);
        gdr.close();
        next = pairInfo.first;
        // Each down-arrow character in the reward text becomes a line break before markup
        // rendering.
        vipDescValue.setText(MarkupRenderer.toSpannable(pairInfo.name.replace("\u2193", "\n")));
        current = vipLevel;
        String vip = context.getString(R.string.recharge_vip);
        // Each template's X is replaced by the selected level number, so index 4 shows 5.
        txt = context.getString(R.string.recharge_value1).replace("X",String.valueOf(RechargePage.selectedIndex + 1));
        String txt2 = context.getString(R.string.recharge_value2).replace("X",String.valueOf(RechargePage.selectedIndex + 1));
        selectText.setText(txt);
        vipDescKeyText.setText(txt2);
        // Top level 12: the bar is full at 100 of 100 and the gap shows 0/0.
        if(current == 12){
            nextLvKeyText.setText(R.string.recharge_vip_most);
            gapText.setText("0/0");
            currentLvText.setText(new StringBuilder().append(vip).append(current).toString());
            nextLvText.setText("");
            progressBar.setMax(100);
            progressBar.setProgress(100);
        }else if(current >= RechargePage.selectedIndex + 1){
            String strs = context.getString(R.string.recharge_value3);
            nextLvKeyText.setText(strs.replace("X",String.valueOf(couldInfo.second - totalRecharged)));
            gapText.setText(String.format(context.getString(R.string.recharge_vip_gap), totalRecharged, couldInfo.second));
            currentLvText.setText(new StringBuilder().append(vip).append(current).toString());
            nextLvText.setText(new StringBuilder().append(vip).append(String.valueOf(current + 1)).toString());
            progressBar.setMax(couldInfo.second);
            progressBar.setProgress((int) totalRecharged);
        }else{
            String strs = context.getString(R.string.recharge_value3);
            nextLvKeyText.setText(strs.replace("X",String.valueOf(next - totalRecharged)));
            gapText.setText(String.format(context.getString(R.string.recharge_vip_gap), totalRecharged, next));
            currentLvText.setText(new StringBuilder().append(vip).append(current).toString());
            nextLvText.setText(new StringBuilder().append(vip).append(String.valueOf(RechargePage.selectedIndex + 1)).toString());
            progressBar.setMax(next);
            progressBar.setProgress((int) totalRecharged);
        }
       
    }
    
    /**
     * i is channel 1 to 3 and picks the title template, and j is the row in the value list; the
     * fields are cleared so earlier input does not carry over, and any other i leaves the title
     * blank.
     */
    protected final void showInputPanel(int i, int j) {
        String presentTxt = "";
        String presentTxt2 = "";
        String txt = "";
        accountInput.setText("");
        passwordInput.setText("");
        RecordInfo info = (RecordInfo) vipAdapter.items.get(j);
        if(i ==1){
            presentTxt = context.getString(R.string.recharge_type1);
        }
        if(i == 2){
            presentTxt = context.getString(R.string.recharge_type2);
        }
        if(i == 3){
            presentTxt = context.getString(R.string.recharge_type3);
        }
        txt = String.format(presentTxt, info.typeId);
        inputTitle.setText(txt);
        presentTxt2 = context.getString(R.string.recharge_describe);
        // The description template takes the row's typeId twice and its count once.
        txt = String.format(presentTxt2, info.typeId, info.count, info.typeId);
        inputMsg.setText(MarkupRenderer.toSpannable(txt));
        inputPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Sizes the grid as a horizontal strip: each column is 67dp wide and the grid 80dp high, so 4
     * columns give 268dp and 12 give 804dp, and stretching is off so the width stays fixed.
     */
    void layoutGrid(int column)
    {
        
        int dip = DeviceInfo.densityDpi;
        ViewGroup.LayoutParams lp = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        lp.height = (int) DeviceInfo.dpToPx(80);
        Log.e("","dip=="+dip);
        if(dip<=240){
        	 lp.width = (int) DeviceInfo.dpToPx(67) * column;
        }else if(dip>240){
        	 lp.width = (int) DeviceInfo.dpToPx(67) * column;
        	 // Above 240 dpi the height stays 80dp, converted to pixels.
        	 lp.height = (int) DeviceInfo.dpToPx(80);
        	
        }
        // Only the twelve-column VIP strip is scrolled, posted so it runs after the new layout;
        // the dpi goes along to pick the icon width.
        if(column==12){
            selectScroll.post(new ScrollRunnable(this,dip));
        }
        gridView.setHorizontalSpacing(0);
        gridView.setLayoutParams(lp);
        gridView.setNumColumns(column);
        gridView.setColumnWidth((int) DeviceInfo.dpToPx(67));
        gridView.setStretchMode(GridView.NO_STRETCH);
    }

    /**
     * Shows the VIP tab with the player's own level preselected: level 3 gives index 2, and level
     * 0 also gives index 0, and vipLevel must be set before showVipInfo reads it.
     */
    final void showVipPanel(){
        mode = 0;
        goldText.setText(String.valueOf(gold));
        vipLevel = TaskProvider.getInstance().task.vipLevel;
        selectedIndex = vipLevel >0? vipLevel -1 : 0 ;
        valueAdapter.updateIcons(vipIcons, mode);
        layoutGrid(12);
        showVipInfo(selectedIndex);
        if(vipScroll.getVisibility() != View.VISIBLE){
            vipScroll.setVisibility(View.VISIBLE);
        }
        if(vipMyLayout.getVisibility() != View.VISIBLE){
            vipMyLayout.setVisibility(View.VISIBLE);
        }
        if(rechargeLayout.getVisibility() != View.GONE){
            rechargeLayout.setVisibility(View.GONE);
        }
        if(listLayout.getVisibility() != View.VISIBLE){
            listLayout.setVisibility(View.VISIBLE);
        }
        if(selectTextView.getVisibility()!=View.VISIBLE){
            selectTextView.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Only asks the panel to hide.
     */
    public final void refresh(){
        panel.requestHide();
    }

    @Override
    public final void open() {
        // Gold and the recharge total are loaded first because showVipPanel writes gold to the
        // screen and showVipInfo reads the total.
        StatusInfo info = StatusProvider.getInstance().status;
        gold = info.gold;
        totalRecharged = info.totalRecharged;
        vipRadio.setChecked(true);
        // Resetting the marker to the VIP tab lets a later tap on the recharge tab see a new
        // position and animate.
        sliderPosition = 0; 
        showVipPanel();
        panel.requestShow();
        // The item list is requested after the panel is shown, and its reply goes to the callback
        // wired in the constructor.
        goldPayRequest.requestItemList(GameState.cachedIdA, GameState.cachedNameB);
        
    }

    /**
     * Empty run and stop hooks: the page does no work on either.
     */
    @Override
    public final void onRun() {
        
    }

    @Override
    public final void onStop() {
        
    }
    

}
