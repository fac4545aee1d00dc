package com.aspose.pcl.plot;

import com.aspose.h.paint.SolidBrushValue;
import com.aspose.h.scene.PathBuilder;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.pcl.color.ColorState;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.document.PathElement;
import com.aspose.pcl.document.PclColor;
import com.aspose.pcl.document.PclFont;
import com.aspose.pcl.document.RectElement;
import com.aspose.pcl.page.LogicalPage;
import com.aspose.pcl.page.PageModel;
import com.aspose.rendering.drawing.ColorValue;
import com.aspose.pcl.text.TextMetrics;
import com.aspose.rendering.drawing.FontDescriptor;
import com.aspose.rendering.drawing.PenValue;
import com.aspose.rendering.fonts.FontManager;
import com.aspose.rendering.model.CanvasInfo;
import com.aspose.rendering.model.GlyphRun;
import com.aspose.rendering.model.PathInfo;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * The plot of the PCL composer. Plotter units are 1/1016 inch with y upwards from the lower left
 * of the picture frame; the frame is anchored at the left edge of the logical page and its top
 * margin unless "*c0T" moved it, and is as wide as the logical page and as high as the text length
 * unless "*c#X" / "*c#Y" gave its size (points on the page are y downwards). Runs IN, DF, SP (pen colour from the palette of the colour
 * state: pen 0 white, others black unless the palette holds them), PW (width in millimetres), PA,
 * PR, PU and PD (pen-down moves draw lines), EA/ER and RA/RR (rectangle edges and fills from the
 * pen to a corner), CI (circles as chords) and LB (labels, in the page scene only); other
 * instructions draw nothing.
 */
public class DefaultPlot implements Plot
{
	private static final float UNIT = 72.0F / 1016.0F;

	private final Composer composer;
	private int orientation;
	private ColorState colorState;
	private final List<CanvasInfo> canvases = new ArrayList<CanvasInfo>();
	private static final TextMetrics METRICS = new TextMetrics();

	private final List<PathElement.Line> lines = new ArrayList<PathElement.Line>();
	private final List<RectElement> shapes = new ArrayList<RectElement>();
	private CanvasInfo canvas;
	private PageModel pageModel;
	private float frameLeft;
	private float frameBottom;
	/** Pen position in plotter units. */
	private float penX;
	private float penY;
	private boolean penDown;
	private boolean relative;
	private int pen = 1;
	private float frameWidth;
	private float frameHeight;
	private Point2D.Float anchor;
	private float plotWidth;
	private float plotHeight;
	private float penWidth = 0.35F * 72.0F / 25.4F;

	public DefaultPlot(Composer composer)
	{
		this.composer = composer;
	}

	@Override
	public void start(int orientation)
	{
		this.orientation = orientation;
		canvases.clear();
		lines.clear();
		shapes.clear();
		canvas = new CanvasInfo();
		canvases.add(canvas);
		LogicalPage page = composer.getCurrentLogicalPage();
		pageModel = page.getPageModel();
		float height = frameHeight > 0 ? frameHeight : page.getTextLength();
		frameLeft = anchor != null ? anchor.x : page.getLeftEdge();
		frameBottom = (anchor != null ? anchor.y : page.getTopMargin()) + height;
		if (orientation == 1)
		{
			// "%1B": the pen starts at the PCL cursor
			Point2D.Float cursor = page.getCursorPosition();
			penX = (cursor.x - frameLeft) / UNIT;
			penY = (frameBottom - cursor.y) / UNIT;
		}
	}

	@Override
	public int getOrientation()
	{
		return orientation;
	}

	@Override
	public ColorState getColorState()
	{
		return colorState;
	}

	@Override
	public void setColorState(ColorState colorState)
	{
		this.colorState = colorState;
	}

	/** The page model the plot was started on. */
	public PageModel getPageModel()
	{
		return pageModel;
	}

	@Override
	public Point2D.Float getPenPosition()
	{
		return new Point2D.Float(frameLeft + penX * UNIT, frameBottom - penY * UNIT);
	}

