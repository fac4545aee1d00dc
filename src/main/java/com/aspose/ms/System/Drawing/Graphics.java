/*
 * Defines a drawing surface as an abstract type whose drawing, filling, clipping, transform,
 * text-measuring and metafile-enumerating operations are all left to subclasses. The static
 * fromImage factory picks the concrete surface from the image's runtime type: a Metafile gets a
 * MetafileGraphics, and any other image is cast to Bitmap and handed to RasterGraphics. The only
 * state held at this level is an optional base transform, which is copied on every read and write
 * so that no caller shares the stored matrix. The remaining concrete methods are thin aliases that
 * pass their arguments unchanged to one chosen abstract overload, so a subclass only has to
 * implement the abstract members for the aliases to work.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IntPtr;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsContainer;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsState;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Imaging.ImageAttributes;
import com.aspose.ms.System.Drawing.Imaging.Metafile;
import com.aspose.ms.core.System.Drawing.RasterGraphics;

import java.awt.Graphics2D;
import java.awt.Shape;

/**
 * A drawing surface. Drawing on a bitmap goes through {@link RasterGraphics}, which draws with a
 * java.awt {@link Graphics2D} (see {@link #getNativeObject()}); a metafile is recorded by
 * MetafileGraphics.
 */
public abstract class Graphics implements IDisposable
{
	/**
	 * Called while an image is drawn; returning true stops the drawing.
	 */
	public interface DrawImageAbort
	{
		/**
		 * The argument is the opaque pointer-sized value the caller supplied. The drawing code
		 * decides how often to call this and what to do when true comes back, so an implementation
		 * should be quick and free of side effects on the image being drawn.
		 */
		boolean invoke(IntPtr callbackdata);
	}

	/**
	 * Called for each record while a metafile is enumerated.
	 */
	public interface EnumerateMetafileProc extends com.aspose.ms.System.Drawing.EnumerateMetafileProc
	{
	}

	/**
	 * Holds a private copy of the base transform, or null when none has been set. The getter and
	 * setter both clone, so the matrix here is never handed out or taken in by reference, and a
	 * caller that changes its own matrix afterwards has no effect on this surface.
	 */
	private Matrix _baseTransform;

	/**
	 * Protected, so instances come only from subclasses. Callers reach them through fromImage,
	 * create or the bounds-evaluator factory rather than by constructing this type.
	 */
	protected Graphics()
	{
	}

	/**
	 * The transform a metafile player puts under the world transform; null until one is set.
	 */
	public Matrix getBaseTransform()
	{
		// A deep copy is returned so that a caller who changes the result cannot alter the stored
		// transform. When no transform has been set, the result is null rather than an identity
		// matrix, so callers must check for null before using it.
		return _baseTransform == null ? null : _baseTransform.deepClone();
	}

	public void setBaseTransform(Matrix value)
	{
		// Stores a deep copy of the argument, so later changes to the caller's matrix do not reach
		// this surface. Passing null clears the base transform, and the getter then returns null
		// again.
		_baseTransform = value == null ? null : value.deepClone();
	}

	/**
	 * A Graphics that draws on the image: a bitmap gets a raster graphics, a metafile a recording
	 * one.
	 */
	public static Graphics fromImage(Image image)
	{
		// The explicit check is needed because null fails the instanceof test below. Without it, a
		// null image would be cast to Bitmap without error and reach RasterGraphics.fromBitmap,
		// instead of failing here with the parameter name.
		if (image == null)
		{
			throw new com.aspose.ms.System.ArgumentNullException("image");
		}
		// The Metafile test must come first. Every image that is not a Metafile falls through to
		// the Bitmap cast, so this is the only branch that yields a recording surface.
		if (image instanceof Metafile)
		{
			return new MetafileGraphics((Metafile) image);
		}
		// Any Image that is neither a Metafile nor a Bitmap makes this cast throw
		// ClassCastException. A new image type therefore needs its own branch above this line.
		return RasterGraphics.fromBitmap((Bitmap) image);
	}

