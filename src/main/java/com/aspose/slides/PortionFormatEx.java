/*
 * Holds the character formatting of a text portion, where each property can be left undefined so
 * that it can be inherited. Two-state and tri-state flags live in one packed int read and written
 * through bit masks, float properties use NaN for undefined, and object properties use null or a
 * sub-format whose type is -1. copy, applyOverrides, fillMissingFrom and mergeFrom combine a
 * portion's own values with a master format in different ways, and isNotDefault compares against a
 * shared blank instance. Many setters report the change to the owning ParagraphFormatEx once
 * setParent has linked one.
 */
package com.aspose.slides;

import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.System.StringHelper;

/**
 * Implements StyleContext so that slide and presentation lookups pass upward through parent; the
 * sub-formats built in the constructor receive this object.
 */
public class PortionFormatEx implements StyleContext {

	/* Bit fields in flags; each stores value + 1, so 0 means not defined (-1):
0-9: bold, italic, kumimoji, normalise height, proof disabled (2 bits each),
10-14: underline, 15-16: text caps, 17-18: strikethrough,
19: smart tag clean, 20-23: hard underline line and fill (2 bits each), 24: dirty.
	*/
	int flags = 0x80000;

	/**
	 * The four script fonts move as one block in applyOverrides and fillMissingFrom but are
	 * resolved one by one in mergeFrom; null means undefined, and isEqualTo compares them by
	 * reference.
	 */
	FontDataEx latinFont;

	FontDataEx eastAsianFont;

	FontDataEx complexScriptFont;

	FontDataEx symbolFont;

	LineFormatEx lineFormat;
	LineFormatEx underlineLineFormat;

	FillFormatEx fillFormat;
	FillFormatEx underlineFillFormat;
	EffectFormatEx effectFormat;
	/**
	 * A colour type of -1 marks the highlight as undefined in all three merge methods.
	 */
	ColorFormatEx highlightColor;

	/**
	 * null means no hyperlink is defined; copyFrom and the merge methods share these objects by
	 * reference.
	 */
	HyperlinkEx hLinkClick, hLinkMouseOver;

	/**
	 * NaN marks undefined for this and the three floats below; the merge methods test it with
	 * isNaN because NaN never equals itself.
	 */
	float fontHeight = Float.NaN;

	float kerningMinimalSize = Float.NaN;
	float escapement = Float.NaN;
	float spacing = Float.NaN;

	/**
	 * Compared in isEqualTo and copied in copyFrom, but no merge method touches it, so copy
	 * returns an object carrying the master's id.
	 */
	long uniqueId;

	String languageId, alternativeLanguageId;

	String bookmarkId;

	StyleContext parent;

	/**
	 * Cached by setParent when the parent is a ParagraphFormatEx; while null, notifyChanged does
	 * nothing.
	 */
	private ParagraphFormatEx paragraphFormat;

	StyleContext getParent() {
		return parent;
	}

	/**
	 * paragraphFormat is refreshed only here, so any parent that is not a ParagraphFormatEx leaves
	 * change notification switched off.
	 */
	void setParent(StyleContext parent) {
		this.parent = parent;
		StyleContext parentFormat = parent;
		paragraphFormat = parentFormat instanceof ParagraphFormatEx ? (ParagraphFormatEx) parentFormat
				: null;
	}

