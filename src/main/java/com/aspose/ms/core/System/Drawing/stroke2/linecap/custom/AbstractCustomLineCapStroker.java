/*
 * Shared base for custom caps. It reads the pen's custom start or end cap and passes it to the
 * subclass's createCap, along with the end point and a direction vector.
 */
package com.aspose.ms.core.System.Drawing.stroke2.linecap.custom;

import com.aspose.ms.System.Drawing.Drawing2D.CustomLineCap;
import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.StrokePen;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.LineCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.margin.MarginData;

public abstract class AbstractCustomLineCapStroker implements LineCapStroker {


	protected final StrokePen pen;

	protected AbstractCustomLineCapStroker(StrokePen pen) {
		this.pen = pen;
	}

	@Override
	public void createStartCap(PathConsumer out, MarginData marginData, LineSegment.Position globalForwardMarginRelPos) {
		CustomLineCap cap = pen.getOriginPen().getCustomStartCap();
		// The start cap gets the negated forward vector, so it faces the opposite way to the end
		// cap.
		createCap(out, cap, marginData.pos.getX(), marginData.pos.getY(), -marginData.margin.forwardX, -marginData.margin.forwardY);
	}

	@Override
	public void createEndCap(PathConsumer out, MarginData marginData, LineSegment.Position globalForwardMarginRelPos) {
		CustomLineCap cap = pen.getOriginPen().getCustomEndCap();
		createCap(out, cap, marginData.pos.getX(), marginData.pos.getY(), marginData.margin.forwardX, marginData.margin.forwardY);
	}

	protected abstract void createCap(PathConsumer out, CustomLineCap cap, float cx, float cy, float mx, float my);

	/**
	 * calcX and calcY rotate and scale a cap point by (mx, my), then move it to (cx, cy). With
	 * (mx, my) = (0, 1), the cap point (1, 0) lands at (cx, cy + 1).
	 */
	protected float calcX(float cx, float mx, float my, float x, float y) {
		return cx + x * mx - y * my;
	}

	protected float calcY(float cy, float mx, float my, float x, float y) {
		return cy + x * my + y * mx;
	}

}
