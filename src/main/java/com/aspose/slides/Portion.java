/*
 * Models a run of text with character formatting, where each property is either set locally or
 * taken from the master style reached through the owning paragraph. Bold, italic, underline,
 * shadow and emboss are bits in attrValue: attrMask marks which bits are local, and cachedMask
 * marks which resolved booleans are current. Font indexes and height use -1 for not set, and
 * escapement uses -101. Setters store the local value and call notifyChanged so the paragraph
 * hears of it. The Raw accessors read and write stored values with no fallback, and fillDefaults
 * copies resolved values into the local fields.
 */
package com.aspose.slides;

import java.awt.Color;

public final class Portion
{
	private String text;
	/**
	 * A set bit means the matching attrValue bit is a local setting: 1 bold, 2 italic, 4
	 * underline, 16 shadow, 512 emboss.
	 */
	int attrMask;
	int attrValue;
	short spacingFirst;
	short spacingSecond;
	/**
	 * Marks the flags whose boolean field already holds the resolved value. The getters reset it
	 * to 0 whenever the owner is nr.do__2, so nothing stays cached there.
	 */
	int cachedMask;
	boolean bold;
	boolean italic;
	boolean underline;
	boolean shadow;
	boolean embossed;
	/**
	 * For these four indexes, -1 means not set, and the getters then fall back to the master
	 * style.
	 */
	short symbolFontIndex;
	short fontIndex;
	short asianFontIndex;
	short ansiFontIndex;
	short fontHeight;
	com.aspose.ms.System.Drawing.Color color;
	int colorIndex;
	/**
	 * While true, resolveColor ignores both color and colorIndex.
	 */
	boolean inheritColor;
	short escapement;
	/**
	 * When null, getOwner and getMasterStyle fall back to nr.do__2, and notifyChanged does
	 * nothing.
	 */
	Paragraph paragraph;
	Field field;

	public Portion()
	{
		text = "";

		this.color = new com.aspose.ms.System.Drawing.Color();

		attrMask = 0;
		attrValue = 0;
		cachedMask = 0;
		paragraph = null;
		field = null;
		symbolFontIndex = -1;
		fontIndex = -1;
		asianFontIndex = -1;
		ansiFontIndex = -1;
		spacingFirst = -1;
		spacingSecond = -1;
		fontHeight = -1;
		com.aspose.ms.System.Drawing.Color.getStandard().CloneTo(this.color);
		colorIndex = 3;
		inheritColor = true;
		// -101 marks an escapement that is not set
		escapement = (short) -101;
	}

	/**
	 * The int argument is never read; this simply runs the default constructor.
	 */
	Portion(int ignored)
	{
		this();
	}

	public Portion(String _text)
	{
		this();
		text = _text;
	}

	Portion(String _text, int ignored)
	{
		this(ignored);
		text = _text;
	}

	/**
	 * Copies the stored settings but not paragraph, which stays null. The five booleans are taken
	 * from p's getters and so may be resolved against p's master style. The color is copied with
	 * alpha forced to 255, and the Field reference is shared.
	 */
	public Portion(Portion p)
	{
		this();
		text = p.getTextValue();
		attrMask = p.attrMask;
		attrValue = p.attrValue;
		cachedMask = 0;
		bold = p.getFontBold();
		italic = p.getFontItalic();
		underline = p.getFontUnderline();
		shadow = p.getFontShadow();
		embossed = p.getFontEmbossed();
		symbolFontIndex = p.symbolFontIndex;
		fontIndex = p.fontIndex;
		asianFontIndex = p.asianFontIndex;
		ansiFontIndex = p.ansiFontIndex;
		spacingFirst = p.spacingFirst;
		spacingSecond = p.spacingSecond;
		fontHeight = p.fontHeight;
		com.aspose.ms.System.Drawing.Color.fromArgb(255, p.color.Clone()).CloneTo(this.color);
		colorIndex = p.colorIndex;
		inheritColor = p.inheritColor;
		escapement = p.escapement;
		field = p.getField();
	}

