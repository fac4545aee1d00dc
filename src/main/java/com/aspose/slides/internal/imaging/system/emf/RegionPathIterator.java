/*
 * Walks the rectangles of a RegionShape as a single path by chaining each rectangle's own path
 * iterator in order, all under the same transform. It reports the non-zero winding rule.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;

final class RegionPathIterator implements PathIterator {
	private RegionShape region;

	private AffineTransform transform;

	private int index;

	private PathIterator segments;

	RegionPathIterator(RegionShape region, AffineTransform transform) {
		this.region = region;
		this.transform = transform;
		// index starts at 0; when there are no rectangles, segments stays null and isDone reports
		// true at once.
		if (index < this.region.regions.length) {
			segments = this.region.regions[index].getPathIterator(this.transform);
		}
	}

	@Override
	public int getWindingRule() {
		return PathIterator.WIND_NON_ZERO;
	}

	@Override
	public boolean isDone() {
		if (index >= region.regions.length)
			return true;
		if (!segments.isDone())
			return false;
		// The current rectangle is finished and it is the last one.
		if (index + 1 >= region.regions.length)
			return true;
		return false;
	}

	@Override
	public void next() {
		if (index >= region.regions.length)
			return;
		segments.next();
		// Moving to the next rectangle as soon as the current one ends keeps segments on a live
		// segment for currentSegment.
		if (segments.isDone()) {
			index++;
			if (index < region.regions.length)
				segments = region.regions[index].getPathIterator(transform);
		}
	}

	@Override
	public int currentSegment(float coords[]) {
		// This is only valid while isDone is false.
		return segments.currentSegment(coords);
	}

	@Override
	public int currentSegment(double coords[]) {
		return segments.currentSegment(coords);
	}
}