	/**
	 * f must be non-null. Comparing flags compares every bit field at once, including the dirty
	 * and smart-tag-clean bits; sub-formats use equals, floats approxEquals, strings
	 * StringHelper.equals, and hyperlinks match when op_Inequality reports false.
	 */
	boolean isEqualTo(PortionFormatEx f) {
		if (flags == f.flags 
				&&
				latinFont == f.latinFont &&
				eastAsianFont == f.eastAsianFont && complexScriptFont == f.complexScriptFont
				&& symbolFont == f.symbolFont &&
				lineFormat.equals(f.lineFormat) && fillFormat.equals(f.fillFormat)
				&& underlineLineFormat.equals(f.underlineLineFormat)
				&& underlineFillFormat.equals(f.underlineFillFormat)
				&& highlightColor.equals(f.highlightColor)
				&& FormatUtil.approxEquals(fontHeight, f.fontHeight)
				&& FormatUtil.approxEquals(kerningMinimalSize, f.kerningMinimalSize)
				&& FormatUtil.approxEquals(escapement, f.escapement)
				&& FormatUtil.approxEquals(spacing, f.spacing)
				&& uniqueId == f.uniqueId &&
				StringHelper.equals(languageId, f.languageId) &&
				StringHelper.equals(alternativeLanguageId, f.alternativeLanguageId) 
				&&
				StringHelper.equals(bookmarkId, f.bookmarkId) &&
				HyperlinkEx.op_Inequality(hLinkClick, f.hLinkClick) != true
				&& HyperlinkEx.op_Inequality(hLinkMouseOver, f.hLinkMouseOver) != true)
			return true;
		else
			return false;
	}

	/**
	 * DEFAULT is a freshly constructed instance, so a defined bold flag or font height, for
	 * instance, makes the result true, and a set dirty bit does so on its own.
	 */
	boolean isNotDefault() {
		return !isEqualTo(DEFAULT) || isDirty();
	}

	/** DataLabelEx's name for isNotDefault. */
	boolean if__2() { return isNotDefault(); }

	/**
	 * Every sub-format is created here with this object, so the sub-format fields are non-null
	 * from construction and copyFrom, applyOverrides and the merge methods call into them without
	 * null checks.
	 */
	public PortionFormatEx() {
        lineFormat = new LineFormatEx(this);
        fillFormat = new FillFormatEx(this);
        underlineLineFormat = new LineFormatEx(this);
        underlineFillFormat = new FillFormatEx(this);
        highlightColor = new ColorFormatEx(this);
        effectFormat=new EffectFormatEx(this);
    }

	/**
	 * this() must run first so the sub-format objects exist before copyFrom writes into them;
	 * parent is not copied, so the new object reports no changes until setParent is called.
	 */
	public PortionFormatEx(PortionFormatEx other) {
		this();
		copyFrom(other);
	}

	/**
	 * Fonts and hyperlinks are shared by reference with other, while line, fill, effect and
	 * highlight values go through each sub-format's copyFrom into this object's own instances.
	 */
	void copyFrom(PortionFormatEx other) {
	    
		flags = other.flags;
		latinFont = other.latinFont;
		eastAsianFont = other.eastAsianFont;
		complexScriptFont = other.complexScriptFont;
		symbolFont = other.symbolFont;
		lineFormat.copyFrom(other.lineFormat);
		underlineLineFormat.copyFrom(other.underlineLineFormat);
		fillFormat.copyFrom(other.fillFormat);
		effectFormat.copyFrom(other.effectFormat);
		underlineFillFormat.copyFrom(other.underlineFillFormat);
		highlightColor.copyFrom(other.highlightColor);
		hLinkClick = other.hLinkClick;
		hLinkMouseOver = other.hLinkMouseOver;
		fontHeight = other.fontHeight;
		kerningMinimalSize = other.kerningMinimalSize;
		escapement = other.escapement;
		spacing = other.spacing;
		uniqueId = other.uniqueId;
		languageId = other.languageId;
		alternativeLanguageId = other.alternativeLanguageId;
		bookmarkId = other.bookmarkId;
	}

	// takes defined property from self & fill undefined by master format.
	PortionFormatEx copy(PortionFormatEx master) {
		// Example: master bold 1, own bold -1 and own italic 0 give a result with bold 1 and
		// italic 0. The result has no parent, so the setter notifications inside applyOverrides go
		// nowhere.
		PortionFormatEx r = new PortionFormatEx(master);
		applyOverrides(r);
		return r;
	}

