package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ComponentModel.BrowsableAttribute;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.FontHelper;
import com.aspose.ms.core.System.Drawing.GraphicsUtils;
import com.aspose.ms.core.System.Drawing.fontfamily.FontFamilyHelper;
import com.aspose.ms.core.SystemUtils;
import com.aspose.ms.core.Win32.Wingdi;

import java.awt.FontMetrics;
import java.awt.GraphicsEnvironment;
import java.awt.font.TextAttribute;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a java.awt.Font whose size is in pixels, while _emSize stays in _gUnit units. After
 * dispose, every accessor that goes through getNativeObject throws.
 */
@SerializableAttribute
public final class Font implements ICloneable, IDisposable, Cloneable
{
	/** The font was made to be compatible with the GDI+ <seealso cref="GraphicsUnit"/> specified by the <see cref="getUnit"/> property. */
	private int _gUnit = GraphicsUnit.Point;

	/** This is the font family passed into the constructor of this class. */
	private final FontFamily _fontFamily;

	/** Stores the string of name. */
	private String _name = null;

	private float _emSize = 0;

	/** Stores the AWT version of this Font. */
	private java.awt.Font _jFont;

	/**
	 * The charset of this font. The default is {@code SystemGdiCharSet}.
	 */
	private byte _charset = 1; // SystemGdiCharSet.

	/**
	 * The vertical of this font. The default is <c>false</c>.
	 */
	private boolean _vertical = false;

	/**
	 * Stores the system font name.
	 */
	private String _systemFontName;

	/** Remembers the state of Dispose method call. */
	private boolean _disposed = false;

	/**
	 * The AWT size is read as pixels and stored as points. _gUnit keeps its Point default and
	 * _charset stays 1.
	 */
	@SuppressWarnings("boxing")
	private Font(java.awt.Font nativeObject)
	{
		_jFont = nativeObject;
		_fontFamily = FontFamilyHelper.getFontFamily(nativeObject.getFamily());
		_emSize = (float)GraphicsUtils.unitConversion(GraphicsUnit.Pixel, GraphicsUnit.Point, nativeObject.getSize2D());
		_name = _jFont.getName();
	}
	
	/**
	 * Keeps the original unit, size, charset and name and changes only the style. It throws if
	 * original has been disposed.
	 */
	public Font(Font original, int newStyle)
	{
		this._jFont = original.getNativeObject().deriveFont(FontHelper.deriveStyle(original.getNativeObject().getAttributes(), newStyle, true));
		_gUnit = original._gUnit;
		_fontFamily = original._fontFamily;
		_charset = original._charset;
		_name = original.getName();
		_vertical = original.getGdiVerticalFont();
		_emSize = original._emSize;
	}

	/**
	 * Initializes a new instance of the {@code Font} class with the specified
	 * {@code FontFamily} object and size.
	 * 
	 * @param family The {@code FontFamily} of the new {@code Font} .
	 * @param emSize The size, in points, of the new {@code Font} .
	 */
	public Font(FontFamily family, float emSize)
	{
		this(family, emSize, FontStyle.Regular, GraphicsUnit.Point, (byte)1/* SystemGdiCharSet */, false);
	}

	/**
	 * Initializes a new instance of the {@code Font} class with the specified
	 * size.
	 * 
	 * @param familyName The family name of the new {@code Font} .
	 * @param emSize The size, in points, of the new {@code Font} .
	 */
	public Font(String familyName, float emSize)
	{
		this(familyName, emSize, FontStyle.Regular, GraphicsUnit.Point, (byte)1/* SystemGdiCharSet */,
				isVerticalName(familyName));
	}

	/**
	 * Creates a new font with the specified size, family, and style.
	 * 
	 * @param family The {@code FontFamily} of the new {@code Font} .
	 * @param emSize The size, in points, of the new {@code Font} .
	 * @param style The {@code FontStyle} of the new {@code Font} .
	 * @return A new {@code Font} .
	 */
	public static Font newFont(FontFamily family, float emSize, int style)
	{
		return new Font(family, emSize, style, GraphicsUnit.Point, (byte)1/* SystemGdiCharSet */, false);
	}

