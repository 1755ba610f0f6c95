/*
 * A list adapter that draws mail entries in mail_listview_content rows. getView either inflates a
 * row and stores its views in a MailItemHolder tag, or reuses the tag of a recycled row. It then
 * fills the name, time and message from the MailEntry at that position. The new icon shows only
 * for entries whose readFlag is 0, and the photo background is chosen from school and sex. The
 * list passed in is kept as the same reference, so changes to it appear after notifyDataSetChanged
 * or when a new adapter is bound.
 */
package com.belnedex.ui.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.net.req.social2.MailEntry;
import com.belnedex.uc.R;

import java.util.ArrayList;

public final class MailAdapter extends BaseAdapter {
	/**
	 * Overwritten on every getView call, so it holds the current row's views only within a single
	 * call.
	 */
	private MailItemHolder holder;
	Context context;
	/**
	 * This empty list is replaced by the constructor argument.
	 */
	ArrayList mails = new ArrayList();
	int style = 1;

	public MailAdapter(Context context, ArrayList mails) {
		this.context = context;
		this.mails = mails;
	}

	@Override
	public final int getCount() {
		return mails.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position boxed as an Integer, not the MailEntry; MailItemClickListener reads
		// entries from MailPage.mailEntries directly.
		return Integer.valueOf(position);
	}

	@Override
	public final long getItemId(int position) {
		return ((long)position);
	}

	@Override
	public final View getView(int position, View contentView, ViewGroup parent) {
		// A recycled view without a tag is handled like a new row, so every reused row carries a
		// MailItemHolder.
		if((contentView == null) || (contentView.getTag() == null)) {
			this.holder = new MailItemHolder();
			// Inflating with a null parent means the parent does not apply the layout params from
			// the XML root.
			contentView = LayoutInflater.from(this.context).inflate(R.layout.mail_listview_content, null);
			this.holder.roleName = (TextView)contentView.findViewById(R.id.rolenameorsystem);
			this.holder.time = (TextView)contentView.findViewById(R.id.time);
			this.holder.message = (TextView)contentView.findViewById(R.id.message);
			this.holder.photo = (ImageView)contentView.findViewById(R.id.roleorsystem_photo);
			this.holder.newIcon = (ImageView)contentView.findViewById(R.id.roleorsystem_new_icon);
			contentView.setTag(this.holder);
		}
		else {
			this.holder = (MailItemHolder)contentView.getTag();
		}

		// Reset to GONE before binding, because a recycled row may still show the icon of an
		// earlier unread entry.
		this.holder.newIcon.setVisibility(View.GONE);
		MailEntry entry = (MailEntry)this.mails.get(position);
		this.holder.roleName.setText(entry.roleName);
		this.holder.time.setText(entry.time);
		this.holder.message.setText(entry.message);
		ImageView photo = this.holder.photo;
		int school = entry.school;
		int sex = entry.sex;
		int readFlag = entry.readFlag;
		// Only 0 counts as unread. MailListCallback sets readFlag to 1 on every entry already in
		// the list before it merges a reply.
		if(readFlag == 0) {
			this.holder.newIcon.setVisibility(View.VISIBLE);
		}

		// School 0 uses mail_return. Schools 1 to 3 use the male image when sex is 1 and the
		// female image otherwise; for example, school 2 with sex 0 gives social_taoist_female.
		switch(school) {
			case 0: {
				photo.setBackgroundResource(R.drawable.mail_return);
				break;
			}
			case 1: {
				if(sex == 1) {
					photo.setBackgroundResource(R.drawable.social_army_male);
				}
				else {
					photo.setBackgroundResource(R.drawable.social_army_female);
				}
				break;
			}
			case 2: {
				if(sex == 1) {
					photo.setBackgroundResource(R.drawable.social_taoist_male);
				}
				else {
					photo.setBackgroundResource(R.drawable.social_taoist_female);
				}
				break;
			}
			case 3: {
				if(sex == 1) {
					photo.setBackgroundResource(R.drawable.social_swords_male);
				}
				else {
					photo.setBackgroundResource(R.drawable.social_swords_female);
				}
				break;
			}
			// Any other school leaves the photo background untouched, so a recycled row keeps its
			// previous image.
			default: {
				break;
			}
		}

		return contentView;
	}
}