	/**
	 * Writes each property this object defines into result and leaves result's other values alone;
	 * the four fonts move as one block, so if only latinFont is set, result's other three fonts
	 * become null.
	 */
	void applyOverrides(PortionFormatEx result) {
		if (latinFont != null || eastAsianFont != null 
				|| complexScriptFont != null
				|| symbolFont != null) {
			result.eastAsianFont = eastAsianFont;
			result.latinFont = latinFont;
			result.complexScriptFont = complexScriptFont;
			result.symbolFont = symbolFont;
		}

		if (lineFormat.isDefined())
			result.lineFormat.copyFrom(lineFormat);

		if (underlineLineFormat.isDefined())
			result.underlineLineFormat.copyFrom(underlineLineFormat);

		if (fillFormat.getFillType() != -1)
			result.fillFormat.copyFrom(fillFormat);

		if (underlineFillFormat.getFillType() != -1)
			result.underlineFillFormat.copyFrom(underlineFillFormat);

		// Effect format has no undefined test, so its values are copied whenever the field is
		// non-null.
		if (effectFormat != null)
			result.effectFormat.copyFrom(effectFormat);

        if (highlightColor.getColorType() != -1)
			result.highlightColor.copyFrom(highlightColor);

		if (hLinkClick != null)
			result.hLinkClick = hLinkClick;

		if (hLinkMouseOver != null)
			result.hLinkMouseOver = hLinkMouseOver;

		if (!SingleExtensions.isNaN(fontHeight))
			result.fontHeight = fontHeight;

		if (!SingleExtensions.isNaN(kerningMinimalSize))
			result.kerningMinimalSize = kerningMinimalSize;

		if (!SingleExtensions.isNaN(escapement))
			result.escapement = escapement;

		if (!SingleExtensions.isNaN(spacing))
			result.spacing = spacing;

		if (languageId != null)
			result.languageId = languageId;

		if (alternativeLanguageId != null)
			result.alternativeLanguageId = alternativeLanguageId;

		if (bookmarkId != null)
			result.bookmarkId = bookmarkId;

		// Tri-state flags are copied only when not -1; going through the setters re-encodes each
		// value as value + 1 in result's flags.
		if (getFontBold() != -1)
			result.setFontBold(getFontBold());

		if (getFontItalic() != -1)
			result.setFontItalic(getFontItalic());

		if (getKumimoji() != -1)
			result.setKumimoji(getKumimoji());

		if (getNormaliseHeight() != -1)
			result.setNormaliseHeight(getNormaliseHeight());

		if (getProofDisabled() != -1)
			result.setProofDisabled(getProofDisabled());

		if (getFontUnderline() != -1)
			result.setFontUnderline(getFontUnderline());

		if (getTextCapType() != -1)
			result.setTextCapType(getTextCapType());

		if (getStrikethroughType() != -1)
			result.setStrikethroughType(getStrikethroughType());

		// Smart-tag-clean has no undefined state, so this object's bit always replaces result's.
		result.setSmartTagClean(getSmartTagClean());

		if (isHardUnderlineLine() != -1)
			result.isHardUnderlineLine(isHardUnderlineLine());

		if (isHardUnderlineFill() != -1)
			result.isHardUnderlineFill(isHardUnderlineFill());

		// The dirty bit only spreads as true; a clean source never clears a dirty result.
		if (isDirty())
			result.setDirty(true);
	}

