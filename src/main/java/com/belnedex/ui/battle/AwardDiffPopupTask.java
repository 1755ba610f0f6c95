/*
 * Shows a short popup listing gains in copper, gold and cash gift between two StatusInfo
 * snapshots. run() inflates awardlayout into a PopupWindowS and adds one row to content_layout for
 * each value whose difference is positive. Each row's animation is started through
 * owner.playAwardAnimation with a listener that sets that row to GONE when it ends. An
 * AwardDismissTask is then scheduled through ContextUtil.scheduleDelayed to clear content_layout
 * and dismiss the popup, and the popup is shown over owner.anchorView.
 */
package com.belnedex.ui.battle;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.utils.ContextUtil;
import com.game.view.CTextView;
import com.belnedex.game.model.provider.StatusInfo;

// ============================================================
// 实现Runnable接口，获得/修改数值后弹出奖励提示
// ============================================================
class AwardDiffPopupTask implements Runnable {
    // 奖励前物品信息
    private final StatusInfo before;
    // 奖励后物品信息
    private final StatusInfo after;
    // 所属ResultPopupManager引用
    final ResultPopupManager owner;

    /**
     * The second argument is stored as after and the third as before, so callers pass the new
     * snapshot first; swapped, every difference changes sign, a gain of 50 copper becomes -50, and
     * no row shows for it.
     */
    AwardDiffPopupTask(ResultPopupManager r, StatusInfo itemInfo0, StatusInfo itemInfo1) {
        this.owner = r;
        this.after = itemInfo0;
        this.before = itemInfo1;
    }

    /**
     * Creates Android views and shows a popup, so it has to run on the thread that owns
     * owner.activity's views.
     */
    @Override
    public final void run() {
        // 创建弹窗
        PopupWindowS popup = new PopupWindowS(owner.activity);
        popup.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 加载布局
        LayoutInflater layoutInflater = LayoutInflater.from(owner.activity);
        // With a null root the attachToRoot flag has no effect, and inflate returns the layout's
        // own root view, which becomes the popup content.
        final ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.awardlayout, null, true);
        popup.setContentView(viewGroup);
        // 设置透明背景
        Resources resources = owner.activity.getResources();
        BitmapDrawable transparentBg = new BitmapDrawable(resources);
        popup.setBackgroundDrawable(transparentBg);
        // 获取内容容器
        final LinearLayout contentLayout = (LinearLayout) viewGroup.findViewById(R.id.content_layout);
        // Each resource has its own fixed animation value, 200 for copper, 400 for gold and 600
        // for cash gift, whatever rows come before it; totalCount counts only the rows actually
        // added.
        int posY_base = 200;
        int totalCount = 0;
        // 添加铜板变化
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The single lp instance is shared by every row, icon and text below. Each difference is
        // after minus before, held as a long.
        long copperDiff = after.copper - before.copper;

