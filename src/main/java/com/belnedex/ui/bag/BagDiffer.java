package com.belnedex.ui.bag;

import com.belnedex.game.config.ContainerInfo;
import com.belnedex.game.config.ItemCollection;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ResInfo;

import java.util.Collection;
import java.util.List;

/**
 * Computes the differences between two item lists.
 */
public final class BagDiffer {
    
    /**
     * Calculates the difference between two item lists.
     * <p>
     * Collects graded items of the first list whose id is missing from the second list, and
     * non-graded items of the first list that are missing from or have a larger stack than in the second list.
     * </p>
     *
     * @param oldList the first item list
     * @param newList the second item list
     * @return container holding the differences
     */
    public static ContainerInfo diff(List<ItemInfo> oldList, List<ItemInfo> newList) {
        // result.list receives graded items found only in the first list. result.items receives
        // the non-graded stack differences.
        ContainerInfo result = new ContainerInfo();
        
        // Graded items of the first list missing from the second
        for (ItemInfo newItem : oldList) {
            // Graded items are matched by id alone. For example, ids {5, 7} against {5} add item
            // 7.
            if (ResInfo.isValidGrade(newItem.type)) {
                boolean exist = true; // Cleared when a matching id is found
                for (ItemInfo oldItem : newList) {
                    if (oldItem.id == newItem.id) {
                        exist = false; // Found, so don't add
                        break;
                    }
                }
                if (exist) {
                    result.list.add(newItem);
                }
            }
        }
        
        // Collect non-grade items
        ItemCollection collA = collectNonGradeItems(oldList);
        ItemCollection collB = collectNonGradeItems(newList);
        ItemCollection diff = new ItemCollection();
        
        // Find items with increased quantities
        for (ItemInfo itemA : (Collection<ItemInfo>) collA.getItems()) {
            // Non-graded items are matched by resId and quality, not by id, so the same stack
            // under a new id still counts as a match.
            int key = itemA.resId;
            int quality = itemA.quality;
            ItemInfo itemB = collB.getItem(key, quality);
            // If there is no match in the second list, the item is added with its full stack and
            // first-list fields.
            if (itemB == null) {
                // Item is new
                diff.addItem(itemA.id, key, quality, itemA.stack, itemA.slot, itemA.type, itemA.extra);
            } else if (itemB.stack < itemA.stack) {
                // Item quantity increased
                int i2 = itemA.stack - itemB.stack;
                // For example, stack 10 in the first list and 4 in the second adds 6, using the
                // second list's id, slot, type and extra. An equal or larger stack in the second
                // list adds nothing.
                diff.addItem(itemB.id, key, quality, i2, itemB.slot, itemB.type, itemB.extra);
            }
        }
        result.items = diff;
        return result;
    }
    
    /**
     * Collects non-grade items from a list into a collection.
     *
     * @param items the item list
     * @return collection of non-grade items
     */
    private static ItemCollection collectNonGradeItems(List<ItemInfo> items) {
    	ItemCollection collection = new ItemCollection();
        for (ItemInfo item : items) {
            // Graded items are left out here because the id loop above handles them.
            if (!ResInfo.isValidGrade(item.type)) {
                collection.addItem(item.id, item.resId, item.quality, item.stack, item.slot, item.type, item.extra);
            }
        }
        return collection;
    }
}
