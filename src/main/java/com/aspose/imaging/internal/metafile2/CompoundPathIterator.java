/*
 * Walks the path segments of every shape in a CompoundShape as one sequence. It asks each shape
 * for its own iterator under the shared transform and moves to the next shape once the current
 * iterator runs out.
 */
package com.aspose.imaging.internal.metafile2;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;

final class CompoundPathIterator implements PathIterator {
	private CompoundShape shape;
	private AffineTransform transform;
	private int index;
	private PathIterator segmentIterator;

	/* package */ CompoundPathIterator(CompoundShape shape, AffineTransform transform) {
		this.shape = shape;
		this.transform = transform;
		if (index < this.shape.shapes.length) {
			segmentIterator = this.shape.shapes[index].getPathIterator(this.transform);
		}
		skipDoneIterators();
	}

	/**
	 * Moves past shapes whose iterators are already done, so shapes A, an empty B and C go
	 * straight from A's last segment to C's first.
	 */
	private void skipDoneIterators() {
		while (index < shape.shapes.length && segmentIterator.isDone()) {
			index++;
			if (index < shape.shapes.length) {
				segmentIterator = shape.shapes[index].getPathIterator(transform);
			}
		}
	}

	@Override
	public int getWindingRule() {
		return WIND_NON_ZERO;
	}

	/**
	 * True once every shape is used up, or when the current iterator is done and no shape follows;
	 * an empty shapes array is done at once.
	 */
	@Override
	public boolean isDone() {
		if (index >= shape.shapes.length) {
			return true;
		} else if (!segmentIterator.isDone()) {
			return false;
		} else if (index + 1 >= shape.shapes.length) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void next() {
		if (index >= shape.shapes.length) {
			return;
		}
		segmentIterator.next();
		skipDoneIterators();
	}

	@Override
	public int currentSegment(float[] coords) {
		return segmentIterator.currentSegment(coords);
	}

	@Override
	public int currentSegment(double[] coords) {
		return segmentIterator.currentSegment(coords);
	}
}
