/*
 * Full-screen popup that shows the details of one pet skill at a given level. The constructor
 * inflates skill_tips once and keeps its views in fields. show looks up the skill detail, the
 * skill info and the next-level detail, fills the texts and icon, and opens the popup centered on
 * the main view if it is not already open. hide dismisses it and recycles the icon bitmap, which
 * show loads again on every call; the close button calls hide.
 */
package com.game.ui.pet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.ActionInfo;
import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.StringUtils;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.TouchGuard;

public final class PetSkillBook {
    private ImageView iconView;
    private CTextView nameText;
    private CTextView typeText;
    private CTextView consumableText;
    private CTextView gapText;
    private CTextView levelText;
    private CTextView damageTypeText;
    private CTextView nextLevelText;
    private CTextView descriptionText;
    private CButton closeButton;
    /**
     * Loaded by show and recycled by hide, so it must not be drawn after hide.
     */
    private Bitmap iconBitmap;
    private Context context;
    private View tipsView;
    PopupWindowS popup;

    public PetSkillBook(Context ctx) {
        context = ctx;
        popup = new PopupWindowS(context);
        tipsView = LayoutInflater.from(context).inflate(R.layout.skill_tips, null, true);
        tipsView.setVisibility(View.VISIBLE);
        popup.setContentView(tipsView);
        // MATCH_PARENT for both width and height, so the popup covers the whole screen.
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
        popup.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popup.setFocusable(false);
        tipsView.setOnTouchListener(new TouchGuard());
        iconView = (ImageView) tipsView.findViewById(R.id.skill_tips_icon);
        nameText = (CTextView) tipsView.findViewById(R.id.skill_tips_name);
        typeText = (CTextView) tipsView.findViewById(R.id.skill_tips_type);
        consumableText = (CTextView) tipsView.findViewById(R.id.skill_tips_consumable);
        gapText = (CTextView) tipsView.findViewById(R.id.skill_tips_gap);
        levelText = (CTextView) tipsView.findViewById(R.id.skill_tips_lv);
        damageTypeText = (CTextView) tipsView.findViewById(R.id.skill_tips_damagetype);
        nextLevelText = (CTextView) tipsView.findViewById(R.id.skill_tips_next);
        descriptionText = (CTextView) tipsView.findViewById(R.id.skill_tips_description);
        closeButton = (CButton) tipsView.findViewById(R.id.skill_tips_close);
        closeButton.setOnClickListener(new SkillTipsCloseListener(this));
    }

    /**
     * Recycles only while the popup is showing; calling hide on a hidden popup does nothing.
     */
    public final void hide() {
        if (popup.isShowing()) {
            popup.dismiss();
            if (iconBitmap != null) {
                iconBitmap.recycle();
            }
        }
    }

    /**
     * All lookups share one reader, closed before any view is touched. If the skill detail or
     * skill info is missing, an error is logged and the popup is left as it was.
     */
    public final void show(int skillId, int level) {
        PetSkill skill;
        GameDataReader reader;
        reader = new GameDataReader();
        skill = reader.loadItemDetail(skillId, level);
        PetSkill nextLevelSkill;
        ActionInfo actionInfo;
        actionInfo = reader.loadSkillInfo(skillId);
        // From level 20 up, a placeholder with nextLevel 1000 is used and no data lookup is made.
        if (level < 20) {
            nextLevelSkill = reader.loadItemDetail(skillId, level + 1);
        } else {
            nextLevelSkill = new PetSkill();
            nextLevelSkill.nextLevel = 1000;
        }
        reader.close();
        if (skill == null) {
            Log.e(getClass().getName(), "PetSkillInfo is null! id=" + skillId);
        } else if (actionInfo == null) {
            Log.e(getClass().getName(), "SkillSpecificInfo is null! id=" + skillId);
        } else {
            // 加载图片
            iconBitmap = BitmapUtils.loadDensityBitmap(actionInfo.getIconFileName());
            // Falls back to g0.jpg when the skill's own icon file cannot be loaded.
            if (iconBitmap == null) {
                iconBitmap = BitmapUtils.loadDensityBitmap("g0.jpg");
            }
            GameConfig.setQualityStyle(skill.star, iconView, nameText, iconBitmap);
            this.nameText.setText(skill.name);
            // Types below 10 count as active, 10 and up as passive; the damage row below maps 1 to
            // physics, 2 to magic, 3 to assist and anything else to passive. Example: type 2 reads
            // active and magic, type 12 reads passive twice.
            this.typeText.setText(skill.type < 10 ? R.string.petskill_active : R.string.petskill_passive);
            this.consumableText.setText(String.valueOf(skill.consumable));
            String gap;
            // Gap 0 shows the gapless text; otherwise the number followed by the number and round
            // strings, e.g. gap 3 gives 3 with both suffixes.
            if (skill.gap == 0) {
                gap = context.getString(R.string.ts_gapless);
            } else {
                gap = new StringBuilder(String.valueOf(skill.gap)).append(context.getString(R.string.ts_number)).append(context.getString(R.string.ts_round)).toString();
            }
            this.gapText.setText(gap);
            // The level text is the number followed by the level string.
            this.levelText.setText(new StringBuilder(String.valueOf(level)).append(context.getString(R.string.ts_level)).toString());
            this.damageTypeText.setText(skill.type == 1 ? R.string.petskill_physics : (skill.type == 2 ? R.string.petskill_magic : (skill.type == 3 ? R.string.petskill_assist : R.string.petskill_passive)));
            String nextLvValue;
            // 1000 marks a full level: the placeholder used from level 20 up always shows the
            // full-level text, while lower levels show the loaded nextLevel with the level suffix.
            if (nextLevelSkill.nextLevel != 1000) {
                nextLvValue = new StringBuilder(String.valueOf(nextLevelSkill.nextLevel)).append(context.getString(R.string.ts_level)).toString();
                nextLevelText.setText(nextLvValue);
            } else {
                nextLevelText.setText(context.getString(R.string.ts_level_full));
            }
            String desc;
            // A blank description gives empty text; otherwise the description label is put in
            // front of it.
            if (StringUtils.isBlank(skill.description)) {
                desc = "";
            } else {
                desc = new StringBuilder(String.valueOf(context.getString(R.string.ts_skill_desc))).append(skill.description).toString();
            }
            // Each ↓ becomes a line break before the markup is turned into styled text.
            desc = desc.replace("↓", "\n");
            Spannable spannableDesc = MarkupRenderer.toSpannable(desc);
            descriptionText.setText(spannableDesc);
            // Calling show while the popup is open only refreshes its content in place.
            if (!popup.isShowing()) {
                popup.showAtLocation(GameActivity.instance.mainView, Gravity.CENTER, 0, 0);
            }
        }
    }
}
