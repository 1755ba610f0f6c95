/*
 * Supplies one row per skill level change from three parallel lists that share an index: names,
 * previous levels and current levels. getCount follows the name list, so the two level lists must
 * be at least as long. getItem returns null and getItemId returns 0 for every row, so rows carry
 * no data or id of their own.
 */
package com.belnedex.ui.battle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnedex.uc.R;

import java.util.List;

public final class SkillUpAdapter extends BaseAdapter
{

    public SkillUpAdapter(Context context, List nameList, List lastLevelList, List currentLevelList)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        skillNames = nameList;
        lastLevels = lastLevelList;
        currentLevels = currentLevelList;
    }

    public final int getCount()
    {
        return skillNames.size();
    }

    public final Object getItem(int i)
    {
        return null;
    }

    public final long getItemId(int i)
    {
        return 0L;
    }

    /**
     * A new skillup row is inflated on every call, ignoring convertView. Names are cast to
     * CharSequence, and levels 3 and 4 would show as "LV3" and "LV4".
     */
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        view = inflater.inflate(R.layout.skillup, null);
        TextView nameview = (TextView)view.findViewById(R.id.skillup_name);
        TextView textview = (TextView)view.findViewById(R.id.lvskill_last);
        TextView textview1 = (TextView)view.findViewById(R.id.lvskill_current);
        nameview.setText((CharSequence)skillNames.get(i));
        textview.setText((new StringBuilder()).append("LV").append(lastLevels.get(i)).toString());
        textview1.setText((new StringBuilder()).append("LV").append(currentLevels.get(i)).toString());
        return view;
    }

    // Fields
    Context context;
    List currentLevels;
    LayoutInflater inflater;
    List lastLevels;
    List skillNames;
}
