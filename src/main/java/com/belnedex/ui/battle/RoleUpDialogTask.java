/*
 * Builds and shows a level-up popup that compares two RoleInfo snapshots, the role after the
 * level-up against the role before it. run() fills the roleuplv layout in a fixed order: stat rows
 * that rose, level labels and name, portrait, an introduction text read from GameDataReader for
 * the new level, the VIP badge, and then the two skill lists fed by SkillUpAdapter and
 * SkillIconAdapter. RoleUpOkClickListener and RoleUpFootClickListener receive this task and its
 * NoticePopup, and each closes the popup. Each call to run() creates a new popup and a new
 * database reader, so the task can be run again to show another dialog.
 */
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

final class RoleUpDialogTask
    implements Runnable
{

    /**
     * current supplies the values after the level-up and previous the values before it; each stat
     * row shows previous as the "last" value and current as the new one.
     */
    RoleUpDialogTask(RoleInfo current, RoleInfo previous, SkillUpAdapter skillUps, SkillIconAdapter skillIcons)
    {
        currentRole = current;
        previousRole = previous;
        skillUpAdapter = skillUps;
        learnSkillAdapter = skillIcons;
    }

    public final void run()
    {
        // The popup's own background is cleared here and replaced just before showing, so no
        // background drawable is in place while the views are filled.
        NoticePopup noticepopup = new NoticePopup(R.layout.roleuplv, GameActivity.instance);
        noticepopup.setBackgroundDrawable(null);
        // The reader stays open until the introduction cursor has been closed, and is closed
        // before any of the text is rendered.
        GameDataReader gamedatareader = new GameDataReader();
        View view = noticepopup.getRootView();
        LinearLayout photoBgLayout = (LinearLayout)view.findViewById(R.id.roleup_photobg_layout);
        // The layout's resource background is removed before a bitmap loaded from rolephotobg.png
        // is set, so only the loaded image remains as the background.
        photoBgLayout.setBackgroundResource(0);
        photoBgLayout.setBackgroundDrawable(BitmapUtil.loadBitmapDrawable("rolephotobg.png"));
        ListView skillList = (ListView)view.findViewById(R.id.roleup_skill);
        ListView learnSkillList = (ListView)view.findViewById(R.id.roleup_learnskill);
        ImageView vipImage = (ImageView)view.findViewById(R.id.rolevip);
        ImageView photoImage = (ImageView)view.findViewById(R.id.rolephoto);
        TextView nameText = (TextView)view.findViewById(R.id.rolename);
        TextView nameSideText = (TextView)view.findViewById(R.id.rolename_side);
        TextView lastLevelText = (TextView)view.findViewById(R.id.lastLv);
        TextView titleText = (TextView)view.findViewById(R.id.roleup_title);
        titleText.setText(R.string.roleup_title);
        TextView currentLevelText = (TextView)view.findViewById(R.id.currentLv);
        TextView introduceText = (TextView)view.findViewById(R.id.roleup_introducecontent);
        TextView secondIntroduceText = (TextView)view.findViewById(R.id.roleup_introducecontent1);
        view.findViewById(R.id.roleup_introducetitle);
        TextView secondIntroduceTitle = (TextView)view.findViewById(R.id.roleup_introducetitle1);
        LinearLayout introduceLayout = (LinearLayout)view.findViewById(R.id.roleup_introduce);
        LinearLayout skillListLayout = (LinearLayout)view.findViewById(R.id.roleup_List);
        TextView lifeLastText = (TextView)view.findViewById(R.id.role_property_lifelastValue);
        TextView lifeCurrentText = (TextView)view.findViewById(R.id.role_property_lifecurrentValue);
        TextView physDefenceLastText = (TextView)view.findViewById(R.id.role_property_deflastValue);
        TextView physDefenceCurrentText = (TextView)view.findViewById(R.id.role_property_defcurrentValue);
        TextView magicDefenceLastText = (TextView)view.findViewById(R.id.role_property_attr_mdeflastValue);
        TextView magicDefenceCurrentText = (TextView)view.findViewById(R.id.role_property_attr_mdefcurrentValue);
        TextView minMagicLastText = (TextView)view.findViewById(R.id.role_property_min_matklastValue);
        TextView minMagicCurrentText = (TextView)view.findViewById(R.id.role_property_min_matkcurrentValue);
        TextView maxMagicLastText = (TextView)view.findViewById(R.id.role_property_max_matklastValue);
        TextView maxMagicCurrentText = (TextView)view.findViewById(R.id.role_property_max_matkcurrentValue);
        TextView minPhysLastText = (TextView)view.findViewById(R.id.role_property_min_patklastValue);
        TextView minPhysCurrentText = (TextView)view.findViewById(R.id.role_property_min_patkcurrentValue);
        TextView maxPhysLastText = (TextView)view.findViewById(R.id.role_property_max_patklastValue);
        TextView maxPhysCurrentText = (TextView)view.findViewById(R.id.role_property_max_patkcurrentValue);
        TextView missLastText = (TextView)view.findViewById(R.id.role_property_attr_misslastValue);
        TextView missCurrentText = (TextView)view.findViewById(R.id.role_property_attr_misscurrentValue);
        TextView hitLastText = (TextView)view.findViewById(R.id.role_property_attr_hitlastValue);
        TextView hitCurrentText = (TextView)view.findViewById(R.id.role_property_attr_hitcurrentValue);
        LinearLayout lifeLayout = (LinearLayout)view.findViewById(R.id.role_property_lifeLayout);
        LinearLayout physDefenceLayout = (LinearLayout)view.findViewById(R.id.role_property_physicdefencesLayout);
        LinearLayout magicDefenceLayout = (LinearLayout)view.findViewById(R.id.role_property_magicdefencesLayout);
        LinearLayout minMagicLayout = (LinearLayout)view.findViewById(R.id.role_property_minmagicLayout);
        LinearLayout maxMagicLayout = (LinearLayout)view.findViewById(R.id.role_property_maxmagicLayout);
        LinearLayout minPhysLayout = (LinearLayout)view.findViewById(R.id.role_property_minphysicLayout);
        LinearLayout maxPhysLayout = (LinearLayout)view.findViewById(R.id.role_property_maxphysicLayout);
        LinearLayout missLayout = (LinearLayout)view.findViewById(R.id.role_property_attr_missLayout);
        LinearLayout hitLayout = (LinearLayout)view.findViewById(R.id.role_property_attr_hitLayout);
        LinearLayout learnSkillLayout = (LinearLayout)view.findViewById(R.id.roleup_learnskill_layout);
        // Each stat row is shown only when the value strictly rose; an equal or lower value hides
        // the row. For example, life going from 120 to 150 shows "120"
        // and "150", while 150 to 150 hides the row.
        if(currentRole.life - previousRole.life > 0)
        {
            // The numbers are turned into strings before setText, because TextView.setText(int)
            // would read a bare int as a string resource id and not as text to show.
            lifeLastText.setText((new StringBuilder()).append(previousRole.life).toString());
            lifeCurrentText.setText((new StringBuilder()).append(currentRole.life).toString());
            lifeLayout.setVisibility(View.VISIBLE);
        } else
        {
            lifeLayout.setVisibility(View.GONE);
        }
        if(currentRole.physDefence - previousRole.physDefence > 0)
        {
            physDefenceLastText.setText((new StringBuilder()).append(previousRole.physDefence).toString());
            physDefenceCurrentText.setText((new StringBuilder()).append(currentRole.physDefence).toString());
            physDefenceLayout.setVisibility(View.VISIBLE);
        } else
        {
            physDefenceLayout.setVisibility(View.GONE);
        }
        if(currentRole.magicDefence - previousRole.magicDefence > 0)
        {
            magicDefenceLastText.setText((new StringBuilder()).append(previousRole.magicDefence).toString());
            magicDefenceCurrentText.setText((new StringBuilder()).append(currentRole.magicDefence).toString());
            magicDefenceLayout.setVisibility(View.VISIBLE);
        } else
        {
            magicDefenceLayout.setVisibility(View.GONE);
        }
        if(currentRole.maxPhysAttack - previousRole.maxPhysAttack > 0)
        {
            maxPhysLastText.setText((new StringBuilder()).append(previousRole.maxPhysAttack).toString());
            maxPhysCurrentText.setText((new StringBuilder()).append(currentRole.maxPhysAttack).toString());
            maxPhysLayout.setVisibility(View.VISIBLE);
        } else
        {
            maxPhysLayout.setVisibility(View.GONE);
        }
        if(currentRole.minPhysAttack - previousRole.minPhysAttack > 0)
        {
            minPhysLastText.setText((new StringBuilder()).append(previousRole.minPhysAttack).toString());
            minPhysCurrentText.setText((new StringBuilder()).append(currentRole.minPhysAttack).toString());
            minPhysLayout.setVisibility(View.VISIBLE);
        } else
        {
            minPhysLayout.setVisibility(View.GONE);
        }
        if(currentRole.maxMagicAttack - previousRole.maxMagicAttack > 0)
        {
            maxMagicLastText.setText((new StringBuilder()).append(previousRole.maxMagicAttack).toString());
            maxMagicCurrentText.setText((new StringBuilder()).append(currentRole.maxMagicAttack).toString());
            maxMagicLayout.setVisibility(View.VISIBLE);
        } else
        {
            maxMagicLayout.setVisibility(View.GONE);
        }
        if(currentRole.minMagicAttack - previousRole.minMagicAttack > 0)
        {
            minMagicLastText.setText((new StringBuilder()).append(previousRole.minMagicAttack).toString());
            minMagicCurrentText.setText((new StringBuilder()).append(currentRole.minMagicAttack).toString());
            minMagicLayout.setVisibility(View.VISIBLE);
        } else
        {
            minMagicLayout.setVisibility(View.GONE);
        }
        if(currentRole.hit - previousRole.hit > 0)
        {
            hitLastText.setText((new StringBuilder()).append(previousRole.hit).toString());
            hitCurrentText.setText((new StringBuilder()).append(currentRole.hit).toString());
            hitLayout.setVisibility(View.VISIBLE);
        } else
        {
            hitLayout.setVisibility(View.GONE);
        }
        if(currentRole.miss - previousRole.miss > 0)
        {
            missLastText.setText((new StringBuilder()).append(previousRole.miss).toString());
            missCurrentText.setText((new StringBuilder()).append(currentRole.miss).toString());
            missLayout.setVisibility(View.VISIBLE);
        } else
        {
            missLayout.setVisibility(View.GONE);
        }
        // The level labels are always shown, even when the level did not change; for example,
        // levels 9 and 10 display as "LV9" and "LV10".
        lastLevelText.setText((new StringBuilder()).append("LV").append(previousRole.level).toString());
        currentLevelText.setText((new StringBuilder()).append("LV").append(currentRole.level).toString());
        nameText.setText(currentRole.name);
        nameSideText.setText(currentRole.name);
        // The same name goes into both name views, and both are drawn in yellow.
        nameText.setTextColor(Color.YELLOW);
        nameSideText.setTextColor(Color.YELLOW);
        // The portrait comes from the role held by TaskProvider and not from currentRole, so it
        // follows that role's group and sex; a group outside 1–3 passes resource 0.
        photoImage.setBackgroundResource(ArenaPortraitPanel.getArenaBackground());
        int level = currentRole.level;
        Option option = null;
        // The lookup is keyed on the new level only, and just the first row of the result is read.
        Cursor cursor = gamedatareader.database.queryRoleUpIntroduce(level);
        if(cursor.moveToFirst())
        {
            option = new Option();
            if(option.enabled > 0)
                option.enabled = cursor.getInt(cursor.getColumnIndex("lv"));
            if(option.value != null)
                option.value = cursor.getString(cursor.getColumnIndex("introduce"));
        }
        // With no rows, option would otherwise stay null. It gets the value "1" instead, and
        // because that value has length 1 it fails the length check below, which hides the
        // introduction.
        if(cursor.getCount() <= 0)
        {
            option = new Option();
            option.enabled = 0;
            option.value = "1";
        }
        // The cursor is closed before its value is used and before the reader itself is closed.
        cursor.close();
        String s = option.value;
        gamedatareader.close();
        // The introduction needs more than one character; a null or one-character value hides both
        // the text and its layout.
        if(s != null && s.length() > 1)
        {
            // "\u2191" separates a second introduction section, "\u2193" marks line breaks
            if(s.contains("\u2191"))
            {
                // The first part becomes the main text and the second part the extra section, each
                // with its ↓ marks turned into newlines. For example, "A↓B↑C" shows "A\nB" as the
                // main text and "C" in the second section.
                String as[] = s.split("\u2191");
                s = as[0].replaceAll("\u2193", "\n");
                secondIntroduceTitle.setVisibility(View.VISIBLE);
                secondIntroduceText.setVisibility(View.VISIBLE);
                secondIntroduceText.setText(MarkupRenderer.toSpannable(as[1].replaceAll("\u2193", "\n")));
            } else
            {
                // With no ↑, the whole value is the main text, and the second title and text are
                // hidden.
                s = s.replaceAll("\u2193", "\n");
                secondIntroduceTitle.setVisibility(View.GONE);
                secondIntroduceText.setVisibility(View.GONE);
            }
            introduceText.setText(MarkupRenderer.toSpannable(s));
            introduceText.setVisibility(View.VISIBLE);
            introduceLayout.setVisibility(View.VISIBLE);
        } else
        {
            introduceText.setVisibility(View.GONE);
            introduceLayout.setVisibility(View.GONE);
        }
        // VIP levels 1 through 10 map to the badges svip01 to svip10; level 0 or any other value
        // leaves the badge background as it is.
        switch(currentRole.vipLevel)
        {
        case 1:
            vipImage.setBackgroundResource(R.drawable.svip01);
            break;
        case 2:
            vipImage.setBackgroundResource(R.drawable.svip02);
            break;
        case 3:
            vipImage.setBackgroundResource(R.drawable.svip03);
            break;
        case 4:
            vipImage.setBackgroundResource(R.drawable.svip04);
            break;
        case 5:
            vipImage.setBackgroundResource(R.drawable.svip05);
            break;
        case 6:
            vipImage.setBackgroundResource(R.drawable.svip06);
            break;
        case 7:
            vipImage.setBackgroundResource(R.drawable.svip07);
            break;
        case 8:
            vipImage.setBackgroundResource(R.drawable.svip08);
            break;
        case 9:
            vipImage.setBackgroundResource(R.drawable.svip09);
            break;
        case 10:
            vipImage.setBackgroundResource(R.drawable.svip10);
            break;
        default:
            break;
        }
        CButton okButton = (CButton)view.findViewById(R.id.roleup_okbutton);
        LinearLayout footLayout = (LinearLayout)view.findViewById(R.id.roleup_foot);
        // The OK button starts out unpressed for each new popup. The foot listener sets it to
        // pressed on a tap, so reusing the button without this reset would show it already
        // pressed.
        okButton.setPressed(false);
        // Making the foot area clickable lets a tap anywhere in it close the popup, as well as a
        // tap on the OK button itself.
        footLayout.setClickable(true);
        okButton.setOnClickListener(new RoleUpOkClickListener(this, noticepopup));
        footLayout.setOnClickListener(new RoleUpFootClickListener(this, okButton, noticepopup));
        // The adapters are attached first, and only then are the list heights measured and the
        // counts read, so all of these see the rows the adapters supply.
        skillList.setAdapter(skillUpAdapter);
        learnSkillList.setAdapter(learnSkillAdapter);
        TraderTips.measureListHeight(skillList);
        TraderTips.measureListHeight(learnSkillList);
        Log.i("skillUpList.getCount()=", (new StringBuilder()).append(skillList.getCount()).append("==").toString());
        // A skill section is hidden when its list has no rows; for example, an empty list of names
        // in SkillUpAdapter gives a count of 0 and hides roleup_List.
        if(skillList.getCount() <= 0)
            skillListLayout.setVisibility(View.GONE);
        else
            skillListLayout.setVisibility(View.VISIBLE);
        if(learnSkillList.getCount() <= 0)
            learnSkillLayout.setVisibility(View.GONE);
        else
            learnSkillLayout.setVisibility(View.VISIBLE);
        // The null background set when the popup was created is replaced by a BitmapDrawable built
        // from resources alone, with no bitmap, right before the popup is shown.
        noticepopup.setBackgroundDrawable(new BitmapDrawable(GameActivity.instance.getResources()));
        noticepopup.showAt(view);
    }

    // Fields
    private final RoleInfo currentRole;
    /**
     * This adapter feeds the list of learned skill icons, and its count decides whether
     * roleup_learnskill_layout is shown.
     */
    private final SkillIconAdapter learnSkillAdapter;
    private final RoleInfo previousRole;
    /**
     * This adapter feeds the list of skill level changes, and its count decides whether
     * roleup_List is shown.
     */
    private final SkillUpAdapter skillUpAdapter;

}
