/*
 * Draws a custom cap whose outline is itself stroked. The cap's stroke path is placed at the end
 * point, then run through a fresh MsStroke. That stroke uses a pen built from the cap's width,
 * join and caps. The widened outline and caps of every resulting sub-path go to the output. The
 * held StrokeParams is reconfigured on each createCap call, so successive calls overwrite it.
 */
package com.aspose.ms.core.System.Drawing.stroke2.linecap.custom;

import com.aspose.ms.System.Drawing.Drawing2D.CustomLineCap;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.core.System.Drawing.stroke2.GeneralPathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.MsStroke;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.PathWalker;
import com.aspose.ms.core.System.Drawing.stroke2.StrokeParams;
import com.aspose.ms.core.System.Drawing.stroke2.StrokePen;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.widthscale.CustomLineCapWidthScale;
import com.aspose.ms.core.System.Drawing.stroke2.result.StrokeResult;
import com.aspose.ms.core.System.Drawing.stroke2.result.SubPathStrokeResult;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.util.List;

public class StrokeCustomLineCapStroker extends AbstractCustomLineCapStroker {


	private final StrokeParams strokeParams;
	private final CustomLineCapWidthScale widthScale;

	public StrokeCustomLineCapStroker(StrokeParams strokeParams) {
		super(strokeParams.getStrokePen());
		// A StrokeParams built from the caller's, kept as working state that createCap overwrites.
		this.strokeParams = new StrokeParams(strokeParams);
		this.widthScale = new CustomLineCapWidthScale(strokeParams.getRenderTransform(), strokeParams.getStrokePen());
	}

	@Override
	protected void createCap(PathConsumer out, CustomLineCap cap, float cx, float cy, float mx, float my) {
		// fast skip cap
		Pen capPen = createCapPen(cap);
		// The cap is skipped when twice the cap pen's width is below the minimum renderable width.
		// A width of 0.2 against a minimum of 0.5 gives 0.4, so nothing is emitted.
		if (2 * capPen.getWidth() < pen.getMinRenderableLineWidth()) {
			return;
		}

		final float ws = widthScale.calcWidthScale(cap);
		// The cap's stroke path is mapped to the end point and direction, scaled by ws, and
		// wrapped back into a GraphicsPath to serve as the shape to stroke.
		GraphicsPath capBasePath = GraphicsPath.fromJava(buildCapBasePath(cap.getCapStrokePath(), cx, cy, ws * mx, ws * my));

		// These settings must be in place before MsStroke is built from strokeParams. The render
		// transform is identity because calcX and calcY have already placed the cap path.
		strokeParams.setOriginShape(capBasePath);
		// The new StrokePen keeps the minimum renderable width held by the current pen.
		strokeParams.setStrokePen(new StrokePen(capPen, strokeParams.getStrokePen().getMinRenderableLineWidth()));
		strokeParams.setRenderTransform(Matrix.IdentityTransform.getNativeObject());
		strokeParams.setProcessAsThin(false);

		// stroke the cap path itself
		MsStroke msStroke = new MsStroke(strokeParams);
		StrokeResult strokeResult = msStroke.getStrokeResult();

		// For every sub-path, the widened body is emitted before its start and end caps.
		List<SubPathStrokeResult> subPathsResult = strokeResult.getSubPathsResult();
		for (SubPathStrokeResult subPathStrokeResult : subPathsResult) {
			// output widened path
			PathWalker.walkPath(subPathStrokeResult.widenedPath, out);
			// output start cap
			PathWalker.walkPath(subPathStrokeResult.startCap, out);
			// output end cap
			PathWalker.walkPath(subPathStrokeResult.endCap, out);
		}
	}

	private Pen createCapPen(CustomLineCap cap) {
		// The cap pen takes the brush of the line's original pen.
		Pen capPen = new Pen(pen.getOriginPen().getBrush());
		AffineTransform penTransform = pen.getOriginPen().getTransform().getNativeObject();
		double scaleX = Math.abs(penTransform.getScaleX());
		double scaleY = Math.abs(penTransform.getScaleY());
		double shearX = Math.abs(penTransform.getShearX());
		double shearY = Math.abs(penTransform.getShearY());
		// The cap pen keeps only the axis scales, each raised to at least 1 by inverting it: a
		// scale of 0.5 becomes 2, and a scale of 0 becomes 1. Shear and translation are dropped.
		AffineTransform capPenTransform = new AffineTransform(
				scaleX == 0 ? 1 : scaleX < 1.0 ? 1 / scaleX : scaleX,
				0,
				0,
				scaleY == 0 ? 1 : scaleY < 1.0 ? 1 / scaleY : scaleY,
				0,
				0
		);
		capPen.setTransform(Matrix.fromJava(capPenTransform));

		// scaling minor than 1 is correct and absent effect on width
		if (scaleX >= 1.0 && scaleY >= 1.0) {
			// Only when both scales are at least 1 is the width set, to the origin width times the
			// cap's width scale, e.g. 3 × 2 = 6. Otherwise the width is left as the Pen
			// constructor made it.
			capPen.setWidth(pen.getPenOriginWidth() * cap.getWidthScale());
		}

		capPen.setLineJoin(cap.getStrokeJoin());
		// One-element arrays act as out parameters for getStrokeCaps.
		int[] startCapRef = new int[1];
		int[] endCapRef = new int[1];
		cap.getStrokeCaps(startCapRef, endCapRef);
		capPen.setStartCap(startCapRef[0]);
		capPen.setEndCap(endCapRef[0]);

		return capPen;
	}

	/**
	 * Walks the cap path through calcX and calcY into a GeneralPathConsumer and returns the shape
	 * it built.
	 */
	private Shape buildCapBasePath(GraphicsPath capPath, final float cx, final float cy, final float mx, final float my) {
		final GeneralPathConsumer generalPathConsumer = new GeneralPathConsumer();
		PathWalker.walkPath(capPath, new PathConsumer() {
			@Override
			public void moveTo(float x, float y) {
				generalPathConsumer.moveTo(calcX(cx, mx, my, x, y), calcY(cy, mx, my, x, y));
			}

			@Override
			public void lineTo(float x, float y) {
				generalPathConsumer.lineTo(calcX(cx, mx, my, x, y), calcY(cy, mx, my, x, y));
			}

			@Override
			public void quadTo(float x1, float y1, float x2, float y2) {
				generalPathConsumer.quadTo(calcX(cx, mx, my, x1, y1), calcY(cy, mx, my, x1, y1), calcX(cx, mx, my, x2, y2), calcY(cy, mx, my, x2, y2));
			}

			@Override
			public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
				generalPathConsumer.curveTo(calcX(cx, mx, my, x1, y1), calcY(cy, mx, my, x1, y1), calcX(cx, mx, my, x2, y2), calcY(cy, mx, my, x2, y2), calcX(cx, mx, my, x3, y3), calcY(cy, mx, my, x3, y3));
			}

			@Override
			public void closePath() {
				generalPathConsumer.closePath();
			}

			@Override
			public void pathDone() {
			}
		});

		return generalPathConsumer.getResultPath();
	}

}
