/*
 * Turns chat text that carries item markers into styled spans, and posts reward notices into the
 * chat store. A marker is JSON between two ¤ characters; announceReward builds them with
 * wrapMarker. Later, parseSpans or buildSpans replace each marker with a one-character image span
 * made by createItemSpan or createImageSpan. Each reward path appends one ChatMsg to MessageStore,
 * stamps it one past the last stored message, then refreshes and shows the ChatPanel preview. The
 * instance methods and the fast-use popup fields belong to one shared instance, created lazily by
 * getInstance.
 */
package com.belnedex.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.ContainerInfo;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.quest.Schedule;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.control.ChatMsg;
import com.belnedex.net.req.RecordData;
import com.belnedex.ui.bag.BagPanel;
import com.belnedex.ui.chat.ChatPanel;
import com.belnedex.ui.chat.MessageStore;
import com.belnedex.uc.R;
import com.game.view.NoticePopup;
import com.game.view.TextImageSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * 聊天颜色转化管理类
 */
public final class ChatTextHelper {

    /**
     * Matches one marker: a ¤, at least one non-¤ character, and a closing ¤. In
     * "a¤{...}¤b¤{...}¤" it finds two markers, while an empty pair "¤¤" is not matched and stays
     * as plain text.
     */
    private static final Pattern markerPattern = Pattern.compile("¤[^¤]+¤");


    /**
     * Text tags used by formatTag; the index picks the tag, so valid indexes are 0 to 5.
     */
    String[] colorTags = {"#C4[", "#C5[", "#C6[", "#C7[", "#C8[", "#C9["};
    /**
     * Colours returned by getColor for indexes 0 to 5; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    int[] colors = {Color.WHITE, Color.rgb(105, 235, 26), Color.rgb(0, 156, 255), Color.rgb(156, 0, 255), Color.rgb(255, 100, 0), Color.rgb(255, 215, 0)};

    /**
     * The single shared instance; it is null until the first getInstance call.
     */
    private static ChatTextHelper instance;

