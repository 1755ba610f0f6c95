/*
 * Builds a test form of text fields and nine buttons that drive the AppConnect singleton. onCreate
 * binds each EditText and Button by resource id and gives every button its own
 * ButtonClickListener, which copies field text into this activity's package-private fields before
 * each AppConnect call. Those fields are shared state: AccountCallback, PayCallback and
 * LoginCallback read or write them later, and several buttons reuse one field for different
 * inputs. onDestroy hands AppConnect's exit whatever accountId the last account or pay click left.
 */
package com.talletec.loginpayweb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.talletec.loginpayweb.external.AppConnect;
import com.belnedex.uc.R;

public final class AccountLoginActivity extends Activity {
	/**
	 * Fields are package-private so ButtonClickListener and the callbacks can read and assign them
	 * directly; the Strings stay null until a click copies text into them.
	 */
	EditText fromIdInput;
	String fromId;
	EditText clientIdInput;
	String clientId;
	EditText secretInput;
	String secret;
	EditText tokenInput;
	String token;
	EditText signInput;
	String sign;
	EditText nonceInput;
	String nonce;
	EditText stateInput;
	String state;
	EditText displayInput;
	String display;

	// 自有账号数据
	EditText accountNameInput;
	String accountName;
	EditText accountPasswordInput;
	/**
	 * Takes accountPasswordInput's text on the account click and payChannelInput's text on the pay
	 * click; onDestroy passes it to exit, null if neither click ran.
	 */
	String accountId;
	EditText accountExtraInput;
	
	
	// 自有支付数据
	EditText payOrderInput;
	EditText payChannelInput;
	EditText payProductInput;
	String productId;
	EditText payBodyInput;
	String productName;
	EditText payMd5View;
	/**
	 * Digest computed by the pay click from the other pay fields; PayCallback resends this stored
	 * value on its retry.
	 */
	String payMd5;
	EditText payNotifyInput;
	String notifyInfo;
	EditText payUserInput;
	String payUser;
	EditText payCodeInput;
	String payCode;
	EditText payCodeExtraInput;
	EditText payNotifyUrlInput;
	String notifyUrl;
	EditText payReturnUrlInput;
	String returnUrl;
	EditText payAmountInput;
	/**
	 * Parsed with Float.parseFloat on the pay click; an empty or non-numeric entry throws, the
	 * click handler's catch prints it, and showPay is never reached.
	 */
	float payAmount;
	
	/**
	 * Set to a fixed value by the pay click, and overwritten from unionInput by the encrypt button
	 * and from caravanInput by the decrypt button.
	 */
	String appClient;
	
	EditText bindPhoneInput;
	String bindPhone;
	EditText bindEmailInput;
	String bindEmail;
	/**
	 * LoginCallback writes the login reply's code into this view, and the encrypt button then
	 * reads it back as bindPhone.
	 */
	EditText authCodeView;
	String authCode;
	EditText bindExtraInput;
	String bindCode;
	EditText unionInput;
	
	/**
	 * Calls the showLogin overload that takes seven strings, with a new LoginCallback bound to
	 * this activity.
	 */
	private void showLogin2(String appName, String appId, String appKey, String fromId, String cpId,String showDirection, String sign) {
		AppConnect.getInstance().showLogin(this, true, appName, appId, appKey, fromId, cpId,showDirection,sign, new LoginCallback(this));
	}
	
