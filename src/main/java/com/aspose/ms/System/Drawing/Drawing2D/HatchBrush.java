/*
 * Builds an 8x8 two-colour tile for a hatch style and wraps it in a TexturePaint. pattern produces
 * the eight row bitmasks in one of three ways: styles 6 to 17 threshold the BAYER table by a
 * percentage, styles 34 to 52 copy rows from FIXED, and the other styles use a per-row formula.
 * getNativeObject then paints each set bit in the foreground colour and each clear bit in the
 * background colour. The style and colours are fixed at construction, and the tile is rebuilt on
 * every getNativeObject call.
 */
package com.aspose.ms.System.Drawing.Drawing2D;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Color;

import java.awt.Paint;
import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * Fills with an 8x8 pattern (hatch styles 0 to 52) of a foreground colour on a background
 * colour. The pattern is anchored at the device origin; the brush transform does not apply.
 */
public final class HatchBrush extends Brush
{
	private static final int MAX_STYLE = 52;
	/**
	 * Percentages for styles 6 to 17 in order, indexed by style - 6.
	 */
	private static final int[] PERCENT = { 5, 10, 20, 25, 30, 40, 50, 60, 70, 75, 80, 90 };
	private static final int[] BAYER = {
			0, 32, 8, 40, 2, 34, 10, 42,
			48, 16, 56, 24, 50, 18, 58, 26,
			12, 44, 4, 36, 14, 46, 6, 38,
			60, 28, 52, 20, 62, 30, 54, 22,
			3, 35, 11, 43, 1, 33, 9, 41,
			51, 19, 59, 27, 49, 17, 57, 25,
			15, 47, 7, 39, 13, 45, 5, 37,
			63, 31, 55, 23, 61, 29, 53, 21 };

	private final int _hatchStyle;
	private final Color _foreColor;
	private final Color _backColor;

	public HatchBrush(int hatchStyle, Color foreColor)
	{
		// Without a background colour, the background is fromArgb(255, 0, 0, 0).
		this(hatchStyle, foreColor, Color.fromArgb(255, 0, 0, 0));
	}

	public HatchBrush(int hatchStyle, Color foreColor, Color backColor)
	{
		// This range check also keeps FIXED[style - 34] in bounds, because styles 34 to 52 map
		// onto its 19 rows.
		if (hatchStyle < 0 || hatchStyle > MAX_STYLE)
		{
			throw new ArgumentException("hatchstyle");
		}
		_hatchStyle = hatchStyle;
		_foreColor = foreColor.Clone();
		_backColor = backColor.Clone();
	}

	public int getHatchStyle()
	{
		return _hatchStyle;
	}

	public Color getForegroundColor()
	{
		return _foreColor.Clone();
	}

	public Color getBackgroundColor()
	{
		return _backColor.Clone();
	}

	@Override
	public Object deepClone()
	{
		return new HatchBrush(_hatchStyle, _foreColor, _backColor);
	}

