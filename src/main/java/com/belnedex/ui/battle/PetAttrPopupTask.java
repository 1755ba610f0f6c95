/*
 * Shows a full-width popup with the animated change of one pet attribute and, when prepareAi is
 * positive, a sixth row for that value. run() inflates pettoplayout, makes the chosen row visible
 * and fills its number layout through owner.addNumberImages. It then starts the row's animation
 * via owner.playDamageAnimationFixed with a listener that hides the row at the end. The popup goes
 * into owner.popup, and animation offsets come from owner.attrStartDelay; both are shared
 * ResultPopupManager fields that this class reads and changes.
 */
package com.belnedex.ui.battle;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupWindowS;

// ============================================================
// 宠物属性更新任务 - 执行宠物属性变化动画
// ============================================================
class PetAttrPopupTask implements Runnable {
    // 所属ResultPopupManager引用
    final ResultPopupManager owner;
    // 属性变化值
    private final int value;
    // 属性类型
    private final int type;
    // 第六项属性变化值
    private final int prepareAi;

    /**
     * type chooses which attribute row shows value; prepareAi gets its own row only when it is
     * above zero.
     */
    PetAttrPopupTask(ResultPopupManager r, int value, int type, int prepareAi) {
        this.owner = r;
        this.value = value;
        this.type = type;
        this.prepareAi = prepareAi;
    }

    @Override
    public final void run() {
        // 创建弹窗
        owner.popup = new PopupWindowS(owner.activity);
        // The line above replaces owner.popup, so after several runs only the latest popup is
        // reachable through that field.
        owner.popup.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
        owner.popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);  // 全屏宽度
        owner.popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 加载布局
        LayoutInflater layoutInflater = LayoutInflater.from(owner.activity);
        final ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.pettoplayout, null, true);
        owner.popup.setContentView(viewGroup);

        // 设置透明背景
        Resources resources = owner.activity.getResources();
        BitmapDrawable transparentBg = new BitmapDrawable(resources);
        owner.popup.setBackgroundDrawable(transparentBg);

        // 获取属性变化布局
        LinearLayout layoutQuality = (LinearLayout) viewGroup.findViewById(R.id.petcontent_attr1);
        // Rows are fetched in id order, but the switch maps types differently: 1 shows attr1, 2
        // shows attr2, 3 shows attr5, 4 shows attr3 and 5 shows attr4.
        LinearLayout valueQuality = (LinearLayout) viewGroup.findViewById(R.id.petcontent_attr1_num);
        LinearLayout layoutLevel = (LinearLayout) viewGroup.findViewById(R.id.petcontent_attr2);
        LinearLayout valueLevel = (LinearLayout) viewGroup.findViewById(R.id.petcontent_attr2_num);
        LinearLayout layoutAttack = (LinearLayout) viewGroup.findViewById(R.id.petcontent_attr3);
        LinearLayout valueAttack = (LinearLayout) viewGroup.findViewById(R.id.petcontent_attr3_num);
        LinearLayout layoutDefense = (LinearLayout) viewGroup.findViewById(R.id.petcontent_attr4);
        LinearLayout valueDefense = (LinearLayout) viewGroup.findViewById(R.id.petcontent_attr4_num);
        LinearLayout layoutHp = (LinearLayout) viewGroup.findViewById(R.id.petcontent_attr5);
        LinearLayout valueHp = (LinearLayout) viewGroup.findViewById(R.id.petcontent_attr5_num);
        LinearLayout layoutAi = (LinearLayout) viewGroup.findViewById(R.id.petcontent_attr6);
        LinearLayout valueAi = (LinearLayout) viewGroup.findViewById(R.id.petcontent_attr6_num);

        // 字符串转换
        String valueStr = String.valueOf(value);
        // Both values become decimal strings for addNumberImages; 25 becomes "25", and a negative
        // value keeps its minus sign.
        String aiStr = String.valueOf(prepareAi);

        // 显示对应的属性变化
        switch (type) {
            // Type 1 uses attrStartDelay as it stands, while every other row adds 100 first. The
            // counter is never reset here, so it keeps growing across calls. With the counter at
            // 0, type 2 and prepareAi 5 give 100 for the attr2 row and 200 for the attr6 row.
            case 1:
                // Made VISIBLE before its animation starts; the matching listener sets it back to
                // GONE when the animation ends.
                layoutQuality.setVisibility(View.VISIBLE);
                String attackStr = valueStr;
                owner.addNumberImages(valueQuality, attackStr);
                Animation.AnimationListener attackAction = new PetAttr1HideListener(this, layoutQuality);
                owner.playDamageAnimationFixed(layoutQuality, owner.attrStartDelay, attackAction);
                break;
            case 2:
                layoutLevel.setVisibility(View.VISIBLE);
                String defenseStr = valueStr;
                owner.addNumberImages(valueLevel, defenseStr);
                owner.attrStartDelay += 100;
                Animation.AnimationListener defenseAction = new PetAttr2HideListener(this, layoutLevel);
                owner.playDamageAnimationFixed(layoutLevel, owner.attrStartDelay, defenseAction);
                break;
            case 3:
                // Type 3 uses the attr5 row with PetAttr3HideListener.
                layoutHp.setVisibility(View.VISIBLE);
                String hpStr = valueStr;
                owner.addNumberImages(valueHp, hpStr);
                owner.attrStartDelay += 100;
                Animation.AnimationListener hpAction = new PetAttr3HideListener(this, layoutHp);
                owner.playDamageAnimationFixed(layoutHp, owner.attrStartDelay, hpAction);
                break;
            case 4:
                // Type 4 uses the attr3 row.
                layoutAttack.setVisibility(View.VISIBLE);
                String qiStr = valueStr;
                owner.addNumberImages(valueAttack, qiStr);
                owner.attrStartDelay += 100;
                Animation.AnimationListener qiAction = new PetAttr4HideListener(this, layoutAttack);
                owner.playDamageAnimationFixed(layoutAttack, owner.attrStartDelay, qiAction);
                break;
            case 5:
                // Type 5 uses the attr4 row, hidden by PetAttr5HideListener.
                layoutDefense.setVisibility(View.VISIBLE);
                String lifeStr = valueStr;
                owner.addNumberImages(valueDefense, lifeStr);
                owner.attrStartDelay += 100;
                Animation.AnimationListener lifeAction = new PetAttr5HideListener(this, layoutDefense);
                owner.playDamageAnimationFixed(layoutDefense, owner.attrStartDelay, lifeAction);
                break;
        }
        // 第六项属性变化（如果prepareAi > 0）
        if (prepareAi > 0) {
            // Independent of type: a type outside 1 to 5 shows no attribute row, yet prepareAi
            // still adds this one. With the counter at 300, type 1 and prepareAi 2 start attr1 at
            // 300 and this row at 400, leaving the counter at 400.
            layoutAi.setVisibility(View.VISIBLE);
            String lifeStr = aiStr;
            owner.addNumberImages(valueAi, lifeStr);
            owner.attrStartDelay += 100;
            // This row gets a CollapseAnimationListener rather than one of the numbered hide
            // listeners.
            Animation.AnimationListener lifeAction = new CollapseAnimationListener(this, layoutAi);
            owner.playDamageAnimationFixed(layoutAi, owner.attrStartDelay, lifeAction);
        }
        // 显示弹窗
        owner.popup.showAtLocation(owner.anchorView, Gravity.CENTER, 0, 0);
    }
}
