/*
 * Drives the task box's continue button through four cases, tested in order. A retry resends an
 * item query, and a refresh closes the box and may spawn an NPC action. A click after the last
 * segment closes the box and sends the close message, and any other click advances the dialogue by
 * one step. Each step reads a speaker code at segmentIndex - 1 and its text at segmentIndex, and
 * lastSegment records when the end of the segments array is reached.
 */
package com.belnedex.game.junior;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.action.MapController;
import com.belnedex.game.config.NameInfo;
import com.belnedex.game.config.SceneObjectInfo;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;

final class ContinueClickListener implements View.OnClickListener {
    /**
     * The flags are fixed at construction; fromRetry is checked first, so it wins over
     * needsRefresh.
     */
    private final boolean fromRetry;
    private final Quest item;
    private final boolean needsRefresh;
    final TaskBoxView owner;

    ContinueClickListener(TaskBoxView owner, boolean fromRetry, Quest item, boolean needsRefresh) {
        this.owner = owner;
        this.fromRetry = fromRetry;
        this.item = item;
        this.needsRefresh = needsRefresh;
    }

    @Override
    public final void onClick(View view) {
        if (this.fromRetry) {
            this.owner.npcTaskBox.setVisibility(View.GONE);
            if (this.owner.juniorButton.getVisibility() != View.GONE) {
                this.owner.juniorButton.setVisibility(View.GONE);
            }
            this.owner.textContainer.removeAllViews();
            this.owner.rewardsContainer.removeAllViews();
            this.owner.clearCutlines();
            this.owner.clearPicture();
            this.owner.recycleRewardIcons();
            // lineCount keeps the queried item id, and RewardCallback reads it when the reply
            // arrives.
            this.owner.lineCount = this.item.id;
            this.owner.actionHandler.sendItemQuery(GameState.cachedIdA, GameState.cachedNameB, this.item.id, this.owner.missionId);
        } else if (this.needsRefresh) {
            MapController.getInstance().queueMenu();
            this.owner.npcTaskBox.setVisibility(View.GONE);
            if (this.owner.juniorButton.getVisibility() != View.GONE) {
                this.owner.juniorButton.setVisibility(View.GONE);
            }
            this.owner.textContainer.removeAllViews();
            this.owner.rewardsContainer.removeAllViews();
            this.owner.clearCutlines();
            this.owner.clearPicture();
            // With a state of zero or below, the box is only closed; a positive state is looked
            // up, and it is spawned only when its action info name is "1".
            if (this.owner.currentTask.state > 0) {
                GameDataReader gameDataReader = new GameDataReader();
                NameInfo actionInfo = gameDataReader.loadActionInfo(this.owner.currentTask.state);
                gameDataReader.close();
                if (actionInfo.name.equals("1")) {
                    GameDataReader gameDataReader2 = new GameDataReader();
                    actionInfo = gameDataReader2.loadActionInfo(this.owner.currentTask.state);
                    gameDataReader2.close();
                    MapController.getInstance().onNpcSpawn(actionInfo);
                    return;
                }
                return;
            }
        } else if (this.owner.lastSegment == true) {
            this.owner.npcTaskBox.setVisibility(View.GONE);
            this.owner.textContainer.removeAllViews();
            this.owner.rewardsContainer.removeAllViews();
            this.owner.clearCutlines();
            this.owner.clearPicture();
            this.owner.recycleRewardIcons();
            // cursor holds the item id, and ArrestCallback reads it on success.
            this.owner.cursor = this.item.id;
            this.owner.closeHandler.sendMessage(GameState.cachedIdA, GameState.cachedNameB, this.item.id, this.owner.missionId);
        } else {
            String title = null;
            String picture;
            TaskBoxView taskBoxView = this.owner;
            // Advances by one speaker/text pair: going from segmentIndex 1 to 3, the speaker code
            // is read from segments[2] and the text from segments[3].
            taskBoxView.segmentIndex += 2;
            this.owner.clearPicture();
            this.owner.textContainer.removeAllViews();
            // Speaker code "0" shows the player's own role picture and display name, and "8888"
            // blanks both. Any other code is parsed as an int and looked up as a map object, so a
            // non-numeric code makes parseInt throw.
            if ("0".equals(this.owner.segments[this.owner.segmentIndex - 1])) {
                picture = "ROLE_" + GameState.serverPort;
                title = GameState.getDisplayName();
            } else if ("8888".equals(this.owner.segments[this.owner.segmentIndex - 1])) {
                picture = "";
                title = "";
            } else {
                int parseInt = Integer.parseInt(this.owner.segments[this.owner.segmentIndex - 1]);
                GameDataReader gameDataReader3 = new GameDataReader();
                SceneObjectInfo mapObject = gameDataReader3.loadMapObject(parseInt);
                gameDataReader3.close();
                if (mapObject != null) {
                    title = mapObject.name;
                    picture = mapObject.remark;
                } else {
                    // When no map object is found, the picture is null and title keeps its initial
                    // null.
                    picture = null;
                }
            }
            this.owner.showPicture(picture);
            this.owner.headTitle.setText(title);
            // A segment counts as final once segmentIndex reaches the last valid index: with 6
            // segments, index 5 marks the last pair.
            this.owner.lastSegment = this.owner.segmentIndex >= this.owner.segments.length - 1;
            this.owner.postRefresh();
            // On the last segment, the mission title at size 16, the rewards and the receive
            // prompt are added, and the confirm button is relabelled.
            if (this.owner.lastSegment == true) {
                this.owner.textSize = 16.0f;
                this.owner.addTextLine(this.owner.textContainer, 4.0f, this.owner.textSize, this.owner.buildMissionTitle(this.item), this.owner.yOffset, false, false);
                this.owner.confirmButton.setText(R.string.arrest_input);
                TaskBoxView taskBoxView2 = this.owner;
                TaskBoxView.setCutlineBackground(this.owner.cutline);
                this.owner.showRewards(this.item);
                this.owner.messageText.setText(R.string.receive_pop_msg);
            } else {
                this.owner.messageText.setText(R.string.continue_pop_msg);
            }
            // textSize is set back to 14 after any 16-size title line, so the segment text is
            // always drawn at 14. It is placed 18 below yOffset, with the owner's prefix in front.
            this.owner.textSize = 14.0f;
            this.owner.addTextLine(this.owner.textContainer, 4.0f, this.owner.textSize, new StringBuilder(String.valueOf(this.owner.prefix)).append(this.owner.segments[this.owner.segmentIndex]).toString(), this.owner.yOffset + 18, false, false);
        }
    }
}
