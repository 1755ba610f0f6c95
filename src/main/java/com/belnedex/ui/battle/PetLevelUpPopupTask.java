/*
 * Shows a level-up popup that cycles through pets whose level changed. run() fills the views with
 * the first pet and schedules one PetLevelUpStepTask per pet, each rewriting the same views with
 * the pet at owner.levelUpIndex. A fade-out on the popup content is timed to begin after the last
 * step, and PetLevelUpEndListener then dismisses the popup and resets levelUpIndex. oldPets and
 * newPets are parallel lists of PetInfo before and after, matched by index.
 */
package com.belnedex.ui.battle;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.BitmapUtils;
import com.game.view.CImageView;
import com.belnedex.game.model.pet.PetInfo;

import java.util.ArrayList;

// ============================================================
// 实现Runnable接口，宠物升级弹窗
// ============================================================
class PetLevelUpPopupTask implements Runnable {

    // 升级前宠物信息列表
    private final ArrayList oldPets;
    // 升级后宠物信息列表
    private final ArrayList newPets;
    // 所属ResultPopupManager引用
    final ResultPopupManager owner;

    /**
     * Both lists are kept by reference and handed on to every step task and to the end listener,
     * which read them later.
     */
    PetLevelUpPopupTask(ResultPopupManager r, ArrayList arrayList, ArrayList arrayList2) {
        this.owner = r;
        this.oldPets = arrayList;
        this.newPets = arrayList2;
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
        final ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.petuplayout, null, true);
        popup.setContentView(viewGroup);
        // 设置透明背景
        Resources resources = owner.activity.getResources();
        BitmapDrawable transparentBg = new BitmapDrawable(resources);
        popup.setBackgroundDrawable(transparentBg);
        // 获取内容容器
        final LinearLayout contentLayout = (LinearLayout) viewGroup.findViewById(R.id.content_layout);
        // 获取第一个宠物信息
        PetInfo oldHeroPet = (PetInfo) oldPets.get(0);
        // Index 0 is read directly, so an empty oldPets or newPets throws
        // IndexOutOfBoundsException before anything is shown.
        PetInfo newHeroPet = (PetInfo) newPets.get(0);
        // 获取宠物相关视图
        ImageView petImage = (ImageView) contentLayout.findViewById(R.id.pimg);
        CImageView petHeadImage = (CImageView) contentLayout.findViewById(R.id.petupnameto);
        TextView petNameText = (TextView) contentLayout.findViewById(R.id.pname);
        TextView oldLevelText = (TextView) contentLayout.findViewById(R.id.plevelup1);
        TextView newLevelText = (TextView) contentLayout.findViewById(R.id.plevelup2);
        // 设置宠物图像
        owner.setFusionImage(newHeroPet.pijie, newHeroPet.quality, petHeadImage);
        // 设置宠物名称
        petNameText.setText(newHeroPet.name);
        // 设置宠物质量样式
        Bitmap petBitmap = BitmapUtils.loadBitmap("M_" + newHeroPet.monsterId + ".png");
        // The bitmap is loaded by a name built from monsterId; monsterId 12 gives "M_12.png".
        GameConfig.setQualityStyle(newHeroPet.quality, petImage, petNameText, petBitmap);
        // 设置等级文本
        oldLevelText.setText("LV " + oldHeroPet.level);
        newLevelText.setText("LV " + newHeroPet.level);
        // 获取经验增加布局
        LinearLayout expLayout = (LinearLayout) contentLayout.findViewById(R.id.up_layout);
        LinearLayout expNumLayout = (LinearLayout) contentLayout.findViewById(R.id.up_num);
        // 设置经验增加数字
        if (newHeroPet.exp - oldHeroPet.exp > 0) {
            // The gain row is made visible only for a positive gain; otherwise it stays as the
            // layout defines it until a step task sets it.
            expLayout.setVisibility(View.VISIBLE);
            String expText = String.valueOf(newHeroPet.exp - oldHeroPet.exp);
            owner.addNumberImages(expNumLayout, expText);
        }
        // 为每个宠物安排一次升级显示任务
        int petCount = oldPets.size();
        // One step task is scheduled per pet. Each step reads the shared levelUpIndex rather than
        // i, so the steps move through the list in the order they run.
        for (int i = 0; i < petCount; i++) {
            // 安排延迟任务
            Runnable petAnimTask = new PetLevelUpStepTask(this, oldPets, newPets, petHeadImage, petNameText, petImage, oldLevelText, newLevelText, expLayout, expNumLayout, popup);
            // Steps fire at 1300, 2300, 3300 and so on. With levelUpIndex at 0, the first step
            // redraws pet 0, and pet 1 appears at 2300.
            int delay = (i * 1000) + 1300;
            ContextUtil.scheduleDelayed(petAnimTask, delay);
        }
        // 创建淡出动画
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        // The fade waits petCount * 1000 + 1000 and runs 500; for two pets it waits 3000, past the
        // last step at 2300.
        int lastDelay = (petCount * 1000) + 1000;
        fadeOut.setStartOffset(lastDelay);
        fadeOut.setDuration(500L);
        // 创建动画结束监听器
        Animation.AnimationListener endListener = new PetLevelUpEndListener(this, popup, oldPets, newPets);
        // When the fade ends, this listener dismisses the popup and resets levelUpIndex.
        fadeOut.setAnimationListener(endListener);
        // 启动动画
        viewGroup.startAnimation(fadeOut);
        // 显示弹窗
        popup.showAtLocation(owner.anchorView, Gravity.CENTER, 0, -180);
    }
}