    /**
     * getInstance discards the result of new, so this assignment is what makes the new object
     * reachable.
     */
    private ChatTextHelper() {
        instance = this;
    }

    
    /**
     * 处理文本spanString替换
     */
    public static SpannableStringBuilder replaceImageSpans(SpannableStringBuilder spanStr) {
        // 获取text中所有的图片span
        ImageSpan[] spans = spanStr.getSpans(0, spanStr.length(), ImageSpan.class);
        // The ImageSpan itself stays in place; only the clickable spans over its range are swapped
        // for an ItemClickSpan built from it. The builder passed in is modified and returned, not
        // copied.
        for (ImageSpan old : spans) {
            // 计算每个span原来的位置
            int start = spanStr.getSpanStart(old);
            int end = spanStr.getSpanEnd(old);
            ItemClickSpan newspan = new ItemClickSpan(old);
            // 先清空原来的span
            ClickableSpan[] clickSpans = spanStr.getSpans(start, end, ClickableSpan.class);
            if (clickSpans.length != 0) {
                for (ClickableSpan c : clickSpans) {
                    spanStr.removeSpan(c);
                }
            }
            // 设置新的span
            spanStr.setSpan(newspan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanStr;
    }    

    /**
     * Creates the shared instance on the first call; later calls return the same object.
     */
    public static ChatTextHelper getInstance() {
        if (instance == null) {
            new ChatTextHelper();
        }
        return instance;
    }
    /**
     * Wraps text in square brackets, so "Sword" becomes "[Sword]"; a null argument gives "[null]"
     * through string concatenation.
     */
    public static String bracket(String content) {
        return '[' + content + ']';
    }
    /**
     * 获取对应频道的图标id
     */
    public static int getChannelIcon(int type) {
        // Types 0, 2, 3 and 5 have their own icons; every other type, such as 1 or 4, keeps this
        // country-channel default.
        int icon = R.drawable.countrychanel;
        switch (type) {
            case 0:
                icon = R.drawable.worldchanel;
                break;
            case 2:
                icon = R.drawable.gangchanel;
                break;
            case 3:
                icon = R.drawable.systemchanel;
                break;
            case 5:
                icon = R.drawable.schoolchannel;
                break;
        }
            return icon;
    }
    /**
     * Counts non-overlapping markers with the same pattern parseSpans uses. The result equals the
     * number of markers parseSpans will try to convert, including ones whose JSON yields no span.
     */
    public static int countMarkers(String text) {
        Matcher m = markerPattern.matcher(text);
        int cnt = 0;
        while (m.find()) {
            cnt++;
        }
        return cnt;
    }
    /**
     * Rebuilds the text with each marker replaced by one "e" character that carries a plain
     * TextImageSpan from createItemSpan. For example, "Got ¤{json}¤x2" becomes "Got " + "e"
     * (spanned) + "x2". A marker whose JSON gives no span is dropped and leaves no text behind;
     * text with no marker is copied unchanged.
     */
    public static SpannableStringBuilder parseSpans(CharSequence text) {
        SpannableStringBuilder result;
        Matcher m = markerPattern.matcher(text);

        if (!m.find()) {
            result = new SpannableStringBuilder(text);
        } else {
            int textIndex = 0;
            result = new SpannableStringBuilder();
            do {
                int itemStart = m.start();
                if (itemStart > textIndex) { // this is plain text
                    result.append(text.subSequence(textIndex, itemStart));
                }
                // textIndex moves past the closing ¤, so the next plain-text slice starts after
                // this marker.
                textIndex = m.end();

                // Strips the two ¤ delimiters; the pattern guarantees at least one character
                // between them.
                String jsonStr = text.subSequence(itemStart + 1, textIndex - 1).toString();
                ImageSpan itemSpan = createItemSpan(jsonStr);
                if (itemSpan != null) {
                    result.append("e");
                    // The span covers only the placeholder just appended, which is the last
                    // character in the builder.
                    result.setSpan(itemSpan, result.length() - 1, result.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } while (m.find());
            // Appends any text after the last marker; when the text ends with a marker, nothing
            // remains to append.
            if (textIndex < text.length()) {
                result.append(text.subSequence(textIndex, text.length()));
            }
        }
        return result;
    }
    /**
     * The result matches markerPattern only when jsonString is non-empty and contains no ¤ of its
     * own.
     */
    public static String wrapMarker(String jsonString) {
        return '¤' + jsonString + '¤';
    }
    /**
     * Posts a reward line for a task to chat only when its reward points are positive; a missing
     * task, or zero or negative points, posts nothing.
     */
    public static void sendRewardMessage(int taskinstanceId) {
        // The reader is closed straight after loading, before the task data is used.
        GameDataReader gameDataReader = new GameDataReader();
        Schedule taskinfo = gameDataReader.loadTaskInfo(taskinstanceId);
        gameDataReader.close();

        if (taskinfo != null) {
            if (taskinfo.rewardPoints > 0) {
                StringBuffer sb = new StringBuffer();
                // With 50 points, the text is the reward_tips2 string, "#C1", "50", the
                // reward_point and trader_item_title_credit_12 strings, and a closing "#".
                sb.append(GameActivity.instance.getString(R.string.reward_tips2)).append("#C1").append(taskinfo.rewardPoints);
                String reward = GameActivity.instance.getString(R.string.reward_point) + GameActivity.instance.getString(R.string.trader_item_title_credit_12);
                reward = reward + "#";
                sb.append(reward);

                StringBuffer content = sb;

                // Starts at 0, so an empty or missing store gives a timestamp of 1; otherwise the
                // message is stamped one past the sentTime of the last stored message.
                long lastPostTime = 0;
                List<ChatMsg> messages = MessageStore.getMessages();
                if (messages != null && messages.size() > 0) {
                    lastPostTime = messages.get(messages.size() - 1).sentTime;
                }
                ChatMsg message = new ChatMsg(10, "", content.toString(), lastPostTime + 1, 10);
                List<ChatMsg> msgList = new ArrayList<ChatMsg>();
                msgList.add(message);
                // The message is added as a one-element list; the preview is then refreshed and
                // made visible so the line shows at once.
                MessageStore.addMessages(msgList);
                ChatPanel.getInstance().preview.refresh();
                ChatPanel.getInstance().preview.setPreviewVisible(true);
            }
        }

    }
    /**
     * Builds the underlined span that buildSpans uses from a marker's JSON. It returns null for
     * blank JSON, for JSON that fails to parse (the map stays empty after the stack trace), and
     * for a "t" other than 1, 2 or 3. Missing numeric keys default to 0.
     */
    private ImageSpan createImageSpan(String json) {
        TextImageSpan result = null;
        if (!(StringUtils.isBlank(json))) {
            Map<String, Object> item = new HashMap<String, Object>();
            try {
                item = MapJsonUtil.parseItemMap(json);
                item.size();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(item.size()>0){
            
            	int t = 0;
            	if(item.get("t") != null)
            		t = (Integer) item.get("t");
            	
            	int pid = 0;
            	if(item.get("pid") != null)
            		pid = (Integer) item.get("pid");
            	
            	int id=0;
            	if(item.get("id") != null)
            		id = ((Integer) item.get("id"));
            	int quality = 0; 
                if(item.get("quality") != null)
                	quality = ((Integer) item.get("quality"));
                int itemId = 0;
                if(item.get("itemId") != null)
                	itemId = ((Integer) item.get("itemId"));
                
                int bind = 0;
                if(item.get("bind") != null)
                	bind = ((Integer) item.get("bind"));
                
                int ppid = 0;
                if(item.get("tppid") != null && item.containsKey("ppid") == true){
                	ppid = (Integer) item.get("ppid");
                }
                
                // Logged for every parsed marker, whatever its t value.
                LogUtil.error(this, "ppid == " + ppid + "; itemId == " + itemId);
                String name = null;
                if(item.get("n") != null)
                	name = (String) item.get("n"); 
                                
                if(t == 1 || t==2 || t ==3){
                	return TextImageSpan.createUnderlined(bracket(name), id, pid, quality, t, itemId, bind, ppid);
                }
                 
            }
        }
        return result;
    }

    /**
     * get color by index.
     */
    public final int getColor(int index) {
        return colors[index];
    }

    /**
     * Does the same decoding as createImageSpan but returns a plain TextImageSpan for parseSpans.
     * Here ppid is read whenever its key is present, and a missing "n" gives the label "[null]".
     */
    private static ImageSpan createItemSpan(String json) {
        TextImageSpan result = null;
        if (!(StringUtils.isBlank(json))) {
            Map<String, Object> item = new HashMap<String, Object>();
            try {
                // On a parse error, item stays the empty map created above, so the size check
                // below leads to null.
                item = MapJsonUtil.parseItemMap(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }     
        
            if(item.size()>0){
            
            	int t = 0;
            	
            	if(item.get("t") != null)
            		t = (Integer) item.get("t");
            	
            	int pid = 0;
            	if(item.get("pid") != null)
            		pid = (Integer) item.get("pid");
            	
            	int id = 0;
            	if(item.get("id") != null)
            		id = (Integer)item.get("id");
            	int quality = 0;
            	if(item.get("quality") != null)
            	    quality = (Integer) item.get("quality");
            	int itemId = 0;
            	if(item.get("itemId") != null)
            	    itemId = (Integer) item.get("itemId");
                
                int bind = 0;
                if(item.get("bind") != null)
                	bind = ((Integer) item.get("bind")).intValue();
                
                int ppid = 0;
                if(item.containsKey("ppid") == true)
                	ppid = (Integer) item.get("ppid");
                
                String name = (String) item.get("n");                
          
                // announceReward puts the slot count in t, so entries whose slot count is not 1, 2
                // or 3 disappear from the rendered text.
                if(t == 1 || t==2 || t ==3){
                	return TextImageSpan.createPlain(bracket(name), id, pid, quality, t, itemId, bind, ppid);
                }

            }
        }
        return result;
    }
    /**
     * Walks the text the same way as parseSpans, but passes each marker to createImageSpan, so
     * items render underlined. As an instance method, it is reached through getInstance().
     */
    public final SpannableStringBuilder buildSpans(CharSequence text) {
        SpannableStringBuilder result;
        Matcher m = markerPattern.matcher(text);

        if (!m.find()) {
            result = new SpannableStringBuilder(text);
        } else {
            int textIndex = 0;
            result = new SpannableStringBuilder();
            do {
                int itemStart = m.start();
                if (itemStart > textIndex) { // this is plain text
                    result.append(text.subSequence(textIndex, itemStart));
                }
                textIndex = m.end();

                String jsonStr = text.subSequence(itemStart + 1, textIndex - 1).toString();
                ImageSpan itemSpan = createImageSpan(jsonStr);
                if (itemSpan != null) {
                    result.append("e");
                    result.setSpan(itemSpan, result.length() - 1, result.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } while (m.find());
            if (textIndex < text.length()) {
                result.append(text.subSequence(textIndex, text.length()));
            }
        }
        return result;
    }
    
    /**
     * Wraps text in the tag for the given index, so formatTag(5, "Gold") gives "#C9[Gold]#". The
     * index must be 0 to 5.
     */
    public final String formatTag(int index, String text) {
        return colorTags[index] + text + "]#";
    }

    /**
     * Views of the fast-use popup, looked up once when showFastUse first builds the popup and
     * reused by later calls.
     */
    NoticePopup fastUsePopup;
    View fastUseView;
    Button okButton;
    TextView nameText;
    ImageView medicineIcon;
    /**
     * The icon loaded by the latest showFastUse call; each call replaces it.
     */
    Bitmap bitmap;
    
    /**
     * The icon and quality style are set on every call; an icon that fails to load leaves the
     * icon empty. The OK listener is replaced on every call, so it always acts on the latest item.
     */
    public final void showFastUse(final ItemInfo item,final RecordData GiftClose) {     
        // item.resId must have a ResInfo entry, because its name is set below without a check.
        // announceReward checks getResInfo for non-null before calling here.
        ResInfo resInfo = DataManager.getResInfo(item.resId);
        // Built once; the lookups below expect the fastuse layout to hold these three ids.
        if (fastUsePopup == null) {
            fastUsePopup = new NoticePopup(R.layout.fastuse, GameActivity.instance);
            fastUsePopup.setBackgroundDrawable(null);
            fastUsePopup.getRootView().setOnTouchListener(new HostTouchListener(this));
            fastUseView = fastUsePopup.getRootView();
            okButton = (Button) fastUseView.findViewById(R.id.IB_fastuseok);
            nameText = (TextView) fastUseView.findViewById(R.id.TV_fastmedicinesname);
            medicineIcon = (ImageView) fastUseView.findViewById(R.id.IV_fastmedicines);
        }

        nameText.setText(resInfo.name);
        
        fastUsePopup.showAt(fastUsePopup.getRootView());

        bitmap = BitmapUtils.loadBitmap(resInfo.getIconFileName());
        GameDataReader gamedata = new GameDataReader();
        int equiplevel = item.quality;
        GameConfig.setQualityStyle(equiplevel, medicineIcon,nameText,bitmap);
        gamedata.close();
        fastUsePopup.setBackgroundDrawable(new BitmapDrawable(GameActivity.instance.getResources()));
        // GiftClose is passed through to the listener unchanged; announceReward passes null.
        okButton.setOnClickListener(new ChatClickListener(this, item,GiftClose));
    }
	/**
	 * Shows the new-mail badge, builds one chat line listing a gift's items as markers, may open
	 * the fast-use popup, and posts the line to chat. Nothing happens when gift is null or when
	 * both gift.list and gift.items are empty.
	 */
	public final void announceReward(ContainerInfo gift) {
    	    	
    	//先添加小气泡
    	if (gift == null || (gift.list.size() <= 0 ) && gift.items.items.size() <= 0)  
    		return;
        // The badge lives in the main view's child tagged 2 and is found again by its fixed id, so
        // repeat calls only make it visible instead of adding a second badge.
        ViewGroup buttongroup = (ViewGroup) GameActivity.instance.mainView.findViewWithTag(2);
        View mailsign_view = buttongroup.findViewById(489335);
        if (mailsign_view != null) {
            mailsign_view.setVisibility(View.VISIBLE);
        } else {
            ImageView mailsign = new ImageView(GameActivity.instance);
            mailsign.setId(489335);
            mailsign.setBackgroundResource(R.drawable.mail_new);
            // Wrap-content size, aligned to the right edge of the group.
            RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            para.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            buttongroup.addView(mailsign, para);
        } 
        
 	    	StringBuffer sb = new StringBuffer();
 	    	sb.append(GameActivity.instance.getString(R.string.reward_tips2));
 	      // Every entry in gift.list with a ResInfo entry is appended as a marker followed by "x" and its
 	      // stack count.
 	      for(ItemInfo gem : gift.list)
 	      {
 	    	Map<String, Object> item = new HashMap<String, Object>();
 	    	ResInfo resInfo = DataManager.getResInfo(gem.resId);
 	    	// An entry without a ResInfo entry has no name to show and is skipped.
 	    	if (resInfo == null)
 	    		continue;
        	// These keys match what createItemSpan and createImageSpan read back: t carries the
        	// slot count, bind the slot field, ppid the extra field, and pid
        	// GameState.cachedCountZ.
        	item.put("itemId", gem.resId);
        	item.put("quality", gem.quality);
        	item.put("t", gem.getSlotCount());
        	item.put("bind", gem.slot);
        	item.put("pid", GameState.cachedCountZ);
        	item.put("id", gem.id);
        	item.put("n", resInfo.name);
    	    item.put("ppid", gem.extra);
        	sb.append(ChatTextHelper.getInstance().wrapMarker(MapJsonUtil.toJson(item)));
        	// The stack follows each marker; a stack of 3 appends "x3".
        	sb.append("x"+gem.stack);          
      }
      
      // This first pass over gift.items only decides flag, the position after which the items
      // section breaks its line. The names of entries with a ResInfo entry are concatenated. flag
      // becomes 1 when the first name is at most 10 chars, and 2 when the first two total at most
      // 10. It becomes 3, and the loop stops, when the first three total at most 9. Names of 4, 3
      // and 3 chars give totals 4, 7 and 10, so flag ends at 2; a first name of 12 chars leaves
      // flag at 0.
      StringBuffer nullfilename = new StringBuffer();
      int flag = 0;
      int size = 0;
 	  for(ItemInfo giftItem : gift.items.getItems())
 	      {
 	    	Map<String, Object> item = new HashMap<String, Object>();
 	    	ResInfo resInfo = DataManager.getResInfo(giftItem.resId);
 	    	size = size + 1 ;
             if (resInfo != null) {
                 nullfilename.append(resInfo.name);
             }
             if (nullfilename.length() <= 10 ) {
             if(size == 1)
             	flag = 1;
             if(size == 2)
             	flag = 2;
             }           
             if (nullfilename.length() <= 9 && size == 3) {
             	flag = 3;
            	break;
             }
            }
             
 	      // i counts every item, including those skipped for lacking a ResInfo entry, so break
 	      // positions refer to positions in the list.
 	      int i = 0;
          for(ItemInfo giftItem : gift.items.getItems())
 	      {
 	    	i = i + 1;
 	    	Map<String, Object> item = new HashMap<String, Object>();
 	    	ResInfo resInfo = null ;
 	    	// A positive count is used as the ResInfo key for the name; otherwise resId is. The
 	    	// marker's itemId is resId either way.
 	    	if (giftItem.count > 0) {
 	    		resInfo = DataManager.getResInfo(giftItem.count);
 	    	} else {
 	    		resInfo = DataManager.getResInfo(giftItem.resId);
 	    	}
 	    	if (resInfo != null) {
 	    	item.put("itemId", giftItem.resId);
        	item.put("quality", giftItem.quality);
        	item.put("t", giftItem.getSlotCount());
        	item.put("bind", giftItem.slot);
         	item.put("pid", GameState.cachedCountZ);
        	item.put("id", giftItem.id);
        	item.put("ppid", giftItem.extra);
        	item.put("n", resInfo.name);
        	// flag 0 puts the whole items section on a new line, but only when the first item has
        	// a ResInfo entry. flag k puts the break after the k-th item, so with flag 2 the first
        	// two items share the header line and the rest follow on the next.
        	if (i == 1 && flag == 0){
                sb.append("\n");
                }
        	sb.append(ChatTextHelper.getInstance().wrapMarker(MapJsonUtil.toJson(item)));
            sb.append("x"+giftItem.stack);
            if (i == 1 && flag ==1){
                sb.append("\n");
            }
            if (i == 2 && flag ==2){
                sb.append("\n");
            }
            if (i == 3 && flag ==3){
                sb.append("\n");
            }
            }           
 	      }
 	    // The fast-use popup opens at most once: for the first item with a ResInfo entry wearable into
 	    // an empty slot.
 	    for (ItemInfo giftItem : gift.list) {
 	    	if (DataManager.getResInfo(giftItem.resId) != null && !BagPanel.getInstance().cannotWearNew(giftItem.resId)) {
 	    		showFastUse(giftItem,null);
 	    		break;
 	    	}
 	    }
    	// Stamped one past the last stored message, as in sendRewardMessage, then posted with the
    	// preview shown.
    	long lastPostTime = 0;
    	List<ChatMsg> messages =  MessageStore.getMessages();
    	if(messages!= null && messages.size() >0)
    	{
    		lastPostTime = messages.get(messages.size()-1).sentTime;
    	}
 	    ChatMsg message = new ChatMsg(10,"",sb.toString(),lastPostTime+1,10);
 	    List<ChatMsg> msgList = new ArrayList<ChatMsg>();
 	    msgList.add(message);
 	    MessageStore.addMessages(msgList);
	    ChatPanel.getInstance().preview.refresh();
	    ChatPanel.getInstance().preview.setPreviewVisible(true);		   
    }
}
