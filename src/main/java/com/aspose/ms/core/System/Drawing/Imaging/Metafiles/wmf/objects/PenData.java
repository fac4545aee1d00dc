/*
 * Describes a pen by style, width, optional dash array and brush, with value equality and a
 * matching hash so pens with the same contents compare equal. NULL_PEN is a shared instance with
 * style 5, the null brush, zero width and no dashes.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects;

public final class PenData
{
	int PenStyle;	// PS constants
	int Width;
	int[] Dashes;
	BrushData Brush;
	private BrushData brush;

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null || !(obj instanceof PenData))
			return false;
		PenData objPen = (PenData)obj;

		if (PenStyle != objPen.PenStyle || Width != objPen.Width)
			return false;
		// Dash arrays match when both are null or have the same length and elements; setDashes
		// stores the caller's array itself, so later edits to it change equality and hash.
		if (Dashes != objPen.Dashes)
		{
			if (Dashes == null || objPen.Dashes == null)
				return false;
			if (Dashes.length == objPen.Dashes.length)
			{
				for (int i = 0; i < Dashes.length; i++)
				{
					if (Dashes[i] != objPen.Dashes[i])
						return false;
				}
			}
			else
				return false;
		}
		// With both brushes present the result rests on BrushData.equals; a null brush equals only
		// another null one.
		if (Brush != objPen.Brush)
		{
			if (Brush != null && objPen.Brush != null)
				return Brush.equals(objPen.Brush);
			else
				return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		int h = PenStyle;
		h = h * 11 + (Width) * 17;
		if (Dashes != null)
		{
			for (int i = 0; i < Dashes.length; i++)
			{
				h = h * 31 + Dashes[i];
			}
		}
		if (Brush != null)
			h = h * 47 + Brush.hashCode();
		return h;
	}

	public void setPenStyle(int penStyle)
	{
		PenStyle = penStyle;
	}
	public int getPenStyle()
	{
		return PenStyle;
	}

	public void setWidth(int width)
	{
		Width = width;
	}
	public int getWidth()
	{
		return Width;
	}

	public void setDashes(int[] dashes)
	{
		Dashes = dashes;
	}
	public int[] getDashes()
	{
		return Dashes;
	}

	public void setBrush(BrushData brush)
	{
		Brush = brush;
	}
	public BrushData getBrush()
	{
		return Brush;
	}

	// null PenObject
	public static final PenData NULL_PEN;

	static
	{
		NULL_PEN = new PenData();
		NULL_PEN.Brush = BrushData.NULL_BRUSH;
		NULL_PEN.PenStyle = 5;	// PS_NULL
	}
}
