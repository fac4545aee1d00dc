package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.BrushData;

import java.awt.BasicStroke;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

/// <summary>
/// Metafile pen.
/// </summary>
/**
 * <p>Metafile pen.</p>
 * */
public final class EmfPen implements com.aspose.ms.System.ICloneable
{
	static final Stroke cosmeticStroke = new BasicStroke(0f);
	public final static float[] dash = {18f, 6f};
	public final static float[] dashDot = {9f, 6f, 3f, 6f};
	public final static float[] dashDotDot = {9f, 3f, 3f, 3f, 3f, 3f};
	public final static float[] dot = {3f, 3f};
	static final java.awt.Color nullColor = new java.awt.Color(0, 0, 0, 0);
	public final static float DEFAULT_MITERLIMIT = 10f;
	/// <summary>
	/// A solid pen. 
	/// </summary>
	public final static int PS_SOLID = 0;
	/// <summary>
	/// A dashed pen.
	/// </summary>
	public final static int PS_DASH = 1;
	/// <summary>
	/// A dotted pen. 
	/// </summary>
	public final static int PS_DOT = 2;
	/// <summary>
	/// A line with alternating dashes and dots.
	/// </summary>
	public final static int PS_DASHDOT = 3;
	/// <summary>
	/// A line with alternating dashes and double dots. 
	/// </summary>
	public final static int PS_DASHDOTDOT = 4;
	/// <summary>
	/// A null pen.
	/// </summary>
	public final static int PS_NULL = 5;
	/// <summary>
	/// An inside frame pen.
	/// </summary>
	public final static int PS_INSIDEFRAME = 6;
	/// <summary>
	/// A user defined pen.
	/// </summary>
	public final static int PS_USERSTYLE = 7;
	/// <summary>
	/// An alternate pen.
	/// </summary>
	public final static int PS_ALTERNATE = 8;
	/// <summary>
	/// A mask for pen style.
	/// </summary>
	public final static int PS_STYLE_MASK = 0x0f;
	/// <summary>
	/// A cap has round shape.
	/// </summary>
	public final static int PS_ENDCAP_ROUND = 0x0000;
	/// <summary>
	/// A cap has square shape.
	/// </summary>
	public final static int PS_ENDCAP_SQUARE = 0x0100;
	/// <summary>
	/// A flat cap, which does not extend past the end point of a line.
	/// </summary>
	public final static int PS_ENDCAP_FLAT = 0x0200;
	/// <summary>
	/// A mask for pen end cap style.
	/// </summary>
	public final static int PS_ENDCAP_MASK = 0x0f00;
	/// <summary>
	/// A join has round shape.
	/// </summary>
	public final static int PS_JOIN_ROUND = 0x0000;
	/// <summary>
	/// A joins use beveled edges.
	/// </summary>
	public final static int PS_JOIN_BEVEL = 0x1000;
	/// <summary>
	/// A joins use mitered edges.
	/// </summary>
	public final static int PS_JOIN_MITER = 0x2000;
	/// <summary>
	/// A mask for pen end join style.
	/// </summary>
	public final static int PS_JOIN_MASK = 0xf000;
	/// <summary>
	/// Cosmetic pen style.
	/// </summary>
	public final static int PS_COSMETIC = 0x00000;
	/// <summary>
	/// Geometric pen type.
	/// </summary>
	public final static int PS_GEOMETRIC = 0x10000;
	/// <summary>
	/// A mask for a pen type.
	/// </summary>
	public final static int PS_TYPE_MASK = 0x10000;

