package com.aspose.ms.System.Drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.IDisposable;

/**
 * Wraps an Android Canvas. Each drawing call copies _paint, so per-call style, brush and pen
 * settings never stay on it. Settings made on _paint itself (compositing, smoothing, text hint) do
 * reach every later draw.
 */
public class Graphics implements IDisposable
{
	private Canvas canvas;
	private Paint _paint;
	private Matrix _matrix;
	
	/**
	 * The only constructor is private, and fromImage is the only caller, so the canvas always
	 * draws into that image's bitmap.
	 */
	private Graphics(Canvas canvas)
	{
		this.canvas = canvas;
		this._paint=new Paint();
	}

	/**
	 * Disposes of the resources used by the Graphics object.
	 */
	public void dispose()
	{
		// After dispose, every drawing method dereferences these null fields, so the Graphics must
		// not be used again.
		canvas=null;
		_paint=null;
		clip=null;
		_matrix=null;
	}
	
	/**
	 * Draws the specified path using the specified pen configuration
	 * @param pen specific pen
	 * @param path specific path to draw
	 */
	public void drawPath(Pen pen, GraphicsPath path)
	{
		Paint p=new Paint(this._paint);
		p.setStyle(Paint.Style.STROKE);
		pen.applyTo(p);
		canvas.drawPath(path.toAndroid(), p);
		// Any text held by the path is drawn after the outline. It uses the paint's colour as
		// resolved after pen.applyTo, wrapped in a solid brush.
		path.addStringToGraphics(this,new SolidBrush(Color.fromArgb(p.getColor())));     
	}
		
	/**
	 * Fills the interior of a path with the specified brush
	 * @param brush Specific brush.
	 * @param path Graphics path to fill.
	 */
	public void fillPath(Brush brush, GraphicsPath path)
	{
		if (brush == null) 
		{
			throw new ArgumentNullException("brush");
		}	
		if (path == null) 
		{
			throw new ArgumentNullException("path");
		}	
		Paint p=new Paint(this._paint);
		p.setStyle(Paint.Style.FILL);
		brush.applyTo(p);
		if(brush instanceof PathGradientBrush){
			android.graphics.Path andr_path = path.toAndroid();
			RectF andr_rec =((PathGradientBrush)brush).getGraphicsPath().getBounds().toAndroid();
			andr_path.computeBounds(andr_rec, true);
		}
		canvas.drawPath(path.toAndroid(), p);
		// Text held by the path is drawn after the shape, with the same brush.
		path.addStringToGraphics(this, brush);
	}
	
	private Region clip = null;
	
	private void fillRect(Brush brush, RectangleF rect)
	{
		//setup paint
		Paint p=new Paint(this._paint);
		p.setStyle(Paint.Style.FILL);
		brush.applyTo(p);
		//create bounds
		RectF r= rect.toAndroid();
		// For a PathGradientBrush, the filled box shrinks to the bounds of the rectangle
		// intersected with the brush's path.
		if(brush instanceof PathGradientBrush){
			Region reg=new Region(rect);
			reg.intersect(((PathGradientBrush)brush).getGraphicsPath());
			r=new RectF(reg.toAndroid().getBounds());
		}
		//draw
		canvas.drawRect(r, p);
	}

	public void fillRectangle(Brush brush, RectangleF rect)
	{
		// Only this overload logs, at verbose level, once per call.
		android.util.Log.v("ASPOSE", "Graphics.fillRectangle()");
		fillRect(brush,rect);
	}

	/**
	 * Fills the interior of a rectangle with a Brush. 
	 * @param brush Brush that determines the characteristics of the fill.
	 * @param x The x-coordinate of the upper-left corner of the rectangle to fill.
	 * @param y The y-coordinate of the upper-left corner of the rectangle to fill.
	 * @param width The width of the rectangle to fill.
	 * @param height The height of the rectangle to fill.
	 */
	public void fillRectangle(Brush brush, int x, int y, int width, int height)
	{
	    fillRect(brush, new RectangleF(x, y, width, height));
	}
	
