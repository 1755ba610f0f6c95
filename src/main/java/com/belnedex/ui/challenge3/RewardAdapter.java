/*
 * Backs the fog screen's reward list. loadRewards reads each tier's gift bag from local game data
 * into parallel lists of ids, counts, qualities, icon names, names and bitmaps, and getView draws
 * row p from index p of those lists. rewardStates comes from the server through requestRewards and
 * RewardListResponseListener. Each row's state picks its look and drives ClaimButtonListener.
 * holder is reassigned on every getView call, and ClaimUiRunnable reads it later.
 */
package com.belnedex.ui.challenge3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.model.provider.ChallengeData;
import com.belnedex.game.model.provider.TeamProvider;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.config.TeamInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.challenge.ChallengeRequest;
import com.belnedex.net.req.challenge.IdListHolder;
import com.belnedex.net.req.challenge.PrizeRequest;
import com.belnedex.ui.bag.BagDataStore;
import com.belnedex.ui.bag.BagTipsPanel;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.game.view.CButton;
import com.game.view.CTextView;

import java.util.ArrayList;

public final class RewardAdapter extends BaseAdapter {
	Context context;
	public PrizeRequest requester;
	/**
	 * Replaced by ClaimButtonListener on each claim, so it holds the most recent ChallengeRequest.
	 */
	public ChallengeRequest pendingRequest;
	/**
	 * Team data read by applyFogMode; its fogStatus chooses the tab.
	 */
	ChallengeData gameState;
	BagDataStore itemDialog;
	BagTipsPanel tipDialog;
	IdListHolder rewardResponse;
	/**
	 * rewardIds and rewardCounts are parallel lists: entry j of a gift bag adds its id and its
	 * count at the same index.
	 */
	public ArrayList rewardIds = new ArrayList();
	public ArrayList rewardCounts = new ArrayList();
	public ArrayList bitmaps = new ArrayList();
	/**
	 * Holds each reward's quality rather than an item id; getView styles the icon with it.
	 */
	public ArrayList itemIds = new ArrayList();
	public ArrayList rewardNames = new ArrayList();
	public ArrayList rewardDescs = new ArrayList();
	/**
	 * Number of rows shown. loadRewards caps it at the number of bitmaps loaded.
	 */
	public int count;
	RewardViewHolder holder;
	/**
	 * Per-row state from the server, read by getView and ClaimButtonListener. Until the first
	 * response it is empty and every row keeps the default look.
	 */
	public ArrayList rewardStates = new ArrayList();

	public RewardAdapter(Context context, int count) {
		this.context = context;
		this.tipDialog = new BagTipsPanel(context);
		this.itemDialog = new BagDataStore(context, null, false);
		this.count = count;
		// Rows are loaded from local data before any server state exists, so the first draw uses
		// the default look.
		loadRewards(count);
		this.requester = new PrizeRequest(new RewardListResponseListener(this));
	}

	public void requestRewards() {
		this.requester.send(GameState.cachedIdA, GameState.cachedNameB);
	}

	public void loadRewards(int count) {
		this.rewardIds.clear();
		this.rewardCounts.clear();
		this.itemIds.clear();
		this.rewardNames.clear();
		this.rewardDescs.clear();
		// Bitmaps from the previous load are recycled and the list is emptied, so each call starts
		// from empty lists.
		for (int i = 0; i < this.bitmaps.size(); i++) {
			Bitmap bitmap = (Bitmap) this.bitmaps.get(i);
			if ((bitmap != null) && (!bitmap.isRecycled())) {
				bitmap.recycle();
			}
		}
		this.bitmaps.clear();
		// Any exception while reading gift bags silently ends this loop and keeps the ids added so
		// far.
		try {
			for (int i = 0; i < count; i++) {
				GameDataReader reader = new GameDataReader();
				// reward bag records start at index 42
				TeamInfo giftBag = reader.loadGiftBag(i + 42);
				// getView reads index p for row p, so rows match tiers only while each bag lists
				// one member; for example, count 3 reads bags 42, 43 and 44.
				for (int j = 0; j < giftBag.members.size(); j++) {
					this.rewardIds.add((Integer) giftBag.members.get(j));
					this.rewardCounts.add((Integer) giftBag.pending.get(j));
				}
				reader.close();
			}
		} catch (Exception e) {
		}

		for (int i = 0; i < this.rewardIds.size(); i++) {
			ResInfo resInfo = DataManager
					.getResInfo(((Integer) this.rewardIds.get(i)).intValue());
			// The first id with no ResInfo stops the loop. Later ids get no quality, name or
			// bitmap, and count shrinks to match.
			if (resInfo == null) {
				break;
			}
			GameDataReader reader = new GameDataReader();
			if (ResInfo.isValidGrade(resInfo.kind)) {
				this.itemIds.add(Integer.valueOf(reader.loadEquipInfo(
						((Integer) this.rewardIds.get(i)).intValue()).quality));
			} else {
				this.itemIds
						.add(Integer.valueOf(reader.loadConsumableInfo(
								((Integer) this.rewardIds.get(i)).intValue()).quality));
			}
			if (resInfo != null) {
				this.rewardNames.add(resInfo.getIconFileName());
				this.rewardDescs.add(resInfo.name);
			}
			// Index i of rewardNames is the name just added, because every earlier pass added
			// exactly one name.
			Bitmap bitmap = BitmapUtils
					.loadBitmap((String) this.rewardNames.get(i));
			this.bitmaps.add(bitmap);
			reader.close();
		}
		// For example, count 5 with only 3 bitmaps loaded gives 3 rows.
		this.count = Math.min(count, this.bitmaps.size());
	}

