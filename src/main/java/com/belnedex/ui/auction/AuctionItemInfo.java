/*
 * Final subclass of AuctionItem that declares no members of its own.
 */
package com.belnedex.ui.auction;

import com.belnedex.game.config.AuctionItem;

public final class AuctionItemInfo extends AuctionItem {
}