	/**
	 * Both are read by the post-request button: the first becomes accountName, the second a local
	 * rank string.
	 */
	EditText battleSpriteInput;
	EditText bossRankInput;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup sits in one try: if a view is missing or has another type, the cast or
        // setOnClickListener throws, every later binding is skipped, and the error is only
        // printed.
        try {
    		setContentView(R.layout.sdk_test);
    		
    		fromIdInput = (EditText) this.findViewById(R.id.activity_error);
    		clientIdInput = (EditText) this.findViewById(R.id.activitylistviewcontent);
    		
    		secretInput = (EditText) this.findViewById(R.id.activitynotice);
    		tokenInput = (EditText) this.findViewById(R.id.activitynoticenew);
    		signInput = (EditText) this.findViewById(R.id.apply_report_listview);
    		nonceInput = (EditText) this.findViewById(R.id.applycardlayout);
    		stateInput = (EditText) this.findViewById(R.id.applylist_itemlayout);
    		displayInput = (EditText) this.findViewById(R.id.applyreward);
    		
    		// 自有账号登陆
    		accountNameInput = (EditText) this.findViewById(R.id.arena_ranklist_itemlayout);
    		accountPasswordInput = (EditText) this.findViewById(R.id.arena_reportlist_itemlayout); 
    		accountExtraInput = (EditText) this.findViewById(R.id.arena_rewardlist_itemlayout);
    		
    		// 自有支付数据
    		payOrderInput = (EditText) this.findViewById(R.id.arenalayout);
    		payChannelInput = (EditText) this.findViewById(R.id.arenalist_itemlayout);
    		payProductInput = (EditText) this.findViewById(R.id.arenaranklist_itemlayout);
    		payBodyInput = (EditText) this.findViewById(R.id.arenarewardpop);
    		payMd5View = (EditText) this.findViewById(R.id.arenarulelist_itemlayout);
    		payNotifyInput = (EditText) this.findViewById(R.id.arenarulepop);
    		payUserInput = (EditText) this.findViewById(R.id.arrestlayout);
    		payCodeInput = (EditText) this.findViewById(R.id.arrestrecordlayout);
    		payCodeExtraInput = (EditText) this.findViewById(R.id.arrsetnoticlayout);
    		payNotifyUrlInput = (EditText) this.findViewById(R.id.attributedetaillayout);
    		payReturnUrlInput = (EditText) this.findViewById(R.id.attributeslayout);
    		payAmountInput = (EditText) this.findViewById(R.id.auction_listitemlayout);
    		
    		bindPhoneInput = (EditText) this.findViewById(R.id.auctionbuytop);
    		bindEmailInput = (EditText) this.findViewById(R.id.auctionlayout);
    		authCodeView = (EditText) this.findViewById(R.id.auctionselllayout);
    		bindExtraInput = (EditText) this.findViewById(R.id.awardlayout);
    		unionInput = (EditText) this.findViewById(R.id.batchsell);
    		
    		battleSpriteInput = (EditText) this.findViewById(R.id.battlespritetipslayout);
    		bossRankInput = (EditText) this.findViewById(R.id.bossranktopnumlayout);
    		bubbleInput = (EditText) this.findViewById(R.id.bubble_hint_layout);
    		bubbleAddInput = (EditText) this.findViewById(R.id.bubbleaddli);
    	    callingCardInput = (EditText) this.findViewById(R.id.callingcardlayout);
    	    caravanInput = (EditText) this.findViewById(R.id.caravan_list_itemlayout);
    	    challengeBeastInput = (EditText) this.findViewById(R.id.challenge_beast_layout);
    	    
    		challengeBeastRankInput = (EditText) this.findViewById(R.id.challengebeast_rankitem);
    		challengeEliteInput = (EditText) this.findViewById(R.id.challengeelite_page1);
    		accountBindInput = (EditText) this.findViewById(R.id.accoutbind);
    		
            // ButtonClickListener switches on these same ids, so changing an id here needs the
            // matching case changed there.
            Button button = (Button) this.findViewById(R.id.arena_msglayout);
    		Button accountBtn = (Button) this.findViewById(R.id.arenagetthing);
    		Button payBtn = (Button) this.findViewById(R.id.auctionbintop);
    		Button encrypt = (Button) this.findViewById(R.id.battlelayout);
    		Button entity = (Button) this.findViewById(R.id.boxorfruit);
    		Button decrypt = (Button) this.findViewById(R.id.challenge_beast_reward);
    		Button parse = (Button) this.findViewById(R.id.challengeelite_page);
    		Button validate = (Button) this.findViewById(R.id.challengeeliteitem);
    		Button getCode = (Button) this.findViewById(R.id.activity);
    		
    		// Each button gets its own listener instance, but all nine share this activity as
    		// their state.
    		button.setOnClickListener(new ButtonClickListener(this));
    		accountBtn.setOnClickListener(new ButtonClickListener(this));
    		payBtn.setOnClickListener(new ButtonClickListener(this));
    		encrypt.setOnClickListener(new ButtonClickListener(this));
    		entity.setOnClickListener(new ButtonClickListener(this));
    		decrypt.setOnClickListener(new ButtonClickListener(this));
    		parse.setOnClickListener(new ButtonClickListener(this));
    		validate.setOnClickListener(new ButtonClickListener(this));
    		getCode.setOnClickListener(new ButtonClickListener(this));
    		
    		// Captures fromId from the layout's initial text; later clicks overwrite it.
    		fromId = fromIdInput.getText().toString();
    		
        }catch (Exception e) {
			e.printStackTrace();
		}
        // super.onCreate runs after the setup, and because of the catch it is reached even when
        // binding fails.
        super.onCreate(savedInstanceState);
    }
    
	@Override
	protected void onDestroy() {
		// super.onDestroy runs first, then fromId is re-read and exit receives the current
		// accountId.
		super.onDestroy();
		fromId = fromIdInput.getText().toString();
		AppConnect.getInstance().exit(this, accountId);
	}
	
	/**
	 * Declared after the methods but bound in onCreate like the rest; the decrypt button reads the
	 * first five, the parse and validate buttons one each.
	 */
	EditText bubbleInput;
	EditText bubbleAddInput;
	EditText callingCardInput;
	EditText caravanInput;
	EditText challengeBeastInput;
	EditText challengeBeastRankInput;
	EditText challengeEliteInput;
	
	/**
	 * Supplies the code sent by the authLogin button.
	 */
	EditText accountBindInput;
	
}
