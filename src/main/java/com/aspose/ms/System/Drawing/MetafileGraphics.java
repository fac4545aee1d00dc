/*
 * Turns calls on a Graphics surface into WMF records appended to a Metafile instead of drawing
 * pixels. Each draw or fill creates a pen, brush or font record, selects it by the slot number in
 * objectIndex, writes the drawing record and deletes the slot again. Fills also set the background
 * mode and colour and then reselect a background brush. The clip is kept as a list of rectangles
 * combined by rectangle arithmetic, and each change writes a region record. An AffineTransform
 * mirrors the viewport offset and scale records so they can be undone. Several members throw,
 * return null or do nothing.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsContainer;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsState;
import com.aspose.ms.System.Drawing.Drawing2D.HatchBrush;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Drawing2D.PathData;
import com.aspose.ms.System.Drawing.Imaging.ImageAttributes;
import com.aspose.ms.System.Drawing.Imaging.Metafile;
import com.aspose.ms.System.IntPtr;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.GraphicsUtils;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextData16;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.BrushData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.FontData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.RegionData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.bitmap.WmfStretchDIBRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfArcRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfEllipseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfLineToRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfPaintRegionRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfPieRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfPolyPolygonRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfPolygonRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfPolylineRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfRectangleRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfTextOutRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfCreateBrushIndirectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfCreateFontIndirectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfCreatePenIndirectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfCreateRegionRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfDeleteObjectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfSelectObjectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfMoveToRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfOffsetViewportOrgRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfScaleViewportExtRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetBkColorRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetBkModeRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetPolyFillModeRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetROP2Record;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetTextAlignRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetTextColorRecord;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.nio.charset.Charset;
import java.util.Iterator;

class MetafileGraphics extends Graphics
{
	/**
	 * Metafile that receives each record this class appends; its width and height bound the
	 * default clip, the area clear() fills and the source rectangles of images.
	 */
	private Metafile img;
	/**
	 * Last value accepted by setCompositingMode, 0 or 1; no ROP2 record is written until that
	 * setter runs.
	 */
	private int compositingMode = 0;
	/**
	 * Mirror of the viewport offset and scale records written so far: scaleTransform and
	 * translateTransform update it next to their records, and resetTransform reads it to build the
	 * records that undo them.
	 */
	private AffineTransform transform = new AffineTransform();
	/**
	 * Unit that drawImage compares a source unit against; when the two differ the source rectangle
	 * is rescaled through GraphicsUtils. setPageUnit rejects 0.
	 */
	private int _pageUnit = 2;
	/**
	 * Clip as a list of rectangles whose union is the clip area; entries may overlap, and
	 * intersect mode can leave empty ones. It starts as the whole image.
	 */
	private List<Rectangle> clip = new List<Rectangle>();
	/**
	 * Next object slot number. selectObject writes it and then increments it, and deleteObject
	 * decrements it and then writes it, so a create/select/delete run leaves it unchanged.
	 * resetBrush and the clip setters leave it one higher.
	 */
	private int objectIndex = 0;
	private Font currentFont;
	private Brush currentBrush;
	private Pen currentPen;
	/**
	 * Slot number of the most recently created clip region, which the paint-region record refers
	 * to; it stays -1 until a clip is first set or reset.
	 */
	private int _clipIndex = -1;
	/**
	 * Background colour last written by addBkColorRecords; resetBkColorRecords puts it back to
	 * white and resetBrush builds its brush from it.
	 */
	private java.awt.Color bkColor = java.awt.Color.WHITE;
	
	public MetafileGraphics(Metafile image)
	{
		img = image;
		// Only the clip list is initialised here; no record is appended until a drawing or state
		// method runs.
		clip.add(new Rectangle(0, 0, image.getWidth(), image.getHeight()));
	}
	
	@Override
	public void dispose()
	{
	
	}
	
	@Override
	public void clear(Color color)
	{
		// The rectangle starts at -1,-1 and is one unit larger than the image in each direction,
		// so the fill reaches past the top and left edges; for a 100x50 image it covers -1..100 by
		// -1..50.
		fillRectangle(new SolidBrush(color), -1, -1, img.getWidth() + 1, img.getHeight() + 1);
	}
	
	@Override
	public void drawArc(Pen pen, Rectangle rect, float startAngle, float sweepAngle)
	{
		drawArc(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
	}
	
	@Override
	public void drawArc(Pen pen, RectangleF rect, float startAngle, float sweepAngle)
	{
		drawArc(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
	}
	
	@Override
	public void drawArc(Pen pen, int x, int y, int width, int height, int startAngle, int sweepAngle)
	{
		// The angles are already whole degrees here; the float overload truncates them before they
		// reach this point.
		addArcRecords(new WmfCreatePenIndirectRecord(pen), x, y, width, height, startAngle, sweepAngle);
	}
	
	@Override
	public void drawArc(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		// Each value is truncated toward zero, so a sweep of 45.9 degrees becomes 45 and an x of
		// -0.5 becomes 0.
		addArcRecords(new WmfCreatePenIndirectRecord(pen), (int)x, (int)y, (int)width, (int)height, (int)startAngle, (int)sweepAngle);
	}
	
	@Override
	public void drawBezier(Pen pen, PointF pt1, PointF pt2, PointF pt3, PointF pt4)
	{
		// The Bezier overloads build a temporary path and go through drawPath, so the curve is
		// flattened into polyline records rather than written as a curve record.
		GraphicsPath path = new GraphicsPath();
		path.addBezier(pt1, pt2, pt3, pt4);
		drawPath(pen, path);
	}
	
	@Override
	public void drawBezier(Pen pen, Point pt1, Point pt2, Point pt3, Point pt4)
	{
		GraphicsPath path = new GraphicsPath();
		path.addBezier(pt1, pt2, pt3, pt4);
		drawPath(pen, path);
	}
	
	@Override
	public void drawBezier(Pen pen, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4)
	{
		GraphicsPath path = new GraphicsPath();
		path.addBezier(x1, y1, x2, y2, x3, y3, x4, y4);
		drawPath(pen, path);
	}
	
	@Override
	public void drawBeziers(Pen pen, Point[] points)
	{
		// The points go into a single path, so the whole chain becomes one flattened path with one
		// pen.
		GraphicsPath path = new GraphicsPath();
		path.addBeziers(points);
		drawPath(pen, path);
	}
	
	@Override
	public void drawBeziers(Pen pen, PointF[] points)
	{
		GraphicsPath path = new GraphicsPath();
		path.addBeziers(points);
		drawPath(pen, path);
	}
	
	@Override
	public void drawClosedCurve(Pen pen, PointF[] points)
	{
		// Default tension 0.5 and fill mode 0 are passed down, the same defaults the fill variants
		// use.
		drawClosedCurve(pen, points, 0.5f, 0);
	}
	
	@Override
	public void drawClosedCurve(Pen pen, Point[] points)
	{
		drawClosedCurve(pen, points, 0.5f, 0);
	}
	
	@Override
	public void drawClosedCurve(Pen pen, Point[] points, float tension, int fillmode)
	{
		// The fill mode is stored on the path, but drawPath only writes polylines, so no fill-mode
		// record results from it.
		GraphicsPath path = new GraphicsPath(fillmode);
		path.addClosedCurve(points, tension);
		drawPath(pen, path);
	}
	
	@Override
	public void drawClosedCurve(Pen pen, PointF[] points, float tension, int fillmode)
	{
		GraphicsPath path = new GraphicsPath(fillmode);
		path.addClosedCurve(points, tension);
		drawPath(pen, path);
	}
	
	@Override
	public void drawCurve(Pen pen, Point[] points)
	{
		drawCurve(pen, points, 0.5f);
	}
	
	@Override
	public void drawCurve(Pen pen, PointF[] points)
	{
		drawCurve(pen, points, 0.5f);
	}
	
	@Override
	public void drawCurve(Pen pen, PointF[] points, float tension)
	{
		if (points == null)
		{
			throw new ArgumentNullException("Value 'points' cannot be null");
		}
		// The null check must come first because points.length gives the segment count; four
		// points give offset 0 and 3 segments.
		drawCurve(pen, points, 0, points.length - 1, tension);
	}
	
	@Override
	public void drawCurve(Pen pen, Point[] points, float tension)
	{
		if (points == null)
		{
			throw new ArgumentNullException("Value 'points' cannot be null");
		}
		drawCurve(pen, points, 0, points.length - 1, tension);
	}
	
	@Override
	public void drawCurve(Pen pen, PointF[] points, int offset, int numberOfSegments)
	{
		// Default tension 0.5 when only an offset and a segment count are given.
		drawCurve(pen, points, offset, numberOfSegments, 0.5f);
	}
	
	@Override
	public void drawCurve(Pen pen, Point[] points, int offset, int numberOfSegments, float tension)
	{
		// The offset and segment count are handed to GraphicsPath.addCurve, which picks the part
		// of the array that is drawn.
		GraphicsPath path = new GraphicsPath();
		path.addCurve(points, offset, numberOfSegments, tension);
		drawPath(pen, path);
	}
	
	@Override
	public void drawCurve(Pen pen, PointF[] points, int offset, int numberOfSegments, float tension)
	{
		GraphicsPath path = new GraphicsPath();
		path.addCurve(points, offset, numberOfSegments, tension);
		drawPath(pen, path);
	}
	
	@Override
	public void drawEllipse(Pen pen, Rectangle rect)
	{
		drawEllipse(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}
	
	@Override
	public void drawEllipse(Pen pen, RectangleF rect)
	{
		drawEllipse(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}
	
	@Override
	public void drawEllipse(Pen pen, int x, int y, int width, int height)
	{
		addEllipseRecords(new WmfCreatePenIndirectRecord(pen), x, y, width, height);
	}
	
	@Override
	public void drawEllipse(Pen pen, float x, float y, float width, float height)
	{
		// Truncates to int and delegates, so fractional positions are lost: 10.7 becomes 10 and
		// -0.7 becomes 0.
		drawEllipse(pen, (int)x, (int)y, (int)width, (int)height);
	}
	
	@Override
	public void drawIcon(Icon icon, Rectangle targetRect)
	{
		if (icon == null)
		{
			throw new ArgumentNullException("Value of 'icon' cannot be null");
		}
		// The icon is converted to a bitmap and written as an image record; a null icon is
		// rejected before the conversion.
		Bitmap b = icon.toBitmap();
		drawImage(b, targetRect.Clone());
	}
	
	@Override
	public void drawIcon(Icon icon, int x, int y)
	{
		if (icon == null)
		{
			throw new ArgumentNullException("Value of 'icon' cannot be null");
		}
		Bitmap b = icon.toBitmap();
		drawImage(b, x, y);
	}
	
	@Override
	public void drawIconUnstretched(Icon icon, Rectangle targetRect)
	{
		if (icon == null)
		{
			throw new ArgumentNullException("Value of 'icon' cannot be null");
		}
		Bitmap b = icon.toBitmap();
		drawImageUnscaled(b, targetRect.Clone());
	}
	
	@Override
	public void drawImage(Image image, Point point)
	{
		// Point coordinates go through the int overload, which uses the image's own width and
		// height as the destination size.
		drawImage(image, point.getX(), point.getY());
	}
	
	@Override
	public void drawImage(Image image, PointF point)
	{
		drawImage(image, point.getX(), point.getY());
	}
	
	@Override
	public void drawImage(Image image, Point[] destPoints)
	{
		throw new NotImplementedException();
	}
	
	@Override
	public void drawImage(Image image, PointF[] destPoints)
	{
		throw new NotImplementedException();
	}
	
	@Override
	public void drawImage(Image image, Rectangle rect)
	{
		drawImage(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}
	
	@Override
	public void drawImage(Image image, RectangleF rect)
	{
		drawImage(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}
	
	@Override
	public void drawImage(Image image, int x, int y)
	{
		// The destination size is the image's own width and height, so the image is written at its
		// natural size.
		drawImage(image, x, y, image.getWidth(), image.getHeight());
	}
	
	@Override
	public void drawImage(Image image, float x, float y)
	{
		drawImage(image, (int)x, (int)y);
	}
	
	@Override
	public void drawImage(Image image, Rectangle destRect, Rectangle srcRect, int srcUnit)
	{
		drawImage(image, RectangleF.to_RectangleF(destRect), RectangleF.to_RectangleF(srcRect), srcUnit);
	}
	
	@Override
	public void drawImage(Image image, RectangleF destRect, RectangleF srcRect, int srcUnit)
	{
		RectangleF rect = srcRect;
		// The source rectangle is converted only when its unit differs from the page unit;
		// otherwise it is used as given.
		if (srcUnit != getPageUnit())
		{
			rect = GraphicsUtils.getScaledRectangle(srcUnit, getPageUnit(), srcRect);
		}
		// Source coordinates are rounded, while the destination rectangle below is cast to int and
		// so truncated.
		int x = Math.round(rect.getX());
		int y = Math.round(rect.getY());
		int w = Math.round(rect.getWidth());
		int h = Math.round(rect.getHeight());
		
		// Width and height are cut back so the source does not run past the right and bottom
		// edges: for an image 50 wide, x 20 and width 40 give 60 > 50, so the width becomes 30.
		if (x + w > image.getWidth())
		{
			w = image.getWidth() - x;
		}
		if (y + h > image.getHeight())
		{
			h = image.getHeight() - y;
		}
		// The source y is measured from the bottom edge of the image; for an image 100 high, y 10
		// and height 30 give 100-(10+30)=60.
		y = image.getHeight() - (y + h);
		// The native image is cast to BufferedImage, so an Image backed by anything else fails
		// with a ClassCastException; the destination values are truncated to int.
		WmfStretchDIBRecord record = new WmfStretchDIBRecord(
			new BitmapData((BufferedImage)image.getCurrentImage().getNativeImage(), true, null),
			new java.awt.Rectangle(x, y, w, h), new java.awt.Rectangle((int)destRect.getX(), (int)destRect.getY(), (int)destRect.getWidth(), (int)destRect.getHeight()));
		img.appendRecord(record);
	}
	
	@Override
	public void drawImage(Image image, Point[] destPoints, Rectangle srcRect, int srcUnit)
	{
		throw new NotImplementedException();
	}
	
	@Override
	public void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit)
	{
		throw new NotImplementedException();
	}
	
	@Override
	public void drawImage(Image image, Point[] destPoints, Rectangle srcRect, int srcUnit, ImageAttributes imageAttr)
	{
		throw new NotImplementedException();
	}
	
	@Override
	public void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit, ImageAttributes imageAttr)
	{
		throw new NotImplementedException();
	}
	
	@Override
	public void drawImage(Image image, int x, int y, int width, int height)
	{
		// The source is the whole image in the current page unit, so the delegate does not convert
		// units.
		drawImage(image, new Rectangle(x, y, width, height), new Rectangle(0, 0, image.getWidth(), image.getHeight()), getPageUnit());
	}
	
	@Override
	public void drawImage(Image image, float x, float y, float width, float height)
	{
		drawImage(image, (int)x, (int)y, (int)width, (int)height);
	}
	
	@Override
	public void drawImage(Image image, int x, int y, Rectangle srcRect, int srcUnit)
	{
		drawImage(image, x, y, RectangleF.to_RectangleF(srcRect), srcUnit);
	}
	
	@Override
	public void drawImage(Image image, float x, float y, RectangleF srcRect, int srcUnit)
	{
		// Only the scaled width and height are used for the destination; the original source
		// rectangle and unit are passed on, and the delegate converts them again.
		RectangleF rect = GraphicsUtils.getScaledRectangle(srcUnit, _pageUnit, srcRect);
		drawImage(image, new RectangleF(x, y, rect.getWidth(), rect.getHeight()), srcRect, srcUnit);
	}
	
	@Override
	public void drawImage(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit)
	{
		drawImage(image, destRect, (float)srcX, (float)srcY, (float)srcWidth, (float)srcHeight, srcUnit);
	}
	
	@Override
	public void drawImage(Image image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit)
	{
		drawImage(image, RectangleF.to_RectangleF(destRect), new RectangleF(srcX, srcY, srcWidth, srcHeight), srcUnit);
	}
	
	@Override
	public void drawImage(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttr)
	{
		throw new NotImplementedException();
	}
	
	@Override
	public void drawImage(Image image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageAttributes imageAttrs)
	{
		throw new NotImplementedException();
	}
	
	@Override
	public void drawImage(Image image, Point[] destPoints, Rectangle srcRect, int srcUnit, ImageAttributes imageAttr, DrawImageAbort callback)
	{
		throw new NotImplementedException();
	}
	
	@Override
	public void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit, ImageAttributes imageAttr, DrawImageAbort callback)
	{
		throw new NotImplementedException();
	}
	
	@Override
	public void drawImage(Image image, Point[] destPoints, Rectangle srcRect, int srcUnit, ImageAttributes imageAttr, DrawImageAbort callback, int callbackData)
	{
		throw new NotImplementedException();
	}
	
	@Override
	public void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit, ImageAttributes imageAttr, DrawImageAbort callback, int callbackData)
	{
		throw new NotImplementedException();
	}
	
	@Override
	public void drawImage(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttr, DrawImageAbort callback)
	{
		throw new NotImplementedException();
	}
	
	@Override
	public void drawImage(Image image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageAttributes imageAttrs, DrawImageAbort callback)
	{
		throw new NotImplementedException();
	}
	
	@Override
	public void drawImage(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttrs, DrawImageAbort callback, IntPtr callbackData)
	{
		throw new NotImplementedException();
	}
	
	@Override
	public void drawImage(Image image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageAttributes imageAttrs, DrawImageAbort callback, IntPtr callbackData)
	{
		throw new NotImplementedException();
	}
	
	@Override
	public void drawImageUnscaled(Image image, Point point)
	{
		drawImageUnscaled(image, point.getX(), point.getY());
	}
	
	@Override
	public void drawImageUnscaled(Image image, Rectangle rect)
	{
		drawImageUnscaled(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}
	
	@Override
	public void drawImageUnscaled(Image image, int x, int y)
	{
		drawImageUnscaled(image, x, y, image.getWidth(), image.getHeight());
	}
	
	@Override
	public void drawImageUnscaled(Image image, int x, int y, int width, int height)
	{
		// The whole image is the source and the given rectangle is the destination, so a width or
		// height that differs from the image's stretches it; the source y is not flipped here.
		WmfStretchDIBRecord record = new WmfStretchDIBRecord(
			new BitmapData((BufferedImage)image.getCurrentImage().getNativeImage(), true, null),
			new java.awt.Rectangle(0, 0, image.getWidth(), image.getHeight()), new java.awt.Rectangle(x, y, width, height));
		img.appendRecord(record);
	}
	
	@Override
	public void drawImageUnscaledAndClipped(Image image, Rectangle rectangle)
	{
		// The source starts at the image's top-left corner with the requested size, is cut to the
		// image bounds and is flipped to a bottom-based y as in drawImage. The destination keeps
		// the full rectangle size. For a 100x80 image and a 120x50 rectangle, w becomes 100 and y
		// becomes 80-50=30.
		int x = 0;
		int y = 0;
		int w = rectangle.getWidth();
		int h = rectangle.getHeight();
		
		if (x + w > image.getWidth())
		{
			w = image.getWidth() - x;
		}
		if (y + h > image.getHeight())
		{
			h = image.getHeight() - y;
		}
		y = image.getHeight() - (y + h);
		WmfStretchDIBRecord record = new WmfStretchDIBRecord(new BitmapData((BufferedImage)image.getCurrentImage().getNativeImage(), true, null), new java.awt.Rectangle(x, y, w, h), new java.awt.Rectangle(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight()));
		img.appendRecord(record);
	}
	
	@Override
	public void drawLine(Pen pen, PointF pt1, PointF pt2)
	{
		drawLine(pen, pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
	}
	
	@Override
	public void drawLine(Pen pen, Point pt1, Point pt2)
	{
		drawLine(pen, pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
	}
	
	@Override
	public void drawLine(Pen pen, int x1, int y1, int x2, int y2)
	{
		// A single segment goes through addLineRecords as one move record followed by one line
		// record.
		java.awt.Point[] points = new java.awt.Point[]{new java.awt.Point(x1, y1), new java.awt.Point(x2, y2)};
		addLineRecords(new WmfCreatePenIndirectRecord(pen), points);
	}
	
	@Override
	public void drawLine(Pen pen, float x1, float y1, float x2, float y2)
	{
		drawLine(pen, (int)x1, (int)y1, (int)x2, (int)y2);
	}
	
	@Override
	public void drawLines(Pen pen, PointF[] points)
	{
		// With fewer than two points addLineRecords throws before any record is appended.
		addLineRecords(new WmfCreatePenIndirectRecord(pen), toJavaPoints(points));
	}
	
	@Override
	public void drawLines(Pen pen, Point[] points)
	{
		addLineRecords(new WmfCreatePenIndirectRecord(pen), toJavaPoints(points));
	}
	
	@Override
	public void drawPath(Pen pen, GraphicsPath path)
	{
		addPathRecords(new WmfCreatePenIndirectRecord(pen), path);
	}
	
	@Override
	public void drawPie(Pen pen, Rectangle rect, float startAngle, float sweepAngle)
	{
		drawPie(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
	}
	
	@Override
	public void drawPie(Pen pen, RectangleF rect, float startAngle, float sweepAngle)
	{
		drawPie(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
	}
	
	@Override
	public void drawPie(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		addPieRecords(new WmfCreatePenIndirectRecord(pen), x, y, width, height, startAngle, sweepAngle);
	}
	
	@Override
	public void drawPie(Pen pen, int x, int y, int width, int height, int startAngle, int sweepAngle)
	{
		// Int arguments are widened to float and go through the float overload, which turns the
		// angles into end points.
		drawPie(pen, (float)x, (float)y, (float)width, (float)height, (float)startAngle, (float)sweepAngle);
	}
	
	@Override
	public void drawPolygon(Pen pen, Point[] points)
	{
		// The polygon is outlined with the pen; no poly-fill-mode record is written.
		addPolygonRecords(new WmfCreatePenIndirectRecord(pen), toJavaPoints(points));
	}
	
	@Override
	public void drawPolygon(Pen pen, PointF[] points)
	{
		addPolygonRecords(new WmfCreatePenIndirectRecord(pen), toJavaPoints(points));
	}
	
	@Override
	public void drawRectangle(Pen pen, RectangleF rect)
	{
		drawRectangle(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}
	
	@Override
	public void drawRectangle(Pen pen, Rectangle rect)
	{
		drawRectangle(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}
	
	@Override
	public void drawRectangle(Pen pen, float x, float y, float width, float height)
	{
		drawRectangle(pen, (int)x, (int)y, (int)width, (int)height);
	}
	
	@Override
	public void drawRectangle(Pen pen, int x, int y, int width, int height)
	{
		// A single rectangle goes through the same pen path as drawRectangles.
		addRectanglesRecords(new WmfCreatePenIndirectRecord(pen), new java.awt.Rectangle[]{new java.awt.Rectangle(x, y, width, height)});
	}
	
	@Override
	public void drawRectangles(Pen pen, RectangleF[] rects)
	{
		addRectanglesRecords(new WmfCreatePenIndirectRecord(pen), toJavaRectangles(rects));
	}
	
	@Override
	public void drawRectangles(Pen pen, Rectangle[] rects)
	{
		addRectanglesRecords(new WmfCreatePenIndirectRecord(pen), toJavaRectangles(rects));
	}
	
	@Override
	public void drawString(String s, Font font, Brush brush, RectangleF layoutRectangle)
	{
		drawString(s, font, brush, layoutRectangle, null);
	}
	
	@Override
	public void drawString(String s, Font font, Brush brush, PointF point)
	{
		drawString(s, font, brush, point, null);
	}
	
	/**
	 * The font is created and selected, the colour and optional alignment are set, and then the
	 * text is written in windows-1252, the ANSI code page the font declares. Deleting afterwards
	 * returns objectIndex to where it was. The position is truncated to integers.
	 */
	@Override
	public void drawString(String s, Font font, Brush brush, PointF point, StringFormat format)
	{
		// The text record is built only from the string, charset and position, so the font, colour
		// and alignment go in as separate records ahead of it.
		FontData fd = new FontData(font.getNativeObject());
		WmfCreateFontIndirectRecord fontRecord = new WmfCreateFontIndirectRecord(fd);
		img.appendRecord(fontRecord);
		selectObject();
		// The brush supplies only a colour: a solid brush gives its colour, a hatch brush its
		// foreground colour, and any other brush gives black.
		img.appendRecord(new WmfSetTextColorRecord(Color.toJava(getColorFromBrush(brush))));
		if (format != null)
		{
			// Without a format no alignment record is written, so whatever alignment earlier
			// records set stays as it was.
			img.appendRecord(new WmfSetTextAlignRecord(format));
		}
		img.appendRecord(new WmfTextOutRecord(new TextData16(s, Charset.forName("windows-1252"), new java.awt.Point((int)point.getX(), (int)point.getY()))));
		deleteObject();
	}
	
	@Override
	public void drawString(String s, Font font, Brush brush, RectangleF layoutRectangle, StringFormat format)
	{
		// Same sequence as the point overload, but the text record gets the layout rectangle
		// truncated to ints instead of a point.
		FontData fd = new FontData(font.getNativeObject());
		WmfCreateFontIndirectRecord fontRecord = new WmfCreateFontIndirectRecord(fd);
		img.appendRecord(fontRecord);
		selectObject();
		img.appendRecord(new WmfSetTextColorRecord(Color.toJava(getColorFromBrush(brush))));
		if (format != null)
		{
			img.appendRecord(new WmfSetTextAlignRecord(format));
		}
		img.appendRecord(new WmfTextOutRecord(new TextData16(s,
			Charset.forName("windows-1252"), new java.awt.Rectangle((int)layoutRectangle.getX(), (int)layoutRectangle.getY(),
				(int)layoutRectangle.getWidth(), (int)layoutRectangle.getHeight()))));
		deleteObject();
	}
	
	@Override
	public void drawString(String s, Font font, Brush brush, float x, float y)
	{
		drawString(s, font, brush, x, y, null);
	}
	
	@Override
	public void drawString(String s, Font font, Brush brush, float x, float y, StringFormat format)
	{
		drawString(s, font, brush, new PointF(x, y), format);
	}
	
	@Override
	public void endContainer(GraphicsContainer container)
	{
	
	}
	
	@Override
	public GraphicsContainer beginContainer()
	{
		// Containers and saved states are not tracked: these return null, and endContainer and
		// restore do nothing.
		return null;
	}
	
	@Override
	public GraphicsContainer beginContainer(Rectangle dstrect, Rectangle srcrect, int unit)
	{
		return null;
	}
	
	@Override
	public GraphicsContainer beginContainer(RectangleF dstrect, RectangleF srcrect, int unit)
	{
		return null;
	}
	
	@Override
	public GraphicsState save()
	{
		return null;
	}
	
	@Override
	public void restore(GraphicsState graphicsState)
	{
	
	}
	
	@Override
	public void addMetafileComment(byte[] data)
	{
	
	}
	
	@Override
	public void excludeClip(Rectangle rect)
	{
		// Exclusion reuses setClip with combine mode 4, which subtracts the rectangle from each
		// clip rectangle.
		setClip(rect, 4);
	}
	
	@Override
	public void excludeClip(Region region)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}
	
	@Override
	public void fillClosedCurve(Brush brush, PointF[] points)
	{
		// Fill mode 0 and tension 0.5 are the defaults passed down.
		fillClosedCurve(brush, points, 0);
	}
	
	@Override
	public void fillClosedCurve(Brush brush, Point[] points)
	{
		fillClosedCurve(brush, points, 0);
	}
	
	@Override
	public void fillClosedCurve(Brush brush, PointF[] points, int fillmode)
	{
		fillClosedCurve(brush, points, fillmode, 0.5f);
	}
	
	@Override
	public void fillClosedCurve(Brush brush, Point[] points, int fillmode)
	{
		fillClosedCurve(brush, points, fillmode, 0.5f);
	}
	
	@Override
	public void fillClosedCurve(Brush brush, PointF[] points, int fillmode, float tension)
	{
		// The curve is filled through fillPath, which closes and flattens a copy of the path
		// before writing polygons.
		GraphicsPath path = new GraphicsPath(fillmode);
		path.addClosedCurve(points, tension);
		fillPath(brush, path);
	}
	
	@Override
	public void fillClosedCurve(Brush brush, Point[] points, int fillmode, float tension)
	{
		GraphicsPath path = new GraphicsPath(fillmode);
		path.addClosedCurve(points, tension);
		fillPath(brush, path);
	}
	
	@Override
	public void fillEllipse(Brush brush, Rectangle rect)
	{
		fillEllipse(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}
	
	@Override
	public void fillEllipse(Brush brush, RectangleF rect)
	{
		fillEllipse(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}
	
	@Override
	public void fillEllipse(Brush brush, float x, float y, float width, float height)
	{
		fillEllipse(brush, (int)x, (int)y, (int)width, (int)height);
	}
	
	@Override
	public void fillEllipse(Brush brush, int x, int y, int width, int height)
	{
		// getFromBrush turns the brush into a brush record. The brush overload of
		// addEllipseRecords then writes it together with its background colour and a pen.
		addEllipseRecords(WmfCreateBrushIndirectRecord.getFromBrush(brush), x, y, width, height);
	}
	
	@Override
	public void fillPath(Brush brush, GraphicsPath path)
	{
		addPathRecords(WmfCreateBrushIndirectRecord.getFromBrush(brush), path);
	}
	
	@Override
	public void fillPie(Brush brush, Rectangle rect, float startAngle, float sweepAngle)
	{
		fillPie(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
	}
	
	@Override
	public void fillPie(Brush brush, int x, int y, int width, int height, int startAngle, int sweepAngle)
	{
		fillPie(brush, (float)x, (float)y, (float)width, (float)height, (float)startAngle, (float)sweepAngle);
	}
	
	@Override
	public void fillPie(Brush brush, float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		// Int and rectangle overloads end up here with float values; the rectangle is truncated
		// later, but the angles stay as floats.
		addPieRecords(WmfCreateBrushIndirectRecord.getFromBrush(brush), x, y, width, height, startAngle, sweepAngle);
	}
	
	@Override
	public void fillPolygon(Brush brush, PointF[] points)
	{
		// No poly-fill-mode record is written here, unlike the overloads that take a fill mode.
		addPolygonRecords(WmfCreateBrushIndirectRecord.getFromBrush(brush), toJavaPoints(points));
	}
	
	@Override
	public void fillPolygon(Brush brush, Point[] points)
	{
		addPolygonRecords(WmfCreateBrushIndirectRecord.getFromBrush(brush), toJavaPoints(points));
	}
	
	@Override
	public void fillPolygon(Brush brush, Point[] points, int fillMode)
	{
		addPolygonRecords(WmfCreateBrushIndirectRecord.getFromBrush(brush), toJavaPoints(points), fillMode);
	}
	
	@Override
	public void fillPolygon(Brush brush, PointF[] points, int fillMode)
	{
		addPolygonRecords(WmfCreateBrushIndirectRecord.getFromBrush(brush), toJavaPoints(points), fillMode);
	}
	
	@Override
	public void fillRectangle(Brush brush, RectangleF rect)
	{
		fillRectangle(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}
	
	@Override
	public void fillRectangle(Brush brush, Rectangle rect)
	{
		fillRectangle(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}
	
	@Override
	public void fillRectangle(Brush brush, int x, int y, int width, int height)
	{
		addRectanglesRecords(WmfCreateBrushIndirectRecord.getFromBrush(brush), new java.awt.Rectangle[]{new java.awt.Rectangle(x, y, width, height)});
	}
	
	@Override
	public void fillRectangle(Brush brush, float x, float y, float width, float height)
	{
		fillRectangle(brush, (int)x, (int)y, (int)width, (int)height);
	}
	
	@Override
	public void fillRectangles(Brush brush, Rectangle[] rects)
	{
		addRectanglesRecords(WmfCreateBrushIndirectRecord.getFromBrush(brush), toJavaRectangles(rects));
	}
	
	@Override
	public void fillRectangles(Brush brush, RectangleF[] rects)
	{
		addRectanglesRecords(WmfCreateBrushIndirectRecord.getFromBrush(brush), toJavaRectangles(rects));
	}
	
	@Override
	public void fillRegion(Brush brush, Region region)
	{
	
	}
	
	@Override
	public void flush()
	{
	
	}
	
	@Override
	public void flush(int intention)
	{
	
	}
	
	@Override
	public Color getNearestColor(Color color)
	{
		throw new NotImplementedException();
	}
	
	@Override
	public void intersectClip(Region region)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}
	
	@Override
	public void intersectClip(RectangleF rect)
	{
		// Intersection uses combine mode 1, which intersects each stored rectangle with the given
		// one.
		setClip(rect, 1);
	}
	
	@Override
	public void intersectClip(Rectangle rect)
	{
		setClip(rect, 1);
	}
	
	@Override
	public boolean isVisible(Point point)
	{
		return isVisible(point.getX(), point.getY());
	}
	
	@Override
	public boolean isVisible(RectangleF rect)
	{
		return isVisible(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}
	
	@Override
	public boolean isVisible(PointF point)
	{
		return isVisible(point.getX(), point.getY());
	}
	
	@Override
	public boolean isVisible(Rectangle rect)
	{
		return isVisible(RectangleF.to_RectangleF(rect));
	}
	
	@Override
	public boolean isVisible(float x, float y)
	{
		return isVisible((int)x, (int)y);
	}
	
	@Override
	public boolean isVisible(int x, int y)
	{
		// The point is visible when any clip rectangle contains it, and an empty list gives false;
		// with clip (0,0,10,10), (5,5) is visible and (15,5) is not.
		Iterator<Rectangle> iterator = clip.iterator();
		
		Rectangle clipRect;
		do
		{
			if (!iterator.hasNext())
			{
				return false;
			}
			
			clipRect = iterator.next();
		} while (!clipRect.contains(x, y));
		
		return true;
	}
	
	@Override
	public boolean isVisible(float x, float y, float width, float height)
	{
		throw new NotImplementedException();
	}
	
	@Override
	public boolean isVisible(int x, int y, int width, int height)
	{
		// Widens to float and delegates to the float overload.
		return isVisible((float)x, (float)y, (float)width, (float)height);
	}
	
	@Override
	public Region[] measureCharacterRanges(String text, Font font, RectangleF layoutRect, StringFormat stringFormat)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}
	
	@Override
	public SizeF measureString(String text, Font font)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}
	
	@Override
	public SizeF measureString(String text, Font font, SizeF layoutArea)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}
	
	@Override
	public SizeF measureString(String text, Font font, int width)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}
	
	@Override
	public SizeF measureString(String text, Font font, SizeF layoutArea, StringFormat format)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}
	
	@Override
	public SizeF measureString(String text, Font font, int width, StringFormat format)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}
	
	@Override
	public SizeF measureString(String text, Font font, PointF origin, StringFormat format)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}
	
	@Override
	public SizeF measureString(String text, Font font, SizeF layoutArea, StringFormat stringFormat, int[] charactersFitted, int[] linesFilled)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}
	
	@Override
	public void multiplyTransform(Matrix matrix)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}
	
	@Override
	public void multiplyTransform(Matrix matrix, int order)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}
	
	@Override
	public void resetClip()
	{
		// The clip list is rebuilt as the whole image, and a region record for it is created,
		// selected and painted. The region keeps its slot, so objectIndex ends one higher.
		clip = new List<Rectangle>();
		clip.add(new Rectangle(0, 0, img.getWidth(), img.getHeight()));
		RegionData rd = new RegionData(toJavaRectangles(clip.toArray(new Rectangle[0])));
		img.appendRecord(new WmfCreateRegionRecord(rd));
		// _clipIndex is captured before selectObject increments objectIndex, so it names the slot
		// the region is selected into.
		_clipIndex = objectIndex;
		selectObject();
		img.appendRecord(new WmfPaintRegionRecord(_clipIndex));
	}
	
	@Override
	public void resetTransform()
	{
		// The viewport is first offset by the negated translation, truncated to int, and the same
		// offset is pre-concatenated so the mirror's translation becomes zero. The scale is then
		// undone with reciprocals. For translate(10,20) followed by scale(2,2), the records are
		// offset(-10,-20) and scale(0.5,0.5), which leaves the identity.
		img.appendRecord(new WmfOffsetViewportOrgRecord((int)-transform.getTranslateX(), (int)-transform.getTranslateY()));
		transform.preConcatenate(AffineTransform.getTranslateInstance((int)-transform.getTranslateX(), (int)-transform.getTranslateY()));
		// The scale entries are read after the translation step; pre-concatenating a translation
		// leaves them unchanged, so they still hold the accumulated scale.
		img.appendRecord(new WmfScaleViewportExtRecord(1.0F / (float)transform.getScaleX(), 1.0f / (float)transform.getScaleY()));
		transform.scale(1.0F / (float)transform.getScaleX(), 1.0f / (float)transform.getScaleY());
	}
	
	@Override
	public void rotateTransform(float angle)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}
	
	@Override
	public void rotateTransform(float angle, int order)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}
	
	@Override
	public void scaleTransform(float sx, float sy)
	{
		scaleTransform(sx, sy, 0);
	}
	
	@Override
	public void scaleTransform(float sx, float sy, int order)
	{
		// Order 1 is refused; any other order value applies the scale after the current transform
		// through AffineTransform.scale.
		if (order == 1)
		{
			throw new NotImplementedException();
		}
		// The record and the mirror are updated together, and both use the factors without
		// truncation.
		img.appendRecord(new WmfScaleViewportExtRecord(sx, sy));
		transform.scale(sx, sy);
	}
	
	@Override
	public void setClip(RectangleF rect)
	{
		// The float rectangle is truncated to int before the rectangle overload replaces the clip.
		setClip(new Rectangle((int)rect.getX(), (int)rect.getY(), (int)rect.getWidth(), (int)rect.getHeight()));
	}
	
	@Override
	public void setClip(GraphicsPath path)
	{
		throw new NotSupportedException("Operation is not supported by WMF. Try use setClip(Rectangle) instead");
	}
	
	@Override
	public void setClip(Rectangle rect)
	{
		// Replaces the clip with this single rectangle and writes the region records; the region
		// slot stays selected, so objectIndex grows by one with each call.
		clip = new List<Rectangle>();
		clip.add(rect);
		RegionData rd = new RegionData(toJavaRectangles(clip.toArray(new Rectangle[0])));
		img.appendRecord(new WmfCreateRegionRecord(rd));
		_clipIndex = objectIndex;
		selectObject();
		img.appendRecord(new WmfPaintRegionRecord(_clipIndex));
	}
	
	@Override
	public void setClip(Graphics g)
	{
		throw new NotSupportedException("Operation is not supported by WMF. Try use setClip(Rectangle) instead");
	}
	
	@Override
	public void setClip(Region region)
	{
		throw new NotSupportedException("Operation is not supported by WMF. Try use setClip(Rectangle) instead");
	}
	
	@Override
	public void setClip(Graphics g, int combineMode)
	{
		throw new NotSupportedException("Operation is not supported by WMF. Try use setClip(Rectangle, int) instead.");
	}
	
	@Override
	public void setClip(Rectangle rect, int combineMode)
	{
		Rectangle rectangle;
		Iterator<Rectangle> iterator;
		
		switch (combineMode)
		{
			// Mode 0 discards the current rectangles and keeps only the new one.
			case 0:
				clip.clear();
				clip.addItem(rect);
				break;
			
			case 1:
			{
				// Mode 1, used by intersectClip, builds a new list of the intersections of each
				// stored rectangle with the given one.
				List<Rectangle> newList = new List<Rectangle>();
				iterator = clip.iterator();
				
				while (iterator.hasNext())
				{
					rectangle = iterator.next().Clone();
					// Intersect works on a copy of each stored rectangle, so rectangles that no
					// longer overlap become empty but remain in the list.
					rectangle.intersect(rect);
					newList.addItem(rectangle);
				}
				
				clip = newList;
				break;
			}
			
			// Mode 2 appends the rectangle as it is, so overlaps with existing rectangles are kept
			// and nothing is merged.
			case 2:
				clip.addItem(rect);
				break;
			
			case 3:
			{
				// Mode 3 keeps the parts of the clip outside the rectangle plus the parts of the
				// rectangle outside every clip rectangle. The second list starts as the rectangle
				// alone, and each clip rectangle is subtracted from it in turn. For clip
				// (0,0,10,10) and rect (5,0,10,10) the result is (0,0,5,10) and (10,0,5,10).
				List<Rectangle> excludeRectangleFromClip = excludeRectangleFromClip(rect, clip);
				
				List<Rectangle> excludeClipFromRectangle = new List<Rectangle>();
				excludeClipFromRectangle.addItem(rect);
				iterator = clip.iterator();
				
				while (iterator.hasNext())
				{
					rectangle = iterator.next();
					excludeClipFromRectangle = excludeRectangleFromClip(rectangle, excludeClipFromRectangle);
				}
				
				clip = excludeRectangleFromClip;
				clip.addRange(excludeClipFromRectangle);
				break;
			}
			
			case 4:
				// Mode 4, used by excludeClip, subtracts the rectangle from each clip rectangle.
				clip = excludeRectangleFromClip(rect, clip);
				break;
			
			case 5:
			{
				// Mode 5 keeps only the parts of the rectangle that lie outside all current clip
				// rectangles, and these replace the clip.
				List<Rectangle> newList = new List<Rectangle>();
				newList.addItem(rect);
				iterator = clip.iterator();
				
				while (iterator.hasNext())
				{
					rectangle = iterator.next();
					newList = excludeRectangleFromClip(rectangle, newList);
				}
				
				clip = newList;
				break;
			}
			
			default:
				// Any other mode throws before the list or the metafile is touched.
				throw new ArgumentOutOfRangeException("combineMode");
		}
		
		// After any accepted mode the whole resulting list, empty rectangles included, becomes one
		// region record that is created, selected and painted.
		RegionData rd = new RegionData(toJavaRectangles(clip.toArray(new Rectangle[0])));
		img.appendRecord(new WmfCreateRegionRecord(rd));
		_clipIndex = objectIndex;
		selectObject();
		img.appendRecord(new WmfPaintRegionRecord(_clipIndex));
	}
	
	@Override
	public void setClip(RectangleF rect, int combineMode)
	{
		setClip(new Rectangle((int)rect.getX(), (int)rect.getY(), (int)rect.getWidth(), (int)rect.getHeight()), combineMode);
	}
	
	@Override
	public void setClip(Region region, int combineMode)
	{
		throw new NotSupportedException("Operation is not supported by WMF. Try use setClip(Rectangle, int) instead.");
	}
	
	@Override
	public void setClip(GraphicsPath path, int combineMode)
	{
		throw new NotSupportedException("Operation is not supported by WMF. Try use setClip(Rectangle, int) instead.");
	}
	
	@Override
	public void transformPoints(int destSpace, int srcSpace, PointF[] pts)
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}
	
	@Override
	public void transformPoints(int destSpace, int srcSpace, Point[] pts)
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}
	
	@Override
	public void translateClip(int dx, int dy)
	{
		throw new NotImplementedException();
	}
	
	@Override
	public void translateClip(float dx, float dy)
	{
		throw new NotImplementedException();
	}
	
	@Override
	public void translateTransform(float dx, float dy)
	{
		translateTransform(dx, dy, 0);
	}
	
	@Override
	public void translateTransform(float dx, float dy, int order)
	{
		if (order == 1)
		{
			throw new NotImplementedException();
		}
		// The offset is truncated to int for both the record and the mirror, so translating by 2.5
		// twice moves by 4, not 5.
		img.appendRecord(new WmfOffsetViewportOrgRecord((int)dx, (int)dy));
		transform.translate((int)dx, (int)dy);
	}
	
	@Override
	public Region getClip()
	{
		// Builds a new region as the union of each rectangle in the clip list.
		Region region = new Region();
		Iterator iterator = clip.iterator();
		
		while (iterator.hasNext())
		{
			Rectangle r = (Rectangle)iterator.next();
			region.union(r);
		}
		
		return region;
	}
	
	@Override
	public RectangleF getClipBounds()
	{
		// Gives the union of all clip rectangles, or an empty rectangle when the clip list is
		// empty.
		if (clip.size() == 0)
		{
			return new RectangleF(0, 0, 0, 0);
		}
		// For a clip of (0,0,10,10) and (20,5,5,5), the loop yields (0,0,25,10).
		RectangleF bounds = RectangleF.to_RectangleF(clip.get_Item(0));
		
		for (int i = 1; i < clip.size(); ++i)
		{
			bounds = RectangleF.union(bounds, RectangleF.to_RectangleF(clip.get_Item(i)));
		}
		
		return bounds;
	}
	
	@Override
	public int getCompositingMode()
	{
		return compositingMode;
	}
	
	@Override
	public void setCompositingMode(int value)
	{
		// Only 0 and 1 are accepted. Mode 1 writes ROP2 value 13 and mode 0 writes 15, and an
		// invalid value throws before the field changes.
		if (value >= 0 && value <= 1)
		{
			compositingMode = value;
			short rop = 0;
			if (compositingMode == 1)
			{
				rop = 13;
			}
			else
			{
				rop = 15;
			}
			
			img.appendRecord(new WmfSetROP2Record(rop));
		}
		else
		{
			throw new ArgumentException("invalid compositing mode");
		}
	}
	
	@Override
	public int getCompositingQuality()
	{
		return 0;
	}
	
	@Override
	public void setCompositingQuality(int value)
	{
	
	}
	
	@Override
	public float getDpiX()
	{
		// The resolution comes straight from the metafile.
		return img.getHorizontalResolution();
	}
	
	@Override
	public float getDpiY()
	{
		return img.getVerticalResolution();
	}
	
	@Override
	public int getInterpolationMode()
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}
	
	@Override
	public void setInterpolationMode(int value)
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}
	
	@Override
	public boolean isClipEmpty()
	{
		return false;
	}
	
	@Override
	public boolean isVisibleClipEmpty()
	{
		return false;
	}
	
	@Override
	public float getPageScale()
	{
		return 0.0f;
	}
	
	@Override
	public void setPageScale(float value)
	{
	
	}
	
	@Override
	public int getPageUnit()
	{
		return _pageUnit;
	}
	
	@Override
	public void setPageUnit(int value)
	{
		// Zero is rejected; any other value is stored without writing a record and only changes
		// how drawImage converts source rectangles.
		if (value == 0)
		{
			throw new ArgumentException("Bad argument", "value");
		}
		_pageUnit = value;
	}
	
	@Override
	public int getPixelOffsetMode()
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}
	
	@Override
	public void setPixelOffsetMode(int value)
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}
	
	@Override
	public Point getRenderingOrigin()
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}
	
	@Override
	public void setRenderingOrigin(Point value)
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}
	
	@Override
	public int getSmoothingMode()
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}
	
	@Override
	public void setSmoothingMode(int value)
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}
	
	@Override
	public int getTextContrast()
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}
	
	@Override
	public void setTextContrast(int value)
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}
	
	@Override
	public int getTextRenderingHint()
	{
		return 0;
	}
	
	@Override
	public void setTextRenderingHint(int value)
	{
	
	}
	
	@Override
	public Matrix getTransform()
	{
		// Built from the mirror transform, so it reflects only the scale and translate calls made
		// through this object.
		return Matrix.fromJava(transform);
	}
	
	@Override
	public void setTransform(Matrix value)
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}
	
	/**
	 * Computes the same union of clip rectangles as getClipBounds, with the same empty result for
	 * an empty list.
	 */
	@Override
	public RectangleF getVisibleClipBounds()
	{
		if (clip.size() == 0)
		{
			return new RectangleF(0, 0, 0, 0);
		}
		RectangleF bounds = RectangleF.to_RectangleF(clip.get_Item(0));
		for (int i = 1; i < clip.size(); ++i)
		{
			bounds = RectangleF.union(bounds, RectangleF.to_RectangleF(clip.get_Item(i)));
		}
		return bounds;
	}
	
	@Override
	public void enumerateMetafile(Metafile metafile, PointF[] destPoints, EnumerateMetafileProc callback)
	{
	
	}
	
	@Override
	public void enumerateMetafile(Metafile metafile, Point[] destPoints, EnumerateMetafileProc callback)
	{
	
	}
	
	@Override
	public void enumerateMetafile(Metafile metafile, Point destPoint, EnumerateMetafileProc callback)
	{
	
	}
	
	@Override
	public void enumerateMetafile(Metafile metafile, PointF destPoint, EnumerateMetafileProc callback)
	{
	
	}
	
	@Override
	public void enumerateMetafile(Metafile metafile, Rectangle destRect, EnumerateMetafileProc callback)
	{
	
	}
	
	@Override
	public void enumerateMetafile(Metafile metafile, RectangleF destRect, EnumerateMetafileProc callback)
	{
	
	}
	
	@Override
	public void enumerateMetafile(Metafile metafile, Point destPoint, Rectangle srcRect, int srcUnit, EnumerateMetafileProc callback)
	{
	
	}
	
	@Override
	public void enumerateMetafile(Metafile metafile, PointF destPoint, RectangleF srcRect, int srcUnit, EnumerateMetafileProc callback)
	{
	
	}
	
	@Override
	public void enumerateMetafile(Metafile metafile, Point[] destPoints, Rectangle srcRect, int srcUnit, EnumerateMetafileProc callback)
	{
	
	}
	
	@Override
	public void enumerateMetafile(Metafile metafile, PointF[] destPoints, RectangleF srcRect, int srcUnit, EnumerateMetafileProc callback)
	{
	
	}
	
	@Override
	public void enumerateMetafile(Metafile metafile, Rectangle destRect, Rectangle srcRect, int srcUnit, EnumerateMetafileProc callback)
	{
	
	}
	
	@Override
	public void enumerateMetafile(Metafile metafile, RectangleF destRect, RectangleF srcRect, int srcUnit, EnumerateMetafileProc callback)
	{
	
	}
	
	@Override
	public Graphics2D getNativeObject()
	{
		// No Graphics2D backs this object, so null is returned.
		return null;
	}
	
	public void drawImage(Image image, Matrix m)
	{
		throw new NotSupportedException();
	}
	
	@Override
	public Shape getVisibleShape()
	{
		throw new NotImplementedException();
	}
	
	public SizeF measureString_JavaLineBreak(String text, Font font, int width, StringFormat format)
	{
		return null;
	}
	
	public void drawPathByCustomCapAlgorithm(Pen pen, GraphicsPath path)
	{
	
	}
	
	private void addArcRecords(WmfCreatePenIndirectRecord pen, int x, int y, int width, int height, int startAngle, int sweepAngle)
	{
		// The pen is created and selected, the arc record takes the bounding rectangle and two end
		// points, and then the pen slot is deleted.
		img.appendRecord(pen);
		selectObject();
		java.awt.Rectangle rect = new java.awt.Rectangle(x, y, width, height);
		// anglesToPoints orders the end points so the larger angle comes first.
		java.awt.Point[] points = anglesToPoints(x, y, width, height, startAngle, sweepAngle);
		img.appendRecord(new WmfArcRecord(rect, points[0], points[1]));
		deleteObject();
	}
	
	private void addEllipseRecords(WmfCreatePenIndirectRecord pen, int x, int y, int w, int h)
	{
		// Pen ellipse; the brush overload reuses it with a pen made from the brush record.
		img.appendRecord(pen);
		selectObject();
		img.appendRecord(new WmfEllipseRecord(new java.awt.Rectangle(x, y, w, h)));
		deleteObject();
	}
	
	private void addEllipseRecords(WmfCreateBrushIndirectRecord brush, int x, int y, int width, int height)
	{
		// objectIndex traced from 3: the brush goes into slot 3 (index 4), the pen into slot 4
		// (index 5), then the ellipse. The pen is deleted (4), the background is reset, and the
		// brush is deleted (3). resetBrush then selects a new brush into slot 3 (index 4).
		img.appendRecord(brush);
		selectObject();
		// Background mode and colour are written only when the brush record reports a non-null
		// background colour.
		addBkColorRecords(brush.getBkColor());
		addEllipseRecords(brush.createPenIndirectRecord(), x, y, width, height);
		// resetBkColorRecords runs before resetBrush and sets bkColor to white, so the reselected
		// brush is white.
		resetBkColorRecords();
		deleteObject();
		resetBrush();
	}
	
	private void addPathRecords(WmfCreatePenIndirectRecord pen, GraphicsPath path)
	{
		// Flattening, with flatness value 25, runs on the copy that deepClone returns. When
		// gdipFlattenPath returns false the method returns before the pen is created, so no record
		// is written and objectIndex is unchanged.
		GraphicsPath clone = (GraphicsPath)path.deepClone();
		if (!clone.getNativeObject().gdipFlattenPath(null, 25f))
		{
			return;
		}
		// The pen is created and selected only after flattening succeeds, and one selection serves
		// all figures.
		img.appendRecord(pen);
		selectObject();
		// One polyline per figure; a closed figure ends back at its first point.
		for (java.awt.Point[] javaPoints : toFigures(new PathData(clone.getNativeObject()), true))
		{
			img.appendRecord(new WmfPolylineRecord(javaPoints));
		}
		deleteObject();
	}

	/** The points of a flattened path, split into its figures. */
	private static java.awt.Point[][] toFigures(PathData flat, boolean closeWithFirstPoint)
	{
		// Points and types are parallel arrays from the flattened path and are indexed together.
		PointF[] pathPoints = flat.getPoints();
		byte[] types = flat.getTypes();
		java.util.ArrayList<java.awt.Point[]> figures = new java.util.ArrayList<java.awt.Point[]>();
		java.util.ArrayList<java.awt.Point> figure = new java.util.ArrayList<java.awt.Point>();
		for (int i = 0; i < pathPoints.length; i++)
		{
			// A point whose low three type bits are zero starts a new figure and closes off the
			// one being collected; the emptiness check stops an empty figure being added for the
			// very first point.
			if ((types[i] & 7) == 0 && !figure.isEmpty())
			{
				figures.add(figure.toArray(new java.awt.Point[0]));
				figure.clear();
			}
			// Coordinates are truncated to int.
			figure.add(new java.awt.Point((int)pathPoints[i].getX(), (int)pathPoints[i].getY()));
			// A point with bit 0x80 set ends a closed figure. With closeWithFirstPoint, types
			// 0,1,1,0x81 on points A,B,C,D give the figure A,B,C,D,A; without it they give
			// A,B,C,D.
			if ((types[i] & 0x80) != 0 && closeWithFirstPoint)
			{
				figure.add(new java.awt.Point(figure.get(0)));
			}
		}
		// The last figure has no start point after it, so it is added after the loop.
		if (!figure.isEmpty())
		{
			figures.add(figure.toArray(new java.awt.Point[0]));
		}
		return figures.toArray(new java.awt.Point[0][]);
	}
	
	/**
	 * The brush is selected first. Its background colour is applied, and the figures are then
	 * filled as polygons outlined with a pen derived from the brush. The brush is deleted and a
	 * background brush is reselected afterwards.
	 */
	private void addPathRecords(WmfCreateBrushIndirectRecord brush, GraphicsPath path)
	{
		GraphicsPath clone = (GraphicsPath)path.deepClone();
		// closeFigure is applied to the copy before flattening, so the figure still open at the
		// end is closed for filling.
		clone.closeFigure();
		if (!clone.getNativeObject().gdipFlattenPath(null, 25f))
		{
			return;
		}
		img.appendRecord(brush);
		selectObject();
		addBkColorRecords(brush.getBkColor());
		// The figures are filled as polygons, all of them in one record.
		img.appendRecord(brush.createPenIndirectRecord());
		// The pen goes into the slot after the brush. The pen is deleted before the brush, the
		// reverse of the order in which they were selected.
		selectObject();
		// toFigures is called with false, so the figures keep their points without repeating the
		// first one.
		img.appendRecord(new WmfPolyPolygonRecord(toFigures(new PathData(clone.getNativeObject()), false)));
		deleteObject();
		resetBkColorRecords();
		deleteObject();
		resetBrush();
	}
	
	private void addPieRecords(WmfCreatePenIndirectRecord pen, float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		img.appendRecord(pen);
		selectObject();
		// The rectangle is truncated to int, while anglesToPoints receives the float values.
		java.awt.Rectangle rect = new java.awt.Rectangle((int)x, (int)y, (int)width, (int)height);
		java.awt.Point[] points = anglesToPoints(x, y, width, height, startAngle, sweepAngle);
		img.appendRecord(new WmfPieRecord(rect, points[0], points[1]));
		deleteObject();
	}
	
	private void addPieRecords(WmfCreateBrushIndirectRecord brush, float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		// Same brush sequence as the ellipse fill: brush, background, a pen made from the brush,
		// the pie record, then cleanup and resetBrush.
		img.appendRecord(brush);
		selectObject();
		addBkColorRecords(brush.getBkColor());
		addPieRecords(brush.createPenIndirectRecord(), x, y, width, height, startAngle, sweepAngle);
		resetBkColorRecords();
		deleteObject();
		resetBrush();
	}
	
	private void addPolygonRecords(WmfCreatePenIndirectRecord pen, java.awt.Point[] points)
	{
		img.appendRecord(pen);
		selectObject();
		// The polygon record takes the points as given; no fill-mode record is written on this
		// path.
		img.appendRecord(new WmfPolygonRecord(points));
		deleteObject();
	}
	
	private void addPolygonRecords(WmfCreateBrushIndirectRecord brush, java.awt.Point[] points)
	{
		img.appendRecord(brush);
		selectObject();
		addBkColorRecords(brush.getBkColor());
		addPolygonRecords(brush.createPenIndirectRecord(), points);
		resetBkColorRecords();
		deleteObject();
		resetBrush();
	}
	
	private void addPolygonRecords(WmfCreateBrushIndirectRecord brush, java.awt.Point[] points, int fillMode)
	{
		// Fill mode 0 writes poly-fill-mode 1 and fill mode 1 writes 2; any other value writes no
		// mode record.
		if (fillMode == 0)
		{
			img.appendRecord(new WmfSetPolyFillModeRecord((short)1));
		}
		else if (fillMode == 1)
		{
			img.appendRecord(new WmfSetPolyFillModeRecord((short)2));
		}
		addPolygonRecords(brush, points);
		// This resetBrush follows the one inside addPolygonRecords, so a fill with a mode leaves
		// objectIndex two higher instead of one.
		resetBrush();
	}
	
	private void addLineRecords(WmfCreatePenIndirectRecord pen, java.awt.Point[] points)
	{
		// Fewer than two points throw before any record is appended, so objectIndex is untouched.
		if (points.length < 2)
		{
			throw new ArgumentException("Need more points");
		}
		img.appendRecord(pen);
		selectObject();
		// One move to the first point, then one line record for each further point; three points
		// give one move and two lines.
		img.appendRecord(new WmfMoveToRecord(points[0].x, points[0].y));
		for (int i = 1; i < points.length; i++)
		{
			img.appendRecord(new WmfLineToRecord(points[i].x, points[i].y));
		}
		deleteObject();
	}
	
	private void addRectanglesRecords(WmfCreatePenIndirectRecord pen, java.awt.Rectangle[] rects)
	{
		// One pen serves all rectangles; an empty array still writes the create, select and delete
		// records.
		img.appendRecord(pen);
		selectObject();
		for (int i = 0; i < rects.length; i++)
		{
			img.appendRecord(new WmfRectangleRecord(rects[i]));
		}
		deleteObject();
	}
	
	private void addRectanglesRecords(WmfCreateBrushIndirectRecord brush, java.awt.Rectangle[] rects)
	{
		// The brush and background records wrap the pen path, so each rectangle is written with a
		// pen made from the brush.
		img.appendRecord(brush);
		selectObject();
		addBkColorRecords(brush.getBkColor());
		addRectanglesRecords(brush.createPenIndirectRecord(), rects);
		resetBkColorRecords();
		deleteObject();
		resetBrush();
	}
	
	private java.awt.Rectangle[] toJavaRectangles(Rectangle[] rects)
	{
		java.awt.Rectangle[] javaRects = new java.awt.Rectangle[rects.length];
		for (int i = 0; i < rects.length; i++)
		{
			javaRects[i] = Rectangle.toJava(rects[i]);
		}
		return javaRects;
	}
	
	private java.awt.Rectangle[] toJavaRectangles(RectangleF[] rects)
	{
		java.awt.Rectangle[] javaRects = new java.awt.Rectangle[rects.length];
		for (int i = 0; i < rects.length; i++)
		{
			// Each value is truncated toward zero: 1.9 becomes 1 and -1.5 becomes -1.
			javaRects[i] = new java.awt.Rectangle((int)rects[i].getX(), (int)rects[i].getY(),
				(int)rects[i].getWidth(), (int)rects[i].getHeight());
		}
		return javaRects;
	}
	
	private java.awt.Point[] anglesToPoints(float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		// The centre of the box and a radius of half its shorter side define the circle the end
		// points lie on; for a 100x50 box the radius is 25.
		float x0 = x + width / 2.0f;
		double y0 = y + height / 2.0f;
		double r = Math.min(width / 2.0f, height / 2.0f);
		float a1;
		float a2;
		// The points are ordered so the first lies at the larger angle: a positive sweep puts
		// start+sweep first, and a negative sweep puts start first.
		if (sweepAngle < 0)
		{
			a1 = startAngle;
			a2 = startAngle + sweepAngle;
		}
		else
		{
			a1 = startAngle + sweepAngle;
			a2 = startAngle;
		}
		// Degrees become radians, and y grows with the sine. For box (0,0,100,50), start 0 and
		// sweep 90, the centre is (50,25), p1 at 90 degrees is (50,50) and p2 at 0 degrees is
		// (75,25).
		java.awt.Point p1 = new java.awt.Point((int)(x0 + r * Math.cos(a1 * Math.PI / 180)), (int)(y0 + r * Math.sin(a1 * Math.PI / 180)));
		java.awt.Point p2 = new java.awt.Point((int)(x0 + r * Math.cos(a2 * Math.PI / 180)), (int)(y0 + r * Math.sin(a2 * Math.PI / 180)));
		return new java.awt.Point[]{p1, p2};
	}
	
	private java.awt.Point[] toJavaPoints(Point[] points)
	{
		java.awt.Point[] javaPoints = new java.awt.Point[points.length];
		for (int i = 0; i < points.length; i++)
		{
			javaPoints[i] = Point.toJava(points[i]);
		}
		return javaPoints;
	}
	
	private java.awt.Point[] toJavaPoints(PointF[] points)
	{
		java.awt.Point[] javaPoints = new java.awt.Point[points.length];
		for (int i = 0; i < points.length; i++)
		{
			// Truncates toward zero, as toJavaRectangles does.
			javaPoints[i] = new java.awt.Point((int)points[i].getX(), (int)points[i].getY());
		}
		return javaPoints;
	}
	
	private void selectObject()
	{
		// Post-increment: the record names the current slot, and then the counter moves on to the
		// next one.
		img.appendRecord(new WmfSelectObjectRecord(objectIndex++));
	}
	
	private void deleteObject()
	{
		// Pre-decrement: this undoes the matching selectObject and names the same slot that call
		// selected.
		img.appendRecord(new WmfDeleteObjectRecord(--objectIndex));
	}
	
	private void addBkColorRecords(java.awt.Color color)
	{
		// A null colour writes no records and leaves bkColor as it was.
		if (color != null)
		{
			img.appendRecord(new WmfSetBkModeRecord((short)2));
			img.appendRecord(new WmfSetBkColorRecord(color));
			bkColor = color;
		}
	}
	
	private void resetBkColorRecords()
	{
		// Writes mode 1 and resets the field to white whether or not a background colour was set
		// before.
		img.appendRecord(new WmfSetBkModeRecord((short)1));
		bkColor = java.awt.Color.WHITE;
	}
	
	private void resetBrush()
	{
		// The new brush takes the slot that the deleted brush freed and stays selected; nothing
		// here deletes it, so objectIndex ends one higher.
		img.appendRecord(new WmfCreateBrushIndirectRecord(new BrushData(bkColor)));
		selectObject();
	}
	
	private Color getColorFromBrush(Brush brush)
	{
		// Black is the fallback for any brush that is neither a SolidBrush nor a HatchBrush.
		Color result = Color.getBlack();
		if (brush instanceof SolidBrush)
		{
			result = ((SolidBrush)brush).getColor();
		}
		else if (brush instanceof HatchBrush)
		{
			result = ((HatchBrush)brush).getForegroundColor();
		}
		return result;
	}
	
	// Splits every clip rectangle that overlaps rect into up to eight pieces lying outside of it.
	private List<Rectangle> excludeRectangleFromClip(Rectangle rect, List<Rectangle> currentClip)
	{
		List<Rectangle> newList = new List<Rectangle>();
		Iterator<Rectangle> iterator = currentClip.iterator();
		
		while (iterator.hasNext())
		{
			Rectangle rectangle = iterator.next();
			Rectangle intersect = rectangle.Clone();
			intersect.intersect(rect);
			// A rectangle that does not overlap is kept whole, subject to the containment check.
			if (intersect.isEmpty())
			{
				AddIfNotContains(newList, rectangle);
				continue;
			}
			
			// The eight pieces are the 3x3 grid around the overlap, read row by row, without its
			// centre. For clip (0,0,10,10) minus (-5,3,10,4), the overlap is (0,3,5,4); the three
			// left pieces have width 0 and are dropped, which leaves five.
			Rectangle[] arr = new Rectangle[8];
			arr[0] = new Rectangle(rectangle.getLeft(), rectangle.getTop(), intersect.getLeft() - rectangle.getLeft(), intersect.getTop() - rectangle.getTop());
			arr[1] = new Rectangle(intersect.getLeft(), rectangle.getTop(), intersect.getWidth(), intersect.getTop() - rectangle.getTop());
			arr[2] = new Rectangle(intersect.getRight(), rectangle.getTop(), rectangle.getRight() - intersect.getRight(), intersect.getTop() - rectangle.getTop());
			arr[3] = new Rectangle(rectangle.getLeft(), intersect.getTop(), intersect.getLeft() - rectangle.getLeft(), intersect.getHeight());
			arr[4] = new Rectangle(intersect.getRight(), intersect.getTop(), rectangle.getRight() - intersect.getRight(), intersect.getHeight());
			arr[5] = new Rectangle(rectangle.getLeft(), intersect.getBottom(), intersect.getLeft() - rectangle.getLeft(), rectangle.getBottom() - intersect.getBottom());
			arr[6] = new Rectangle(intersect.getLeft(), intersect.getBottom(), intersect.getWidth(), rectangle.getBottom() - intersect.getBottom());
			arr[7] = new Rectangle(intersect.getRight(), intersect.getBottom(), rectangle.getRight() - intersect.getRight(), rectangle.getBottom() - intersect.getBottom());
			
			for (int i = 0; i < arr.length; i++)
			{
				Rectangle r = arr[i];
				// Pieces with zero or negative width or height, which arise where the overlap
				// touches an edge, are skipped.
				if (r.getWidth() > 0 && r.getHeight() > 0)
				{
					AddIfNotContains(newList, r);
				}
			}
		}
		
		return newList;
	}
	
	private static void AddIfNotContains(List<Rectangle> list, Rectangle newRect)
	{
		// The loop stops early when an existing entry contains newRect, and then nothing is added;
		// newRect is appended only when the list runs out without such an entry. An existing entry
		// that newRect contains is left in place.
		boolean contains = false;
		Iterator<Rectangle> iterator = list.iterator();
		
		Rectangle r;
		do
		{
			if (!iterator.hasNext())
			{
				if (!contains)
				{
					list.addItem(newRect);
				}
				
				return;
			}
			
			r = iterator.next();
		} while (!r.contains(newRect));
		
		contains = true;
	}
	
}
