/*
 * Holds the views of one gift row and switches them between an available look and an unavailable
 * look. Its fields are filled in from outside, because the constructor sets nothing.
 */
package com.belnedex.ui.gift;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belnedex.uc.R;
import com.game.view.CButton;
import com.game.view.CTextView;

/**
 * 礼物项控件集合：包含奖励信息与领取按钮
 */
final class GiftRowHolder {
    RelativeLayout root;
    CTextView titleView;
    CTextView subtitleView;
    ImageView iconOne;
    CTextView textOne;
    ImageView iconTwo;
    CTextView textTwo;
    ImageView iconThree;
    CTextView textThree;
    ImageView iconFour;
    CTextView textFour;
    CTextView textFive;
    CTextView textSix;
    CTextView textSeven;
    CTextView textEight;
    /**
     * Must be filled before setRewardVisibility is called, since its length bounds which indices
     * are accepted.
     */
    ImageView[] icons;// 图标集合
    CTextView[] labels;// 主文本集合
    CTextView[] subLabels;// 子文本集合
    CButton actionButton;// 操作按钮
    private static final ColorMatrixColorFilter grayFilter;

    GiftRowHolder() {
    }

    /** 根据索引与可见性设置奖励项显示 */
    public final void setRewardVisibility(int index, int visibility) {
        // Indices at or past icons.length are ignored instead of throwing. labels and subLabels
        // must be at least as long as icons.
        if (index < icons.length) {
            // Each view is changed only when its visibility differs, which skips redundant
            // setVisibility calls.
            if (icons[index].getVisibility() != visibility) {
                icons[index].setVisibility(visibility);
            }
            if (labels[index].getVisibility() != visibility) {
                labels[index].setVisibility(visibility);
            }
            if (subLabels[index].getVisibility() != visibility) {
                subLabels[index].setVisibility(visibility);
            }
        }
    }

    /** 设置可用状态：按钮/背景/文本颜色 */
    public final void setAvailable(boolean available) {
        // True selects the accept selector, the continue1 background and white-to-yellow gradients
        // on the button, title, subtitle, textOne and every label. False swaps in the gray
        // drawables and white to -8355712 gradients on the same views.
        if (available) {
            actionButton.setBackgroundResource(R.drawable.giftaccept_selector);
            root.setBackgroundResource(R.drawable.continue1);
            actionButton.setGradientColors(Color.WHITE, Color.YELLOW);
            titleView.setGradientColors(Color.WHITE, Color.YELLOW);
            subtitleView.setGradientColors(Color.WHITE, Color.YELLOW);
            textOne.setGradientColors(Color.WHITE, Color.YELLOW);
            // The loop runs over labels.length but also indexes subLabels, so subLabels must not
            // be shorter than labels.
            for (int i = 0; i < labels.length; i++) {
                labels[i].setGradientColors(Color.WHITE, Color.YELLOW);
                subLabels[i].setGradientColors(Color.WHITE, Color.YELLOW);
            }
        } else {
            actionButton.setBackgroundResource(R.drawable.giftaccepclick_gray);
            root.setBackgroundResource(R.drawable.continueclick_gray);
            actionButton.setGradientColors(Color.WHITE, -8355712);
            titleView.setGradientColors(Color.WHITE, -8355712);
            subtitleView.setGradientColors(Color.WHITE, -8355712);
            textOne.setGradientColors(Color.WHITE, -8355712);
            for (int i = 0; i < labels.length; i++) {
                labels[i].setGradientColors(Color.WHITE, -8355712);
                subLabels[i].setGradientColors(Color.WHITE, -8355712);
            }
        }
    }

    static {
        ColorMatrix grayMatrix = new ColorMatrix();
        grayMatrix.setSaturation(0.0f);
        grayFilter = new ColorMatrixColorFilter(grayMatrix);
    }
}
