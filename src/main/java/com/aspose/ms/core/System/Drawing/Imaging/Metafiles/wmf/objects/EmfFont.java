package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects;

import com.aspose.ms.System.Drawing.FontFamily;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.fontfamily.FontFamilyHelper;
import com.aspose.ms.lang.Operators;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.font.TextAttribute;
import java.awt.geom.AffineTransform;
import java.util.HashMap;

/**
 * Builds two AWT fonts from a logical font record. fontCompatible has no character rotation;
 * fontAdvanced may add one derived from orientation minus escapement.
 */
public final class EmfFont
	implements ICloneable
{
	static final int FF_MASK = 0xf0;
	static final int FF_DONTCARE = 0;
	static final int FF_ROMAN = 1 << 4;
	static final int FF_SWISS = 2 << 4;
	static final int FF_MODERN = 3 << 4;
	static final int FF_SCRIPT = 4 << 4;
	static final int FF_DECORATIVE = 5 << 4;

	static final int Q_NONANTIALIASED_QUALITY = 3;
	static final int Q_ANTIALIASED_QUALITY = 4;
	static final int Q_CLEARTYPE_QUALITY = 5;

	String faceName;
	int fontCharset;
	Font fontCompatible, fontAdvanced;
	float baselineAngle; // degrees
	boolean underline, strikeOut;

	/**
	 * Values between hundreds fall into the lower band. Examples: 0-299 extra light, 400-499
	 * regular, 650 demibold, 700-799 bold, 900 and above ultrabold. Negative values give extra
	 * light.
	 */
	static Float boldness(int winBoldness)
	{
		// The following must be a multiple of 100; typical values are 0, 400 (normal), and 700 (bold).
		if (winBoldness < 400)
		{
			if (winBoldness < 300)
			{
				return TextAttribute.WEIGHT_EXTRA_LIGHT;
			}
			else
			{
				return TextAttribute.WEIGHT_DEMILIGHT;
			}
		}
		else if (winBoldness >= 700)
		{
			if (winBoldness < 800)
			{
				return TextAttribute.WEIGHT_BOLD;
			}
			else if (winBoldness < 900)
			{
				return TextAttribute.WEIGHT_EXTRABOLD;
			}
			else
			{
				return TextAttribute.WEIGHT_ULTRABOLD;
			}
		}
		else
		{
			if (winBoldness < 500)
			{
				return TextAttribute.WEIGHT_REGULAR;
			}
			else if (winBoldness < 600)
			{
				return TextAttribute.WEIGHT_MEDIUM;
			}
			else
			{
				return TextAttribute.WEIGHT_DEMIBOLD;
			}
		}
	}

	public EmfFont(MetafilePlayer player, ExtFontDataW extFontData)
	{
		create(player, extFontData.fontData, extFontData);
	}

	public EmfFont(MetafilePlayer player, FontData fontData)
	{
		create(player, fontData, null);
	}

	private void create(MetafilePlayer player, FontData fontData, ExtFontDataW extFontData)
	{
		// Escapement is in tenths of a degree: 900 gives 90.0.
		baselineAngle = fontData.escapement / 10.0F;
		// Character rotation relative to the baseline.
		float charAngle = (fontData.orientation - fontData.escapement) / 10.0F;

		// Remember the requested text quality.
		switch (fontData.quality)
		{
			case Q_NONANTIALIASED_QUALITY:
				hardAntiAliasingOff = true;
				break;

			case Q_ANTIALIASED_QUALITY:
				antiAliasingOn = true;
				break;

			case Q_CLEARTYPE_QUALITY:
				clearTypeOn = true;
				break;

			default:
			// The default label is grouped with 1 and 2, so quality 0 or any unknown value leaves
			// all three quality flags false.
			case 1 /*DRAFT_QUALITY*/:
			case 2 /*PROOF_QUALITY*/:
				// 0 - DEFAULT_QUALITY, 1 - DRAFT_QUALITY and 2 - PROOF_QUALITY set no particular behavior.
				break;
		}

		HashMap attributes = new HashMap();

		fontCharset = Operators.castToInt32(fontData.charSet, 6);
		faceName = fontData.faceName;
		// A null face name means the record supplied only multibyte bytes, which depend on the
		// charset decoded just above.
		if (faceName == null)
		{
			// Decode the multibyte face name using the font charset.
			faceName = player.decodeMB(fontCharset, fontData.faceNameMB);
		}

		if (!"".equals(faceName))
		{
			// No quotes when adding the face name.
			attributes.put(TextAttribute.FAMILY, faceName);
		}
		else
		{
			// Fall back to a generic family derived from the pitch and family bits.
			String fontFamily;
			// Only the family nibble is used, e.g. pitchAndFamily 0x22 masks to 0x20 (FF_SWISS)
			// and gives "sansserif". FF_DONTCARE and unlisted values fall to the default.
			switch (fontData.pitchAndFamily & FF_MASK)
			{
				case FF_ROMAN:
					fontFamily = "serif";
					break;
				case FF_SWISS:
					fontFamily = "sansserif";
					break;
				case FF_MODERN:
					fontFamily = "monospaced";
					break;
				case FF_SCRIPT:
					fontFamily = "script";
					break;
				case FF_DECORATIVE:
					fontFamily = "decorative";
					break;
				default:
					fontFamily = "";
					break;
			}
			attributes.put(TextAttribute.FAMILY, fontFamily);

			faceName = fontFamily; // to be used for compatible one
		}

		int style = 0;
		Float height = null;
		// Example: height 24 gives size 20.0, and height -16 gives 16. Height 0 adds no SIZE
		// attribute, so the base font's size is kept.
		if (fontData.height > 0)
		{
			// Positive height is the cell height including internal leading.
			height = new Float(fontData.height / 1.2F);
		}
		else if (fontData.height < 0)
		{
			// Negative height is the character height.
			height = new Float(-fontData.height);
		}
		if (height != null)
			attributes.put(TextAttribute.SIZE, height);

		// Weight 0 means "don't care".
		if (fontData.weight != 0)
		{
			attributes.put(TextAttribute.WEIGHT, boldness(fontData.weight));
			// Font.BOLD is set from 600 upward, while boldness maps 600-699 to demibold.
			if (fontData.weight >= 600)
			{
				style |= Font.BOLD;
			}
		}
		if (fontData.italic != 0)
		{
			attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
			style |= Font.ITALIC;
		}
		else
		{
			attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
		}
		attributes.put(TextAttribute.KERNING, TextAttribute.KERNING_ON);

		underline = fontData.underline != 0;
		if (underline)
		{
			style |= 4; // underline flag
		}

		strikeOut = fontData.strikeOut != 0;
		if (strikeOut)
		{
			style |= 8; // strike-out flag
		}

		// Create the compatible font instance.
		FontFamily ff = FontFamilyHelper.getFontFamily(faceName);
		com.aspose.ms.System.Drawing.Font msfont = new com.aspose.ms.System.Drawing.Font(ff, 16.0F); // reset "point size" to be used with attributeMaps below
		// Must run after the earlier puts, because it replaces the requested face name with the
		// resolved family name.
		attributes.put(TextAttribute.FAMILY, ff.getName());
		fontCompatible = (msfont.getNativeObject()).deriveFont(attributes);

		// Modify width if possible to the compatible font.
		if (fontData.width != 0 && height != null)
		{
			// Runs only when both width and height are nonzero, and needs the player's AWT
			// graphics.
			FontMetrics fm = player.getAwtGraphics().getFontMetrics(fontCompatible);

			// Scale the requested width by the average character width.
			int[] widths = fm.getWidths();
			float widthsum = 0;
			for (int i = 0; i < widths.length; ++i)
			{
				widthsum += widths[i];
			}
			widthsum /= widths.length;
			// The requested width is divided by the average advance. Example: width 10 with an
			// average of 8 gives WIDTH 1.25. The same attributes map is reused, so all earlier
			// attributes carry over.
			attributes.put(TextAttribute.WIDTH, new Float(fontData.width / widthsum));
			fontCompatible = fontCompatible.deriveFont(attributes);
		}

		// Create the advanced font instance.
		if (Math.abs(charAngle) > 0.05)
		{
			fontAdvanced = fontCompatible.deriveFont(AffineTransform.getRotateInstance(Math.toRadians(charAngle)));
		}
		else
		{
			fontAdvanced = fontCompatible;
		}
	}

	/**
	 * Direct construction leaves every quality flag, underline and strike-out false, and fixes the
	 * charset at 1.
	 */
	public EmfFont(String fontFamily, int fontStyle, int fontSize)
	{
		baselineAngle = 0;
		Font fontAdvanced = (com.aspose.ms.System.Drawing.Font.newFont(fontFamily, fontSize, fontStyle)).getNativeObject();
		this.fontAdvanced = fontAdvanced;
		this.fontCompatible = fontAdvanced;

		faceName = fontFamily;
		fontCharset = 1;
	}

	// Selects the font matching the graphics mode (2 - advanced) into the target's graphics.
	public void applyTo(MetafilePlayer target, int graphicsMode)
	{
		Font font = (graphicsMode == 2) ? fontAdvanced : fontCompatible;
		Graphics2D graphics = target.getAwtGraphics();
		graphics.setFont(font);
	}

	public String getFaceName()
	{
		return faceName;
	}

	public int getFontCharset()
	{
		return fontCharset;
	}

	public Font getFontCompatible()
	{
		return fontCompatible;
	}

	public Font getFontAdvanced()
	{
		return fontAdvanced;
	}

	public float getBaselineAngle()
	{
		return baselineAngle;
	}

	public boolean isUnderline()
	{
		return underline;
	}

	public boolean isStrikeOut()
	{
		return strikeOut;
	}

	public boolean isHardAntiAliasingOff()
	{
		return hardAntiAliasingOff;
	}

	public boolean isAntiAliasingOn()
	{
		return antiAliasingOn;
	}

	public boolean isClearTypeOn()
	{
		return clearTypeOn;
	}

	// texting quality
	boolean hardAntiAliasingOff = false;
	boolean antiAliasingOn = false;
	boolean clearTypeOn = false;

	/*
	The font instances are shared with the copy, not cloned.
	*/
	public Object deepClone()
	{
		// The fonts built by this constructor are replaced just below. Only faceName matters here,
		// and it may be a generic name such as "sansserif" when the record had none.
		EmfFont c = new EmfFont(faceName, fontCompatible.getStyle(), fontCompatible.getSize());
		c.fontCharset = fontCharset;
		c.baselineAngle = baselineAngle;
		c.underline = underline;
		c.strikeOut = strikeOut;
		c.hardAntiAliasingOff = hardAntiAliasingOff;
		c.antiAliasingOn = antiAliasingOn;
		c.clearTypeOn = clearTypeOn;
		c.fontCompatible = fontCompatible;
		c.fontAdvanced = fontAdvanced;
		return c;
	}
}
