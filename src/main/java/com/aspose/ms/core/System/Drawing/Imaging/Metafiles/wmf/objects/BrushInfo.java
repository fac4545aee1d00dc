/*
 * Describes a brush for rendering and is built only through static factories that null-check their
 * inputs and tag the result with a type code: 0 solid, 1 hollow, 2 hatched, 5 bitmap. A two-point
 * gradient also carries type 1 and is marked only by advancedType. Readers must therefore test
 * getAdvancedType before treating type 1 as hollow.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.enumerations.HatchStyle;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public final class BrushInfo implements Cloneable
{
	private BrushInfo(int type, Color color, HatchStyle hatchStyle, BufferedImage image, Rectangle tile)
	{
		this.brushType = type;
		this.color = color;
		this.hatchStyle = hatchStyle;
		this.image = image;
		this.tile = tile;
	}

	// Brush types: 0 - solid, 1 - hollow, 2 - hatched, 5 - bitmap.
	public static BrushInfo createSolidBrush(Color color)
	{
		// Unlike the gradient factory, this factory rejects a null color.
		if (color == null)
			throw new IllegalArgumentException("Color can't be null");
		return new BrushInfo(0, color, null, null, null);
	}

	public static BrushInfo createHollowBrush()
	{
		return new BrushInfo(1, null, null, null, null);
	}

	public static BrushInfo createHatchedBrush(Color color, HatchStyle hatchStyle)
	{
		if (hatchStyle == null)
			throw new IllegalArgumentException("Hatch style can't be null");
		if (color == null)
			throw new IllegalArgumentException("Color can't be null");

		return new BrushInfo(2, color, hatchStyle, null, null);
	}

	public static BrushInfo createBitmapBrush(BufferedImage image, Rectangle tile)
	{
		if (image == null)
			throw new IllegalArgumentException("Image can't be null");
		if (tile == null)
			throw new IllegalArgumentException("Tile can't be null");

		return new BrushInfo(5, null, null, image, tile);
	}

	public static BrushInfo createGradientBrush(int x1, int y1, Color color1, int x2, int y2, Color color2)
	{
		// The gradient colors are not null-checked, so either one may be null.
		BrushInfo result = new BrushInfo(1, null, null, null, null);
		result.advancedType = AT_TWO_POINT_GRADIENT;
		result.gradientPoints = new Point[] {new Point(x1, y1), new Point(x2, y2)};
		result.gradientColors = new Color[] {color1, color2};
		return result;
	}

	public int getAdvancedType()
	{
		return advancedType;
	}

	public int getBrushType()
	{
		return brushType;
	}

	public Color getColor()
	{
		return color;
	}

	public HatchStyle getHatchStyle()
	{
		return hatchStyle;
	}

	public BufferedImage getImage()
	{
		return image;
	}

	public Rectangle getTile()
	{
		return tile;
	}

	/**
	 * Returns the stored array itself, so changes the caller makes show up in this brush. The
	 * value is null unless the brush was created as a gradient.
	 */
	public Point[] getGradientPoints()
	{
		return gradientPoints;
	}

	public Color[] getGradientColors()
	{
		return gradientColors;
	}

	/**
	 * Every factory except the gradient one leaves this at AT_NATIVE.
	 */
	int advancedType = AT_NATIVE;
	int brushType;
	Color color;
	HatchStyle hatchStyle;
	BufferedImage image;
	/**
	 * Set only for bitmap brushes and null otherwise, like the image field.
	 */
	Rectangle tile;

	Point[] gradientPoints;
	Color[] gradientColors;

	public static final int AT_NATIVE = 0;
	public static final int AT_TWO_POINT_GRADIENT = 1;
}
