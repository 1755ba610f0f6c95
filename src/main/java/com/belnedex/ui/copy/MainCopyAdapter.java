/*
 * List adapter for a chapter's stage rows. Callers stage a new list with setData, and
 * notifyDataSetChanged copies it into the displayed items under the adapter's lock before the list
 * redraws. getView binds each row through a MainCopyViewHolder kept in the row's tag and marks the
 * selected row. It greys or tints the row from the stage's openStatus and from comparing
 * playerLevel with costPower. The current-stage mark also reads the static
 * MainCopyPanel2.instance, so that instance must exist before any selected row is drawn.
 */
package com.belnedex.ui.copy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.stage.MainCopyInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.game.view.CTextView;

import java.util.ArrayList;
import java.util.List;

public class MainCopyAdapter extends BaseAdapter {

    private static String        TAG           = "SectionAdapter";
    /**
     * These are the rows actually shown. They change only inside notifyDataSetChanged, so data
     * passed to setData is not visible until that call.
     */
    List<MainCopyInfo>           items         = new ArrayList<MainCopyInfo>();

    /**
     * Holds the list given to setData by reference. notifyDataSetChanged clears it after copying,
     * which also empties the caller's list.
     */
    List<MainCopyInfo>           pendingItems  = new ArrayList<MainCopyInfo>();
    Context                      context;
    /**
     * getView compares this with each stage's costPower, not its limitLevel, to decide the red
     * cost text and the greying.
     */
    int                          playerLevel   = 0;
    int                          cachedValue   = 0;
    /**
     * The highlighted row index. The initial -1 matches no position, so no row shows the selected
     * background until setData sets it.
     */
    int                          selectedPos   = -1;

    public MainCopyAdapter(Context context, int playerLevel) {
        super();
        this.context = context;
        this.playerLevel = playerLevel;
    }

    /**
     * Only swaps references under the lock; nothing on screen changes until notifyDataSetChanged
     * publishes pendingItems. Passing a null list makes that later call throw when it reads the
     * size.
     */
    public void setData(List<MainCopyInfo> data, int playerLevel,
            int selectedPos) {
        synchronized (this) {
            this.pendingItems = data;
            this.playerLevel = playerLevel;
            this.selectedPos = selectedPos;
        }

    }