	@Override
	public Paint getNativeObject()
	{
		int[] rows = pattern(_hatchStyle);
		int fore = _foreColor.toArgb();
		int back = _backColor.toArgb();
		BufferedImage tile = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < 8; y++)
		{
			for (int x = 0; x < 8; x++)
			{
				// When x = 0 the shift reads bit 7, so a row of 0x80 lights only the leftmost
				// pixel.
				tile.setRGB(x, y, ((rows[y] >> (7 - x)) & 1) != 0 ? fore : back);
			}
		}
		// The anchor rectangle starts at (0, 0) with size 8, so the tile repeats every 8 units
		// from the origin.
		return new TexturePaint(tile, new Rectangle2D.Float(0, 0, 8, 8));
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof HatchBrush))
			return false;
		HatchBrush other = (HatchBrush) obj;
		return other._hatchStyle == _hatchStyle && Color.op_Equality(other._foreColor, _foreColor)
				&& Color.op_Equality(other._backColor, _backColor);
	}

	@Override
	public int hashCode()
	{
		// The hash is built from the same three values that equals compares.
		return _hatchStyle * 31 + _foreColor.hashCode() * 17 + _backColor.hashCode();
	}

	/**
	 * Eight rows of the style's pattern; bit 7 is the leftmost pixel, a set bit is foreground.
	 */
	private static int[] pattern(int style)
	{
		int[] r = new int[8];
		if (style >= 6 && style <= 17)
		{
			// Integer division truncates the count. For example, style 6 (5%) gives 5 * 64 / 100 =
			// 3, so only cells whose BAYER entry is below 3 are set; style 12 (50%) sets cells
			// whose entry is below 32.
			int set = PERCENT[style - 6] * 64 / 100;
			for (int y = 0; y < 8; y++)
				for (int x = 0; x < 8; x++)
					if (BAYER[y * 8 + x] < set)
						r[y] |= 0x80 >> x;
			return r;
		}
		for (int i = 0; i < 8; i++)
		{
			switch (style)
			{
				case 0: r[i] = i == 0 ? 0xFF : 0; break;
				case 1: r[i] = 0x80; break;
				// Case 2 places one pixel per row that moves right from the left edge. Case 3
				// moves one pixel left from the right edge, and case 5 combines both.
				case 2: r[i] = 0x80 >> i; break;
				case 3: r[i] = 0x01 << i; break;
				case 4: r[i] = i == 0 ? 0xFF : 0x80; break;
				case 5: r[i] = (0x80 >> i) | (0x01 << i); break;
				// rotr and rotl shift the row pattern by one bit per row and wrap around. For
				// example, rotr(0x88, 1) = 0x44 and rotr(0x88, 3) = 0x11.
				case 18: r[i] = rotr(0x88, i); break;
				case 19: r[i] = rotl(0x88, i); break;
				case 20: r[i] = rotr(0xCC, i); break;
				case 21: r[i] = rotl(0xCC, i); break;
				case 22: r[i] = rotr(0xE0, i); break;
				case 23: r[i] = rotl(0x07, i); break;
				case 24: r[i] = 0x88; break;
				case 25: r[i] = i % 4 == 0 ? 0xFF : 0; break;
				case 26: r[i] = 0xAA; break;
				case 27: r[i] = i % 2 == 0 ? 0xFF : 0; break;
				case 28: r[i] = 0xCC; break;
				case 29: r[i] = i % 4 < 2 ? 0xFF : 0; break;
				case 30: r[i] = i < 4 ? rotr(0x88, i) : 0; break;
				case 31: r[i] = i < 4 ? rotl(0x11, i) : 0; break;
				case 32: r[i] = i == 0 ? 0xF0 : (i == 4 ? 0x0F : 0); break;
				case 33: r[i] = i < 4 ? 0x80 : 0x08; break;
				// Styles 34 to 52 take their rows unchanged from FIXED.
				default: r[i] = FIXED[style - 34][i]; break;
			}
		}
		return r;
	}

	private static final int[][] FIXED = {
			{ 0x80, 0x08, 0x40, 0x02, 0x10, 0x01, 0x20, 0x04 }, // 34 SmallConfetti
			{ 0xB1, 0x30, 0x03, 0x1B, 0xD8, 0xC0, 0x0C, 0x8D }, // 35 LargeConfetti
			{ 0x81, 0x42, 0x24, 0x18, 0x81, 0x42, 0x24, 0x18 }, // 36 ZigZag
			{ 0x00, 0x18, 0xA4, 0x03, 0x00, 0x18, 0xA4, 0x03 }, // 37 Wave
			{ 0x01, 0x02, 0x04, 0x08, 0x18, 0x24, 0x42, 0x81 }, // 38 DiagonalBrick
			{ 0xFF, 0x80, 0x80, 0x80, 0xFF, 0x08, 0x08, 0x08 }, // 39 HorizontalBrick
			{ 0x88, 0x54, 0x22, 0x45, 0x88, 0x14, 0x22, 0x51 }, // 40 Weave
			{ 0xAA, 0x55, 0xAA, 0x55, 0xF0, 0xF0, 0xF0, 0xF0 }, // 41 Plaid
			{ 0x00, 0x10, 0x08, 0x10, 0x00, 0x01, 0x80, 0x01 }, // 42 Divot
			{ 0xAA, 0x00, 0x80, 0x00, 0x80, 0x00, 0x80, 0x00 }, // 43 DottedGrid
			{ 0x80, 0x00, 0x22, 0x00, 0x08, 0x00, 0x22, 0x00 }, // 44 DottedDiamond
			{ 0x03, 0x84, 0x48, 0x30, 0x0C, 0x02, 0x01, 0x01 }, // 45 Shingle
			{ 0xFF, 0x66, 0xFF, 0x99, 0xFF, 0x66, 0xFF, 0x99 }, // 46 Trellis
			{ 0x77, 0x89, 0x8F, 0x8F, 0x77, 0x98, 0xF8, 0xF8 }, // 47 Sphere
			{ 0xFF, 0x88, 0x88, 0x88, 0xFF, 0x88, 0x88, 0x88 }, // 48 SmallGrid
			{ 0x99, 0x66, 0x66, 0x99, 0x99, 0x66, 0x66, 0x99 }, // 49 SmallCheckerBoard
			{ 0xF0, 0xF0, 0xF0, 0xF0, 0x0F, 0x0F, 0x0F, 0x0F }, // 50 LargeCheckerBoard
			{ 0x41, 0x22, 0x14, 0x08, 0x14, 0x22, 0x41, 0x80 }, // 51 OutlinedDiamond
			{ 0x10, 0x38, 0x7C, 0xFE, 0x7C, 0x38, 0x10, 0x00 }  // 52 SolidDiamond
	};

	private static int rotr(int bits, int n)
	{
		// Masking n to 0 to 7 keeps the 8-bit rotation well formed. With n = 0, bits << 8 is
		// cleared by the 0xFF mask, so bits comes back unchanged.
		n &= 7;
		return ((bits >> n) | (bits << (8 - n))) & 0xFF;
	}

	private static int rotl(int bits, int n)
	{
		n &= 7;
		// For example, rotl(0x07, 6) = (0x1C0 | 0x01) & 0xFF = 0xC1.
		return ((bits << n) | (bits >> (8 - n))) & 0xFF;
	}
}
