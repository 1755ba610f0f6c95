/*
 * Adapts a list of maps to social list rows. getView reuses inflated rows through ViewHolder and
 * fills the avatar, name, level and "bp" text from each map. It shades the background and avatar
 * by the "os" flag and attaches a CommunicateClickListener for the row. items is package-visible
 * because that listener reads rows from it directly.
 */
package com.belnedex.ui.social;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.GangUtil;
import com.game.view.CButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SocialListAdapter extends BaseAdapter {

	Context context;
	/**
	 * Raw list whose elements must be Maps with "os", "sc", "s", "name", "lv", "bp" and "pid"
	 * entries.
	 */
	List items;

	public SocialListAdapter(final Context context) {
		this.context = context;
		this.items = new ArrayList();
	}

	/**
	 * Keeps the caller's list reference rather than a copy; null is accepted and makes getCount
	 * return 0.
	 */
	public final void setItems(final List items) {

		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
		// "os" is unboxed to int, so a missing entry throws NullPointerException.
		final int value = (Integer) ((Map) this.items.get(position)).get("os");
		final Drawable last = this.context.getResources().getDrawable(R.drawable.socialselp);
		final Drawable first = this.context.getResources().getDrawable(
				R.drawable.socialselp);
		final ViewHolder h;
		// A recycled view without a tag is inflated again, so the holder cast below only runs on
		// views this adapter tagged.
		if (convertView == null || convertView.getTag() == null) {
			h = new ViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.sociallist_itemlayout, null);
			h.avatarView = (TextView) convertView.findViewById(R.id.social_avatar);
			h.nameView = (TextView) convertView.findViewById(R.id.social_name);
			h.levelView = (TextView) convertView.findViewById(R.id.social_levelvalue);
			h.coreView = (TextView) convertView.findViewById(R.id.social_corevalue);

			h.communicateButton = (CButton) convertView
					.findViewById(R.id.social_comunicate);
			convertView.setTag(h);
		} else {
			h = (ViewHolder) convertView.getTag();
		}
		// In every branch the desaturate flag follows "os": 0 when "os" is 0, and 1 otherwise.
		if (position == SocialPanel.getInstance().callingPosition) {
			if (value == 0) {
				convertView.setBackgroundDrawable(BitmapUtils.desaturate(last, 0));
			} else {
				convertView.setBackgroundDrawable(BitmapUtils.desaturate(first, 1));
			}
		} else {
			if (value == 0) {
				convertView.setBackgroundDrawable(BitmapUtils.desaturate(first, 0));
			} else {
				convertView.setBackgroundDrawable(BitmapUtils.desaturate(first, 1));
			}
		}
		// The avatar resource is chosen from the "sc" and "s" entries, and both are unboxed to
		// Integer.
		final int resId = GangUtil.getSocialAvatarRes((Integer) ((Map) this.items
				.get(position)).get("sc"), (Integer) ((Map) this.items.get(position))
				.get("s"));
		Drawable res = this.context.getResources().getDrawable(resId);
		if (value == 0) {
			res = BitmapUtils.desaturate(res, 0);
		} else {
			res = BitmapUtils.desaturate(res, 1);
		}
		h.avatarView.setBackgroundDrawable(res);
		h.nameView.setText(MarkupRenderer.toSpannable((String) ((Map) this.items
				.get(position)).get("name")));
		h.levelView.setText(Html.fromHtml(String.format(this.context.getString(R.string.attr_lv), ((Map) this.items
				.get(position)).get("lv"))));
		// String.valueOf turns a missing "bp" into the text "null" instead of throwing.
		h.coreView.setText(String.valueOf(((Map) this.items.get(position)).get("bp")));
		// A new listener is set on each bind because a recycled row must act on its current
		// position, not the one it was first built for.
		h.communicateButton
				.setOnClickListener(new CommunicateClickListener(this, position));

		return convertView;
	}
}
