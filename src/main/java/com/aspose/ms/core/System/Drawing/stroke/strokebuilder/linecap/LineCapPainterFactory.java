/*
 * Maps a numeric cap style to a painter. Codes 0, 16, 240 and 255 get a painter that does nothing.
 * Codes 1 to 3 get square, round or triangle painters that are told whether this is the start cap.
 * Codes 17 to 20 pick separate start and end anchor classes by isStartCap, and any other code
 * throws.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder.linecap;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeBuilder;

public class LineCapPainterFactory
{
	public static LineCapPainter create(float lineWidth, boolean isStartCap, int capStyle, int dashCap, StrokeBuilder strokeBuilder,
										PointF startPoint, PointF secondPoint, PointF currentPoint, PointF prevCurrentPoint, PointF startMPoint, PointF currentMPoint)
	{
		switch (capStyle)
		{
			case 0:
			case 16:
			case 240:
			case 255:
				return new FlatLineCapPainter();

			case 1:
				return new SquareCapPainter(isStartCap, lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint);

			// Only the round cap receives the two M points and dashCap; they are passed to no
			// other painter.
			case 2:
				return new RoundCapPainter(isStartCap, lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint, startMPoint, currentMPoint, dashCap);

			case 3:
				return new TriangleCapPainter(isStartCap, lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint);

			// Anchor codes choose a class for each end instead of passing isStartCap into one
			// class.
			case 17:
				return isStartCap ?
						new SquareAnchorStartCapPainter(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint) :
						new SquareAnchorEndCapPainter(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint);

			case 18:
				return isStartCap ?
						new RoundAnchorStartCapPainter(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint) :
						new RoundAnchorEndCapPainter(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint);

			case 19:
				return isStartCap ?
						new DiamondAnchorStartCapPainter(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint) :
						new DiamondAnchorEndCapPainter(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint);

			case 20:
				return isStartCap ?
						new ArrowAnchorStartCapPainter(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint) :
						new ArrowAnchorEndCapPainter(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint);

			// Unknown codes fail with IllegalArgumentException whose message includes the code, so
			// a caller never gets null.
			default:
				throw new IllegalArgumentException("Undefined cap " + capStyle);
		}
	}
}