	// fills undefined by defined from master.
	void fillMissingFrom(PortionFormatEx master) {
		// Mirrors applyOverrides with this object as target and master as source; the fonts are
		// taken from master only when all four are null here, and then all four are replaced
		// together.
		if (latinFont == null && eastAsianFont == null && complexScriptFont == null
				&& symbolFont == null) {
			latinFont = master.latinFont;
			eastAsianFont = master.eastAsianFont;
			complexScriptFont = master.complexScriptFont;
			symbolFont = master.symbolFont;
		}

		if (!lineFormat.isDefined())
			lineFormat.copyFrom(master.lineFormat);

		if (!underlineLineFormat.isDefined())
			underlineLineFormat.copyFrom(master.underlineLineFormat);

		if (fillFormat.getFillType() == -1)
			fillFormat.copyFrom(master.fillFormat);

		if (underlineFillFormat.getFillType() == -1)
			underlineFillFormat.copyFrom(master.underlineFillFormat);

		if (highlightColor.getColorType() == -1)
			highlightColor.copyFrom(master.highlightColor);

		if (hLinkClick == null)
			hLinkClick = master.hLinkClick;

		if (hLinkMouseOver == null)
			hLinkMouseOver = master.hLinkMouseOver;

		if (SingleExtensions.isNaN(fontHeight))
			fontHeight = master.fontHeight;

		if (SingleExtensions.isNaN(kerningMinimalSize))
			kerningMinimalSize = master.kerningMinimalSize;

		if (SingleExtensions.isNaN(escapement))
			escapement = master.escapement;

		if (SingleExtensions.isNaN(spacing))
			spacing = master.spacing;

		if (languageId == null)
			languageId = master.languageId;

		if (alternativeLanguageId == null)
			alternativeLanguageId = master.alternativeLanguageId;

		if (bookmarkId == null)
			bookmarkId = master.bookmarkId;

		if (getFontBold() == -1)
			setFontBold(master.getFontBold());

		if (getFontItalic() == -1)
			setFontItalic(master.getFontItalic());

		if (getKumimoji() == -1)
			setKumimoji(master.getKumimoji());

		if (getNormaliseHeight() == -1)
			setNormaliseHeight(master.getNormaliseHeight());

		if (getProofDisabled() == -1)
			setProofDisabled(master.getProofDisabled());

		if (getFontUnderline() == -1)
			setFontUnderline(master.getFontUnderline());

		if (getTextCapType() == -1)
			setTextCapType(master.getTextCapType());

		if (getStrikethroughType() == -1)
			setStrikethroughType(master.getStrikethroughType());

		// Unlike the tri-state flags, smart-tag-clean is always replaced by master's bit, even
		// when this object's bit was set.
		setSmartTagClean(master.getSmartTagClean());

		if (isHardUnderlineLine() == -1)
			isHardUnderlineLine(master.isHardUnderlineLine());

		if (isHardUnderlineFill() == -1)
			isHardUnderlineFill(master.isHardUnderlineFill());

		if (master.isDirty())
			setDirty(true);
	}

