package com.aspose.ms.System.Drawing;

import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.IDisposable;

/**
 * A pen carries a brush, a colour, or both. applyTo applies the brush first, then lets the colour
 * override it.
 */
public class Pen implements ICloneable, IDisposable
{

	private float width = 1.0f;

	private Color color;

	/**
	 * The cap style used at the beginning of a line.
	 */
	private int startCap;

	/**
	 * The cap style used at the end of a line.
	 */
	private int endCap;

	/**
	 * The cap style used at the beginning or end of the dashes that make up a
	 * dashed line.
	 */
	private int dashCap;

	/**
	 * The join style for the ends of two consecutive lines drawn with this
	 * pen.
	 */
	private int lineJoin;

	/**
	 * The distance from the start of a line to the beginning of a dash
	 * pattern.
	 */
	private float dashOffset;

	/**
	 * The limit of the thickness of the join on a mitered corner.
	 */
	private float miterLimit;

	/**
	 * An array of values that specify a custom dash pattern. The elements in
	 * the array specify the length of dashes and spaces in the dash pattern.
	 */
	private float[] dashPattern;

	/**
	 * The style used for dashed lines drawn with this pen.
	 */
	private int dashStyle;

	private com.aspose.ms.System.Drawing.Brush brush;

	/**
	 * Starts true; once it is false, changing the dash pattern or style throws.
	 */
	private boolean mutable = true;

	/**
	 * Initializes a new instance of the {@link Pen} class with the
	 * specified {@link Brush}.
	 * 
	 * @param brush   The {@link Brush} that determines the fill
	 * characteristics of this {@link Pen}.
	 */
	public Pen(com.aspose.ms.System.Drawing.Brush brush)
	{
		this(brush, 1.0f);
	}

	/**
	 * Initializes a new instance of the {@link Pen} class with the
	 * specified color.
	 * 
	 * @param color   The Color of this {@link Pen}.
	 */
	public Pen(Color color)
	{
		// This constructor leaves brush null, width 1 and miterLimit 0, unlike Pen(Brush, float),
		// which sets 10.
		this.color = color.Clone();
	}

	/**
	 * Disposes of the resources used by the Pen.
	 */
	public void dispose()
	{
		this.brush = null;
	}

	/**
	 * Creates the exact memberwise copy of the existing {@link Pen},
	 * deep clone.
	 */
	public Object deepClone()
	{
		// Uses the no-argument constructor and assigns each field below; the brush is shared.
		Pen pen = new Pen();
		pen.brush = this.brush;
		pen.dashPattern = this.dashPattern == null ? null : this.dashPattern.clone();
		pen.dashStyle = this.dashStyle;
		pen.width = this.width;
		pen.color = this.color == null ? null : this.color.Clone();
		pen.startCap = this.startCap;
		pen.endCap = this.endCap;
		pen.lineJoin = this.lineJoin;
		pen.dashCap = this.dashCap;
		pen.dashOffset = this.dashOffset;
		pen.miterLimit = this.miterLimit;
		return pen;
	}

	/**
	 * Initializes a new instance of the Pen class with the
	 * specified {@link Brush}
	 * and width.
	 * 
	 * @param brush
	 *            The Brush that determines the fill characteristics of this
	 *            {@link Pen}.
	 * @param width
	 *            The width of this {@link Pen}.
	 */
	public Pen(com.aspose.ms.System.Drawing.Brush brush, float width)
	{
		this.brush = brush;
		this.width = width;
		this.dashStyle = 0;
		this.startCap = 0;
		this.dashCap = 0;
		this.endCap = 0;
		this.lineJoin = 0;
		this.miterLimit = 10.0f;
		new Matrix();
	}

	/**
	 * Initializes a new instance of the {@link Pen} class with the
	 * specified color and width.
	 * 
	 * @param color   The {@link Color} of this {@link Pen}.
	 * @param width   The width of this {@link Pen}.
	 */
	public Pen(Color color, float width)
	{
		this(new SolidBrush(color), width);
		// The stored colour is applied after the SolidBrush in applyTo.
		this.color = color.Clone();
	}

	private Pen()
	{
		// noop
	}

	/**
	 * Sets the style of the starting cap used to draw the ends of the lines
	 * drawn with this Pen object.
	 * 
	 * @param startCap   One of the LineCap values that represents the style of the starting cap.
	 */
	public void setStartCap(int startCap)
	{
		this.startCap = startCap;
	}

	/**
	 * Sets the style of the ending cap used to draw the ends of the lines
	 * drawn with this Pen object.
	 * 
	 * @param endCap   One of the LineCap values that represents the style of the ending cap.
	 */
	public void setEndCap(int endCap)
	{
		this.endCap = endCap;
	}

