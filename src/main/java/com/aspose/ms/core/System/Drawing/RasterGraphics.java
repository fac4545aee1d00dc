package com.aspose.ms.core.System.Drawing;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.Diagnostics.Debug;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.CharacterRange;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsContainer;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsState;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Font;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.Icon;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.Imaging.ImageAttributes;
import com.aspose.ms.System.Drawing.Imaging.Metafile;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.Region;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.Drawing.StringFormat;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.IntPtr;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.core.System.Drawing.Drawing2D.GraphicsPathConverter;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.EmfMetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.IMetafileRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.WmfMetafileImage;
import com.aspose.ms.core.System.Drawing.Text.layout.LineLayout;
import com.aspose.ms.core.System.Drawing.Text.layout.TextLineIterator;
import com.aspose.ms.core.System.Drawing.awt.compositing.MsCompositing;
import com.aspose.ms.core.System.Drawing.fontfamily.FontFamilyHelper;
import com.aspose.ms.core.System.Drawing.pathrender.PathDrawer;
import com.aspose.ms.core.System.Drawing.pathrender.PathFiller;
import com.aspose.ms.lang.Ref;

import java.awt.AlphaComposite;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Defines a graphics drawing surface.
 */
public class RasterGraphics extends Graphics {
	private static final int TEXT_LAYOUT_MAXSIZE = 0x7FFFFFFF;
	private static final int DEFAULT_TEXT_CONTRAST = 4;

	Graphics2D _nativeObject;

	Bitmap _image;

	private float _dpiX;
	private float _dpiY;
	private Rectangle _windowRect;

	private MsCompositing _compositing;

	private Integer _interpolationMode = 3;
	private float _pageScale = 1f;
	private int _pageUnit = 1;
	private int _pixelOffsetMode = 0;
	private Point _renderingOrigin = new Point(0, 0);
	private int _smoothingMode = 0;
	private int _textContrast = DEFAULT_TEXT_CONTRAST;
	private int _textRenderingHint = 0;
	private Matrix _transform;
	private AffineTransform _clipTransform = new AffineTransform();

	private GraphicsState _nextGraphicsState = null;
	private final PathFiller _pathFiller = new PathFiller(this);
	private final PathDrawer _pathDrawer = new PathDrawer(this, _pathFiller);
	private final ImageRenderer _imageRenderer = new ImageRenderer(this);