	// Fills undefined properties from master; where master lacks one that
	// def defines, a fallback value is used instead.
	void mergeFrom(PortionFormatEx master,
			PortionFormatEx def) {
		// Each undefined property takes master's value; when master lacks it too but def defines
		// it, a fixed value is written rather than def's own, so bold -1 here, -1 in master and 1
		// in def yields bold 0. The fonts fall back to FontDataEx.DEFAULT.
		if (latinFont == null) {
			if (master.latinFont != null)
				latinFont = master.latinFont;
			else if (def.latinFont != null)
				latinFont = FontDataEx.DEFAULT;
		}
		if (eastAsianFont == null) {
			if (master.eastAsianFont != null)
				eastAsianFont = master.eastAsianFont;
			else if (def.eastAsianFont != null)
				eastAsianFont = FontDataEx.DEFAULT;
		}
		if (complexScriptFont == null) {
			if (master.complexScriptFont != null)
				complexScriptFont = master.complexScriptFont;
			else if (def.complexScriptFont != null)
				complexScriptFont = FontDataEx.DEFAULT;
		}
		if (symbolFont == null) {
			if (master.symbolFont != null)
				symbolFont = master.symbolFont;
			else if (def.symbolFont != null)
				symbolFont = FontDataEx.DEFAULT;
		}

		// When only def defines a line format, this one is marked defined by giving its fill fill
		// type 0, without copying def's values.
		if (!lineFormat.isDefined()) {
			if (master.lineFormat.isDefined())
				lineFormat.copyFrom(master.lineFormat);
			else if (def.lineFormat.isDefined())
				lineFormat.getFillFormat().setFillType((byte) 0);
		}

		if (!underlineLineFormat.isDefined()) {
			if (master.underlineLineFormat.isDefined())
				underlineLineFormat.copyFrom(master.underlineLineFormat);
			else if (def.underlineLineFormat.isDefined())
				underlineLineFormat.getFillFormat().setFillType((byte) 0);
		}

		// The fallback for fill is fill type 1 with scheme colour 12, set directly instead of
		// copying def's fill.
		if (fillFormat.getFillType() == -1) {
			if (master.fillFormat.getFillType() != -1)
				fillFormat.copyFrom(master.fillFormat);
			else if (def.fillFormat.getFillType() != -1) {
				fillFormat.setFillType((byte) 1);
				fillFormat.getSolidFillColor().setSchemeColor(12);
			}
		}

		if (underlineFillFormat.getFillType() == -1) {
			if (master.underlineFillFormat.getFillType() != -1)
				underlineFillFormat.copyFrom(master.underlineFillFormat);
			else if (def.underlineFillFormat.getFillType() != -1) {
				underlineFillFormat.setFillType((byte) 1);
				underlineFillFormat.getSolidFillColor().setSchemeColor(12);
			}
		}

		// The fallback highlight is preset colour 136 whenever def's colour type is defined.
		if (highlightColor.getColorType() == -1) {
			if (master.highlightColor.getColorType() != -1)
				highlightColor.copyFrom(master.highlightColor);
			else if (def.highlightColor.getColorType() != -1)
                highlightColor.setPresetColor(136);
		}

		// Hyperlinks, language ids and bookmark come only from master; def is never consulted for
		// them, so they may stay null.
		if (hLinkClick == null && HyperlinkEx.op_Inequality(master.hLinkClick, hLinkClick))
			hLinkClick = master.hLinkClick;

		if (hLinkMouseOver == null && master.hLinkMouseOver != null)
			hLinkMouseOver = master.hLinkMouseOver;

		// Fallbacks for the floats are 18 for font height, 12 for kerning and 0 for escapement and
		// spacing, written without range checks.
		if (SingleExtensions.isNaN(fontHeight)) {
			if (!SingleExtensions.isNaN(master.fontHeight))
				fontHeight = master.fontHeight;
			else if (!SingleExtensions.isNaN(def.fontHeight))
				fontHeight = 18.0f;
		}
		if (SingleExtensions.isNaN(kerningMinimalSize)) {
			if (!SingleExtensions.isNaN(master.kerningMinimalSize))
				kerningMinimalSize = master.kerningMinimalSize;
			else if (!SingleExtensions.isNaN(def.kerningMinimalSize))
				kerningMinimalSize = 12.0f;
		}
		if (SingleExtensions.isNaN(escapement)) {
			if (!SingleExtensions.isNaN(master.escapement))
				escapement = master.escapement;
			else if (!SingleExtensions.isNaN(def.escapement))
				escapement = 0.0f;
		}
		if (SingleExtensions.isNaN(spacing)) {
			if (!SingleExtensions.isNaN(master.spacing))
				spacing = master.spacing;
			else if (!SingleExtensions.isNaN(def.spacing))
				spacing = 0.0f;
		}

		if (languageId == null && master.languageId != null)
			languageId = master.languageId;
        if (alternativeLanguageId == null && master.alternativeLanguageId != null)
			alternativeLanguageId = master.alternativeLanguageId;
        if (bookmarkId == null && master.bookmarkId != null)
			bookmarkId = master.bookmarkId;

		if (getFontBold() == -1) {
			if (master.getFontBold() != -1) {
				setFontBold(master.getFontBold());
			} else {
				if (def.getFontBold() != -1)
					setFontBold((byte) 0);
			}
		}
		if (getFontItalic() == -1) {
			if (master.getFontItalic() != -1)
				setFontItalic(master.getFontItalic());
			else {
				if (def.getFontItalic() != -1)
					setFontItalic((byte) 0);
			}
		}
		if (getKumimoji() == -1) {
			if (master.getKumimoji() != -1)
				setKumimoji(master.getKumimoji());
			else {
				if (def.getKumimoji() != -1)
					setKumimoji((byte) 0);
			}
		}
		if (getNormaliseHeight() == -1) {
			if (master.getNormaliseHeight() != -1)
				setNormaliseHeight(master.getNormaliseHeight());
			else {
				if (def.getNormaliseHeight() != -1)
					setNormaliseHeight((byte) 0);
			}
		}
		if (getProofDisabled() == -1) {
			if (master.getProofDisabled() != -1)
				setProofDisabled(master.getProofDisabled());
			else {
				if (def.getProofDisabled() != -1)
					setProofDisabled((byte) 0);
			}
		}
		if (getFontUnderline() == -1) {
			if (master.getFontUnderline() != -1)
				setFontUnderline(master.getFontUnderline());
			else {
				if (def.getFontUnderline() != -1)
					setFontUnderline((byte) 0);
			}
		}
		if (getTextCapType() == -1) {
			if (master.getTextCapType() != -1)
				setTextCapType(master.getTextCapType());
			else {
				if (def.getTextCapType() != -1)
					setTextCapType((byte) 0);
			}
		}
		if (getStrikethroughType() == -1) {
			if (master.getStrikethroughType() != -1)
				setStrikethroughType(master.getStrikethroughType());
			else {
				if (def.getStrikethroughType() != -1)
					setStrikethroughType((byte) 0);
			}
		}
        // Combined with OR, so the bit ends up set if either format has it.
        setSmartTagClean(getSmartTagClean() | master.getSmartTagClean());

		if (isHardUnderlineLine() == -1) {
			if (master.isHardUnderlineLine() != -1)
				isHardUnderlineLine(master.isHardUnderlineLine());
			else {
				if (def.isHardUnderlineLine() != -1)
					isHardUnderlineLine((byte) 0);
			}
		}
		if (isHardUnderlineFill() == -1) {
			if (master.isHardUnderlineFill() != -1)
				isHardUnderlineFill(master.isHardUnderlineFill());
			else {
				if (def.isHardUnderlineFill() != -1)
					isHardUnderlineFill((byte) 0);
			}
		}

		// Dirty is likewise OR-ed, so a merge can set it but never clear it.
		setDirty(isDirty() | master.isDirty());
	}