	/** Gets the cap style used to end lines drawn by this Pen.  */
	public int getEndCap()
	{
		return this.endCap;
	}

	/** Gets the cap style used to start lines drawn by this Pen.  */
	public int getStartCap()
	{
		return this.startCap;
	}

	/**
	 * Sets the style of the cap used to end the dashes in dashed lines drawn
	 * with this Pen object.
	 * 
	 * @param dashCap   One of the DashCap values that represents the style of the cap to use at the ends of the dashes in a dashed line.
	 */
	public void setDashCap(int dashCap)
	{
		this.dashCap = dashCap;
	}

	/**
	 * Sets the style used to join lines drawn with this Pen object.
	 * 
	 * @param lineJoin   One of the LineJoin values that represents the style of joins between lines drawn with this Pen object.
	 */
	public void setLineJoin(int lineJoin)
	{
		this.lineJoin = lineJoin;
	}

	/**
	 * Sets the width of the {@link Pen}.
	 * 
	 * @param width    The width of this {@link Pen}:
	 */
	public void setWidth(float width)
	{
		this.width = width;
	}

	/**
	 * Sets the distance from the start of a line to the beginning of a dash
	 * pattern.
	 * 
	 * @param dashOffset   The distance from the start of a line to the beginning of a dash pattern.
	 */
	public void setDashOffset(float dashOffset)
	{
		this.dashOffset = dashOffset;
	}

	/**
	 * Sets the limit of the thickness of the join on a mitered corner.
	 * 
	 * @param miterLimit   The limit of the thickness of the join on a mitered corner.
	 */
	public void setMiterLimit(float miterLimit)
	{
		this.miterLimit = miterLimit;
	}

	/**
	 * Sets an array of values that specify a custom dash pattern.
	 * The elements in the array specify the length of dashes and spaces in
	 * the dash pattern.
	 * 
	 * @param dashPattern   An array of values that specify a custom dash pattern.
	 */
	public void setDashPattern(float[] dashPattern)
	{
		this.checkMutable();
		this.dashPattern = dashPattern;
		// A null pattern sets style 0, anything else sets 5. setDashStyle never clears the
		// pattern, so applyTo dashes whenever a pattern is set.
		this.setDashStyle((dashPattern == null) ? 0 : 5);
	}

	/**
	 * Gets the style used for dashed lines drawn with this Pen object.
	 */
	public int getDashStyle()
	{
		return this.dashStyle;
	}

	/**
	 * Sets the style for the dashes used to draw lines drawn with this
	 * {@link Pen} object.
	 * 
	 * @param dashStyle   One of the System.Drawing.Drawing2D.DashStyle values that represents the dash style.
	 */
	public void setDashStyle(int dashStyle)
	{
		this.checkMutable();
		this.dashStyle = dashStyle;
	}

	/**
	 * Gets the width of the Pen.
	 * @return  Returns the width of this Pen.
	 */
	public float getWidth()
	{
		return this.width;
	}
	
	public void applyTo(Paint paint)
	{
	    if (brush != null) {
	        brush.applyTo(paint);
	    }
		
		// Runs after the brush, so STROKE overrides any style the brush set.
		paint.setStyle(Paint.Style.STROKE);
	    if (color != null)
	    {
	        paint.setColor(color.toAndroid());
	    }
        // widths between 0 and 1 are drawn as 1
        if (this.width < 1.0f && this.width > 0.0f) {
            paint.setStrokeWidth(1.0f);
        } else {
            paint.setStrokeWidth(this.width);
        }
	    
	    if (dashPattern != null) {
	        // Dash lengths are multiples of the width: [3, 1] at width 2 becomes [6, 2]. Android
	        // requires an even count of at least two, so an odd pattern is repeated once. The
	        // phase is the dash offset, also a multiple of the width.
	        paint.setPathEffect(new DashPathEffect(Pen.scaleDashPattern(this.dashPattern, this.width), this.dashOffset * this.width));
	    }
	}
	
	private void checkMutable() {
	    if (!this.mutable) {
	        throw new ArgumentException("You may not change this Pen because it does not belong to you.");
	    }
	}
	
	private static float[] scaleDashPattern(float[] dashPattern, float width)
	{
        // Writes a new array; the caller's pattern is not modified.
        int count = (dashPattern.length % 2 == 0) ? dashPattern.length : dashPattern.length * 2;
        float[] scaledDP = new float[count];
        
        for (int i = 0; i < count; i++) {
            scaledDP[i] = dashPattern[i % dashPattern.length] * width;
        }
        
        return scaledDP;
	}
}
