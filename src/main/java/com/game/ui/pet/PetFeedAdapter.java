/*
 * Shows one row per entry of the values list, with an attribute label picked by the code at the
 * same position in types (0 to 6), a sign, and the size of the change, in green for gains and red
 * for losses. getView reuses inflated rows through a PetFeedViewHolder kept in the view tag, and
 * then styles the row in three passes: sign, then label and number, then an enlarged style that
 * applies when the first type code is 0.
 */
package com.game.ui.pet;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnedex.uc.R;

import java.util.ArrayList;

/**
 * 神兽培养界面中培养完了之后属性增减的适配器
 */
public final class PetFeedAdapter extends BaseAdapter {

	/**
	 * Used to inflate rows and to look up the label strings.
	 */
	private Context context;

	/**
	 * Holds the row being bound; getView overwrites it on every call, so it only has meaning
	 * inside that call.
	 */
	private PetFeedViewHolder viewHolder;

	ArrayList values = new ArrayList(); // 要显示的资质及其数值

	ArrayList types = new ArrayList(); // 要显示的属性的种类

	/**
	 * Both lists are kept by reference, not copied, and are read by position: types.get(i) picks
	 * the label and values.get(i) gives the signed change, each cast to Integer.
	 */
	public PetFeedAdapter(Context context, ArrayList types, ArrayList values) {
		super();
		this.context = context;
		this.values = values;
		this.types = types;
	}

	/**
	 * The row count comes from values alone, so types needs at least as many entries.
	 */
	@Override
	public final int getCount() {
		return values.size();
	}

	/**
	 * Returns the position itself rather than the stored value; getItemId does the same.
	 */
	@Override
	public final Object getItem(int itemIndex) {
		return itemIndex;
	}

	@Override
	public final long getItemId(int itemIndex) {
		return itemIndex;
	}

	@Override
	public final View getView(int listviewIndex, View convertView,ViewGroup parent) {

		// A recycled view with no tag is inflated again instead of being cast to a holder.
		if (convertView == null || convertView.getTag() == null) {
			viewHolder = new PetFeedViewHolder();

			// 获得一个布局渲染器
			convertView = LayoutInflater.from(context).inflate(
					R.layout.pet_feed_property, null);
			// Looking up the four views once here lets reused rows skip findViewById.
			viewHolder.layout = (LinearLayout) convertView
					.findViewById(R.id.property_layout);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.property_name);
			viewHolder.addOrCutView = (TextView) convertView
					.findViewById(R.id.property_addorcut);
			viewHolder.valueView = (TextView) convertView
					.findViewById(R.id.property_value);

			// 给每个convertView添加ViewHolder以备提取
			convertView.setTag(viewHolder);
		} else {
			// 取得ViewHolder
			viewHolder = (PetFeedViewHolder) convertView.getTag();
		}

		values.get(listviewIndex);
		// Zero matches neither branch, so its sign stays blank.
		viewHolder.addOrCutView.setText("");
		// The sign view carries only '+' or '-'; the number below is printed as a magnitude.
		if ((Integer) values.get(listviewIndex) > 0) {
			viewHolder.addOrCutView.setText("+");
			viewHolder.addOrCutView
					.setTextColor(Color.GREEN);
		}
		if ((Integer) values.get(listviewIndex) < 0) {
			viewHolder.addOrCutView.setText("-");
			viewHolder.addOrCutView
					.setTextColor(Color.RED);
		}
		