    @Override
    public int getCount() {
        // Counts the published items, not the staged list.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View rootView, ViewGroup p_ViewGroup) {
        MainCopyViewHolder viewHolder;

        // A recycled row reuses the holder in its tag. A row without a tag is inflated afresh, and
        // its child views are looked up once and stored.
        if (rootView != null && rootView.getTag() != null) {
            viewHolder = (MainCopyViewHolder) rootView.getTag();
        } else {
            rootView = LayoutInflater.from(context).inflate(
                    R.layout.maincopy_list_itemlayout, null);
            viewHolder = new MainCopyViewHolder(this);
            viewHolder.background = (ImageView) rootView
                    .findViewById(R.id.maincopy_listitem_bg);
            viewHolder.selectedBg = (ImageView) rootView
                    .findViewById(R.id.maincopy_listitem_selected_bg);
            viewHolder.currentMark = (ImageView) rootView
                    .findViewById(R.id.maincopy_listitem_current);
            viewHolder.avatar = (ImageView) rootView
                    .findViewById(R.id.maincopy_listitem_avatar);
            viewHolder.bossName = (CTextView) rootView
                    .findViewById(R.id.maincopy_listitem_bossname);
            viewHolder.name = (CTextView) rootView
                    .findViewById(R.id.maincopy_listitem_name);
            viewHolder.limitLevel = (CTextView) rootView
                    .findViewById(R.id.maincopy_listitem_limitlv);
            viewHolder.costPowerKey = (CTextView) rootView
                    .findViewById(R.id.maincopy_listitem_costpowerkey);
            viewHolder.costPowerIcon = (ImageView) rootView
                    .findViewById(R.id.maincopy_listitem_costpowericon);
            viewHolder.costPower = (CTextView) rootView
                    .findViewById(R.id.maincopy_listitem_costpower);
            viewHolder.status = (RelativeLayout) rootView
                    .findViewById(R.id.maincopy_listitem_status);
            viewHolder.starProgress = (RatingBar) rootView
                    .findViewById(R.id.maincopy_listitem_sprogress);
            viewHolder.fullProgress = (CTextView) rootView
                    .findViewById(R.id.maincopy_listitem_fprogress);
            viewHolder.notOpen = (CTextView) rootView
                    .findViewById(R.id.maincopy_listitem_notopen);
            viewHolder.reward = (CTextView) rootView
                    .findViewById(R.id.maincopy_listitem_reward);
            rootView.setTag(viewHolder);

        }
        // The position must lie within items. A null entry still gets the selection marks, but the
        // rest of the row keeps whatever a previous bind left.
        MainCopyInfo info = items.get(position);

        // Each visibility is changed only when it differs from the current one, and this pattern
        // repeats through the method.
        if (position == selectedPos) {
            if (viewHolder.selectedBg.getVisibility() != View.VISIBLE)
                viewHolder.selectedBg.setVisibility(View.VISIBLE);
            // The current-stage mark shows only on the selected row, and only while the panel
            // instance reports hasFocus.
            if (MainCopyPanel2.instance.hasFocus) {
                if (viewHolder.currentMark.getVisibility() != View.VISIBLE)
                    viewHolder.currentMark.setVisibility(View.VISIBLE);
            } else {
                if (viewHolder.currentMark.getVisibility() != View.GONE)
                    viewHolder.currentMark.setVisibility(View.GONE);
            }

        } else {
            if (viewHolder.selectedBg.getVisibility() != View.GONE)
                viewHolder.selectedBg.setVisibility(View.GONE);
            if (viewHolder.currentMark.getVisibility() != View.GONE)
                viewHolder.currentMark.setVisibility(View.GONE);
        }
        if (info != null) {

            int limitLevel = 0;
            int costPower = 0;
            String bossName = "";
            String name = "";
            Drawable drawableBG;
            BitmapDrawable drawableAvatar;
            Drawable drawableAvatarBG;
            Drawable drawableStatusBG;
            Drawable drawableCostIcon;

            drawableBG = context.getResources().getDrawable(
                    R.drawable.giftloading);
            // The avatar file name is built from the id; avatarId 12 gives "M_12.png".
            Bitmap avatar = BitmapUtils.loadDensityBitmap("M_" + info.avatarId + ".png");
            drawableAvatar = new BitmapDrawable(context.getResources(), avatar);
            drawableAvatarBG = context.getResources().getDrawable(R.drawable.reward_avatar_bg);
            drawableCostIcon = context.getResources().getDrawable(R.drawable.power);

            // Exactly three stars selects the maincopyflagp flag; any other count, including 0,
            // selects maincopyflagn.
            if (info.stars == 3) {
                drawableStatusBG = context.getResources().getDrawable(
                        R.drawable.maincopyflagp);
            } else {
                drawableStatusBG = context.getResources().getDrawable(
                        R.drawable.maincopyflagn);
            }

            // Mutating gives these drawables their own state, so the colour filter below greys
            // this row's copies rather than every user of the same resource.
            drawableBG.mutate();
            drawableAvatar.mutate();
            drawableAvatarBG.mutate();
            drawableStatusBG.mutate();
            drawableCostIcon.mutate();
            // This starts as the identity matrix. Each branch sets saturation 0 (greyscale) or 1
            // (colours unchanged), and one filter built from it is applied to all five drawables.
            ColorMatrix cm = new ColorMatrix();

            int openStatus = info.openStatus;
            limitLevel = info.limitLevel;
            costPower = info.costPower;
            bossName = info.bossName;
            name = info.name;

            // openStatus 0 always greys the row and masks both names with question marks. Only the
            // cost colour still follows the level check. The reward label's colours are not set
            // here, so they keep whatever a previous bind gave them.
            if (openStatus == 0) {
                cm.setSaturation(0);
                // For example, playerLevel 10 with costPower 12 turns the cost label and its value
                // red.
                if (playerLevel < costPower) {
                    viewHolder.costPowerKey.setGradientColors(Color.RED,
                            Color.RED);
                    viewHolder.costPower.setGradientColors(Color.RED, Color.RED);
                } else {
                    viewHolder.costPowerKey.setGradientColors(Color.WHITE,
                            Color.GRAY);
                    viewHolder.costPower.setGradientColors(Color.WHITE, Color.GRAY);
                }
                viewHolder.limitLevel
                        .setGradientColors(Color.WHITE, Color.GRAY);
                viewHolder.name.setGradientColors(Color.WHITE,
                        Color.GRAY);
                viewHolder.bossName.setGradientColors(Color.WHITE,
                        Color.GRAY);
                viewHolder.fullProgress.setGradientColors(Color.WHITE,
                        Color.GRAY);
                viewHolder.notOpen.setGradientColors(Color.RED, Color.RED);
                viewHolder.notOpen.setText(R.string.maincopy_notopen_condition);
                bossName = "? ? ? ? ?";
                name = "? ? ? ? ?";

            } else {
                // An open stage is greyed, with a red lock hint, only when playerLevel is below
                // costPower. Otherwise it shows full colour with yellow text and a green reward
                // label.
                String lockTips = "";
                if (playerLevel < costPower) {
                    cm.setSaturation(0);
                    viewHolder.limitLevel
                            .setGradientColors(Color.WHITE, Color.GRAY);
                    viewHolder.costPowerKey.setGradientColors(Color.RED,
                            Color.RED);
                    viewHolder.costPower.setGradientColors(Color.RED, Color.RED);
                    viewHolder.notOpen.setGradientColors(Color.RED, Color.RED);
                    lockTips = context
                            .getString(R.string.maincopy_notopen_condition2);
                    viewHolder.name.setGradientColors(Color.WHITE, Color.GRAY);
                    viewHolder.bossName.setGradientColors(Color.WHITE,
                            Color.GRAY);
                    viewHolder.fullProgress.setGradientColors(Color.WHITE,
                            Color.GRAY);
                    viewHolder.reward.setGradientColors(Color.WHITE, Color.GRAY);
                } else {
                    cm.setSaturation(1);
                    viewHolder.limitLevel.setGradientColors(Color.WHITE,
                            Color.YELLOW);
                    viewHolder.costPowerKey.setGradientColors(Color.WHITE,
                            Color.YELLOW);
                    viewHolder.costPower.setGradientColors(Color.WHITE,
                            Color.YELLOW);
                    viewHolder.name.setGradientColors(Color.WHITE, Color.YELLOW);
                    viewHolder.bossName.setGradientColors(Color.WHITE,
                            Color.YELLOW);
                    viewHolder.notOpen.setGradientColors(Color.YELLOW,
                            Color.YELLOW);
                    viewHolder.fullProgress.setGradientColors(Color.WHITE,
                            Color.YELLOW);
                    viewHolder.reward.setGradientColors(Color.rgb(42, 203, 46),
                            Color.rgb(42, 203, 46));
                }
                // The hint is set in both open cases, so a recycled row never keeps an old hint;
                // it is empty when the level check passes.
                viewHolder.notOpen.setText(lockTips);

            }

            // The reward label shows only when difficultyFlag is 1; its colours come from the
            // branches above.
            if (info.difficultyFlag == 1) {
                if (viewHolder.reward.getVisibility() != View.VISIBLE)
                    viewHolder.reward.setVisibility(View.VISIBLE);
            } else {
                if (viewHolder.reward.getVisibility() != View.GONE)
                    viewHolder.reward.setVisibility(View.GONE);
            }

            ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(cm);
            drawableBG.setColorFilter(cmcf);
            drawableAvatar.setColorFilter(cmcf);
            drawableAvatarBG.setColorFilter(cmcf);
            drawableStatusBG.setColorFilter(cmcf);
            drawableCostIcon.setColorFilter(cmcf);

            viewHolder.background.setBackgroundDrawable(drawableBG);
            viewHolder.avatar.setImageDrawable(drawableAvatar);
            viewHolder.avatar.setBackgroundDrawable(drawableAvatarBG);
            viewHolder.status.setBackgroundDrawable(drawableStatusBG);
            viewHolder.bossName.setText(bossName);
            viewHolder.name.setText(name);
            viewHolder.limitLevel.setText(String.format(
                    context.getString(R.string.maincopy_limitlv), limitLevel)+"");
            viewHolder.costPowerIcon.setImageDrawable(drawableCostIcon);
            viewHolder.costPower.setText(String.valueOf(info.costPower));

            // The star bar appears only for openStatus 2 with at least one star. Otherwise the
            // text field shows progress as a percentage when openStatus is above 0 (progress 40
            // gives "40%") and the not-open string when it is 0.
            if (info.stars > 0 && openStatus == 2) {
                if (viewHolder.starProgress.getVisibility() != View.VISIBLE)
                    viewHolder.starProgress.setVisibility(View.VISIBLE);
                if (viewHolder.fullProgress.getVisibility() != View.GONE)
                    viewHolder.fullProgress.setVisibility(View.GONE);
                viewHolder.starProgress.setProgress(info.stars);
            } else {
                if (viewHolder.fullProgress.getVisibility() != View.VISIBLE)
                    viewHolder.fullProgress.setVisibility(View.VISIBLE);
                if (viewHolder.starProgress.getVisibility() != View.GONE)
                    viewHolder.starProgress.setVisibility(View.GONE);
                if (openStatus > 0)
                    viewHolder.fullProgress.setText(info.progress + "%");
                else
                    viewHolder.fullProgress.setText(R.string.maincopy_notopen);
            }

        }

        return rootView;
    }

    /**
     * Under the same lock as setData, this refreshes cachedValue, copies the staged rows into
     * items, then clears pendingItems, which is the very list given to setData, before observers
     * are told. A second call without a new setData therefore leaves the list empty.
     */
    @Override
    public void notifyDataSetChanged() {
        synchronized (this) {
            // TaskProvider's task must be set; a null task throws here before any row changes.
            cachedValue = TaskProvider.getInstance().task.currentValue;

            items.clear();
            for (int i = 0; i < pendingItems.size(); i++) {
                MainCopyInfo c = pendingItems.get(i);
                items.add(c);

            }

            pendingItems.clear();
            super.notifyDataSetChanged();
        }

    }
}
