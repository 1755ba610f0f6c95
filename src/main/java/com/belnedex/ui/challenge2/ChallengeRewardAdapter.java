/*
 * Builds the reward grid for one level, reading the level's monster group and keeping five lists
 * in step: for each entry of its npcs that has resource data, the item id, icon path, name, a
 * quality value and the loaded icon bitmap are appended together. getView reads these lists by
 * position to style each icon, and the click listener it attaches reads the same position back
 * from rewardItems and rewardBitmaps. Entries with no resource data are left out of every list, so
 * a grid position counts only the kept entries; with npcs [a, b, c] where b has none, position 1
 * is c.
 */
package com.belnedex.ui.challenge2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.MapInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagDataStore;
import com.belnedex.ui.bag.BagTipsPanel;
import com.belnedex.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the elite challenge reward grid.
 * Displays the reward items of a level as icons with quality styling;
 * tapping an icon opens its detail view.
 */
public final class ChallengeRewardAdapter extends BaseAdapter {

    /**
     * Shared by every getView call and reassigned on each one, so it only points at the row being
     * bound at that moment.
     */
    private RewardItemHolder holder;
    private Context context;
    private LayoutInflater inflater;
    MapInfo levelData;
    BagTipsPanel itemDialog;
    BagDataStore bagDialog;
    public List rewardItems = new ArrayList();
    public List rewardBitmaps = new ArrayList();
    /**
     * Despite its name, this holds the quality value of each reward, which getView passes to
     * GameConfig.setQualityStyle.
     */
    public List rewardCounts = new ArrayList();
    public List rewardIconPaths = new ArrayList();
    public List rewardNames = new ArrayList();

    public ChallengeRewardAdapter(Context context, int level) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        GameDataReader dataReader = new GameDataReader();
        this.levelData = dataReader.loadMonsterGroup(level);
        this.itemDialog = new BagTipsPanel(context);
        this.bagDialog = new BagDataStore(context, null, false);
        // All five lists are filled inside the same null check, so an index is valid in one list
        // exactly when it is valid in the others.
        for (int i = 0; i < this.levelData.npcs.size(); i++) {
            ResInfo resInfo = DataManager.getResInfo(
                ((Integer) this.levelData.npcs.get(i)).intValue());
            if (resInfo != null) {
                this.rewardItems.add(this.levelData.npcs.get(i));
                this.rewardIconPaths.add(resInfo.getIconFileName());
                this.rewardNames.add(resInfo.name);
                // Equipment and consumables keep their quality in different tables, so the item
                // kind decides which loader is asked.
                if (ResInfo.isValidGrade(resInfo.kind)) {
                    this.rewardCounts.add(dataReader.loadEquipInfo(
                        ((Integer) this.levelData.npcs.get(i)).intValue()).quality);
                } else {
                    this.rewardCounts.add(dataReader.loadConsumableInfo(
                        ((Integer) this.levelData.npcs.get(i)).intValue()).quality);
                }
                Bitmap icon = BitmapUtils.loadBitmap(resInfo.getIconFileName());
                this.rewardBitmaps.add(icon);
            }
        }
        // The one reader serves every load in the loop and is closed only after the last one.
        dataReader.close();
    }

    @Override
    public final int getCount() {
        // The bitmap list has one entry per kept reward, so its size is the number of grid cells.
        return this.rewardBitmaps.size();
    }

    @Override
    public final Object getItem(int index) {
        return index;
    }

    @Override
    public final long getItemId(int index) {
        return index;
    }

    @Override
    public final View getView(int position, View reusableView, ViewGroup parent) {
        // A view without a holder tag is treated like a missing one and inflated afresh.
        if (reusableView == null || reusableView.getTag() == null) {
            this.holder = new RewardItemHolder();
            reusableView = this.inflater.inflate(R.layout.rechargefirstitem, null);
            this.holder.icon = (ImageView) reusableView.findViewById(R.id.recharge_food_item);
            this.holder.countLabel = (TextView) reusableView.findViewById(R.id.item_sum);
            reusableView.setTag(this.holder);
        } else {
            this.holder = (RewardItemHolder) reusableView.getTag();
        }
        // The count label is hidden on every bind, so this grid shows icons only.
        this.holder.countLabel.setVisibility(View.GONE);
        this.holder.icon.setImageBitmap((Bitmap) this.rewardBitmaps.get(position));
        GameConfig.setQualityStyle(
            ((Integer) this.rewardCounts.get(position)).intValue(),
            this.holder.icon,
            null,
            (Bitmap) this.rewardBitmaps.get(position));
        // A new listener is set on each bind, so a recycled view always opens the reward at its
        // current position.
        this.holder.icon.setOnClickListener(new ChallengeRewardClickListener(this, position));
        return reusableView;
    }
}
