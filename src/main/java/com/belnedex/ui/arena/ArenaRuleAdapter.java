/*
 * Adapter listing rule messages that are loaded once from the game database when it is built. Each
 * row renders its message through MarkupRenderer after each down-arrow character is turned into a
 * line break. The separator line is hidden on the last row only.
 */
package com.belnedex.ui.arena;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.game.data.GameDataReader;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;

import java.util.List;

public final class ArenaRuleAdapter extends BaseAdapter
{

	private Context context;
	private RuleViewHolder holder;
	private List rules;

	public ArenaRuleAdapter(Context context)
	{
		this.context = context;
		// The reader is opened and closed inside the constructor; rules is never reloaded
		// afterwards.
		GameDataReader gamedatareader = new GameDataReader();
		rules = gamedatareader.loadMessages();
		gamedatareader.close();
	}

	@Override
	public final int getCount()
	{
		return rules.size();
	}

	@Override
	public final Object getItem(int i)
	{
		return i;
	}

	@Override
	public final long getItemId(int i)
	{
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		// Reuses a recycled row's holder when it is tagged; otherwise inflates the row and looks
		// up its two views.
		if(view != null && view.getTag() != null)
		{
			holder = (RuleViewHolder)view.getTag();
		} else
		{
			holder = new RuleViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.arenarulelist_itemlayout, null);
			holder.message = (TextView)view.findViewById(R.id.rule_msg);
			holder.cutline = (ImageView)view.findViewById(R.id.rule_cutline);
			view.setTag(holder);
		}
		// A null entry skips binding, so a recycled row keeps its previous text.
		if(rules != null && rules.get(i) != null)
		{
			String rule = (String)rules.get(i);
			holder.message.setText(MarkupRenderer.toSpannable(rule.replace("\u2193", "\n")));
			// -1 + size is the last index: with 4 rules only row 3 hides its cutline.
			if(i == -1 + rules.size())
				holder.cutline.setVisibility(View.GONE);
			else
				holder.cutline.setVisibility(View.VISIBLE);
		}
		return view;
	}

	@Override
	public final int getViewTypeCount()
	{
		return 1;
	}
}