    /**
     * Returns the line format of the text portion.
     * @return @see LineFormatEx 
     */
	public LineFormatEx getLineFormat() {
		// Returns the live sub-format, so changes made through it alter this portion format
		// directly; the same holds for the other sub-format getters below.
		return lineFormat;
	}

    /**
     * Returns the fill format of the text portion.
     * @return @see FillFormatEx
     */
	public FillFormatEx getFillFormat() {
		return fillFormat;
	}

    /**
     * Returns the effect format of the text portion.
     * @return @see EffectFormatEx
     */
	public EffectFormatEx getEffectFormat() {
		return effectFormat;
	}

    /**
     * Returns the highlight color of the text portion.
     * @return @see ColorFormatEx 
     * */
	public ColorFormatEx getHighlightColor() {
		return highlightColor;
	}
	
    /**
     * Returns the line format of the underline.
     * @return  @see LineFormatEx
     */
	public LineFormatEx getUnderlineLineFormat() {
		return underlineLineFormat;
	}
	/**
     * Returns the fill format of the underline.
     * @return @see FillFormatEx
     */
	public FillFormatEx getUnderlineFillFormat() {

		return underlineFillFormat;
	}
	
	long getUniqueId(){
		return this.uniqueId;
	}
	void setUniqueId(long uniqueId){
		this.uniqueId = uniqueId;
	}
	public String getBookmarkId(){
	    return bookmarkId;
	}
	public void setBookmarkId(String id){
	    bookmarkId = id;
	}
	public HyperlinkEx getHLinkClick(){
	    return this.hLinkClick;
	}
	public void setHLinkClick(HyperlinkEx hLink){
	    this.hLinkClick = hLink;
	}
	public HyperlinkEx getHLinkMouseOver(){
	    return this.hLinkMouseOver;
	}
	public void setHLinkMouseOver(HyperlinkEx hLink){
	    this.hLinkMouseOver = hLink;
	}

	// Reads the 2-bit value at index; -1 means not defined.
	private byte getBitField(int index) {
		// Example: bold 1 is stored as 2 in bits 0-1; masking with 3 << 0, shifting back and
		// subtracting 1 gives 1. A stored 0 reads as -1, so a new instance reads every two-bit
		// field as undefined.
		return (byte) (((flags & (3 << index)) >> index) - 1);
	}

	/**
	 * Clears the two bits first so an old value cannot mix with the new one; value must lie in
	 * -1..2 so that value + 1 fits in two bits without reaching the next field.
	 */
	private void setBitField(int index, byte value) {
		flags &= (~(3 << index));
		flags |= ((value + 1) << index);
	}
	
