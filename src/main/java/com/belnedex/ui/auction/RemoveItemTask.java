/*
 * Runnable that removes the first AuctionListAdapter2 row whose id equals the stored id, then
 * redraws. If no row matches, it still redraws.
 */
package com.belnedex.ui.auction;

import com.belnedex.game.config.AuctionItem;

final class RemoveItemTask
  implements Runnable
{
  final AuctionListAdapter2 owner;
  private final int id;
  
  RemoveItemTask(AuctionListAdapter2 adapter, int itemId)
  {
    owner = adapter;
    id = itemId;
  }
  
  @Override
  public final void run()
  {
    for (int i = 0; i < owner.items.size(); i++) {
      if (((AuctionItem)owner.items.get(i)).id == id)
      {
        owner.items.remove(i);
        break;
      }
    }
    owner.notifyDataSetChanged();
  }
}
