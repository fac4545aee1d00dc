/*
 * Reads an arc-style record made of a bounding rectangle and two points, then builds a java.awt
 * Arc2D whose start and extent are the angles of those points around the rectangle's center.
 */
package com.aspose.imaging.internal.metafile2;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;

abstract class ArcRecord extends MetafileRecord {

	Rectangle bounds;
	Point startPoint;
	Point endPoint;

	@Override
	public void parse(byte[] data, int offset, int maxLength) {
		bounds = LittleEndianReader.readRectangle(data, offset);
		offset += 16;
		startPoint = LittleEndianReader.readPoint(data, offset);
		offset += 8;
		endPoint = LittleEndianReader.readPoint(data, offset);
		offset += 8;
	}

	@Override
	public int getRecordSize() {
		return 32;
	}

	@Override
	public void skipData(byte[] data, int offset) {
		// nothing to skip
	}

	/**
	 * An arcDirection of 2 gives a negative extent and any other value a positive one; for
	 * example, start 90 and end 0 become end 360 and extent 270, while with direction 2 start 0
	 * and end 90 become end -270 and extent -270.
	 */
	protected final Arc2D.Float toArc(int arcDirection, int arcType) {
		float startAngle = angleOf(startPoint);
		float endAngle = angleOf(endPoint);

		if (arcDirection == 2) {
			if (endAngle > startAngle) {
				endAngle -= 360.0F;
			}
		} else {
			if (endAngle < startAngle) {
				endAngle += 360.0F;
			}
		}
		float extent = endAngle - startAngle;
		// Equal start and end angles give a zero extent, which is drawn as a full 360-degree
		// ellipse.
		if (Math.abs(extent) < 0.0001) {
			extent = 360.0F;
		}
		return new Arc2D.Float(bounds, startAngle, extent, arcType);
	}

	/**
	 * Returns degrees in [0, 360) with y negated so angles grow counterclockwise on screen: a
	 * point right of center gives 0, above it 90, below it 270.
	 */
	private final float angleOf(Point point) {
		double cx = bounds.getCenterX();
		double cy = bounds.getCenterY();

		double dx = point.x - cx;
		double dy = point.y - cy;
		double dr = Math.sqrt(dx * dx + dy * dy);
		dx /= dr;
		dy /= dr;
		float angle = (float) (-Math.atan2(dy, dx) * 180.0 / Math.PI);
		if (angle < 0) {
			angle += 360.0F;
		}
		return angle;
	}
}