    /**
     * Gets and sets whether the font is bold (-1 when not defined).
     * */
	public byte getFontBold() {
		return getBitField(0);
	}

	public void setFontBold(byte value) {
		// Stores, then notifies the paragraph format; the same pattern follows in the other
		// tri-state setters that call notifyChanged.
		setBitField(0, value);
		notifyChanged();
	}

    /**
    * Gets and sets whether the font is italic (-1 when not defined).
    */
	public byte getFontItalic() {
		return getBitField(2);
	}

	public void setFontItalic(byte value) {
		setBitField(2, value);
		notifyChanged();
	}
	/**
     * Gets and sets the kumimoji value (-1 when not defined).
     */
	public byte getKumimoji() {
		return getBitField(4);
	}
	
	public void setKumimoji(byte value) {
		setBitField(4, value);
		notifyChanged();
	}    

    /**
     * Gets and sets the text height normalization value (-1 when not defined).
     */
	public byte getNormaliseHeight() {
		return getBitField(6);
	}

	public void setNormaliseHeight(byte value) {
		setBitField(6, value);
		notifyChanged();
	}
	
	/**
     * Gets and sets whether proofing is disabled (-1 when not defined).
     */
	public byte getProofDisabled() {
		return getBitField(8);
	}

	public void setProofDisabled(byte value) {
		setBitField(8, value);
		notifyChanged();
	}

	// Underline type, stored in bits 10-14.
	public byte getFontUnderline() {
		// Five bits under mask 0x7c00 give values -1..30; for example underline 1 is stored as 2
		// << 10, which is 0x800.
		return (byte) (((flags & 0x7c00) >> 10) - 1);
	}

	public void setFontUnderline(byte fu) {
		flags &= ~0x7c00;
		flags |= ((fu + 1) << 10);
	}

	// Text capitalization type, stored in bits 15-16.
	public byte getTextCapType() {
		// Two bits under mask 0x18000, so values -1..2 fit.
		return (byte) (((flags & 0x18000) >> 15) - 1);
	}

	public void setTextCapType(byte value) {
		flags &= ~0x18000;
		flags |= ((value + 1) << 15);
		notifyChanged();
	}

	/**
	 * Two bits 17-18 under mask 0x60000; the setter stores without calling notifyChanged.
	 */
	public byte getStrikethroughType() {
		return (byte) (((flags & 0x60000) >> 17) - 1);
	}

	public void setStrikethroughType(byte value) {
		flags &= ~0x60000;
		flags |= ((value + 1) << 17);
	}

	/**
	 * Bit 19, which the initial flags value 0x80000 sets, so a new format starts with this true
	 * and a fresh DEFAULT carries it as well.
	 */
	public boolean getSmartTagClean() {
		return (flags & 0x80000) != 0;
	}

	public void setSmartTagClean(boolean value) {
		if (value)
			flags |= 0x80000;
		else
			flags &= ~0x80000;
	}
    /**
     * Gets and sets whether the underline line is hard defined (-1 when not defined).
     */
	public byte isHardUnderlineLine() {
		// Stored in bits 20-21 with the same value + 1 encoding as the other two-bit fields.
		return getBitField(20);
	}

	public void isHardUnderlineLine(byte value) {
		setBitField(20, value);
		notifyChanged();
	}

	/**
     * Gets and sets whether the underline fill is hard defined (-1 when not defined).
     */
	public byte isHardUnderlineFill() {
		// Stored in bits 22-23, just below the dirty bit.
		return getBitField(22);
	}

	public void isHardUnderlineFill(byte value) {
		setBitField(22, value);
		notifyChanged();
	}

	/**
	 * Bit 24; no setter in this class sets it, only setDirty and the merge methods that pass it
	 * on.
	 */
	boolean isDirty() {
		return (flags & 0x1000000) != 0;
	}

	void setDirty(boolean value) {
		if(value)
			flags |= 0x1000000;
			else
				flags &= ~0x1000000;
	}

