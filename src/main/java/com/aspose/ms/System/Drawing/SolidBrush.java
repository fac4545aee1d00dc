/*
 * Wraps one Color, cloning it on the way in and on the way out so no caller shares the brush's
 * instance; AWT draws with the colour's Java form, and equality and hashing follow the colour.
 */
package com.aspose.ms.System.Drawing;

import java.awt.Paint;

/**
 * A brush of one colour.
 */
public final class SolidBrush extends Brush
{
	private Color _color;

	public SolidBrush(Color color)
	{
		_color = color.Clone();
	}

	public Color getColor()
	{
		return _color.Clone();
	}

	public void setColor(Color value)
	{
		_color = value.Clone();
	}

	@Override
	public Paint getNativeObject()
	{
		return _color.toJava();
	}

	@Override
	public Object deepClone()
	{
		return new SolidBrush(_color);
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof SolidBrush && Color.op_Equality(((SolidBrush) obj)._color, _color);
	}

	@Override
	public int hashCode()
	{
		return _color.hashCode();
	}
}
