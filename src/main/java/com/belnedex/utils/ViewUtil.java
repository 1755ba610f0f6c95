/*
 * Static helpers for game views; most are one-call adjustments such as a short slide, faux-bold
 * text, a shared grayscale filter, tab actions queued through ActionQueue, and social icons. The
 * stateful part is the gift popup held in the static popup field. showGiftPopup builds and shows
 * the popup only when that field is null. ClosePopupListener, set on its OK button, dismisses it
 * and sets the field back to null, so calls made while a popup is open change nothing.
 */
package com.belnedex.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.uc.R;
import com.game.view.NoticePopup;

public final class ViewUtil {

    /**
     * 水平平移视图
     */
    public static void animateTranslate(View view, int startOffset, int toXDelta) {
        // Moves the view by pixel offsets over 100 ms. Fill-after keeps it drawn at toXDelta
        // afterwards, but its layout position does not change.
        TranslateAnimation animation = new TranslateAnimation(startOffset, toXDelta, 0f, 0f);
        animation.setDuration(100L);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * 更新tab状态
     */
    public static void applyTagState(View view, int tag, boolean cur) {
        View tab = view.findViewWithTag(tag);
        // 改变tab状态
        if (cur == false) {
            // A tab that is not current queues action 1, and a current one queues action 3. flush
            // is then called at once, so the action does not wait for a later flush.
            ActionQueue.addAction(tag, 1);

        } else {
            ActionQueue.addAction(tag, 3);
        }
        ActionQueue.flush();

    }

    /**
     * 设置高亮显示
     */
    public static void makeBold(TextView textView) {
        // Changes the TextView's own paint, so the thicker look lasts for later draws. A 3-px
        // stroke over the fill plus fake bold widens each glyph.
        TextPaint tp = textView.getPaint();
        tp.setStrokeWidth(3f);
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setFakeBoldText(true);
    }

    public static ColorMatrixColorFilter grayFilter;

    static {
        // Saturation 0 turns every colour into gray; the filter is built once when the class loads
        // and shared by all users.
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        grayFilter = new ColorMatrixColorFilter(cm);
    }

    /**
     * Non-null from the moment showGiftPopup builds it until ClosePopupListener clears it.
     */
    public static NoticePopup popup;

    /**
     * Builds and shows the gift popup with the adapter's rows and a gold amount; if a popup is
     * already held, the call does nothing.
     */
    public static void showGiftPopup(BaseAdapter myAdapter, int giftGold) {
        if (popup == null) {
            popup = new NoticePopup(R.layout.giftacceptpop, GameActivity.instance);
            popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            popup.setBackgroundDrawable(new BitmapDrawable());

            View rootView = popup.getRootView();
            ImageView imageBgLayout = (ImageView) rootView.findViewById(R.id.IB_getthing_bg);

            ListView listView = (ListView) rootView.findViewById(R.id.fightlistview);

            TextView getmoney = (TextView) rootView.findViewById(R.id.TV_money);
            LinearLayout getmoneyLayout = (LinearLayout) rootView.findViewById(R.id.getthings_goldorexp);

            TextView textView = (TextView) rootView.findViewById(R.id.getthingtitle);
            rootView.findViewById(R.id.getthingtitle1);
            makeBold(textView);
            LinearLayout gift_accept_content = (LinearLayout) rootView.findViewById(R.id.giftaccept_content_layout);
            listView.setVisibility(View.VISIBLE);
            // A gold amount of 0 hides the gold row; any other value, negatives included, is shown
            // as its decimal text.
            if (giftGold == 0) {
                getmoneyLayout.setVisibility(View.GONE);
            } else {
                getmoneyLayout.setVisibility(View.VISIBLE);
                getmoney.setText(giftGold + "");
            }

            Button buttondetail = (Button) rootView.findViewById(R.id.IB_getthingOK);
            RelativeLayout listlayout = (RelativeLayout) rootView.findViewById(R.id.listlayout);
            listlayout.setVisibility(View.VISIBLE);
            // Touches on the root are consumed here, so they go no further.
            popup.getRootView().setOnTouchListener(new ConsumeTouchListener());

            // An empty adapter is never attached, so listView.getCount() below is 0 in that case.
            if (myAdapter.getCount() > 0) {
                listView.setAdapter(myAdapter);
            }

            
            Log.i("myAdapter.getCount()=", myAdapter.getCount()+"--");
            Log.i("myAdapter.getCount()=", myAdapter.getCount()+"--");
            // The row count picks the layout. 0 rows hide the list and use the small background. 1
            // row keeps the small background and fixes the list area at 52 dp high with 10 dp side
            // margins. 2 rows switch to the big background and place the content below the title
            // with 10 dp side margins and a 25 dp top margin. More than 2 rows do the same with a
            // 15 dp top margin.
            if (listView.getCount() <= 0) {
                listlayout.setVisibility(View.GONE);
                imageBgLayout.setBackgroundResource(R.drawable.giftnotice);
            }

            if (listView.getCount() == 1) {
                imageBgLayout.setBackgroundResource(R.drawable.giftnotice);
                int popW = (int) DeviceInfo.dpToPx(220);            //左中右局部间隔及高度
                int popH = (int) DeviceInfo.dpToPx(52);
                LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, popH);
                int pad_left = (int) DeviceInfo.dpToPx(10);
                int pad_right = (int) DeviceInfo.dpToPx(10);
                para.leftMargin = pad_left;
                para.rightMargin = pad_right;
                listlayout.setLayoutParams(para);
            }
            if (listView.getCount() == 2) {
                imageBgLayout.setBackgroundResource(R.drawable.giftacceptbig);
                int popW = (int) DeviceInfo.dpToPx(220);            //左中右局部间隔及高度
                int popH = (int) DeviceInfo.dpToPx(80);
                RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int pad_left = (int) DeviceInfo.dpToPx(10);
                int pad_right = (int) DeviceInfo.dpToPx(10);
                int pading_top = (int) DeviceInfo.dpToPx(25);
                para.leftMargin = pad_left;
                para.rightMargin = pad_right;
                para.topMargin = pading_top;
                para.addRule(RelativeLayout.BELOW, textView.getId());
                gift_accept_content.setLayoutParams(para);
            }
            if (listView.getCount() > 2) {
                imageBgLayout.setBackgroundResource(R.drawable.giftacceptbig);
                int popW = (int) DeviceInfo.dpToPx(220);            //左中右局部间隔及高度
                int popH = (int) DeviceInfo.dpToPx(80);
                RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int pad_left = (int) DeviceInfo.dpToPx(10);
                int pad_right = (int) DeviceInfo.dpToPx(10);
                int pading_top = (int) DeviceInfo.dpToPx(15);
                para.leftMargin = pad_left;
                para.rightMargin = pad_right;
                para.topMargin = pading_top;
                para.addRule(RelativeLayout.BELOW, textView.getId());
                gift_accept_content.setLayoutParams(para);
            }

            // Shown only after the layout is set; the OK button's ClosePopupListener then
            // dismisses the popup and resets the popup field.
            popup.showAt(popup.getRootView());
            buttondetail.setOnClickListener(new ClosePopupListener());
        }
    }

    /**
     * Types 1 to 3 each pick a male drawable when sex is 1 and a female one for any other value.
     * Type 0 ignores sex and uses mail_return. Any other type leaves the current background
     * unchanged.
     */
    public static void setSocialIcon(ImageView iv, final int socialType, int sex) {
        switch (socialType) {
            case 1:
                if (sex == 1) {
                    iv.setBackgroundResource(R.drawable.social_army_male);
                } else {
                    iv.setBackgroundResource(R.drawable.social_army_female);
                }
                break;
            case 2:
                if (sex == 1) {
                    iv.setBackgroundResource(R.drawable.social_taoist_male);
                } else {
                    iv.setBackgroundResource(R.drawable.social_taoist_female);
                }
                break;
            case 3:
                if (sex == 1) {
                    iv.setBackgroundResource(R.drawable.social_swords_male);
                } else {
                    iv.setBackgroundResource(R.drawable.social_swords_female);
                }
                break;
            case 0:
                iv.setBackgroundResource(R.drawable.mail_return);
                break;

        }
    }


}