	/**
	 * Like the public copy constructor, but the five boolean fields stay false and cachedMask
	 * stays 0, so the first read of each flag resolves it from the copied attrMask and attrValue.
	 */
	Portion(Portion p, int ignored)
	{
		this(ignored);
		text = p.getTextValue();
		attrMask = p.attrMask;
		attrValue = p.attrValue;
		cachedMask = 0;
		symbolFontIndex = p.symbolFontIndex;
		fontIndex = p.fontIndex;
		asianFontIndex = p.asianFontIndex;
		ansiFontIndex = p.ansiFontIndex;
		spacingFirst = p.spacingFirst;
		spacingSecond = p.spacingSecond;
		fontHeight = p.fontHeight;
		com.aspose.ms.System.Drawing.Color.fromArgb(255, p.color.Clone()).CloneTo(this.color);
		colorIndex = p.colorIndex;
		inheritColor = p.inheritColor;
		escapement = p.escapement;
		field = p.getField();
	}

	/**
	 * Goes through the setters, so properties this portion does not set are copied as their
	 * resolved values. For example, a fontIndex of -1 under a master style whose font is 2 becomes
	 * 2 on the copy. attrValue is not copied; instead, each flag setter rebuilds its own bit, and
	 * only when the value differs from what the copy already reads.
	 */
	Portion copy()
	{
		Portion p = new Portion(0);
		p.text = text;
		p.attrMask = attrMask;
		p.setFontItalic(getFontItalic());
		p.setFontBold(getFontBold());
		p.setFontShadow(getFontShadow());
		p.setFontEmbossed(getFontEmbossed());
		p.setFontUnderline(getFontUnderline());
		p.setSymbolFontIndex(getSymbolFontIndex());
		p.setFontIndex(getFontIndex());
		p.setAsianOrComplexFontIndex(getAsianOrComplexFontIndex());
		p.setAnsiFontIndex(getAnsiFontIndex());
		p.setSpacingFirst((short)getSpacingFirst());
		p.setSpacingSecond((short)getSpacingSecond());
		p.setFontHeight(getFontHeight());
		p.applyColor(com.aspose.ms.System.Drawing.Color.fromArgb(255, resolveColor().Clone()).Clone());
		p.setEscapement(getEscapement());
		p.setField(getField());
		return p;
	}

	/**
	 * Rebuilds the five flag bits of attrValue from the resolved booleans and marks all five as
	 * local; every other attrValue bit keeps its value.
	 */
	private void updateFlags()
	{
		int r0 = (getFontBold() ? 1 : 0) | (getFontItalic() ? 2 : 0) | (getFontUnderline() ? 4 : 0) |
							(getFontShadow() ? 16 : 0) | (getFontEmbossed() ? 512 : 0);
		// 535 covers the bold, italic, underline, shadow and emboss bits
		this.attrValue &= ~535;
		this.attrValue |= r0;
		this.attrMask |= 535;
	}

	/**
	 * The flag is resolved at most once per cache: bit 1 of attrValue when attrMask has bit 1,
	 * otherwise bit 1 of the master style's flags. The cache bit is kept only when the owner is
	 * not nr.do__2. The italic, underline, shadow and emboss getters follow the same pattern with
	 * bits 2, 4, 16 and 512.
	 */
	public boolean getFontBold()
	{
		if ((cachedMask & 65535 & 1) == 0)
		{
			if ((this.attrMask & 1) != 0)
				this.bold = ((this.attrValue & 65535) & 1) != 0;
			else
				this.bold = ((getMasterStyle().if__2.if__2 & 65535) & 1) != 0;

			ajq owner = this.getOwner();
			if (owner == nr.do__2)
				this.cachedMask = 0;
			else
				this.cachedMask |= 1;
		}
		return this.bold;
	}

