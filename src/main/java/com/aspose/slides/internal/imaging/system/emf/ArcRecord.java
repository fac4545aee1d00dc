/*
 * Holds the start and end points of an arc-like shape record and turns them, with the bounds read
 * by ShapeRecord, into an Arc2D. readData reads both points before passing the remaining bytes to
 * the superclass. arcPath converts each point into an angle around the centre of the bounds, which
 * gives the arc's start and sweep.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.awt.Point;
import java.awt.geom.Arc2D;
import java.io.IOException;

abstract class ArcRecord extends ShapeRecord {
	Point startPoint;

	Point endPoint;

	@Override
	public void readData(byte[] place, int offset, int remain) throws ParseException, IOException {
		// Each point is stored as two 16-bit values, y first and then x, and the end point comes
		// before the start point.
		endPoint = new Point(ByteReader.readShort(place, offset + 2), ByteReader.readShort(place, offset));
		offset += 4;
		startPoint = new Point(ByteReader.readShort(place, offset + 2), ByteReader.readShort(place, offset));
		offset += 4;
		super.readData(place, offset, remain);
	}

	@Override
	public int getDataSize() {
		return super.getDataSize() + 8;
	}

	@Override
	public void writeData(byte[] place, int offset) {
	}

	protected final Arc2D.Float arcPath(int windingRule, int openness) {
		float startAngle = angleOf(startPoint);
		float endAngle = angleOf(endPoint);
		// When windingRule is 2 the sweep is made negative; otherwise it is made positive, so a
		// start of 350 and an end of 10 become an end of 370 and a sweep of 20.
		if (windingRule == 2) {
			if (endAngle > startAngle)
				endAngle -= 360f;
		} else {
			if (endAngle < startAngle)
				endAngle += 360f;
		}
		float sweepAngle = endAngle - startAngle;
		// When the start and end angles coincide, the result is a full ellipse rather than an
		// empty arc.
		if (Math.abs(sweepAngle) < 0.00001)
			sweepAngle = 360f;
		return new Arc2D.Float(bounds, startAngle, sweepAngle, openness);
	}

	private final float angleOf(Point point) {
		double centerX = bounds.getCenterX();
		double centerY = bounds.getCenterY();
		double dx = point.x - centerX;
		double dy = point.y - centerY;
		double length = Math.sqrt(dx * dx + dy * dy);
		// The angle is negated because y grows downward, while Arc2D counts angles
		// counterclockwise: a point directly right of the centre gives 0 and a point directly
		// above gives 90.
		float angle = (float) (-Math.atan2(dy / length, dx / length) * 180d / Math.PI);
		if (angle < 0)
			angle += 360f;
		return angle;
	}
}