		// The switch sets the label and the number and leaves the sign chosen above. A code
		// outside 0 to 6 matches no case, so the name and value views keep whatever the recycled
		// row had.
		TextView tvName=viewHolder.nameView;
		TextView tvValue=viewHolder.valueView;
		int type=(Integer) types.get(listviewIndex);
		int value=(Integer) values.get(listviewIndex);
		int absValue=Math.abs(value);
		switch (type) {
		// This case prints the magnitude, green for gains and red for losses.
		case 0:// 战斗力
			tvName.setText(context.getString(R.string.top_power));
			tvName.setTextColor(value < 0 ? Color.RED : Color.GREEN);
			tvValue.setText(absValue+"");
			tvValue.setTextColor(value < 0 ? Color.RED : Color.GREEN);
			break;
		// Cases 1 to 6 differ only in the label string. A value of zero or more prints unchanged
		// in green, and a negative one prints its magnitude in red, so -3 shows as a red '3' after
		// the red '-'.
		case 1:// 命
			if (value >= 0) {
				tvName.setText(context.getString(R.string.petfusion_lifeziyu));
				tvName.setTextColor(Color.GREEN);
				tvValue.setText(value+"");
				tvValue.setTextColor(Color.GREEN);
			}
			if (value < 0) {
				tvName.setText(context.getString(R.string.petfusion_lifeziyu));
				tvName.setTextColor(Color.RED);
				tvValue.setText(absValue+"");
				tvValue.setTextColor(Color.RED);
			}
			break;
		case 2:// 力量
			if (value >= 0) {
				tvName.setText(context.getString(R.string.petfusion_strengthziyu));
				tvName.setTextColor(Color.GREEN);
				tvValue.setText(value+"");
				tvValue.setTextColor(Color.GREEN);
			}
			if (value < 0) {
				tvName.setText(context.getString(R.string.petfusion_strengthziyu));
				tvName.setTextColor(Color.RED);
				tvValue.setText(absValue+"");
				tvValue.setTextColor(Color.RED);
			}
			break;
		case 3:// 灵力
			if (value >= 0) {
				tvName.setText(context.getString(R.string.petfusion_lingliziyu));
				tvName.setTextColor(Color.GREEN);
				tvValue.setText(value+"");
				tvValue.setTextColor(Color.GREEN);
			}
			if (value < 0) {
				tvName.setText(context.getString(R.string.petfusion_lingliziyu));
				tvName.setTextColor(Color.RED);
				tvValue.setText(absValue+"");
				tvValue.setTextColor(Color.RED);
			}
			break;
		case 4:// 体质
			if (value >= 0) {
				tvName.setText(context.getString(R.string.petfusion_habitusziyu));
				tvName.setTextColor(Color.GREEN);
				tvValue.setText(value+"");
				tvValue.setTextColor(Color.GREEN);
			}
			if (value < 0) {
				tvName.setText(context.getString(R.string.petfusion_habitusziyu));
				tvName.setTextColor(Color.RED);
				tvValue.setText(absValue+"");
				tvValue.setTextColor(Color.RED);
			}
			break;
		case 5:// 身法
			if (value >= 0) {
				tvName.setText(context.getString(R.string.petfusion_speedziyu));
				tvName.setTextColor(Color.GREEN);
				tvValue.setText(value+"");
				tvValue.setTextColor(Color.GREEN);
			}
			if (value < 0) {
				tvName.setText(context.getString(R.string.petfusion_speedziyu));
				tvName.setTextColor(Color.RED);
				tvValue.setText(absValue+"");
				tvValue.setTextColor(Color.RED);
			}
			break;
		case 6:// 真气攻击天赋
			if (value >= 0) {
				tvName.setText(context.getString(R.string.ts_psychic_quality));
				tvName.setTextColor(Color.GREEN);
				tvValue.setText(value+"");
				tvValue.setTextColor(Color.GREEN);
			}
			if (value < 0) {
				tvName.setText(context.getString(R.string.ts_psychic_quality));
				tvName.setTextColor(Color.RED);
				tvValue.setText(absValue+"");
				tvValue.setTextColor(Color.RED);
			}
			break;
		}

		// This checks the first entry of types, not this row's type. When the list starts with
		// code 0, every row is enlarged to size 24 and recolored, yellow for zero or more and red
		// below zero, replacing the green set by the switch.
		if ((Integer) types.get(0) == 0) {
			if ((Integer) values.get(listviewIndex) >= 0) {
				viewHolder.nameView.setTextSize(24);
				viewHolder.nameView.setTextColor(Color.YELLOW);
				viewHolder.valueView.setTextSize(24);
				viewHolder.valueView.setTextColor(Color.YELLOW);
			} else if ((Integer) values.get(listviewIndex) < 0) {
				viewHolder.nameView.setTextSize(24);
				viewHolder.nameView.setTextColor(Color.RED);
				viewHolder.valueView.setTextSize(24);
				viewHolder.valueView.setTextColor(Color.RED);
			}
			// Positive signs turn yellow to match; zero keeps the blank sign set earlier.
			if ((Integer) values.get(listviewIndex) > 0) {
				viewHolder.addOrCutView.setText("+");
				viewHolder.addOrCutView
						.setTextColor(Color.YELLOW);
			}
			if ((Integer) values.get(listviewIndex) < 0) {
				viewHolder.addOrCutView.setText("-");
				viewHolder.addOrCutView
						.setTextColor(Color.RED);
			}
		} else {
			// Without the enlarged style, only the name size is set and the colors from the switch
			// stay.
			viewHolder.nameView.setTextSize(16);
		}

		return convertView;

	}

}