	/**
     * Gets and sets the size of the font.
     */
	public float getFontHeight() {
		return fontHeight;
	}

	public void setFontHeight(float value) {
		// Clamps to 1..4000 before storing, so 5000 is stored as 4000.
		fontHeight = FormatUtil.clamp(value, 1f, 4000f);
		notifyChanged();
	}

	/**
     * Returns or sets the font for Latin text in a text portion.
     * @return @see FontDataEx
     */
	public FontDataEx getLatinFont() {
		return latinFont;
	}

	public void setLatinFont(FontDataEx value) {
		latinFont = value;
		notifyChanged();
	}

	/**
     * Returns or sets the font for East Asian text in a text portion.
     * @return @see FontDataEx
     */
	public FontDataEx getEastAsianFont() {
		return eastAsianFont;
	}

	public void setEastAsianFont(FontDataEx value) {
		eastAsianFont = value;
		notifyChanged();
	}

    /**
     * Returns or sets the ComplexScriptFont for text in a text portion.
     * @return @see FontDataEx
     */
	public FontDataEx getComplexScriptFont() {
		return complexScriptFont;
	}

	public void setComplexScriptFont(FontDataEx value) {
		complexScriptFont = value;
		notifyChanged();
	}

    /**
     * Returns or sets the SymbolFont for text in a text portion.
     * @return @see FontDataEx
     */
	public FontDataEx getSymbolFont() {
		return symbolFont;
	}

	public void setSymbolFont(FontDataEx value) {
		symbolFont = value;
		notifyChanged();
	}

    /**
     * Returns or sets the escapement of the text portion.
     */
	public float getEscapement() {
		return escapement;
	}

	public void setEscapement(float value) {
		// Notifies only on an actual change, and no range limit is applied; assigning NaN always
		// counts as a change because NaN is never equal to itself.
		if (escapement != value) {
			escapement = value;
			notifyChanged();
		}
	}

    /**
    * Gets and sets the minimal font size for kerning.
    */
	public float getKerningMinimalSize() {
		return kerningMinimalSize;
	}

	public void setKerningMinimalSize(float value) {
		// The change test uses the unclamped value, so setting 5000 while 4000 is stored still
		// notifies and stores 4000 again.
		if (kerningMinimalSize != value) {
			kerningMinimalSize = XmlElement.clamp(value, 0f, 4000f);
			notifyChanged();
		}
	}

    /**
     * Returns or sets the language code of the current portion of text.
     */
	public String getLanguageId() {
		return languageId;
	}

	public void setLanguageId(String value) {
		// An empty string becomes null, the undefined state that the merge methods test for.
		if (value!=null && value.length()==0)
			value = null;
		languageId = value;
	}

	/**
     * Returns or sets the alternative language code of the current portion of text.
     */
	public String getAlternativeLanguageId() {
		return alternativeLanguageId;
	}

	public void setAlternativeLanguageId(String value) {
		if (value!=null && value.length()==0)
			value = null;
		alternativeLanguageId = value;
	}

    /**
     * Returns or sets the character spacing.
     */
	public float getSpacing() {
		return spacing;
	}

	public void setSpacing(float value) {
		if (spacing != value) {
			// Clamps to -1000..1000, so 1500 is stored as 1000.
			spacing = FormatUtil.clamp(value, -1000f, 1000f);
			notifyChanged();
		}
	}

	void notifyChanged() {
		// Passes this object to the paragraph format cached by setParent; without one, changes go
		// unreported.
		if (paragraphFormat != null)
			paragraphFormat.notifyChanged(this);
	}

	void reset() {

	}

	public BaseSlideEx getSlide() {
		// Returns null for a detached format such as DEFAULT or the result of copy.
		return parent != null ? parent.getSlide() : null;
	}

	/**
	 * Blank baseline used only by isNotDefault; it has no parent, and changing it would change
	 * what counts as default for every instance.
	 */
	private static final PortionFormatEx DEFAULT = new PortionFormatEx();
	
    public PresentationEx getPresentation(){        
        // Delegates upward like getSlide, returning null when no parent is set.
        return getParent() != null? getParent().getPresentation(): null;    
    }
}
