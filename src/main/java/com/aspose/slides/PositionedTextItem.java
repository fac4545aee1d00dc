/*
 * Holds one piece of text to draw, with its font reference, position, width, paint and a kind
 * code. TextItemCollection.flush uses the kind code to choose how the item is drawn. Its two
 * constructors set up kinds that carry either a brush or a body color.
 */
package com.aspose.slides;

import com.aspose.slides.chars.console.drawing.DrawingColor;
import com.aspose.slides.imaging.bitmap.SolidBrush;
import com.aspose.slides.chars.console.drawing.TextPaint;

final class PositionedTextItem
{
    private String text;
	private FontReference source;
	private SolidBrush shape;
	private float x;
	private float y;
	private float width;
	/**
	 * Created with the object so that both constructors have a target to pass to copyTo.
	 */
	private DrawingColor bodyProperties = new DrawingColor();
	private TextPaint paint;
	/**
	 * Read by TextItemCollection.flush: 1 draws a text body, 2 draws shape text, and any other
	 * value draws a text line.
	 */
	private int kind;

	/**
	 * The shape must not be null, because deepClone is called on it; the item keeps the clone, not
	 * the caller's brush. The kind comes from itemKind.
	 */
	public PositionedTextItem(String text, FontReference source, SolidBrush shape, float x, float y, float width, TextPaint paint, int itemKind)
	{
		this.text = text;
		this.source = source;
		this.shape = (SolidBrush) shape.deepClone();
		this.x = x;
		this.y = y;
		this.width = width;
		// This local shadows the field. DrawingColor.EMPTY is passed to copyTo with the field's
		// own instance as the target.
		DrawingColor bodyProperties = DrawingColor.EMPTY;
		bodyProperties.copyTo(this.bodyProperties);
		this.paint = paint;
		kind = itemKind;
	}

	/**
	 * For body-color items. The kind is fixed at 1 and the shape is null, so flush never reads the
	 * brush for these items.
	 */
	public PositionedTextItem(String text, FontReference source, DrawingColor bodyProperties, float x, float y, float width, TextPaint paint)
	{
		this.text = text;
		this.source = source;
		shape = null;
		this.x = x;
		this.y = y;
		this.width = width;
		bodyProperties.copyTo(this.bodyProperties);
		this.paint = paint;
		kind = 1;
	}

	public String getText()
	{
		return text;
	}

	public FontReference getSource()
	{
		return source;
	}

	public SolidBrush getShape()
	{
		return shape;
	}

	public DrawingColor getBodyProperties()
	{
		return bodyProperties;
	}

	public TextPaint getPaint()
	{
		return paint;
	}

	public float getX()
	{
		return x;
	}

	public float getY()
	{
		return y;
	}

	public float getWidth()
	{
		return width;
	}

	public int getKind()
	{
		return kind;
	}
}