	/**
	 * Passing the value already in effect, whether inherited or local, changes nothing and does
	 * not make the flag local.
	 */
	public void setFontBold(boolean b)
	{
		if (getFontBold() == b)
			return;

		this.bold = b;
		this.attrMask |= 1;
		if (this.bold)
			this.attrValue |= 1;
		else
			this.attrValue &= ~1;
		this.notifyChanged();
	}

	public boolean getFontItalic()
	{
		if ((this.cachedMask & 65535 & 2) == 0)
		{
			if ((this.attrMask & 2) != 0)
				this.italic = ((this.attrValue & 65535) & 2) != 0;
			else
				this.italic = ((getMasterStyle().if__2.if__2 & 65535) & 2) != 0;

			ajq owner = this.getOwner();
			if (owner == nr.do__2)
				this.cachedMask = 0;
			else
				this.cachedMask |= 2;
		}
		return this.italic;
	}

	public void setFontItalic(boolean b)
	{
		if (getFontItalic() == b)
			return;

		this.italic = b;
		this.attrMask |= 2;
		if (this.italic)
			this.attrValue |= 2;
		else
			this.attrValue &= ~2;
		this.notifyChanged();
	}
	public boolean getFontUnderline()
	{
		if ((cachedMask & 65535 & 4) == 0)
		{
			if ((attrMask & 4) != 0)
				this.underline = ((this.attrValue & 65535) & 4) != 0;
			else
				this.underline = ((getMasterStyle().if__2.if__2 & 65535) & 4) != 0;

			ajq owner = this.getOwner();
			if (owner == nr.do__2)
				this.cachedMask = 0;
			else
				this.cachedMask |= 4;
		}
		return this.underline;
	}

	public void setFontUnderline(boolean b)
	{
		if (getFontUnderline() == b)
			return;

		this.attrMask |= 4;
		this.underline = b;

		if (this.underline)
			this.attrValue |= 4;
		else
			this.attrValue &= ~4;
		this.notifyChanged();
	}

	public boolean getFontShadow()
	{
		if ((cachedMask & 65535 & 16) == 0)
		{
			if ((attrMask & 16) != 0)
				this.shadow = (this.attrValue & 65535 & 16) != 0;
			else
				this.shadow = ((this.getMasterStyle().if__2.if__2 & 65535) & 16) != 0;

			ajq owner = getOwner();

			if (owner == nr.do__2)
				this.cachedMask = 0;
			else
				this.cachedMask |= 16;
		}
		return this.shadow;
	}

	/**
	 * Turning shadow on also clears the emboss field and the emboss bit of attrValue, while the
	 * emboss bit of attrMask is left as it was.
	 */
	public void setFontShadow(boolean b)
	{
		if (getFontShadow() == b)
			return;

		this.shadow = b;
		this.attrMask |= 16;

		// shadow and emboss exclude each other
		if (this.shadow)
			this.embossed = false;

		if (this.shadow)
		{
			this.attrValue |= 16;
			this.attrValue &= ~512;
		}
		else
			this.attrValue &= ~16;
		this.notifyChanged();
	}

	public boolean getFontEmbossed()
	{
		if ((this.cachedMask & 65535 & 512) == 0)
		{
			if ((attrMask & 512) != 0)
				this.embossed = (attrValue & 65535 & 512) != 0;
			else
				this.embossed = ((getMasterStyle().if__2.if__2 & 65535) & 512) != 0;

			ajq owner = getOwner();
			if (owner == nr.do__2)
				this.cachedMask = 0;
			else
				this.cachedMask |= 512;
		}
		// Still clear only when the block above reset the cache for an nr.do__2 owner. This pass
		// reads attrValue whenever any of the low 16 attrMask bits is set, not only bit 512.
		if ((this.cachedMask & 65535 & 512) == 0)
		{
			if ((this.attrMask & 65535) == 0)
				this.embossed = ((getMasterStyle().if__2.if__2 & 65535) & 512) != 0;
			else
				this.embossed = ((this.attrValue & 65535) & 512) != 0;

			ajq owner = this.getOwner();
			if (owner == nr.do__2)
				this.cachedMask = 0;
			else
				this.cachedMask |= 512;
		}

		return this.embossed;
	}