	@Override
	public List<CanvasInfo> getCanvases()
	{
		return canvases;
	}

	@Override
	public void setPictureFrameSize(float width, float height)
	{
		if (width >= 0)
			frameWidth = width;
		if (height >= 0)
			frameHeight = height;
	}

	@Override
	public void setPictureFrameAnchor(Point2D.Float anchor)
	{
		this.anchor = anchor;
	}

	@Override
	public void setPlotSize(float width, float height)
	{
		if (width >= 0)
			plotWidth = width;
		if (height >= 0)
			plotHeight = height;
	}

	public float getPictureFrameWidth()
	{
		return frameWidth;
	}

	public float getPlotWidth()
	{
		return plotWidth;
	}

	public float getPlotHeight()
	{
		return plotHeight;
	}

	@Override
	public void execute(String mnemonic, float[] params, String label)
	{
		if (canvas == null)
			start(0);
		if (mnemonic.equals("IN") || mnemonic.equals("DF"))
		{
			relative = false;
			penDown = false;
			if (mnemonic.equals("IN"))
			{
				penX = 0;
				penY = 0;
				pen = 1;
			}
		}
		else if (mnemonic.equals("SP"))
			pen = params.length > 0 ? (int) params[0] : 0;
		else if (mnemonic.equals("PW"))
		{
			if (params.length > 0)
				penWidth = params[0] * 72.0F / 25.4F;
		}
		else if (mnemonic.equals("PA") || mnemonic.equals("PR"))
		{
			relative = mnemonic.equals("PR");
			moveTo(params);
		}
		else if (mnemonic.equals("PU") || mnemonic.equals("PD"))
		{
			penDown = mnemonic.equals("PD");
			moveTo(params);
		}
		else if ((mnemonic.equals("EA") || mnemonic.equals("RA") || mnemonic.equals("ER") || mnemonic.equals("RR")) && params.length >= 2)
		{
			boolean relativeCorner = mnemonic.charAt(1) == 'R';
			rectangle(penX, penY, relativeCorner ? penX + params[0] : params[0], relativeCorner ? penY + params[1] : params[1],
					mnemonic.charAt(0) == 'R');
		}
		else if (mnemonic.equals("CI") && params.length >= 1)
			circle(params[0], params.length > 1 ? params[1] : 5);
		else if (mnemonic.equals("LB") && label != null)
			label(label);
	}

	/**
	 * A rectangle from the pen to the corner (plotter units): its edge (EA, ER) or filled (RA,
	 * RR) in the pen colour; the pen does not move.
	 */
	private void rectangle(float x1, float y1, float x2, float y2, boolean fill)
	{
		float left = frameLeft + Math.min(x1, x2) * UNIT;
		float top = frameBottom - Math.max(y1, y2) * UNIT;
		float width = Math.abs(x2 - x1) * UNIT;
		float height = Math.abs(y2 - y1) * UNIT;
		PathInfo path = new PathInfo();
		path.addFigure(PathBuilder.fromRectangle(new RectangleF(left, top, width, height)));
		if (fill)
		{
			path.setBrush(new SolidBrushValue(penColor()));
			RectElement shape = new RectElement(Math.min(x1, x2) * UNIT, Math.max(y1, y2) * UNIT, width, height);
			shape.g.d = penPclColor();
			shape.g.e = true;
			shapes.add(shape);
		}
		else
		{
			path.setPen(new PenValue(penColor(), penWidth));
			lines.add(new PathElement.Line(new float[] {left, top, left + width, top, left + width, top + height, left, top + height, left, top},
					penPclColor(), penWidth));
		}
		canvas.add(path);
	}

