/*
 * Draws a custom cap as a filled shape. It scales the direction vector by the cap's width scale,
 * then walks the cap's fill path. Each segment is forwarded to the output after its points are
 * mapped through calcX and calcY. Closing is passed on, but the path-done signal is not.
 */
package com.aspose.ms.core.System.Drawing.stroke2.linecap.custom;

import com.aspose.ms.System.Drawing.Drawing2D.CustomLineCap;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.PathWalker;
import com.aspose.ms.core.System.Drawing.stroke2.StrokePen;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.widthscale.CustomLineCapWidthScale;

import java.awt.geom.AffineTransform;

public class FillCustomLineCapStroker extends AbstractCustomLineCapStroker {


	/**
	 * Built once from the render transform and pen, it gives the factor applied to the direction
	 * vector for each cap.
	 */
	private final CustomLineCapWidthScale widthScale;

	public FillCustomLineCapStroker(AffineTransform renderTransform, StrokePen pen) {
		super(pen);
		widthScale = new CustomLineCapWidthScale(renderTransform, pen);
	}

	@Override
	protected void createCap(PathConsumer out, CustomLineCap cap, float cx, float cy, float mx, float my) {
		final float ws = widthScale.calcWidthScale(cap);
		// Multiplying (mx, my) by ws scales the whole cap, so ws = 2 doubles every mapped offset
		// from (cx, cy).
		buildCap(cap.getCapFillPath(), out, cx, cy, ws * mx, ws * my);
	}

	private void buildCap(final GraphicsPath capPath, final PathConsumer out, final float cx, final float cy, final float mx, final float my) {
		PathWalker.walkPath(capPath, new PathConsumer() {
			@Override
			public void moveTo(float x, float y) {
				out.moveTo(calcX(cx, mx, my, x, y), calcY(cy, mx, my, x, y));
			}

			@Override
			public void lineTo(float x, float y) {
				out.lineTo(calcX(cx, mx, my, x, y), calcY(cy, mx, my, x, y));
			}

			@Override
			public void quadTo(float x1, float y1, float x2, float y2) {
				out.quadTo(calcX(cx, mx, my, x1, y1), calcY(cy, mx, my, x1, y1), calcX(cx, mx, my, x2, y2), calcY(cy, mx, my, x2, y2));
			}

			@Override
			public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
				out.curveTo(calcX(cx, mx, my, x1, y1), calcY(cy, mx, my, x1, y1), calcX(cx, mx, my, x2, y2), calcY(cy, mx, my, x2, y2), calcX(cx, mx, my, x3, y3), calcY(cy, mx, my, x3, y3));
			}

			@Override
			public void closePath() {
				out.closePath();
			}

			// pathDone is not forwarded, so the cap segments join the output without ending it.
			@Override
			public void pathDone() {
			}
		});
	}

}
