/*
 * List adapter that builds rows from getlistlayout using parallel arrays of names, counts, images
 * and quality values. getCount follows the names array, so the other arrays must be at least that
 * long for every position shown. Each row gets its name and count directly. When the quality array
 * has entries, GameConfig.setQualityStyle styles the image and name with that position's quality
 * and bitmap.
 */
package com.game.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.uc.R;

public final class ProductAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private String[] names;
	private int[] ids;
	private int[] counts;
	private Bitmap[] images;
	
	/**
	 * The array references are kept as given: monthStrings supplies the row names and quality
	 * supplies the per-row style values.
	 */
	public ProductAdapter(Context context,String[] monthStrings, int[]counts,Bitmap[] images,int[] quality) {
		this.inflater = LayoutInflater.from(context);
		this.names = monthStrings;
		this.counts = counts;
		this.images = images;
		this.ids = quality;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup viewGroup) {
		// Each call inflates a fresh row and never reuses convertView.
		View gridview=inflater.inflate(R.layout.getlistlayout,null);
		final ImageView IV_yp=(ImageView)gridview.findViewById(R.id.IV_yp);
		final TextView TV_ypname=(TextView)gridview.findViewById(R.id.TV_ypname);
		final TextView TV_sum=(TextView)gridview.findViewById(R.id.TV_sum);
		
		TV_ypname.setText(names[position]);
		// Appending "" turns the int into text, for example 5 becomes "5", so setText treats it as
		// a string and not as a resource id.
		TV_sum.setText(counts[position]+"");
		// When the quality array is empty, no row is styled, and the row bitmap is applied only
		// through setQualityStyle.
		if(ids.length>0){
			GameConfig.setQualityStyle(ids[position], IV_yp, TV_ypname, images[position]);
		}
		return gridview;
	}

	@Override
	public final int getCount() {
		return names.length;
	}

	@Override
	public final Object getItem(int position) {
		return 0;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}
}