	/**
	 * Mirror of setFontShadow: turning emboss on clears the shadow field and the shadow bit of
	 * attrValue.
	 */
	public void setFontEmbossed(boolean b)
	{
		if (getFontEmbossed() == b)
			return;

		this.embossed = b;
		this.attrMask |= 512;

		// shadow and emboss exclude each other
		if (this.embossed)
			this.shadow = false;

		if (this.embossed)
		{
			this.attrValue |= 512;
			this.attrValue &= ~16;
		}
		else
			this.attrValue &= ~512;
		this.notifyChanged();
	}

	short getSpacingFirst()
	{
		return this.spacingFirst;
	}

	void setSpacingFirst(short s)
	{
		this.spacingFirst = s;
	}

	short getSpacingSecond()
	{
		return this.spacingSecond;
	}

	void setSpacingSecond(short s)
	{
		this.spacingSecond = s;
	}

	/**
	 * Only -1 falls back to the master style's height; any other value, negatives included, is
	 * returned as stored.
	 */
	public short getFontHeight()
	{
		if (this.fontHeight != -1)
			return this.fontHeight;
		return getMasterStyle().if__2.try_;
	}

	public void setFontHeight(short height)
	{
		if (this.fontHeight != height)
		{
			this.fontHeight = height;
			this.notifyChanged();
		}
	}

	/**
	 * Inheritance wins first, then a colorIndex other than -1, and only then the stored color. For
	 * a Notes owner, inheriting uses do__5(1) of the Notes instead of the master style. For other
	 * owners, an indexed color with no slide falls through to the stored color.
	 */
	com.aspose.ms.System.Drawing.Color resolveColor()
	{
		if (this.getOwner() instanceof Notes)
		{
			if (this.inheritColor)
				return ((Notes)this.getOwner()).do__5(1);
			if (this.colorIndex != -1)
				return ((Notes)this.getOwner()).do__5(this.colorIndex);
		}
		else
		{
			ajq fr1 = this.getOwner();

			if (this.inheritColor)
				return this.getMasterStyle().if__2.else_;
			if (this.colorIndex != -1)
			{
				BaseSlide fr = fr1.getSlide();

				if (fr != null)
				{
					return fr.do__5(this.colorIndex);
				}
			}
		}

		return this.color;
	}

	public Color getFontColor()
	{
		return this.resolveColor().toJava();
	}

	/**
	 * An empty color switches back to inheriting. Any other color is stored with alpha forced to
	 * 255, and colorIndex is reset to -1 so resolveColor uses the stored value. notifyChanged runs
	 * in both cases.
	 */
	void applyColor(com.aspose.ms.System.Drawing.Color c)
	{
		if (c.isEmpty())
			inheritColor = true;
		else
		{
			this.inheritColor = false;
			com.aspose.ms.System.Drawing.Color.fromArgb(255, c.Clone()).CloneTo(this.color);
			this.colorIndex = -1;
		}
		this.notifyChanged();
	}

	public void setFontColor(Color c)
	{
		this.applyColor(com.aspose.ms.System.Drawing.Color.fromJava(c));
	}

	/**
	 * Reports -1 while inheriting, whatever colorIndex holds.
	 */
	public short getFontColorIndex()
	{
		return (short) (this.inheritColor ? -1 : this.colorIndex);
	}

	/**
	 * A non-negative index stops inheriting. A negative one is stored without turning inheritance
	 * back on, and no change notice is sent.
	 */
	public void setFontColorIndex(short index)
	{
		if (index >= 0)
			this.inheritColor = false;
		this.colorIndex = index;
	}

	public int getFontIndex()
	{
		if (this.fontIndex != -1)
			return this.fontIndex;

		return getMasterStyle().if__2.int_;
	}

