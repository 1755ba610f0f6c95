/*
 * Tap handler for the sentinel row's load-more area in AuctionListAdapter2. It asks the adapter's
 * AuctionPage for the next page and shows the spinner at once.
 */
package com.belnedex.ui.auction;

import android.view.View;

final class LoadMoreClickListener
  implements View.OnClickListener
{
  final AuctionListAdapter2 owner;
  private final View progressBar;
  private final View titleView;
  
  LoadMoreClickListener(AuctionListAdapter2 adapter, View progressView, View labelView)
  {
    owner = adapter;
    progressBar = progressView;
    titleView = labelView;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Ignores taps while a request is pending; AppendItemsTask or SetHasMoreTask clears the flag.
    if (!owner.loadingMore)
    {
      owner.loadingMore = true;
      owner.owner.requestPage();
      progressBar.setVisibility(View.VISIBLE);
      titleView.setVisibility(View.GONE);
    }
  }
}