	/**
	 * Reads TeamProvider's team right after asking for a refresh. fogStatus 0 shows tab 0, and any
	 * other value shows tab 1.
	 */
	public void applyFogMode() {
		TeamProvider.getInstance().requestTeam();
		this.gameState = TeamProvider.getInstance().team;
		if (this.gameState.fogStatus == 0)
			ChallengeFogScreen.instance.switchTab(0);
		else
			ChallengeFogScreen.instance.switchTab(1);
	}

	public int getCount() {
		return this.count;
	}

	public Object getItem(int position) {
		// Returns the position itself; rows are drawn from the lists, not from item objects.
		return Integer.valueOf(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row is reused only if it carries a RewardViewHolder tag. Otherwise the layout
		// is inflated and its views are cached in a new holder.
		if ((convertView != null) && (convertView.getTag() != null)) {
			this.holder = ((RewardViewHolder) convertView.getTag());
		} else {
			this.holder = new RewardViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.rewardlistcontent, null);
			this.holder.rewardLayout = ((RelativeLayout) convertView
					.findViewById(R.id.challenge_contentreward));
			this.holder.rewardIcon = ((ImageView) convertView
					.findViewById(R.id.challengerewardicon));
			this.holder.storyImage = ((ImageView) convertView
					.findViewById(R.id.challengfog_story_imageView));
			this.holder.storyImage2 = ((ImageView) convertView
					.findViewById(R.id.challengfog_story_imageView1));
			this.holder.sumText = ((TextView) convertView
					.findViewById(R.id.challenge_rewardsum));
			this.holder.valueText = ((CTextView) convertView
					.findViewById(R.id.challengfog_story_value));
			this.holder.successMark = ((ImageView) convertView
					.findViewById(R.id.challenge_reward_success));
			this.holder.noticeText = ((CTextView) convertView
					.findViewById(R.id.challenge_notice));
			this.holder.actionButton = ((CButton) convertView
					.findViewById(R.id.challenge_rewardbutton));
			convertView.setTag(this.holder);
		}
		// Every row is first reset to the default look, because a recycled view may still show the
		// state of its previous row.
		this.holder.valueText.setVisibility(View.VISIBLE);
		this.holder.valueText.setText(""
				+ (5 * (position + 1)));
		this.holder.sumText.setText(""
				+ this.rewardCounts.get(position));
		int quality = ((Integer)this.itemIds.get(position)).intValue();
		GameConfig.setQualityStyle(quality, this.holder.rewardIcon, null,(Bitmap) this.bitmaps.get(position));
		this.holder.rewardIcon.setOnClickListener(new RewardClickListener(this,position));
		this.holder.actionButton.setVisibility(View.VISIBLE);
		this.holder.successMark.setVisibility(View.GONE);
		this.holder.actionButton.setText(R.string.ts_award);
		this.holder.actionButton.setBackgroundResource(R.drawable.giftaccept_selector);
		this.holder.actionButton.setGradientColors(Color.WHITE, Color.YELLOW);
		this.holder.rewardLayout.setBackgroundResource(R.drawable.socialseln);
		this.holder.storyImage.setVisibility(View.GONE);
		this.holder.storyImage2.setVisibility(View.GONE);
		this.holder.noticeText.setVisibility(View.GONE);
		// With no server state the default look stays. Otherwise, state 0 hides the button and
		// shows the closed background and story images. State 1 labels the button continue1, state
		// 2 adds the success mark, and state 3 greys the row and labels it arrest_got.
		if (this.rewardStates.size() > 0) {
			switch (((Integer) this.rewardStates.get(position)).intValue()) {
			case 0:
				this.holder.actionButton.setVisibility(View.GONE);
				this.holder.noticeText.setVisibility(View.VISIBLE);
				this.holder.valueText.setVisibility(View.GONE);
				this.holder.rewardLayout.setBackgroundResource(R.drawable.rewardclosebg);
				this.holder.storyImage.setVisibility(View.VISIBLE);
				this.holder.storyImage2.setVisibility(View.VISIBLE);
				this.holder.successMark.setVisibility(View.GONE);
				break;
			case 1:
				this.holder.actionButton.setVisibility(View.VISIBLE);
				this.holder.actionButton.setText(R.string.continue1);
				this.holder.successMark.setVisibility(View.GONE);
				break;
			case 2:
				this.holder.actionButton.setVisibility(View.VISIBLE);
				this.holder.successMark.setVisibility(View.VISIBLE);
				this.holder.actionButton.setText(R.string.ts_award);
				break;
			case 3:
				
				this.holder.actionButton.setVisibility(View.VISIBLE);
				this.holder.actionButton.setText(R.string.arrest_got);
				this.holder.actionButton.setBackgroundResource(R.drawable.giftaccepclick_gray);
				this.holder.actionButton.setGradientColors(Color.WHITE, -8355712);
				this.holder.successMark.setVisibility(View.VISIBLE);
				this.holder.rewardLayout.setBackgroundResource(R.drawable.socialseln_gray);
			}
		}
		// A new listener is set on each bind so that a tap uses this row's position, not the one
		// the recycled view showed before.
		this.holder.actionButton.setOnClickListener(new ClaimButtonListener(this, position));
		return convertView;
	}
	
}