	/** Same as {@link #fromImage}, under the name 001's callers use. */
	public static Graphics create(Image image)
	{
		// Forwards unchanged, so it has the same null and type behaviour as fromImage, including
		// the ArgumentNullException for a null image.
		return fromImage(image);
	}

	// The members under the names 002's render tasks call.
	public void do__11(Color color) { clear(color); }
	/**
	 * Calls the integer-position drawImage overload. The other alias on the line above forwards to
	 * clear. Neither alias checks its arguments; all handling is left to the subclass
	 * implementation.
	 */
	public void if__13(Image image, int x, int y) { drawImage(image, x, y); }

	/** Same as {@link #getNativeObject}. */
	public Graphics2D getGraphics()
	{
		// Returns exactly what the subclass's getNativeObject returns, with no extra wrapping or
		// checks. Raster surfaces draw through that Graphics2D, so changes made to it directly
		// affect later drawing on this surface.
		return getNativeObject();
	}

	/** Same as {@link #fillRectangle(Brush, int, int, int, int)}. */
	public void fillRect(Brush brush, int x, int y, int width, int height)
	{
		// Integer arguments bind to the int overload of fillRectangle, so no float conversion or
		// rounding happens on this path.
		fillRectangle(brush, x, y, width, height);
	}

	/** Same as {@link #drawLines(Pen, Point[])}. */
	public void drawPolyline(Pen pen, Point[] points)
	{
		// Point[] selects the integer drawLines overload, and the PointF[] alias below selects the
		// float one. The overload is chosen at compile time from the argument's static type.
		drawLines(pen, points);
	}

	/** Same as {@link #drawLines(Pen, PointF[])}. */
	public void drawPolyline(Pen pen, PointF[] points)
	{
		drawLines(pen, points);
	}

	/** Same as {@link #drawArc(Pen, float, float, float, float, float, float)}. */
	public void drawArcPen(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		// All seven arguments go unchanged to the float drawArc overload. The angles are passed as
		// given, with no normalisation or range check here.
		drawArc(pen, x, y, width, height, startAngle, sweepAngle);
	}

	/**
	 * A raster graphics over the given java.awt graphics, used to measure what a metafile draws.
	 */
	public static Graphics __create_metafile_bounds_evaluator(Graphics2D awtGraphics)
	{
		// Delegates straight to RasterGraphics, so the result is a raster surface that draws on
		// the given java.awt graphics rather than on a Bitmap.
		return RasterGraphics.__create_metafile_bounds_evaluator(awtGraphics);
	}