	/**
	 * Fills the interior of a Region with a Brush. 
	 * @param brush Brush that determines the characteristics of the fill.
	 * @param region The Region to fill.
	 */
	public void fillRegion(Brush brush, Region region)
	{
	    // Only the region's bounding box is filled, not its exact shape.
	    fillRect(brush, new RectangleF(region.toAndroid().getBounds()));
	}
	
	public void clear(Color color)
	{
		// A fresh Paint ignores the compositing mode and anti-aliasing on _paint. SRC mode makes
		// the colour, alpha included, replace the existing pixels. The
		// current clip still applies.
		Paint p=new Paint();
		p.setColor(color.toAndroid());
		p.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC));
		canvas.drawRect(0, 0, canvas.getWidth(),canvas.getHeight(), p);
	}

		
	public void drawImage(Bitmap image, int x, int y, int wW, int wH)
	{
		// The whole bitmap is scaled into wW by wH pixels at (x, y).
		android.graphics.Bitmap drawTarget=image.toAndroid();
        canvas.drawBitmap(drawTarget,
        		new android.graphics.Rect(0,0,drawTarget.getWidth(),drawTarget.getHeight()),
        		new android.graphics.Rect(x,y,x+wW,y+wH), this._paint);
	}
	
	public void drawImage(Bitmap drawing, Rectangle destination, int xs, int ys, int width, int height, int unit)
	{
		drawing.toAndroid();
		// Coordinates are divided by the image resolution. At 96 per unit in case 4, a left of 192
		// becomes 2. Case 6 also divides by 25.4, so 2438.4 at 96 becomes 1. Any other unit leaves
		// coordinates unchanged.
		float xmod=1F,ymod=1F;
		// scale the destination coordinates by the image resolution for the given unit
		switch (unit) {
		case 4:
			xmod=1F/drawing.getHorizontalResolution();
			ymod=1F/drawing.getVerticalResolution();
			break;
		case 6:
			xmod=1F/(25.4F*drawing.getHorizontalResolution());
			ymod=1F/(25.4F*drawing.getVerticalResolution());
			break;
		default:
			break;
		}
		this.canvas.drawBitmap(
				drawing.toAndroid(),
				new android.graphics.Rect(
						xs,
						ys,
						xs+width,
						ys+height
						),
				new android.graphics.Rect(
						(int)(destination.getLeft()*xmod),
						(int)(destination.getTop()*ymod),
						(int)(destination.getRight()*xmod),
						(int)(destination.getBottom()*ymod)
						), this._paint);
	}
	
	public void drawImage(Bitmap image, int x, int y)
	{
        canvas.drawBitmap(image.toAndroid(), x, y, this._paint);
        // The stored transform is set on the canvas only after this bitmap is drawn.
        if (_matrix != null)
        {
        	canvas.setMatrix(_matrix.toAndroid());
        }
	}
	
	public void drawImage(Bitmap image, RectangleF r)
	{
		android.graphics.Bitmap img=image.toAndroid();
		canvas.drawBitmap(img, new android.graphics.Rect(0, 0, img.getWidth(), img.getHeight()), r.toAndroid(), this._paint);
	}
	
	public static Graphics fromImage(Bitmap image)
	{
		return new Graphics(new android.graphics.Canvas(image.toAndroid()));
	}

	public Region getClip()
	{
        // Never returns null. Before setClip, each call returns a new Region, so changing it has
        // no effect here.
        if (clip == null)
        {
            return new Region();
        }
        else
        {
            return clip;
        }
	}
	
	public void setClip(Region region)
	{
	    region.toAndroid().getBounds();
	    // An infinite region leaves the canvas clip unchanged, but getClip still returns it.
	    // REPLACE discards the previous clip instead of intersecting with it.
	    if(!region.isInfinite())
	    	canvas.clipRegion(region.toAndroid(), android.graphics.Region.Op.REPLACE);
	    clip = region;
	}
	
	public RectangleF getClipBounds()
	{
		// Canvas reports these bounds in the coordinates of its current matrix.
		return new RectangleF(canvas.getClipBounds());
	}

	private int compositingMode = 0;
	
	public int getCompositingMode()
	{
		return compositingMode;
	}
	
	public void setCompositingMode(int value)
	{
		// Only 0 and 1 are accepted; any other value leaves mode and paint unchanged. 1 sets SRC,
		// so drawing replaces destination pixels including alpha. 0 restores default blending.
		switch(value){
			case 1:
				compositingMode=value;
				_paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC));
				break;
			case 0:
				compositingMode=value;
				_paint.setXfermode(null);
				break;
		}
	}

	public int getCompositingQuality()
	{
		throw new RuntimeException("Graphics.getCompositingMode is not implemented");
	}
	
	public int setCompositingQuality(int value)
	{
		// Nothing is stored; the argument is returned unchanged.
		return value;
	}

	public int getInterpolationMode()
	{
		throw new RuntimeException("Graphics.getInterpolatinMode is not implemented");
	}
	
	public void setInterpolationMode(int value)
	{
	}
	
	private int smoothingMode = 0;
	
	/**
	 * Only anti-aliasing is applied to the paint; modes 2 and 4 turn it on.
	 * @param value the smoothing mode
	 */
	public void setSmoothingMode(int value)
	{
		this.smoothingMode = value;
		_paint.setAntiAlias((value == 4)|| (value == 2));
	}
	
	public int getSmoothingMode()
	{
		return smoothingMode;
	}

	public void setTransform(Matrix matrix)
	{
	    _matrix = matrix;
	    // Replaces the whole canvas matrix. The matrix is also kept for drawImage(Bitmap, int,
	    // int).
	    canvas.setMatrix(matrix.toAndroid());
	}
	
	public Matrix getTransform()
	{
		// Built from the canvas matrix, not from the stored one.
		return new Matrix(canvas.getMatrix());
	}
	
	private int textRenderingHint = 0;
	
	public int getTextRenderingHint()
	{
		return textRenderingHint;
	}
	
	public void setTextRenderingHint(int value)
	{
		this.textRenderingHint = value;
		// setFlags replaces every paint flag. Any value except 4 therefore clears the
		// anti-aliasing turned on by setSmoothingMode.
		_paint.setFlags((value == 4) ? android.graphics.Paint.ANTI_ALIAS_FLAG : 0);
	}
	
	public void setMiterLimit(float value)
	{
		throw new RuntimeException("Graphics.setMiterLimit is not implemented");
	}
	
	public float getMiterLimit()
	{
		throw new RuntimeException("Graphics.getMiterLimit is not implemented");
	}
	
	private int pixelOffsetMode = 0;
	
	public void setPixelOffsetMode(int pixelOffsetMode)
	{
		// Stored and returned only; drawing never reads it.
		this.pixelOffsetMode = pixelOffsetMode;
	}

	public int getPixelOffsetMode()
	{
		return pixelOffsetMode;
	}
	
	public void drawString(String s, Font f, Brush b, PointF p, StringFormat format)
	{
		Paint drawPaint=new android.graphics.Paint(_paint);
		b.applyTo(drawPaint);
		int fs;
		// Styles 0, 1 and 2 go straight to Typeface.create. 4 and 8 use a normal face with
		// underline or strike-through. Combined values such as 5 throw.
		switch (f.getStyle()) {
		case 0:
			fs=f.getStyle();
			break;
		case 1:
			fs=f.getStyle();
			break;
		case 2:
			fs=f.getStyle();
			break;
		case 4:
			fs=android.graphics.Typeface.NORMAL;
			drawPaint.setUnderlineText(true);
			break;
		case 8:
			fs=android.graphics.Typeface.NORMAL;
			drawPaint.setStrikeThruText(true);
			break;
		default:
			throw new ArgumentException("fontStyle");
		}
		drawPaint.setTypeface(android.graphics.Typeface.create(f.getFontFamily(), fs));
		drawPaint.setTextSize(f.getSize());
		// Canvas.drawText treats y as the baseline, not the top of the text. The size is used as
		// is, in canvas units.
		canvas.drawText(s, p.getX(), p.getY(), drawPaint);
	}
}
