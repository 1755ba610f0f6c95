/*
 * Shows a popup announcing one awarded item. run() builds the same awardlayout popup as the
 * currency award and adds a single row with the item's icon and its name rendered from markup.
 * That row is animated through owner.playAwardAnimation with an AwardItemHideListener that sets it
 * to GONE, and an AwardItemDismissTask is scheduled to clear and close the popup after a fixed
 * 2000.
 */
package com.belnedex.ui.battle;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belnedex.game.config.DataManager;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.markup.MarkupRenderer;
import com.game.view.CTextView;

// ============================================================
// 实现Runnable接口，获得/修改道具后弹出奖励提示
// ============================================================
class AwardItemPopupTask implements Runnable {
    // 道具ID
    private final int itemId;
    // 道具名称
    private final String itemName;

    // 所属ResultPopupManager引用
    final ResultPopupManager owner;

    /**
     * itemId selects the icon through DataManager.getResInfo; itemName is used only as display
     * text, after markup rendering.
     */
    AwardItemPopupTask(ResultPopupManager manager, int itemId, String itemName) {
        this.owner = manager;
        this.itemId = itemId;
        this.itemName = itemName;
    }

    @Override
    public final void run() {
        // 创建弹窗
        PopupWindowS popup = new PopupWindowS(owner.activity);
        popup.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 加载布局
        LayoutInflater layoutInflater = LayoutInflater.from(owner.activity);
        final ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.awardlayout, null, true);
        popup.setContentView(viewGroup);

        // 设置透明背景
        Resources resources = owner.activity.getResources();
        BitmapDrawable transparentBg = new BitmapDrawable(resources);
        popup.setBackgroundDrawable(transparentBg);

        // 获取内容容器
        final LinearLayout contentLayout = (LinearLayout) viewGroup.findViewById(R.id.content_layout);
        // Uses 600, the value the currency popup gives its cash-gift row, for this single row.
        int posY = 600;

        // 添加道具奖励行
        RelativeLayout.LayoutParams itemLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 创建行容器
        LinearLayout itemLayout = new LinearLayout(owner.activity);
        itemLayout.setLayoutParams(itemLayoutParams);
        itemLayout.setBackgroundResource(R.drawable.award_line);
        itemLayout.setGravity(Gravity.CENTER);
        itemLayout.setPadding(30, 10, 15, 10);

        // 添加道具图标
        ImageView itemIcon = new ImageView(owner.activity);
        itemIcon.setLayoutParams(itemLayoutParams);

        // 根据道具ID加载位图
        Bitmap itemBitmap = BitmapUtils.loadDensityBitmap(DataManager.getResInfo(itemId).getIconFileName());
        // The icon comes from the resource info's file name, loaded with
        // BitmapUtils.loadDensityBitmap and wrapped with the activity's Resources so the drawable
        // takes their density.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(owner.activity.getResources(), itemBitmap);
        // Set as the background rather than the image source, as the currency icons are with
        // setBackgroundResource.
        itemIcon.setBackgroundDrawable(bitmapDrawable);

        itemLayout.addView(itemIcon);
        // 添加道具名称文本
        CTextView itemText = new CTextView(owner.activity);
        itemText.setLayoutParams(itemLayoutParams);
        itemText.setGradientColors(Color.WHITE, Color.YELLOW);
        itemText.setTextSize(17.0f);
        // 使用富文本渲染道具名称
        CharSequence richName = MarkupRenderer.toSpannable(itemName);
        // itemName passes through MarkupRenderer.toSpannable, and the resulting CharSequence is
        // shown instead of the raw string.
        itemText.setText(richName);
        itemLayout.addView(itemText);

        // 添加动画监听器
        Animation.AnimationListener listener = new AwardItemHideListener(this, itemLayout);
        // 播放动画
        owner.playAwardAnimation(itemLayout, posY, listener);
        // 添加到内容容器
        contentLayout.addView(itemLayout);
        // 安排2秒后关闭弹窗
        Runnable dismissAction = new AwardItemDismissTask(this, contentLayout, popup);
        // Unlike the currency popup, the delay does not depend on a row count: one row and a fixed
        // 2000, scheduled before the popup is shown.
        ContextUtil.scheduleDelayed(dismissAction, 2000L);
        // 显示弹窗
        popup.showAtLocation(owner.anchorView, Gravity.CENTER, 0, -240);
    }
}
