/*
 * Strokes a GraphicsPath with a Pen onto a RasterGraphics. drawPath passes the pen and path as
 * DrawArgs to the inherited render. doRender then receives them together with a render matrix and
 * a brush origin transform. Thin, solid, flat-capped pens with an identity transform are drawn
 * directly by the native stroker. Every other pen is widened by MsStroke into a body shape and cap
 * shapes for each subpath, in device space. Those shapes are drawn or filled through the draw or
 * fill normalizer and the shared PathFiller. The static widenPath uses the same stroker to replace
 * a path with its stroked outline.
 */
package com.aspose.ms.core.System.Drawing.pathrender;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Drawing2D.DashCap;
import com.aspose.ms.System.Drawing.Drawing2D.DashStyle;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsState;
import com.aspose.ms.System.Drawing.Drawing2D.InterpolationMode;
import com.aspose.ms.System.Drawing.Drawing2D.LineCap;
import com.aspose.ms.System.Drawing.Drawing2D.LineJoin;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Drawing2D.PathData;
import com.aspose.ms.System.Drawing.Drawing2D.PixelOffsetMode;
import com.aspose.ms.System.Drawing.Drawing2D.SmoothingMode;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.GraphicsUnit;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.Region;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.core.System.Drawing.Drawing2D.MatrixUtil;
import com.aspose.ms.core.System.Drawing.RasterGraphics;
import com.aspose.ms.core.System.Drawing.pathrender.draw.DrawPaint;
import com.aspose.ms.core.System.Drawing.pathrender.normialize.DrawNormalizer;
import com.aspose.ms.core.System.Drawing.pathrender.normialize.FillNormalizer;
import com.aspose.ms.core.System.Drawing.pathrender.normialize.PathNormalizer;
import com.aspose.ms.core.System.Drawing.stroke2.MsStroke;
import com.aspose.ms.core.System.Drawing.stroke2.StrokeParams;
import com.aspose.ms.core.System.Drawing.stroke2.StrokePen;
import com.aspose.ms.core.System.Drawing.stroke2.result.StrokeResult;
import com.aspose.ms.core.System.Drawing.stroke2.result.SubPathStrokeResult;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.PathIterator;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PathDrawer extends AbstractPathRenderer
{
	private final boolean DEBUG_PATH = false;
	/**
	 * Receives every filled piece, together with the render transform, the brush origin transform
	 * and the normalizer used for that piece.
	 */
	private final PathFiller pathFiller;
	/**
	 * Both normalizers are built from the same graphics. The draw normalizer serves stroked shapes
	 * and thin dashed fills; the fill normalizer serves all other fills.
	 */
	private final PathNormalizer drawNormalizer;
	private final PathNormalizer fillNormalizer;

	public PathDrawer(final RasterGraphics graphics, final PathFiller pathFiller)
	{
		super(graphics);

		this.pathFiller = pathFiller;

		this.drawNormalizer = new DrawNormalizer(graphics);
		this.fillNormalizer = new FillNormalizer(graphics);
	}

	public void drawPath(final Pen originPen, final GraphicsPath path)
	{
		// Whether a pen is thin is decided later, in doRender, from the pen width and the render
		// matrix.
		render(new DrawArgs(originPen, path));
	}

	@Override
	protected void doRender(final RenderArgs args, final Matrix renderMatrix,
		final Matrix brushOrigTr)
	{
		// The args are always DrawArgs here, since drawPath is the only entry point shown that
		// builds them.
		final DrawArgs drawArgs = (DrawArgs)args;
		final Pen originPen = drawArgs.pen;
		final Brush brush = args.brush;
		final GraphicsPath originShape = args.path;
		final AffineTransform renderTr = renderMatrix.getNativeObject();

		// Being thin depends on the pen width after the pen and render transforms, and is always
		// false in anti-alias mode.
		final boolean isThinPath = isThinPath(originPen, renderTr);
		final boolean isDashedPath = originPen.getDashStyle() != DashStyle.Solid;
		// this path requires special processing
		final boolean isThinDashed = isThinPath && isDashedPath;
		// to use faster native pen rendering, this must not have dash-style
		final boolean processAsThin = isThinPath && !isDashedPath;

		// Only the simplest pens skip widening. The original path is then stroked natively once it
		// is mapped to device space.
		if (isPenDrawableWithoutWidening(originPen, processAsThin))
		{
			Shape shapeToRender = (Shape)originShape;
			// An identity transform leaves the shape as given, so the transform copy is skipped.
			if (!renderTr.isIdentity())
				shapeToRender = renderTr.createTransformedShape(originShape);

			doDrawShape(brush, shapeToRender);
			return;
		}

		// Widening produces device-space shapes, so the later fill steps need the render matrix to
		// map them back.
		final StrokeResult strokeResult = widenPath(originPen, originShape, renderTr, processAsThin);
		renderWidenedPath(brush, strokeResult, renderMatrix, brushOrigTr, processAsThin, isThinDashed);
	}

	private StrokeResult widenPath(
		final Pen originPen,
		final Shape originShape,
		final AffineTransform renderTransform,
		final boolean processAsThin
	)
	{
		// The stroker gets the path-space width of one device unit. For example, a uniform render
		// scale of 2 gives 0.5.
		final StrokePen strokePen = new StrokePen(originPen, spaceLineWidth2(renderTransform, 1));

		final StrokeParams strokeParams = new StrokeParams();
		strokeParams.setOriginShape(originShape);
		strokeParams.setStrokePen(strokePen);
		strokeParams.setRenderTransform(renderTransform);
		strokeParams.setProcessAsThin(processAsThin);
		// Marks this as a rendering call; the static widenPath passes false.
		strokeParams.setRenderingProcess(true);

		final MsStroke msStroke = new MsStroke(strokeParams);
		return msStroke.getStrokeResult();
	}

	private void renderWidenedPath(
		final Brush brush,
		final StrokeResult strokeResult,
		final Matrix renderTr,
		final Matrix brushOrigTr,
		final boolean processAsThin,
		final boolean isThinDashed
	)
	{
		// No subpaths means nothing to draw, not even caps.
		if (strokeResult.getSubPathsResult().isEmpty())
			return;

		// Thin, solid pens still reach this point when they have caps, dashes-free compound lines
		// or a pen transform. Their widened body is stroked, not filled.
		if (processAsThin)
			renderWidenedSubPathsAsThin(brush, strokeResult, renderTr, brushOrigTr);

		else if (shouldCombineEntirePathForRendering(strokeResult))
			renderWidenedSubPathsCombining(brush, strokeResult, renderTr, brushOrigTr, getFillPathNormalizer(isThinDashed));

		else
			renderWidenedSubPathsSeparately(brush, strokeResult, renderTr, brushOrigTr, getFillPathNormalizer(isThinDashed));
	}

	/**
	 * Each widened body is stroked natively in device space, while its start and end caps are
	 * filled with the fill normalizer.
	 */
	private void renderWidenedSubPathsAsThin(
		final Brush brush,
		final StrokeResult strokeResult,
		final Matrix renderTr,
		final Matrix brushOrigTr
	)
	{
		final List<SubPathStrokeResult> subPathsResult = strokeResult.getSubPathsResult();

		for (final SubPathStrokeResult subPathStrokeResult : subPathsResult)
		{
			// The body is drawn as an outline here, so its pixel width comes from the native
			// stroke rather than from a filled area.
			doDrawShape(brush, subPathStrokeResult.widenedPath);

			doFillShape(brush, subPathStrokeResult.startCap, renderTr, brushOrigTr, fillNormalizer);
			doFillShape(brush, subPathStrokeResult.endCap, renderTr, brushOrigTr, fillNormalizer);
		}
	}

	private void renderWidenedSubPathsCombining(
		final Brush brush,
		final StrokeResult strokeResult,
		final Matrix renderTr,
		final Matrix brushOrigTr,
		final PathNormalizer pathNormalizer
	)
	{
		final List<SubPathStrokeResult> subPathsResult = strokeResult.getSubPathsResult();

		// Uniting all subpaths into one Area means regions where subpaths overlap are covered once
		// by the brush.
		Area combinedArea = new Area();
		for (final SubPathStrokeResult subPathStrokeResult : subPathsResult)
			combinedArea.add(combinePathWithCaps(subPathStrokeResult));

		doFillShape(brush, combinedArea, renderTr, brushOrigTr, pathNormalizer);
	}

	/**
	 * Subpaths are handled one at a time. Each one is either united with its caps into one Area or
	 * filled as up to three separate pieces.
	 */
	private void renderWidenedSubPathsSeparately(
		final Brush brush,
		final StrokeResult strokeResult,
		final Matrix renderTr,
		final Matrix brushOrigTr,
		final PathNormalizer pathNormalizer
	)
	{
		final List<SubPathStrokeResult> subPathsResult = strokeResult.getSubPathsResult();

		for (final SubPathStrokeResult subPathStrokeResult : subPathsResult)
		{
			// A union is used only when the subpath has a cap and no piece is too large, so the
			// overlap between cap and body is painted once.
			if (shouldCombineSubPathForRendering(subPathStrokeResult))
			{
				Area combinedArea = combinePathWithCaps(subPathStrokeResult);
				doFillShape(brush, combinedArea, renderTr, brushOrigTr, pathNormalizer);
				continue;
			}

			// Empty caps are skipped, so a subpath with flat ends fills only its body.
			if (!isEmptyShape(subPathStrokeResult.startCap))
				doFillShape(brush, subPathStrokeResult.startCap, renderTr, brushOrigTr, pathNormalizer);

			doFillShape(brush, subPathStrokeResult.widenedPath, renderTr, brushOrigTr, pathNormalizer);

			if (!isEmptyShape(subPathStrokeResult.endCap))
				doFillShape(brush, subPathStrokeResult.endCap, renderTr, brushOrigTr, pathNormalizer);
		}
	}

	private boolean shouldCombineEntirePathForRendering(final StrokeResult strokeResult)
	{
		final List<SubPathStrokeResult> subPathsResult = strokeResult.getSubPathsResult();
		if (subPathsResult.size() > 1)
		{

		}

		return false;
	}

	/**
	 * Returns false when both caps are empty, since there is nothing to unite. It also returns
	 * false when any of the three shapes has more than 500 segments.
	 */
	private boolean shouldCombineSubPathForRendering(final SubPathStrokeResult subPathStrokeResult)
	{
		if (isEmptyShape(subPathStrokeResult.startCap) && isEmptyShape(subPathStrokeResult.endCap))
			return false;

		// Limits the Area union to shapes of at most 500 segments each. For example, a cap of 501
		// segments makes all three pieces fill separately.
		final int COMBINE_PATH_SEGMENTS_THRESHOLD = 500;
		if (isExceedsPathSegmentsCount(subPathStrokeResult.startCap, COMBINE_PATH_SEGMENTS_THRESHOLD)
			|| isExceedsPathSegmentsCount(subPathStrokeResult.endCap, COMBINE_PATH_SEGMENTS_THRESHOLD)
			|| isExceedsPathSegmentsCount(subPathStrokeResult.widenedPath, COMBINE_PATH_SEGMENTS_THRESHOLD)
		)
			return false;

		return true;
	}

	private PathNormalizer getFillPathNormalizer(final boolean isThinDashedPath)
	{
		// Thin dashed strokes are widened but then normalized like drawn lines rather than like
		// fills.
		return isThinDashedPath ? drawNormalizer : fillNormalizer;
	}

	private Area combinePathWithCaps(final SubPathStrokeResult subPathStrokeResult)
	{
		// Both caps must be non-null shapes here; empty caps add nothing to the union.
		Area resultArea = new Area(subPathStrokeResult.widenedPath);
		resultArea.add(new Area(subPathStrokeResult.startCap));
		resultArea.add(new Area(subPathStrokeResult.endCap));
		return resultArea;
	}

	private void doDrawShape(final Brush brush, Shape path)
	{
		// The graphics state is saved first, because the next step overwrites the page scale, page
		// unit and transform.
		final GraphicsState gs = new GraphicsState(graphics, null, false);
		try
		{
			// The shape is already in device space, so the graphics transform is reset to identity
			// to keep it from being applied again.
			resetTransformRelatedFields(graphics);

			drawNormalizer.processGraphics();
			// processGraphics is called right before each normalize call, here and in doFillShape.
			path = drawNormalizer.normalize(null, path);

			// Solid brushes draw with a plain paint; any other brush draws through a mask paint.
			createDrawPaint(brush).draw(path);
		}
		finally
		{
			// Restoring in finally puts the caller's page scale, unit and transform back even if
			// drawing throws.
			gs.restoreState(graphics);
		}
	}

	private DrawPaint createDrawPaint(Brush brush)
	{
		if (brush instanceof SolidBrush)
			return DrawPaint.createSolidPaint(graphics, brush);
		else
			return DrawPaint.createMaskPaint(graphics, brush);
	}

	private void doFillShape(final Brush brush, final Shape path,
		final Matrix renderTransform, final Matrix brushOrigTr, final PathNormalizer pathNormalizer)
	{
		// The widened path is in device space. Mapping it through the inverse render matrix
		// recovers the same shape in the caller's coordinates.
		final Matrix invRenderTr = MatrixUtil.getInverse(renderTransform);
		final Shape origFillShape = MatrixUtil.createTransformedShape(invRenderTr, path);

		pathNormalizer.processGraphics();
		// Only the device-space shape is normalized; the back-mapped shape goes to the filler
		// unchanged.
		Shape finalFillShape = pathNormalizer.normalize(null, path);

		// The filler gets both forms of the shape plus the transforms, so it can place the brush
		// in path space while covering device pixels.
		pathFiller.fillShape(brush, renderTransform, brushOrigTr, origFillShape, finalFillShape, pathNormalizer);
	}

	/**
	 * Only doDrawShape calls this, and only inside a saved graphics state that is restored
	 * afterwards.
	 */
	private void resetTransformRelatedFields(final Graphics g)
	{
		g.setPageScale(1);
		g.setPageUnit(GraphicsUnit.Pixel);
		g.setTransform(Matrix.IdentityTransform);
	}

	private boolean isThinPath(
		final Pen originPen,
		AffineTransform renderTransform)
	{
		// With anti-aliasing on, every pen is widened and filled.
		if (graphics.isAntiAliasMode())
			return false;

		// The copy keeps the pen's own transform unchanged. The render transform is concatenated
		// onto it so that both count toward the width.
		AffineTransform penResultTransform = new AffineTransform(
			originPen.getTransform().getNativeObject());
		penResultTransform.concatenate(renderTransform);
		renderTransform = penResultTransform;

		// A thin pen is one whose width maps to at most 1.5 device units. For example, under a
		// render scale of 2 the limit is 0.75, so a width of 0.5 is thin and a width of 1 is not.
		float thinLineAbsWidth = 1.5f;
		float maxThinLineRenderWidth = spaceLineWidth2(renderTransform, thinLineAbsWidth);
		// A NaN limit, which comes from a NaN width scale, is treated as thin.
		return originPen.getWidth() <= maxThinLineRenderWidth || Float.isNaN(maxThinLineRenderWidth);
	}

	private boolean isPenDrawableWithoutWidening(final Pen pen, final boolean processAsThin)
	{
		// Pens that are not thin always need widening.
		if (!processAsThin)
			return false;

		// Compound lines, dashes, non-flat caps and pen transforms all need the stroker's
		// geometry. For example, a thin solid pen with a round start cap is widened.
		return !pen.isCompound()
			&& pen.getDashStyle() == DashStyle.Solid
			&& pen.getStartCap() == LineCap.Flat
			&& pen.getEndCap() == LineCap.Flat
			&& pen.getTransform().isIdentity();
	}

	/**
	 * Returns the pen width, in device space, that corresponds to lw after transform t, found by
	 * dividing lw by the transform's width scale. When the transform neither scales nor shears
	 * the width is returned unchanged. Example: a uniform scale of 2 has determinant 4, so the
	 * width scale is 2 and lw 1.5 becomes 0.75.
	 */
	private float spaceLineWidth2(AffineTransform t, float lw)
	{
		double sx = t.getScaleX();
		double sy = t.getScaleY();
		if (sx == 1.0 && sy == 1.0 && t.getShearX() == 0.0 && t.getShearY() == 0.0)
			return lw;

		double widthScale;
		double det = t.getDeterminant();

		// Non-uniform scales and general transforms with a determinant of at least 0 use
		// sqrt(det). For example, scaleX 2 and scaleY 8 give det 16 and a width scale of 4.
		// Uniform scales, rotations and negative determinants take the maximum-scale branch.
		if ((t.getType() & (AffineTransform.TYPE_GENERAL_SCALE |
			AffineTransform.TYPE_GENERAL_TRANSFORM)) != 0 && det >= 0)
		{
			widthScale = Math.sqrt(det);
		}
		else
		{
			// First calculate the "maximum scale" of this transform.
			double A = t.getScaleX(); // m00
			double C = t.getShearX(); // m01
			double B = t.getShearY(); // m10
			double D = t.getScaleY(); // m11

			/*
			 * Given the 2 x 2 linear part [A C; B D] of the transform, so that v' = M v,
			 * we can compute the maximum possible "scaling factor" (ie. the maximum
			 * value of |v'| for |v| = 1).
			 *
			 * In that case, we have |v'|^2 = (Av_1 + Cv_2)^2 + (Bv_1 + Dv_2)^2, with the
			 * constraint that |v|^2 = v_1^2 + v_2^2 = 1.
			 *
			 * Expand (Av_1 + Cv_2)^2 + (Bv_1 + Dv_2)^2. We get v_1^2A^2 + 2AC(v_1)(v_2) +
			 * v_2^2C^2 + v_1^2B^2 + 2BD(v_1)(v_2) + v_2^2D^2
			 *
			 * = (v_1^2)(A^2 + B^2) + 2(v_1)(v_2)(AC + BD) + (v_2^2)(C^2 + D^2)
			 *
			 * which is in the form (x^2)r + xys + y^2t (where x = v_1, y = v_2).
			 *
			 * The maximal value for x^2r + xys + y^2t, when x^2 + y^2 = 1, is given by:
			 * (r+t)/2 + sqrt(s^2 + (r-t)^2)/2
			 */
			double EA = (A * A + B * B); // r
			double EB = 2 * (A * C + B * D); // s
			double EC = (C * C + D * D); // t

			double hypot = Math.sqrt(EB * EB + (EA - EC) * (EA - EC));
			double widthsquared = ((EA + EC + hypot) / 2.0);

			widthScale = Math.sqrt(widthsquared);
		}

		// Example for the second branch: scaleX -1 and scaleY 2 give det -2, so r=1, s=0 and t=4.
		// Then hypot is 3, widthsquared is 4 and widthScale is 2, so lw 1 returns 0.5.
		return (float)(lw / widthScale);
	}

	private boolean isEmptyShape(final Shape shape)
	{
		PathIterator pi = shape.getPathIterator(null);
		// A shape counts as empty when its iterator yields no segment at all; it must not be null.
		return pi.isDone();
	}

	private boolean isExceedsPathSegmentsCount(final Shape shape, int threshold)
	{
		PathIterator pi = shape.getPathIterator(null);
		int segmentCount = 0;
		while (!pi.isDone())
		{
			// Counting stops as soon as the count passes the threshold. For example, with a
			// threshold of 500, the 501st segment returns true, while exactly 500 segments return
			// false.
			if (++segmentCount > threshold)
				return true;

			pi.next();
		}

		return false;
	}

	/**
	 * Replaces the path's contents in place with the outline of its stroke. Each body and each
	 * non-null cap becomes its own figure, and the fill mode is set to winding.
	 */
	public static void widenPath(final GraphicsPath pathToWiden, final Pen pen, final Matrix matrix, final float flatness)
	{
		// Curves are flattened in device space, so the flatness tolerance is measured in device
		// units. The path is then mapped back through the inverse matrix.
		if (matrix != null)
			pathToWiden.transform(matrix);
		pathToWiden.flatten(null, flatness);
		if (matrix != null)
		{
			// The clone is inverted, so the caller's matrix keeps its value.
			final Matrix inverted = matrix.deepClone();
			inverted.invert();
			pathToWiden.transform(inverted);
		}

		// Unlike the rendering path, the width scale is fixed at 1.
		final StrokePen strokePen = new StrokePen(pen, 1);

		final StrokeParams strokeParams = new StrokeParams();
		strokeParams.setOriginShape(pathToWiden);
		strokeParams.setStrokePen(strokePen);
		// A missing matrix is treated as the identity transform.
		strokeParams.setRenderTransform(matrix != null ? matrix.getNativeObject() : new AffineTransform());
		strokeParams.setProcessAsThin(false);
		strokeParams.setRenderingProcess(false);

		final MsStroke msStroke = new MsStroke(strokeParams);
		final StrokeResult strokeResult = msStroke.getStrokeResult();

		final List<SubPathStrokeResult> subPathsResult = strokeResult.getSubPathsResult();

		GraphicsPath widenedPath = new GraphicsPath();
		for (final SubPathStrokeResult subPathStrokeResult : subPathsResult)
		{
			// Passing false keeps each appended piece a separate figure instead of joining it to
			// the previous one.
			widenedPath.getNativeObject().append(subPathStrokeResult.widenedPath, false);
			if (subPathStrokeResult.startCap != null)
				widenedPath.getNativeObject().append(subPathStrokeResult.startCap, false);
			if (subPathStrokeResult.endCap != null)
				widenedPath.getNativeObject().append(subPathStrokeResult.endCap, false);
		}

		// The path is modified in place, so the caller sees the outline instead of the original
		// figures.
		pathToWiden.setShape(widenedPath.getNativeObject());
		// winding fill mode
		pathToWiden.setFillMode(1);
	}

	private void debugPath(final Graphics2D nativeGraphics, final SubPathStrokeResult subPathStrokeResult)
	{
		debugPath(nativeGraphics, subPathStrokeResult.widenedPath);
		debugPath(nativeGraphics, subPathStrokeResult.startCap);
		debugPath(nativeGraphics, subPathStrokeResult.endCap);
	}

	private void debugPath(final Graphics2D nativeGraphics, final Shape shape)
	{
		if (shape == null)
			return;

		Paint paint = nativeGraphics.getPaint();

		nativeGraphics.setPaint(Color.BLUE);
		nativeGraphics.draw(shape);
		nativeGraphics.setPaint(Color.BLACK);

		printPath(shape);

		nativeGraphics.setPaint(paint);
	}

	private void printPath(final Shape shape)
	{
		PathIterator pi = shape.getPathIterator(null);
		float[] coords = new float[6];

		int w = 1;
		int h = 1;

		while (!pi.isDone())
		{
			switch (pi.currentSegment(coords))
			{
				case PathIterator.SEG_MOVETO:
					graphics.getNativeObject().fillRect((int)coords[0], (int)coords[1], w, h);
					break;
				case PathIterator.SEG_LINETO:
					graphics.getNativeObject().fillRect((int)coords[0], (int)coords[1], w, h);
					break;
				case PathIterator.SEG_QUADTO:
					graphics.getNativeObject().fillRect((int)coords[0], (int)coords[1], w, h);
					graphics.getNativeObject().fillRect((int)coords[2], (int)coords[3], w, h);
					break;
				case PathIterator.SEG_CUBICTO:
					graphics.getNativeObject().fillRect((int)coords[0], (int)coords[1], w, h);
					graphics.getNativeObject().fillRect((int)coords[2], (int)coords[3], w, h);
					graphics.getNativeObject().fillRect((int)coords[4], (int)coords[5], w, h);
					break;
				case PathIterator.SEG_CLOSE:

					break;
			}

			pi.next();
		}
	}

	private static int cnt = 0;
	private static String outputFileName = "c:/tmp/drawPath-debug.java";

	private void debugDrawPath(final Graphics g, final Pen msPen, final GraphicsPath path)
	{
		cnt++;
		List<Integer> allowedIds = new ArrayList<>();
		if (!allowedIds.isEmpty() && !allowedIds.contains(cnt))
			return;

		RasterGraphics rg = (RasterGraphics)g;
		Rectangle bounds = rg.getVisibleShape().getBounds();

		StringBuilder sb = new StringBuilder();

		sb.append(String.format("//%d, %d\n", (int)bounds.getWidth(), (int)bounds.getHeight()));
		sb.append(String.format("void drawPath_%d(Graphics g) {\n", cnt));
		sb.append(String.format("g.setPixelOffsetMode(PixelOffsetMode.%s);\n",
			com.aspose.ms.System.Enum.getName(PixelOffsetMode.class, g.getPixelOffsetMode())));
		sb.append(String.format("g.setInterpolationMode(InterpolationMode.%s);\n",
			com.aspose.ms.System.Enum.getName(InterpolationMode.class, g.getInterpolationMode())));
		sb.append(String.format("g.setSmoothingMode(SmoothingMode.%s);\n",
			com.aspose.ms.System.Enum.getName(SmoothingMode.class, g.getSmoothingMode())));
		sb.append(String.format("g.setPageUnit(GraphicsUnit.%s);\n",
			com.aspose.ms.System.Enum.getName(GraphicsUnit.class, g.getPageUnit())));
		final Matrix m = g.getTransform();
		sb.append(String.format(Locale.ENGLISH, "g.setTransform(new Matrix(%ff, %ff, %ff, %ff, %ff, %ff));\n",
			m.getNativeObject().getScaleX(),
			m.getNativeObject().getShearY(),
			m.getNativeObject().getShearX(),
			m.getNativeObject().getScaleY(),
			m.getNativeObject().getTranslateX(),
			m.getNativeObject().getTranslateY()
		));

		final Region clip = graphics.getClip();
		if (clip != null && !clip.isInfinite(g))
		{
			GraphicsPath clipPath = GraphicsPath.fromJava(clip);
			sb.append(debugGraphicsPath(clipPath, "clipPath"));
			sb.append("g.setClip(clipPath);\n");
		}
		else
		{
			sb.append("g.resetClip();\n");
		}

		sb.append(debugPen(msPen));
		sb.append(debugGraphicsPath(path, "path"));
		sb.append("g.drawPath(pen, path);\n");
		sb.append("}\n");

		try
		{
			PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(outputFileName, true)));
			out.println("\n//================================================================\n");
			out.print(sb.toString());
			out.close();
		}
		catch (IOException e)
		{
			e.printStackTrace(System.err);
		}
	}

	private static String debugFloatArr(final float[] arr)
	{
		StringBuilder sb = new StringBuilder("new float[] { ");
		for (final float v : arr)
			sb.append(String.format(Locale.ENGLISH, "%ff, ", v));

		sb.append(" } ");
		return sb.toString();
	}

	private static String debugPen(final Pen pen)
	{
		StringBuilder sb = new StringBuilder();

		final com.aspose.ms.System.Drawing.Color c = pen.getColor();
		sb.append(String.format(Locale.ENGLISH, "Pen pen = new Pen(Color.fromArgb(%d, %d, %d, %d), %ff);\n",
			c.getA() & 0xFF,
			c.getR() & 0xFF,
			c.getG() & 0xFF,
			c.getB() & 0xFF,
			pen.getWidth()
		));

		sb.append(String.format("pen.setDashCap(DashCap.%s);\n",
			com.aspose.ms.System.Enum.getName(DashCap.class, pen.getDashCap())));

		sb.append(String.format(Locale.ENGLISH, "pen.setDashOffset(%ff);\n",
			pen.getDashOffset()));

		if (pen.getDashStyle() == DashStyle.Custom)
			sb.append(String.format("pen.setDashPattern(%s);\n",
				debugFloatArr(pen.getDashPattern())));

		sb.append(String.format("pen.setDashStyle(DashStyle.%s);\n",
			com.aspose.ms.System.Enum.getName(DashStyle.class, pen.getDashStyle())));

		sb.append(String.format(Locale.ENGLISH, "pen.setMiterLimit(%ff);\n",
			pen.getMiterLimit()));

		sb.append(String.format("pen.setStartCap(LineCap.%s);\n",
			com.aspose.ms.System.Enum.getName(LineCap.class, pen.getStartCap())));

		sb.append(String.format("pen.setEndCap(LineCap.%s);\n",
			com.aspose.ms.System.Enum.getName(LineCap.class, pen.getEndCap())));

		sb.append(String.format("pen.setLineJoin(LineJoin.%s);\n",
			com.aspose.ms.System.Enum.getName(LineJoin.class, pen.getLineJoin())));

		final Matrix m = pen.getTransform();
		sb.append(String.format(Locale.ENGLISH, "pen.setTransform(new Matrix(%ff, %ff, %ff, %ff, %ff, %ff));\n",
			m.getNativeObject().getScaleX(),
			m.getNativeObject().getShearY(),
			m.getNativeObject().getShearX(),
			m.getNativeObject().getScaleY(),
			m.getNativeObject().getTranslateX(),
			m.getNativeObject().getTranslateY()
		));

		final float[] compArr = pen.getCompoundArray();
		if (compArr != null && compArr.length > 0)
			sb.append(String.format("pen.setCompoundArray(%s);\n",
				debugFloatArr(compArr)));

		return sb.toString();
	}

	private static String debugGraphicsPath(final GraphicsPath path, final String varName)
	{
		final PathData pd = path.getPathData();
		final PointF[] pts = pd.getPoints();
		final byte[] types = pd.getTypes();

		StringBuilder sb = new StringBuilder();
		sb.append(String.format("GraphicsPath %s = new GraphicsPath(new PointF[] { \n", varName));
		for (final PointF pt : pts)
			sb.append(String.format(Locale.ENGLISH, "new PointF(%ff, %ff), ", pt.getX(), pt.getY()));

		sb.append("\n}, new byte[] {");
		for (final byte type : types)
			sb.append(String.format("(byte)(%d & 0xFF), ", type));

		sb.append("}\n");
		sb.append(");\n");
		return sb.toString();
	}
}
