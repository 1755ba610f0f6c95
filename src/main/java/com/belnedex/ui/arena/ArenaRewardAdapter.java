package com.belnedex.ui.arena;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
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
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.config.TeamInfo;
import com.belnedex.game.config.record.CountInfo;
import com.belnedex.game.data.GameDataReader;
import com.app.net.req.battle.PlayerPickReq;
import com.belnedex.ui.bag.BagDataStore;
import com.belnedex.ui.bag.BagTipsPanel;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.game.view.CButton;
import com.game.view.CTextView;

import java.util.ArrayList;
import java.util.List;

public final class ArenaRewardAdapter extends BaseAdapter
{

	private Context context;
	/**
	 * Holder of the row bound most recently; the click listeners compare the clicked view's id
	 * against this holder's views.
	 */
	RewardViewHolder holder;
	/**
	 * Built by loadRewards with one item per state in the same order, so getView can read both
	 * lists by position.
	 */
	List rewardItems;
	/**
	 * Per-row state codes, read by getView and the claim listener; replaced as a whole by
	 * loadRewards.
	 */
	List states;
	BagTipsPanel rewardHelper;
	BagDataStore itemPanel;
	/**
	 * Sends claim requests; its replies go to RewardRequestCallback, which triggers a state
	 * refresh.
	 */
	PlayerPickReq requester;

	public ArenaRewardAdapter(Context context)
	{
		this.context = context;
		states = new ArrayList();
		rewardItems = new ArrayList();
		rewardHelper = new BagTipsPanel(context);
		itemPanel = new BagDataStore(context, null, false);
		requester = new PlayerPickReq(new RewardRequestCallback(this));
	}