	public void setFontIndex(int index)
	{
		if (this.fontIndex != index)
		{
			this.fontIndex = (short)index;
			this.notifyChanged();
		}
	}

	public int getSymbolFontIndex()
	{
		if (this.symbolFontIndex != -1)
			return this.symbolFontIndex;
		// Reached only with no local symbol font. Without a paragraph the master style's value
		// is used.
		int fontIndex = getFontIndex();
		// a symbol charset font serves as its own symbol font
		if (this.paragraph != null && this.paragraph.switch_.if__2.getSlide().getParentPresentation().getFonts().do__2(fontIndex).getCharSet() == 2)
			return fontIndex;
		return getMasterStyle().if__2.char_;
	}

	public void setSymbolFontIndex(int index)
	{
		if (this.symbolFontIndex != index)
		{
			this.symbolFontIndex = (short)index;
			this.notifyChanged();
		}
	}

	public int getAsianOrComplexFontIndex()
	{
		if (this.asianFontIndex != -1)
			return this.asianFontIndex;
		return getMasterStyle().if__2.new_;
	}

	public void setAsianOrComplexFontIndex(int index)
	{
		if (this.asianFontIndex != index)
		{
			this.asianFontIndex = (short)index;
			this.notifyChanged();
		}
	}

	public int getAnsiFontIndex()
	{
		if (this.ansiFontIndex != -1)
			return this.ansiFontIndex;
		return getMasterStyle().if__2.case_;
	}

	public void setAnsiFontIndex(int index)
	{
		if (this.ansiFontIndex != index)
		{
			this.ansiFontIndex = (short)index;
			this.notifyChanged();
		}
	}

	String getTextValue()
	{
		return this.text;
	}

	/**
	 * Rejects any text containing ParagraphCollection.for_ with a PptException, leaving the old
	 * text in place.
	 */
	void setTextValue(String str)
	{
		if (com.aspose.ms.System.StringExtensions.do__21(str, ParagraphCollection.for_) != -1)
			throw new PptException("Can't assign string which contains paragraph break character");

		this.text = str;
		this.notifyChanged();
	}

	public String getText()
	{
		// The stored text is passed through LicenseController.getTruncatedText; getTextValue
		// returns it untouched.
		String txt = this.getTextValue();
		return LicenseController.getTruncatedText(txt);
	}

	public void setText(String value)
	{
		this.setTextValue(value);
	}

	public short getEscapement()
	{
		return this.escapement == (short)'\uff9b' ? getMasterStyle().if__2.byte_ :this.escapement;
	}

	public void setEscapement(short escapement)
	{
		if (this.escapement != escapement)
		{
			this.escapement = escapement;
			this.notifyChanged();
		}
	}

	public short getRawFontHeight()
	{
		return this.fontHeight;
	}

	public void setRawFontHeight(short value)
	{
		this.setFontHeight(value);
	}

	com.aspose.ms.System.Drawing.Color getRawColorHolder()
	{
		// Reports Empty while inheriting, even if an earlier color is still held in the color
		// field.
		if (this.inheritColor)
			return com.aspose.ms.System.Drawing.Color.Empty;
		return this.color;
	}

	public Color getRawFontColor()
	{
		return this.getRawColorHolder().toJava();
	}

	/**
	 * Same as applyColor, except that switching to inheritance on an empty color sends no change
	 * notice.
	 */
	void applyRawColor(com.aspose.ms.System.Drawing.Color c)
	{
		if (c.isEmpty())
			this.inheritColor = true;
		else
		{
			this.inheritColor = false;
			com.aspose.ms.System.Drawing.Color.fromArgb(255, c.Clone()).CloneTo(this.color);
			this.colorIndex = -1;
			this.notifyChanged();
		}
	}

	public void setRawFontColor(Color c)
	{
		this.applyRawColor(com.aspose.ms.System.Drawing.Color.fromJava(c));
	}

	public int getRawFontIndex()
	{
		return this.fontIndex;
	}

