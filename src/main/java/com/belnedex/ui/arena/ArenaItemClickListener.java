/*
 * Handles a tap on an arena list row and picks one outcome from the owning panel's counters. While
 * challenges are pending, it fights the tapped entry once the cleanup timer has run out; otherwise
 * it shows a guide when no cleanups remain, or a speed-up prompt. With none pending, addStatus
 * decides: 0 gives a warning toast, and 1 checks the arena count against the reward tier before
 * showing a guide or a confirm box. The confirm and speed-up boxes use the button listener classes
 * in this package, which read the panel back through this listener.
 */
package com.belnedex.ui.arena;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.record.RankEntry;
import com.belnedex.uc.R;
import com.belnedex.ui.popup.LoadingPopup;
import com.belnedex.utils.ConsumerGuide;
import com.belnedex.utils.MessageUtils;
import com.game.view.MessageBox;

final class ArenaItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

	final ArenaPanel owner;

	ArenaItemClickListener(ArenaPanel arenapanel)
	{
		super();
		this.owner = arenapanel;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		// Stored first, because the challenge request reads the target from `slotIndex`.
		owner.slotIndex = i;
		// pendingCount above zero means challenges are left, so the tap targets the tapped
		// opponent rather than adding more chances.
		if(owner.pendingCount > 0)
		{
			if(owner.cleanupTimeLeft <= 0L)
			{
				LoadingPopup.getInstance().show();
				// A loading popup is shown first while the request runs; the target id is taken
				// from the cached item at the tapped row.
				owner.fightReq.requestFight(GameState.cachedIdA, GameState.cachedNameB, 
						((RankEntry)owner.cachedItems.get(owner.slotIndex)).id);
			} else
			if(owner.cleanupCount <= 0)
			{
				ConsumerGuide.showGuideByType(8, 0);
			} else
			{
				
				MessageBox messagebox = new MessageBox(owner.context);
				messagebox.setMessage(Html.fromHtml(owner.context.getString(R.string.arena_speed)));
				messagebox.setClosable(true);
				messagebox.setIconType(1);
				messagebox.addShortButton(R.string.ok, new SpeedConfirmListener(this, messagebox));
				messagebox.addShortButton(R.string.cancel, new SpeedCancelListener(this, messagebox));
				messagebox.show();
			}

		} else
		if(owner.arenaInfo.addStatus == 0)
		{
			MessageUtils.showToast(R.string.arena_warnning5);
		} else
		if(owner.arenaInfo.addStatus == 1)
		{
			// For example, with rewardTier 5 and myArenaCount 3, a guide opens and the toast
			// formats 2 into the lack message.
			if(owner.myArenaCount < owner.rewardTier)
			{
				ConsumerGuide.showGuideByType(9, 0);
				MessageUtils.showToast(String.format(owner.context.getString(R.string.arena_lack), 
						Integer.valueOf(owner.rewardTier - owner.myArenaCount)), Toast.LENGTH_SHORT, 0);
			} else
			if(owner.cleanupTimeLeft > 0L && owner.cleanupCount <= 0)
			{
				ConsumerGuide.showGuideByType(8, 0);
			} else
			{
				MessageBox confirmBox = new MessageBox(owner.context);
				confirmBox.setClosable(true);
				confirmBox.setIconType(1);
				// Only two cases reach here: cooldown with cleanups left, or the timer finished,
				// so one of the two messages is always set.
				if(owner.cleanupTimeLeft > 0L && owner.cleanupCount > 0)
					confirmBox.setMessage(Html.fromHtml(owner.context.getString(R.string.arena_both_all)));
				else if(owner.cleanupTimeLeft <= 0L)
					confirmBox.setMessage(Html.fromHtml(owner.context.getString(R.string.arena_chance)));
				confirmBox.addLongButton(R.string.ok, new ConfirmClickListener(this, confirmBox));
				confirmBox.addLongButton(R.string.cancel, new CancelClickListener(this, confirmBox));
				confirmBox.show();
			}
		}
	}
}
