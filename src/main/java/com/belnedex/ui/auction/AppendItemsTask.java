/*
 * Runnable that appends a page of results to an AuctionListAdapter2 and redraws the list. The
 * load-more sentinel stays as the last row only while more pages remain.
 */
package com.belnedex.ui.auction;

import com.belnedex.game.config.AuctionItem;

import java.util.List;

final class AppendItemsTask
  implements Runnable
{
  final AuctionListAdapter2 owner;
  private final List newItems;
  
  AppendItemsTask(AuctionListAdapter2 adapter, List list)
  {
    owner = adapter;
    newItems = list;
  }
  
  @Override
  public final void run()
  {
    // Clearing the flag lets LoadMoreClickListener ask for the next page again.
    owner.loadingMore = false;
    // drop the trailing "load more" row before appending
    if ((owner.items.size() > 0) && ((owner.items.get(owner.items.size() - 1) instanceof AuctionItemInfo))) {
      owner.items.remove(owner.items.size() - 1);
    }
    for (int i = 0; i < newItems.size(); i++) {
      owner.items.add((AuctionItem)newItems.get(i));
    }
    if (owner.hasMore) {
      owner.items.add(owner.loadMoreItem);
    }
    owner.notifyDataSetChanged();
  }
}
