/*
 * Output holder that collectUpdateFiles fills with the summed byte size of changed files.
 */
package com.belnedex.game.data;

final class UpdateSizeHolder
{
  public int totalSize;
  final ResourceUpdater owner;

  UpdateSizeHolder(ResourceUpdater updater)
  {
    this.owner = updater;
  }
}
