/*
 * Holds a logical brush as three fields: style, color and hatch. It reads and writes them in byte
 * arrays using a 16-bit layout of 8 bytes (WORD style, COLORREF, WORD hatch) and a 32-bit layout
 * of 12 bytes (DWORD, COLORREF, DWORD), and turns them into an EmfBrush for drawing. Equality and
 * hashing cover all three fields, so brushes read from different records can be matched by value.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.EmfBrush;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.EmfHatchedBrush;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.EmfSolidBrush;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Color;

public class BrushData
{
	protected BrushData(BrushData brush)
	{
		style = brush.style;
		color = brush.color;
		hatch = brush.hatch;
	}

	public BrushData(int hatch, Color color, int style)
	{
		this.hatch = hatch;
		this.color = color;
		this.style = style;
	}

	// Styles other than solid and null are drawn as hatched brushes.
	public EmfBrush createEmfBrush()
	{
		// BS_NULL gives a solid brush with a null color and ignores the stored color; the hatch
		// field is read only on the last branch.
		if (style == BS_SOLID)
			return new EmfSolidBrush(color);
		else if (style == BS_NULL)
			return new EmfSolidBrush(null);
		else
			return new EmfHatchedBrush(hatch, color);
	}

	public boolean equals(Object obj)
	{
		if (obj == null || !(obj instanceof BrushData))
			return false;
		BrushData brush = (BrushData)obj;

		if (style != brush.style)
			return false;

		// The color test handles nulls: two null colors count as equal, and one null against a
		// non-null color is unequal.
		if (color == null ? brush.color != null : !color.equals(brush.color))
			return false;

		return hatch == brush.hatch;
	}

	/*
	 * Hash-code of this object.
	 *
	 * <p>Derived from fields of the object.
	 *
	 * @return int hash code of this object.
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode()
    {
        // Mixes the same three fields that equals compares; for example, style 0, null color and
        // hatch 2 give (0*31+0)*13+2 = 2.
        int result = style;
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 13 * result + hatch;
        return result;
    }

	public BrushData(Color color)
    {
        this.color = color;
        this.style = BS_SOLID;
        // The hatch is set only so the field has a value; createEmfBrush never reads it for a
        // solid brush.
        this.hatch = HS_HORIZONTAL;
    }

	public int read16(byte[] data, int offset)
	{
		style = LittleEndian.getWORD(data, offset);
		offset += 2;
		color = LittleEndian.getCOLOREF(data, offset);
		offset += 4;
		hatch = LittleEndian.getWORD(data, offset);
		offset += 2;

		// Returns the number of bytes consumed, always 8, not the new offset that write16 returns.
		return 8;
	}

	public int getSize16()
	{
		return 8;
	}

	public int write16(byte[] data, int offset)
	{
		// The cast keeps only the low 8 bits, so style 258 is written as 2.
		LittleEndian.putWORD(data, offset, (short)(byte)style);
		offset += 2;
		LittleEndian.putCOLOREF(data, offset, color);
		offset += 4;
		LittleEndian.putWORD(data, offset, (short)(byte)hatch);
		offset += 2;

		// Returns the offset just past the 8 bytes written.
		return offset;
	}

	public int read32(byte[] data, int offset)
	{
		style = LittleEndian.getDWORD(data, offset);
		offset += 4;
		color = LittleEndian.getCOLOREF(data, offset);
		offset += 4;
		hatch = LittleEndian.getDWORD(data, offset);
		offset += 4;

		// Returns the number of bytes consumed, 12, unlike write32, which returns the advanced
		// offset.
		return 12;
	}

	public int getSize32()
	{
		return 12;
	}

	public int write32(byte[] data, int offset)
	{
		LittleEndian.putDWORD(data, offset, style);
		offset += 4;
		LittleEndian.putCOLOREF(data, offset, color);
		offset += 4;
		LittleEndian.putDWORD(data, offset, hatch);
		offset += 4;

		return offset;
	}

	public void setColor(Color color)
	{
		this.color = color;
	}

	public Color getColor()
	{
		return color;
	}

	public int getStyle()
	{
		return style;
	}

	public void setStyle(int style)
	{
		this.style = style;
	}

	public void setHatch(int hatch)
	{
		this.hatch = hatch;
	}

	public static final int BS_SOLID = 0;
	public static final int BS_NULL = 1;     // BS_HOLLOW = BS_NULL
	public static final int BS_HOLLOW = 1;   // BS_HOLLOW = BS_NULL
	public static final int BS_HATCHED = 2;
	public static final int BS_PATTERN = 3;
	public static final int BS_INDEXED = 4;
	public static final int BS_DIBPATTERN = 5;
	public static final int BS_DIBPATTERNPT = 6;
	public static final int BS_PATTERN8X8 = 7;
	public static final int BS_DIBPATTERN8X8 = 8;
	public static final int BS_MONOPATTERN = 9;

	public static final int HS_HORIZONTAL = 0;       /* ----- */
	public static final int HS_VERTICAL = 1;         /* ||||| */
	public static final int HS_FDIAGONAL = 2;        /* \\\\\ */
	public static final int HS_BDIAGONAL = 3;        /* ///// */
	public static final int HS_CROSS = 4;            /* +++++ */
	public static final int HS_DIAGCROSS = 5;        /* xxxxx */

	public static final BrushData NULL_BRUSH = new BrushData();

	static
	{
		// The fields are set here because the no-argument constructor leaves every field at its
		// default.
		NULL_BRUSH.style = BS_NULL;
		NULL_BRUSH.color = Color.black;
		NULL_BRUSH.hatch = 0;
	}

	// This is Win-32 "logical brush" - basic structure to create all kinds of brush objects.
	int style;
	Color color;
	// Hatch style for BS_HATCHED brushes.
	int hatch;

	public BrushData()
	{
	}

}
