/*
 * Fills the faction mission dialog from a BattleSettle response on the main thread. It builds the
 * description, shows each reward row only when its value is positive, and loads the prop's
 * template and icon when a prop id is present. It then formats the level tip. When the response
 * carries a quest, it stores the quest state and level on the dialog and restyles the operate
 * button, and OperateClickListener later reads that state.
 */
package com.belnedex.ui.faction;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.quest.BattleSettle;
import com.belnedex.game.quest.QuestStep;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;

final class DetailUpdater implements Runnable {

    final DetailResponseHandler handler;
    private final Response response;

    DetailUpdater(DetailResponseHandler handler, Response response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public final void run() {

        Drawable drawable;
        FactionMissionDialog factionmissiondialog = handler.dialog;
        // The response data is cast directly, so this handler expects the detail request to return
        // a BattleSettle.
        BattleSettle settle = (BattleSettle)response.getData();
        String description;
        ItemTemplate template;
        GameDataReader gamedatareader;
        ResInfo resinfo;
        // The level picks one of two intro strings; for example level 16 uses describe2, and level
        // 15 or below uses describe1.
        if(settle.level > 15)
            description = factionmissiondialog.context.getString(R.string.faction_mission_describe2);
        else
            description = factionmissiondialog.context.getString(R.string.faction_mission_describe1);
        // A detail without a mission ("mid") has no quest: it shows the rewards and leaves the button as it was.
        for(int i = 0; settle.quest != null && i < settle.quest.steps.length; i++) {
            QuestStep queststep = settle.quest.steps[i];
            // Each quest step's text is appended with a trailing "#" before the whole string is
            // rendered through MarkupRenderer; for example two steps add two "#"-ended segments.
            description = (new StringBuilder(String.valueOf(description))).append("").append(queststep.describe).append("#").toString();
        }


        factionmissiondialog.descriptionView.setText(MarkupRenderer.toSpannable(description));
        // Each reward row follows the same rule: a value above 0 is written and its layout shown,
        // and 0 or a negative value hides the layout.
        if(settle.contribute > 0) {
            factionmissiondialog.contributeView.setText((new StringBuilder("")).append(settle.contribute).toString());
            if(factionmissiondialog.contributeLayout.getVisibility() != View.VISIBLE)
                factionmissiondialog.contributeLayout.setVisibility(View.VISIBLE);
        } else {
            if(factionmissiondialog.contributeLayout.getVisibility() != View.GONE)
                factionmissiondialog.contributeLayout.setVisibility(View.GONE);
        }
        if(settle.roleExp > 0) {
            factionmissiondialog.roleExpView.setText((new StringBuilder("")).append(settle.roleExp).toString());
            if(factionmissiondialog.contributeLayoutTwo.getVisibility() != View.VISIBLE)
                factionmissiondialog.contributeLayoutTwo.setVisibility(View.VISIBLE);
        } else {
            if(factionmissiondialog.contributeLayoutTwo.getVisibility() != View.GONE)
                factionmissiondialog.contributeLayoutTwo.setVisibility(View.GONE);
        }
        if(settle.petExp > 0) {
            factionmissiondialog.petExpView.setText((new StringBuilder("")).append(settle.petExp).toString());
            if(factionmissiondialog.contributeLayoutThree.getVisibility() != View.VISIBLE)
                factionmissiondialog.contributeLayoutThree.setVisibility(View.VISIBLE);
        } else {
            if(factionmissiondialog.contributeLayoutThree.getVisibility() != View.GONE)
                factionmissiondialog.contributeLayoutThree.setVisibility(View.GONE);
        }
        // A positive propId loads the item's template and resource info, titles the row with the
        // item name plus the propnum string, and styles the icon and title by the template's
        // quality.
        if(settle.propId > 0) {
            gamedatareader = new GameDataReader();
            template = gamedatareader.loadConsumableInfo(settle.propId);
            // The reader is closed straight after the single lookup, before the template fields
            // are used.
            gamedatareader.close();
            resinfo = DataManager.getResInfo(settle.propId);
            factionmissiondialog.propTitle.setText((new StringBuilder(String.valueOf(template.name))).append(factionmissiondialog.context.getString(R.string.faction_mission_propnum)).toString());
            GameConfig.setQualityStyle(template.quality, factionmissiondialog.propIcon, factionmissiondialog.propTitle, BitmapUtils.loadDensityBitmap(resinfo.getIconFileName()));
            if(factionmissiondialog.propLayout.getVisibility() != View.VISIBLE)
                factionmissiondialog.propLayout.setVisibility(View.VISIBLE);
        } else {
            if(factionmissiondialog.propLayout.getVisibility() != View.GONE)
                factionmissiondialog.propLayout.setVisibility(View.GONE);
        }
        // The tip string is formatted with the settle level as its single argument.
        android.content.Context context = factionmissiondialog.context;
        Object aobj[] = new Object[1];
        aobj[0] = Integer.valueOf(settle.level);
        factionmissiondialog.tipsView.setText(String.format(context.getString(R.string.faction_mission_tips), aobj));
        // Without a quest the operate button keeps its previous background, text and clickability,
        // and operateState keeps its last value.
        if(settle.quest == null)
            return;
        // Stored for OperateClickListener, which chooses accept, warn or submit from this value.
        factionmissiondialog.operateState = settle.quest.state;
        factionmissiondialog.roleLevel = settle.level;
        // The background is reset first because state 1 replaces it with a desaturated copy;
        // without the reset a later state 0 or 2 would keep the greyed look.
        factionmissiondialog.operateButton.setBackgroundResource(R.drawable.longbtnselector);
        // State 0 offers the accept action and is clickable.
        if(settle.quest.state == 0) {
            factionmissiondialog.operateButton.setText(R.string.arrest_input);
            factionmissiondialog.operateButton.setClickable(true);
        } else {
            // State 1 greys out the button and disables clicks; state 2 offers submit. Any other
            // state keeps the text and clickability from before.
            if(settle.quest.state == 1) {
                drawable = factionmissiondialog.context.getResources().getDrawable(R.drawable.lbn);
                factionmissiondialog.operateButton.setBackgroundDrawable(BitmapUtils.desaturate(drawable, 0));
                factionmissiondialog.operateButton.setClickable(false);
                factionmissiondialog.operateButton.setText(R.string.cycletask_ontheway12);
            } else
            if(settle.quest.state == 2) {
                factionmissiondialog.operateButton.setText(R.string.cycletask_submit);
                factionmissiondialog.operateButton.setClickable(true);
            }
        }

    }
}
