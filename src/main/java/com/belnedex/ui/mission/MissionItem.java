/*
 * A node of the mission tree: a row with plain or rich text, a subtitle, a parent link and ordered
 * children. Depth and visibility come from walking the parent links, and MissionListAdapter reads
 * them to indent rows and to decide which rows show. Expansion and parent links are set from
 * outside; addChild does not set the child's parent.
 */
package com.belnedex.ui.mission;

import android.text.Spanned;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MissionItem implements Serializable {
	private String title;
	private String subtitle;
	private Spanned richText;
	/**
	 * Insertion order is display order; addChild skips an item that is already present by equals.
	 */
	private List children = new ArrayList();

	private boolean checked = false;
	private boolean expanded = false;
	/**
	 * -1 means no fixed indent, so the adapter indents by depth instead.
	 */
	int paddingLeft = -1;
	MissionItem parent;
	boolean resolved = false;

	public MissionItem(String title, String subtitle) {
		this.title = title;
		this.subtitle = subtitle;
	}

	public MissionItem(Spanned spanned, String subtitle) {
		this.richText = spanned;
		this.subtitle = subtitle;
	}

	public final MissionItem getParent() {
		return this.parent;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setPaddingLeft(int paddingLeft) {
		this.paddingLeft = paddingLeft;
	}

	public final void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public final void setRichText(Spanned spanned) {
		this.richText = spanned;
	}

	public final void setParent(MissionItem parent) {
		this.parent = parent;
	}

	public final void addChild(MissionItem item) {
		if (!this.children.contains(item)) {
			this.children.add(item);
		}
	}

	public final boolean isRoot() {
		return this.parent == null;
	}

	public final List getChildren() {
		return this.children;
	}

	public final void clearChildren() {
		this.children.clear();
	}

	/**
	 * Counts parent links recursively: a root gives 0 and a grandchild gives 2.
	 */
	public final int getDepth() {
		if (this.parent == null) {
			return 0;
		}
		return this.parent.getDepth() + 1;
	}

	public final boolean isLeaf() {
		if (this.children.size() <= 0)
			return true;
		else {
			return false;
		}
	}

	public final boolean isExpanded() {
		return this.expanded;
	}

	// 任一祖先未展开或根节点未展开时返回true
	public final boolean isHiddenInTree() {
		MissionItem node = this;
		boolean hidden = true;
		// Walks up to the root, and the first collapsed ancestor makes the node hidden. Only when
		// every ancestor is expanded does the root's own flag decide, so a root reports hidden
		// exactly when it is collapsed itself, which is why the adapter also keeps roots.
		for (; node.parent != null; node = node.parent) {
			if (!node.parent.expanded) {
				return hidden;
			}
		}
		if (node.expanded) {
			hidden = false;
		}
		return hidden;
	}

	public final int getPaddingLeft() {
		return this.paddingLeft;
	}

	public final boolean isResolved() {
		return this.resolved;
	}

	public final void markResolved() {
		this.resolved = true;
	}

	public final Spanned getRichText() {
		return this.richText;
	}

	public final String getSubtitle() {
		return this.subtitle;
	}

}