        // Only a strictly positive gain adds a row; zero or a loss leaves copper out of both the
        // popup and totalCount.
        if (copperDiff > 0) {
            totalCount++;
            // 创建行容器
            LinearLayout lineLayout = new LinearLayout(owner.activity);
            lineLayout.setLayoutParams(lp);
            lineLayout.setBackgroundResource(R.drawable.award_line);
            lineLayout.setGravity(Gravity.CENTER);
            lineLayout.setPadding(30, 10, 15, 10);

            // 添加图标
            ImageView copperIcon = new ImageView(owner.activity);
            copperIcon.setLayoutParams(lp);
            copperIcon.setBackgroundResource(R.drawable.coppericon);
            lineLayout.addView(copperIcon);

            // 添加文本
            CTextView copperText = new CTextView(owner.activity);
            copperText.setLayoutParams(lp);
            copperText.setGradientColors(Color.WHITE, Color.YELLOW);
            copperText.setTextSize(17.0f);
            // The label is the ts_copper string followed by " x" and the difference, so copper
            // going from 120 to 170 ends the text with " x50".
            String copperDesc = new StringBuilder(String.valueOf(owner.activity.getString(R.string.ts_copper))).append(" x").append(copperDiff).toString();
            copperText.setText(copperDesc);
            lineLayout.addView(copperText);

            // 添加动画监听器
            Animation.AnimationListener listener = new AwardCopperHideListener(this, lineLayout);
            // 播放动画
            owner.playAwardAnimation(lineLayout, posY_base, listener);
            // 添加到内容容器
            contentLayout.addView(lineLayout);
        }
        // Set whether or not the copper row was added, so gold animates with 400 even when it is
        // the only row.
        posY_base = 400;
        // 添加金币变化
        long goldDiff = after.gold - before.gold;
        if (goldDiff > 0) {
            totalCount++;
            // 创建行容器
            LinearLayout lineLayout = new LinearLayout(owner.activity);
            lineLayout.setLayoutParams(lp);
            lineLayout.setBackgroundResource(R.drawable.award_line);
            lineLayout.setGravity(Gravity.CENTER);
            lineLayout.setPadding(30, 10, 15, 10);

            // 添加图标
            ImageView goldIcon = new ImageView(owner.activity);
            goldIcon.setLayoutParams(lp);
            goldIcon.setBackgroundResource(R.drawable.gold_icon);
            lineLayout.addView(goldIcon);

            // 添加文本
            CTextView goldText = new CTextView(owner.activity);
            goldText.setLayoutParams(lp);
            goldText.setGradientColors(Color.WHITE, Color.YELLOW);
            goldText.setTextSize(17.0f);
            String goldDesc = new StringBuilder(String.valueOf(owner.activity.getString(R.string.ts_gold))).append(" x").append(goldDiff).toString();
            goldText.setText(goldDesc);
            lineLayout.addView(goldText);

            // 添加动画监听器
            Animation.AnimationListener goldListener = new AwardGoldHideListener(this, lineLayout);
            // Same steps as the copper row, with the gold icon and an AwardGoldHideListener; the
            // row is added to contentLayout after its animation call, in the same order as copper.
            owner.playAwardAnimation(lineLayout, posY_base, goldListener);
            // 添加到内容容器
            contentLayout.addView(lineLayout);
        }
        posY_base = 600;
        // 添加礼券变化
        long giftDiff = after.cashGift - before.cashGift;
        if (giftDiff > 0) {
            totalCount++;
            // 创建行容器
            LinearLayout lineLayout = new LinearLayout(owner.activity);
            lineLayout.setLayoutParams(lp);
            lineLayout.setBackgroundResource(R.drawable.award_line);
            lineLayout.setGravity(Gravity.CENTER);
            lineLayout.setPadding(30, 10, 15, 10);

            // 添加图标
            ImageView giftIcon = new ImageView(owner.activity);
            giftIcon.setLayoutParams(lp);
            giftIcon.setBackgroundResource(R.drawable.cash_gift_icon);
            lineLayout.addView(giftIcon);

            // 添加文本
            CTextView giftText = new CTextView(owner.activity);
            giftText.setLayoutParams(lp);
            giftText.setGradientColors(Color.WHITE, Color.YELLOW);
            giftText.setTextSize(17.0f);
            String giftDesc = new StringBuilder(String.valueOf(owner.activity.getString(R.string.ts_gift))).append(" x").append(giftDiff).toString();
            giftText.setText(giftDesc);
            lineLayout.addView(giftText);

            // 添加动画监听器
            Animation.AnimationListener giftListener = new AwardGiftHideListener(this, lineLayout);
            // Cash gift follows the same pattern with 600 and an AwardGiftHideListener.
            owner.playAwardAnimation(lineLayout, posY_base, giftListener);
            // 添加到内容容器
            contentLayout.addView(lineLayout);
        }
        // The dismiss delay grows with the rows shown at 1800 per row: rises in copper and cash
        // gift give 2 * 1800 = 3600, and all three give 5400.
        if (totalCount > 0) {
            // 按奖励行数延迟关闭弹窗
            Runnable dismissAction = new AwardDismissTask(this, contentLayout, popup);
            ContextUtil.scheduleDelayed(dismissAction, totalCount * 1800);
        }
        // 显示弹窗
        popup.showAtLocation(owner.anchorView, Gravity.CENTER, 0, -240);
    }
}