	/// <summary>
	/// Gets stroke for given end cap, join and width parameters.
	/// </summary>
	/// <param name="penStyle">Pen style.</param>
	/// <param name="width">Pen width.</param>
	/// <returns>Java Graphics2D Stroke.</returns>
	/**
	 * <p>Gets stroke for given end cap, join and width parameters.</p>
	 * @param penStyle Pen style.
	 * @param width Pen width.
	 * @return Java Graphics2D Stroke.
	 * */
	public static Stroke createStroke(int penStyle, int width)
	{
		float[] dashArray = null;
		float miterLimit = DEFAULT_MITERLIMIT;

		// User-style pens are not handled here and fall to a solid line.
		switch (penStyle & PS_STYLE_MASK)
		{
			case PS_NULL:
				return new EmfNullStroke();
			case PS_DASH:
				dashArray = dash.clone();
				break;
			case PS_DOT:
				dashArray = dot.clone();
				break;
			case PS_DASHDOT:
				dashArray = dashDot.clone();
				break;
			case PS_DASHDOTDOT:
				dashArray = dashDotDot.clone();
				break;
			default:
				dashArray = null;
		}

		int cap = BasicStroke.CAP_ROUND;
		int join = BasicStroke.JOIN_ROUND;

		// Thin cosmetic pens get butt caps and bevel joins regardless of the style bits, and width
		// 0 stays 0, which BasicStroke draws as the thinnest line.
		if ((penStyle & PS_TYPE_MASK) == PS_COSMETIC && width < 2)
		{
			cap = BasicStroke.CAP_BUTT;
			join = BasicStroke.JOIN_BEVEL;
		}
		else
		{
			switch (penStyle & PS_ENDCAP_MASK)
			{
				case PS_ENDCAP_FLAT:
					cap = BasicStroke.CAP_BUTT;
					break;
				case PS_ENDCAP_ROUND:
					cap = BasicStroke.CAP_ROUND;
					break;
				case PS_ENDCAP_SQUARE:
					cap = BasicStroke.CAP_SQUARE;
					break;
				default:
					cap = BasicStroke.CAP_ROUND;
			}
			switch (penStyle & PS_JOIN_MASK)
			{
				case PS_JOIN_MITER:
					join = BasicStroke.JOIN_MITER;
					break;
				case PS_JOIN_BEVEL:
					join = BasicStroke.JOIN_BEVEL;
					break;
				case PS_JOIN_ROUND:
					join = BasicStroke.JOIN_ROUND;
					break;
				default:
					join = BasicStroke.JOIN_ROUND;
			}
			if (width == 0)
			{
				width = 1;
			}
		}

		return new BasicStroke(width, cap, join, miterLimit, dashArray, 0.0f);
	}

	/// <summary>
	/// Java stroke.
	/// </summary>
	Stroke stroke;

	/**
	 * <p>Creates pen for given stroke and color.</p>
	 * @param stroke Java stroke to wrap.
	 * @param color Java Color.
	 * */
	public EmfPen(Stroke stroke, java.awt.Color color)
	{
		// The null-color assignment below is overwritten by the color argument at the end of this
		// constructor.
		if (stroke instanceof EmfNullStroke)
		{
			paint = nullColor;
		}
		else if (stroke instanceof BasicStroke)
		{
			BasicStroke bs = (BasicStroke)stroke;
			// Only lines wider than one unit are treated as geometric, so applyTo leaves their
			// width unscaled.
			if (bs.getLineWidth() > 1.0f)
			{
				geometric = true;
			}
		}
		this.stroke = stroke;
		paint = color;
	}

