/*
 * Represents a region as a bounding rectangle plus a list of rectangles, and implements Shape so
 * it can be drawn or hit-tested. readHeader parses a header followed by rectangles of 16 bytes
 * each. readRegions parses the 16-bit scan form: it checks every scan's size fields first, then
 * builds one rectangle per left/right pair using the scan's top and bottom. Point and area tests
 * reject anything outside the bounds before checking each rectangle. getPathIterator chains the
 * rectangle outlines through RegionPathIterator.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

final class RegionShape implements Shape, Cloneable {
	Rectangle bounds;

	Rectangle[] regions;

	int readHeader(byte[] place, int offset) {
		int start = offset;
		// When the header size is positive, the rectangles start that many bytes after start,
		// skipping any extra header bytes.
		int dataSize = BlackWhiteModeInfo.readInt(place, offset);
		offset += 4;
		// This field is read and discarded.
		BlackWhiteModeInfo.readInt(place, offset);
		offset += 4;
		int regionCount = BlackWhiteModeInfo.readInt(place, offset);
		offset += 4;
		// These 4 bytes are skipped unread.
		offset += 4;
		bounds = BlackWhiteModeInfo.readRectangle(place, offset);
		offset += 16;
		if (dataSize > 0)
			offset = start + dataSize;
		regions = new Rectangle[regionCount];
		for (int i = 0; i < regionCount; i++) {
			regions[i] = BlackWhiteModeInfo.readRectangle(place, offset);
			offset += 16;
		}
		// Returns the bytes consumed: a header size of 32 with 3 rectangles gives 32 + 3 × 16 =
		// 80.
		return offset - start;
	}

	int readRegions(byte[] place, int offset) throws ParseException {
		int start = offset;
		// The first 8 bytes are skipped.
		offset += 8;
		int rgnSize = BlackWhiteModeInfo.readUnsignedShort(place, offset);
		offset += 2;
		int scanCount = BlackWhiteModeInfo.readUnsignedShort(place, offset);
		offset += 2;
		int coordCount = BlackWhiteModeInfo.readUnsignedShort(place, offset) / 2;
		offset += 2;
		bounds = BlackWhiteModeInfo.readRectangleShort(place, offset);
		offset += 8;
		int rectCount = 0;
		int pos = offset;
		// The first pass only validates and counts. Each scan holds a count, top, bottom, count
		// coordinates and a trailing count, so a count of 4 gives 2 rectangles and takes 2 + 4 + 8
		// + 2 = 16 bytes.
		for (int i = 0; i < scanCount; i++) {
			int scanSize = BlackWhiteModeInfo.readUnsignedShort(place, pos);
			pos += 2;
			// An odd count cannot form whole left/right pairs, so it is rejected.
			if ((scanSize & 1) == 1) {
				throw new ParseException("Error reading WMF region");
			}
			rectCount += scanSize / 2;
			pos += 4 + scanSize + scanSize;
			if (scanSize != BlackWhiteModeInfo.readUnsignedShort(place, pos)) {
				throw new ParseException("Error reading WMF region");
			}
			pos += 2;
		}
		// Scans that run past rgnSize bytes from start are rejected before any rectangle is built.
		if (pos - start > rgnSize) {
			throw new ParseException("Error reading WMF region");
		}
		regions = new Rectangle[rectCount];
		rectCount = 0;
		for (int i = 0; i < scanCount; i++) {
			int scanSize = BlackWhiteModeInfo.readUnsignedShort(place, offset);
			offset += 2;
			int rectInScanCount = scanSize / 2;
			int top = BlackWhiteModeInfo.readShort(place, offset);
			offset += 2;
			int bottom = BlackWhiteModeInfo.readShort(place, offset);
			offset += 2;
			for (int s = 0; s < rectInScanCount; s++) {
				int left = BlackWhiteModeInfo.readShort(place, offset);
				offset += 2;
				int right = BlackWhiteModeInfo.readShort(place, offset);
				offset += 2;
				// A scan with top 10 and bottom 20 and a pair with left 5 and right 15 gives a 10
				// × 10 rectangle at (5, 10).
				regions[rectCount++] = new Rectangle(left, top, right - left, bottom - top);
			}

			// This skips the trailing count, which the first pass already checked.
			offset += 2;
		}
		// Returns the larger of the bytes parsed and the declared rgnSize.
		return Math.max(offset - start, rgnSize);
	}

	int byteSize() {
		// The size is 32 header bytes plus 16 bytes per rectangle, and 32 when there are no
		// regions.
		return 32 + (regions != null ? regions.length : 0) * 16;
	}

	@Override
	public Rectangle getBounds() {
		return (Rectangle) bounds.clone();
	}

	@Override
	public Rectangle2D getBounds2D() {
		return (Rectangle) bounds.clone();
	}

	@Override
	public boolean contains(double x, double y) {
		// Points outside the bounds fail without any rectangle being scanned.
		if (!bounds.contains(x, y))
			return false;
		for (int i = 0; i < regions.length; i++) {
			if (regions[i].contains(x, y))
				return true;
		}
		return false;
	}

	@Override
	public boolean contains(Point2D point) {
		return contains(point.getX(), point.getY());
	}

	@Override
	public boolean intersects(double x, double y, double w, double h) {
		// Areas that miss the bounds fail without any rectangle being scanned.
		if (!bounds.intersects(x, y, w, h))
			return false;
		for (int i = 0; i < regions.length; i++) {
			if (regions[i].intersects(x, y, w, h))
				return true;
		}
		return false;
	}

	@Override
	public boolean intersects(Rectangle2D rect) {
		return intersects(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	@Override
	public boolean contains(double x, double y, double w, double h) {
		return false;
	}

	@Override
	public boolean contains(Rectangle2D rect) {
		return contains(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	@Override
	public PathIterator getPathIterator(AffineTransform at) {
		return new RegionPathIterator(this, at);
	}

	@Override
	public PathIterator getPathIterator(AffineTransform at, double flatness) {
		// The flatness is ignored because rectangle outlines have only straight edges.
		return new RegionPathIterator(this, at);
	}

	@Override
	public Object clone() {
		{
			RegionShape copy = null;
			try {
				// super.clone copies the fields shallowly, so the bounds and every rectangle are
				// cloned to keep the copy independent of the original.
				copy = (RegionShape) super.clone();
				copy.bounds = (Rectangle) bounds.clone();
				copy.regions = new Rectangle[copy.regions.length];
				for (int i = 0; i < copy.regions.length; i++) {
					copy.regions[i] = (Rectangle) regions[i].clone();
				}
			} catch (CloneNotSupportedException dummy) {
			}
			return copy;
		}
	}
}
