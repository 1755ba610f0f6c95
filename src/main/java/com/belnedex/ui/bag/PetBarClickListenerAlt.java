package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.net.req.game.PetDetail;
import com.game.ui.pet.PetSkillBook;

/**
 * 定义类 PetBarClickListenerAlt，处理宠物技能栏点击逻辑
 */
final class PetBarClickListenerAlt implements View.OnClickListener {
    /**
     * 定义 PetSkillBook 类型只读变量 panel
      */
     private final PetSkillBook panel;
    /**
     * 定义 PetDetail 类型只读变量 data
      */
     private final PetDetail data;

    /**
     * 初始化 PetBarClickListenerAlt
     * @param panel 参数
     * @param data 参数
     */
    PetBarClickListenerAlt(PetSkillBook panel, PetDetail data) {
        this.panel = panel;
        this.data = data;
    }

    /**
     * 处理界面点击回调
     * @param view 视图
     */
    @Override
    public final void onClick(View view) {
        // Like PetBarClickListener, but passes the replaced skill (replacedSkillId, replacedSkillLevel)
        // instead of the new one.
        this.panel.show(this.data.replacedSkillId, this.data.replacedSkillLevel);
    }
}
