/*
 * Builds and queues a level-up popup that compares a pet before and after evolving.
 * showEvolutionDialog first copies each PetSkill's level and id into the parallel skillLevels and
 * skillIds lists of both PetInfo objects. It then matches skills by id to find those whose level
 * rose and those that are new. Upgraded skills feed a SkillUpAdapter, new skills with their icons
 * feed a SkillIconAdapter, and each base stat that grew gets a row showing old and new values. The
 * finished popup is appended to GameState.pendingEvents and the head of that queue is shown;
 * ConfirmClickListener later advances the queue.
 */
package com.game.ui.pet;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;
import com.belnedex.ui.battle.SkillIconAdapter;
import com.belnedex.ui.battle.SkillUpAdapter;
import com.belnedex.ui.trader.TraderTips;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ViewUtil;
import com.game.view.CButton;
import com.game.view.NoticePopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 进化时显示信息
 */
public final class PetEvolutionHelper {
    /**
     * The class-level lock means two calls of this method never interleave. Both arguments and
     * their skill lists must be non-null, and nothing is built unless after holds at least one
     * skill id that before lacks.
     */
    public static synchronized void showEvolutionDialog(PetInfo before, PetInfo after) {
        // Start time for the elapsed-milliseconds log written once the popup is shown.
        Long startTime = System.currentTimeMillis();
        // names, skillLastLevels and skillCurrentLevels are filled in step, one entry per upgraded
        // skill; bitmaps, newSkillIds and newSkillLevels likewise hold one entry per newly learned
        // skill.
        List<String> names = Collections.synchronizedList(new ArrayList<String>());
        List<Integer> skillLastLevels = Collections.synchronizedList(new ArrayList<Integer>());
        List<Integer> skillCurrentLevels = Collections.synchronizedList(new ArrayList<Integer>());
        List<Bitmap> bitmaps = Collections.synchronizedList(new ArrayList<Bitmap>());
        List<Integer> newSkillIds = Collections.synchronizedList(new ArrayList<Integer>());
        List<Integer> newSkillLevels = Collections.synchronizedList(new ArrayList<Integer>());
        // 加载技能
        for (int i = 0; i < before.skills.size(); i++) {
            // The lists are appended to, not replaced, so any entries they already held stay in
            // front and take part in the comparison below.
            before.skillLevels.add(before.skills.get(i).level);
            before.skillIds.add(before.skills.get(i).id);
        }
        for (int i = 0; i < after.skills.size(); i++) {
            after.skillLevels.add(after.skills.get(i).level);
            after.skillIds.add(after.skills.get(i).id);
        }
        // 比较和上一级的技能和等级
        GameDataReader reader = new GameDataReader();
        // With no skills after evolving there is nothing to compare, all result lists stay empty
        // and no popup is built.
        if (after.skillLevels.size() > 0) {
            // Declared outside the loop but set again on every inner pass; with an empty before
            // list it stays false, so every skill in after counts as new.
            boolean exist = false;
            for (int i = 0; i < after.skillLevels.size(); i++) {
                for (int j = 0; j < before.skillLevels.size(); j++) {
                    // Upgrade test: same id and a strictly higher level. Example: a skill at level
                    // 2 before and level 4 after adds 2, 4 and its name with a colon; equal levels
                    // add nothing.
                    if (after.skillIds.get(i).intValue() == before.skillIds.get(j).intValue() && after.skillLevels.get(i) > before.skillLevels.get(j)) {
                        skillLastLevels.add(before.skillLevels.get(j));
                        skillCurrentLevels.add(after.skillLevels.get(i));
                        names.add(new StringBuilder(String.valueOf(reader.loadSkillInfo(after.skillIds.get(i)).name)).append(":").toString());
                        break;
                    }
                }
                // Separate pass that only asks whether the id exists in before at all, whatever
                // the level; it stops on the first match, so a kept skill is never also reported
                // as new.
                for (int j = 0; j < before.skillLevels.size(); j++) {
                    if (after.skillIds.get(i).intValue() == before.skillIds.get(j).intValue()) {
                        exist = true;
                        break;
                    } else {
                        exist = false;
                    }
                }
                // 新学习技能
                if (!exist) {
                    newSkillIds.add(after.skillIds.get(i));
                    newSkillLevels.add(after.skillLevels.get(i));
                    // The icon file is the skill's iconName plus .png; when that bitmap cannot be
                    // loaded, the icon of skill 2001 is used instead so the new skill still gets a
                    // picture.
                    Bitmap skillBmp = BitmapUtils.loadBitmap(reader.loadSkillInfo(after.skillIds.get(i)).iconName + ".png");
                    if (skillBmp == null) {
                        skillBmp = BitmapUtils.loadBitmap(reader.loadSkillInfo(2001).iconName + ".png");
                    }
                    bitmaps.add(skillBmp);
                }
            }
        }
        // Closed once after every lookup; all loadSkillInfo calls above go through this one
        // reader.
        reader.close();
        // 弹框
        if (newSkillIds.size() > 0) {
            // Both adapters take GameActivity.instance as context, so the activity must exist
            // before this method runs.
            SkillIconAdapter skillIconAdapter = new SkillIconAdapter(GameActivity.instance, bitmaps, newSkillIds, newSkillLevels, 0);
            SkillUpAdapter skillUpAdapter = new SkillUpAdapter(GameActivity.instance, names, skillLastLevels, skillCurrentLevels);
            // 加载界面
            NoticePopup tips = new NoticePopup(R.layout.roleuplv, GameActivity.instance);
            // The background is cleared while the layout is filled and set to an empty
            // BitmapDrawable just before queuing.
            tips.setBackgroundDrawable(null);
            View view = tips.getRootView();
            LinearLayout photoBgLayout = (LinearLayout) view.findViewById(R.id.roleup_photobg_layout);
            // The resource background is removed first, then replaced by rolephotobg.png loaded
            // through BitmapUtil.
            photoBgLayout.setBackgroundResource(0);
            photoBgLayout.setBackgroundDrawable(BitmapUtil.loadBitmapDrawable("rolephotobg.png"));
            ListView skillList = (ListView) view.findViewById(R.id.roleup_skill);
            ListView addSkillList = (ListView) view.findViewById(R.id.roleup_learnskill);
            ImageView vip = (ImageView) view.findViewById(R.id.rolevip);
            // The VIP badge is always made visible in this popup.
            vip.setVisibility(View.VISIBLE);
            ImageView rolePhoto = (ImageView) view.findViewById(R.id.rolephoto);
            TextView roleName_side = (TextView) view.findViewById(R.id.rolename_side);
            TextView roleName = (TextView) view.findViewById(R.id.rolename);
            TextView roleUp = (TextView) view.findViewById(R.id.roleup_title);
            // The shared roleuplv layout gets the pet level-up title, and its introduction text
            // and background are hidden below.
            roleUp.setText(R.string.pet_up);
            TextView lastLv = (TextView) view.findViewById(R.id.lastLv);
            TextView currentLv = (TextView) view.findViewById(R.id.currentLv);
            TextView introduceContent = (TextView) view.findViewById(R.id.roleup_introducecontent);
            introduceContent.setVisibility(View.GONE);
            LinearLayout introduce_bg = (LinearLayout) view.findViewById(R.id.roleup_introduce);
            introduce_bg.setVisibility(View.GONE);
            LinearLayout skillListLayout = (LinearLayout) view.findViewById(R.id.roleup_List);
            TextView lastLifeValue = (TextView) view.findViewById(R.id.role_property_lifelastValue);
            TextView currentLifeValue = (TextView) view.findViewById(R.id.role_property_lifecurrentValue);
            TextView lastPhysicdefenceValue = (TextView) view.findViewById(R.id.role_property_deflastValue);
            TextView currentPhysicdefenceValue = (TextView) view.findViewById(R.id.role_property_defcurrentValue);
            TextView lastMagicdefMagicValue = (TextView) view.findViewById(R.id.role_property_attr_mdeflastValue);
            TextView currentMagicdefMagicValue = (TextView) view.findViewById(R.id.role_property_attr_mdefcurrentValue);
            TextView lastMinMagicValue = (TextView) view.findViewById(R.id.role_property_min_matklastValue);
            TextView currentMinMagicValue = (TextView) view.findViewById(R.id.role_property_min_matkcurrentValue);
            TextView lastMaxMagicValue = (TextView) view.findViewById(R.id.role_property_max_matklastValue);
            TextView currentMaxMagicValue = (TextView) view.findViewById(R.id.role_property_max_matkcurrentValue);
            TextView lastMinPhysicValue = (TextView) view.findViewById(R.id.role_property_min_patklastValue);
            TextView currentMinPhysicValue = (TextView) view.findViewById(R.id.role_property_min_patkcurrentValue);
            TextView lastMaxPhysicValue = (TextView) view.findViewById(R.id.role_property_max_patklastValue);
            TextView currentMaxPhysicValue = (TextView) view.findViewById(R.id.role_property_max_patkcurrentValue);
            TextView lastMissValue = (TextView) view.findViewById(R.id.role_property_attr_misslastValue);
            TextView currentMissValue = (TextView) view.findViewById(R.id.role_property_attr_misscurrentValue);
            TextView lastHitValue = (TextView) view.findViewById(R.id.role_property_attr_hitlastValue);
            TextView currentHitValue = (TextView) view.findViewById(R.id.role_property_attr_hitcurrentValue);
            LinearLayout lifeLayout = (LinearLayout) view.findViewById(R.id.role_property_lifeLayout);
            LinearLayout physicdefenceLayout = (LinearLayout) view.findViewById(R.id.role_property_physicdefencesLayout);
            LinearLayout magicdefenceLayout = (LinearLayout) view.findViewById(R.id.role_property_magicdefencesLayout);
            LinearLayout minMagicLayout = (LinearLayout) view.findViewById(R.id.role_property_minmagicLayout);
            LinearLayout maxMagicLayout = (LinearLayout) view.findViewById(R.id.role_property_maxmagicLayout);
            LinearLayout minPhysicLayout = (LinearLayout) view.findViewById(R.id.role_property_minphysicLayout);
            LinearLayout maxPhysicLayout = (LinearLayout) view.findViewById(R.id.role_property_maxphysicLayout);
            LinearLayout missLayout = (LinearLayout) view.findViewById(R.id.role_property_attr_missLayout);
            LinearLayout hitLayout = (LinearLayout) view.findViewById(R.id.role_property_attr_hitLayout);
            // 加载基础属性
            if (after.life - before.life > 0) {
                lastLifeValue.setText(new StringBuilder(String.valueOf(before.life)).toString());
                currentLifeValue.setText(new StringBuilder(String.valueOf(after.life)).toString());
                lifeLayout.setVisibility(View.VISIBLE);
            } else {
                lifeLayout.setVisibility(View.GONE);
            }
            if (after.physDef - before.physDef > 0) {
                lastPhysicdefenceValue.setText(new StringBuilder(String.valueOf(before.physDef)).toString());
                currentPhysicdefenceValue.setText(new StringBuilder(String.valueOf(after.physDef)).toString());
                physicdefenceLayout.setVisibility(View.VISIBLE);
            } else {
                physicdefenceLayout.setVisibility(View.GONE);
            }
            if (after.magicDef - before.magicDef > 0) {
                lastMagicdefMagicValue.setText(new StringBuilder(String.valueOf(before.magicDef)).toString());
                currentMagicdefMagicValue.setText(new StringBuilder(String.valueOf(after.magicDef)).toString());
                magicdefenceLayout.setVisibility(View.VISIBLE);
            } else {
                magicdefenceLayout.setVisibility(View.GONE);
            }
            if (after.maxPhysAtk - before.maxPhysAtk > 0) {
                lastMaxPhysicValue.setText(new StringBuilder(String.valueOf(before.maxPhysAtk)).toString());
                currentMaxPhysicValue.setText(new StringBuilder(String.valueOf(after.maxPhysAtk)).toString());
                maxPhysicLayout.setVisibility(View.VISIBLE);
            } else {
                maxPhysicLayout.setVisibility(View.GONE);
            }
            if (after.minPhysAtk - before.minPhysAtk > 0) {
                lastMinPhysicValue.setText(new StringBuilder(String.valueOf(before.minPhysAtk)).toString());
                currentMinPhysicValue.setText(new StringBuilder(String.valueOf(after.minPhysAtk)).toString());
                minPhysicLayout.setVisibility(View.VISIBLE);
            } else {
                minPhysicLayout.setVisibility(View.GONE);
            }
            if (after.maxMagicAtk - before.maxMagicAtk > 0) {
                lastMaxMagicValue.setText(new StringBuilder(String.valueOf(before.maxMagicAtk)).toString());
                currentMaxMagicValue.setText(new StringBuilder(String.valueOf(after.maxMagicAtk)).toString());
                maxMagicLayout.setVisibility(View.VISIBLE);
            } else {
                maxMagicLayout.setVisibility(View.GONE);
            }
            if (after.minMagicAtk - before.minMagicAtk > 0) {
                lastMinMagicValue.setText(new StringBuilder(String.valueOf(before.minMagicAtk)).toString());
                currentMinMagicValue.setText(new StringBuilder(String.valueOf(after.minMagicAtk)).toString());
                minMagicLayout.setVisibility(View.VISIBLE);
            } else {
                minMagicLayout.setVisibility(View.GONE);
            }
            if (after.hit - before.hit > 0) {
                lastHitValue.setText(new StringBuilder(String.valueOf(before.hit)).toString());
                currentHitValue.setText(new StringBuilder(String.valueOf(after.hit)).toString());
                hitLayout.setVisibility(View.VISIBLE);
            } else {
                hitLayout.setVisibility(View.GONE);
            }
            if (after.miss - before.miss > 0) {
                lastMissValue.setText(new StringBuilder(String.valueOf(before.miss)).toString());
                currentMissValue.setText(new StringBuilder(String.valueOf(after.miss)).toString());
                missLayout.setVisibility(View.VISIBLE);
            } else {
                missLayout.setVisibility(View.GONE);
            }
            // Levels read LV plus the number, e.g. level 5 to level 6 gives LV5 and LV6.
            lastLv.setText("LV" + before.level);
            currentLv.setText("LV" + after.level);
            roleName.setText(after.name);
            roleName_side.setText(after.name);
            ViewUtil.makeBold(roleName_side);
            // The portrait file is M_ plus the monster id plus .png, e.g. monsterId 12 loads
            // M_12.png, and it is passed with after.quality to setQualityStyle together with the
            // photo and name views.
            GameConfig.setQualityStyle(after.quality, rolePhoto, roleName, BitmapUtils.loadBitmap("M_" + after.monsterId + ".png"));
            final CButton okButton = (CButton) view.findViewById(R.id.roleup_okbutton);
            final LinearLayout jumptoquest_foot = (LinearLayout) view.findViewById(R.id.roleup_foot);
            // The OK button starts unpressed; FootClickListener sets it pressed when the footer is
            // tapped.
            okButton.setPressed(false);
            jumptoquest_foot.setClickable(true);
            // OK advances the shared queue, closing the head popup and showing the next; a footer
            // tap only dismisses this popup and leaves it queued.
            okButton.setOnClickListener(new ConfirmClickListener());
            jumptoquest_foot.setOnClickListener(new FootClickListener(okButton, tips));
            skillList.setAdapter(skillUpAdapter);
            addSkillList.setAdapter(skillIconAdapter);
            TraderTips.measureListHeight(skillList);
            TraderTips.measureListHeight(addSkillList);
            // The upgraded-skill section is hidden when no existing skill rose in level, e.g. when
            // evolving only added new skills.
            if (skillList.getCount() <= 0) {
                skillListLayout.setVisibility(View.GONE);
            } else {
                skillListLayout.setVisibility(View.VISIBLE);
            }
            tips.setBackgroundDrawable(new BitmapDrawable());
            // The new popup goes to the tail while the call below shows the head, so with earlier
            // popups still queued this one appears only after ConfirmClickListener has removed
            // them.
            GameState.pendingEvents.add(tips);
            ((NoticePopup) GameState.pendingEvents.get(0)).showAt(((NoticePopup) GameState.pendingEvents.get(0)).getRootView());
            // Logs the milliseconds spent since startTime; the subtraction unboxes the Long.
            Log.i("pet use time=__________________", System.currentTimeMillis() - startTime + "");
        }
    }
}
