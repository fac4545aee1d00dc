/*
 * Precomputes per-character pixel advances for a string from TrueType glyph widths, so range
 * widths and line breaks become array lookups. The constructor fills a prefix-sum array in which
 * entry i holds the advance of the first i characters. getAdvanceBetween subtracts two entries,
 * and getLineBreakIndex scans forward until the running width passes a limit. Each character's
 * glyph is looked up first in the optional origin font, then in the main font, and otherwise falls
 * back to a missing-glyph advance.
 */
package com.aspose.ms.core.System.Drawing.Text.layout.advance;

import com.aspose.ms.System.Char;
import com.aspose.ms.System.Drawing.Font;
import com.aspose.ms.core.System.Drawing.fontfamily.FontFamilyHelper;
import com.aspose.ms.core.truetype.TTFont;
import com.aspose.ms.core.truetype.TTGlyph;
import com.aspose.ms.core.truetype.TTGlyphHashtable;

public class TTFontAdvanceMeasurer implements AdvanceMeasurer {

	private final String txt;
	private final FontData font;
	private final FontData originFont;
	/**
	 * Length is text length plus one; entry 0 stays 0 and entry i+1 is the total advance through
	 * character i.
	 */
	private final float[] cumulatedAdvances;

	public TTFontAdvanceMeasurer(String txt, Font font, Font originFont) {
		this.txt = txt;
		this.font = new FontData(font);
		this.originFont = originFont != null ? new FontData(originFont) : null;
		cumulatedAdvances = new float[txt.length() + 1];
		float cumulatedAdvance = 0.0f;

		// Extra synthetic-bold width in design units is em height / 512 * 10, truncated: an em
		// height of 2048 gives 40, and the face tested below halves it to 20.
		int BOLD_MAGIC_NUMBER = (int) ((this.font.fontEmHeight / 512f) * 10f);
		if (font.getName().equals("Gulim")) {
			BOLD_MAGIC_NUMBER = BOLD_MAGIC_NUMBER / 2;
		}
		float boldAdvance = FontFamilyHelper.convertMetricValueFromDesignUnitsToPixels(this.font.fontSize,
				this.font.fontEmHeight, BOLD_MAGIC_NUMBER);
		for (int i = 0; i < txt.length(); i++) {
			
			float advanceInPixels = getAdvanceInPixels(txt.charAt(i));
			// style bit 1 is bold; a regular face drawn as bold gets extra width per glyph
			if ((font.getStyle() & 1) == 1 && 
					font.getFontFamily().getTTFont(font.getStyle()).getSubFamilyName().equals("Regular")) {
				advanceInPixels = advanceInPixels + boldAdvance;
			} 
			cumulatedAdvance += advanceInPixels;			
			
			cumulatedAdvances[i + 1] = cumulatedAdvance;
		}
	}

	@Override
	public float getAdvanceBetween(int beginInd, int endInd) {
		// Indices are character positions from 0 to the text length; anything outside that range
		// throws ArrayIndexOutOfBoundsException.
		return cumulatedAdvances[endInd] - cumulatedAdvances[beginInd];
	}

	@Override
	public int getLineBreakIndex(int beginInd, float maxAdvance) {
		int len = txt.length();
		// Returns the first index whose character pushes the width past maxAdvance, so the line
		// covers beginInd up to that index; with advances 5, 5, 5 and a limit of 12 from 0, this
		// returns 2. If the first character alone is too wide, beginInd itself is returned.
		for (int ind = beginInd; ind < len; ind++) {
			float w = cumulatedAdvances[ind + 1] - cumulatedAdvances[beginInd];					
			if (w > maxAdvance) {
				return ind;
			}
		}
		return len;
	}

	private float getAdvanceInPixels(char c) {
		// Tabs and ignorable characters take no width.
		if (c != '\t' && !Character.isIdentifierIgnorable(c)) {
			TTGlyph g = null;
			if (originFont != null && originFont.glyphs != null) {
				g = originFont.glyphs.get_Item(c);
				if (g != null) {
					return getAdvanceInPixels(originFont.fontSize, originFont.fontEmHeight, g);
				}
			}
			if (font.glyphs != null) {
				g = font.glyphs.get_Item(c);
				if (g != null) {
					return getAdvanceInPixels(font.fontSize, font.fontEmHeight, g);
				}
			}
			// With no glyph found, the origin font's missing-glyph advance wins if that font
			// exists; otherwise a surrogate char counts half, so a surrogate pair adds up to one
			// missing glyph.
			return originFont != null ? originFont.missingGlyphAdvance : 
				Char.isSurrogate(c) ? font.missingGlyphAdvance / 2f : font.missingGlyphAdvance;
		}
		return 0.0f;
	}

	private float getAdvanceInPixels(float fontSize, float emHeight, TTGlyph glyph) {
		return FontFamilyHelper.convertMetricValueFromDesignUnitsToPixels(fontSize, emHeight,
				glyph.getAdvanceWidth());
	}

	/**
	 * Snapshot of one font's size, em height, glyph table and missing-glyph width, taken once at
	 * construction.
	 */
	private class FontData {

		private final float fontSize;
		private final float fontEmHeight;
		private final TTGlyphHashtable glyphs;
		private final float missingGlyphAdvance;

		public FontData(Font font) {
			fontSize = font.getNativeObject().getSize2D();
			TTFont ttFont = font.getFontFamily().getTTFont(font.getStyle());
			fontEmHeight = ttFont.getEmHeight();
			glyphs = ttFont.getGlyphs();
			missingGlyphAdvance = getAdvanceInPixels(fontSize, fontEmHeight, glyphs.getMissingGlyph());
		}

	}

}