	/**
	 * Only non-indexed bitmaps can be drawn on. The two pixel formats checked below are refused
	 * with OutOfMemoryException.
	 */
	private RasterGraphics(Bitmap image) {
		if (image == null) {
			throw new ArgumentNullException("Value of 'image' cannot be null");
		}

		if (Image.isIndexedPixelFormat(image.getPixelFormat())) {
			throw new RuntimeException("Cannot create graphic object from indexed image format");
		}

		if ((image.getPixelFormat() != 397319)
				&& (image.getPixelFormat() != 1052676)) {
			// Draws straight into the bitmap's current native image. Anything drawn later through
			// this object changes that image.
			_nativeObject = (Graphics2D) image.getCurrentImage().getNativeImage().getGraphics();

			_image = image;

			_dpiX = _image.getHorizontalResolution();
			_dpiY = _image.getVerticalResolution();

			_windowRect = new Rectangle(_image.getWidth(), _image.getHeight());

			// Compositing must exist before the setters below. Setters for interpolation and other
			// settings write through the native graphics' rendering hints.
			_compositing = new MsCompositing(this, 0, 0);

			setInterpolationMode(3);
			setPixelOffsetMode(0);
			// The default smoothing mode is 3, which maps to speed rendering with antialiasing
			// off.
			setSmoothingMode(3);
			setTextContrast(DEFAULT_TEXT_CONTRAST);
			setTextRenderingHint(0);
			_transform = new Matrix();

			_nativeObject.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
					RenderingHints.VALUE_COLOR_RENDER_QUALITY);
			// Puts this object and its DPI into the native hints, so code that only has the
			// Graphics2D can find them. fromNativeGraphics reads the DPI keys back.
			_nativeObject.setRenderingHint(MsRenderingHints.KEY_MS_GRAPHICS, this);
			_nativeObject.setRenderingHint(MsRenderingHints.KEY_DPI_X, _dpiX);
			_nativeObject.setRenderingHint(MsRenderingHints.KEY_DPI_Y, _dpiY);
		} else {
			throw new OutOfMemoryException("");
		}
	}

	/**
	 * Gets Java representation for Graphics.
	 * 
	 * @return Object Graphics2D
	 */
	@Override
	public Graphics2D getNativeObject() {
		return _nativeObject;
	}

	/**
	 * Dispose graphics.
	 */
	@Override
	public void dispose() {
		// Disposes only the native graphics. The bitmap is not touched.
		getNativeObject().dispose();
	}

	/**
	 * Clears the entire drawing surface and fills it with the specified
	 * background color.
	 * 
	 * @param color The color to fill the surface with
	 * @return void
	 */
	@Override
	public void clear(Color color) 
	{
		// The compositing mode is always put back, even if it is changed below or filling fails.
		int oldMode = getCompositingMode();

		try
		{
			// Only alpha-capable images with a partly transparent colour are adjusted. Opaque
			// colours and non-alpha images are filled as given.
			if (Image.isAlphaPixelFormat(_image.getPixelFormat()) && (color.getA() & 0xff) < 255)
			{
				int a = color.getA() & 0xff;
				//Float error correction for alpha channel
				double colorStep = 255.0 / (double)a;
				color = Color.fromArgb(a,
					(int)(Math.round((double)(color.getR() & 0xff) / colorStep) * colorStep),
					(int)(Math.round((double)(color.getG() & 0xff) / colorStep) * colorStep),
					(int)(Math.round((double)(color.getB() & 0xff) / colorStep) * colorStep)
				);
				// Mode 1 writes the translucent colour directly instead of blending it over the
				// old pixels. That is what clearing needs.
				setCompositingMode(1);
			}

			final Shape clip  = getNativeObject().getClip();
			// The clip is cleared so the fill shape is not clipped twice. The old clip itself is
			// used as the shape to fill, so only the clipped area is cleared.
			getNativeObject().setClip(null);

			// With no clip, the area of a default Region is filled, which stands for the whole
			// surface.
			Area nativeClip = new Area(clip == null ? new Region().getNativeObject() : clip);

			final Paint nativePaint = getNativeObject().getPaint();
			try {
				getNativeObject().setPaint(color.getNativeObject());
				getNativeObject().fill(nativeClip);
			}
			finally
			{
				// Paint and clip are put back in the inner finally, before the compositing mode is
				// restored in the outer one.
				getNativeObject().setPaint(nativePaint);
				getNativeObject().setClip(clip);
			}
		}
		finally
		{
			setCompositingMode(oldMode);
		}
	}

	/**
	 * Draws an arc representing a portion of an ellipse specified by a
	 * rectangle structure.
	 * 
	 * @param pen The Pen that determines the color, width, and style of the
	 * arc.
	 * @param rect The rectangle structure that defines the ellipse from which the arc is
	 * drawn.
	 * @param startAngle The starting angle the arc measured in degrees clockwise from the
	 * x-axis
	 * @param sweepAngle The angle between stardAngle and the end of the arc measured in
	 * degrees clockwise from the x-axis.
	 * @return void
	 */
	@Override
	public void drawArc(Pen pen, com.aspose.ms.System.Drawing.Rectangle rect, float startAngle, float sweepAngle) {
		drawArc(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
	}

	/**
	 * Draws an arc representing a portion of an ellipse specified by a
	 * rectangle structure.
	 * 
	 * @param pen The Pen that determines the color, width, and style of the
	 * arc.
	 * @param rect The RectangleF structure that defines the ellipse from which the arc is
	 * drawn.
	 * @param startAngle The starting angle the arc measured in degrees clockwise from the
	 * x-axis
	 * @param sweepAngle The angle between stardAngle and the end of the arc measured in
	 * degrees clockwise from the x-axis.
	 * @return void
	 */
	@Override
	public void drawArc(Pen pen, RectangleF rect, float startAngle, float sweepAngle) {
		drawArc(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
	}

	/**
	 * Draws an arc representing a portion of an ellipse specified by a pair of
	 * coordinates, a width, and a height.
	 * 
	 * @param pen The Pen that determines the color, width, and style of the
	 * arc.
	 * @param x The x-coordinate of the upper-left corner of the rectangle that defines
	 * the ellipse from which the arc is drawn.
	 * @param y The y-coordinate of the upper-left corner of the rectangle that defines
	 * the ellipse from which the arc is drawn.
	 * @param width The width of rectangle that defines the ellipse from which the arc is
	 * drawn.
	 * @param height The height of the rectangle that defines the ellipse from which the arc
	 * is drawn.
	 * @param startAngle The starting angle the arc measured in degrees clockwise from the
	 * x-axis
	 * @param sweepAngle The angle between stardAngle and the end of the arc measured in
	 * degrees clockwise from the x-axis.
	 * @return void
	 */
	@Override
	public void drawArc(Pen pen, int x, int y, int width, int height, int startAngle, int sweepAngle) {
		drawArc(pen, (float) x, (float) y, (float) width, (float) height, (float) startAngle, (float) sweepAngle);
	}

	/**
	 * Draws an arc representing a portion of an ellipse specified by a pair of
	 * coordinates, a width, and a height.
	 * 
	 * @param pen The Pen that determines the color, width, and style of the
	 * arc.
	 * @param x The x-coordinate of the upper-left corner of the rectangle that defines
	 * the ellipse from which the arc is drawn.
	 * @param y The y-coordinate of the upper-left corner of the rectangle that defines
	 * the ellipse from which the arc is drawn.
	 * @param width The width of rectangle that defines the ellipse from which the arc is
	 * drawn.
	 * @param height The height of the rectangle that defines the ellipse from which the arc
	 * is drawn.
	 * @param startAngle The starting angle the arc measured in degrees clockwise from the
	 * x-axis
	 * @param sweepAngle The angle between stardAngle and the end of the arc measured in
	 * degrees clockwise from the x-axis.
	 * @return void
	 */
	@Override
	public void drawArc(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
		GraphicsPath path = new GraphicsPath();
		path.addArc(x, y, width, height, startAngle, sweepAngle);
		drawPath(pen, path);
	}

	/**
	 * Draws a Bezier spline defined by four PointF structures.
	 * 
	 * @param pen The Pen that determines the color, width, and style of the
	 * curve.
	 * @param pt1 The structure that represents the starting point of the curve.
	 * @param pt2 The structure that represents the first control point for the curve.
	 * @param pt3 The structure that represents the second control point for the curve.
	 * @param pt4 The structure that represents the ending point of the curve.
	 * @return void
	 */
	@Override
	public void drawBezier(Pen pen, PointF pt1, PointF pt2, PointF pt3, PointF pt4) {
		drawBezier(pen, pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY(), pt3.getX(), pt3.getY(), pt4.getX(), pt4.getY());
	}

	/**
	 * Draws a Bezier spline defined by four Point structures.
	 * 
	 * @param pen The Pen that determines the color, width, and style of the
	 * curve.
	 * @param pt1 The Point structure that represents the starting point of the
	 * curve.
	 * @param pt2 The Point structure that represents the first control point for
	 * the curve.
	 * @param pt3 The Point structure that represents the second control point for
	 * the curve.
	 * @param pt4 The Point structure that represents the ending point of the curve.
	 * @return void
	 */
	@Override
	public void drawBezier(Pen pen, Point pt1, Point pt2, Point pt3, Point pt4) {
		drawBezier(pen, pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY(), pt3.getX(), pt3.getY(), pt4.getX(), pt4.getY());
	}

	/**
	 * Draws a Bezier spline defined by four ordered pairs of coordinates that
	 * represent points.
	 * 
	 * @param pen The Pen that determines the color, width, and style of the
	 * curve.
	 * @param x1 The x-coordinate of the starting point of the curve.
	 * @param y1 The y-coordinate of the starting point of the curve.
	 * @param x2 The x-coordinate of the first control point for the curve.
	 * @param y2 The y-coordinate of the first control point for the curve.
	 * @param x3 The x-coordinate of the second control point for the curve.
	 * @param y3 The y-coordinate of the second control point for the curve.
	 * @param x4 The x-coordinate of the ending point of the curve.
	 * @param y4 The y-coordinate of the ending point of the curve.
	 * @return void
	 */
	@Override
	public void drawBezier(Pen pen, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
		GraphicsPath path = new GraphicsPath();
		path.addBezier(x1, y1, x2, y2, x3, y3, x4, y4);
		drawPath(pen, path);
	}

	/**
	 * Draws a series of Bezier splines specified by an array of Point
	 * structures.
	 * 
	 * @param pen The Pen that determines the color, width, and style of the
	 * curve.
	 * @param points The array of Point structures that represent the points of the
	 * Bezier splines to draw.
	 * @return void
	 */
	@Override
	public void drawBeziers(Pen pen, Point[] points) {
		GraphicsPath path = new GraphicsPath();
		path.addBeziers(points);
		drawPath(pen, path);
	}

	/**
	 * Draws a series of Bezier splines specified by an array of PointF
	 * structures.
	 * 
	 * @param pen The Pen that determines the color, width, and style of the
	 * curve.
	 * @param points The array of PointF structures that represent the points of the
	 * Bezier splines to draw.
	 * @return void
	 */
	@Override
	public void drawBeziers(Pen pen, PointF[] points) {
		GraphicsPath path = new GraphicsPath();
		path.addBeziers(points);
		drawPath(pen, path);
	}

	/**
	 * Draws a closed cardinal spline defined by an array of PointF structures.
	 * 
	 * @param pen The pen that determines the color, width, and height of the curve
	 * @param points An array of PointF structures that define the spline.
	 * @return void
	 */
	@Override
	public void drawClosedCurve(Pen pen, PointF[] points) {
		drawClosedCurve(pen, points, 0.5f, 0);
	}

	/**
	 * Draws a closed cardinal spline defined by an array of Point structures.
	 * 
	 * @param pen The pen that determines the color, width, and height of the curve.
	 * @param points An array of Point structures that define the spline.
	 * @return void
	 */
	@Override
	public void drawClosedCurve(Pen pen, Point[] points) {
		drawClosedCurve(pen, points, 0.5f, 0);
	}

	/**
	 * Draws a closed cardinal spline defined by an array of Point structures
	 * using a specified tension and fill mode.
	 * 
	 * @param pen The pen that determines the color, width, and height of the curve.
	 * @param points An array of Point structures that define the spline.
	 * @param tension A Value greater than or equal to 0.0F that specifies the tension of the
	 * curve.
	 * @param fillmode A FillMode enumeration that determines how the curve is filled. This
	 * parameter is required but ignored.
	 */
	@Override
	public void drawClosedCurve(Pen pen, Point[] points, float tension, int fillmode) {
		GraphicsPath path = new GraphicsPath(fillmode);
		path.addClosedCurve(points, tension);
		drawPath(pen, path);
	}

	/**
	 * Draws a closed cardinal spline defined by an array of PointF structures
	 * using a specified tension and fill mode.
	 * 
	 * @param pen The pen that determines the color, width, and height of the curve.
	 * @param points An array of PointF structures that define the spline.
	 * @param tension A Value greater than or equal to 0.0F that specifies the tension of the
	 * curve.
	 * @param fillmode A FillMode enumeration that determines how the curve is filled. This
	 * parameter is required but ignored.
	 */
	@Override
	public void drawClosedCurve(Pen pen, PointF[] points, float tension, int fillmode) {
		GraphicsPath path = new GraphicsPath(fillmode);
		path.addClosedCurve(points, tension);
		drawPath(pen, path);
	}

	/**
	 * Draws a cardinal spline through a specified array of Point structures.
	 * 
	 * @param pen The Pen that determines the color, width, and height of the
	 * curve.
	 * @param points The array of Point structures that define the spline.
	 * @return void
	 */
	@Override
	public void drawCurve(Pen pen, Point[] points) {
		drawCurve(pen, points, 0.5f);
	}

	/**
	 * Draws a cardinal spline through a specified array of PointF structures.
	 * 
	 * @param pen The Pen that determines the color, width, and height of the
	 * curve.
	 * @param points The array of PointF structures that define the spline.
	 * @return void
	 */
	@Override
	public void drawCurve(Pen pen, PointF[] points) {
		drawCurve(pen, points, 0.5f);
	}

	/**
	 * Draws a cardinal spline through a specified array of PointF structures
	 * using a specified tension.
	 * 
	 * @param pen The pen that determines the color, width, and height of the curve.
	 * @param points An array of PointF structures that define the spline.
	 * @param tension A Value greater than or equal to 0.0F that specifies the tension of the
	 * curve.
	 */
	@Override
	public void drawCurve(Pen pen, PointF[] points, float tension) {
		if (points == null) {
			throw new ArgumentNullException("Value 'points' cannot be null");
		}
		drawCurve(pen, points, 0, points.length - 1, tension);
	}

	/**
	 * Draws a cardinal spline through a specified array of Point structures
	 * using a specified tension.
	 * 
	 * @param pen The pen that determines the color, width, and height of the curve.
	 * @param points An array of PointF structures that define the spline.
	 * @param tension A Value greater than or equal to 0.0F that specifies the tension of the
	 * curve.
	 */
	@Override
	public void drawCurve(Pen pen, Point[] points, float tension) {
		if (points == null) {
			throw new ArgumentNullException("Value 'points' cannot be null");
		}

		drawCurve(pen, points, 0, points.length - 1, tension);
	}

	/**
	 * Draws a cardinal spline through a specified array of PointF structures.
	 * The drawing begins offset from the beginning of the array.
	 * 
	 * @param pen Pen that determines the color, width, and height of the curve.
	 * @param points PointF structures that define the spline.
	 * @param offset Offset from the first element in the points array to the starting
	 * point in the curve.
	 * @param numberOfSegments Number of segments after the starting point to include in the curve.
	 */
	@Override
	public void drawCurve(Pen pen, PointF[] points, int offset, int numberOfSegments) {
		drawCurve(pen, points, offset, numberOfSegments, 0.5f);
	}

	/**
	 * Draws a cardinal spline through a specified array of Point structures
	 * using a specified tension. The drawing begins offset from the beginning
	 * of the array.
	 * 
	 * @param pen The pen that determines the color, width, and height of the curve.
	 * @param points An array of Point structures that define the spline.
	 * @param offset An offset from the first element in the points array to the starting
	 * point in the curve.
	 * @param numberOfSegments The number of segments after the starting point to include in the
	 * curve.
	 * @param tension A Value greater than or equal to 0.0F that specifies the tension of the
	 * curve.
	 */
	@Override
	public void drawCurve(Pen pen, Point[] points, int offset, int numberOfSegments, float tension) {
		GraphicsPath path = new GraphicsPath();
		path.addCurve(points, offset, numberOfSegments, tension);
		drawPath(pen, path);
	}

	/**
	 * Draws a cardinal spline through a specified array of PointF structures.
	 * using a specified tension. The drawing begins offset from the beginning
	 * of the array.
	 * 
	 * @param pen The pen that determines the color, width, and height of the curve.
	 * @param points An array of PointF structures that define the spline.
	 * @param offset An offset from the first element in the points array to the starting
	 * point in the curve.
	 * @param numberOfSegments The number of segments after the starting point to include in the
	 * curve.
	 * @param tension A Value greater than or equal to 0.0F that specifies the tension of the
	 * curve.
	 */
	@Override
	public void drawCurve(Pen pen, PointF[] points, int offset, int numberOfSegments, float tension) {
		GraphicsPath path = new GraphicsPath();
		path.addCurve(points, offset, numberOfSegments, tension);
		drawPath(pen, path);
	}

	/**
	 * Draws an ellipse specified by a rectangle.
	 * 
	 * @param pen The Pen that determines the color, width, and height of the
	 * curve.
	 * @param rect The rectangle that defines the boundaries of the ellipse.
	 * @return void
	 */
	@Override
	public void drawEllipse(Pen pen, com.aspose.ms.System.Drawing.Rectangle rect) {
		drawEllipse(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	/**
	 * Draws an ellipse specified by a RectangleF structure.
	 * 
	 * @param pen The Pen that determines the color, width, and height of the
	 * curve.
	 * @param rect The RecangleF structure that defines the boundaries of the
	 * ellipse.
	 * @return void
	 */
	@Override
	public void drawEllipse(Pen pen, RectangleF rect) {
		drawEllipse(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	/**
	 * Draws an ellipse specified by a bounding rectangle.
	 * 
	 * @param pen Pen that determines the color, width, and height of the ellipse.
	 * @param x X-coordinate of the upper-left corner of the bounding rectangle that
	 * defines the ellipse.
	 * @param y Y-coordinate of the upper-left corner of the bounding rectangle that
	 * defines the ellipse.
	 * @param width Width of the bounding rectangle that defines the ellipse.
	 * @param height Height of the bounding rectangle that that defines the ellipse.
	 */
	@Override
	public void drawEllipse(Pen pen, int x, int y, int width, int height) {
		drawEllipse(pen, (float) x, (float) y, (float) width, (float) height);
	}

	/**
	 * Draws an ellipse specified by a bounding rectangle.
	 * 
	 * @param pen Pen that determines the color, width, and height of the ellipse.
	 * @param x X-coordinate of the upper-left corner of the bounding rectangle that
	 * defines the ellipse.
	 * @param y Y-coordinate of the upper-left corner of the bounding rectangle that
	 * defines the ellipse.
	 * @param width Width of the bounding rectangle that defines the ellipse.
	 * @param height Height of the bounding rectangle that defines the ellipse.
	 * @return void
	 */
	@Override
	public void drawEllipse(Pen pen, float x, float y, float width, float height) {
		GraphicsPath path = new GraphicsPath();
		path.addEllipse(x, y, width, height);
		drawPath(pen, path);
	}

	/**
	 * Draws the image represented by the specified icon at the location
	 * specified by a point.
	 * 
	 * @param icon Icon to draw.
	 * @param targetRect Rectangle structure that specifies the location and size of the
	 * resulting image on the display surface. The image contained in the
	 * icon parameter is scaled to the dimensions of the rectangle.
	 * @return void
	 */
	@Override
	public void drawIcon(Icon icon, com.aspose.ms.System.Drawing.Rectangle targetRect) {
		if (icon == null) {
			throw new ArgumentNullException("Value of 'icon' cannot be null");
		}

		Bitmap b = icon.toBitmap();

		drawImage(b, targetRect.Clone());
	}

	/**
	 * Draws the image represented by the specified icon at the location
	 * specified by a point.
	 * 
	 * @param icon Icon to draw.
	 * @param x X-coordinate of the upper-left corner of the drawn image.
	 * @param y Y-coordinate of the upper-left corner of the drawn image
	 * @return void
	 */
	@Override
	public void drawIcon(Icon icon, int x, int y) {
		if (icon == null) {
			throw new ArgumentNullException("Value of 'icon' cannot be null");
		}

		Bitmap b = icon.toBitmap();

		drawImage(b, x, y);
	}

	/**
	 * Draws an image contained in the specified icon at the location specified
	 * by the coordinates of the upper-left corner.
	 * 
	 * @param icon Icon to draw.
	 * @param targetRect Rectangle structure that specifies the location and size of the
	 * resulting image on the display surface. The image contained in the
	 * icon parameter is drawn at the location specified by the upper-left
	 * corner of the targetRect parameter and retains its original size.
	 * @return void
	 */
	@Override
	public void drawIconUnstretched(Icon icon, com.aspose.ms.System.Drawing.Rectangle targetRect) {
		if (icon == null) {
			throw new ArgumentNullException("Value of 'icon' cannot be null");
		}

		Bitmap b = icon.toBitmap();

		drawImageUnscaled(b, targetRect.Clone());
	}

	/**
	 * Draws the specified Image at the specified location with its original
	 * size.
	 * 
	 * @param image Image to draw
	 * @param point Point structure that specifies the upper-left corner of the drawn
	 * image
	 */
	@Override
	public void drawImage(Image image, Point point) {
		_imageRenderer.drawImage(image, point);
	}

	/**
	 * Draws the specified Image at the specified location with its original
	 * size.
	 * 
	 * @param image Image to draw.
	 * @param point PointF structure that specifies the upper-left corner of the drawn
	 * image.
	 */
	@Override
	public void drawImage(Image image, PointF point) {
		_imageRenderer.drawImage(image, point);
	}

	/**
	 * Draws the specified image, using its original physical size, at the
	 * location specified by a coordinate pair.
	 * 
	 * @param image The Image object to draw
	 * @param destPoints An array of three Point structures that define a parallelogram.
	 */
	@Override
	public void drawImage(Image image, Point[] destPoints) {
		_imageRenderer.drawImage(image, destPoints);
	}

	/**
	 * Draws the specified image, using its original physical size, at the
	 * location specified by a coordinate pair.
	 * 
	 * @param image The Image to draw.
	 * @param destPoints An array of three PointF structures that define a parallelogram.
	 */
	@Override
	public void drawImage(Image image, PointF[] destPoints) {
		_imageRenderer.drawImage(image, destPoints);
	}

	/**
	 * Draws the specified image using its original physical size at the
	 * location specified by a Rectangle structure.
	 * 
	 * @param image Image to draw
	 * @param rect Rectangle structure that specifies the location and size of the
	 * drawn image. The image is scaled to fit the rectangle.
	 */
	@Override
	public void drawImage(Image image, com.aspose.ms.System.Drawing.Rectangle rect) {
		_imageRenderer.drawImage(image, rect);
	}

	/**
	 * Draws the specified image using its original physical size at the
	 * location specified by a RectangleF structure.
	 * 
	 * @param image Image to draw.
	 * @param rect RectangleF structure that specifies the location and size of the
	 * drawn image. The image is scaled to fit the rectangle.
	 */
	@Override
	public void drawImage(Image image, RectangleF rect) {
		_imageRenderer.drawImage(image, rect);
	}

	/**
	 * Draws the specified Image at the specified location and with the
	 * specified size.
	 * 
	 * @param image Image to draw.
	 * @param x X-coordinate of the upper-left corner of the drawn image.
	 * @param y Y-coordinate of the upper-left corner of the drawn image.
	 */
	@Override
	public void drawImage(Image image, int x, int y) {
		_imageRenderer.drawImage(image, x, y);
	}

	/**
	 * Draws the specified Image at the specified location and with the
	 * specified size.
	 * 
	 * @param image Image to draw.
	 * @param x X-coordinate of the upper-left corner of the drawn image.
	 * @param y Y-coordinate of the upper-left corner of the drawn image.
	 */
	@Override
	public void drawImage(Image image, float x, float y) {
		_imageRenderer.drawImage(image, x, y);
	}

	/**
	 * Draws the specified portion of the specified Image at the specified
	 * location and with the specified size.
	 * 
	 * @param image Image to draw.
	 * @param destRect Rectangle structure that specifies the location and size of the
	 * drawn image. The image is scaled to fit the rectangle.
	 * @param srcRect Rectangle structure that specifies the portion of the image object to
	 * draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used by the srcRect parameter.
	 */
	@Override
	public void drawImage(Image image, com.aspose.ms.System.Drawing.Rectangle destRect,
			com.aspose.ms.System.Drawing.Rectangle srcRect, int srcUnit) {
		_imageRenderer.drawImage(image, destRect, srcRect, srcUnit);
	}

	/**
	 * Draws the specified portion of the specified RectangleF at the specified
	 * location and with the specified size.
	 * 
	 * @param image Image to draw.
	 * @param destRect RectangleF structure that specifies the location and size of the
	 * drawn image. The image is scaled to fit the rectangle.
	 * @param srcRect RectangleF structure that specifies the portion of the image object
	 * to draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used by the srcRect parameter.
	 */
	@Override
	public void drawImage(Image image, RectangleF destRect, RectangleF srcRect, int srcUnit) {
		_imageRenderer.drawImage(image, destRect, srcRect, srcUnit);
	}

	/**
	 * Draws the specified portion of the specified Image at the specified
	 * location and with the specified size.
	 * 
	 * @param image Image to draw.
	 * @param destPoints Array of three values that specify the destination for drawing the
	 * source image. The first point specifies the upper-left corner,
	 * the second point specifies the upper-right corner, and the
	 * third point specifies the lower-left corner
	 * @param srcRect Rectangle structure that specifies the portion of the image object to
	 * draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used by the srcRect parameter.
	 * @return void
	 */
	@Override
	public void drawImage(Image image, Point[] destPoints, com.aspose.ms.System.Drawing.Rectangle srcRect, int srcUnit) {
		_imageRenderer.drawImage(image, destPoints, srcRect, srcUnit);
	}

	/**
	 * Draws the specified portion of the specified Image at the specified
	 * location and with the specified size.
	 * 
	 * @param image Image to draw.
	 * @param destPoints Array of three values that specify the destination for drawing the
	 * source image. The first point specifies the upper-left corner,
	 * the second point specifies the upper-right corner, and the
	 * third point specifies the lower-left corner
	 * @param srcRect RectangleF structure that specifies the portion of the image object
	 * to draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used by the srcRect parameter.
	 * @return void
	 */
	@Override
	public void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit) {
		_imageRenderer.drawImage(image, destPoints, srcRect, srcUnit);
	}

	/**
	 * Draws the specified image at the specified location and with the
	 * specified shape and size.
	 * Draws the specified portion of the specified Image at the specified
	 * location and with the specified size.
	 * 
	 * @param image Image to draw.
	 * @param x X-coordinate of the upper-left corner of the drawn image.
	 * @param y Y-coordinate of the upper-left corner of the drawn image.
	 * @param width Width of the drawn image.
	 * @param height Height of the drawn image.
	 */
	@Override
	public void drawImage(Image image, int x, int y, int width, int height) {
		_imageRenderer.drawImage(image, x, y, width, height);
	}

	/**
	 * Draws the specified image at the specified location and with the
	 * specified shape and size.
	 * 
	 * @param image Image to draw.
	 * @param x X-coordinate of the upper-left corner of the drawn image.
	 * @param y Y-coordinate of the upper-left corner of the drawn image.
	 * @param width Width of the drawn image.
	 * @param height Height of the drawn image.
	 * @return void
	 */
	@Override
	public void drawImage(Image image, float x, float y, float width, float height) {
		_imageRenderer.drawImage(image, x, y, width, height);
	}

	/**
	 * Draws the specified portion of the specified Image at the specified
	 * location and with the specified size.
	 * 
	 * @param image Image to draw.
	 * @param destPoints Array of three values that specify the destination for drawing the
	 * source image. The first point specifies the upper-left corner,
	 * the second point specifies the upper-right corner, and the
	 * third point specifies the lower-left corner
	 * @param srcRect Rectangle structure that specifies the portion of the image object to
	 * draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used by the srcRect parameter.
	 * @param imageAttr ImageAttributes that specify recoloring and gamma information for the
	 * image object
	 * @return void
	 */
	@Override
	public void drawImage(Image image, Point[] destPoints, com.aspose.ms.System.Drawing.Rectangle srcRect, int srcUnit,
			ImageAttributes imageAttr) {
		_imageRenderer.drawImage(image, destPoints, srcRect, srcUnit, imageAttr);
	}

	/**
	 * Draws the specified image at the specified location and with the
	 * specified shape and size.
	 * 
	 * @param image Image to draw.
	 * @param destPoints Array of three PointF structures that define a parallelogram.
	 * @param srcRect The portion of the source image to draw.
	 * @param srcUnit Unit of measure of the source rectangle
	 * @param imageAttr ImageAttributes object that specifies recoloring and gamma
	 * information for the image object.
	 * @return void
	 */
	@Override
	public void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit, ImageAttributes imageAttr) {
		_imageRenderer.drawImage(image, destPoints, srcRect, srcUnit, imageAttr);
	}

	/**
	 * Draws the specified image at the specified location and with the
	 * specified shape and size.
	 * Draws the specified image at the specified location and with the
	 * specified shape and size.
	 * 
	 * @param image Image to draw.
	 * @param x X-coordinate of the upper-left corner of the drawn image.
	 * @param y Y-coordinate of the upper-left corner of the drawn image.
	 * @param srcRect Rectangle structure that specifies the portion of the image object to
	 * draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used by the srcRect parameter.
	 */
	@Override
	public void drawImage(Image image, int x, int y, com.aspose.ms.System.Drawing.Rectangle srcRect, int srcUnit) {
		_imageRenderer.drawImage(image, x, y, srcRect, srcUnit);
	}

	/**
	 * Draws the specified image at the specified location and with the
	 * specified shape and size.
	 * 
	 * @param image Image to draw.
	 * @param x X-coordinate of the upper-left corner of the drawn image.
	 * @param y Y-coordinate of the upper-left corner of the drawn image.
	 * @param srcRect RectangleF structure that specifies the portion of the image object
	 * to draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used by the srcRect parameter.
	 */
	@Override
	public void drawImage(Image image, float x, float y, RectangleF srcRect, int srcUnit) {
		_imageRenderer.drawImage(image, x, y, srcRect, srcUnit);
	}

	/**
	 * Draws the specified portion of the specified Image at the specified
	 * location and with the specified size.
	 * 
	 * @param image Image that is drawn.
	 * @param destRect Rectangle structure that is the location and size of the drawn image.
	 * The image is scaled to fit the rectangle.
	 * @param srcX X-coordinate of the upper-left corner of the portion of the source
	 * image to draw
	 * @param srcY Y-coordinate of the upper-left corner of the portion of the source
	 * image to draw
	 * @param srcWidth Width of the portion of the source image to draw.
	 * @param srcHeight Height of the portion of the source image to draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used by the srcRect parameter.
	 */
	@Override
	public void drawImage(Image image, com.aspose.ms.System.Drawing.Rectangle destRect, int srcX, int srcY,
			int srcWidth, int srcHeight, int srcUnit) {
		_imageRenderer.drawImage(image, destRect, srcX, srcY, srcWidth, srcHeight, srcUnit);
	}

	/**
	 * Draws the specified portion of the specified image at the specified
	 * location and with the specified size.
	 * 
	 * @param image Image that is drawn.
	 * @param destRect RectangleF structure that is the location and size of the drawn image.
	 * The image is scaled to fit the rectangle.
	 * @param srcX X-coordinate of the upper-left corner of the portion of the source
	 * image to draw
	 * @param srcY Y-coordinate of the upper-left corner of the portion of the source
	 * image to draw
	 * @param srcWidth Width of the portion of the source image to draw.
	 * @param srcHeight Height of the portion of the source image to draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used by the srcRect parameter.
	 */
	@Override
	public void drawImage(Image image, com.aspose.ms.System.Drawing.Rectangle destRect, float srcX, float srcY,
			float srcWidth, float srcHeight, int srcUnit) {
		_imageRenderer.drawImage(image, destRect, srcX, srcY, srcWidth, srcHeight, srcUnit);
	}

	/**
	 * Draws the specified portion of the specified Image at the specified
	 * location and with the specified size.
	 * 
	 * @param image Image to draw.
	 * @param destRect Rectangle structure that specifies the location and size of the
	 * drawn image. The image is scaled to fit the rectangle.
	 * @param srcX X-coordinate of the upper-left corner of the portion of the source
	 * image to draw
	 * @param srcY Y-coordinate of the upper-left corner of the portion of the source
	 * image to draw
	 * @param srcWidth Width of the portion of the source image to draw.
	 * @param srcHeight Height of the portion of the source image to draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used by the srcRect parameter.
	 */
	@Override
	public void drawImage(Image image, com.aspose.ms.System.Drawing.Rectangle destRect, int srcX, int srcY,
			int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttr) {
		_imageRenderer.drawImage(image, destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, imageAttr);
	}

	/**
	 * Draws the specified portion of the specified Image at the specified
	 * location and with the specified size.
	 * 
	 * @param image Image that is drawn.
	 * @param destRect Rectangle structure that is the location and size of the drawn image.
	 * The image is scaled to fit the rectangle.
	 * @param srcX X-coordinate of the upper-left corner of the portion of the source
	 * image to draw
	 * @param srcY Y-coordinate of the upper-left corner of the portion of the source
	 * image to draw
	 * @param srcWidth Width of the portion of the source image to draw.
	 * @param srcHeight Height of the portion of the source image to draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used by the srcRect parameter.
	 */
	@Override
	public void drawImage(Image image, com.aspose.ms.System.Drawing.Rectangle destRect, float srcX, float srcY,
			float srcWidth, float srcHeight, int srcUnit, ImageAttributes imageAttrs) {
		_imageRenderer.drawImage(image, destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, imageAttrs);
	}

	/**
	 * Draws the specified portion of the specified Image at the specified
	 * location and with the specified size.
	 * 
	 * @param image Image to draw.
	 * @param destPoints Array of three points of three values that specify the destination for
	 * drawing the source image. The first point specifies the upper-left
	 * corner, the second point specifies the upper-right corner, and the
	 * third point specifies the lower-left corner
	 * @param srcRect Rectangle structure that specifies the portion of the image object to
	 * draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used by the srcRect parameter.
	 * @param imageAttr ImageAttributes that specify recoloring and gamma information for the
	 * image object
	 * @param callback Delegate that specifies a method to call during the drawing of the
	 * image. This method is called frequently to check whether the
	 * drawing of the image should be stopped prematurely.
	 * @return void
	 */
	@Override
	public void drawImage(Image image, Point[] destPoints, com.aspose.ms.System.Drawing.Rectangle srcRect, int srcUnit,
			ImageAttributes imageAttr, Graphics.DrawImageAbort callback) {
		throw new NotImplementedException();
	}

	/**
	 * Draws the specified portion of the specified Image at the specified
	 * location and with the specified size.
	 * 
	 * @param image Image to draw.
	 * @param destPoints Array of three values that specify the destination for drawing the
	 * source image. The first point specifies the upper-left corner,
	 * the second point specifies the upper-right corner, and the
	 * third point specifies the lower-left corner
	 * @param srcRect RectangleF structure that specifies the portion of the image object
	 * to draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used by the srcRect parameter.
	 * @param imageAttr ImageAttributes that specify recoloring and gamma information for the
	 * image object
	 * @param callback Delegate that specifies a method to call during the drawing of
	 * the image. This method is called frequently to check whether the
	 * drawing of the image should be stopped prematurely.
	 * @return void
	 */
	@Override
	public void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit, ImageAttributes imageAttr,
			Graphics.DrawImageAbort callback) {
		throw new NotImplementedException();
	}

	/**
	 * Draws the specified portion of the specified Image at the specified
	 * location and with the specified size.
	 * Draws the specified portion of the specified Image at the specified
	 * location and with the specified size.
	 * 
	 * @param image Image to draw.
	 * @param destPoints Array of three Point values that specify the destination for drawing
	 * the source image. The first point specifies the upper-left
	 * corner, the second point specifies the upper-right corner,
	 * and the third point specifies the lower-left corner
	 * @param srcRect Rectangle structure that specifies the portion of the image object to
	 * draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used by the srcRect parameter.
	 * @param imageAttr ImageAttributes that specify recoloring and gamma information for the
	 * image object
	 * @param callback Delegate that specifies a method to call during the drawing of the
	 * image. This method is called frequently to check whether the
	 * drawing of the image should be stopped prematurely.
	 * @param callbackData Value specifying additional data for the DrawImageAbort delegate to
	 * use when checking whether to stop the drawing of the image.
	 * @return void
	 */
	@Override
	public void drawImage(Image image, Point[] destPoints, com.aspose.ms.System.Drawing.Rectangle srcRect, int srcUnit,
			ImageAttributes imageAttr, DrawImageAbort callback, int callbackData) {
		throw new NotImplementedException();
	}

	/**
	 * Draws the specified portion of the specified Image at the specified
	 * location and with the specified size.
	 * 
	 * @param image Image to draw.
	 * @param destPoints Array of three values that specify the destination for drawing
	 * the source image. The first point specifies the upper-left
	 * corner, the second point specifies the upper-right corner,
	 * and the third point specifies the lower-left corner
	 * @param srcRect RectangleF structure that specifies the portion of the image object
	 * to draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used by the srcRect parameter.
	 * @param imageAttr ImageAttributes that specify recoloring and gamma information for the
	 * image object
	 * @param callback Delegate that specifies a method to call during the drawing of the
	 * image. This method is called frequently to check whether the
	 * drawing of the image should be stopped prematurely.
	 * @param callbackData Value specifying additional data for the DrawImageAbort delegate to
	 * use when checking whether to stop the drawing of the image.
	 * @return void
	 */
	@Override
	public void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit,
			ImageAttributes imageAttr, DrawImageAbort callback, int callbackData) {
		throw new NotImplementedException();
	}

	/**
	 * Draws the specified portion of the specified Image at the specified
	 * location and with the specified size.
	 * 
	 * @param image Image to draw.
	 * @param destRect Rectangle structure that specifies the location and size of the
	 * drawn image. The image is scaled to fit the rectangle.
	 * @param srcX X-coordinate of the upper-left corner of the portion of the source
	 * image to draw
	 * @param srcY Y-coordinate of the upper-left corner of the portion of the source
	 * image to draw
	 * @param srcWidth Width of the portion of the source image to draw.
	 * @param srcHeight Height of the portion of the source image to draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used by the srcRect parameter.
	 * @param imageAttr ImageAttributes that specify recoloring and gamma information for the
	 * image object
	 * @param callback Delegate that specifies a method to call during the drawing of the
	 * image. This method is called frequently to check whether the
	 * drawing of the image should be stopped prematurely.
	 * @return void
	 */
	@Override
	public void drawImage(Image image, com.aspose.ms.System.Drawing.Rectangle destRect, int srcX, int srcY,
			int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttr, DrawImageAbort callback) {
		throw new NotImplementedException();
	}

	/**
	 * Draws the specified portion of the specified image at the specified
	 * location and with the specified size.
	 * 
	 * @param image Image that is drawn.
	 * @param destRect Rectangle structure that is the location and size of the drawn image.
	 * The image is scaled to fit the rectangle.
	 * @param srcX X-coordinate of the upper-left corner of the portion of the source
	 * image to draw
	 * @param srcY Y-coordinate of the upper-left corner of the portion of the source
	 * image to draw
	 * @param srcWidth Width of the portion of the source image to draw.
	 * @param srcHeight Height of the portion of the source image to draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used by the srcRect parameter.
	 * @param imageAttrs ImageAttributes that specify recoloring and gamma information for the
	 * image object
	 * @param callback Delegate that specifies a method to call during the drawing of the
	 * image. This method is called frequently to check whether the
	 * drawing of the image should be stopped prematurely.
	 * @return void
	 */
	@Override
	public void drawImage(Image image, com.aspose.ms.System.Drawing.Rectangle destRect, float srcX, float srcY,
			float srcWidth, float srcHeight, int srcUnit, ImageAttributes imageAttrs, DrawImageAbort callback) {
		throw new NotImplementedException();
	}

	/**
	 * Draws the specified portion of the specified Image at the specified
	 * location and with the specified size.
	 * 
	 * @param image Image that is drawn.
	 * @param destRect Rectangle structure that is the location and size of the drawn image.
	 * The image is scaled to fit the rectangle.
	 * @param srcX X-coordinate of the upper-left corner of the portion of the source
	 * image to draw
	 * @param srcY Y-coordinate of the upper-left corner of the portion of the source
	 * image to draw
	 * @param srcWidth Width of the portion of the source image to draw.
	 * @param srcHeight Height of the portion of the source image to draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used by the srcRect parameter.
	 * @param imageAttrs ImageAttributes that specify recoloring and gamma information for the
	 * image object
	 * @param callback Delegate that specifies a method to call during the drawing of the
	 * image. This method is called frequently to check whether the
	 * drawing of the image should be stopped prematurely.
	 * @param callbackData Value specifying additional data for the DrawImageAbort delegate to
	 * use when checking whether to stop the drawing of the image.
	 * @return void
	 */
	@Override
	public void drawImage(Image image, com.aspose.ms.System.Drawing.Rectangle destRect, int srcX, int srcY,
			int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttrs, DrawImageAbort callback,
			IntPtr callbackData) {
		throw new NotImplementedException();
	}

	/**
	 * Draws the specified portion of the specified image at the specified
	 * location and with the specified size.
	 * 
	 * @param image Image that is drawn.
	 * @param destRect Rectangle structure that is the location and size of the drawn image.
	 * The image is scaled to fit the rectangle.
	 * @param srcX X-coordinate of the upper-left corner of the portion of the source
	 * image to draw
	 * @param srcY Y-coordinate of the upper-left corner of the portion of the source
	 * image to draw
	 * @param srcWidth Width of the portion of the source image to draw.
	 * @param srcHeight Height of the portion of the source image to draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used by the srcRect parameter.
	 * @param imageAttrs ImageAttributes that specify recoloring and gamma information for the
	 * image object
	 * @param callback Delegate that specifies a method to call during the drawing of the
	 * image. This method is called frequently to check whether the
	 * drawing of the image should be stopped prematurely.
	 * @param callbackData Value specifying additional data for the DrawImageAbort delegate to
	 * use when checking whether to stop the drawing of the image.
	 * @return void
	 */
	@Override
	public void drawImage(Image image, com.aspose.ms.System.Drawing.Rectangle destRect, float srcX, float srcY,
			float srcWidth, float srcHeight, int srcUnit, ImageAttributes imageAttrs, DrawImageAbort callback,
			IntPtr callbackData) {
		throw new NotImplementedException();
	}

	/**
	 * Draws the specified image using its original physical size at the
	 * location specified by a coordinate pair.
	 * 
	 * @param image The Image object to draw.
	 * @param point The PointF structure that specifies the upper-left corner of the drawn
	 * image.
	 * @return void
	 */
	@Override
	public void drawImageUnscaled(Image image, Point point) {
		drawImageUnscaled(image, point.getX(), point.getY());
	}

	/**
	 * Draws the specified image using its original physical size at the
	 * location specified by a Rectangle structure. This method ignores the
	 * width and height of the rectangle.
	 * 
	 * @param image Image to draw.
	 * @param rect Rectangle structure that represents the location and size of the
	 * unscaled image. The image is scaled to fit the rectangle.
	 * @return void
	 */
	@Override
	public void drawImageUnscaled(Image image, com.aspose.ms.System.Drawing.Rectangle rect) {
		drawImageUnscaled(image, rect.getX(), rect.getY());
	}

	/**
	 * Draws the specified image using its original physical size at the
	 * location specified by the coordinates of the upper-left corner of the
	 * image.
	 * 
	 * @param image The Image to draw
	 * @param x X-coordinate of the upper-left corner of the drawn image
	 * @param y Y-coordinate of the upper-left corner of the drawn image
	 * @return void
	 */
	@Override
	public void drawImageUnscaled(Image image, int x, int y) {
		if (image == null) {
			throw new ArgumentNullException("Value of 'image' cannot be null");
		}

		drawImage(image, x, y);
	}

	/**
	 * Draws the specified image using its original physical size at the
	 * location specified by the coordinates of the upper-left corner of the
	 * image.
	 * 
	 * @param image Image to draw.
	 * @param x X-coordinate of the upper-left corner of the drawn image.
	 * @param y Y-coordinate of the upper-left corner of the drawn image.
	 * @param width Width of the drawn image
	 * @param height Height of the drawn image
	 * @return void
	 */
	@Override
	public void drawImageUnscaled(Image image, int x, int y, int width, int height) {
		drawImageUnscaled(image, x, y);
	}

	/**
	 * Draws an image using its original physical size at the location specified
	 * by a coordinate pair. The image is clipped if it is larger than the
	 * specified bounding rectangle; the image is not scaled.
	 * 
	 * @param image Image to draw.
	 * @param rectangle Rectangle that specifies the location in which to draw the image. The
	 * image is clipped, if it is too large, but is not scaled to fit the
	 * rectangle.
	 * @return void
	 */
	@Override
	public void drawImageUnscaledAndClipped(Image image, com.aspose.ms.System.Drawing.Rectangle rectangle) {
		if (image == null) {
			throw new ArgumentNullException("Value of 'image' cannot be null");
		}

		int width = Math.min(rectangle.getWidth(), image.getWidth());
		int height = Math.min(rectangle.getHeight(), image.getHeight());

		// The caller's clip is restored directly on the native object. This bypasses updateClip,
		// so the restored shape is exactly the one saved.
		final Shape originalClip = getNativeObject().getClip();
		setClip(rectangle, 1);
		// A source size of min(rect, image) in unit 2 means a larger image is cropped rather than
		// scaled down.
		drawImage(image, rectangle, 0, 0, width, height, 2);
		getNativeObject().setClip(originalClip);
	}

	/**
	 * Draws a line connecting two PointF structures.
	 * 
	 * @param pen The Pen that determines the color, width, and style of the line.
	 * @param pt1 The PointF structure that represents the first point to connect.
	 * @param pt2 The PointF structure that represents the second point to connect.
	 * @return void
	 */
	@Override
	public void drawLine(Pen pen, PointF pt1, PointF pt2) {
		drawLine(pen, pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
	}

	/**
	 * Draws a line connecting two Point structures.
	 * 
	 * @param pen The Pen that determines the color, width, and style of the line.
	 * @param pt1 The Point structure that represents the first point to connect.
	 * @param pt2 The Point structure that represents the second point to connect.
	 * @return void
	 */
	@Override
	public void drawLine(Pen pen, Point pt1, Point pt2) {
		drawLine(pen, (float) pt1.getX(), (float) pt1.getY(), (float) pt2.getX(), (float) pt2.getY());
	}

	/**
	 * Draws a line connecting two points specified by the coordinate pairs.
	 * 
	 * @param pen The Pen that determines the color, width, and style of the line.
	 * @param x1 The x-coordinate of the first point.
	 * @param y1 The y-coordinate of the first point.
	 * @param x2 The x-coordinate of the second point.
	 * @param y2 The y-coordinate of the second point.
	 * @return void
	 */
	@Override
	public void drawLine(Pen pen, int x1, int y1, int x2, int y2) {
		drawLine(pen, (float) x1, (float) y1, (float) x2, (float) y2);
	}

	/**
	 * Draws a line connecting the two points specified by the coordinate pairs.
	 * 
	 * @param pen The Pen that determines the color, width, and style of the line.
	 * @param x1 The x-coordinate of the first point.
	 * @param y1 The y-coordinate of the first point.
	 * @param x2 The x-coordinate of the second point.
	 * @param y2 The y-coordinate of the second point.
	 * @return void
	 */
	@Override
	public void drawLine(Pen pen, float x1, float y1, float x2, float y2) {
		// Exact equality only. A line of tiny but non-zero length is still drawn.
		if ((x1 == x2) && (y1 == y2)) {
			// A zero-length line is not drawn.
			return;
		} else {
			GraphicsPath gp = new GraphicsPath();
			gp.addLine(x1, y1, x2, y2);

			drawPath(pen, gp);
		}
	}

	/**
	 * Draws a series of line segments that connect an array of PointF
	 * structures.
	 * 
	 * @param pen The Pen that determines the color, width, and style of the line.
	 * @param points Array of PointF structures that represent the points to connect.
	 * @return void
	 */
	@Override
	public void drawLines(Pen pen, PointF[] points) {
		GraphicsPath path = new GraphicsPath();
		path.addLines(points);

		drawPath(pen, path);
	}

	/**
	 * Draws a series of line segments that connect an array of Point
	 * structures.
	 * 
	 * @param pen The Pen that determines the color, width and style of the line.
	 * @param points The array of Point structures that represent the points to connect.
	 * @return void
	 */
	@Override
	public void drawLines(Pen pen, Point[] points) {
		GraphicsPath path = new GraphicsPath();
		path.addLines(points);

		drawPath(pen, path);
	}

	/**
	 * Draws the specified GraphicsPath.
	 * 
	 * @param pen Pen object that determines the color, width, and style of the path
	 * @param path GraphicsPath object to draw
	 */
	@Override
	public void drawPath(Pen pen, GraphicsPath path) {
		if (pen == null) {
			throw new ArgumentNullException("Value of 'pen' cannot be null");
		}

		if (path == null) {
			throw new ArgumentNullException("Value of 'path' cannot be null");
		}

		_pathDrawer.drawPath(pen, path);
	}

	/**
	 * Draws a pie shape defined by an ellipse specified by a Rectangle
	 * structure and two radial lines.
	 * 
	 * @param pen Pen object that determines the color, width, and style of the pie
	 * shape.
	 * @param rect Rectangle structure that represents the bounding rectangle that
	 * defines the ellipse from which the pie shape comes.
	 * @param startAngle Angle measured in degrees clockwise from the x-axis to the first side of
	 * the pie shape.
	 * @param sweepAngle Angle measured in degrees clockwise from the startAngle parameter to the
	 * second side of the pie shape.
	 * @return void
	 */
	@Override
	public void drawPie(Pen pen, com.aspose.ms.System.Drawing.Rectangle rect, float startAngle, float sweepAngle) {
		drawPie(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
	}

	/**
	 * Draws a pie shape defined by an ellipse specified by a RectangleF
	 * structure and two radial lines.
	 * 
	 * @param pen Pen object that determines the color, width, and style of the pie
	 * shape.
	 * @param rect RectangleF structure that represents the bounding rectangle that
	 * defines the ellipse from which the pie shape comes.
	 * @param startAngle Angle measured in degrees clockwise from the x-axis to the first side of
	 * the pie shape.
	 * @param sweepAngle Angle measured in degrees clockwise from the startAngle parameter to the
	 * second side of the pie shape.
	 * @return void
	 */
	@Override
	public void drawPie(Pen pen, RectangleF rect, float startAngle, float sweepAngle) {
		drawPie(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
	}

	/**
	 * Draws a pie shape defined by an ellipse specified by a coordinate pair,
	 * a width, a height, and two radial lines.
	 * 
	 * @param pen Pen object that determines the color, width, and style of the pie
	 * shape.
	 * @param x X-coordinate of the upper-left corner of the bounding rectangle that
	 * defines the ellipse from which the pie shape comes.
	 * @param y Y-coordinate of the upper-left corner of the bounding rectangle that
	 * defines the ellipse from which the pie shape comes.
	 * @param width Width of the bounding rectangle that defines the ellipse from which the
	 * pie shape comes.
	 * @param height Height of the bounding rectangle that defines the ellipse from which the
	 * pie shape comes.
	 * @param startAngle Angle measured in degrees clockwise from the x-axis to the first side of
	 * the pie shape.
	 * @param sweepAngle Angle measured in degrees clockwise from the startAngle parameter to the
	 * second side of the pie shape.
	 * @return void
	 */
	@Override
	public void drawPie(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
		GraphicsPath path = new GraphicsPath();
		path.addPie(x, y, width, height, startAngle, sweepAngle);

		drawPath(pen, path);
	}

	/**
	 * Draws a pie shape defined by an ellipse specified by a coordinate pair,
	 * a width, a height, and two radial lines.
	 * 
	 * @param pen Pen object that determines the color, width, and style of the pie
	 * shape.
	 * @param x X-coordinate of the upper-left corner of the bounding rectangle that
	 * defines the ellipse from which the pie shape comes.
	 * @param y Y-coordinate of the upper-left corner of the bounding rectangle that
	 * defines the ellipse from which the pie shape comes.
	 * @param width Width of the bounding rectangle that defines the ellipse from which the
	 * pie shape comes.
	 * @param height Height of the bounding rectangle that defines the ellipse from which the
	 * pie shape comes.
	 * @param startAngle Angle measured in degrees clockwise from the x-axis to the first side of
	 * the pie shape.
	 * @param sweepAngle Angle measured in degrees clockwise from the startAngle parameter to the
	 * second side of the pie shape.
	 * @return void
	 */
	@Override
	public void drawPie(Pen pen, int x, int y, int width, int height, int startAngle, int sweepAngle) {
		drawPie(pen, (float) x, (float) y, (float) width, (float) height, (float) startAngle, (float) sweepAngle);
	}

	/**
	 * Draws a polygon defined by an array of Point structures.
	 * 
	 * @param pen Pen object that determines the color, width, and style of the polygon.
	 * @param points Array of Point structures that represent the vertices of the polygon to
	 * draw.
	 * @return void
	 */
	@Override
	public void drawPolygon(Pen pen, Point[] points) {
		GraphicsPath path = new GraphicsPath();

		if (points == null) {
			throw new ArgumentNullException("points");
		}

		// Two points are enough. That draws a segment and closes back along it.
		if ((points.length < 2)) {
			throw new ArgumentException("Invalid parameter used.");
		}

		for (int i = 0; i < (points.length - 1); i++) {
			path.addLine(points[i], points[i + 1]);
		}

		path.closeFigure();
		drawPath(pen, path);
	}

	/**
	 * Draws a polygon defined by an array of PointF structures.
	 * 
	 * @param pen Pen object that determines the color, width, and style of the polygon.
	 * @param points Array of PointF structures that represents the vertices of the polygon
	 * to draw
	 * @return void
	 */
	@Override
	public void drawPolygon(Pen pen, PointF[] points) {
		GraphicsPath path = new GraphicsPath();

		if (points == null) {
			throw new ArgumentNullException("points");
		}

		if ((points.length < 2)) {
			throw new ArgumentException("Invalid parameter used.");
		}

		for (int i = 0; i < (points.length - 1); i++) {
			path.addLine(points[i], points[i + 1]);
		}

		path.closeFigure();
		drawPath(pen, path);
	}

	/**
	 * Draws a rectangle specified by a RectangleF structure.
	 * 
	 * @param pen A Pen that determines the color, width, and style of the
	 * rectangle.
	 * @param rect A RectangleF structure that represents the rectangle to draw.
	 * @return void
	 */
	@Override
	public void drawRectangle(Pen pen, RectangleF rect) {
		drawRectangle(pen, rect.getLeft(), rect.getTop(), rect.getWidth(), rect.getHeight());
	}

	/**
	 * Draws a rectangle specified by a Rectangle structure.
	 * 
	 * @param pen A Pen that determines the color, width, and style of the
	 * rectangle.
	 * @param rect A Rectangle struct that represents the rectangle to draw.
	 * @return void
	 */
	@Override
	public void drawRectangle(Pen pen, com.aspose.ms.System.Drawing.Rectangle rect) {
		drawRectangle(pen, rect.getLeft(), rect.getTop(), rect.getWidth(), rect.getHeight());
	}

	/**
	 * Draws a rectangle specified by a coordinate pair, a width, and a height.
	 * 
	 * @param pen A Pen object that determines the color, width, and style of the
	 * rectangle.
	 * @param x The x-coordinate of the upper-left corner of the rectangle to draw.
	 * @param y The y-coordinate of the upper-left corner of the rectangle to draw.
	 * @param width The width of the rectangle to draw.
	 * @param height The height of the rectangle to draw.
	 * @return void
	 */
	@Override
	public void drawRectangle(Pen pen, float x, float y, float width, float height) {
		GraphicsPath path = new GraphicsPath();
		path.addRectangle(x, y, width, height);

		drawPath(pen, path);
	}

	/**
	 * Draws a rectangle specified by a coordinate pair, a width, and a height.
	 * 
	 * @param pen A Pen object that determines the color, width, and style of the
	 * rectangle.
	 * @param x The x-coordinate of the upper-left corner of the rectangle to draw.
	 * @param y The y-coordinate of the upper-left corner of the rectangle to draw.
	 * @param width The width of the rectangle to draw.
	 * @param height The height of the rectangle to draw.
	 * @return void
	 */
	@Override
	public void drawRectangle(Pen pen, int x, int y, int width, int height) {
		drawRectangle(pen, (float) x, (float) y, (float) width, (float) height);
	}

	/**
	 * Draws a series of rectangles specified by RectangleF structures.
	 * 
	 * @param pen Pen object that determines the color, width, and style of the
	 * rectangles.
	 * @param rects Array of RectangleF structures that represent the rectangles to draw.
	 * @return void
	 */
	@Override
	public void drawRectangles(Pen pen, RectangleF[] rects) {
		// A null array or a null element throws. An empty array does nothing, unlike
		// fillRectangles.
		for (RectangleF r : rects) {
			drawRectangle(pen, r.getLeft(), r.getTop(), r.getWidth(), r.getHeight());
		}
	}

	/**
	 * Draws a series of rectangles specified by Rectangle structures.
	 * 
	 * @param pen Pen object that determines the color, width, and style of the
	 * rectangles.
	 * @param rects Array of Rectangle structures that represent the rectangles to draw.
	 * @return void
	 */
	@Override
	public void drawRectangles(Pen pen, com.aspose.ms.System.Drawing.Rectangle[] rects) {
		for (com.aspose.ms.System.Drawing.Rectangle r : rects) {
			drawRectangle(pen, r.getLeft(), r.getTop(), r.getWidth(), r.getHeight());
		}
	}

	/**
	 * Draws the specified text string at the specified location with the
	 * specified Brush and Font objects.
	 * 
	 * @param s String to draw.
	 * @param font Font that defines the text format of the string.
	 * @param brush Brush that determines the color and texture of the drawn text.
	 * @param layoutRectangle Structure that specifies the location of the text.
	 * @return void
	 */
	@Override
	public void drawString(String s, Font font, Brush brush, RectangleF layoutRectangle) {
		drawString(s, font, brush, layoutRectangle.getX(), layoutRectangle.getY(), layoutRectangle.getWidth(),
				layoutRectangle.getHeight(), null);
	}

	/**
	 * Draws the specified text string at the specified location with the
	 * specified Brush and Font objects.
	 * 
	 * @param s String to draw.
	 * @param font Font that defines the text format of the string.
	 * @param brush Brush that determines the color and texture of the drawn text.
	 * @param point PointF structure that specifies the upper-left corner of the drawn
	 * text.
	 * @return void
	 */
	@Override
	public void drawString(String s, Font font, Brush brush, PointF point) {
		drawString(s, font, brush, point.getX(), point.getY(), Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
				null);
	}

	/**
	 * Draws the specified text string at the specified location with the
	 * specified Brush, Font, and StringFormat objects.
	 * 
	 * @param s String to draw.
	 * @param font Font that defines the text format of the string.
	 * @param brush Brush that determines the color and texture of the drawn text.
	 * @param point PointF structure that specifies the upper-left corner of the drawn
	 * text.
	 * @param format StringFormat object that specifies formatting attributes, such as line
	 * spacing and alignment, that are applied to the drawn text.
	 * @return void
	 */
	@Override
	public void drawString(String s, Font font, Brush brush, PointF point, StringFormat format) {
		drawString(s, font, brush, point.getX(), point.getY(), Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
				format);
	}

	/**
	 * Draws the specified text string at the specified location with the
	 * specified Brush, Font, and StringFormat objects.
	 * 
	 * @param s String to draw.
	 * @param font Font that defines the text format of the string.
	 * @param brush Brush that determines the color and texture of the drawn text.
	 * @param layoutRectangle RectangleF structure that specifies the location of the drawn text.
	 * @param format StringFormat object that specifies formatting attributes, such as line
	 * spacing and alignment, that are applied to the drawn text.
	 * @return void
	 */
	@Override
	public void drawString(String s, Font font, Brush brush, RectangleF layoutRectangle, StringFormat format) {
		drawString(s, font, brush, layoutRectangle.getX(), layoutRectangle.getY(), layoutRectangle.getWidth(),
				layoutRectangle.getHeight(), format);
	}

	/**
	 * Draws the specified text string at the specified location with the
	 * specified Brush and Font objects.
	 * 
	 * @param s String to draw.
	 * @param font Font that defines the text format of the string.
	 * @param brush Brush that determines the color and texture of the drawn text.
	 * @param x X-coordinate of the upper-left corner of the drawn text.
	 * @param y Y-coordinate of the upper-left corner of the drawn text.
	 * @return void
	 */
	@Override
	public void drawString(String s, Font font, Brush brush, float x, float y) {
		drawString(s, font, brush, x, y, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, null);
	}

	/**
	 * Draws the specified text string at the specified location with the
	 * specified Brush, Font, and StringFormat objects.
	 * 
	 * @param s String to draw.
	 * @param font Font that defines the text format of the string.
	 * @param brush Brush that determines the color and texture of the drawn text.
	 * @param x X-coordinate of the upper-left corner of the drawn text.
	 * @param y Y-coordinate of the upper-left corner of the drawn text.
	 * @param format StringFormat object that specifies formatting attributes, such as line
	 * spacing and alignment, that are applied to the drawn text.
	 * @return void
	 */
	@Override
	public void drawString(String s, Font font, Brush brush, float x, float y, StringFormat format) {
		drawString(s, font, brush, x, y, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, format);
	}

	/**
	 * Common path for every public drawString overload. It fixes up the text and font first, then
	 * hands off to drawString_. An infinite width or height means the layout box is unbounded on
	 * that axis.
	 */
	private void drawString(String s, Font font, Brush brush, float x, float y, float width, float height,
			StringFormat format) {
		if (brush == null) {
			throw new ArgumentNullException("brush");
		}

		if (font == null) {
			throw new ArgumentNullException("font");
		}

		Font origFont = font;

		// Digit substitution runs only when a format is given. It can also swap the font, so the
		// font is passed through a Ref and read back afterwards.
		if (format != null) {
			Ref<Font> dgfont = new Ref<Font>(font);
			s = processDigitSubstitution(s, format, dgfont);
			font = dgfont.value;
		}

		// This order matters. The pictorial and triplex rewrites change the text, and
		// getFontForNonLatinText picks a font based on that rewritten text.
		s = FontFamilyHelper.processPictorialFontIfNeeded(font.getName(), s);

		s = FontFamilyHelper.getStringWithTriplex(font, s);
		font = FontFamilyHelper.getFontForNonLatinText(font, s);

		// Keep the name so a later swap can be detected. If the font was swapped, a non-Latin
		// fallback is chosen again for the new font, with the extra argument 1.
		String replacedFontName = font.getName();
		// Processing Calibri Font issue 33994.
		font = processCalibriIssue33994IfNeeded(font);
		boolean isFontReplaced = !replacedFontName.equalsIgnoreCase(font.getName());
		if (isFontReplaced) {
			font = FontFamilyHelper.getFontForNonLatinText(font, s, 1);
		}
		// NUL characters are stripped after the font has been chosen, so font selection still sees
		// the raw text.
		s = removeNullsIfNeeded(s);
		s = removeDoubleCyrillicSuperScripts(s);

		font = FontHelper.correctFontStyleIfNeeded(font, format, getTextRenderingHint());
		// This may turn text antialiasing off on the native graphics. When it returns true, the
		// hint is reapplied after drawing to undo that.
		boolean hintModified = correctRenderingHintIfNeeded(font, format, getTextRenderingHint());

		// Tabs need tab stops. Without a caller-supplied format, a deep clone of the generic
		// default is used so the shared default is never changed.
		if (s.contains("\t") && (format == null)) {
			format = (StringFormat) StringFormat.getGenericDefault().deepClone();
			format.setTabStops(0f, FontHelper.getDefaultTabStops(this, font));
		}
		drawString_(s, font, origFont, brush, x, y, width, height, format);

		if (hintModified) {
			// Reapplying the stored hint rewrites the native antialias keys and undoes
			// correctRenderingHintIfNeeded.
			this.setTextRenderingHint(this.getTextRenderingHint());
		}
	}

	/**
	 * Lays out and paints the text. Paint and transform are saved and always restored. Clip is
	 * restored only when it was narrowed here.
	 */
	private void drawString_(String s, Font font, Font origFont, Brush brush, float x, float y, float width,
			float height, StringFormat format) {
		// A zero width is treated as unbounded, not as an empty box.
		if (width == 0) {
			width = Float.POSITIVE_INFINITY;
		}
		// The unadjusted box is kept for the clip rectangle. x, y, width and height may be shifted
		// below by unit scaling and line alignment.
		float orig_width = width;
		float orig_height = height;
		float orig_x = x;
		float orig_y = y;

		// For page units other than 1 and 2, the origin is rescaled by image DPI over system DPI.
		// For example, x=10 at 192 dpi on a 96 dpi system becomes 20.
		if ((this.getPageUnit() != 1) && (this.getPageUnit() != 2)) {
			x = ((x * this.getDpiX()) / GraphicsUtils.getSystemDpiX());
			y = ((y * this.getDpiY()) / GraphicsUtils.getSystemDpiY());
		}

		// Line alignment other than 0 needs the measured text extent. The wrapping axis gets the
		// real box size and the stacking axis gets TEXT_LAYOUT_MAXSIZE, so nothing is cut while
		// measuring.
		if ((format != null) && (format.getLineAlignment() != 0)) {
			SizeF sizeOfText = measureString(s, font, format, format.isVertical() ? TEXT_LAYOUT_MAXSIZE : width,
					format.isVertical() ? height : TEXT_LAYOUT_MAXSIZE, null);

			float lineAWidth = width;
			float lineAHeight = height;

			// With an unbounded width there is no box to align within. Both extents become 0, so
			// the delta is negative and the text shifts up or left from the anchor.
			if (SingleExtensions.isPositiveInfinity(width)) {
				lineAHeight = lineAWidth = 0;
			}

			// Free space on the stacking axis. Vertical text stacks horizontally, so it uses
			// width; otherwise it uses height.
			float wdelta = format.isVertical() ? (lineAWidth - (sizeOfText.getWidth()))
					: (lineAHeight - sizeOfText.getHeight());

			// Alignment 1 centres, taking half of the free space. Any other non-zero value takes
			// all of it. For example, box height 100 and text height 40 give 30 when centred and
			// 60 otherwise.
			float pdelta = format.getLineAlignment() == 1 ? (wdelta / 2f) : wdelta;

			if (format.isVertical()) {
				// Vertical right-to-left text with alignment 2 is not shifted, because it already
				// lays out from the far side.
				if (!format.isRightToLeft() || (format.getLineAlignment() != 2)) {
					x += pdelta;
				}
				// The box shrinks by the same amount so the text still ends at the original edge.
				// Infinity is left unchanged.
				if (!SingleExtensions.isPositiveInfinity(width)) {
					width -= pdelta;
				}
			} else {
				y += (pdelta);
				if (!SingleExtensions.isPositiveInfinity(height)) {
					height -= pdelta;
				}
			}
		}

		Paint oldP = getNativeObject().getPaint();
		AffineTransform oldT = getNativeObject().getTransform();
		try {
			getNativeObject().setPaint(brush);
			// concat dpi
			AffineTransform finalTransform = getFinalTransform();
			// Scaling x by dpiX/dpiY about the text origin corrects for non-square pixels without
			// moving the anchor point. For example, 200x100 dpi doubles glyph width around x.
			finalTransform.translate(x, 0);
			finalTransform.scale(_dpiX / _dpiY, 1);
			finalTransform.translate(-x, 0);
			getNativeObject().setTransform(finalTransform);
			// An unbounded width or the NoClip flag means no clipping. Zero width or height also
			// skips clipping, because that would hide everything.
			boolean noclip = SingleExtensions.isPositiveInfinity(width)
							|| ((format != null) && format.getNoClip());
			Shape oldClip = null;
			if ((!noclip && (width != 0) && (height != 0))) {
				oldClip = getNativeObject().getClip();
				// The clip uses the original, unshifted box, so aligned text is still cut at the
				// caller's rectangle.
				getNativeObject().clip(new Rectangle2D.Float(orig_x, orig_y, orig_width, orig_height));
			}
			try {
				// The scaled font is computed after the transform is set and inside the try, so
				// the finally block still restores clip state if scaling fails.
				font = FontHelper.getScaledFont(this, font);

				origFont = origFont == null ? origFont : FontHelper.getScaledFont(this, origFont);
				TextLineIterator iter = new TextLineIterator(this, s, font, origFont, getNativeObject().getFontRenderContext(), format, width, height, false);
				getNativeObject().transform(iter.getTransform());
				for (LineLayout layout = iter.nextLine(); layout != null; layout = iter.nextLine()) {
					// Each line may add a shear. The transform is saved per line so the shear does
					// not build up across lines.
					AffineTransform savedT = getNativeObject().getTransform();
					Matrix aft = new Matrix();
					aft.multiply(Matrix.fromJava(savedT));
					float diff = 0;
					// A synthetic italic is made for fonts with no real italic face. A shear of
					// -0.17 slants the glyphs. Fonts whose family is italic-only are skipped,
					// because they are already slanted.
					if (font.getItalic() && (Font.toJava(font).getItalicAngle() == 0) && !FontFamilyHelper.isItalicOnly(font.getFontFamily())) {
						aft.getNativeObject().concatenate(AffineTransform.getShearInstance(-0.17, 0));
						getNativeObject().setTransform(aft.getNativeObject());

						// The shear also moves the text's left edge. A sheared box of the measured
						// size is used to work out how far.
						GraphicsPath gp = new GraphicsPath();
						SizeF size = measureString(s, font, new PointF(x, y), format).Clone();

						gp.addRectangle(x, y, size.getWidth(), size.getHeight());
						gp.transform(Matrix.fromJava(AffineTransform.getShearInstance(-0.17, 0)));
						FontMetrics fm = getNativeObject().getFontMetrics(Font.toJava(font));

						if (gp.getPointCount() > 0) {
							// diff moves the line back so the sheared glyphs line up with x at
							// ascent height rather than at the baseline. It uses ascent/height of
							// the way along the sheared box.
							diff = (x - (gp.getPathPoints()[0].getX() + ((gp.getLastPoint().getX() - gp.getPathPoints()[0].getX()) * fm.getAscent()) / (float) fm.getHeight()));
						}
					}
					layout.draw(this, x + diff, y);

					getNativeObject().setTransform(savedT);
				}
			} finally {
				// restore clipping
				if ((!noclip && (width != 0) && (height != 0))) {
					// restore dpi
					getNativeObject().setTransform(getFinalTransform());
					getNativeObject().setClip(oldClip);
				}

			}
		} finally {
			// Restored last, so the caller's transform and paint survive any failure in layout or
			// drawing.
			getNativeObject().setTransform(oldT);
			getNativeObject().setPaint(oldP);
		}
	}

	/**
	 * Collects each signed or decimal number with its start offset in text, in order. Both Refs
	 * are appended to, never cleared.
	 */
	private void searchNumbers(String text, Ref<List<String>> numbers, Ref<List<Integer>> positions) {
		final int flags = Pattern.DOTALL | Pattern.MULTILINE | Pattern.UNIX_LINES | Pattern.CASE_INSENSITIVE
				| Pattern.UNICODE_CASE | Pattern.CANON_EQ;
		// Matches an optional sign, digits, and an optional "," or "." fractional part. The ":?"
		// parts allow an optional colon after the sign or separator.
		final String regex = "((-|\\+:?)?[0-9]+((,|\\.:?)[0-9]+:?)?)";
		final Pattern p = Pattern.compile(regex, flags);

		Matcher m = p.matcher(text);
		m.reset();

		while (m.find()) {
			numbers.value.add(m.group(1));
			positions.value.add(m.start(1));
		}
	}

	/**
	 * Replaces ASCII digits with the native digits of the format's substitution language. This
	 * happens only for substitution methods 2 and 3 with a positive language id; otherwise the
	 * text is returned unchanged. dgfont is passed in but left untouched.
	 */
	private String processDigitSubstitution(String text, StringFormat format, Ref<Font> dgfont) {
		int lang = format.getDigitSubstitutionLanguage();

		if ((lang <= 0) || ((format.getDigitSubstitutionMethod() != 3)
				&& (format.getDigitSubstitutionMethod() != 2))) {
			return text;
		}

		CultureInfo ci = new CultureInfo(lang);
		String ret = text;

		// For cultures ending in "IN", method 2 is remapped to en-IN and method 3 to mr-IN, which
		// selects the digit set that is used.
		if (ci.getName().endsWith("IN")) {
			if (format.getDigitSubstitutionMethod() == 2) {
				ci = new CultureInfo("en-IN");
			} else {
				ci = new CultureInfo("mr-IN");
			}
		}

		Ref<List<String>> numbers = new Ref<List<String>>(new ArrayList<String>());
		Ref<List<Integer>> positions = new Ref<List<Integer>>(new ArrayList<Integer>());
		searchNumbers(ret, numbers, positions);

		List<int[]> groups = new ArrayList<int[]>();

		// For Arabic cultures, runs of numbers separated only by whitespace are grouped. Within
		// each group the numbers are written in reverse order, and the separators between them are
		// kept.
		if (ci.getName().startsWith("ar"))
		{
			int beg_grp = 0;
			int end_grp = beg_grp;
			for (int i = 0; i < (positions.value.size() - 1); i++) {
				String between = ret.substring(
						positions.value.get(i) + numbers.value.get(i).length(), positions.value.get(i + 1));
				// A non-empty, non-whitespace piece between two numbers ends the current group.
				// For example, in "1 2 x 3" the groups are [0,1] and [2,2].
				String[] bs = between.split("[\\s]+");
				if (((bs.length == 1) && (bs[0].length() > 0))
						|| ((bs.length > 1))) {
					groups.add(new int[] { beg_grp, end_grp });
					beg_grp = i + 1;
				}
				end_grp = i + 1;
			}
			// The last open group is closed whenever a number was found, so a text with a single
			// number gives one group [0,0].
			if (!numbers.value.isEmpty()) {
				groups.add(new int[] { beg_grp, end_grp });
			}

			// The native digits of ci depend on this call, so it must come before the replacement
			// loop.
			ci.getNumberFormat().setDigitSubstitution(lang);

			for (int[] grp : groups) {
				String gs = "";
				for (int i = 0; i <= (grp[1] - grp[0]); i++) {
					// Walks the group from its last number back to its first, which produces the
					// reversed order.
					String num = numbers.value.get(grp[1] - i);
					for (int d = 0; d < 10; d++) {
						num = num.replaceAll(new Integer(d).toString(), ci.getNumberFormat().getNativeDigits()[d]);
					}

					// In groups of more than one number, a leading sign is moved to the end of its
					// number. For example, "-5" becomes "5-".
					if ((grp[1] > grp[0]) && (num.startsWith("+") || num.startsWith("-"))) {
						num = num.substring(1) + num.charAt(0);
					}

					gs = gs + num;

					if (i < (grp[1] - grp[0])) {
						// The separator copied here is the text between the two numbers being
						// swapped. It is taken from the original positions.
						gs = gs
								+ ret.substring(
										positions.value.get(grp[1] - i - 1) + numbers.value.get(grp[1] - i - 1).length(),
										positions.value.get(grp[1] - i));
					}
				}

				// Splices the rebuilt group over the span from its first to its last number.
				// Positions refer to the original text, so this assumes earlier splices kept the
				// length the same.
				ret = ret.substring(0, positions.value.get(grp[0])) + gs
						+ ret.substring(positions.value.get(grp[1]) + numbers.value.get(grp[1]).length());
			}
		} else {
			for (int i = 0; i < numbers.value.size(); i++) {
				String num = numbers.value.get(i);

				for (int d = 0; d < 10; d++) {
					num = num.replaceAll(new Integer(d).toString(), ci.getNumberFormat().getNativeDigits()[d]);
				}

				// Each number is spliced back in place by its original position. This relies on
				// replacement digits being one char each, so the offsets stay valid.
				ret = ret.substring(0, positions.value.get(i)) + num
						+ ret.substring(positions.value.get(i) + numbers.value.get(i).length());
			}
		}

		return ret;
	}

	/**
	 * Shrinks doubled Cyrillic combining marks (U+0483..U+0486) to a single mark. The loop runs
	 * until the length stops changing, so longer runs such as four marks collapse to one.
	 */
	private String removeDoubleCyrillicSuperScripts(String src) {
		String oldSrc = null;
		String[] cyrChars = new String[] { "\u0483\u0483", "\u0484\u0484", "\u0485\u0485", "\u0486\u0486" };
		for (String cc : cyrChars) {
			do {
				oldSrc = src;
				src = oldSrc.replaceAll(cc, cc.substring(1));
			} while (src.length() != oldSrc.length());
		}
		return src;
	}

	/**
	 * Arial with a style other than regular, under hint 2 and without a generic typographic
	 * format, is drawn without text antialiasing. The return value tells the caller to restore the
	 * hint.
	 */
	private boolean correctRenderingHintIfNeeded(Font font, StringFormat format, int hint) {
		if (font.getName().equalsIgnoreCase("Arial")) {
			if ((format == null) || !format.isGenericTypographic()) {
				if ((hint == 2) && (font.getStyle() != 0)) {
					RenderingHints hints = getNativeObject().getRenderingHints();
					Object value_aa = RenderingHints.VALUE_TEXT_ANTIALIAS_OFF;

					hints.put(RenderingHints.KEY_TEXT_ANTIALIASING, value_aa);
					getNativeObject().setRenderingHints(hints);
					return true;
				}
			}

		}
		return false;
	}

	/**
	 * Saved states form a singly linked stack through GraphicsState.getNext, with
	 * _nextGraphicsState as the top.
	 */
	private void pushGraphicsState(GraphicsState state) {
		state.setNext(_nextGraphicsState);
		_nextGraphicsState = state;
	}

	/**
	 * Assumes the stack is non-empty. Calling it on an empty stack throws NullPointerException.
	 */
	private GraphicsState popGraphicsState() {
		GraphicsState state = _nextGraphicsState;
		_nextGraphicsState = _nextGraphicsState.getNext();
		return state;
	}

	/**
	 * Identity comparison, so only the exact object returned by save() or beginContainer() is
	 * found.
	 */
	private boolean containsGraphicsState(GraphicsState state) {
		GraphicsState gs = _nextGraphicsState;
		while (gs != null) {
			if (gs == state) {
				return true;
			}

			gs = gs.getNext();
		}

		return false;
	}

	/**
	 * Closes the current graphics container and restores the state of the
	 * Graphics object to the state saved by a call to the beginContainer(void)
	 * method.
	 * 
	 * @param container GraphicsContainer that represents the container to close. This
	 * GraphicsContainer object should have been returned by a previous
	 * call to beginContainer(void).
	 * @return void
	 */
	@Override
	public void endContainer(GraphicsContainer container) {
		if (container == null) {
			throw new ArgumentNullException("Value of 'container' cannot be null");
		}

		restore(container.getStateObject());
	}

	/**
	 * Saves the current container and begins a new graphics container with the
	 * graphics state set to the default state for a new container.
	 * 
	 * @return The GraphicsState that identifies the container.
	 */
	@Override
	public GraphicsContainer beginContainer() {
		return new GraphicsContainer(save(Matrix.IdentityTransform, true));
	}

	/**
	 * Saves the current graphics container with the current state of the
	 * Graphics object and begins a new graphics container with the specified
	 * scale and translate transformation for the Graphics object.
	 * 
	 * @param dstrect A RectangleF that, together with the srcrect parameter, specifies a
	 * scale and translate transformation for the new graphics container.
	 * This rectangle specifies the location (in the coordinate system of
	 * the container that is being saved) to which the upper-left corner of
	 * bounding rectangle of the source rectangle maps.
	 * @param srcrect A RectangleF that, together with the dstrect parameter, specifies a
	 * scale and translate transformation for the new graphics container.
	 * This rectangle specifies the location (in the coordinate system of
	 * the graphics container) of the upper left corner of the bounding
	 * rectangle to be scaled.
	 * @param unit A member of the GraphicsUnit enumeration that specifies the unit of
	 * measure for both rectangles
	 * @return GraphicsState object that contains a graphics container identifier
	 * (the internal data of a GraphicsState object used to identify a
	 * containerized environment)
	 */
	@Override
	public GraphicsContainer beginContainer(com.aspose.ms.System.Drawing.Rectangle dstrect,
			com.aspose.ms.System.Drawing.Rectangle srcrect, int unit) {
		// The three destination points are the top-left, top-right and bottom-left corners of
		// dstrect. These map srcrect onto dstrect.
		Matrix containerTransfrom = new Matrix(srcrect.Clone(),
				new Point[] { new Point(dstrect.getX(), dstrect.getY()),
						new Point(dstrect.getX() + dstrect.getWidth(), dstrect.getY()),
						new Point(dstrect.getX(), dstrect.getY() + dstrect.getHeight()) });

		// Converts the source unit into the current page unit by way of unit 2. The result is
		// applied as a uniform scale on top of the rect mapping.
		float scale = (float) GraphicsUtils.unitConversion(2, unit,
				GraphicsUtils.unitConversion(getPageUnit(), 2, 1.0));
		containerTransfrom.scale(scale, scale);
		return new GraphicsContainer(save(containerTransfrom, true));
	}

	/**
	 * Saves the current graphics container with the current state of the
	 * Graphics object and begins a new graphics container with the specified
	 * scale and translate transformation for the Graphics object.
	 * 
	 * @param dstrect A RectangleF that, together with the srcrect parameter, specifies a
	 * scale and translate transformation for the new graphics container.
	 * This rectangle specifies the location (in the coordinate system of
	 * the container that is being saved) to which the upper-left corner of
	 * bounding rectangle of the source rectangle maps.
	 * @param srcrect A RectangleF that, together with the dstrect parameter, specifies a
	 * scale and translate transformation for the new graphics container.
	 * This rectangle specifies the location (in the coordinate system of
	 * the graphics container) of the upper left corner of the bounding
	 * rectangle to be scaled.
	 * @param unit A member of the GraphicsUnit enumeration that specifies the unit of
	 * measure for both rectangles
	 * @return GraphicsState object that contains a graphics container identifier
	 * (the internal data of a GraphicsState object used to identify a
	 * containerized environment)
	 */
	@Override
	public GraphicsContainer beginContainer(RectangleF dstrect, RectangleF srcrect, int unit) {
		Matrix containerTransfrom = new Matrix(srcrect.Clone(),
				new PointF[] { new PointF(dstrect.getX(), dstrect.getY()),
						new PointF(dstrect.getX() + dstrect.getWidth(), dstrect.getY()),
						new PointF(dstrect.getX(), dstrect.getY() + dstrect.getHeight()) });

		float scale = (float) GraphicsUtils.unitConversion(2, unit,
				GraphicsUtils.unitConversion(getPageUnit(), 2, 1.0));
		containerTransfrom.scale(scale, scale);
		return new GraphicsContainer(save(containerTransfrom, true));
	}

	/**
	 * resetState=true is used by containers, which start from defaults. Plain save() passes false
	 * and keeps the current settings.
	 */
	private GraphicsState save(Matrix matrix, boolean resetState) {
		GraphicsState graphicsState = new GraphicsState(this, matrix, resetState);
		pushGraphicsState(graphicsState);
		return graphicsState;
	}

	/**
	 * Saves the current state of the Graphics object and identifies the saved
	 * state with a GraphicsState object.
	 * 
	 * @return GraphicsState object that contains a graphics container identifier
	 * (the internal data of a GraphicsState object used to identify a
	 * containerized environment)
	 */
	@Override
	public GraphicsState save() {
		return save(Matrix.IdentityTransform, false);
	}

	/**
	 * Restores the state of this Graphics object to the state represented by a
	 * GraphicsState object.
	 * 
	 * @param graphicsState GraphicsState object to which to restore this Graphics object
	 * @return void
	 */
	@Override
	public void restore(GraphicsState graphicsState) {
		// Restoring a state that is not on the stack does nothing. Otherwise every state above it
		// is discarded, along with the state itself, and then its saved values are applied.
		if (containsGraphicsState(graphicsState)) {
			for (GraphicsState gs = popGraphicsState(); !(gs == graphicsState); gs = popGraphicsState());
			graphicsState.restoreState(this);
		}
	}

	/**
	 * Adds a comment to the current Metafile object.
	 * 
	 * @param data Array of bytes that contains the comment
	 * @return void
	 */
	@Override
	public void addMetafileComment(byte[] data) {
		throw new NotImplementedException();
	}

	/**
	 * Updates this graphics object's clip to exclude the area specified by a
	 * rectangle
	 * 
	 * @param rect Rectangle structure that represents the rectangle to exclude from
	 * the clip region
	 * @return void
	 */
	@Override
	public void excludeClip(com.aspose.ms.System.Drawing.Rectangle rect) {
		// Combine mode 4 subtracts the rectangle from the current clip.
		setClip(rect, 4);
	}

	/**
	 * Updates the Clip property of this Graphics object to the portion of the
	 * specified Region that does not intersect with this Clip.
	 * 
	 * @param region Region object that specifies the new clipping region
	 * @return void
	 */
	@Override
	public void excludeClip(Region region) {
		if (region == null) {
			throw new ArgumentNullException("region");
		}

		setClip(region, 4);
	}

	/**
	 * Fills the interior of a closed cardinal spline curve defined by an array
	 * of PointF structures using the specified brush.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param points Array of PointF structures that define the spline.
	 * @return void
	 */
	@Override
	public void fillClosedCurve(Brush brush, PointF[] points) {
		fillClosedCurve(brush, points, 0);
	}

	/**
	 * Fills the interior of a closed cardinal spline curve defined by an array
	 * of Point structures using the specified brush.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param points Array of Point structures that define the spline.
	 * @return void
	 */
	@Override
	public void fillClosedCurve(Brush brush, Point[] points) {
		fillClosedCurve(brush, points, 0);
	}

	/**
	 * Fills the interior of a closed cardinal spline curve defined by an array
	 * of PointF structures using the specified brush and fill mode.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param points Array of PointF structures that define the spline.
	 */
	@Override
	public void fillClosedCurve(Brush brush, PointF[] points, int fillmode) {
		fillClosedCurve(brush, points, fillmode, 0.5f);
	}

	/**
	 * Fills the interior of a closed cardinal spline curve defined by an array
	 * of Point structures using the specified brush and fill mode.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param points Array of Point structures that define the spline.
	 * @return void
	 */
	@Override
	public void fillClosedCurve(Brush brush, Point[] points, int fillmode) {
		fillClosedCurve(brush, points, fillmode, 0.5f);
	}

	/**
	 * Fills the interior of a closed cardinal spline curve defined by an array
	 * of PointF structures using the specified brush, fill mode, and tension.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param points Array of PointF structures that define the spline.
	 * @param fillmode A FillMode enumeration that determines how the curve is filled. This
	 * parameter is required but ignored
	 * @param tension A Value greater than or equal to 0.0F that specifies the tension of the
	 * curve
	 * @return void
	 */
	@Override
	public void fillClosedCurve(Brush brush, PointF[] points, int fillmode, float tension) {
		GraphicsPath path = new GraphicsPath(fillmode);
		path.addClosedCurve(points, tension);
		fillPath(brush, path);
	}

	/**
	 * Fills the interior of a closed cardinal spline curve defined by an array
	 * of Point structures using the specified brush, fill mode, and tension.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param points Array of Point structures that define the spline.
	 * @param fillmode A FillMode enumeration that determines how the curve is filled. This
	 * parameter is required but ignored.
	 * @param tension A Value greater than or equal to 0.0F that specifies the tension of the
	 * curve.
	 * @return void
	 */
	@Override
	public void fillClosedCurve(Brush brush, Point[] points, int fillmode, float tension) {
		GraphicsPath path = new GraphicsPath(fillmode);
		path.addClosedCurve(points, tension);
		fillPath(brush, path);
	}

	/**
	 * Fills the interior of an ellipse defined by a bounding rectangle
	 * specified by a Rectangle structure.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param rect Rectangle structure that represents the bounding rectangle that
	 * defines the ellipse to fill.
	 * @return void
	 */
	@Override
	public void fillEllipse(Brush brush, com.aspose.ms.System.Drawing.Rectangle rect) {
		fillEllipse(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	/**
	 * Fills the interior of an ellipse defined by a bounding RectangleF
	 * structure.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param rect RectangleF structure that represents the bounding rectangle that
	 * defines the ellipse to fill.
	 * @return void
	 */
	@Override
	public void fillEllipse(Brush brush, RectangleF rect) {
		fillEllipse(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	/**
	 * Fills the interior of an ellipse defined by a bounding rectangle
	 * specified by a pair of coordinates, a width, and a height.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param x X-coordinate of the upper-left corner of the bounding rectangle that
	 * defines the ellipse to fill.
	 * @param y Y-coordinate of the upper-left corner of the bounding rectangle that
	 * defines the ellipse to fill.
	 * @param width Width of the bounding rectangle that defines the ellipse to fill.
	 * @param height Height of the bounding rectangle that defines the ellipse to fill.
	 */
	@Override
	public void fillEllipse(Brush brush, float x, float y, float width, float height) {
		GraphicsPath path = new GraphicsPath();
		path.addEllipse(x, y, width, height);
		fillPath(brush, path);
	}

	/**
	 * Fills the interior of an ellipse defined by a bounding rectangle
	 * specified by a pair of coordinates, a width, and a height.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param x X-coordinate of the upper-left corner of the bounding rectangle that
	 * defines the ellipse to fill.
	 * @param y Y-coordinate of the upper-left corner of the bounding rectangle that
	 * defines the ellipse to fill.
	 * @param width Width of the bounding rectangle that defines the ellipse to fill.
	 * @param height Height of the bounding rectangle that defines the ellipse to fill.
	 * @return void
	 */
	@Override
	public void fillEllipse(Brush brush, int x, int y, int width, int height) {
		GraphicsPath path = new GraphicsPath();
		path.addEllipse(x, y, width, height);
		fillPath(brush, path);
	}

	/**
	 * Fills the interior of a path defined by a GraphicsPath object.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param path GraphicsPath object that represents the path to fill.
	 * @return void
	 */
	@Override
	public void fillPath(Brush brush, GraphicsPath path) {
		if (brush == null) {
			throw new ArgumentNullException("Value of 'brush' cannot be null");
		}

		if (path == null) {
			throw new ArgumentNullException("Value of 'path' cannot be null");
		}

		_pathFiller.fillPath(brush, path);
	}

	/**
	 * Fills the interior of a pie section defined by an ellipse specified by a
	 * Rectangle structure and two radial lines.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param rect Rectangle structure that represents the bounding rectangle that
	 * defines the ellipse from which the pie section comes.
	 * @param startAngle Angle measured in degrees clockwise from the x-axis to the first side of
	 * the pie section.
	 * @param sweepAngle Angle measured in degrees clockwise from the startAngle parameter to the
	 * second side of the pie section.
	 * @return void
	 */
	@Override
	public void fillPie(Brush brush, com.aspose.ms.System.Drawing.Rectangle rect, float startAngle, float sweepAngle) {
		fillPie(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
	}

	/**
	 * Fills the interior of a pie section defined by an ellipse specified by a
	 * pair of coordinates, a width, a height, and two radial lines.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param x X-coordinate of the upper-left corner of the bounding rectangle that
	 * defines the ellipse from which the pie section comes.
	 * @param y Y-coordinate of the upper-left corner of the bounding rectangle that
	 * defines the ellipse from which the pie section comes.
	 * @param width Width of the bounding rectangle that defines the ellipse from which the
	 * pie section comes.
	 * @param height Height of the bounding rectangle that defines the ellipse from which the
	 * pie section comes.
	 * @param startAngle Angle measured in degrees clockwise from the x-axis to the first side of
	 * the pie section.
	 * @param sweepAngle Angle measured in degrees clockwise from the startAngle parameter to the
	 * second side of the pie section.
	 */
	@Override
	public void fillPie(Brush brush, int x, int y, int width, int height, int startAngle, int sweepAngle) {
		fillPie(brush, (float) x, (float) y, (float) width, (float) height, (float) startAngle,
				(float) sweepAngle);
	}

	/**
	 * Fills the interior of a pie section defined by an ellipse specified by a
	 * pair of coordinates, a width, a height, and two radial lines.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param x X-coordinate of the upper-left corner of the bounding rectangle that
	 * defines the ellipse from which the pie section comes.
	 * @param y Y-coordinate of the upper-left corner of the bounding rectangle that
	 * defines the ellipse from which the pie section comes.
	 * @param width Width of the bounding rectangle that defines the ellipse from which the
	 * pie section comes.
	 * @param height Height of the bounding rectangle that defines the ellipse from which the
	 * pie section comes.
	 * @param startAngle Angle measured in degrees clockwise from the x-axis to the first side of
	 * the pie section.
	 * @param sweepAngle Angle measured in degrees clockwise from the startAngle parameter to
	 * second side of the pie section.
	 */
	@Override
	public void fillPie(Brush brush, float x, float y, float width, float height, float startAngle,
			float sweepAngle) {
		GraphicsPath path = new GraphicsPath();
		path.addPie(x, y, width, height, startAngle, sweepAngle);
		fillPath(brush, path);
	}

	/**
	 * Fills the interior of a polygon defined by an array of PointF structures.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param points Array of PointF structures that represent the vertices of the polygon
	 * to fill.
	 * @return void
	 */
	@Override
	public void fillPolygon(Brush brush, PointF[] points) {
		fillPolygon(brush, points, 0);
	}

	/**
	 * Fills the interior of a polygon defined by an array of points specified
	 * by Point structures.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param points Array of Point structures that represent the vertices of the polygon
	 * to fill.
	 * @return void
	 */
	@Override
	public void fillPolygon(Brush brush, Point[] points) {
		fillPolygon(brush, points, 0);
	}

	/**
	 * Fills the interior of a polygon defined by an array of points specified
	 * by Point structures using the specified fill mode.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param points Array of Point structures that represent the vertices of the polygon
	 * to fill.
	 * @param fillMode FillMode enumeration that determines the style of filling.
	 * @return void
	 */
	@Override
	public void fillPolygon(Brush brush, Point[] points, int fillMode) {
		GraphicsPath path = new GraphicsPath(fillMode);
		path.addLines(points);
		path.closeFigure();
		fillPath(brush, path);
	}

	/**
	 * Fills the interior of a polygon defined by an array of points specified
	 * by PointF structures using the specified fill mode.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param points Array of PointF structures that represent the vertices of the polygon
	 * to fill.
	 * @param fillMode FillMode enumeration that determines the style of filling.
	 * @return void
	 */
	@Override
	public void fillPolygon(Brush brush, PointF[] points, int fillMode) {
		GraphicsPath path = new GraphicsPath(fillMode);
		path.addLines(points);
		path.closeFigure();
		fillPath(brush, path);
	}

	/**
	 * Fills the interior of a rectangle specified by a RectangleF structure.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param rect The RectangleF structure that represents the rectangle to fill.
	 * @return void
	 */
	@Override
	public void fillRectangle(Brush brush, RectangleF rect) {
		fillRectangle(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	/**
	 * Fills the interior of a rectangle specified by a Rectangle structure.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param rect The Rectangle structure that represents the rectangle to fill.
	 * @return void
	 */
	@Override
	public void fillRectangle(Brush brush, com.aspose.ms.System.Drawing.Rectangle rect) {
		fillRectangle(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	/**
	 * Fills the interior of a rectangle specified by a pair of coordinates, a
	 * width, and a height.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param x X-coordinate of the upper-left corner of the rectangle to fill.
	 * @param y Y-coordinate of the upper-left corner of the rectangle to fill.
	 * @param width Width of the rectangle to fill.
	 * @param height Height of the rectangle to fill.
	 * @return void
	 */
	@Override
	public void fillRectangle(Brush brush, int x, int y, int width, int height) {
		fillRectangle(brush, (float) x, (float) y, (float) width, (float) height);
	}

	/**
	 * Fills the interior of a rectangle specified by a pair of coordinates, a
	 * width, and a height.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param x X-coordinate of the upper-left corner of the rectangle to fill.
	 * @param y Y-coordinate of the upper-left corner of the rectangle to fill.
	 * @param width Width of the rectangle to fill.
	 * @param height Height of the rectangle to fill.
	 * @return void
	 */
	@Override
	public void fillRectangle(Brush brush, float x, float y, float width, float height) {
		GraphicsPath path = new GraphicsPath();
		path.addRectangle(x, y, width, height);
		fillPath(brush, path);
	}

	/**
	 * Fills the interiors of a series of rectangles specified by Rectangle
	 * structures.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param rects Array of Rectangle structures that represent the rectangles to fill.
	 * @return void
	 */
	@Override
	public void fillRectangles(Brush brush, com.aspose.ms.System.Drawing.Rectangle[] rects) {
		// fillRectangles rejects an empty array, unlike drawRectangles.
		if (rects == null) {
			throw new ArgumentNullException("Value of 'rects' cannot be null");
		}

		if (rects.length == 0) {
			throw new ArgumentException("Value of 'rects' cannot be empty");
		}

		for (com.aspose.ms.System.Drawing.Rectangle r : rects) {
			GraphicsPath path = new GraphicsPath();
			path.addRectangle(r);

			fillPath(brush, path);
		}
	}

	/**
	 * Fills the interiors of a series of rectangles specified by RectangleF
	 * structures.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param rects Array of RectangleF structures that represent the rectangles to
	 * fill.
	 * @return void
	 */
	@Override
	public void fillRectangles(Brush brush, RectangleF[] rects) {
		if (rects == null) {
			throw new ArgumentNullException("Value of 'rects' cannot be null");
		}

		if (rects.length == 0) {
			throw new ArgumentException("Value of 'rects' cannot be empty");
		}

		for (RectangleF r : rects) {
			GraphicsPath path = new GraphicsPath();
			path.addRectangle(r);

			fillPath(brush, path);
		}
	}

	/**
	 * Fills the interior of a Region object.
	 * 
	 * @param brush Brush object that determines the characteristics of the fill.
	 * @param region Region object to fill.
	 * @return void
	 */
	@Override
	public void fillRegion(Brush brush, Region region) {
		// The region is converted to a path and filled through the path filler, so brush handling
		// matches fillPath.
		fillPath(brush, GraphicsPath.fromJava(region));
	}

	/**
	 * Forces execution of all pending graphics operations and returns
	 * immediately without waiting for the operations to finish.
	 * 
	 * @return void
	 */
	@Override
	public void flush() {
		flush(0);
	}

	/**
	 * Forces execution of all pending graphics operations with the method
	 * waiting or not waiting, as specified, to return before the operations
	 * are finished.
	 * 
	 * @param intention A FlushIntention enumeration that specifies whether to flush all
	 * graphics operations or to flush all graphics operations and then
	 * block until all the graphics operations have completed execution.
	 * @return void
	 */
	@Override
	public void flush(int intention) {
		// Flushes the bitmap's native image. Without a bitmap this does nothing.
		if (_image != null) {
			_image.getCurrentImage().getNativeImage().flush();
		}
	}

	/**
	 * Gets the closest color that can be represented by a particular
	 * PixelFormat value.
	 * 
	 * @param color A Color structure that represents a color.
	 * @return Color structure that represents a color. The closest match to the color
	 * parameter.
	 */
	@Override
	public Color getNearestColor(Color color) {
		throw new NotImplementedException();
	}

	private void intersectClip(Area area) {
		combineClip(area, 1);
	}

	/**
	 * Updates the Clip property of this Graphics object to the intersection of
	 * its current Clip and the specified Region
	 * 
	 * @param region Region that specifies the new clipping region
	 * @return void
	 */
	@Override
	public void intersectClip(Region region) {
		if (region == null) {
			throw new ArgumentNullException("region");
		}

		// An infinite region leaves the clip unchanged, because intersecting with everything
		// changes nothing.
		if (!region.isInfinite(this)) {
			intersectClip(region.getNativeObject());
		}
	}

	/**
	 * Updates the Clip property of this Graphics object to the intersection of
	 * its current Clip and the specified rectangle.
	 * 
	 * @param rect Rectangle to intersect with
	 * @return void
	 */
	@Override
	public void intersectClip(RectangleF rect) {
		intersectClip(new Area(RectangleF.toJava(rect)));
	}

	/**
	 * Updates the Clip property of this Graphics object to the intersection of
	 * its current Clip and the specified Rectangle structure.
	 * 
	 * @param rect Rectangle structure to intersect with
	 * @return void
	 */
	@Override
	public void intersectClip(com.aspose.ms.System.Drawing.Rectangle rect) {
		intersectClip(new Area(rect.getNativeObject()));
	}

	/**
	 * Indicates whether the point specified by a Point structure is contained
	 * within the visible clip region of this Graphics object.
	 * 
	 * @param point Point structure that represents the point to test for visibility
	 * @return This method returns true if the point is visible; otherwise, false.
	 */
	@Override
	public boolean isVisible(Point point) {
		return isVisible(point.getX(), point.getY());
	}

	/**
	 * Indicates whether the rectangle specified by a RectangleF structure is
	 * contained within the visible clip region of this Graphics object.
	 * 
	 * @param rect RectangleF structure that represents the rectangle to test for
	 * visibility.
	 * @return This method returns true if the rectangle is visible; otherwise, false.
	 */
	@Override
	public boolean isVisible(RectangleF rect) {
		// Clip tests are done in device space. With no clip, getClip returns null here, which
		// means an unbounded clip.
		Shape clip = getNativeObject().getClip();
		return (clip == null) || clip.contains(RectangleF.toJava(rect));
	}

	/**
	 * Indicates whether the point specified by a PointF structure is contained
	 * within the visible clip region of this Graphics object.
	 * 
	 * @param point PointF structure that represents the point to test for visibility
	 * @return This method returns true if the point is visible; otherwise, false.
	 */
	@Override
	public boolean isVisible(PointF point) {
		return isVisible(point.getX(), point.getY());
	}

	/**
	 * Indicates whether the rectangle specified by a Rectangle structure is
	 * contained within the visible clip region of this Graphics object.
	 * 
	 * @param rect Rectangle structure that represents the rectangle to test for
	 * visibility.
	 * @return This method returns true if the rectangle is visible; otherwise, false.
	 */
	@Override
	public boolean isVisible(com.aspose.ms.System.Drawing.Rectangle rect) {
		return isVisible(RectangleF.to_RectangleF(rect));
	}

	/**
	 * Indicates whether the point specified by a pair of coordinates is
	 * contained within the visible clip region of this Graphics object.
	 * 
	 * @param x X-coordinate of the point to test for visibility.
	 * @param y Y-coordinate of the point to test for visibility.
	 * @return This method returns true if the point is visible; otherwise, false.
	 */
	@Override
	public boolean isVisible(float x, float y) {
		Shape clip = getNativeObject().getClip();
		return (clip == null) || clip.contains(x, y);
	}

	/**
	 * Indicates whether the point specified by a pair of coordinates is
	 * contained within the visible clip region of this Graphics object.
	 * 
	 * @param x X-coordinate of the point to test for visibility.
	 * @param y Y-coordinate of the point to test for visibility.
	 * @return This method returns true if the point is visible; otherwise, false.
	 */
	@Override
	public boolean isVisible(int x, int y) {
		return isVisible((float) x, (float) y);
	}

	/**
	 * Indicates whether the rectangle specified by a pair of coordinates, a
	 * width, and a height is contained within the visible clip region of this
	 * Graphics object.
	 * 
	 * @param x X-coordinate of the upper-left corner of the rectangle to test for
	 * visibility.
	 * @param y Y-coordinate of the upper-left corner of the rectangle to test for
	 * visibility.
	 * @param width Width of the rectangle to test for visibility.
	 * @param height Height of the rectangle to test for visibility.
	 * @return This method returns true if the rectangle is visible; otherwise, false.
	 */
	@Override
	public boolean isVisible(float x, float y, float width, float height) {
		return isVisible(new RectangleF(x, y, width, height));
	}

	/**
	 * Indicates whether the rectangle specified by a pair of coordinates, a
	 * width, and a height is contained within the visible clip region of this
	 * Graphics object.
	 * 
	 * @param x X-coordinate of the upper-left corner of the rectangle to test for
	 * visibility.
	 * @param y Y-coordinate of the upper-left corner of the rectangle to test for
	 * visibility.
	 * @param width Width of the rectangle to test for visibility.
	 * @param height Height of the rectangle to test for visibility.
	 * @return This method returns true if the rectangle is visible; otherwise, false.
	 */
	@Override
	public boolean isVisible(int x, int y, int width, int height) {
		return isVisible((float) x, (float) y, (float) width, (float) height);
	}

	/**
	 * Gets an array of Region objects, each of which bounds a range of
	 * character positions within the specified string.
	 * 
	 * @param text The string to measure.
	 * @param font Font object that defines the text format of the string.
	 * @param layoutRect RectangleF structure that specifies the layout rectangle for the
	 * string
	 * @param stringFormat StringFormat object that represents formatting information, such
	 * as line spacing, for the string.
	 * @return Array of Region objects, each of which bounds a range of character
	 * positions within the string.
	 */
	@Override
	public Region[] measureCharacterRanges(String text, Font font, RectangleF layoutRect, StringFormat stringFormat) {
		// Null or empty text gives no regions, before font or format are checked.
		if ((text == null) || (text.length() == 0)) {
			return new Region[0];
		}

		if (font == null) {
			throw new ArgumentNullException("Value of 'font' cannot be null");
		}

		if (stringFormat == null) {
			throw new ArgumentException("Value of 'stringFormat' is invalid");
		}

		Region infiniteRegion = new Region();

		// A width of 0 or less is replaced by the bounds of an infinite region. If the height is
		// also negative, every range gets the same infinite region and no layout is done.
		if (layoutRect.getWidth() <= 0) {
			if (layoutRect.getHeight() < 0) {
				Region[] inf = new Region[stringFormat.getCharRanges().length];
				for (int i = 0; i < stringFormat.getCharRanges().length; i++) {
					inf[i] = infiniteRegion;
				}

				return inf;
			}

			// This writes into the caller's layoutRect.
			layoutRect.setWidth(infiniteRegion.getBounds().width);
		}

		if (layoutRect.getHeight() <= 0) {
			layoutRect.setHeight(infiniteRegion.getBounds().height);
		}

		CharacterRange[] ranges = stringFormat.getCharRanges();

		if ((ranges == null) || (ranges.length == 0)) {
			return new Region[0];
		}

		// Every range must lie inside text. For example, first=3 and length=4 on a 6-char string
		// is rejected.
		for (CharacterRange cr : stringFormat.getCharRanges()) {
			if (((cr.getFirst() + cr.getLength()) > text.length()) || (cr.getFirst() < 0)) {
				throw new ArgumentException("Value of 'stringFormat' is invalid");
			}
		}

		GraphicsPath[] pathes = new GraphicsPath[ranges.length];

		for (int i = 0; i < pathes.length; i++) {
			pathes[i] = new GraphicsPath();
		}

		Font origFont = font;

		text = FontFamilyHelper.processPictorialFontIfNeeded(font.getName(), text);
		text = FontFamilyHelper.getStringWithTriplex(font, text);
		font = FontFamilyHelper.getFontForNonLatinText(font, text);

		String replacedFontName = font.getName();
		// Processing Calibri Font issue 33994.
		font = processCalibriIssue33994IfNeeded(font);
		boolean isFontReplaced = !replacedFontName.equalsIgnoreCase(font.getName());
		if (isFontReplaced) {
			font = FontFamilyHelper.getFontForNonLatinText(font, text, 1);
		}
		text = removeNullsIfNeeded(text);
		text = removeDoubleCyrillicSuperScripts(text);

		font = FontHelper.getScaledFont(this, font);
		origFont = FontHelper.getScaledFont(this, origFont);

		font = FontHelper.correctFontStyleIfNeeded(font, stringFormat, getTextRenderingHint());

		TextLineIterator iter = new TextLineIterator(this, text, font, origFont, getNativeObject().getFontRenderContext(),
				stringFormat, layoutRect.getWidth(), layoutRect.getHeight(), true);

		for (LineLayout layout = iter.nextLine(); layout != null; layout = iter.nextLine()) {
			for (int i = 0; i < ranges.length; i++) {
				int start = ranges[i].getFirst();
				int length = ranges[i].getLength();

				// With hotkey prefix processing on, a range containing "&" loses one character,
				// because the prefix char is not laid out.
				if (text.substring(start, (start + length)).contains("&") && (stringFormat.getHotkeyPrefix() != 0)) {
					length--;
				}

				int limit = start + length;
				int layoutStart = layout.getTextStartPos();

				// Ranges that do not touch this line are skipped. A range spanning several lines
				// adds one rectangle per line.
				if ((start >= layout.getTextEndPos()) || (limit <= layoutStart)) {
					continue;
				}

				float layoutOffset;

				// A range starting before the line is clipped to the line start with zero offset.
				if (start > layoutStart) {
					layoutOffset = layout.getAdvanceBetween(layoutStart, start);
				} else {
					layoutOffset = 0;
					start = layoutStart;
				}

				// A range ending past the line uses the rest of the line's advance.
				float width = (limit < layout.getTextEndPos()) ? layout.getAdvanceBetween(start, limit)
						: layout.getAdvance() - layoutOffset;
				float height = layout.getAscent() + layout.getDescent();
				float x = layout.getNativeX();
				float y = layout.getNativeY();

				if (stringFormat.isVertical()) {
					y += layoutOffset;
					x -= layout.getDescent();
				} else {
					x += layoutOffset;

					// For line alignment 0 the rectangle top is moved from the baseline up by the
					// ascent.
					if (stringFormat.getLineAlignment() == 0) {
						y -= layout.getAscent();
					}
				}
				// A line that crosses the wrap height is cut so its rectangle stays inside the
				// layout box.
				if (layout.getShiftY() + height > iter.getWrapHeight()) {
					float diff = iter.getWrapHeight() - layout.getShiftY();

					if (stringFormat.isVertical() && stringFormat.isRightToLeft()) {
						x += diff;
						height -= diff;
					} else {
						height = diff;
					}
				}

				if (stringFormat.isVertical()) {
					// Vertical text swaps the advance and height, because lines run top to bottom.
					pathes[i].addRectangle((int) (x + layoutRect.getX()), (int) (y + layoutRect.getY()),
							(float) Math.ceil(height), (float) Math.ceil(width));
				} else {
					pathes[i].addRectangle((int) (x + layoutRect.getX()), (int) (y + layoutRect.getY()),
							(float) Math.ceil(width), (float) Math.ceil(height));
				}
			}
		}

		// Line alignment is applied afterwards as one transform over every range, matching where
		// drawString would place the lines.
		AffineTransform lineAlignT = iter.calcLineAlignmentTransform();

		if (lineAlignT != null) {
			for (int i = 0; i < pathes.length; i++) {
				pathes[i].getNativeObject().transform(lineAlignT);
			}
		}

		Region[] regions = new Region[ranges.length];
		for (int i = 0; i < regions.length; i++) {
			// Because of the earlier checks, a negative size can only reach here as a height.
			// Those ranges return the current clip instead.
			if ((layoutRect.getWidth() < 0) || (layoutRect.getHeight() < 0)) {
				regions[i] = getClip();
			} else {
				regions[i] = new Region(pathes[i]);
			}

		}

		return regions;
	}

	/**
	 * Measures the specified string when drawn with the specified Font.
	 * 
	 * @param text String to measure.
	 * @param font Font that defines the text format of the string.
	 * @return SizeF structure that represents the size, in the units specified by the
	 * PageUnit property, of the string specified by the text parameter as
	 * drawn with the font parameter.
	 */
	@Override
	public SizeF measureString(String text, Font font) {
		return measureString(text, font, null, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, null);
	}

	/**
	 * Measures the specified string when drawn with the specified Font within
	 * the specified layout area.
	 * 
	 * @param text String to measure.
	 * @param font Font that defines the text format of the string.
	 * @param layoutArea SizeF structure that specifies the maximum layout area for the text.
	 * @return SizeF structure that represents the size, in the units specified by the
	 * PageUnit property, of the string specified by the text parameter as
	 * drawn with the font parameter and the stringFormat parameter.
	 */
	@Override
	public SizeF measureString(String text, Font font, SizeF layoutArea) {
		return measureString(text, font, layoutArea.Clone(), null);
	}

	/**
	 * Measures the specified string when drawn with the specified Font and
	 * formatted with the specified StringFormat.
	 * 
	 * @param text String to measure.
	 * @param font Font object that defines the text format of the string.
	 * @param width Maximum width of the string.
	 * @return This method returns a SizeF structure that represents the size of the
	 * string, in the units specified by the PageUnit property, determined
	 * from the specified string, Font object, and StringFormat object.
	 */
	@Override
	public SizeF measureString(String text, Font font, int width) {
		return measureString(text, font, width, null);
	}

	/**
	 * Measures the specified string when drawn with the specified Font and
	 * formatted with the specified StringFormat within the specified layout
	 * area.
	 * 
	 * @param text String to measure.
	 * @param font Font that defines the text format of the string.
	 * @param layoutArea SizeF structure that specifies the maximum layout area for the
	 * text.
	 * @param stringFormat StringFormat that represents formatting information, such as line
	 * spacing, for the string.
	 * @return SizeF structure that represents the size, in the units specified by the
	 * PageUnit property, of the string specified by the text parameter as
	 * drawn with the font parameter and the stringFormat parameter.
	 */
	@Override
	public SizeF measureString(String text, Font font, SizeF layoutArea, StringFormat format) {
		return measureString(text, font, format, layoutArea.getWidth(), layoutArea.getHeight(), null);
	}

	/**
	 * Measures the specified string when drawn with the specified Font,
	 * formatted with the specified StringFormat.
	 * 
	 * @param text String to measure.
	 * @param font Font object that defines the text format of the string.
	 * @param width Maximum width of the string.
	 * @param stringFormat StringFormat object that represents formatting information, such
	 * as line spacing, for the string.
	 * @return This method returns a SizeF structure that represents the size of the
	 * string, in the units specified by the PageUnit property, determined
	 * from the specified string, Font object, and StringFormat object.
	 */
	@Override
	public SizeF measureString(String text, Font font, int width, StringFormat format) {
		return measureString(text, font, format, width, TEXT_LAYOUT_MAXSIZE, null);
	}

	/**
	 * Measures the specified string when drawn with the specified Font using a
	 * Point structure as the upper-left corner of the bounding rectangle of
	 * the drawn string.
	 * 
	 * @param text String to measure.
	 * @param font Font that defines the text format of the string.
	 * @param origin Point structure that represents the upper-left corner of the string.
	 * @param stringFormat StringFormat object that represents formatting information, such
	 * as line spacing, for the string.
	 * @return SizeF structure that represents the size, in the units specified by the
	 * PageUnit property, of the string specified by the text parameter as
	 * drawn with the font parameter and the stringFormat parameter.
	 */
	@Override
	public SizeF measureString(String text, Font font, PointF origin, StringFormat format) {
		return measureString(text, font, format, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, null);
	}

	/**
	 * Measures the specified string when drawn with the specified Font and
	 * formatted with the specified StringFormat within the specified layout
	 * area and using the specified number of characters and lines.
	 * 
	 * @param text String to measure.
	 * @param font Font that defines the text format of the string.
	 * @param layoutArea SizeF structure that specifies the maximum layout area for the text.
	 * @param stringFormat StringFormat that represents formatting information, such as line
	 * spacing, for the string.
	 * @param charactersFitted Number of characters in the string.
	 * @param linesFilled Number of text lines in the string.
	 * @return SizeF structure that represents the size, in the units specified by the
	 * PageUnit property, of the string specified by the text parameter as
	 * drawn with the font parameter and the stringFormat parameter.
	 */
	@Override
	public SizeF measureString(String text, Font font, SizeF layoutArea, StringFormat stringFormat,
			int[] charactersFitted, int[] linesFilled) {
		// The output slots are zeroed first, so they read 0 if measuring throws.
		linesFilled[0] = charactersFitted[0] = 0;
		int[] statistics = new int[2];
		SizeF sz = measureString(text, font, stringFormat, layoutArea.getWidth(), layoutArea.getHeight(), statistics)
				.Clone();
		linesFilled[0] = statistics[0];
		charactersFitted[0] = statistics[1];
		return sz;
	}

	/**
	 * Shared measuring path. Returns SizeF.Empty for null or empty text. Sizes of 0 or less mean
	 * unbounded. statistics, when given, receives [lines, chars consumed].
	 */
	private SizeF measureString(String text, Font font, StringFormat format, float width, float height, int[] statistics) {
		if (text == null || text.isEmpty()) {
			return SizeF.Empty.Clone();
		}
		if (font == null) {
			throw new ArgumentNullException("font");
		}

		Font origFont = font;
		if (width <= 0) {
			width = TEXT_LAYOUT_MAXSIZE;
		}
		if (height <= 0) {
			height = TEXT_LAYOUT_MAXSIZE;
		}
		if (statistics != null) {
			statistics[0] = 0;
			statistics[1] = 0;
		}

		// The layout code may change the text hint, for example through the Arial rule. The
		// caller's hint is always put back.
		int oldHint = getTextRenderingHint();

		try {

			text = FontFamilyHelper.processPictorialFontIfNeeded(font.getName(), text);
			text = FontFamilyHelper.getStringWithTriplex(font, text);
			font = FontFamilyHelper.getFontForNonLatinText(font, text);

			String replacedFontName = font.getName();
			// Processing Calibri Font issue 33994.
			font = processCalibriIssue33994IfNeeded(font);
			boolean isFontReplaced = !replacedFontName.equalsIgnoreCase(font.getName());
			if (isFontReplaced) {
				font = FontFamilyHelper.getFontForNonLatinText(font, text, 1);
			}
			text = removeNullsIfNeeded(text);
			text = removeDoubleCyrillicSuperScripts(text);

			font = FontHelper.getScaledFont(this, font);
			origFont = FontHelper.getScaledFont(this, origFont);
			font = FontHelper.correctFontStyleIfNeeded(font, format, getTextRenderingHint());

			TextLineIterator iter = new TextLineIterator(this, text, font, origFont, getNativeObject().getFontRenderContext(), format, width,
					height, true);

			int linesFilled = iter.getLinesCount();
			float mwidth = iter.getTotalWidth();
			float mheight = iter.getTotalHeight();

			// Vertical layout reports its extents with the axes swapped, so width and height are
			// swapped back.
			if ((format != null) && format.isVertical()) {
				float temp = mheight;
				mheight = mwidth;
				mwidth = temp;
			}

			if (statistics != null) {
				statistics[0] = linesFilled;
				statistics[1] = iter.getCharsConsumed();
			}

			// Without NoClip the result is capped to the box. For example, text 300 wide in a
			// 200-wide box measures 200.
			if ((format == null) || !format.getNoClip()) {
				if (mwidth > width) {
					mwidth = width;
				}
				if (mheight > height) {
					mheight = height;
				}
			}

			return new SizeF(mwidth, mheight);
		} finally {
			this.setTextRenderingHint(oldHint);
		}
	}

	/**
	 * Multiplies the world transformation of this Graphics object and
	 * specifies the order in which matrices are applied.
	 * 
	 * @param matrix Matrix object by which to multiply the world transformation.
	 * @return void
	 */
	@Override
	public void multiplyTransform(Matrix matrix) {
		multiplyTransform(matrix, 0);
	}

	/**
	 * Multiples the world transformation of this Graphics object and specifies
	 * the order in which matrices are applied.
	 * 
	 * @param matrix Matrix object by which to multiply the world transformation.
	 * @param order MatrixOrder enumeration that specifies the order in which to multiply
	 * the two matrices.
	 * @return void
	 */
	@Override
	public void multiplyTransform(Matrix matrix, int order) {
		if (matrix == null) {
			throw new ArgumentNullException("Value of 'matrix' cannot be null");
		}

		// Non-invertible matrices are refused, because the inverse is computed just below.
		if (!matrix.isInvertible()) {
			throw new ArgumentException("Value of 'matrix' is invalid");
		}

		concatenateTransform(matrix.getNativeObject(), order);
		// _clipTransform tracks the inverse world transform. getClip uses it to map the device
		// clip back to world space, so every transform change refreshes it.
		_clipTransform = getRevertedTransform(getTransform());
	}

	/**
	 * Sets the clipping region of this Graphics object to an infinite region.
	 * 
	 * @return void
	 */
	@Override
	public void resetClip() {
		// Both the clip and its inverse transform are reset.
		_clipTransform = new AffineTransform();
		updateClip(null);
	}

	/**
	 * Sets the world transformation of this Graphics object to the identity
	 * matrix.
	 */
	@Override
	public void resetTransform() {
		// The reset is applied to the live matrix. It does not act on a copy from getTransform().
		_getTransform().reset();
		_clipTransform = new AffineTransform();
	}

	/**
	 * Applies the specified rotation to the transformation matrix of this
	 * Graphics object.
	 * 
	 * @param angle Angle of rotation in degrees.
	 * @return void
	 */
	@Override
	public void rotateTransform(float angle) {
		rotateTransform(angle, 0);
	}

	/**
	 * Applies the specified rotation to the transformation matrix of this
	 * Graphics object in the specified order.
	 * 
	 * @param angle Angle of rotation in degrees.
	 * @param order MatrixOrder enumeration that specifies whether the rotation is
	 * appended to or prepended to the matrix transformation.
	 * @return void
	 */
	@Override
	public void rotateTransform(float angle, int order) {
		AffineTransform rotateInstance = AffineTransform.getRotateInstance(Math.toRadians(angle));
		concatenateTransform(rotateInstance, order);
		_clipTransform = getRevertedTransform(getTransform());
	}

	/**
	 * Applies the specified scaling operation to the transformation matrix of
	 * this Graphics object by prepending it to the object's transformation
	 * matrix.
	 * 
	 * @param sx Scale factor in the x direction.
	 * @param sy Scale factor in the y direction.
	 * @return void
	 */
	@Override
	public void scaleTransform(float sx, float sy) {
		scaleTransform(sx, sy, 0);
	}

	/**
	 * Applies the specified scaling operation to the transformation matrix of
	 * this Graphics object using the specified order.
	 * 
	 * @param sx Scale factor in the x direction.
	 * @param sy Scale factor in the y direction.
	 * @param order MatrixOrder enumeration that specifies whether to append or prepend
	 * the scaling matrix.
	 * @return void
	 */
	@Override
	public void scaleTransform(float sx, float sy, int order) {
		// A zero scale would make the transform non-invertible, and the inverse is needed for the
		// clip transform.
		if ((sx == 0) || (sy == 0)) {
			throw new ArgumentException("Value of 'sx' or 'sy' is invalid");
		}

		AffineTransform scaleInstance = AffineTransform.getScaleInstance(sx, sy);
		concatenateTransform(scaleInstance, order);
		_clipTransform = getRevertedTransform(getTransform());
	}

	/**
	 * Sets the clipping region of this Graphics object to the specified
	 * RectangleF structure.
	 * 
	 * @param rect RectangleF structure to replace the clipping region of this Graphics.
	 */
	@Override
	public void setClip(RectangleF rect) {
		setClip(rect.Clone(), 0);
	}

	/**
	 * Sets the clipping region of this Graphics object to the specified
	 * GraphicsPath.
	 * 
	 * @param path GraphicsPath to replace the clipping region of this Graphics
	 * @return void
	 */
	@Override
	public void setClip(GraphicsPath path) {
		setClip(path, 0);
	}

	/**
	 * Sets the clipping region of this Graphics object to the specified
	 * Rectangle structure.
	 * 
	 * @param rect Rectangle structure to replace the clipping region of this Graphics.
	 * @return void
	 */
	@Override
	public void setClip(com.aspose.ms.System.Drawing.Rectangle rect) {
		setClip(rect.Clone(), 0);
	}

	/**
	 * Sets the clipping region of this Graphics object to the clipping region
	 * of the specified Graphics.
	 * 
	 * @param g Graphics from which to take the new clip region
	 * @return void
	 */
	@Override
	public void setClip(Graphics g) {
		setClip(g, 0);
	}

	/**
	 * Sets the clipping region of this Graphics object to the specified Region.
	 * 
	 * @param region Region to replace the clip region of this Graphics.
	 * @return void
	 */
	@Override
	public void setClip(Region region) {
		setClip(region, 0);
	}

	/**
	 * Combines the clipping region of this Graphics object with the clipping
	 * region of the specified Graphics.
	 * 
	 * @param g Graphics from which to take the second clip region
	 * @param combineMode CombineMode enumeration that specifies how the clipping region from
	 * the specified Graphics is combined with the clipping region of
	 * this Graphics
	 * @return void
	 */
	@Override
	public void setClip(Graphics g, int combineMode) {
		// The other graphics' clip is taken back through its page and world transforms into world
		// space, then combined here.
		if (g == null)
			throw new NullPointerException();

		Region area = g.getClip();
		AffineTransform inverse1 = new AffineTransform();
		AffineTransform inverse2 = new AffineTransform();

		try
		{
			inverse2 = getGeneralTransform(g).createInverse();
			inverse1 = g.getTransform().getNativeObject().createInverse();
		}
		catch (NoninvertibleTransformException e)
		{
			// If either transform cannot be inverted, identity is used for it and the clip is
			// combined untransformed.
			Debug.write(e.getMessage());
		}

		Area graphicsClipArea = area.getNativeObject();
		// An infinite clip stays untransformed, because transforming it would turn it into a
		// finite area.
		if (!Region.op_Equality(area, new Region()))
		{
			graphicsClipArea.transform(inverse2);
			graphicsClipArea.transform(inverse1);
		}

		combineClip(graphicsClipArea, combineMode);
	}

	/**
	 * Sets the clipping region of this Graphics object to the result of the
	 * specified operation that combines its current clip region with the
	 * rectangle specified by a Rectangle structure.
	 * 
	 * @param rect Rectangle structure to combine
	 * @param combineMode One of the CombineMode enumeration elements that specifies the
	 * combining operation to use
	 * @return void
	 */
	@Override
	public void setClip(com.aspose.ms.System.Drawing.Rectangle rect, int combineMode) {
		setClip(RectangleF.to_RectangleF(rect), combineMode);
	}

	/**
	 * Sets the clipping region of this Graphics object to the result of the
	 * specified operation that combines its current clip region with the
	 * rectangle specified by a RectangleF structure.
	 * 
	 * @param rect RectangleF structure to combine
	 * @param combineMode One of the CombineMode enumeration elements that specifies the
	 * combining operation to use
	 * @return void
	 */
	@Override
	public void setClip(RectangleF rect, int combineMode) {
		combineClip(new Area(RectangleF.toJava(rect)), combineMode);
	}

	/**
	 * Sets the clipping region of this Graphics object to the result of the
	 * specified operation that combines its current clip region with the
	 * specified Region.
	 * 
	 * @param region Region to combine
	 * @param combineMode One of the CombineMode enumeration elements that specifies the
	 * combining operation to use
	 */
	@Override
	public void setClip(Region region, int combineMode) {
		if (region == null) {
			throw new ArgumentNullException("region");
		}

		// An infinite region takes its own path. Combining it as a plain Area would produce a very
		// large finite clip instead.
		if (region.isInfinite(this)) {
			combineInfiniteClip(region, combineMode);
		} else {
			combineClip((Area) region.getNativeObject().clone(), combineMode);
		}
	}

	/**
	 * Sets the clipping region of this Graphics object to the result of the
	 * specified operation that combines its current clip region with the
	 * GraphicsPath.
	 * 
	 * @param path GraphicsPath to combine
	 * @param combineMode One of the CombineMode enumeration elements that specifies the
	 * combining operation to use
	 * @return void
	 */
	@Override
	public void setClip(GraphicsPath path, int combineMode) {
		if (path == null) {
			throw new ArgumentNullException("path");
		}

		combineClip(new Area(GraphicsPathConverter.tryExtendedToNative(path.getNativeObject())), combineMode);
	}

	/**
	 * Combination with an infinite region. Replace (0) and union (2) remove the clip. Intersect
	 * (1) also removes it when the current clip is already infinite. Any other mode outside 0..5
	 * throws.
	 */
	private void combineInfiniteClip(Region infiniteRegion, int combineMode) {
		Area newArea = (Area) infiniteRegion.getNativeObject().clone();
		boolean isExistingRegionInfinite = getClip().isInfinite(this);

		switch (combineMode) {
		case 0:
			updateClip(null);
			break;
		case 1:
			if (isExistingRegionInfinite) {
				updateClip(null);
			} else {
				combineClip(newArea, combineMode);
			}
			break;

		case 2:
			updateClip(null);
			break;

		case 3:
		case 4:
		case 5:
			combineClip(newArea, combineMode);
			break;

		default:
			throw new ArgumentException();
		}
	}

	/**
	 * Maps area from world to device space: world transform, then page unit and scale. It is
	 * rounded to the pixel grid before combining, because the native clip is kept in device space.
	 */
	private void combineClip(Area area, int combineMode) {
		Shape cloneShape = GraphicsUtils.createTransformedShape(area, getTransform().getNativeObject());
		cloneShape = GraphicsUtils.createTransformedShape(cloneShape, getGeneralTransform_clip(this));
		cloneShape = GraphicsUtils.roundClipArea(cloneShape);
		// Replace records the inverse of the current transform, so getClip can map back to world
		// space.
		if (combineMode == 0) {
			_clipTransform = getRevertedTransform(getTransform());
			updateClip(cloneShape);
		} else {
			Shape clip = getNativeObject().getClip();

			// Without a native clip, the current clip is the infinite region, so intersect gives
			// the new area and union stays very large.
			Shape nativeClipShape = clip == null ? new Region().getNativeObject() : clip;
			Area nativeClipArea = new Area(GraphicsUtils.roundClipArea(nativeClipShape));
			Area cloneArea = new Area(cloneShape);

			switch (combineMode) {
			case 1:
				nativeClipArea.intersect(cloneArea);
				updateClip(nativeClipArea);
				break;

			case 2:
				nativeClipArea.add(cloneArea);
				updateClip(nativeClipArea);
				break;

			case 3:
				nativeClipArea.exclusiveOr(cloneArea);
				updateClip(nativeClipArea);
				break;

			case 4:
				nativeClipArea.subtract(cloneArea);
				updateClip(nativeClipArea);
				break;

			// Complement means new minus old. The result is the new shape, so the inverse
			// transform is refreshed as it is for replace.
			case 5:
				cloneArea.subtract(nativeClipArea);
				updateClip(cloneArea);
				_clipTransform = getRevertedTransform(getTransform());
				break;

			default:
				throw new ArgumentException();
			}
		}
	}

	private static AffineTransform getRevertedTransform(Matrix transform) {
		Matrix mx = transform.deepClone();
		mx.invert();
		return mx.getNativeObject();
	}

	/**
	 * null removes the clip. A rectangle at least as wide or tall as an infinite region is treated
	 * as no clip as well, so "unbounded" is kept as null.
	 */
	private void updateClip(Shape nativeClip) {
		if (nativeClip == null) {
			getNativeObject().setClip(null);
		} else {
			Shape clip = GraphicsUtils.asRectangle(nativeClip);
			if (clip instanceof Rectangle2D.Double)
			{
				Rectangle a = new Region().getBounds();
				Rectangle2D.Double rect = (Rectangle2D.Double)clip;
				if (rect.getWidth() >= a.width || rect.getHeight() >= a.height)
				{
					getNativeObject().setClip(null);
				}
				else {
					getNativeObject().setClip(rect);
				}
			}
			else {
				getNativeObject().setClip(nativeClip);
			}
		}
	}

	/**
	 * Used for another Graphics' clip: DPI ratio, then page scale, then page unit to unit 1.
	 * Unlike the _clip variant, all three are always applied.
	 */
	private static AffineTransform getGeneralTransform(Graphics g) {
		AffineTransform clipTransformation = new AffineTransform();

		AffineTransform resolutionTransform = new AffineTransform();
		resolutionTransform.scale(g.getDpiX() / GraphicsUtils.getSystemDpiX(),
				g.getDpiY() / GraphicsUtils.getSystemDpiY());
		clipTransformation.concatenate(resolutionTransform);

		AffineTransform scaleTransform = new AffineTransform();
		scaleTransform.scale((double) g.getPageScale(), (double) g.getPageScale());
		clipTransformation.concatenate(scaleTransform);

		AffineTransform pageUnitTransform = new AffineTransform();
		double ratio = GraphicsUtils.unitConversion(g.getPageUnit(), 1, 1.0);
		pageUnitTransform.scale(ratio, ratio);
		clipTransformation.concatenate(pageUnitTransform);
		return clipTransformation;
	}

	/**
	 * Device mapping for clips. The DPI ratio is skipped for pixel or display units, and the page
	 * scale is skipped for unit 1. For example, unit 1 at 192/96 dpi scales only by the DPI ratio
	 * of 2.
	 */
	private static AffineTransform getGeneralTransform_clip(Graphics g) {
		AffineTransform clipTransformation = new AffineTransform();

		if (!GraphicsUtils.unitPixelOrDisplay(g.getPageUnit())) {
			AffineTransform resolutionTransform = new AffineTransform();
			resolutionTransform.scale(g.getDpiX() / GraphicsUtils.getSystemDpiX(),
					g.getDpiY() / GraphicsUtils.getSystemDpiY());
			clipTransformation.concatenate(resolutionTransform);
		}

		if (g.getPageUnit() != 1) {
			AffineTransform scaleTransform = new AffineTransform();
			scaleTransform.scale((double) g.getPageScale(), (double) g.getPageScale());
			clipTransformation.concatenate(scaleTransform);
		}

		AffineTransform pageUnitTransform = new AffineTransform();
		double ratio = GraphicsUtils.unitConversion(g.getPageUnit(), 1, 1.0);
		pageUnitTransform.scale(ratio, ratio);
		clipTransformation.concatenate(pageUnitTransform);
		return clipTransformation;
	}

	/**
	 * Falls back to identity if the mapping cannot be inverted, for example with a page scale of
	 * 0.
	 */
	private static AffineTransform revertGeneralTransform_clip(Graphics g) {
		AffineTransform clipTransformation = getGeneralTransform_clip(g);
		try {
			return clipTransformation.createInverse();
		} catch (NoninvertibleTransformException e) {
			Debug.write(e.getMessage());
		}

		return new AffineTransform();
	}

	/**
	 * Converts an array of points in one coordinate space to another.
	 * 
	 * @param destSpace Member of the CoordinateSpace enumeration that specifies the
	 * coordinate space to which to convert the points.
	 * @param srcSpace Member of the CoordinateSpace enumeration that specifies the
	 * coordinate space from which to convert the points.
	 * @param pts Array of PointF structures that represent the points to convert.
	 * This method replaces the elements of the array with the converted
	 * points.
	 * @return void
	 */
	@Override
	public void transformPoints(int destSpace, int srcSpace, PointF[] pts) {
		// Only the world transform is applied. destSpace and srcSpace do not change the result.
		AffineTransform tr = getTransform().getNativeObject();

		float[] fpts = new float[2];
		for (int i = 0; i < pts.length; i++) {
			fpts[0] = pts[i].getX();
			fpts[1] = pts[i].getY();
			tr.transform(fpts, 0, fpts, 0, 1);
			pts[i].setX(fpts[0]);
			pts[i].setY(fpts[1]);
		}
	}

	/**
	 * Converts an array of points in one coordinate space to another.
	 * 
	 * @param destSpace Member of the CoordinateSpace enumeration that specifies the
	 * coordinate space to which to convert the points.
	 * @param srcSpace Member of the CoordinateSpace enumeration that specifies the
	 * coordinate space from which to convert the points.
	 * @param pts Array of Point structures that represent the points to convert.
	 * This method replaces the elements of the array with the converted
	 * points.
	 * @return void
	 */
	@Override
	public void transformPoints(int destSpace, int srcSpace, Point[] pts) {

		AffineTransform tr = getTransform().getNativeObject();

		float[] fpts = new float[2];
		for (int i = 0; i < pts.length; i++) {
			fpts[0] = pts[i].getX();
			fpts[1] = pts[i].getY();
			tr.transform(fpts, 0, fpts, 0, 1);
			// Results are truncated toward zero, not rounded. For example, 2.9 becomes 2.
			pts[i].setX((int) fpts[0]);
			pts[i].setY((int) fpts[1]);
		}

	}

	/**
	 * Translates the clipping region of this Graphics object by specified
	 * amounts in the horizontal and vertical directions.
	 * 
	 * @param dx The x-coordinates of the clipping region move.
	 * @param dy The y-coordinates of the clipping region move.
	 * @return void
	 */
	@Override
	public void translateClip(int dx, int dy) {
		translateClip((float) dx, (float) dy);
	}

	/**
	 * Translates the clipping region of this Graphics object by specified
	 * amounts in the horizontal and vertical directions.
	 * 
	 * @param dx The x-coordinates of the clipping region move.
	 * @param dy The y-coordinates of the clipping region move.
	 * @return void
	 */
	@Override
	public void translateClip(float dx, float dy) {
		// With no clip, translateClip does nothing, because an unbounded clip stays unbounded.
		if (getNativeObject().getClip() != null) {
			Shape clip = getNativeObject().getClip();
			AffineTransform graphicsTransform = getTransform().getNativeObject();
			AffineTransform scaleTransform = getGeneralTransform_clip(this);
			try {
				// The clip is taken back to world space, shifted by dx, dy there, then mapped
				// forward again. This way the offset is in world units.
				AffineTransform graphicsTransformInverse = graphicsTransform.createInverse();
				AffineTransform scaleTransformInverse = scaleTransform.createInverse();
				clip = scaleTransformInverse.createTransformedShape(clip);
				clip = graphicsTransformInverse.createTransformedShape(clip);
			} catch (NoninvertibleTransformException e) {
				Debug.write(e.getMessage());
			}

			AffineTransform translateInstance = AffineTransform.getTranslateInstance(dx, dy);
			clip = translateInstance.createTransformedShape(clip);

			clip = graphicsTransform.createTransformedShape(clip);
			clip = scaleTransform.createTransformedShape(clip);
			updateClip(new Area(clip));
		}
	}

	/**
	 * Translates the world transformation by the specified dimensions.
	 * 
	 * @param dx The value of the translation on the x-axis.
	 * @param dy The value of the translation on the y-axis.
	 * @return void
	 */
	@Override
	public void translateTransform(float dx, float dy) {
		translateTransform(dx, dy, 0);
	}

	/**
	 * Translates the world transformation by the specified dimensions in the
	 * specified order.
	 * 
	 * @param dx The value of the translation on the x-axis.
	 * @param dy The value of the translation on the y-axis.
	 * @param order MatrixOrder enumeration that specifies whether to append the
	 * translation after or prepend the translation before the existing
	 * world transformation.
	 * @return void
	 */
	@Override
	public void translateTransform(float dx, float dy, int order) {
		AffineTransform translateInstance = AffineTransform.getTranslateInstance(dx, dy);
		concatenateTransform(translateInstance, order);
		_clipTransform = getRevertedTransform(getTransform());
	}

	/**
	 * Gets a Region object that limits the drawing region of this Graphics
	 * object.
	 * @return Region object that represents the clipping region of this
	 * Graphics object.
	 */
	@Override
	public Region getClip() {
		// null means no clip and is reported as an infinite Region.
		Shape clip = getNativeObject().getClip();

		if (clip == null) {
			return new Region();
		}

		Area clipArea = new Area(clip);

		// An empty clip returns an explicitly emptied Region rather than mapping an empty area.
		if (clipArea.isEmpty()) {
			Region emptyClip = new Region();
			emptyClip.makeEmpty();
			return emptyClip;
		}

		// Device to page first, then world. This is the reverse of the order combineClip used.
		clipArea = clipArea.createTransformedArea(revertGeneralTransform_clip(this));
		clipArea = clipArea.createTransformedArea(_clipTransform);
		return getClipRegion(clipArea);
	}

	private Region getClipRegion(Shape clip) {
		if (clip == null)
		{
			return null;
		}
		GraphicsPath path = GraphicsPath.fromJava(clip);
		return new Region(path);

	}

	/**
	 * Gets a RectangleF structure that bounds the clipping region of this
	 * Graphics object.
	 * @return RectangleF structure that represents the bounding rectangle of
	 * the clipping region of this Graphics object.
	 */
	@Override
	public RectangleF getClipBounds() {
		Shape clip = getNativeObject().getClip();
		Area shape;

		if (clip == null) {
			shape = new Region().getNativeObject();
		} else {
			// Only the bounding box of the clip is mapped, so the result can be larger than the
			// clip for rotated transforms.
			shape = new Area(clip.getBounds2D());
		}

		shape = shape.createTransformedArea(revertGeneralTransform_clip(this));

		Area transformedArea = new Area(shape).createTransformedArea(getRevertedTransform(getTransform()));
		Rectangle2D bounds2D = transformedArea.getBounds2D();
		double x = bounds2D.getX();
		double y = bounds2D.getY();
		double w = bounds2D.getWidth();
		double h = bounds2D.getHeight();

		return new RectangleF((float)x, (float)y, (float)w, (float)h);
	}

	/**
	 * Gets or sets a value specifying how composited images are drawn to this
	 * Graphics object.
	 * @return One of the CompositingMode values that specifies how composited
	 * images are drawn to this Graphics object.
	 */
	@Override
	public int getCompositingMode() {
		return _compositing.getCompositingMode();
	}

	/**
	 * Gets or sets a value specifying how composited images are drawn to this
	 * Graphics object.
	 * @param value One of the CompositingMode values that specifies how composited
	 * images are drawn to this Graphics object.
	 */
	@Override
	public void setCompositingMode(int value) {
		_compositing.setCompositingMode(value);
	}

	/**
	 * Gets or sets the rendering quality of composited images drawn to this
	 * Graphics object.
	 * @return One of the CompositingQuality values that specifies the rendering
	 * quality of composited images drawn to this Graphics
	 */
	@Override
	public int getCompositingQuality() {
		return _compositing.getCompositingQuality();
	}

	/**
	 * Gets or sets the rendering quality of composited images drawn to this
	 * Graphics object.
	 * @param value One of the CompositingQuality values that specifies the rendering
	 * quality of composited images drawn to this Graphics
	 */
	@Override
	public void setCompositingQuality(int value) {
		// The quality is stored in the compositing object and also mirrored in the
		// alpha-interpolation hint. Values outside 0..4 leave the hint unchanged.
		_compositing.setCompositingQuality(value);

		RenderingHints hints = getNativeObject().getRenderingHints();
		switch (value) {
		case 0:
		case 1:
		case 4:
			hints.put(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED);
			break;
		case 2:
		case 3:
			hints.put(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
			break;
		}
		getNativeObject().setRenderingHints(hints);
	}

	/**
	 * Gets the horizontal resolution of this Graphics object.
	 * @return The number of pixels per logical inch along the x-axis of this
	 * Graphics object.
	 */
	@Override
	public float getDpiX() {
		return _dpiX;
	}

	/**
	 * Gets the vertical resolution of this Graphics object.
	 * @return The number of pixels per logical inch along the y-axis of this
	 * Graphics object.
	 */
	@Override
	public float getDpiY() {
		return _dpiY;
	}

	/**
	 * Gets or sets the interpolation mode associated with this Graphics object.
	 * @return One of the InterpolationMode values that specifies the interpolation
	 * mode associated with this Graphics object.
	 */
	@Override
	public int getInterpolationMode() {
		return _interpolationMode;
	}

	/**
	 * Gets or sets the interpolation mode associated with this Graphics object.
	 * @param value One of the InterpolationMode values that specifies the interpolation
	 * mode associated with this Graphics object.
	 */
	@Override
	public void setInterpolationMode(int value) {
		// The field is stored before validation, so an invalid value stays in _interpolationMode
		// even though the call throws.
		_interpolationMode = value;
		RenderingHints hints = getNativeObject().getRenderingHints();

		switch (value) {
		case 0:
		case 1:
		case 3:
		case 6:
			hints.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			break;
		case 2:
		case 4:
		case 7:
			hints.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
			break;
		case 5:
			hints.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
			break;
		default:
			throw new ArgumentException();
		}

		getNativeObject().setRenderingHints(hints);
	}

	/**
	 * Tests whether the clipping region of this Graphics is empty.
	 * @return true if the clipping region of this Graphics is empty; otherwise,
	 * false.
	 */
	@Override
	public boolean isClipEmpty() {
		return getClip().isEmpty(this);
	}

	/**
	 * Tests whether the visible clipping region of this Graphics is empty.
	 * @return true if the visible clipping region of this Graphics is empty;
	 * otherwise, false.
	 */
	@Override
	public boolean isVisibleClipEmpty() {
		if (getClip().isEmpty(this)) {
			return true;
		}
		return getVisibleClipBounds().isEmpty();
	}

	/**
	 * Gets or sets the scaling between world units and page units for this
	 * Graphics object.
	 * @return The number of world units per page unit for this Graphics object.
	 */
	@Override
	public float getPageScale() {
		return _pageScale;
	}

	/**
	 * Gets or sets the scaling between world units and page units for this
	 * Graphics object.
	 * @param value The number of world units per page unit for this Graphics object.
	 */
	@Override
	public void setPageScale(float value) {
		// Zero and negative page scales are refused, because transforms later divide by them.
		if (value <= 0) {
			throw new ArgumentException("PageScale property's value can not be less or equal to zero");
		}

		_pageScale = value;
	}

	/**
	 * Gets or sets the unit of measure used for page coordinates in this
	 * Graphics object.
	 * @return One of the GraphicsUnit values other than GraphicsUnit.World
	 * that specifies the unit of measure used for page coordinates in this
	 * Graphics object.
	 */
	@Override
	public int getPageUnit() {
		return _pageUnit;
	}

	/**
	 * Gets or sets the unit of measure used for page coordinates in this
	 * Graphics object.
	 * @param value One of the GraphicsUnit values other than GraphicsUnit.World
	 * that specifies the unit of measure used for page coordinates in this
	 * Graphics object.
	 */
	@Override
	public void setPageUnit(int value) {
		// Unit 0 is refused as a page unit.
		if (value == 0) {
			throw new ArgumentException("Bad argument", "value");
		}

		_pageUnit = value;
	}

	/**
	 * Gets or sets a value specifying how pixels are offset during rendering
	 * of this Graphics object.
	 * @return One of the PixelOffsetMode values that specifies how pixels are
	 * offset during rendering of this Graphics object.
	 */
	@Override
	public int getPixelOffsetMode() {
		return _pixelOffsetMode;
	}

	/**
	 * Gets or sets a value specifying how pixels are offset during rendering
	 * of this Graphics object.
	 * @param value One of the PixelOffsetMode values that specifies how pixels are
	 * offset during rendering of this Graphics object
	 */
	@Override
	public void setPixelOffsetMode(int value) {
		_pixelOffsetMode = value;
	}

	/**
	 * Gets or sets the Point structure that sets the origin of hatch brushes
	 * drawn to this Graphics object
	 * @return The Point structure that represents the origin of all hatch
	 * brushes used in rendering.The default value is the origin (0,0).
	 */
	@Override
	public Point getRenderingOrigin() {
		return _renderingOrigin;
	}

	/**
	 * Gets or sets the Point structure that sets the origin of hatch brushes
	 * drawn to this Graphics object
	 * @param value The Point structure that represents the origin of all hatch
	 * brushes used in rendering.The default value is the origin (0,0).
	 */
	@Override
	public void setRenderingOrigin(Point value) {
		if (value == null) {
			throw new ArgumentNullException("Argument cannot be null");
		}

		_renderingOrigin = value;
	}

	/**
	 * Gets the smoothing mode derived from the rendering hints of this
	 * Graphics object.
	 * @return One of the SmoothingMode values that specifies the smoothing
	 * mode for the Graphics
	 */
	@Override
	public int getSmoothingMode() {
		// The result is derived from the native hints, not from _smoothingMode. Antialiasing on
		// gives 4, or 3 when speed rendering is set. Anything else gives 3.
		RenderingHints hints = getNativeObject().getRenderingHints();
		if (hints.containsKey(RenderingHints.KEY_ANTIALIASING)) {
			Object value_aa = hints.get(RenderingHints.KEY_ANTIALIASING);

			if (value_aa == RenderingHints.VALUE_ANTIALIAS_ON) {
				if (hints.containsKey(RenderingHints.KEY_RENDERING)) {
					Object value_render = hints.get(RenderingHints.KEY_RENDERING);

					if (value_render == RenderingHints.VALUE_RENDER_QUALITY) {
						return 4;
					}

					if (value_render == RenderingHints.VALUE_RENDER_SPEED) {
						return 3;
					}
				}

				return 4;
			}

			if (value_aa == RenderingHints.VALUE_ANTIALIAS_DEFAULT) {
				return 3;
			}
		}

		return 3;
	}

	/**
	 * Sets the smoothing mode associated with this Graphics object.
	 * @param value One of the SmoothingMode values that specifies the smoothing
	 * mode for the Graphics
	 */
	@Override
	public void setSmoothingMode(int value) {
		// Modes 0, 1 and 3 turn antialiasing off. Modes 2 and 4 turn it on with quality rendering.
		// isAntiAliasMode reads _smoothingMode directly.
		_smoothingMode = value;
		RenderingHints hints = getNativeObject().getRenderingHints();

		switch (value) {
		case 0:
		case 1:
		case 3:
			hints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
			hints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
			break;
		case 2:
		case 4:
			hints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
			hints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			break;
		default:
			throw new ArgumentException("Invalid parameter used.");
		}

		getNativeObject().setRenderingHints(hints);
	}

	/**
	 * Gets or sets the gamma value that is applied to the anti-aliased text.
	 * @return On, 4 (integer) the gamma correction value that is used in text
	 * anti-aliasing
	 */
	@Override
	public int getTextContrast() {
		return _textContrast;
	}

	/**
	 * Gets or sets the gamma value that is applied to the anti-aliased text.
	 * @param value On, 4 (integer) the gamma correction value that is used in text
	 * anti-aliasing
	 */
	@Override
	public void setTextContrast(int value) {
		// Accepted range is 0..12 inclusive.
		if (value < 0 || value > 12) {
			throw new ArgumentException();
		}

		_textContrast = value;
	}

	/**
	 * Gets or sets the rendering mode for text associated with the Graphics
	 * object.
	 * @return One of the TextRenderingHint values.
	 */
	@Override
	public int getTextRenderingHint() {
		return _textRenderingHint;
	}

	/**
	 * Gets or sets the rendering mode for text associated with the Graphics
	 * object.
	 * @param value One of the TextRenderingHint values.
	 */
	@Override
	public void setTextRenderingHint(int value) {
		// Values outside 0..5 are stored but leave the native text hints unchanged.
		_textRenderingHint = value;
		RenderingHints hints = getNativeObject().getRenderingHints();

		switch (value) {
		case 0:
			hints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			hints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
			break;
		case 1:
			hints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
			hints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
			break;
		case 2:
			hints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			hints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
			break;
		case 3:
			hints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_GASP);
			hints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
			break;
		case 4:
			hints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			hints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
			break;
		case 5:
			hints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			hints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
			break;

		}

		getNativeObject().setRenderingHints(hints);
	}

	/**
	 * Gets or sets the world transformation for this Graphics object.
	 * @return Matrix object that represents the geometric world transformation
	 * for this Graphics object .
	 */
	@Override
	public Matrix getTransform() {
		// Returns a copy. Changes to the result do not affect this graphics; use setTransform
		// instead.
		return _getTransform().deepClone();
	}

	/**
	 * Gets or sets the world transformation for this Graphics object.
	 * @param value Matrix object that represents the geometric world transformation
	 * for this Graphics object .
	 */
	@Override
	public void setTransform(Matrix value) {
		if (value == null) {
			throw new NullPointerException("Value of 'value' cannot be null");
		}

		if (!value.isInvertible()) {
			throw new ArgumentException("Value of 'value' is invalid");
		}

		// The value is copied into the existing matrix, so the caller keeps ownership of value.
		value.copyTo(_getTransform());
		_clipTransform = getRevertedTransform(getTransform());
	}

	@Override
	public Shape getVisibleShape() {
		return _windowRect;
	}

	private static String removeNullsIfNeeded(String src) {
		return src.replaceAll("\0", "");
	}

	/**
	 * Fonts flagged by FontHelper.isCalibriIssue are replaced by a Times New Roman font with the
	 * same size, style, unit and charset. The caller notices the change by comparing names.
	 */
	private static Font processCalibriIssue33994IfNeeded(Font font) {
		if (FontHelper.isCalibriIssue(font)) {
			return new Font("Times New Roman", font.getSize(), font.getStyle(), font.getUnit(), font.getGdiCharSet(),
					font.getGdiVerticalFont());
		}
		return font;
	}

	/**
	 * Gets the bounding rectangle of the visible clipping region of this
	 * Graphics object.
	 * @return RectangleF structure that represents the bounding rectangle of
	 * the visible clipping region of this Graphics object.
	 */
	@Override
	public RectangleF getVisibleClipBounds() {
		// An empty clip returns Empty before any bounds are computed.
		if (getClip().isEmpty(this)) {
			return RectangleF.Empty;
		}

		Rectangle2D r = RectangleF.toJava(getClipBounds());
		// The window rectangle is the whole bitmap in device pixels. It is taken into world space
		// and intersected with the clip bounds.
		Rectangle2D clipBounds = (Rectangle2D) _windowRect.clone();

		if ((r.getWidth() <= 0) || (r.getHeight() <= 0)) {
			return RectangleF.Empty;
		}

		Rectangle2D transformedVisibleClip = getRevertedTransform(this.getTransform())
				.createTransformedShape(clipBounds).getBounds2D();

		Rectangle2D.intersect(r, transformedVisibleClip, r);

		return new RectangleF(r);
	}

	private Matrix _getTransform() {
		return _transform;
	}

	/**
	 * Records a graphics metafile with the specified EnumerateMetafileProc
	 * delegate.
	 * @param metafile The Metafile to record.
	 * @param destPoints The PointF structures that specify the destination parallelogram
	 * for the metafile image.
	 * @param callback The EnumerateMetafileProc delegate that specifies the method to
	 * which the data is sent.
	 */
	@Override
	public void enumerateMetafile(Metafile metafile, PointF[] destPoints, EnumerateMetafileProc callback) {
		enumerateMetafile(metafile, destPoints, metafile.getBounds(new int[1]), getDefaultGraphicsUnitForMetafile(metafile), callback);
	}

	/**
	 * Records a graphics metafile with the specified EnumerateMetafileProc
	 * delegate.
	 * @param metafile The Metafile to record.
	 * @param destPoints The Point structures that specify the destination parallelogram
	 * for the metafile image.
	 * @param callback The EnumerateMetafileProc delegate that specifies the method to
	 * which the data is sent.
	 */
	@Override
	public void enumerateMetafile(Metafile metafile, Point[] destPoints, EnumerateMetafileProc callback) {
		enumerateMetafile(metafile, PointF.fromPoints(destPoints), callback);
	}

	/**
	 * Records a graphics metafile with the specified EnumerateMetafileProc
	 * delegate.
	 * @param metafile The Metafile to record.
	 * @param destPoint The Point structure that specifies the upper-left corner of the
	 * destination rectangle for the metafile image.
	 * @param callback The EnumerateMetafileProc delegate that specifies the method to
	 * which the data is sent.
	 */
	@Override
	public void enumerateMetafile(Metafile metafile, Point destPoint, EnumerateMetafileProc callback) {
		enumerateMetafile(metafile, PointF.fromPoint(destPoint), callback);
	}

	/**
	 * Records a graphics metafile with the specified EnumerateMetafileProc
	 * delegate.
	 * @param metafile The Metafile to record.
	 * @param destPoint The PointF structure that specifies the upper-left corner of the
	 * destination rectangle for the metafile image.
	 * @param callback The EnumerateMetafileProc delegate that specifies the method to
	 * which the data is sent.
	 */
	@Override
	public void enumerateMetafile(Metafile metafile, PointF destPoint, EnumerateMetafileProc callback) {
		enumerateMetafile(metafile, destPoint, metafile.getBounds(new int[1]), getDefaultGraphicsUnitForMetafile(metafile), callback);
	}

	/**
	 * Records a graphics metafile with the specified EnumerateMetafileProc
	 * delegate.
	 * @param metafile The Metafile to record.
	 * @param destRect The Rectangle structure that specifies the location and size of
	 * the resulting metafile image.
	 * @param callback The EnumerateMetafileProc delegate that specifies the method to
	 * which the data is sent.
	 */
	@Override
	public void enumerateMetafile(Metafile metafile, com.aspose.ms.System.Drawing.Rectangle destRect,
			EnumerateMetafileProc callback) {
		enumerateMetafile(metafile, RectangleF.to_RectangleF(destRect), callback);
	}

	/**
	 * Records a graphics metafile with the specified EnumerateMetafileProc
	 * delegate.
	 * @param metafile The Metafile to record.
	 * @param destRect The RectangleF structure that specifies the location and size of
	 * the resulting metafile image.
	 * @param callback The EnumerateMetafileProc delegate that specifies the method to
	 * which the data is sent.
	 */
	@Override
	public void enumerateMetafile(Metafile metafile, RectangleF destRect, EnumerateMetafileProc callback) {
		enumerateMetafile(metafile, destRect, metafile.getBounds(new int[1]), getDefaultGraphicsUnitForMetafile(metafile), callback);
	}

	/**
	 * Records the specified part of a graphics metafile with the specified
	 * EnumerateMetafileProc delegate.
	 * @param metafile The Metafile to record.
	 * @param destPoint The Point structure that is the upper-left corner of the
	 * destination rectangle for the metafile image.
	 * @param srcRect The Rectangle structure that bounds a portion of the metafile
	 * image to draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used for the source rectangle.
	 * @param callback The EnumerateMetafileProc delegate that specifies the method to
	 * which the data is sent.
	 */
	@Override
	public void enumerateMetafile(Metafile metafile, Point destPoint, com.aspose.ms.System.Drawing.Rectangle srcRect,
			int srcUnit, EnumerateMetafileProc callback) {
		enumerateMetafile(metafile, PointF.fromPoint(destPoint), RectangleF.to_RectangleF(srcRect), srcUnit, callback);
	}

	/**
	 * Records the specified part of a graphics metafile with the specified
	 * EnumerateMetafileProc delegate.
	 * @param metafile The Metafile to record.
	 * @param destPoint The PointF structure that is the upper-left corner of the
	 * destination rectangle for the metafile image.
	 * @param srcRect The RectangleF structure that bounds a portion of the metafile image to
	 * draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used for destPoint and the source rectangle.
	 * @param callback The EnumerateMetafileProc delegate that specifies the method to
	 * which the data is sent.
	 */
	@Override
	public void enumerateMetafile(Metafile metafile, PointF destPoint, RectangleF srcRect, int srcUnit,
			EnumerateMetafileProc callback) {

		// The render rect to metafile size ratio rescales the source size, so the destination
		// follows the size the metafile actually renders at. For example, a 200-wide render rect
		// for a 100-wide metafile doubles it.
		Rectangle2D.Float renderRect = metafile.getInternalMetafile().getRenderRect();
		float widthRatio = (float) renderRect.getWidth() / metafile.getWidth();
		float heightRatio = (float) renderRect.getHeight() / metafile.getHeight();

		float srcRectWidthInPixels = (float) GraphicsUtils.unitConversion(srcUnit, 2,
				srcRect.getWidth());
		float srcRectHeightInPixels = (float) GraphicsUtils.unitConversion(srcUnit, 2,
				srcRect.getHeight());

		srcRectWidthInPixels *= widthRatio;
		srcRectHeightInPixels *= heightRatio;

		PointF[] destPoints = { destPoint, new PointF(destPoint.getX() + srcRectWidthInPixels, destPoint.getY()),
				new PointF(destPoint.getX(), destPoint.getY() + srcRectHeightInPixels) };

		enumerateMetafile(metafile, destPoints, srcRect, srcUnit, callback);
	}

	/**
	 * Records the specified part of a graphics metafile with the specified
	 * EnumerateMetafileProc delegate.
	 * @param metafile The Metafile to record.
	 * @param destPoints The Point structures that specify the destination parallelogram
	 * for the metafile image.
	 * @param srcRect The Rectangle structure that bounds a portion of the metafile
	 * image to draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used for the source rectangle.
	 * @param callback The EnumerateMetafileProc delegate that specifies the method to
	 * which the data is sent.
	 */
	@Override
	public void enumerateMetafile(Metafile metafile, Point[] destPoints, com.aspose.ms.System.Drawing.Rectangle srcRect,
			int srcUnit, EnumerateMetafileProc callback) {
		enumerateMetafile(metafile, PointF.fromPoints(destPoints), RectangleF.to_RectangleF(srcRect), srcUnit,
				callback);
	}

	/**
	 * Records the specified part of a graphics metafile with the specified
	 * EnumerateMetafileProc delegate.
	 * @param metafile The Metafile to record.
	 * @param destPoints The PointF structures that specify the destination parallelogram
	 * for the metafile image.
	 * @param srcRect The RectangleF structure that bounds a portion of the metafile
	 * image to draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used for the source rectangle.
	 * @param callback The EnumerateMetafileProc delegate that specifies the method to
	 * which the data is sent.
	 */
	@Override
	public void enumerateMetafile(Metafile metafile, PointF[] destPoints, RectangleF srcRect, int srcUnit,
			EnumerateMetafileProc callback) {
		// The source rect is converted to pixels (unit 2) and mapped onto the destination
		// parallelogram.
		final int dstUnit = 2;
		RectangleF srcRectInPixels = GraphicsUtils.getScaledRectangle(srcUnit, dstUnit, srcRect);

		Matrix matrix = new Matrix(srcRectInPixels, destPoints);

		// A degenerate destination plays nothing and leaves the clip untouched.
		if (!matrix.isInvertible() || Double.isNaN(matrix.getNativeObject().getDeterminant())) {
			return;
		}

		AffineTransform resultTransform = matrix.getNativeObject();

		// For any unit other than pixels, the DPI ratio between this graphics and the metafile is
		// added.
		AffineTransform resolutionTransform = buildResolutionTransform(metafile, srcUnit);

		if (resolutionTransform != null) {
			resultTransform.concatenate(resolutionTransform);
		}

		// The clip is saved before it is narrowed to the destination and put back after playback,
		// even if playback throws.
		Region origRegion = this.getClip();
		GraphicsPath region = convertThreeParallelogramPointsToPath(destPoints);

		// clip to the destination parallelogram while the records are played
		setClip(region);

		try {
			doEnumerateMetafile(metafile, callback, resultTransform);
		} finally {
			this.setClip(origRegion);
		}

	}

	/**
	 * Records the specified part of a graphics metafile with the specified
	 * EnumerateMetafileProc delegate.
	 * @param metafile The Metafile to record.
	 * @param destRect The Rectangle structure that specifies the destination rectangle
	 * on the display device for the metafile image.
	 * @param srcRect The Rectangle structure that bounds a portion of the metafile
	 * image to draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used for destRect and the source rectangle.
	 * @param callback The EnumerateMetafileProc delegate that specifies the method to
	 * which the data is sent.
	 */
	@Override
	public void enumerateMetafile(Metafile metafile, com.aspose.ms.System.Drawing.Rectangle destRect,
			com.aspose.ms.System.Drawing.Rectangle srcRect, int srcUnit, EnumerateMetafileProc callback) {
		enumerateMetafile(metafile, RectangleF.to_RectangleF(destRect), RectangleF.to_RectangleF(srcRect), srcUnit,
				callback);
	}

	/**
	 * Records the specified part of a graphics metafile with the specified
	 * EnumerateMetafileProc delegate.
	 * @param metafile The Metafile to record.
	 * @param destRect The Rectangle structure that specifies the destination rectangle
	 * on the display device for the metafile image.
	 * @param srcRect The RectangleF structure that bounds a portion of the metafile
	 * image to draw.
	 * @param srcUnit Member of the GraphicsUnit enumeration that specifies the units of
	 * measure used for destRect and the source rectangle.
	 * @param callback The EnumerateMetafileProc delegate that specifies the method to
	 * which the data is sent.
	 */
	@Override
	public void enumerateMetafile(Metafile metafile, RectangleF destRect, RectangleF srcRect, int srcUnit,
			EnumerateMetafileProc callback) {
		PointF[] destPoints = { new PointF(destRect.getLeft(), destRect.getTop()),
				new PointF(destRect.getRight(), destRect.getTop()), new PointF(destRect.getLeft(), destRect.getBottom()) };

		enumerateMetafile(metafile, destPoints, srcRect, srcUnit, callback);
	}

	/**
	 * For WMF, this tells whether playback runs on WMF records rather than an embedded EMF. The
	 * cast assumes the internal image of a WMF is a WmfMetafileImage.
	 */
	private boolean isWmfRenderedNotByEmbeddedEmf(Metafile metafile) {
		return metafile.getMetafileHeader().isWmf()
				&& !((WmfMetafileImage) metafile.getInternalMetafile()).isRenderedUsingEmbeddedEmf();
	}

	/**
	 * WMF played directly uses unit 2, pixels. Anything else uses unit 3.
	 */
	private int getDefaultGraphicsUnitForMetafile(Metafile metafile) {
		return this.isWmfRenderedNotByEmbeddedEmf(metafile) ? 2 : 3;
	}

	/**
	 * The fourth corner is p1 + p2 - p0, because the diagonals share a midpoint. For example,
	 * (0,0), (10,0), (0,5) gives (10,5). Type bytes 0,1,1,1 start a figure and add three lines.
	 */
	private GraphicsPath convertThreeParallelogramPointsToPath(PointF[] destPoints)
	{
		PointF centerOfDiagonals = new PointF((destPoints[1].getX() + destPoints[2].getX()) / 2f, (destPoints[1].getY() + destPoints[2].getY()) / 2f);
		return new GraphicsPath(new PointF[]{
				destPoints[0],
				destPoints[1],
				new PointF(2 * centerOfDiagonals.getX() - destPoints[0].getX(), 2 * centerOfDiagonals.getY() - destPoints[0].getY()),
				destPoints[2]
		}, new byte[] { 0, 1, 1, 1 });
	}

	/**
	 * The mapping is prepended with the world transform and then the device transform, so records
	 * are drawn in destination space. DPI and transform are always restored.
	 */
	private void doEnumerateMetafile(Metafile metafile, EnumerateMetafileProc callback, AffineTransform transform) {
		AffineTransform oldT = getNativeObject().getTransform();
		float oldDpiX = _dpiX;
		float oldDpiY = _dpiY;
		try {
			transform.preConcatenate(_transform.getNativeObject());

			if (oldT != null) {
				transform.preConcatenate(oldT);
			}

			getNativeObject().setTransform(transform);
			MetafileImage internalMetafile = metafile.getInternalMetafile();

			int metafileType = internalMetafile.getMetafileType();

			// Types 4 and 5 take DPI from the EMF+ logical DPI while the records play. Code that
			// reads getDpiX during the callbacks sees these values.
			if ((metafileType == 4) || (metafileType == 5)) {
				EmfMetafileImage emf = (EmfMetafileImage) internalMetafile;
				_dpiX = emf.getEmfPlusLogicalDpiX();
				_dpiY = emf.getEmfPlusLogicalDpiY();
			}

			try {
				IEnumerator<IMetafileRecord> enumerator = metafile.beforePlayRecord(this);
				// afterPlayRecord runs even if the callback throws, pairing it with
				// beforePlayRecord.
				for (int recordInd = 0; enumerator.hasNext();) {
					recordInd++;
					IMetafileRecord record = enumerator.next();
					callback.invoke(metafile, record, this, null);
				}
			} finally {
				metafile.afterPlayRecord(this);
			}
		} finally {
			_dpiX = oldDpiX;
			_dpiY = oldDpiY;
			getNativeObject().setTransform(oldT);
		}
	}

	@Override
	public boolean equals(Object obj) {
		return op_Equality(this, obj);
	}

	/**
	 * Value equality over clip, quality, interpolation, native graphics, state stack and page
	 * settings. Clips that differ as shapes still count as equal if their path points match.
	 */
	public static boolean op_Equality(RasterGraphics graphics, Object obj) {
		RasterGraphics first = graphics;

		if (first == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (!(obj instanceof RasterGraphics)) {
			return false;
		}

		RasterGraphics other = (RasterGraphics) obj;

		if (first.getNativeObject().getClip() == null) {
			if (other.getNativeObject().getClip() != null) {
				return false;
			}
		} else if (!first.getNativeObject().getClip().equals(other.getNativeObject().getClip())) {
			GraphicsPath p1 = GraphicsPath.fromJava(first.getNativeObject().getClip());
			GraphicsPath p2 = GraphicsPath.fromJava(other.getNativeObject().getClip());

			if (!Arrays.equals(p1.getPathPoints(), p2.getPathPoints())) {
				return false;
			}
		}

		if (first.getCompositingQuality() != other.getCompositingQuality()) {
			return false;
		}

		if (first._interpolationMode == null) {
			if (other._interpolationMode != null) {
				return false;
			}
		} else if (!first._interpolationMode.equals(other._interpolationMode)) {
			return false;
		}

		if (first._nativeObject == null) {
			if (other._nativeObject != null) {
				return false;
			}
		} else if (!first._nativeObject.equals(other._nativeObject)) {
			return false;
		}

		if (first._nextGraphicsState == null) {
			if (other._nextGraphicsState != null) {
				return false;
			}
		} else if (!first._nextGraphicsState.equals(other._nextGraphicsState)) {
			return false;
		}

		if (Float.floatToIntBits(first._pageScale) != Float.floatToIntBits(other._pageScale)) {
			return false;
		}

		if (first._pageUnit != other._pageUnit) {
			return false;
		}

		if (first._pixelOffsetMode != other._pixelOffsetMode) {
			return false;
		}

		if (first._renderingOrigin == null) {
			if (other._renderingOrigin != null) {
				return false;
			}
		} else if (!first._renderingOrigin.equals(other._renderingOrigin)) {
			return false;
		}

		if (first._textContrast != other._textContrast) {
			return false;
		}

		if (first._textRenderingHint != other._textRenderingHint) {
			return false;
		}

		if (first._transform == null) {
			if (other._transform != null) {
				return false;
			}
		} else if (!first._transform.equals(other._transform)) {
			return false;
		}

		if (first._windowRect == null) {
			if (other._windowRect != null) {
				return false;
			}
		} else if (!first._windowRect.equals(other._windowRect)) {
			return false;
		}

		return true;
	}

	/**
	 * Changes the live world matrix in place. Order follows Matrix.multiply.
	 */
	private void concatenateTransform(AffineTransform transform, int order) {
		AffineTransform at = _getTransform().getNativeObject();
		Matrix.multiply(at, transform, order);
	}

	/**
	 * Returns null for unit 2, pixels, where no DPI rescale is needed.
	 */
	private AffineTransform buildResolutionTransform(Metafile metafile, int srcUnit) {
		if (srcUnit != 2) {
			float sx = this.getDpiX() / metafile.getHorizontalResolution();
			float sy = this.getDpiY() / metafile.getVerticalResolution();
			return AffineTransform.getScaleInstance(sx, sy);
		}

		return null;
	}

	public AffineTransform getFinalTransform() {
		return GraphicsUtils.getFinalTransform(getTransform().getNativeObject(), getPageUnit(), getPageScale());
	}

	/**
	 * Returns the transform from before the change, so the caller can restore it. The unit scale
	 * is appended (order 1) only when it differs from 1 by more than 0.001 and the unit is not
	 * pixel or display.
	 */
	public Matrix applyGraphicsUnits() {
		Matrix curT = getTransform();
		float unitconvX = GraphicsUtils.getScaleRatio(2, this.getPageUnit(), this.getDpiX());
		float unitconvY = GraphicsUtils.getScaleRatio(2, this.getPageUnit(), this.getDpiY());
		if ((Math.abs(unitconvX - 1.0f) > 0.001 || Math.abs(unitconvY - 1.0f) > 0.001) && !GraphicsUtils.unitPixelOrDisplay(this.getPageUnit())) // Don't convert if same geometric resolution
		{
			this.multiplyTransform(new Matrix(unitconvX, 0, 0, unitconvY, 0, 0), 1);
		}
		return curT;
	}

	/**
	 * Normalization is skipped for pixel offset modes 2 and 4.
	 */
	public boolean isNeedsNormalization() {
		return ((this.getPixelOffsetMode() != 4) && (this.getPixelOffsetMode() != 2));
	}

	public boolean isAntiAliasMode() {
		return _smoothingMode == 4 || _smoothingMode == 2;
	}

	public void setPixel(int x, int y, Color c)
	{
		_image.setPixel(x, y, c);
	}
	
	public static RasterGraphics fromBitmap(Bitmap image)
	{
		return new RasterGraphics(image);
	}

	/**
	 * Wraps an existing Graphics2D. A compatible image of the device size backs DPI and defaults,
	 * then the native graphics replaces the drawing target at the end.
	 */
	public static RasterGraphics fromNativeGraphics(Graphics2D nativeGraphics) {
		RenderingHints jhints = nativeGraphics.getRenderingHints();
		Rectangle bounds = nativeGraphics.getDeviceConfiguration().getBounds();
		// Some surfaces report Integer.MAX_VALUE bounds. For SunGraphics2D the real bounds come
		// from its surfaceData by reflection. If that fails, the huge bounds are kept.
		if ((bounds.width == Integer.MAX_VALUE || bounds.height == Integer.MAX_VALUE)
				&& nativeGraphics.getClass().getName().equals("sun.java2d.SunGraphics2D")) {
			try {
				Field surfaceData = nativeGraphics.getClass().getField("surfaceData");
				Object o = surfaceData.get(nativeGraphics);
				Method method = o.getClass().getMethod("getBounds");
				bounds = (Rectangle) method.invoke(o);
			}
			catch (Exception e)
			{
				Debug.print(e.getMessage());
			}
		}

		int w = bounds.width;
		int h = bounds.height;
		BufferedImage bufImg = nativeGraphics.getDeviceConfiguration().createCompatibleImage(w, h);

		Bitmap canvas = Bitmap.fromJava(bufImg);
		Number dpiXObj = (Number) jhints.get(MsRenderingHints.KEY_DPI_X);
		// DPI comes from the hints that the constructor writes, falling back to system DPI.
		float dpiX = (dpiXObj != null) ? dpiXObj.floatValue() : GraphicsUtils.getSystemDpiX();
		Number dpiYObj = (Number) jhints.get(MsRenderingHints.KEY_DPI_Y);
		float dpiY = (dpiYObj != null) ? dpiYObj.floatValue() : GraphicsUtils.getSystemDpiY();
		canvas.setResolution(dpiX, dpiY);

		// Clip and transform are copied while g still draws into its own canvas, then settings are
		// mapped from the native hints.
		RasterGraphics g = (RasterGraphics)Graphics.fromImage(canvas);
		AffineTransform t = nativeGraphics.getTransform();
		Shape clip = nativeGraphics.getClip();

		if (clip != null)
		{
			g.setClip(new Region(GraphicsPath.fromJava(clip)));
		}

		if (t != null)
		{
			g.setTransform(Matrix.fromJava(t));
		}

		if (jhints.containsKey(RenderingHints.KEY_TEXT_ANTIALIASING)) {
			if (jhints.containsKey(RenderingHints.KEY_FRACTIONALMETRICS)) {
				if (jhints.get(RenderingHints.KEY_TEXT_ANTIALIASING).equals(RenderingHints.VALUE_TEXT_ANTIALIAS_ON)) {
					if (jhints.get(RenderingHints.KEY_FRACTIONALMETRICS).equals(RenderingHints.VALUE_FRACTIONALMETRICS_ON)) {
						g.setTextRenderingHint(4);
					}
				}
			}
		}

		if (jhints.containsKey(RenderingHints.KEY_INTERPOLATION)) {
			Object v = jhints.get(RenderingHints.KEY_INTERPOLATION);

			if (v.equals(RenderingHints.VALUE_INTERPOLATION_BILINEAR)) {
				g.setInterpolationMode(3);
			}

			if (v.equals(RenderingHints.VALUE_INTERPOLATION_BICUBIC)) {
				g.setInterpolationMode(7);
			}

			if (v.equals(RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR)) {
				g.setInterpolationMode(5);
			}
		}

		if (jhints.containsKey(RenderingHints.KEY_RENDERING)) {
			Object v = jhints.get(RenderingHints.KEY_RENDERING);
			if (v.equals(RenderingHints.VALUE_RENDER_QUALITY)) {
				g.setSmoothingMode(2);
			}

			if (v.equals(RenderingHints.VALUE_RENDER_SPEED)) {
				g.setSmoothingMode(1);
			}

		}

		// Checked after rendering, so antialiasing on overrides the smoothing mode chosen from the
		// rendering hint.
		if (jhints.containsKey(RenderingHints.KEY_ANTIALIASING)) {
			if (jhints.get(RenderingHints.KEY_ANTIALIASING).equals(RenderingHints.VALUE_ANTIALIAS_ON)) {
				g.setSmoothingMode(4);
			}
		}

		if (jhints.containsKey(RenderingHints.KEY_ALPHA_INTERPOLATION)) {
			Object v = jhints.get(RenderingHints.KEY_ALPHA_INTERPOLATION);
			if (v.equals(RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY)) {
				g.setCompositingQuality(2);
			}

			if (v.equals(RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED)) {
				g.setCompositingQuality(1);
			}
		}

		if (nativeGraphics.getComposite() != null) {
			if (nativeGraphics.getComposite().equals(AlphaComposite.Src)) {
				g.setCompositingMode(1);
			}

			if (nativeGraphics.getComposite().equals(AlphaComposite.SrcOver)) {
				g.setCompositingMode(0);
			}
		}
		// Assigned last. From here on drawing goes to the caller's graphics, while _image still
		// refers to the compatible canvas.
		g._nativeObject = nativeGraphics;
		return g;
	}

	/**
	 * A 1x1 bitmap provides defaults. Drawing goes to awtGraphics, and _image stays that bitmap.
	 */
	public static RasterGraphics __create_metafile_bounds_evaluator(Graphics2D awtGraphics)
	{
		Bitmap bmp = new Bitmap(1, 1);
		RasterGraphics g = new RasterGraphics(bmp);
		g._nativeObject = awtGraphics;
		return g;
	}
}