	public void setRawFontIndex(int index)
	{
		if (this.fontIndex != index)
		{
			this.fontIndex = (short)index;
			this.notifyChanged();
		}
	}

	public int getRawSymbolFontIndex()
	{
		return this.symbolFontIndex;
	}

	public void setRawSymbolFontIndex(int index)
	{
		if (this.symbolFontIndex != index)
		{
			this.symbolFontIndex = (short)index;
			this.notifyChanged();
		}
	}

	public int getRawAsianOrComplexFontIndex()
	{
		return this.asianFontIndex;
	}

	public void setRawAsianOrComplexFontIndex(int index)
	{
		if (this.asianFontIndex != index)
		{
			this.asianFontIndex = (short)index;
			this.notifyChanged();
		}
	}

	public int getRawAnsiFontIndex()
	{
		return this.ansiFontIndex;
	}

	public void setRawAnsiFontIndex(int index)
	{
		if (this.ansiFontIndex != index)
		{
			this.ansiFontIndex = (short)index;
			this.notifyChanged();
		}
	}

	public short getRawEscapement()
	{
		return this.escapement;
	}

	public void setRawEscapement(short esc)
	{
		if (this.escapement != esc)
		{
			this.escapement = esc;
			this.notifyChanged();
		}
	}

	/**
	 * Setters call this after they change a value; setFontColorIndex and the spacing setters do
	 * not call it.
	 */
	void notifyChanged()
	{
		if (this.paragraph != null)
			this.paragraph.byte_();
	}

	/**
	 * Replaces unset markers with concrete values: a negative font index becomes 0, a negative
	 * height becomes 18, and an escapement below -100, such as -101, becomes 0. The other font
	 * indexes keep their -1.
	 */
	void normalize()
	{
		if (this.fontIndex < 0)
		{
			this.fontIndex = 0;
		}
		if (this.fontHeight < 0)
		{
			this.fontHeight = 18;
		}
		if (this.escapement < -100)
		{
			this.escapement = 0;
		}
	}

	/**
	 * Without a paragraph the owner is nr.do__2, which the flag getters take as a reason not to
	 * keep their cache.
	 */
	ajq getOwner()
	{
		if (this.paragraph != null)
			return this.paragraph.char_();

		return nr.do__2;
	}

	/**
	 * The style depends on the paragraph's depth; without a paragraph, the depth-0 style of
	 * nr.do__2 is used.
	 */
	ani getMasterStyle()
	{
		if (this.paragraph != null)
			return this.paragraph.char_().getMasterStyle(this.paragraph.getDepth());

		return nr.do__2.getMasterStyle((short)0);
	}

	/**
	 * Writes the resolved value into each unset font index, the height and the escapement through
	 * their setters, so later reads no longer depend on the master style. An inherited or indexed
	 * color is stored as a raw color, which ends inheritance and resets colorIndex to -1, unless
	 * the resolved color is empty.
	 */
	void fillDefaults()
	{
		if (this.paragraph != null)
			this.paragraph.char_().getFrameType();

		if (this.getRawAsianOrComplexFontIndex() == -1)
			this.setAsianOrComplexFontIndex(this.getAsianOrComplexFontIndex());
		if (this.getRawEscapement() == -101)
			this.setEscapement(this.getEscapement());
		if (this.getRawFontHeight() == -1)
			this.setFontHeight(this.getFontHeight());
		if (this.getRawFontIndex() == -1)
			this.setFontIndex(this.getFontIndex());
		if (this.getRawSymbolFontIndex() == -1)
			this.setSymbolFontIndex(this.getSymbolFontIndex());
		if (this.getRawAnsiFontIndex() == -1)
			this.setAnsiFontIndex(this.getAnsiFontIndex());
		if (this.inheritColor || this.getFontColorIndex() >= 0)
			this.applyRawColor(this.resolveColor().Clone());
	}

	public Field getField()
	{
		return field;
	}

	public void setField(Field value)
	{
		this.field = value;
	}
}