	/**
	 * Initializes a new instance of the {@code Font} class with the specified
	 * size, family, and GDI+ unit.
	 * 
	 * @param family The {@code FontFamily} of the new {@code Font} .
	 * @param emSize The size of the new {@code Font} .
	 * @param unit The GDI+ {@code GraphicsUnit} of the new {@code Font} .
	 */
	public Font(FontFamily family, float emSize, int unit)
	{
		this(family, emSize, FontStyle.Regular, unit, (byte)1/* SystemGdiCharSet */, false);
	}

	/**
	 * Creates a new font with the specified size, family, and style.
	 * 
	 * @param family The family name of the new {@code Font} .
	 * @param emSize The size, in points, of the new {@code Font} .
	 * @param style The FontStyle of the new {@code Font} .
	 * @return A new {@code Font} .
	 */
	public static Font newFont(String family, float emSize, int style)
	{
		return new Font(family, emSize, style, GraphicsUnit.Point, (byte)1/* SystemGdiCharSet */,
				isVerticalName(family));
	}

	/**
	 * Initializes a new instance of the {@code Font} class with the specified
	 * size, family, and GDI+ unit.
	 * 
	 * @param familyName The family name of the new {@code Font} .
	 * @param emSize The size of the new {@code Font} .
	 * @param unit The GDI+ {@code GraphicsUnit} of the new {@code Font} .
	 */
	public Font(String familyName, float emSize, int unit)
	{
		this(familyName, emSize, FontStyle.Regular, unit, (byte)1/* SystemGdiCharSet */, isVerticalName(familyName));
	}

	/**
	 * Initializes a new instance of the {@code Font} class with the specified
	 * size, family, GDI+ unit, and style.
	 * 
	 * @param family The {@code FontFamily} of the new {@code Font} .
	 * @param emSize The size of the new {@code Font} .
	 * @param style The {@code FontStyle} of the new {@code Font} .
	 * @param unit The GDI+ {@code GraphicsUnit} of the new {@code Font} .
	 */
	public Font(FontFamily family, float emSize, int style, int unit)
	{
		this(family, emSize, style, unit, (byte)1/* SystemGdiCharSet */, false);
	}

	/**
	 * Initializes a new instance of the {@code Font} class with the specified
	 * size, family, GDI+ unit, and style.
	 * 
	 * @param familyName The family name of the new {@code Font} .
	 * @param emSize The size of the new {@code Font} .
	 * @param style The {@code FontStyle} of the new {@code Font} .
	 * @param unit The GDI+ {@code GraphicsUnit} of the new {@code Font} .
	 */
	@SuppressWarnings("boxing")
	public Font(String familyName, float emSize, int style, int unit)
	{
		this(familyName, emSize, style, unit, (byte)1/* SystemGdiCharSet */, isVerticalName(familyName));
	}

	/**
	 * Initializes a new instance of the {@code Font} class with the specified
	 * size, family, GDI+ unit, style, and GDI character set.
	 * 
	 * @param family The {@code FontFamily} of the new {@code Font} .
	 * @param emSize The size, in points, of the new {@code Font} .
	 * @param style The {@code FontStyle} of the new {@code Font} .
	 * @param unit The GDI+ GraphicsUnit of the new {@code Font} .
	 * @param charSet A byte that specifies a GDI character set to use for the
	 * new {@code Font} .
	 */
	@SuppressWarnings("boxing")
	public Font(FontFamily family, float emSize, int style, int unit, byte charSet)
	{
		this(family, emSize, style, unit, charSet, false);
	}

	/**
	 * Initializes a new instance of the {@code Font} class with the specified
	 * name, size, family, GDI+ unit, style, and GDI character set.
	 * 
	 * @param familyName The family name of the new {@code Font} .
	 * @param emSize The size, in points, of the new {@code Font} .
	 * @param style The {@code FontStyle} of the new {@code Font} .
	 * @param unit The GDI+ GraphicsUnit of the new {@code Font} .
	 * @param charSet A byte that specifies a GDI character set to use for the
	 * new {@code Font} .
	 */
	@SuppressWarnings("boxing")
	public Font(String familyName, float emSize, int style, int unit, byte charSet)
	{
		this(familyName, emSize, style, unit, charSet, isVerticalName(familyName));
	}