	/**
	 * Takes the new states and rebuilds every reward item synchronously from the game database,
	 * then notifies the list. The list passed in becomes the adapter's states directly.
	 */
	public final void loadRewards(List newStates)
	{
		// The old list is cleared before the reference is swapped, so passing the current list
		// back in would empty it and build no items.
		states.clear();
		states = newStates;
		GameDataReader gamedatareader = new GameDataReader();
		rewardItems.clear();
		for(int i = 0; i < newStates.size(); i++)
		{
			// Boxes are numbered from 1, so position 0 queries box 1.
			int boxIndex = i + 1;
			Cursor cursor = gamedatareader.database.queryArenaReward(boxIndex);
			CountInfo mBoxInfo;
			
			// A missing box row leaves a fresh CountInfo, whose losses field still feeds the
			// container query below.
			if(cursor.moveToFirst()) {
				mBoxInfo = new CountInfo();
				mBoxInfo.total = boxIndex;
				mBoxInfo.wins = cursor.getInt(cursor.getColumnIndex("wincount"));
				// The boxid column is kept in losses and used as the container id for the next
				// query.
				mBoxInfo.losses = cursor.getInt(cursor.getColumnIndex("boxid"));
			} else 
				mBoxInfo = new CountInfo();
			
			cursor.close();
			int resboxid = mBoxInfo.losses;
			Cursor ResBoxCursor = gamedatareader.database.queryContainer(resboxid);
			TeamInfo resboxinfo;
			
			// Counts filled slots: each of the eight item slots and three gang slots with an id
			// above zero adds one.
			int membersCount = 0;
			
			if (ResBoxCursor.moveToFirst()) {
				resboxinfo = new TeamInfo();
				resboxinfo.id = resboxid;
				resboxinfo.leaderId = ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("giftsum"));
				resboxinfo.count = ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("copper"));
				
				// Each filled item slot adds its id to members and its amount to pending at the
				// same index, keeping the two lists aligned.
				if (ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsidone")) > 0)
				{
						resboxinfo.members.add(Integer.valueOf(ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsidone"))));
						resboxinfo.pending.add(Integer.valueOf(ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsumone"))));
						membersCount++;
				}
				
				if (ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsidtwo")) > 0)
				{
						resboxinfo.members.add(Integer.valueOf(ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsidtwo"))));
						resboxinfo.pending.add(Integer.valueOf(ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsumtwo"))));
						membersCount++;
				}
				
				if (ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsidthree")) > 0)
				{
						resboxinfo.members.add(Integer.valueOf(ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsidthree"))));
						resboxinfo.pending.add(Integer.valueOf(ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsumthree"))));
						membersCount++;
				}
				
				if (ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsidfour")) > 0)
				{
						resboxinfo.members.add(Integer.valueOf(ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsidfour"))));
						resboxinfo.pending.add(Integer.valueOf(ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsumfour"))));
						membersCount++;
				}
				
				if (ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsidfive")) > 0)
				{
						resboxinfo.members.add(Integer.valueOf(ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsidfive"))));
						resboxinfo.pending.add(Integer.valueOf(ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsumfive"))));
						membersCount++;
				}
				
				if (ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsidsix")) > 0)
				{
						resboxinfo.members.add(Integer.valueOf(ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsidsix"))));
						resboxinfo.pending.add(Integer.valueOf(ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsumsix"))));
						membersCount++;
				}
				
				if (ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsidseven")) > 0)
				{
						resboxinfo.members.add(Integer.valueOf(ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsidseven"))));
						resboxinfo.pending.add(Integer.valueOf(ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsumseven"))));
						membersCount++;
				}
				
				if (ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsideight")) > 0)
				{
						resboxinfo.members.add(Integer.valueOf(ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsideight"))));
						resboxinfo.pending.add(Integer.valueOf(ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemsumeight"))));
						membersCount++;
				}
				
				// Gang slots go to invites and carry no amount.
				if (ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemgangone")) > 0)
				{
						resboxinfo.invites.add(Integer.valueOf(ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemgangone"))));
						membersCount++;
				}
				
				if (ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemgangtwo")) > 0)
				{
						resboxinfo.invites.add(Integer.valueOf(ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemgangtwo"))));
						membersCount++;
				}
				
				if (ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemgangthree")) > 0)
				{
						resboxinfo.invites.add(Integer.valueOf(ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemgangthree"))));
						membersCount++;
				}
				
				// With no filled slot the box falls back to coin only: id -1 paired with the
				// container's copper count.
				if (membersCount == 0) {
					resboxinfo.members.add(Integer.valueOf(-1));
					resboxinfo.pending.add(Integer.valueOf(resboxinfo.count));
				}
				
				// Exactly three filled slots adds one more member, taken from the gang column
				// matching login code 1 to 3 with amount 1; any other code adds id 0.
				if (membersCount == 3) {
					int memId = 0;
					switch (GameState.getLoginCode()) {
						case 1:
							memId = ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemgangone"));
							break;
						case 2:
							memId = ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemgangtwo"));
							break;
						case 3:
							memId = ResBoxCursor.getInt(ResBoxCursor.getColumnIndex("itemgangthree"));
					}
	
					resboxinfo.members.add(Integer.valueOf(memId));
					resboxinfo.pending.add(Integer.valueOf(1));
				}
				
			} else 
				resboxinfo = new TeamInfo();
			
			ResBoxCursor.close();
			
			RewardItem rewardItem = new RewardItem(this);
			rewardItem.winCount = mBoxInfo.wins;
			// only the last entry of the box ends up in the item
			for (int counter = 0; counter < resboxinfo.members.size(); counter++) {
				// For example, a box with two item slots and one gang slot under login code 2 ends
				// with the itemgangtwo id, so the item shows that id with amount 1.
				rewardItem.itemId = ((Integer)resboxinfo.members.get(counter)).intValue();
				rewardItem.amount = ((Integer)resboxinfo.pending.get(counter)).intValue();
			}
			
			// Type 1 marks equipment and 2 a consumable, each with its quality as iconId; 3 marks
			// the copper fallback. An id with no resource info other than -1 leaves type and
			// iconId at 0, and the icon listener relies on these codes.
			ResInfo resAvatar = DataManager.getResInfo(rewardItem.itemId);
			if (resAvatar != null) {
				if (ResInfo.isValidGrade(resAvatar.kind)) {
					EquipInfo einfo = gamedatareader.loadEquipInfo(rewardItem.itemId);
					rewardItem.iconId = einfo.quality;
					rewardItem.type = 1;
				} else {
					rewardItem.iconId = gamedatareader.loadConsumableInfo(rewardItem.itemId).quality;
					rewardItem.type = 2;
				}
			} else if (rewardItem.itemId == -1) {
				rewardItem.iconId = 0;
				rewardItem.type = 3;
			}
			
			if (rewardItem.itemId == -1) {
				// The copper fallback uses a bundled drawable and gets no label.
				rewardItem.icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.copper);
			} else if (resAvatar != null) {
				rewardItem.icon = BitmapUtils.loadDensityBitmap(resAvatar.getIconFileName());
				rewardItem.label = resAvatar.name;
			}
				
			rewardItems.add(rewardItem);
		}

		// The reader is closed only after every position is built; notifying last redraws with
		// states and items in step.
		gamedatareader.close();
		notifyDataSetChanged();
	}
		
	@Override
	public final int getCount()
	{
		// Row count follows states; rewardItems has the same length after loadRewards.
		return states.size();
	}

	@Override
	public final Object getItem(int i)
	{
		// Returns the boxed position, not the reward item.
		return i;
	}

	@Override
	public final long getItemId(int i)
	{
		return i;
	}

	@Override
	public final int getItemViewType(int i)
	{
		if(i % 2 == 0)
			return 1;
		return 0;
	}

	@Override
	public final View getView(int i, View view, ViewGroup v)
	{
		// Reuses a recycled row's holder when it is tagged; otherwise inflates the row layout and
		// looks up its views once.
		if(view != null && view.getTag() != null)
		{
			holder = (RewardViewHolder)view.getTag();
		} else
		{
			holder = new RewardViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.arena_rewardlist_itemlayout, null);
			holder.content = (RelativeLayout)view.findViewById(R.id.arena_reward_content);
			holder.icon = (ImageView)view.findViewById(R.id.arena_reward_icon);
			holder.successMark = (ImageView)view.findViewById(R.id.arena_reward_success);
			holder.storyImage = (ImageView)view.findViewById(R.id.arena_story_image);
			holder.storyImageSecond = (ImageView)view.findViewById(R.id.arena_story_image1);
			holder.sumText = (TextView)view.findViewById(R.id.arena_reward_sum);
			holder.valueText = (CTextView)view.findViewById(R.id.arena_story_value);
			holder.successMark = (ImageView)view.findViewById(R.id.arena_reward_success);
			holder.noticeText = (CTextView)view.findViewById(R.id.arena_notice);
			holder.getButton = (CButton)view.findViewById(R.id.arena_reward_get);
			view.setTag(holder);
		}
		
		// Rows whose state is null are returned as inflated or recycled, without being bound.
		if(states != null && states.size() > 0 && states.get(i) != null)
		{
			int state = ((Integer)states.get(i)).intValue();
			RewardItem temp = (RewardItem)rewardItems.get(i);
			// Restores the defaults before the switch. A
			// recycled row must not keep the previous state's look.
			holder.noticeText.setVisibility(View.GONE);
			holder.content.setBackgroundResource(R.drawable.socialseln);
			holder.storyImage.setVisibility(View.GONE);
			holder.storyImageSecond.setVisibility(View.GONE);
			holder.valueText.setVisibility(View.VISIBLE);
			holder.valueText.setText(String.valueOf(temp.winCount));
			// State 0 shows the closed look with the notice and story images, 1 a button that
			// opens the challenge page, 2 a claim button with the success mark, and 3 a greyed
			// already-claimed button. Other values keep only the defaults set above.
			switch (state) {
				case 0:
					holder.getButton.setVisibility(View.GONE);
					holder.valueText.setVisibility(View.GONE);
					holder.content.setBackgroundResource(R.drawable.rewardclosebg);
					holder.noticeText.setVisibility(View.VISIBLE);
					holder.storyImage.setVisibility(View.VISIBLE);
					holder.storyImageSecond.setVisibility(View.VISIBLE);
					holder.successMark.setVisibility(View.GONE);
					break;
				case 1:
					holder.getButton.setVisibility(View.VISIBLE);
					holder.getButton.setText(R.string.cycletask_ontheway);
					holder.getButton.setGradientColors(Color.WHITE, Color.YELLOW);
					holder.getButton.setBackgroundResource(R.drawable.giftaccept_selector);
					holder.successMark.setVisibility(View.GONE);
					break;
				case 2:
					holder.getButton.setVisibility(View.VISIBLE);
					holder.successMark.setVisibility(View.VISIBLE);
					holder.getButton.setGradientColors(Color.WHITE, Color.YELLOW);
					holder.getButton.setText(R.string.gift_layout_acceptreward);
					holder.getButton.setBackgroundResource(R.drawable.giftaccept_selector);
					break;
				case 3:
					holder.getButton.setVisibility(View.VISIBLE);
					holder.getButton.setText(R.string.arrest_got);
					holder.getButton.setBackgroundResource(R.drawable.giftaccepclick_gray);
					holder.getButton.setGradientColors(Color.WHITE, -8355712);
					holder.successMark.setVisibility(View.VISIBLE);
					holder.content.setBackgroundResource(R.drawable.socialseln_gray);
					break;
			}
			// iconId carries the item's quality, so the icon is styled by that quality.
			GameConfig.setQualityStyle(temp.iconId, holder.icon, null, temp.icon);
			holder.sumText.setText(String.format(context.getString(R.string.arena_reward_count), 
					Integer.valueOf(temp.amount)));
			// New listeners are set on every bind, so a recycled row acts on its current position.
			holder.getButton.setOnClickListener(new RewardGetClickListener(this, i));
			holder.icon.setOnClickListener(new RewardIconClickListener(this, i));
		}
		return view;
	}

	@Override
	public final int getViewTypeCount()
	{
		return 1;
	}

}
