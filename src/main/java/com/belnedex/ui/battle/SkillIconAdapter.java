/*
 * Supplies one icon row per skill from three parallel lists that share an index: bitmaps, skill
 * ids and skill levels. getCount follows the bitmap list, so the id and level lists must be at
 * least as long. Each row looks up the skill's star rating to style its icon and gets a
 * SkillIconClickListener that opens a PetSkillBook.
 */
package com.belnedex.ui.battle;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;
import com.game.ui.pet.PetSkillBook;

import java.util.List;

public final class SkillIconAdapter extends BaseAdapter
{

    /**
     * noticeMode is first set to 0 and then overwritten by mode. A mode of 0 shows the notice
     * label on every row, and any other value hides it.
     */
    public SkillIconAdapter(Context context, List bitmapList, List skillIdList, List skillLevelList, int mode)
    {
        noticeMode = 0;
        this.context = context;
        inflater = LayoutInflater.from(context);
        bitmaps = bitmapList;
        skillIds = skillIdList;
        skillLevels = skillLevelList;
        noticeMode = mode;
    }

    public final int getCount()
    {
        return bitmaps.size();
    }

    /**
     * getItem builds a whole row view instead of returning list data, and the new LinearLayout it
     * passes is ignored by getView.
     */
    public final Object getItem(int i)
    {
        return (LinearLayout)getView(i, new LinearLayout(context), null);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    /**
     * A fresh row is inflated on every call, ignoring convertView, and a GameDataReader is opened
     * and closed for each row.
     */
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        view = inflater.inflate(R.layout.getskill, null);
        TextView textview = (TextView)view.findViewById(R.id.getskill_notice);
        if(noticeMode == 0)
            textview.setVisibility(View.VISIBLE);
        else
            textview.setVisibility(View.GONE);
        ImageView imageview = (ImageView)view.findViewById(R.id.getskill_icon);
        imageview.setImageBitmap((Bitmap)bitmaps.get(i));
        imageview.setClickable(true);
        GameDataReader gamedatareader = new GameDataReader();
        PetSkill petskill = gamedatareader.loadItemDetail(((Integer)skillIds.get(i)).intValue(), ((Integer)skillLevels.get(i)).intValue());
        gamedatareader.close();
        // The star value of the loaded skill chooses the quality style for that row's bitmap.
        GameConfig.setQualityStyle(petskill.star, imageview, null, (Bitmap)bitmaps.get(i));
        imageview.setOnClickListener(new SkillIconClickListener(this, i));
        return view;
    }

    // Fields
    Context context;
    List bitmaps;
    LayoutInflater inflater;
    List skillIds;
    List skillLevels;
    /**
     * Holds a single PetSkillBook, created on the first icon click and shared by every row after
     * that.
     */
    PetSkillBook skillPanel;
    int noticeMode;
}