	/// <summary>
	/// Creates metafile pen by given style, width and brush.
	/// </summary>
	/// <param name="penStyle">Pen style.</param>
	/// <param name="penWidth">Pen width.</param>
	/// <param name="brushData">Pen brush data (used to wrap in EmfBrush implementation).</param>
	/// <exception cref="MetafilesException">Looks like invalid parameters format.</exception>
	/**
	 * <p>Creates metafile pen by given style, width and brush.</p>
	 * @param penStyle Pen style.
	 * @param penWidth Pen width.
	 * @param brushData Pen brush data (used to wrap in Java Paint).
	 * @param styleEntries Style entries array of user defined dash pattern.
	 * @param pattern Pattern to construct brush.
	 * 
	 * @throws MetafilesException Looks like invalid parameters format.
	 * */
	public EmfPen(int penStyle, int penWidth, BrushData brushData, int[] styleEntries, BitmapData pattern)
		 throws MetafilesException
	{

		if ((penStyle & PS_STYLE_MASK) == PS_NULL)
		{
			stroke = new EmfNullStroke();
			paint = nullColor;
		}
		else
		{
			float miterLimit = DEFAULT_MITERLIMIT;
			float[] dashArray = null;
			switch (penStyle & PS_STYLE_MASK)
			{
				case PS_DASH:
					dashArray = dash.clone();
					break;
				case PS_DOT:
					dashArray = dot.clone();
					break;
				case PS_DASHDOT:
					dashArray = dashDot.clone();
					break;
				case PS_DASHDOTDOT:
					dashArray = dashDotDot.clone();
					break;
				case PS_USERSTYLE:
					if (styleEntries == null)
					{
						throw new java.security.InvalidParameterException("PS_USERSTYLE pen require not null styleEntries array.");
					}

					dashArray = new float[styleEntries.length];
					// Entries are divided by the width here and multiplied back for geometric pens
					// below. Example: entries {6,3} at width 3 give {2,1}, then {6,3} again.
					float divider = penWidth > 0 ? (float)penWidth : 1.0f;
					for (int i = 0; i < styleEntries.length; i++)
					{
						dashArray[i] = (float)styleEntries[i] / divider;
					}
					break;
				default:
					dashArray = null;
			}

			int cap = BasicStroke.CAP_ROUND;
			int join = BasicStroke.JOIN_ROUND;

			// Cosmetic pens under width 2 always use the brush color and width 1, ignoring cap and
			// join bits.
			if ((penStyle & PS_TYPE_MASK) == PS_COSMETIC && penWidth < 2)
			{
				paint = brushData.getColor();
				penWidth = 1;
				cap = BasicStroke.CAP_BUTT;
				join = BasicStroke.JOIN_BEVEL;
			}
			else
			{
				geometric = true;
				switch (brushData.getStyle())
				{
					case 0: // solid
						paint = brushData.getColor();
						break;
					case 1: // hollow
						// A hollow brush gets a zero-width stroke, but it is replaced by the
						// BasicStroke built at the end of this branch.
						stroke = cosmeticStroke;
						paint = nullColor;
						break;
					case 5: // pattern based styles
					case 6:
					case 7:
					case 8:
					case 9:
						// Styles 5 to 9 need the pattern bitmap; a missing one is treated as
						// malformed input.
						if (pattern == null)
						{
							throw new java.security.InvalidParameterException("Pattern == null on creating pattern based pen.");
						}
						brush = new EmfBitmapBrush(pattern.getImage());
						break;
					default:
						brush = brushData.createEmfBrush();
				}

				if (dashArray != null && penWidth > 0)
				{
					for (int i = 0; i < dashArray.length; i++)
					{
						dashArray[i] *= (float)penWidth;
					}
				}

				switch (penStyle & PS_ENDCAP_MASK) {
					case PS_ENDCAP_FLAT:
						cap = BasicStroke.CAP_BUTT;
						break;
					case PS_ENDCAP_ROUND:
						cap = BasicStroke.CAP_ROUND;
						break;
					case PS_ENDCAP_SQUARE:
						cap = BasicStroke.CAP_SQUARE;
						break;
					default:
						cap = BasicStroke.CAP_ROUND;
				}

				switch (penStyle & PS_JOIN_MASK) {
					case PS_JOIN_BEVEL:
						// A bevel join with flat caps becomes a miter with limit 1, which
						// BasicStroke draws as a bevel.
						if (cap == BasicStroke.CAP_BUTT) {
							join = BasicStroke.JOIN_MITER;
							miterLimit = 1.0f;
						}
						else
						{
							join = BasicStroke.JOIN_BEVEL;
						}
						break;
					case PS_JOIN_MITER:
						join = BasicStroke.JOIN_MITER;
						break;
					case PS_JOIN_ROUND:
						join = BasicStroke.JOIN_ROUND;
						break;
					default:
						join = BasicStroke.JOIN_ROUND;
				}
			}

			// BasicStroke width 0 would mean the thinnest possible line; geometric pens are forced
			// to at least 1.
			if (penWidth == 0)
			{
				penWidth = 1;
			}
			stroke = new BasicStroke(penWidth, cap, join, miterLimit, dashArray, 0.0f);
		}
	}