	/**
	 * Initializes a new instance of the {@code Font} class with the specified
	 * size, family, GDI+ unit, style, and GDI character set.
	 * 
	 * @param family The {@code FontFamily} of the new {@code Font} .
	 * @param emSize The size, in points, of the new {@code Font} .
	 * @param style The {@code FontStyle} of the new {@code Font} .
	 * @param unit The GDI+ GraphicsUnit of the new {@code Font} .
	 * @param charSet A byte that specifies a GDI character set to use for the
	 * new {@code Font} .
	 * @param isVertical A boolean value indicating whether the new font is
	 * vertical.
	 */
	public Font(FontFamily family, float emSize, int style, int unit, byte charSet, boolean isVertical)
	{
		// Checked here because createFont dereferences the family.
		if (family == null)
		{
			throw new ArgumentNullException("family");
		}

		_fontFamily = family;
		createFont(_fontFamily, emSize, style, unit, charSet, isVertical, false);
	}

	/**
	 * Initializes a new instance of the {@code Font} class with the specified
	 * size, family, GDI+ unit, style, and GDI character set.
	 * 
	 * @param familyName The family name of the new {@code Font} .
	 * @param emSize The size, in points, of the new {@code Font} .
	 * @param style The {@code FontStyle} of the new {@code Font} .
	 * @param unit The GDI+ GraphicsUnit of the new {@code Font} .
	 * @param charSet A byte that specifies a GDI character set to use for the
	 * new {@code Font} .
	 * @param isVertical A boolean value indicating whether the new font is
	 * vertical.
	 */
	public Font(String familyName, float emSize, int style, int unit, byte charSet, boolean isVertical)
	{
		this(FontFamilyHelper.getFontFamily(familyName), emSize, style, unit, charSet, isVertical);
	}

	/**
	 * Constructor to be used internally for creating system fonts.
	 * 
	 * @param familyName family name of the font to be created
	 * @param emSize size of the font to be created
	 * @param systemName name of system font
	 */
	Font(String familyName, float emSize, String systemName)
	{
		// A non-empty systemName is what makes isSystemFont return true.
		this(familyName, emSize);
		_systemFontName = systemName;
	}

	/**
	 * Gets a value indicating whether this {@code Font} is bold.
	 * 
	 * @return This property returns {@code true} if this {@code Font} is bold;
	 * otherwise, false.
	 */
	public boolean getBold()
	{
		return getNativeObject().isBold();
	}

	/**
	 * Gets the FontFamily object associated with this Font object.
	 * 
	 * @return The {@code FontFamily} object associated with this {@code Font}
	 * object.
	 */
	public FontFamily getFontFamily()
	{
		return _fontFamily;
	}

	/**
	 * Gets the GDI character set of this {@code Font} .
	 * 
	 * @return The byte value that specifies the GDI character set of this
	 * {@code Font} .
	 */
	public byte getGdiCharSet()
	{
		return _charset;
	}

	/**
	 * Gets a value indicating whether this {@code Font} has the GDI vertical
	 * property set.
	 * 
	 * @return This property is {@code true} if this {@code Font} is vertical;
	 * otherwise, {@code false} .
	 */
	public boolean getGdiVerticalFont()
	{
		return _vertical;
	}

	/**
	 * Returns the line spacing, in pixels, of this font.
	 * 
	 * @return The line spacing, in pixels, of this font.
	 */
	public int getHeightPropertyValue()
	{
		// Rounds the fractional pixel height up, so 18.4 gives 19.
		return (int)Math.ceil(getHeight());
	}

	/**
	 * Gets a value indicating whether this {@code Font} is a system font.
	 * 
	 * @return This property returns {@code true} if this {@code Font} is a
	 * system font; otherwise, false.
	 */
	@BrowsableAttribute(browsable = false)
	public boolean isSystemFont()
	{
		return !StringExtensions.isNullOrEmpty(_systemFontName);
	}

	/**
	 * Gets a value indicating whether this {@code Font} is italic.
	 * 
	 * @return This property returns {@code true} if this {@code Font} is italic;
	 * otherwise, {@code false} .
	 */
	public boolean getItalic()
	{
		return getNativeObject().isItalic();
	}

	/**
	 * Gets the face name of this {@code Font} .
	 * 
	 * @return A string representing the face name of this {@code Font} .
	 */
	public String getName()
	{
		return _name;
	}

	/**
	 * Gets the font name of the font.
	 * 
	 * @return A string that contains the name of the font.
	 */
	public String getOriginalFontName()
	{
		return _name;
	}

	/**
	 * Gets the em size, in the units specified by the Unit property, of this
	 * {@code Font} .
	 * 
	 * @return The em size of this {@code Font} .
	 */
	public float getSize()
	{
		return _emSize;
	}

