/*
 * Feeds the elite challenge list with one row per event in challenges. For each row it loads the
 * monster group named by the event id, which supplies the picture, name and level. The event's
 * amount picks the row state: 0 shows the close icon and the not-open text, positive values show
 * an open row, and 2 also adds the new badge. For open rows, cooldown picks the text: below zero
 * shows ts_time_useup, zero shows the free label, and above zero shows a gold price. Each bind
 * attaches a ChallengeItemSelectListener, which updates selectedPosition and redraws the list.
 */
package com.belnedex.ui.challenge2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.config.MapInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.event.TaskEvent;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public final class ChallengeListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    public List monsterExtras;
    ArrayList goldLists;
    public List monsterGroups;
    public List monsters;
    private ChallengeItemHolder holder;
    public List monsterList;
    public List monsterNotes;
    /**
     * The constructor replaces this with the caller's list, so the adapter reads that same list
     * object; later changes appear after notifyDataSetChanged.
     */
    public ArrayList challenges;
    /**
     * Index of the highlighted row; -1 matches no position, so no row starts highlighted.
     */
    public int selectedPosition;

    public ChallengeListAdapter(Context context, ArrayList challenges) {
        this.monsters = new ArrayList();
        this.monsterList = new ArrayList();
        this.monsterGroups = new ArrayList();
        this.monsterExtras = new ArrayList();
        this.monsterNotes = new ArrayList();
        this.challenges = new ArrayList();
        this.goldLists = new ArrayList();
        this.selectedPosition = -1;
        this.context = context;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = ((LayoutInflater) this.context.getSystemService("layout_inflater"));
        this.challenges = challenges;
    }

    @Override
    public final int getCount() {
        return this.challenges.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself rather than the event; callers that need the event read
        // challenges directly.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view without a tag is inflated again too, because the holder can only be
        // recovered from the tag.
        if ((convertView == null) || (convertView.getTag() == null)) {
            this.holder = new ChallengeItemHolder();
            convertView = this.inflater.inflate(R.layout.challengeeliteitem, null);
            this.holder.container = ((RelativeLayout) convertView.findViewById(R.id.challengeelite_bg));
            this.holder.monsterPhoto = ((ImageView) convertView.findViewById(R.id.monsterphoto));
            this.holder.monsterCloseIcon = ((ImageView) convertView.findViewById(R.id.monsterphoto_close));
            this.holder.monsterName = ((TextView) convertView.findViewById(R.id.monstername));
            this.holder.monsterLevel = ((TextView) convertView.findViewById(R.id.monsterlv));
            this.holder.challengeCount = ((TextView) convertView.findViewById(R.id.challengesum));
            this.holder.goldLayout = ((LinearLayout) convertView.findViewById(R.id.monstergold_layout));
            this.holder.goldSum = ((TextView) convertView.findViewById(R.id.gold_sum));
            this.holder.newBadge = ((ImageView) convertView.findViewById(R.id.monsterphoto_new));
            convertView.setTag(this.holder);
        } else {
            this.holder = ((ChallengeItemHolder) convertView.getTag());
        }
        // A reader is opened and closed on every bind, so each row coming into view reads its
        // monster group again.
        GameDataReader reader = new GameDataReader();
        MapInfo monsterGroup = reader.loadMonsterGroup(((TaskEvent) this.challenges.get(position)).id);
        reader.close();
        // The picture name is built from the group's level: for example, level 12 gives
        // "M_12.png".
        Bitmap photo = BitmapUtils.loadBitmap("M_" + monsterGroup.level + ".png");
        // The plain selector is set first on every bind, because a recycled row may still carry
        // the selected background of another position.
        this.holder.container.setBackgroundResource(R.drawable.arena_pk_selector);
        this.holder.monsterPhoto.setImageBitmap(photo);
        this.holder.monsterName.setText(monsterGroup.name);
        // Both amount branches below overwrite this with a "Lv." prefix, so the bare type text
        // remains only when amount is negative.
        this.holder.monsterLevel.setText(new StringBuilder(String.valueOf(monsterGroup.type)).toString());
        if (position == this.selectedPosition) {
            this.holder.container.setBackgroundResource(R.drawable.arena_pk_bgp);
        }
        // The badge is hidden by default so a recycled row does not keep it; only amount 2 shows
        // it again below.
        this.holder.newBadge.setVisibility(View.GONE);
        // Amount 0: the row shows the close icon, hides the name and gold layout, and shows the
        // not-open text and the level in red.
        if (((TaskEvent) this.challenges.get(position)).amount == 0) {
            this.holder.monsterCloseIcon.setVisibility(View.VISIBLE);
            this.holder.monsterName.setVisibility(View.INVISIBLE);
            this.holder.goldLayout.setVisibility(View.GONE);
            this.holder.challengeCount.setVisibility(View.VISIBLE);
            this.holder.challengeCount.setText(this.context.getString(R.string.maincopy_notopen));
            this.holder.challengeCount.setTextColor(Color.RED);
            this.holder.monsterLevel.setText("Lv." + monsterGroup.type);
            this.holder.monsterLevel.setTextColor(Color.RED);
        }
        if (((TaskEvent) this.challenges.get(position)).amount > 0) {
            if (((TaskEvent) this.challenges.get(position)).amount == 2) {
                this.holder.newBadge.setVisibility(View.VISIBLE);
            } else {
                this.holder.newBadge.setVisibility(View.GONE);
            }
            this.holder.monsterCloseIcon.setVisibility(View.GONE);
            this.holder.monsterName.setVisibility(View.VISIBLE);
            // The count text is made visible on every open row because the positive-cooldown
            // branch below hides it, and recycled rows would otherwise stay hidden.
            this.holder.challengeCount.setVisibility(View.VISIBLE);
            // The three cooldown checks are mutually exclusive, so exactly one of them styles each
            // open row.
            if (((TaskEvent) this.challenges.get(position)).cooldown < 0) {
                this.holder.goldLayout.setVisibility(View.GONE);
                this.holder.challengeCount.setText(this.context.getString(R.string.ts_time_useup));
                this.holder.challengeCount.setTextColor(Color.GRAY);
            }
            if (((TaskEvent) this.challenges.get(position)).cooldown == 0) {
                this.holder.goldLayout.setVisibility(View.GONE);
                // finishCount is appended straight after the free label: for example, 3 shows the
                // label followed by "3".
                if (((TaskEvent) this.challenges.get(position)).finishCount > 0) {
                    this.holder.challengeCount.setText(this.context.getString(R.string.ts_challeng_free) + ((TaskEvent) this.challenges.get(position)).finishCount);
                } else {
                    this.holder.challengeCount.setText(this.context.getString(R.string.ts_challeng_free));
                }
                this.holder.challengeCount.setTextColor(Color.GREEN);
            }
            // A positive cooldown swaps the count text for the gold layout: for example, 50 shows
            // "x50" followed by the arena_challenge string, in yellow.
            if (((TaskEvent) this.challenges.get(position)).cooldown > 0) {
                this.holder.goldLayout.setVisibility(View.VISIBLE);
                this.holder.challengeCount.setVisibility(View.GONE);
                this.holder.goldSum.setText("x" + ((TaskEvent) this.challenges.get(position)).cooldown + this.context.getString(R.string.arena_challenge));
                this.holder.goldSum.setTextColor(Color.YELLOW);
            }
            this.holder.monsterLevel.setText("Lv." + monsterGroup.type);
            this.holder.monsterLevel.setTextColor(Color.WHITE);
        }
        // A new listener is attached on every bind because the row view may now stand for a
        // different position.
        this.holder.container.setOnClickListener(new ChallengeItemSelectListener(this, position));
        return convertView;
    }
}
