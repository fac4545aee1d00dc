package com.aspose.pcl.document;

import com.aspose.pcl.fonts.DeviceFont;
import com.aspose.pcl.fonts.FontFactory;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * A PCL font selection: the base font it started from, the face it resolved to, and the PCL
 * characteristics (spacing, pitch, height, style, stroke weight, typeface, symbol set). A fixed
 * spaced font takes its size from the pitch (10 characters per inch give 12 points); a
 * proportional one from its height. Metrics follow from the resolved face at that size.
 */
public class PclFont implements Cloneable
{
	private FontFactory.BaseFont baseFont;
	private Font resolvedFont;
	private String familyName;
	private float height;
	private float pitch;
	private boolean proportional;
	private int style;
	private int strokeWeight;
	private int typeface = -1;
	private String symbolSet = "8U";
	private PclColor color = new PclColor((short) 0, (short) 0, (short) 0);
	private float horizontalOffset;
	private float verticalOffset;
	private FontMetrics fontMetrics;
	private float lineSpacing;
	/** The line spacing a VMI command gave (points), or -1: then it follows the face's metrics. */
	private float explicitLineSpacing = -1;
	private boolean underline;

	public PclFont(Font baseFont)
	{
		this.baseFont = baseFont instanceof FontFactory.BaseFont ? (FontFactory.BaseFont) baseFont
				: FontFactory.createFont(baseFont.getName(), baseFont.getSize2D(), baseFont.getStyle());
		this.height = baseFont.getSize2D();
		this.pitch = 120.0F / height;
		this.proportional = false;
		this.style = (baseFont.getStyle() & Font.ITALIC) != 0 ? 1 : 0;
		this.strokeWeight = (baseFont.getStyle() & Font.BOLD) != 0 ? 3 : 0;
	}

	public FontFactory.BaseFont getBaseFont()
	{
		return baseFont;
	}

	/** The installed face (any size) the font is drawn with. */
	public void setResolvedFont(Font face)
	{
		resolvedFont = face;
		familyName = face.getFamily();
		updateMetrics();
	}

	/** The resolved face at the font's size and style. */
	public Font getAwtFont()
	{
		Font face = resolvedFont != null ? resolvedFont : baseFont;
		return face.deriveFont(getStyle(), getSize());
	}

	public void updateMetrics()
	{
		BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		try
		{
			fontMetrics = g.getFontMetrics(getAwtFont());
		}
		finally
		{
			g.dispose();
		}
		lineSpacing = fontMetrics.getHeight();
	}

	public FontMetrics getFontMetrics()
	{
		if (fontMetrics == null)
			updateMetrics();
		return fontMetrics;
	}

	public float getLineSpacing()
	{
		if (explicitLineSpacing >= 0)
			return explicitLineSpacing;
		if (fontMetrics == null)
			updateMetrics();
		return lineSpacing;
	}

	/**
	 * The line spacing from a vertical motion index command ("&l#D", "&l#C"); fonts selected from
	 * this one keep it, as the VMI stays over font changes.
	 */
	public void setLineSpacing(float value)
	{
		explicitLineSpacing = value;
	}

	/** Whether a VMI command set the line spacing. */
	public boolean hasExplicitLineSpacing()
	{
		return explicitLineSpacing >= 0;
	}

	/** The size in points. */
	public float getSize()
	{
		return !proportional && pitch > 0 ? 120.0F / pitch : height;
	}

	/** java.awt style bits: bold from a stroke weight of 3 or more, italic from the style. */
	public int getStyle()
	{
		return (isBold() ? Font.BOLD : 0) | (isItalic() ? Font.ITALIC : 0);
	}

	public boolean isBold()
	{
		return strokeWeight >= 3;
	}

	/** Posture (style % 4): 1 italic, 2 alternate italic. */
	public boolean isItalic()
	{
		int posture = style % 4;
		return posture == 1 || posture == 2;
	}

	public String getFamilyName()
	{
		return familyName != null ? familyName : baseFont.getFamily();
	}

	public PclColor getColor()
	{
		return color;
	}

	public void setColor(PclColor color)
	{
		this.color = color;
	}

	public float getHorizontalOffset()
	{
		return horizontalOffset;
	}

	public float getVerticalOffset()
	{
		return verticalOffset;
	}

	public float getHeight()
	{
		return height;
	}

	public void setHeight(float height)
	{
		if (height > 0)
			this.height = height;
	}

	public float getPitch()
	{
		return pitch;
	}

	public void setPitch(float pitch)
	{
		if (pitch > 0)
			this.pitch = pitch;
	}

	public boolean isProportional()
	{
		return proportional;
	}

	public void setProportional(boolean proportional)
	{
		this.proportional = proportional;
	}

	public void setStyle(int style)
	{
		this.style = style;
	}

	public int getStrokeWeight()
	{
		return strokeWeight;
	}

	public void setStrokeWeight(int strokeWeight)
	{
		this.strokeWeight = strokeWeight;
	}

	public int getTypeface()
	{
		return typeface;
	}

	/** The typeface number and the installed face of its family. */
	public void setTypeface(int typeface, Font face)
	{
		this.typeface = typeface;
		this.baseFont = FontFactory.createFont(face.getName(), getSize(), getStyle());
		setResolvedFont(face);
	}

	public String getSymbolSet()
	{
		return symbolSet;
	}

	public void setSymbolSet(String symbolSet)
	{
		this.symbolSet = symbolSet;
	}

	@Override
	public PclFont clone()
	{
		try
		{
			return (PclFont) super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}
	}

	/** Whether text in this font is underlined (set by the PDF composer's font helper). */
	public boolean isUnderline()
	{
		return underline;
	}

	public void setUnderline(boolean underline)
	{
		this.underline = underline;
	}

	// The PDF composer's names for the members above.

	public FontFactory.BaseFont a()
	{
		return getBaseFont();
	}

	public void a(Font face)
	{
		setResolvedFont(face);
	}

	public void a(PclColor value)
	{
		setColor(value);
	}

	public PclFont d()
	{
		return clone();
	}

	public void k()
	{
		updateMetrics();
	}

	public FontMetrics f()
	{
		return getFontMetrics();
	}

	public float g()
	{
		return getLineSpacing();
	}

	public float h()
	{
		return getHorizontalOffset();
	}

	public float i()
	{
		return getVerticalOffset();
	}

	public boolean n()
	{
		return isUnderline();
	}

	// The PCL 6 composer's names and the font source.

	private Object fontSource = new DeviceFont();

	/** The installed face the font resolved to (null before). */
	public Font getDescriptor()
	{
		return resolvedFont != null ? resolvedFont : baseFont;
	}

	public void setDescriptor(Font face)
	{
		setResolvedFont(face);
	}

	public boolean isResolved()
	{
		return resolvedFont != null;
	}

	/** Where the font comes from: a DeviceFont for resident fonts. */
	public Object getFontSource()
	{
		return fontSource;
	}

	public void setFontSource(Object fontSource)
	{
		this.fontSource = fontSource;
	}

	/** 0 fixed, 1 proportional. */
	public int getSpacing()
	{
		return proportional ? 1 : 0;
	}

	public float getOffsetX()
	{
		return getHorizontalOffset();
	}

	public float getOffsetY()
	{
		return getVerticalOffset();
	}

	public PclFont copy()
	{
		return clone();
	}

	/** Whether the symbol set is a symbol font's (19M Symbol, 579L Wingdings). */
	public boolean isSymbolFont()
	{
		return "19M".equals(symbolSet) || "579L".equals(symbolSet);
	}
}