	/**
	 * Gets size in points of this <see cref="Font"/>.
	 * 
	 * @return The em size, in points, of this {@code Font} .
	 */
	public float getSizeInPoints()
	{
		// Point sizes are returned directly, avoiding a conversion round trip.
		if (_gUnit == GraphicsUnit.Point)
		{
			return getSize();
		}
		else
		{
			return (float)GraphicsUtils.unitConversion(getUnit(), GraphicsUnit.Point, getSize());
		}
	}

	/**
	 * Gets a value indicating whether this {@code Font} specifies a horizontal
	 * line through the font.
	 * 
	 * @return This property returns {@code true} if this {@code Font} has a
	 * horizontal line through it; otherwise {@code false} .
	 */
	public boolean getStrikeout()
	{
		try
		{
			// A missing STRIKETHROUGH attribute, or any exception, is reported as no strikeout.
			if (getNativeObject().getAttributes().get(TextAttribute.STRIKETHROUGH) != TextAttribute.STRIKETHROUGH_ON)
			{
				return false;
			}
			return true;

		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * Gets style information for this {@code Font} .
	 * 
	 * @return This method returns a FontStyle enumeration that contains style
	 * information for this {@code Font} .
	 */
	public int getStyle()
	{
		int style = 0;

		if (getBold())
			style |= FontStyle.Bold;

		if (getItalic())
			style |= FontStyle.Italic;

		if (getUnderline())
			style |= FontStyle.Underline;

		if (getStrikeout())
			style |= FontStyle.Strikeout;

		return style;
	}

	/**
	 * Gets the system font name.
	 * 
	 * @return The system font name which returns by the
	 * <see cref="Font.isSystemFont"/> as a true value.
	 */
	@BrowsableAttribute(browsable = false)
	public String getSystemFontName()
	{
		return _systemFontName;
	}

	/**
	 * Gets a value indicating whether this {@code Font} specifies a line under
	 * the text string.
	 * 
	 * @return This property returns {@code true} if this {@code Font} is
	 * underlined; otherwise {@code false} .
	 */
	public boolean getUnderline()
	{
		try
		{
			// A missing UNDERLINE attribute makes the unboxing throw, and the catch turns that
			// into false.
			if (((Integer)getNativeObject().getAttributes().get(TextAttribute.UNDERLINE)) != TextAttribute.UNDERLINE_ON)
			{
				return false;
			}

			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * Gets the unit of measure for this {@code Font} .
	 * 
	 * @return A {@code GraphicsUnit} enumeration that represents the unit of
	 * measure of this {@code Font} .
	 */
	public int getUnit()
	{
		return _gUnit;
	}

	/**
	 * Creates an identical copy of this {@code Font} .
	 * 
	 * @return The {@code Object} this method creates, cast as an {@code Object}
	 * object.
	 */
	@Override
	public Object deepClone()
	{
		// This is a field-by-field copy, so the clone shares the same AWT font and FontFamily
		// instances. Disposing the clone only nulls the clone's own field.
		return this.memberwiseClone();
	}

	/**
	 * Releases all resources used by this Font object.
	 */
	@Override
	public void dispose()
	{
		// After this call getNativeObject throws ArgumentException, so equals, hashCode, getStyle
		// and the height methods fail too. Calling it again has no further effect.
		_jFont = null;
		_disposed = true;
	}

	/**
	 * Tests whether the specified object is a {@code Font} and is identical to
	 * this {@code Font} .
	 * 
	 * @param obj The {@code Object} to test.
	 * @return This method returns {@code true} if {@code obj} is a
	 * {@code Font} and identical to this {@code Font} ; otherwise, false.
	 */
	public boolean equals(Object obj)
	{
		// Equality and the hash depend only on the AWT font. Unit, charset, vertical flag and
		// system name are not compared.
		final Font other = obj instanceof Font ? (Font)obj : null;
		return (other != null && getNativeObject().equals(other.getNativeObject()));
	}

	/**
	 * Returns a hash code value for this {@code Font} object.
	 * 
	 * @return The hash code value.
	 */
	@Override
	public int hashCode()
	{
		return getNativeObject().hashCode();
	}

	/**
	 * Returns the height, in pixels, of this {@code Font} .
	 * 
	 * @return The height, in pixels, of this {@code Font} .
	 */
	public float getHeight()
	{
		return getHeight(GraphicsUtils.getSystemDpiY());
	}

	/**
	 * Uses the specified Graphics object to obtain the line spacing, in pixels,
	 * of this {@code Font} .
	 * 
	 * @param graphics The Graphics object to use for obtaining the line spacing
	 * of this {@code Font} .
	 * @return The line spacing, in pixels, of this {@code Font} when drawn with
	 * the specified Graphics object.
	 */
	public float getHeight(Graphics graphics)
	{
		if (graphics == null)
		{
			throw new ArgumentNullException("graphics");
		}
		else
		{
			float dpi = graphics.getDpiY();
			int pageUnit = graphics.getPageUnit();

			// The dpi is converted to the page unit unless the page unit is
			// Pixel or Display, or the font unit is Pixel or World.
			boolean bRequiresScaling = !((pageUnit == GraphicsUnit.Pixel || pageUnit == GraphicsUnit.Display)
					|| (_gUnit == GraphicsUnit.Pixel || _gUnit == GraphicsUnit.World));

			if (bRequiresScaling)
			{
				dpi = (float)GraphicsUtils.unitConversion(GraphicsUnit.Pixel, graphics.getPageUnit(), graphics.getDpiY());
			}
			return getHeight(dpi);
		}
	}

	/**
	 * Returns the height, in pixels, of this {@code Font} .
	 * 
	 * @param dpi dpi The vertical resolution, in dots per inch, used to
	 * calculate the line spacing of this {@code Font} .
	 * @return The height, in pixels, of this {@code Font} .
	 */
	public float getHeight(float dpi)
	{
		// Height equals line spacing over em height, times the size in inches, times dpi. With 72
		// points per inch, 12 pt at 96 dpi with a factor of 1.15 gives 1.15 × (12/72) × 96 = 18.4
		// px.
		return (float)(getFactor() * GraphicsUtils.unitConversion(_gUnit, GraphicsUnit.Inch, _emSize) * dpi);
	}

	/**
	 * Creates a {@code Font} from the specified GDI {@code LOGFONT} structure.
	 * 
	 * @param logFont The {@code LOGFONT} describing the font.
	 * @return The {@code Font} this method creates.
	 */
	public static Font fromLogFont(Wingdi.LOGFONT logFont)
	{
		// LOGFONT angles are in tenths of a degree. The glyph angle is the orientation relative to
		// the escapement.
		final float baselineAngle = logFont.Escapement / 10.0f;
		final float charAngle = (logFont.Orientation - logFont.Escapement) / 10.0f;

		Map attributes = new HashMap();

		byte fontCharset = logFont.CharSet;

		String faceName = logFont.FaceName;
		if (!StringExtensions.isNullOrEmpty(faceName))
		{
			attributes.put(TextAttribute.FAMILY, faceName);
		}
		else
		{
			String fontFamily;
			// The high nibble of PitchAndFamily selects a generic Java family. Zero or an unknown
			// value leaves the family name empty.
			switch(logFont.PitchAndFamily & 0xF0)
			{
			case ((byte)0x10):
				fontFamily = "serif";
				break;
			case ((byte)0x20):
				fontFamily = "sansserif";
				break;
			case ((byte)0x30):
				fontFamily = "monospaced";
				break;
			case ((byte)0x40):
				fontFamily = "script";
				break;
			case ((byte)0x50):
				fontFamily = "decorative";
				break;
			case ((byte)0x00):
			default:				
				fontFamily = "";
				break;
			}
			attributes.put(TextAttribute.FAMILY, fontFamily);
		}

		// Java font size used before attempts at scaling
		Float height = null;
		
		// Height:
		// if Java font size increased by 120% then the result is GDI Font height
		// if GDI Height field is negative then this is the Java font size
		if (logFont.Height > 0)
		{
			height = (logFont.Height / 1.2f);
		}
		else if (logFont.Height < 0)
		{
			height = (float)-logFont.Height;
		}
		if (height != null)
			attributes.put(TextAttribute.SIZE, height);	

		// Weight 0 leaves WEIGHT unset. Other values fall into 100-wide bands, and anything 1000
		// or above, or negative, becomes WEIGHT_EXTRABOLD.
		if (logFont.Weight != 0)
		{
			if (logFont.Weight >= 0 && logFont.Weight < 300)
			{
				attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_EXTRA_LIGHT);
			}
			else if (logFont.Weight >= 300 && logFont.Weight < 400)
			{
				attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_DEMILIGHT);
			}
			else if (logFont.Weight >= 400 && logFont.Weight < 500)
			{
				attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
			}
			else if (logFont.Weight >= 500 && logFont.Weight < 600)
			{
				attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_SEMIBOLD);
			}
			else if (logFont.Weight >= 600 && logFont.Weight < 700)
			{
				attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_MEDIUM);
			}
			else if (logFont.Weight >= 700 && logFont.Weight < 800)
			{
				attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_DEMIBOLD);
			}
			else if (logFont.Weight >= 800 && logFont.Weight < 900)
			{
				attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
			}
			else if (logFont.Weight >= 900 && logFont.Weight < 1000)
			{
				attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_HEAVY);
			}
			else
			{
				attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_EXTRABOLD);
			}
		}

		// Any nonzero Italic sets oblique, whereas Underline and StrikeOut take effect only when
		// they equal exactly 1.
		if (logFont.Italic != 0)
		{
			attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
		}
		else
		{
			attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
		}

		if (logFont.Underline == 1)
		{
			attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		}

		if (logFont.StrikeOut == 1)
		{
			attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
		}

		attributes.put(TextAttribute.KERNING, TextAttribute.KERNING_ON);

		// create Java font without font width (it's not possible to scale easy without font height)
		java.awt.Font fontCompatible = new java.awt.Font(attributes); 

		// handle font width by updating the width attribute (use extra compatible font instance without the width)
		if ((logFont.Width != 0) && (height != null))
		{
			// specify image type to create raster surface
			BufferedImage bi = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB_PRE);
			FontMetrics fm = bi.getGraphics().getFontMetrics(fontCompatible);
			int widths[]= fm.getWidths();
			float widthsum = 0;
			for (int i = 0; i<widths.length; i++)
			{
				widthsum += widths[i];
			}
			widthsum /= widths.length;
			attributes.put(TextAttribute.WIDTH, new Float((logFont.Width / widthsum)));
			fontCompatible = new java.awt.Font(attributes); // recreate the font with the width applied
		}

		java.awt.Font fontAdvanced = null;
		// Rotate the glyphs by the difference between orientation and escapement.
		if (Math.abs(charAngle) > 0.05)
		{
			fontAdvanced = fontCompatible.deriveFont(java.awt.geom.AffineTransform.getRotateInstance(Math.toRadians(charAngle)));
		}
		else
		{
			fontAdvanced = fontCompatible;
		}

		// The result is wrapped by the private constructor, which treats the AWT size as pixels
		// and stores points.
		return Font.fromJava(fontAdvanced);
	}

	/**
	 * Converts this {@code Font} to a human-readable string.
	 * 
	 * @return A string representation of this {@code Font} .
	 */
	public String toString()
	{
		return "[Font: Name=" + getName() + ", Size=" + getSize() + ", Style=" + getStyle() + ", Units=" + getUnit()
				+ "]";
	}

	protected Object memberwiseClone()
	{
		// copy simple types
		try
		{
			return clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Returns native java object.
	 * 
	 * @return java Font
	 */
	public java.awt.Font getNativeObject()
	{
		if (this._disposed)
		{
			throw new ArgumentException("Parameter is invalid");
		}
		return this._jFont;
	}

	public static Font createFontWithNewAttributes(Font originalFont, Map newAttribs)
	{
		java.awt.Font jFont = Font.toJava(originalFont);
		// Unit, size, charset and name are copied from the original. Only the AWT font carries
		// newAttribs.
		Font newFont = new Font((Font)originalFont.deepClone(), originalFont.getStyle());
		newFont._jFont = jFont.deriveFont(newAttribs);
		return newFont;
	}

	public static Font createScaledFont(Font font, float size, int unit)
	{
		// The clone gets the new size and unit. The AWT size is set to size as passed, without the
		// unit-to-pixel conversion that createFont applies.
		Font scaledFont = (Font)font.deepClone();
		scaledFont._emSize = size;
		scaledFont._gUnit = unit;
		scaledFont._jFont = font._jFont.deriveFont(size);

		return scaledFont;
	}

	private void createFont(FontFamily family, float emSize, int style, int unit, byte charSet, boolean isVertical,
			boolean isSpecial)
	{
		// NaN, infinite, zero and negative sizes are rejected, as is the Display unit, before any
		// field is assigned.
		if (Float.isNaN(emSize) || Float.isInfinite(emSize) || emSize <= 0)
		{
			throw new ArgumentException("Parameter 'emSize' is invalid");
		}

		if (unit == GraphicsUnit.Display)
		{
			throw new ArgumentException("Parameter 'unit' cannot be Graphics.Display");
		}

		// An unsupported style throws, except when SystemUtils.IS_OS_WINDOWS_2016 is set. In that
		// case getFamilyFont is still asked for the style.
		if (!family.isStyleAvailable(style))
		{
			if (!SystemUtils.IS_OS_WINDOWS_2016)
			{
				throw new ArgumentException("Font '" + family.getName() + "' does not support style '"
						+ com.aspose.ms.System.Enum.getName(FontStyle.class, style) + "'");
			}
		}

		this._gUnit = unit;
		this._charset = charSet;
		this._vertical = isVertical;

		// Handle up the AWT Font setup
		Map<TextAttribute, Object> attrs = new HashMap<TextAttribute, Object>();
		// reset posture and weight before the style is applied
		attrs.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
		attrs.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);

		this._emSize = emSize;
		double newSize = this._emSize;
		// convert emSize to pixels
		if (this._gUnit != GraphicsUnit.Pixel)
		{
			newSize = GraphicsUtils.unitConversion(this._gUnit, GraphicsUnit.Pixel, this._emSize);
		}
		attrs.put(TextAttribute.SIZE, new Float((float)newSize));

		attrs = FontHelper.deriveStyle(attrs, style, false);
		this._jFont = family.getFamilyFont(style).deriveFont(attrs);
		// The name comes from the resolved AWT font, so it can differ from the requested family
		// name.
		this._name = this._jFont.getName();
	}

	@SuppressWarnings("boxing")
	private static boolean isVerticalName(String familyName)
	{
		// A family name starting with '@' marks a vertical font. The '@' stays in the name passed
		// on to FontFamilyHelper.
		return (familyName != null) && (familyName.length() > 0) && (familyName.charAt(0) == '@');
	}

	private float getFactor()
	{
		// The ratio of line spacing to em height for the current style. For example, 2355 / 2048
		// is about 1.15.
		return (float)((double)getFontFamily().getLineSpacing(getStyle()) /
				(double)getFontFamily().getEmHeight(getStyle()));
	}

	/** Convert to/from AWT styles. */
	private static int toStyle(java.awt.Font nativeObject)
	{
		int result = 0;

		Map<TextAttribute, ?> attributes = nativeObject.getAttributes();

		@SuppressWarnings("boxing")
		Float weight = (Float)attributes.get(TextAttribute.WEIGHT);
		if (weight != null && weight >= TextAttribute.WEIGHT_BOLD)
		{
			result |= FontStyle.Bold;
		}
		@SuppressWarnings("boxing")
		Float posture = (Float)attributes.get(TextAttribute.POSTURE);
		if (posture != null && posture == TextAttribute.POSTURE_OBLIQUE)
		{
			result |= FontStyle.Italic;
		}
		@SuppressWarnings("boxing")
		Integer underline = (Integer)attributes.get(TextAttribute.UNDERLINE);
		if (underline != null && underline == TextAttribute.UNDERLINE_ON)
		{
			result |= FontStyle.Underline;
		}
		@SuppressWarnings("boxing")
		Boolean strike = (Boolean)attributes.get(TextAttribute.STRIKETHROUGH);
		if (strike != null && strike == TextAttribute.STRIKETHROUGH_ON)
		{
			result |= FontStyle.Strikeout;
		}

		return result;
	}

	/**
	 * Convert {@code Font} to Java {@code Font}
	 * 
	 * @param font {@code Font}
	 * @return {@code Font} object
	 */
	public static java.awt.Font toJava(Font font)
	{
		// Null passes through as null, and a disposed font throws.
		if (font == null)
			return null;

		return font.getNativeObject();
	}
	
	/**
	 * Convert Java {@code Font} to {@code Font}
	 * 
	 * @param nativeObject Java {@code Font}
	 * @return {@code Font} object
	 */
	public static Font fromJava(java.awt.Font nativeObject)
	{
		if (nativeObject == null)
			return null;

		// Each conversion registers the AWT font with the local graphics environment. The return
		// value of registerFont is ignored.
		GraphicsEnvironment.getLocalGraphicsEnvironment().registerFont(nativeObject);
		return new Font(nativeObject);
	}
}
