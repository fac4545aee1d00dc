/*
 * Tab stop with an int position and alignment that keeps its owning TabCollection in step: a
 * position change re-inserts it and an alignment change notifies the collection.
 */
package com.aspose.slides;

public final class Tab implements Comparable {
	private int position;
	private int align;
	TabCollection collection;

	public Tab(int position, int align) {
		this.position = position;
		this.align = align;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int value) {
		updatePosition(value);
	}

	/**
	 * The old entry is removed by its old position before the position changes. For example, a
	 * move from 72 to 144 calls removeByPosition(72), and then add files the tab again at 144.
	 */
	void updatePosition(int value) {
		if (position == value) {
			return;
		}
		TabCollection fixedCol = collection;
		if (fixedCol == null) {
			position = value;
			return;
		}
		fixedCol.removeByPosition(position);
		position = value;
		fixedCol.add(this);
	}

	public int getAlign() {
		return align;
	}

	public void setAlign(int value) {
		align = value;
		notifyChanged();
	}

	private void notifyChanged() {
		if (collection != null) {
			collection.onTabChanged();
		}
	}

	public int compareTo(Object obj) {
		return com.aspose.ms.System.Int32Extensions.compare(getPosition(), ((Tab) (obj)).getPosition());
	}
}
