/*
 * Handles a tap on a ranking row by storing its id in selectedId, which the detail and
 * friend-request buttons read later. In the pet tab the info panel is filled straight from the
 * list the last load kept, with no request. In the other tabs it asks the server for the player,
 * and RoleInfoCallback shows the panel when the answer comes.
 */
package com.belnedex.ui.toprank;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.UiHelper;

final class RankItemClickListener implements AdapterView.OnItemClickListener {
    RankItemClickListener(TopRankPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        RankItem rankItem = owner.adapter.getRankItem(position);
        owner.selectedId = rankItem.extra;
        if (this.owner.mode == 4) {
            // detailList is only set by a load in the pet tab, so a tap before that shows nothing.
            if (this.owner.detailList != null) {
                // entry 0 of the loaded list is the player's own row, so rows are shifted by one
                RankItemInfo petInfo = (RankItemInfo) this.owner.detailList.get(position + 1);

                this.owner.rolePanel.setVisibility(View.VISIBLE);
                this.owner.roleDetailLayout.setVisibility(View.INVISIBLE);
                this.owner.petDetailLayout.setVisibility(View.VISIBLE);

                // 等级
                ((TextView) this.owner.petDetailLayout.findViewById(R.id.pet_levelvalue))
                        .setText(petInfo.partnerLevel + "");

                // 攻击力
                ((TextView) this.owner.petDetailLayout.findViewById(R.id.pet_swordvalue))
                        .setText(petInfo.partnerPower + "");

                // 名字
                ((TextView) this.owner.petDetailLayout.findViewById(R.id.pet_namevalue))
                        .setText(petInfo.partnerName);

                // 类型
                ((TextView) this.owner.petDetailLayout.findViewById(R.id.pet_typevalue))
                        .setText(petInfo.partnerTitle);

                // 主人名
                ((TextView) this.owner.petDetailLayout.findViewById(R.id.pet_ownervalue))
                        .setText(petInfo.name);

                // The pet portrait is looked up from the entry's mapId and loaded as a
                // density-scaled bitmap.
                String monsterImageName = UiHelper.getMonsterImageName(petInfo.mapId);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(
                        BitmapUtils.loadDensityBitmap(monsterImageName));

                // The panel's portrait slot is shared, so the role portrait is hidden before the
                // pet one is shown.
                this.owner.roleImage.setVisibility(View.INVISIBLE);
                this.owner.petImage.setVisibility(View.VISIBLE);
                this.owner.petImage.setImageDrawable(bitmapDrawable);

                this.owner.nameText.setText(petInfo.partnerName);

                // getPetIcon returns 0 for unmatched types, which leaves the name without an icon.
                this.owner.nameText.setCompoundDrawablesWithIntrinsicBounds(
                        TopRankPanel.getPetIcon(rankItem.type, rankItem.subType), 0, 0, 0);
                // The ID line only applies to players and is shown again by RoleInfoUpdateTask.
                this.owner.idText.setVisibility(View.INVISIBLE);
            }
        } else
            this.owner.rankRequest.requestPlayerInfo(rankItem.extra);
    }

    private final TopRankPanel owner;
}