	/// <summary>
	/// Applies pen to given metafile player graphics.
	/// </summary>
	/// <param name="target">Metafile player.</param>
	public void applyTo(MetafilePlayer target)
	{
		java.awt.Graphics2D graphics = target.getAwtGraphics();
		Stroke strokeToSet = stroke;

		if (!(stroke instanceof BasicStroke))
		{
			graphics.setStroke(stroke);
		}
		else
		{
			BasicStroke bs = (BasicStroke)stroke;

			// The dash array obtained is scaled in place, so the stored stroke is not changed by
			// this scaling.
			float[] dashArray = bs.getDashArray();
			float width = bs.getLineWidth();

			if (!geometric)
			{
				if (dashArray != null)
				{
					AffineTransform transform = graphics.getTransform();
					// Square root of the determinant is the average linear scale; it is clamped so
					// a degenerate transform does not divide by zero. Example: scale 2 in both
					// axes gives coef 2 and dashes halved.
					float coef = (float)Math.sqrt(Math.abs(transform.getDeterminant()));
					if (coef < 0.0001f)
					{
						coef = 0.0001f;
					}
					width = 1 / coef;
					for (int i = 0; i < dashArray.length; i++)
					{
						dashArray[i] *= width;
					}
				}

				if (target.getState().m_transform != null)
				{
					width *= (float)Math.sqrt(Math.abs(target.getState().m_transform.getDeterminant()));
				}
			}

			// The miter limit comes from the player state, except a stored limit of 1 that draws bevels.
			float miterLimit = bs.getMiterLimit() == 1.0f ? 1.0f : target.getState().miterLimit;
			strokeToSet = new BasicStroke(width, bs.getEndCap(), bs.getLineJoin(), miterLimit, dashArray, bs.getDashPhase());

			graphics.setStroke(strokeToSet);
		}
		// A brush takes precedence over the plain paint; colors are passed through the player's
		// color mapping.
		if (brush != null)
		{
			brush.ApplyTo(target);
		}
		else if (paint != null)
		{
			if (paint instanceof java.awt.Color)
			{
				graphics.setPaint(target.mapColor((java.awt.Color)paint));
			}
			else
			{
				graphics.setPaint(paint);
			}
		}
	}

	/// <summary>
	/// <see langword="true"/> if this pen is using to draw geometric graphics primitives.
	/// </summary>
	/**
	 * <p><see langword="true"/> if this pen is using to draw geometric graphics primitives.</p>
	 * @return <see langword="true"/> if this pen is using to draw geometric graphics primitives.
	 * */
	public boolean isGeometric()
	{
		return geometric;
	}

	/// <summary>
	/// Java Paint.
	/// </summary>
	java.awt.Paint paint; //may be Color

	/**
	 * <p>Paint of this pen.</p>
	 * @return Paint of this pen.
	 * */
	public Paint getPaint() {
		return paint;
	}

	EmfBrush brush = null;

	/// <summary>
	/// <see langword="true"/> for geometric pens.
	/// </summary>
	boolean geometric = false;

	/// <summary>
	/// Clones this pen.
	/// </summary>
	/// <returns>Clone of this pen.</returns>
	@Override
	public Object deepClone()
	{
		// The cast fails with ClassCastException if paint is not a Color, and the constructor
		// recomputes geometric from the stroke, which is then overwritten below.
		EmfPen c = new EmfPen(stroke, (java.awt.Color)paint);
		if (paint instanceof java.awt.Color)
		{
			c.paint = new java.awt.Color(((java.awt.Color)paint).getRed(), ((java.awt.Color)paint).getGreen(), ((java.awt.Color)paint).getBlue(), ((java.awt.Color)paint).getAlpha());
		}
		c.brush = brush != null ? (EmfBrush)(brush.deepClone()) : null;

		// Copy all scalar fields.
		c.geometric = geometric;
		return c;
	}
}
