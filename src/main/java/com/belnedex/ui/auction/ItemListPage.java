/*
 * Auction item list page. Its first show creates its adapter, finds the list views and creates the
 * bag-list request. Every show then binds the adapter, makes the views visible and asks for the
 * list again; the callback replaces the items and triggers a redraw.
 */
package com.belnedex.ui.auction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belnedex.net.req.request.QueryBagList;
import com.belnedex.uc.R;

public final class ItemListPage extends BasePage {
	public ItemListPage(AuctionPanel host) {
		this.host = host;
	}
	
	public void show() {
		if (!initialized) {
			initialized = true;
			adapter = new AuctionListAdapter(host.context, this);
			listView = (ListView) host.viewHelper.findView(R.id.list);
			buyLayout = (RelativeLayout) host.viewHelper.findView(R.id.buylayout);
			listLayout = (LinearLayout) host.viewHelper.findView(R.id.listlayout);
			request = new QueryBagList(new ItemListCallback(this));
		}
		buyLayout.setVisibility(View.VISIBLE);
		listView.setVisibility(View.VISIBLE);
		listLayout.setVisibility(View.VISIBLE);
		// The list view is shared with AuctionPage, so this page's adapter has to be bound again
		// on each show.
		listView.setAdapter(adapter);
		// Redraws with the items held so far while the fresh request is still pending.
		adapter.notifyDataSetChanged();
		// The list is requested on every show, not only the first, so it is refreshed each time
		// the page appears.
		request.sendOrientBuyList();
	}

	public void hide() {
		listView.setVisibility(View.GONE);
		buyLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.GONE);
	}
	
	ListView listView;
	RelativeLayout buyLayout;
	LinearLayout listLayout;
	
	AuctionListAdapter adapter;
	QueryBagList request;
	AuctionPanel host;
	
	boolean initialized = false;
}
