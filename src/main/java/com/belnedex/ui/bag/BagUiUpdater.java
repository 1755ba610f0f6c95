/*
 * Redraws the role panel from TaskProvider's current RoleInfo, and BagUpdateListener posts it to
 * the UI thread on each data change. It reads the experience row for the next level through
 * GameDataReader and works out progress within the current level. It then writes name, level, HP,
 * experience, VIP icons, fighting power and each attribute into the panel's views. Last, it
 * compares the level with the one seen on the previous run and reports a rise to AccountStats.
 */
package com.belnedex.ui.bag;

import android.text.Html;

import com.analytics.account.AccountStats;
import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.belnedex.utils.NumberUtil;
import com.belnedex.utils.SvipIcons;

final class BagUiUpdater implements Runnable {
    final BagUpdateListener owner;

    BagUiUpdater(BagUpdateListener bagUpdateListener) {
        this.owner = bagUpdateListener;
    }

    @Override
    public final void run() {
        RoleInfoPanel roleInfoPanel = this.owner.owner;
        // Same TaskProvider singleton the panel registered with, so this is the task data that
        // triggered the change.
        RoleInfo roleInfo = this.owner.owner.dataManager.task;
        RoleTextInfo roleTextInfo = new RoleTextInfo();
        // The row for level + 1 holds the cumulative experience at which that level is reached and
        // the size of the step into it.
        int level = roleInfo.level + 1;
        int maxHp = roleInfo.life;
        long expTotal = roleInfo.exp;
        GameDataReader gameDataReader = new GameDataReader();
        RoleInfo nextLevelInfo = gameDataReader.loadRoleExp(level);
        // The reader is closed before the row is used, so all values needed below must already be
        // copied into nextLevelInfo.
        gameDataReader.close();
        // With no row for the next level, nothing below runs and every view keeps its previous
        // text.
        if (nextLevelInfo != null) {
            // Experience gained within the current level and needed for the next one
            long currentExp = expTotal - (nextLevelInfo.exp - nextLevelInfo.levelUpExp);
            // Example: cumulative 1000 to reach the next level with a step of 400 means the
            // current level began at 600, so a total of 750 gives 150 of 400.
            long neededExp = nextLevelInfo.levelUpExp;
            double percent = NumberUtil.percent(currentExp, neededExp);
            String percentText = NumberUtil.formatTwoDecimals(percent);
            // Restores the current level after the lookup; the level view below reads
            // roleInfo.level directly instead.
            level--;
            roleTextInfo.level = String.valueOf(level);
            roleTextInfo.hpText = new StringBuilder(String.valueOf(roleInfoPanel.context.getString(R.string.hp))).append(maxHp).toString();
            roleTextInfo.expText = new StringBuilder(String.valueOf(roleInfoPanel.context.getString(R.string.cycletask_exp))).append(percentText).append("%").toString();
            roleTextInfo.name = roleInfo.name;
            // A result of 0 means no VIP icon, and clearing both backgrounds stops an earlier VIP
            // icon from lingering on the header or the attribute view.
            int svipIcon = SvipIcons.getSvipIcon(TaskProvider.getInstance().task.vipLevel);
            if (svipIcon == 0) {
                roleInfoPanel.headVipIcon.setBackgroundDrawable(null);
                roleInfoPanel.roleVipIcon.setBackgroundDrawable(null);
            } else {
                roleInfoPanel.headVipIcon.setBackgroundResource(svipIcon);
                roleInfoPanel.roleVipIcon.setBackgroundResource(svipIcon);
            }
            // The same display name goes to the header and, further down, to the attribute
            // section's name view.
            roleInfoPanel.nameText.setText(MarkupRenderer.toSpannable(GameState.getDisplayName()));
            roleInfoPanel.levelText.setText("LV." + String.valueOf(roleInfo.level));
            roleInfoPanel.expText.setText(roleTextInfo.expText);
            roleInfoPanel.hpText.setText(roleTextInfo.hpText);
            // The cast drops the fraction, so 37.5 shows as 37 on the bar while the text keeps
            // formatTwoDecimals's rendering.
            roleInfoPanel.expProgress.setProgress((int) percent);
            roleInfoPanel.unameText.setText(MarkupRenderer.toSpannable(GameState.getDisplayName()));
            // Html.fromHtml lets the formatted resource string carry markup, with
            // GameState.cachedCountZ filling its placeholder.
            roleInfoPanel.roleIdText.setText(Html.fromHtml(String.format(roleInfoPanel.context.getString(R.string.social_id), new Object[]{Integer.valueOf(GameState.cachedCountZ)})));
            roleInfoPanel.roleLevelText.setText(Html.fromHtml(String.format(roleInfoPanel.context.getString(R.string.attr_lv), new Object[]{Integer.valueOf(roleInfo.level)})));
            roleInfoPanel.swordText.setText(String.valueOf(roleInfo.swordValue));
            // Raw in-level numbers beside the percentage, e.g. 150 and 400 from the example above.
            roleInfoPanel.currentText.setText(String.valueOf(currentExp));
            roleInfoPanel.needText.setText(String.valueOf(neededExp));
            roleInfoPanel.pValueText.setText(String.valueOf(roleInfo.pValue));
            roleInfoPanel.hValueText.setText(String.valueOf(roleInfo.hValue));
            // Rebuilds the row of digit images for the team power value.
            roleInfoPanel.setFightingPower(roleInfo.teamPower);
            roleInfoPanel.iValueText.setText(String.valueOf(roleInfo.iValue));
            roleInfoPanel.mValueText.setText(String.valueOf(roleInfo.mValue));
            roleInfoPanel.sValueText.setText(String.valueOf(roleInfo.sValue));
            roleInfoPanel.lValueText.setText(String.valueOf(roleInfo.life));
            roleInfoPanel.hitText.setText(String.valueOf(roleInfo.hit));
            // Shown as maximum, then "--", then minimum.
            roleInfoPanel.patkText.setText(new StringBuilder(String.valueOf(String.valueOf(roleInfo.maxPhysAttack))).append("--").append(String.valueOf(roleInfo.minPhysAttack)).toString());
            roleInfoPanel.matkText.setText(new StringBuilder(String.valueOf(String.valueOf(roleInfo.maxMagicAttack))).append("--").append(String.valueOf(roleInfo.minMagicAttack)).toString());
            roleInfoPanel.dText.setText(String.valueOf(roleInfo.miss));
            roleInfoPanel.cText.setText(String.valueOf(roleInfo.cValue));
            roleInfoPanel.pdText.setText(String.valueOf(roleInfo.physDefence));
            roleInfoPanel.cdText.setText(String.valueOf(roleInfo.cdValue));
            roleInfoPanel.mdText.setText(String.valueOf(roleInfo.magicDefence));
            roleInfoPanel.ddText.setText(String.valueOf(roleInfo.ddValue));
            // Report a level-up only after a previous level is known
            if (roleInfoPanel.lastLevel > 0 && roleInfoPanel.lastLevel < roleInfo.level) {
                AccountStats.forAccount(String.valueOf(GameState.cachedIdA)).setLevel(roleInfo.level);
            }
            // Stored after the check so the next run compares against this level, e.g. 5 then 6
            // reports 6 once and a repeated 6 reports nothing.
            roleInfoPanel.lastLevel = roleInfo.level;
        }
    }
}
