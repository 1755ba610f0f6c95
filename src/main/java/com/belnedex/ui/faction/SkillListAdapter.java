/*
 * Supplies faction skill rows. setSkills turns a list of PosInfo into SkillEntry objects read from
 * game data, ordered by rank. The mode passed there decides how each row's level text is built.
 * getView shows the icon, name and level text and highlights the row matching
 * FactionPanel.instance.studyIndex.
 */
package com.belnedex.ui.faction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belnedex.game.config.data.PosInfo;
import com.belnedex.game.config.data.SkillEntry;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.game.view.CTextView;

import java.util.ArrayList;
import java.util.List;

public final class SkillListAdapter extends BaseAdapter {

    int mode;
    List skills;
    Context context;
    SkillViewHolder holder;

    public SkillListAdapter(Context context) {
        super();
        skills = new ArrayList();
        this.context = context;
    }

    /**
     * The list is cleared and rebuilt in place, and the mode is stored for getView. Mode 2 also
     * overrides each entry's maxLevel with the PosInfo z value.
     */
    public final void setSkills(List list, int i) {

        PosInfo info;
        SkillEntry entry;
        GameDataReader reader;
        mode = i;
        skills.clear();
        reader= new GameDataReader();

        // Placement example: ranks arriving as 3, 1, 2 give [3], then [1, 3], then rank 2 inserted
        // at index 1 gives [1, 2, 3].
        for(int j = 0; j < list.size(); j++) {
            info = (PosInfo)list.get(j);
            // Each entry is loaded from the x and y values; the one reader is shared across the
            // loop and closed once after it.
            entry = reader.loadGuildRank(info.x, info.y);
            if(mode == 2)
                entry.maxLevel = info.z;
            // rank 1 goes first, rank 2 second, the rest are appended
            if(entry.rank == 1)
                skills.add(0, entry);
            else
            if(entry.rank == 2)
                skills.add(skills.isEmpty() ? 0 : 1, entry);
            else
                skills.add(entry);
        }
        reader.close();
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        int i;
        if(skills == null)
            i = 0;
        else
            i = skills.size();
        return i;
    }

    /**
     * Returns null, so callers must read entries through the skills list.
     */
    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        String s;
        SkillEntry skillentry;
        if(view == null || view.getTag() == null) {
            holder = new SkillViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.faction_study_itemlayout, null);
            holder.icon = (ImageView)view.findViewById(R.id.study_skill_icon);
            holder.nameView = (CTextView)view.findViewById(R.id.study_skill_name);
            holder.levelView = (CTextView)view.findViewById(R.id.study_skill_lv);
            view.setTag(holder);
        } else {

            holder = (SkillViewHolder)view.getTag();
        }
        // Modes other than 2 and 3 leave the level text empty.
        s = "";
        if(i < skills.size() && skills.get(i) != null) {
            skillentry = (SkillEntry)skills.get(i);
            holder.icon.setImageBitmap(BitmapUtils.loadDensityBitmap((new StringBuilder(String.valueOf(skillentry.iconId))).append(".png").toString()));
            holder.nameView.setText(skillentry.name);
            // Mode 2 shows level/maxLevel, for example "5/40"; when maxLevel is 60, the text is
            // built instead from level, maxLevel and a trailing "#" for MarkupRenderer.
            if(mode == 2) {
                s = (new StringBuilder(String.valueOf(skillentry.level))).append("/").append(skillentry.maxLevel).toString();
                if(skillentry.maxLevel == 60)
                    s = (new StringBuilder(String.valueOf(skillentry.level))).append("").append(skillentry.maxLevel).append("#").toString();
            } else
            if(mode == 3) {
                // Mode 3 shows only the level and adds "#" when maxLevel is 60.
                s = (new StringBuilder(String.valueOf(skillentry.level))).toString();
                if(skillentry.maxLevel == 60)
                    s = (new StringBuilder(String.valueOf(s))).append("#").toString();
            }
            holder.levelView.setText(MarkupRenderer.toSpannable(s));
        }
        // The background is cleared on unselected rows because a recycled view may still carry the
        // selection drawable.
        if(i == FactionPanel.instance.studyIndex)
            view.setBackgroundResource(R.drawable.factionselp);
        else
            view.setBackgroundResource(0);
        return view;
    }
}
