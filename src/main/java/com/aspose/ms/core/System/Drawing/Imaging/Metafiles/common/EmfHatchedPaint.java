/*
 * Describes hatch fills as a java.awt.Paint: the constructor fixes the hatch style, scale and two
 * colors and records whether either color has alpha below 255. createContext then picks a color
 * model, combines the hatch scale with the device transform and passes everything to
 * EmfHatchedPaintContext.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common;

final class EmfHatchedPaint implements java.awt.Paint
{
	final static java.awt.image.ColorModel cmOpaque = new java.awt.image.DirectColorModel(24, 0xff0000, 0x00ff00, 0x0000ff);
	final static java.awt.image.ColorModel cmTransparent = java.awt.image.ColorModel.getRGBdefault();

	private final static java.awt.Color nullColor = new java.awt.Color(0.0f, 0.0f, 0.0f, 0.0f);

	int hatchStyle;
	float scale;
	java.awt.Color foreColor;
	java.awt.Color backColor;
	boolean transparent;

	public EmfHatchedPaint(int hatchStyle, float scale, java.awt.Color foreColor, java.awt.Color backColor)
	{
		// A null color becomes fully transparent black, so a missing back or fore color always
		// makes the paint translucent.
		if (backColor == null)
		{
			backColor = nullColor;
		}
		if (foreColor == null)
		{
			foreColor = nullColor;
		}
		if (foreColor.getAlpha() < 255 || backColor.getAlpha() < 255)
		{
			this.transparent = true;
		}

		this.hatchStyle = hatchStyle;
		this.scale = scale;
		this.foreColor = foreColor;
		this.backColor = backColor;
	}

	public EmfHatchedPaint(int hatchStyle, float scale, java.awt.Color foreColor)
	{
		this(hatchStyle, scale, foreColor, null);
	}

	@Override
	public java.awt.PaintContext createContext(java.awt.image.ColorModel cm, java.awt.Rectangle devBounds, java.awt.geom.Rectangle2D userBounds, java.awt.geom.AffineTransform xform, java.awt.RenderingHints rhints)
	{
		java.lang.Object interpObj = rhints.get(java.awt.RenderingHints.KEY_INTERPOLATION);
		// Smoothing stays on unless the nearest-neighbour interpolation hint is set.
		boolean interp = (interpObj != java.awt.RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);

		// A model without alpha cannot hold translucent pixels, so this falls back to default
		// ARGB; opaque paint uses packed 24-bit RGB.
		if (cm == null || (transparent && !cm.hasAlpha()))
		{
			cm = (transparent ? cmTransparent : cmOpaque);
		}

		java.awt.geom.AffineTransform transform = java.awt.geom.AffineTransform.getScaleInstance(scale, scale);
		if (xform != null)
		{
			// The hatch scale applies first, then xform: with scale 2 and a translate of (10,0),
			// (1,1) becomes (2,2) and then (12,2).
			transform.preConcatenate(xform);
		}

		return new EmfHatchedPaintContext(hatchStyle, foreColor, backColor, cm, interp, transform);
	}

	@Override 
	public int getTransparency()
	{
		return transparent ? java.awt.Transparency.TRANSLUCENT : java.awt.Transparency.OPAQUE;
	}
}
