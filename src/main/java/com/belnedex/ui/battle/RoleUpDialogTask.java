package com.belnedex.ui.battle;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.option.Option;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.belnedex.ui.trader.TraderTips;
import com.belnedex.utils.BitmapUtil;
import com.game.view.CButton;
import com.game.view.NoticePopup;

/**
 * Builds and shows the level-up popup, comparing currentRole (after the level-up) with
 * previousRole (before it). It touches views, so it must run on the UI thread.
 */
final class RoleUpDialogTask
    implements Runnable
{

    RoleUpDialogTask(RoleInfo roleinfo, RoleInfo roleinfo1, SkillUpAdapter skillupadapter, SkillIconAdapter skillicon)
    {
        currentRole = roleinfo;
        previousRole = roleinfo1;
        skillUpAdapter = skillupadapter;
        learnSkillAdapter = skillicon;
    }

    public final void run()
    {
        NoticePopup noticepopup = new NoticePopup(R.layout.roleuplv, GameActivity.instance);
        // The popup background stays null while the content is filled in; a drawable is set just
        // before showAt.
        noticepopup.setBackgroundDrawable(null);
        GameDataReader gamedatareader = new GameDataReader();
        View view = noticepopup.getRootView();
        LinearLayout linearlayout = (LinearLayout)view.findViewById(R.id.roleup_photobg_layout);
        // Clears the layout's resource background before the loaded image replaces it.
        linearlayout.setBackgroundResource(0);
        linearlayout.setBackgroundDrawable(BitmapUtil.loadBitmapDrawable("rolephotobg.png"));
        ListView listview = (ListView)view.findViewById(R.id.roleup_skill);
        ListView listview1 = (ListView)view.findViewById(R.id.roleup_learnskill);
        ImageView imageview = (ImageView)view.findViewById(R.id.rolevip);
        ImageView imageview1 = (ImageView)view.findViewById(R.id.rolephoto);
        TextView textview = (TextView)view.findViewById(R.id.rolename);
        TextView textview1 = (TextView)view.findViewById(R.id.rolename_side);
        TextView textview2 = (TextView)view.findViewById(R.id.lastLv);
        TextView textview3 = (TextView)view.findViewById(R.id.roleup_title);
        textview3.setText(R.string.roleup_title);
        TextView textview5 = (TextView)view.findViewById(R.id.currentLv);
        TextView textview6 = (TextView)view.findViewById(R.id.roleup_introducecontent);
        TextView textview7 = (TextView)view.findViewById(R.id.roleup_introducecontent1);
        view.findViewById(R.id.roleup_introducetitle);
        TextView textview4 = (TextView)view.findViewById(R.id.roleup_introducetitle1);
        LinearLayout linearlayout13 = (LinearLayout)view.findViewById(R.id.roleup_introduce);
        LinearLayout linearlayout1 = (LinearLayout)view.findViewById(R.id.roleup_List);
        TextView textview9 = (TextView)view.findViewById(R.id.role_property_lifelastValue);
        TextView textview10 = (TextView)view.findViewById(R.id.role_property_lifecurrentValue);
        TextView textview11 = (TextView)view.findViewById(R.id.role_property_deflastValue);
        TextView textview12 = (TextView)view.findViewById(R.id.role_property_defcurrentValue);
        TextView textview13 = (TextView)view.findViewById(R.id.role_property_attr_mdeflastValue);
        TextView textview14 = (TextView)view.findViewById(R.id.role_property_attr_mdefcurrentValue);
        TextView textview15 = (TextView)view.findViewById(R.id.role_property_min_matklastValue);
        TextView textview16 = (TextView)view.findViewById(R.id.role_property_min_matkcurrentValue);
        TextView textview17 = (TextView)view.findViewById(R.id.role_property_max_matklastValue);
        TextView textview18 = (TextView)view.findViewById(R.id.role_property_max_matkcurrentValue);
        TextView textview19 = (TextView)view.findViewById(R.id.role_property_min_patklastValue);
        TextView textview20 = (TextView)view.findViewById(R.id.role_property_min_patkcurrentValue);
        TextView textview21 = (TextView)view.findViewById(R.id.role_property_max_patklastValue);
        TextView textview22 = (TextView)view.findViewById(R.id.role_property_max_patkcurrentValue);
        TextView textview23 = (TextView)view.findViewById(R.id.role_property_attr_misslastValue);
        TextView textview24 = (TextView)view.findViewById(R.id.role_property_attr_misscurrentValue);
        TextView textview25 = (TextView)view.findViewById(R.id.role_property_attr_hitlastValue);
        TextView textview26 = (TextView)view.findViewById(R.id.role_property_attr_hitcurrentValue);
        LinearLayout linearlayout2 = (LinearLayout)view.findViewById(R.id.role_property_lifeLayout);
        LinearLayout linearlayout3 = (LinearLayout)view.findViewById(R.id.role_property_physicdefencesLayout);
        LinearLayout linearlayout4 = (LinearLayout)view.findViewById(R.id.role_property_magicdefencesLayout);
        LinearLayout linearlayout5 = (LinearLayout)view.findViewById(R.id.role_property_minmagicLayout);
        LinearLayout linearlayout6 = (LinearLayout)view.findViewById(R.id.role_property_maxmagicLayout);
        LinearLayout linearlayout7 = (LinearLayout)view.findViewById(R.id.role_property_minphysicLayout);
        LinearLayout linearlayout8 = (LinearLayout)view.findViewById(R.id.role_property_maxphysicLayout);
        LinearLayout linearlayout9 = (LinearLayout)view.findViewById(R.id.role_property_attr_missLayout);
        LinearLayout linearlayout10 = (LinearLayout)view.findViewById(R.id.role_property_attr_hitLayout);
        LinearLayout linearlayout11 = (LinearLayout)view.findViewById(R.id.roleup_learnskill_layout);
        // Each stat row is shown only when the value strictly rose; an equal or lower value hides
        // the row (0 is VISIBLE, 8 is GONE). For example, life going from 120 to 150 shows "120"
        // and "150", while 150 to 150 hides the row.
        if(currentRole.life - previousRole.life > 0)
        {
            textview9.setText((new StringBuilder()).append(previousRole.life).toString());
            textview10.setText((new StringBuilder()).append(currentRole.life).toString());
            linearlayout2.setVisibility(View.VISIBLE);
        } else
        {
            linearlayout2.setVisibility(View.GONE);
        }
        if(currentRole.physDefence - previousRole.physDefence > 0)
        {
            textview11.setText((new StringBuilder()).append(previousRole.physDefence).toString());
            textview12.setText((new StringBuilder()).append(currentRole.physDefence).toString());
            linearlayout3.setVisibility(View.VISIBLE);
        } else
        {
            linearlayout3.setVisibility(View.GONE);
        }
        if(currentRole.magicDefence - previousRole.magicDefence > 0)
        {
            textview13.setText((new StringBuilder()).append(previousRole.magicDefence).toString());
            textview14.setText((new StringBuilder()).append(currentRole.magicDefence).toString());
            linearlayout4.setVisibility(View.VISIBLE);
        } else
        {
            linearlayout4.setVisibility(View.GONE);
        }
        // The stat blocks can be reordered freely, because each one touches only its own text
        // views and layout.
        if(currentRole.maxPhysAttack - previousRole.maxPhysAttack > 0)
        {
            textview21.setText((new StringBuilder()).append(previousRole.maxPhysAttack).toString());
            textview22.setText((new StringBuilder()).append(currentRole.maxPhysAttack).toString());
            linearlayout8.setVisibility(View.VISIBLE);
        } else
        {
            linearlayout8.setVisibility(View.GONE);
        }
        if(currentRole.minPhysAttack - previousRole.minPhysAttack > 0)
        {
            textview19.setText((new StringBuilder()).append(previousRole.minPhysAttack).toString());
            textview20.setText((new StringBuilder()).append(currentRole.minPhysAttack).toString());
            linearlayout7.setVisibility(View.VISIBLE);
        } else
        {
            linearlayout7.setVisibility(View.GONE);
        }
        if(currentRole.maxMagicAttack - previousRole.maxMagicAttack > 0)
        {
            textview17.setText((new StringBuilder()).append(previousRole.maxMagicAttack).toString());
            textview18.setText((new StringBuilder()).append(currentRole.maxMagicAttack).toString());
            linearlayout6.setVisibility(View.VISIBLE);
        } else
        {
            linearlayout6.setVisibility(View.GONE);
        }
        if(currentRole.minMagicAttack - previousRole.minMagicAttack > 0)
        {
            textview15.setText((new StringBuilder()).append(previousRole.minMagicAttack).toString());
            textview16.setText((new StringBuilder()).append(currentRole.minMagicAttack).toString());
            linearlayout5.setVisibility(View.VISIBLE);
        } else
        {
            linearlayout5.setVisibility(View.GONE);
        }
        if(currentRole.hit - previousRole.hit > 0)
        {
            textview25.setText((new StringBuilder()).append(previousRole.hit).toString());
            textview26.setText((new StringBuilder()).append(currentRole.hit).toString());
            linearlayout10.setVisibility(View.VISIBLE);
        } else
        {
            linearlayout10.setVisibility(View.GONE);
        }
        if(currentRole.miss - previousRole.miss > 0)
        {
            textview23.setText((new StringBuilder()).append(previousRole.miss).toString());
            textview24.setText((new StringBuilder()).append(currentRole.miss).toString());
            linearlayout9.setVisibility(View.VISIBLE);
        } else
        {
            linearlayout9.setVisibility(View.GONE);
        }
        // Levels render as "LV" followed by the number, so level 12 shows "LV12".
        textview2.setText((new StringBuilder()).append("LV").append(previousRole.level).toString());
        textview5.setText((new StringBuilder()).append("LV").append(currentRole.level).toString());
        textview.setText(currentRole.name);
        textview1.setText(currentRole.name);
        textview.setTextColor(Color.YELLOW);
        textview1.setTextColor(Color.YELLOW);
        // Job and gender choose the portrait background; an unknown job gives 0 and leaves none.
        imageview1.setBackgroundResource(ArenaPortraitPanel.getArenaBackground());
        int level = currentRole.level;
        Option option = null;
        // Looks up the introduction text for the new level.
        Cursor cursor = gamedatareader.database.queryRoleUpIntroduce(level);
        if(cursor.moveToFirst())
        {
            option = new Option();
            if(option.enabled > 0)
                option.enabled = cursor.getInt(cursor.getColumnIndex("lv"));
            if(option.value != null)
                option.value = cursor.getString(cursor.getColumnIndex("introduce"));
        }
        // When there is no row for this level, the value becomes "1". Its length of 1 fails the
        // check below, so the introduction block is hidden.
        if(cursor.getCount() <= 0)
        {
            option = new Option();
            option.enabled = 0;
            option.value = "1";
        }
        // The cursor is closed before the reader that owns its database.
        cursor.close();
        String s = option.value;
        gamedatareader.close();
        // Null or one-character text hides the whole introduction block.
        if(s != null && s.length() > 1)
        {
            // "\u2191" separates a second introduction section, "\u2193" marks line breaks
            if(s.contains("\u2191"))
            {
                // Only the text before and after the first separator is shown, and later parts are
                // dropped. The text after it must be non-empty, because split drops trailing empty
                // strings and as[1] would then not exist.
                String as[] = s.split("\u2191");
                s = as[0].replaceAll("\u2193", "\n");
                // The second title and content are shown only when a second section exists.
                textview4.setVisibility(View.VISIBLE);
                textview7.setVisibility(View.VISIBLE);
                textview7.setText(MarkupRenderer.toSpannable(as[1].replaceAll("\u2193", "\n")));
            } else
            {
                s = s.replaceAll("\u2193", "\n");
                textview4.setVisibility(View.GONE);
                textview7.setVisibility(View.GONE);
            }
            textview6.setText(MarkupRenderer.toSpannable(s));
            textview6.setVisibility(View.VISIBLE);
            linearlayout13.setVisibility(View.VISIBLE);
        } else
        {
            textview6.setVisibility(View.GONE);
            linearlayout13.setVisibility(View.GONE);
        }
        // VIP levels 1 to 10 get a badge; any other level, including 0, keeps the layout's
        // background.
        switch(currentRole.vipLevel)
        {
        case 1:
            imageview.setBackgroundResource(R.drawable.svip01);
            break;
        case 2:
            imageview.setBackgroundResource(R.drawable.svip02);
            break;
        case 3:
            imageview.setBackgroundResource(R.drawable.svip03);
            break;
        case 4:
            imageview.setBackgroundResource(R.drawable.svip04);
            break;
        case 5:
            imageview.setBackgroundResource(R.drawable.svip05);
            break;
        case 6:
            imageview.setBackgroundResource(R.drawable.svip06);
            break;
        case 7:
            imageview.setBackgroundResource(R.drawable.svip07);
            break;
        case 8:
            imageview.setBackgroundResource(R.drawable.svip08);
            break;
        case 9:
            imageview.setBackgroundResource(R.drawable.svip09);
            break;
        case 10:
            imageview.setBackgroundResource(R.drawable.svip10);
            break;
        default:
            break;
        }
        CButton cbutton = (CButton)view.findViewById(R.id.roleup_okbutton);
        LinearLayout linearlayout12 = (LinearLayout)view.findViewById(R.id.roleup_foot);
        // The OK button starts unpressed, and the footer listener presses it visually before
        // closing.
        cbutton.setPressed(false);
        // The footer is made clickable so that a tap anywhere on it closes the popup.
        linearlayout12.setClickable(true);
        cbutton.setOnClickListener(new RoleUpOkClickListener(this, noticepopup));
        linearlayout12.setOnClickListener(new RoleUpFootClickListener(this, cbutton, noticepopup));
        listview.setAdapter(skillUpAdapter);
        listview1.setAdapter(learnSkillAdapter);
        // Heights are measured after the adapters are attached, since the rows come from them.
        TraderTips.measureListHeight(listview);
        TraderTips.measureListHeight(listview1);
        Log.i("skillUpList.getCount()=", (new StringBuilder()).append(listview.getCount()).append("==").toString());
        // Each skill section is hidden when its list has no rows.
        if(listview.getCount() <= 0)
            linearlayout1.setVisibility(View.GONE);
        else
            linearlayout1.setVisibility(View.VISIBLE);
        if(listview1.getCount() <= 0)
            linearlayout11.setVisibility(View.GONE);
        else
            linearlayout11.setVisibility(View.VISIBLE);
        // The final background is applied just before the popup is shown.
        noticepopup.setBackgroundDrawable(new BitmapDrawable(GameActivity.instance.getResources()));
        noticepopup.showAt(view);
    }

    // Fields
    private final RoleInfo currentRole;
    /**
     * Supplies the roleup_learnskill list, while skillUpAdapter supplies roleup_skill.
     */
    private final SkillIconAdapter learnSkillAdapter;
    private final RoleInfo previousRole;
    private final SkillUpAdapter skillUpAdapter;

}