	public abstract Color getNearestColor(Color color);
	/**
	 * The Graphics2D behind this surface. getGraphics returns the same value.
	 */
	public abstract Graphics2D getNativeObject();
	/**
	 * The GraphicsContainer returned here is the type that endContainer takes. The two other
	 * overloads also take destination and source rectangles and an integer unit code.
	 */
	public abstract GraphicsContainer beginContainer();
	public abstract GraphicsContainer beginContainer(RectangleF dstrect, RectangleF srcrect, int unit);
	public abstract GraphicsContainer beginContainer(Rectangle dstrect, Rectangle srcrect, int unit);
	/**
	 * Returns a GraphicsState, the type restore accepts.
	 */
	public abstract GraphicsState save();
	public abstract Matrix getTransform();
	public abstract Point getRenderingOrigin();
	public abstract RectangleF getClipBounds();
	public abstract RectangleF getVisibleClipBounds();
	public abstract Region getClip();
	public abstract Region[] measureCharacterRanges(String text, Font font, RectangleF layoutRect, StringFormat stringFormat);
	public abstract Shape getVisibleShape();
	public abstract SizeF measureString(String text, Font font);
	public abstract SizeF measureString(String text, Font font, PointF origin, StringFormat format);
	public abstract SizeF measureString(String text, Font font, SizeF layoutArea);
	public abstract SizeF measureString(String text, Font font, SizeF layoutArea, StringFormat format);
	/**
	 * charactersFitted and linesFilled are int arrays that an implementation can write counts
	 * into, unlike the other measureString overloads, which return only the size.
	 */
	public abstract SizeF measureString(String text, Font font, SizeF layoutArea, StringFormat stringFormat, int[] charactersFitted, int[] linesFilled);
	public abstract SizeF measureString(String text, Font font, int width);
	public abstract SizeF measureString(String text, Font font, int width, StringFormat format);
	public abstract boolean isClipEmpty();
	public abstract boolean isVisible(Point point);
	public abstract boolean isVisible(PointF point);
	public abstract boolean isVisible(RectangleF rect);
	public abstract boolean isVisible(Rectangle rect);
	public abstract boolean isVisible(float x, float y);
	public abstract boolean isVisible(float x, float y, float width, float height);
	public abstract boolean isVisible(int x, int y);
	public abstract boolean isVisible(int x, int y, int width, int height);
	public abstract boolean isVisibleClipEmpty();
	public abstract float getDpiX();
	public abstract float getDpiY();
	public abstract float getPageScale();
	public abstract int getCompositingMode();
	public abstract int getCompositingQuality();
	public abstract int getInterpolationMode();
	public abstract int getPageUnit();
	public abstract int getPixelOffsetMode();
	public abstract int getSmoothingMode();
	public abstract int getTextContrast();
	public abstract int getTextRenderingHint();
	public abstract void addMetafileComment(byte[] data);
	/**
	 * Also reached through the short-named alias that forwards its Color here.
	 */
	public abstract void clear(Color color);
	public abstract void dispose();
	public abstract void drawArc(Pen pen, RectangleF rect, float startAngle, float sweepAngle);
	public abstract void drawArc(Pen pen, Rectangle rect, float startAngle, float sweepAngle);
	/**
	 * Also reached through drawArcPen, which forwards all seven arguments to this overload.
	 */
	public abstract void drawArc(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle);
	public abstract void drawArc(Pen pen, int x, int y, int width, int height, int startAngle, int sweepAngle);
	public abstract void drawBezier(Pen pen, Point pt1, Point pt2, Point pt3, Point pt4);
	public abstract void drawBezier(Pen pen, PointF pt1, PointF pt2, PointF pt3, PointF pt4);
	public abstract void drawBezier(Pen pen, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4);
	public abstract void drawBeziers(Pen pen, PointF[] points);
	public abstract void drawBeziers(Pen pen, Point[] points);
	public abstract void drawClosedCurve(Pen pen, PointF[] points);
	public abstract void drawClosedCurve(Pen pen, PointF[] points, float tension, int fillmode);
	public abstract void drawClosedCurve(Pen pen, Point[] points);
	public abstract void drawClosedCurve(Pen pen, Point[] points, float tension, int fillmode);
	public abstract void drawCurve(Pen pen, PointF[] points);
	public abstract void drawCurve(Pen pen, PointF[] points, float tension);
	public abstract void drawCurve(Pen pen, PointF[] points, int offset, int numberOfSegments);
	public abstract void drawCurve(Pen pen, PointF[] points, int offset, int numberOfSegments, float tension);
	public abstract void drawCurve(Pen pen, Point[] points);
	public abstract void drawCurve(Pen pen, Point[] points, float tension);
	public abstract void drawCurve(Pen pen, Point[] points, int offset, int numberOfSegments, float tension);
	public abstract void drawEllipse(Pen pen, RectangleF rect);
	public abstract void drawEllipse(Pen pen, Rectangle rect);
	public abstract void drawEllipse(Pen pen, float x, float y, float width, float height);
	public abstract void drawEllipse(Pen pen, int x, int y, int width, int height);
	public abstract void drawIcon(Icon icon, Rectangle targetRect);
	public abstract void drawIcon(Icon icon, int x, int y);
	public abstract void drawIconUnstretched(Icon icon, Rectangle targetRect);
	public abstract void drawImage(Image image, Point point);
	public abstract void drawImage(Image image, PointF point);
	public abstract void drawImage(Image image, PointF[] destPoints);
	public abstract void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit);
	public abstract void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit, ImageAttributes imageAttr);
	/**
	 * This overload and its Point[] counterpart take the callback data as an int, while the
	 * Rectangle-destination overloads further down take an IntPtr.
	 */
	public abstract void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit, ImageAttributes imageAttr, DrawImageAbort callback, int callbackData);
	public abstract void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit, ImageAttributes imageAttr, DrawImageAbort callback);
	public abstract void drawImage(Image image, Point[] destPoints);
	public abstract void drawImage(Image image, Point[] destPoints, Rectangle srcRect, int srcUnit);
	public abstract void drawImage(Image image, Point[] destPoints, Rectangle srcRect, int srcUnit, ImageAttributes imageAttr);
	public abstract void drawImage(Image image, Point[] destPoints, Rectangle srcRect, int srcUnit, ImageAttributes imageAttr, DrawImageAbort callback, int callbackData);
	public abstract void drawImage(Image image, Point[] destPoints, Rectangle srcRect, int srcUnit, ImageAttributes imageAttr, DrawImageAbort callback);
	public abstract void drawImage(Image image, RectangleF destRect, RectangleF srcRect, int srcUnit);
	public abstract void drawImage(Image image, RectangleF rect);
	public abstract void drawImage(Image image, Rectangle destRect, Rectangle srcRect, int srcUnit);
	public abstract void drawImage(Image image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit);
	public abstract void drawImage(Image image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageAttributes imageAttrs);
	public abstract void drawImage(Image image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageAttributes imageAttrs, DrawImageAbort callback);
	public abstract void drawImage(Image image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageAttributes imageAttrs, DrawImageAbort callback, IntPtr callbackData);
	public abstract void drawImage(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit);
	public abstract void drawImage(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttr);
	public abstract void drawImage(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttr, DrawImageAbort callback);
	public abstract void drawImage(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttrs, DrawImageAbort callback, IntPtr callbackData);
	public abstract void drawImage(Image image, Rectangle rect);
	public abstract void drawImage(Image image, float x, float y);
	public abstract void drawImage(Image image, float x, float y, RectangleF srcRect, int srcUnit);
	public abstract void drawImage(Image image, float x, float y, float width, float height);
	/**
	 * Also reached through the short-named alias that forwards an image and an integer position to
	 * this overload.
	 */
	public abstract void drawImage(Image image, int x, int y);
	public abstract void drawImage(Image image, int x, int y, Rectangle srcRect, int srcUnit);
	public abstract void drawImage(Image image, int x, int y, int width, int height);
	public abstract void drawImageUnscaled(Image image, Point point);
	public abstract void drawImageUnscaled(Image image, Rectangle rect);
	public abstract void drawImageUnscaled(Image image, int x, int y);
	public abstract void drawImageUnscaled(Image image, int x, int y, int width, int height);
	public abstract void drawImageUnscaledAndClipped(Image image, Rectangle rectangle);
	public abstract void drawLine(Pen pen, Point pt1, Point pt2);
	public abstract void drawLine(Pen pen, PointF pt1, PointF pt2);
	public abstract void drawLine(Pen pen, float x1, float y1, float x2, float y2);
	public abstract void drawLine(Pen pen, int x1, int y1, int x2, int y2);
	/**
	 * Also reached through drawPolyline, which forwards its point array to the matching overload
	 * here.
	 */
	public abstract void drawLines(Pen pen, PointF[] points);
	public abstract void drawLines(Pen pen, Point[] points);
	public abstract void drawPath(Pen pen, GraphicsPath path);
	public abstract void drawPie(Pen pen, RectangleF rect, float startAngle, float sweepAngle);
	public abstract void drawPie(Pen pen, Rectangle rect, float startAngle, float sweepAngle);
	public abstract void drawPie(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle);
	public abstract void drawPie(Pen pen, int x, int y, int width, int height, int startAngle, int sweepAngle);
	public abstract void drawPolygon(Pen pen, PointF[] points);
	public abstract void drawPolygon(Pen pen, Point[] points);
	public abstract void drawRectangle(Pen pen, RectangleF rect);
	public abstract void drawRectangle(Pen pen, Rectangle rect);
	public abstract void drawRectangle(Pen pen, float x, float y, float width, float height);
	public abstract void drawRectangle(Pen pen, int x, int y, int width, int height);
	public abstract void drawRectangles(Pen pen, RectangleF[] rects);
	public abstract void drawRectangles(Pen pen, Rectangle[] rects);
	public abstract void drawString(String s, Font font, Brush brush, PointF point);
	public abstract void drawString(String s, Font font, Brush brush, PointF point, StringFormat format);
	public abstract void drawString(String s, Font font, Brush brush, RectangleF layoutRectangle);
	public abstract void drawString(String s, Font font, Brush brush, RectangleF layoutRectangle, StringFormat format);
	public abstract void drawString(String s, Font font, Brush brush, float x, float y);
	public abstract void drawString(String s, Font font, Brush brush, float x, float y, StringFormat format);
	public abstract void endContainer(GraphicsContainer container);
	public abstract void enumerateMetafile(Metafile metafile, Point destPoint, EnumerateMetafileProc callback);
	public abstract void enumerateMetafile(Metafile metafile, Point destPoint, Rectangle srcRect, int srcUnit, EnumerateMetafileProc callback);
	public abstract void enumerateMetafile(Metafile metafile, PointF destPoint, EnumerateMetafileProc callback);
	public abstract void enumerateMetafile(Metafile metafile, PointF destPoint, RectangleF srcRect, int srcUnit, EnumerateMetafileProc callback);
	public abstract void enumerateMetafile(Metafile metafile, PointF[] destPoints, EnumerateMetafileProc callback);
	public abstract void enumerateMetafile(Metafile metafile, PointF[] destPoints, RectangleF srcRect, int srcUnit, EnumerateMetafileProc callback);
	public abstract void enumerateMetafile(Metafile metafile, Point[] destPoints, EnumerateMetafileProc callback);
	public abstract void enumerateMetafile(Metafile metafile, Point[] destPoints, Rectangle srcRect, int srcUnit, EnumerateMetafileProc callback);
	public abstract void enumerateMetafile(Metafile metafile, RectangleF destRect, EnumerateMetafileProc callback);
	public abstract void enumerateMetafile(Metafile metafile, RectangleF destRect, RectangleF srcRect, int srcUnit, EnumerateMetafileProc callback);
	public abstract void enumerateMetafile(Metafile metafile, Rectangle destRect, EnumerateMetafileProc callback);
	public abstract void enumerateMetafile(Metafile metafile, Rectangle destRect, Rectangle srcRect, int srcUnit, EnumerateMetafileProc callback);
	public abstract void excludeClip(Region region);
	public abstract void excludeClip(Rectangle rect);
	public abstract void fillClosedCurve(Brush brush, PointF[] points);
	public abstract void fillClosedCurve(Brush brush, PointF[] points, int fillmode);
	public abstract void fillClosedCurve(Brush brush, PointF[] points, int fillmode, float tension);
	public abstract void fillClosedCurve(Brush brush, Point[] points);
	public abstract void fillClosedCurve(Brush brush, Point[] points, int fillmode);
	public abstract void fillClosedCurve(Brush brush, Point[] points, int fillmode, float tension);
	public abstract void fillEllipse(Brush brush, RectangleF rect);
	public abstract void fillEllipse(Brush brush, Rectangle rect);
	public abstract void fillEllipse(Brush brush, float x, float y, float width, float height);
	public abstract void fillEllipse(Brush brush, int x, int y, int width, int height);
	public abstract void fillPath(Brush brush, GraphicsPath path);
	public abstract void fillPie(Brush brush, Rectangle rect, float startAngle, float sweepAngle);
	public abstract void fillPie(Brush brush, float x, float y, float width, float height, float startAngle, float sweepAngle);
	public abstract void fillPie(Brush brush, int x, int y, int width, int height, int startAngle, int sweepAngle);
	public abstract void fillPolygon(Brush brush, PointF[] points);
	public abstract void fillPolygon(Brush brush, PointF[] points, int fillMode);
	public abstract void fillPolygon(Brush brush, Point[] points);
	public abstract void fillPolygon(Brush brush, Point[] points, int fillMode);
	public abstract void fillRectangle(Brush brush, RectangleF rect);
	public abstract void fillRectangle(Brush brush, Rectangle rect);
	public abstract void fillRectangle(Brush brush, float x, float y, float width, float height);
	/**
	 * Also reached through fillRect, which forwards its four integer coordinates to this overload.
	 */
	public abstract void fillRectangle(Brush brush, int x, int y, int width, int height);
	public abstract void fillRectangles(Brush brush, RectangleF[] rects);
	public abstract void fillRectangles(Brush brush, Rectangle[] rects);
	public abstract void fillRegion(Brush brush, Region region);
	public abstract void flush();
	public abstract void flush(int intention);
	public abstract void intersectClip(RectangleF rect);
	public abstract void intersectClip(Region region);
	public abstract void intersectClip(Rectangle rect);
	public abstract void multiplyTransform(Matrix matrix);
	public abstract void multiplyTransform(Matrix matrix, int order);
	public abstract void resetClip();
	public abstract void resetTransform();
	public abstract void restore(GraphicsState graphicsState);
	public abstract void rotateTransform(float angle);
	public abstract void rotateTransform(float angle, int order);
	public abstract void scaleTransform(float sx, float sy);
	public abstract void scaleTransform(float sx, float sy, int order);
	public abstract void setClip(Graphics g);
	public abstract void setClip(Graphics g, int combineMode);
	public abstract void setClip(GraphicsPath path);
	public abstract void setClip(GraphicsPath path, int combineMode);
	public abstract void setClip(RectangleF rect);
	public abstract void setClip(RectangleF rect, int combineMode);
	public abstract void setClip(Region region);
	public abstract void setClip(Region region, int combineMode);
	public abstract void setClip(Rectangle rect);
	public abstract void setClip(Rectangle rect, int combineMode);
	public abstract void setCompositingMode(int value);
	public abstract void setCompositingQuality(int value);
	public abstract void setInterpolationMode(int value);
	public abstract void setPageScale(float value);
	public abstract void setPageUnit(int value);
	public abstract void setPixelOffsetMode(int value);
	public abstract void setRenderingOrigin(Point value);
	public abstract void setSmoothingMode(int value);
	public abstract void setTextContrast(int value);
	/**
	 * Also reached through setTextRenderingMode, which forwards its integer unchanged.
	 */
	public abstract void setTextRenderingHint(int value);
	public abstract void setTransform(Matrix value);
	public abstract void transformPoints(int destSpace, int srcSpace, PointF[] pts);
	public abstract void transformPoints(int destSpace, int srcSpace, Point[] pts);
	public abstract void translateClip(float dx, float dy);
	public abstract void translateClip(int dx, int dy);
	/**
	 * The two-argument form, with no order code, is what translate calls.
	 */
	public abstract void translateTransform(float dx, float dy);
	public abstract void translateTransform(float dx, float dy, int order);

	/**
	 * Forwards to the two-argument translateTransform, so the order used is whatever that
	 * overload's implementation applies, not an order chosen here.
	 */
	public void translate(float dx, float dy)
	{
		translateTransform(dx, dy);
	}

	/**
	 * The value goes unchanged to setTextRenderingHint, so both setters accept the same integer
	 * codes and have the same effect.
	 */
	public void setTextRenderingMode(int value)
	{
		setTextRenderingHint(value);
	}
}
