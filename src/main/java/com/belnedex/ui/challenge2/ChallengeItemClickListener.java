/*
 * On an item click, loads the monster group for that row's event id, sizes the owner's reward grid
 * by the group's npc count and installs a new reward adapter for the same id. The event id is then
 * stored as the owner's currentLevel, which the fight, confirm and send handlers read.
 */
package com.belnedex.ui.challenge2;

import android.view.View;
import android.widget.AdapterView;

import com.belnedex.game.config.MapInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.event.TaskEvent;

final class ChallengeItemClickListener implements AdapterView.OnItemClickListener {
    final EliteChallengeView owner;

    ChallengeItemClickListener(EliteChallengeView owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        GameDataReader reader = new GameDataReader();
        MapInfo monsterGroup = reader.loadMonsterGroup(((TaskEvent) owner.challengeInfo.events.get(i)).id);
        reader.close();
        owner.layoutRewardGrid(monsterGroup.npcs.size());
        owner.rewardAdapter = new ChallengeRewardAdapter(owner.context, ((TaskEvent) owner.challengeInfo.events.get(i)).id);
        owner.petGrid.setAdapter(owner.rewardAdapter);
        owner.currentLevel = ((TaskEvent) owner.challengeInfo.events.get(i)).id;
    }
}
