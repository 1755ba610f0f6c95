/*
 * Shows a notice popup for the tapped activity. The list position plus one is the id used to load
 * an ExtraInfo from a GameDataReader, which is closed straight after loading. The title and the
 * markup content then fill an activitynotice layout, whose OK button dismisses the popup through
 * DismissClickListener.
 */
package com.belnedex.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.ExtraInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.game.view.NoticePopup;

/**
 * 列表点击监听器
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityView owner;

	ItemClickListener(ActivityView instance) {
		this.owner = instance;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view,
			int selectedItem, long id) {
		GameDataReader gameDataReader = new GameDataReader();
		ExtraInfo extraInfo = gameDataReader
				.loadActivity(selectedItem + 1);
		gameDataReader.close();

		NoticePopup popup = new NoticePopup(
				R.layout.activitynotice, GameActivity.instance);

		View rootView = popup.getRootView();
		popup.setBackgroundDrawable(null);

		TextView title = (TextView) rootView
				.findViewById(R.id.singlebutton_title);
		TextView theDetailOfNotice = (TextView) rootView
				.findViewById(R.id.singlebutton_shownotice);

		Button button = (Button) rootView.findViewById(R.id.singlebutton_OK);
		button.setText(R.string.ok);

		title.setText(extraInfo.title);
		// Content that is null or one character long leaves the detail view as the layout defines
		// it. Otherwise each ↓ becomes a line break before MarkupRenderer renders the text.
		if ((extraInfo.content != null) && (extraInfo.content.length() > 1)) {
			theDetailOfNotice.setText(MarkupRenderer.toSpannable(extraInfo.content.replaceAll(
					"↓", "\n")));
			theDetailOfNotice.setVisibility(View.VISIBLE);
			theDetailOfNotice.setVisibility(View.VISIBLE);
		}

		button.setOnClickListener(new DismissClickListener(this, popup));
		popup.showAt(rootView);
	}
}
