/*
 * Reads a text output record from little-endian bytes into the base class fields, returning the
 * bytes consumed, and computes the record's byte size from those fields.
 */
package com.aspose.imaging.internal.metafile2;

import java.awt.Point;

final class TextOutRecord extends TextRecordBase {

	int parse(byte[] data, int offset, int maxLength) {
		int startOffset = offset;
		// The first short is y and the second x.
		location = new Point(LittleEndianReader.readShort(data, offset + 2), LittleEndianReader.readShort(data, offset));
		offset += 4;
		short len = LittleEndianReader.readShort(data, offset);
		offset += 2;
		options = LittleEndianReader.readShort(data, offset);
		offset += 2;
		// a clip rectangle follows for these option bits
		if ((options & 6) != 0) {
			clip = LittleEndianReader.readRectangleShort(data, offset);
			offset += 8;
		}
		glyphs = readGlyphs(data, offset, len);
		// Glyph bytes are padded to an even count: a length of 5 puts the spacing at offset + 6.
		int glyphOffset = offset + ((len + 1) / 2) * 2;
		if (glyphOffset < maxLength - 1) {
			// maxLength is compared with an absolute position, so it acts as an end index in data;
			// at most one spacing value per character is read.
			int charCount = Math.min(len, (maxLength - glyphOffset) / 2);
			spacing = new int[charCount];
			for (int i = 0; i < spacing.length; ++i) {
				spacing[i] = LittleEndianReader.readShort(data, glyphOffset);
				glyphOffset += 2;
			}
		}
		return glyphOffset - startOffset;
	}

	int getSize() {
		return 8 + ((clip == null || clip.width == 0 || clip.height == 0) ? 0 : 8)
				+ ((text.length() + 1) / 2) * 2
				+ (spacing == null ? 0 : spacing.length * 2);
	}
}
