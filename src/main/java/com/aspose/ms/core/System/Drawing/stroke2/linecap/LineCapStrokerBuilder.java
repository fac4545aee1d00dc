/*
 * Chooses the cap stroker for one end of an open path from the pen's start or end cap code.
 * Square, round and triangle caps use a transformed variant when the pen transform is not
 * identity. Anchor caps skip that check. Custom caps pick the stroke or fill form from the cap's
 * own flag. A null result means no cap object is made.
 */
package com.aspose.ms.core.System.Drawing.stroke2.linecap;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Drawing2D.CustomLineCap;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.core.System.Drawing.stroke2.StrokeParams;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.custom.FillCustomLineCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.custom.StrokeCustomLineCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.standart.ArrowAnchorLineCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.standart.DiamondAnchorLineCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.standart.RoundAnchorLineCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.standart.RoundLineCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.standart.SquareAnchorLineCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.standart.SquareLineCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.standart.TransformedRoundLineCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.standart.TransformedSquareLineCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.standart.TransformedTriangleLineCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.standart.TriangleLineCapStroker;

public class LineCapStrokerBuilder {


	/**
	 * When isStartCap is true, the pen's start cap and custom start cap are read; otherwise the
	 * end ones are.
	 */
	public static LineCapStroker createLineCapStroker(StrokeParams strokeParams, boolean isClosedPath, boolean isStartCap) {
		// A closed path has no ends, so no cap is built whatever the pen sets.
		if (isClosedPath) return null;

		Pen msPen = strokeParams.getStrokePen().getOriginPen();
		int capType = isStartCap ? msPen.getStartCap() : msPen.getEndCap();

		switch (capType) {
			case 0: // flat
				return null;
			case 1: // square
				if (msPen.getTransform().isIdentity()) {
					return new SquareLineCapStroker();
				} else {
					// Each transformed variant gets half the pen width and the pen's native
					// transform, so a width of 4 passes 2.
					return new TransformedSquareLineCapStroker(msPen.getWidth() / 2, msPen.getTransform().getNativeObject());
				}
			case 2: // round
				if (msPen.getTransform().isIdentity()) {
					return new RoundLineCapStroker();
				} else {
					return new TransformedRoundLineCapStroker(msPen.getWidth() / 2, msPen.getTransform().getNativeObject());
				}
			case 3: // triangle
				if (msPen.getTransform().isIdentity()) {
					return new TriangleLineCapStroker();
				} else {
					return new TransformedTriangleLineCapStroker(msPen.getWidth() / 2, msPen.getTransform().getNativeObject());
				}
			case 17: // square anchor
				return new SquareAnchorLineCapStroker();
			case 18: // round anchor
				// The round anchor takes the full pen width, not half.
				return new RoundAnchorLineCapStroker(msPen.getWidth());
			case 19: // diamond anchor
				// Diamond anchors and fill custom caps take the render transform and the StrokePen
				// instead of raw pen values.
				return new DiamondAnchorLineCapStroker(strokeParams.getRenderTransform(), strokeParams.getStrokePen());
			case 20: // arrow anchor
				return new ArrowAnchorLineCapStroker();
			case 255: // custom
				try {
					CustomLineCap cap = isStartCap ? msPen.getCustomStartCap() : msPen.getCustomEndCap();
					if (cap.isStrokeCap()) {
						return new StrokeCustomLineCapStroker(strokeParams);
					} else {
						return new FillCustomLineCapStroker(strokeParams.getRenderTransform(), strokeParams.getStrokePen());
					}
				} catch (ArgumentException e) {
					// If reading the custom cap throws ArgumentException, that end gets no cap and
					// the stroke does not fail.
					return null;
				}
			// An unknown cap code falls back to no cap, the same as flat.
			default:
				return null;
		}
	}

}
