/*
 * Fills rasters for a hatch paint by mapping each device pixel centre back through the inverse of
 * the paint transform into pattern space, reducing that point to a position in an 8-unit repeating
 * cell, and choosing the fore or back colour by whether the position lies on a line of the style.
 * The constructor resolves both colours and the inverse once. Java2D may then call getRaster for
 * any number of tiles.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common;

import java.awt.Color;
import java.awt.PaintContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Paints a GDI hatch: an 8 x 8 pattern cell (in the space of the transform) with lines of the
 * fore colour on the back colour. Styles: 0 horizontal, 1 vertical, 2 forward diagonal,
 * 3 backward diagonal, 4 cross, 5 diagonal cross.
 */
final class EmfHatchedPaintContext implements PaintContext
{
	/**
	 * Side of the repeating pattern cell in pattern units; horizontal and vertical lines sit at
	 * index CELL / 2 = 4.
	 */
	private static final int CELL = 8;

	private final int hatchStyle;
	private final int foreRgb;
	private final int backRgb;
	private final ColorModel colorModel;
	private final boolean interpolate;
	/**
	 * Maps device coordinates back to pattern space; identity when no usable transform was given.
	 */
	private final AffineTransform inverse;

	EmfHatchedPaintContext(int hatchStyle, Color foreColor, Color backColor, ColorModel cm, boolean interp, AffineTransform transform)
	{
		this.hatchStyle = hatchStyle;
		this.foreRgb = foreColor.getRGB();
		this.backRgb = backColor.getRGB();
		this.colorModel = cm;
		this.interpolate = interp;
		AffineTransform inv;
		try
		{
			// A null transform means the pattern is laid out directly in device space.
			inv = transform == null ? new AffineTransform() : transform.createInverse();
		}
		catch (NoninvertibleTransformException e)
		{
			// A non-invertible transform falls back to identity, so the hatch is still drawn,
			// untransformed.
			inv = new AffineTransform();
		}
		this.inverse = inv;
	}

	@Override
	public void dispose()
	{
	}

	@Override
	public ColorModel getColorModel()
	{
		return colorModel;
	}

	@Override
	public Raster getRaster(int x, int y, int w, int h)
	{
		WritableRaster raster = colorModel.createCompatibleWritableRaster(w, h);
		// Both colours are converted to the colour model's pixel form once per raster and reused
		// for every pixel.
		Object fore = colorModel.getDataElements(foreRgb, null);
		Object back = colorModel.getDataElements(backRgb, null);
		double[] pt = new double[2];
		for (int j = 0; j < h; j++)
		{
			for (int i = 0; i < w; i++)
			{
				// Samples the pixel centre, e.g. pixel column 12 gives u = 12.5 under identity.
				pt[0] = x + i + 0.5;
				pt[1] = y + j + 0.5;
				inverse.transform(pt, 0, pt, 0, 1);
				boolean line = isLine(pt[0], pt[1]);
				raster.setDataElements(i, j, line ? fore : back);
			}
		}
		return raster;
	}

	private boolean isLine(double u, double v)
	{
		// with interpolation the cell position is rounded, else truncated
		int cu = Math.floorMod((int) (interpolate ? Math.round(u - 0.5) : Math.floor(u)), CELL);
		int cv = Math.floorMod((int) (interpolate ? Math.round(v - 0.5) : Math.floor(v)), CELL);
		switch (hatchStyle)
		{
			case 0:
				return cv == CELL / 2;
			case 1:
				return cu == CELL / 2;
			case 2:
				// Main diagonal of the cell: (0,0), (1,1) up to (7,7).
				return cu == cv;
			case 3:
				// Anti-diagonal: positions such as (0,7), (3,4) and (7,0).
				return cu + cv == CELL - 1;
			case 4:
				return cu == CELL / 2 || cv == CELL / 2;
			case 5:
				return cu == cv || cu + cv == CELL - 1;
			default:
				// An unknown style paints only the back colour.
				return false;
		}
	}
}