	/** A circle about the pen (radius in plotter units) as chords of the angle given (degrees). */
	private void circle(float radius, float chordAngle)
	{
		float step = chordAngle > 0 && chordAngle <= 180 ? chordAngle : 5;
		int count = (int) Math.ceil(360 / step);
		Point2D.Float centre = getPenPosition();
		float r = Math.abs(radius) * UNIT;
		PointF[] points = new PointF[count + 1];
		float[] coordinates = new float[2 * (count + 1)];
		for (int i = 0; i <= count; i++)
		{
			double angle = Math.toRadians(Math.min(360, i * step));
			float x = centre.x + (float) (r * Math.cos(angle));
			float y = centre.y - (float) (r * Math.sin(angle));
			points[i] = new PointF(x, y);
			coordinates[2 * i] = x;
			coordinates[2 * i + 1] = y;
		}
		PathInfo path = new PathInfo();
		PathBuilder figure = new PathBuilder();
		figure.addLines(points);
		path.addFigure(figure);
		path.setPen(new PenValue(penColor(), penWidth));
		canvas.add(path);
		lines.add(new PathElement.Line(coordinates, penPclColor(), penWidth));
	}

	/**
	 * A label at the pen in the composer's primary font and the pen colour; the pen moves to its
	 * end. Only the page scene shows labels; the document elements hold lines and shapes.
	 */
	private void label(String text)
	{
		PclFont font = composer.getCurrentPrimaryFont();
		if (font == null || text.isEmpty())
			return;
		Rectangle2D size = METRICS.measureString(text, font);
		Point2D.Float origin = getPenPosition();
		FontDescriptor descriptor = FontManager.getInstance().getFontDescriptor(font.getFamilyName(), font.getSize(), font.getStyle());
		canvas.add(new GlyphRun(descriptor, penColor(), ColorValue.EMPTY, new PointF(origin.x, origin.y), text,
				new SizeF((float) size.getWidth(), (float) size.getHeight()), 0.0F));
		penX += (float) size.getWidth() / UNIT;
	}

	private void moveTo(float[] params)
	{
		for (int i = 0; i + 1 < params.length; i += 2)
		{
			float x = relative ? penX + params[i] : params[i];
			float y = relative ? penY + params[i + 1] : params[i + 1];
			if (penDown && pen != 0)
			{
				Point2D.Float from = getPenPosition();
				PathInfo line = PathInfo.createLine(new PointF(from.x, from.y),
						new PointF(frameLeft + x * UNIT, frameBottom - y * UNIT));
				line.setPen(new PenValue(penColor(), penWidth));
				canvas.add(line);
				lines.add(new PathElement.Line(new float[] {from.x, from.y, frameLeft + x * UNIT, frameBottom - y * UNIT},
						penPclColor(), penWidth));
			}
			penX = x;
			penY = y;
		}
	}

	private PclColor penPclColor()
	{
		PclColor color = colorState == null ? null : colorState.getPaletteColor(pen);
		return color == null ? new PclColor((short) 0, (short) 0, (short) 0) : color;
	}

	private ColorValue penColor()
	{
		PclColor color = penPclColor();
		return ColorValue.fromRgb((int) color.component1, (int) color.component2, (int) color.component3);
	}

	/**
	 * The lines drawn since start as document elements: one path element over the picture frame
	 * (origin its lower left corner) holding the lines, or none.
	 */
	public List<PathElement> getElements()
	{
		List<PathElement> elements = new ArrayList<PathElement>();
		if (lines.isEmpty() && shapes.isEmpty())
			return elements;
		LogicalPage page = composer.getCurrentLogicalPage();
		float width = frameWidth > 0 ? frameWidth : page.getWidth();
		float height = frameHeight > 0 ? frameHeight : page.getTextLength();
		PathElement element = new PathElement(width, height);
		element.a = frameLeft;
		element.b = frameBottom;
		element.d.addAll(lines);
		element.c.addAll(shapes);
		element.e.l = page.getRotation();
		elements.add(element);
		return elements;
	}

	// The PDF composer's names.

	public void a(ColorState colorState)
	{
		setColorState(colorState);
	}

	public void a(int orientation)
	{
		start(orientation);
	}

	public ColorState B()
	{
		return getColorState();
	}

	public Point2D.Float q()
	{
		return getPenPosition();
	}

	public List<PathElement> e()
	{
		return getElements();
	}

	public int A()
	{
		return getOrientation();
	}
}
