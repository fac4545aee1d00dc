/*
 * Tab stop with a double position that keeps its owning TabExCollection in step the same way: a
 * move re-inserts it and an alignment change notifies the collection.
 */
package com.aspose.slides;

public final class TabEx implements Comparable {
	private double position;
	private int alignment;
	TabExCollection collection;

	public TabEx(double position, int alignment) {
		this.position = position;
		this.alignment = alignment;
	}

	public double getPosition() {
		return position;
	}

	public void setPosition(double value) {
		updatePosition(value);
	}

	void updatePosition(double value) {
		if (position == value) {
			return;
		}
		TabExCollection fixedCol = collection;
		if (fixedCol == null) {
			position = value;
			return;
		}
		// Must run before the position changes, since the entry is found by its old value.
		fixedCol.removeByPosition(position);
		position = value;
		fixedCol.add(this);
	}

	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int value) {
		alignment = value;
		notifyChanged();
	}

	/**
	 * Changes the alignment without calling onTabChanged on the collection.
	 */
	void setAlignmentSilently(int value) {
		alignment = value;
	}

	private void notifyChanged() {
		if (collection != null) {
			collection.onTabChanged();
		}
	}

	public int compareTo(Object obj) {
		return com.aspose.ms.System.DoubleExtensions.compare(getPosition(), ((TabEx) (obj)).getPosition());
	}
}
