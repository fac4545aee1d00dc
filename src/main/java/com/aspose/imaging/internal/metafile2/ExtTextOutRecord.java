/*
 * Parses a text block from little-endian bytes. The fixed fields come first: reference point,
 * character count, text offset, options, clip rectangle and spacing offset. The text and the
 * optional per-character spacing are then read at offsets counted from recordOffset. Each of those
 * ranges is checked against the array before any reading.
 */
package com.aspose.imaging.internal.metafile2;

import java.io.UnsupportedEncodingException;

final class ExtTextOutRecord extends TextRecordBase {
	int parse(byte[] data, int offset, int recordOffset, boolean unicode) {
		// offset points at the fixed fields, while the text and spacing are located from
		// recordOffset.
		int startOffset = offset;
		location = LittleEndianReader.readPoint(data, offset);
		offset += 8;
		int len = LittleEndianReader.readInt(data, offset);
		offset += 4;
		int textOffset = LittleEndianReader.readInt(data, offset);
		offset += 4;
		this.options = LittleEndianReader.readInt(data, offset);
		offset += 4;
		this.clip = LittleEndianReader.readRectangle(data, offset);
		offset += 16;
		int dxOffset = LittleEndianReader.readInt(data, offset);
		offset += 4;
		// Checks the text span at 2 bytes per character for Unicode and 1 otherwise; the long
		// start keeps recordOffset + textOffset from overflowing.
		checkRange(data, (long) recordOffset + textOffset, len, unicode ? 2 : 1);
		int textOffset2 = recordOffset + textOffset;
		if (unicode) {
			try {
				text = new String(data, textOffset2, len * 2, "UTF-16LE");
				textOffset2 += len * 2;
			} catch (UnsupportedEncodingException ex) {
				// The fallback decodes each 2-byte pair as one char.
				char[] chars = new char[len];
				for (int i = 0; i < len; ++i) {
					chars[i] = LittleEndianReader.readChar(data, textOffset2);
					textOffset2 += 2;
				}
				text = new String(chars);
			}
		} else {
			// Non-Unicode text is kept as glyph codes from readGlyphs rather than as a String.
			glyphs = readGlyphs(data, textOffset2, len);
			textOffset2 += len;
		}
		// A zero or negative spacing offset means no spacing is read, and spacing keeps its
		// earlier value.
		if (dxOffset > 0) {
			checkRange(data, (long) recordOffset + dxOffset, len, 4);
			textOffset2 = recordOffset + dxOffset;
			spacing = new int[len];
			for (int i = 0; i < len; ++i) {
				spacing[i] = LittleEndianReader.readInt(data, textOffset2);
				textOffset2 += 4;
			}
		}
		// The distance from the fixed fields to the end of the last part read. Fields at 8 and 5
		// Unicode chars at 0 + 76 give 76 + 10 - 8 = 78.
		return textOffset2 - startOffset;
	}

	private static void checkRange(byte[] data, long start, int count, int unitSize) {
		// Rejects a negative count or start, or an end past the array; count * unitSize is widened
		// to long first.
		if (count < 0 || start < 0 || start + (long) count * unitSize > data.length) {
			throw new IndexOutOfBoundsException("Text data exceeds record bounds");
		}
	}

	int getSize(boolean unicode) {
		// 40 bytes for the fixed fields read in parse, plus the text and 4 bytes per spacing
		// entry.
		return 40 + text.length() * (unicode ? 2 : 1) + (spacing != null ? spacing.length * 4 : 0);
	}
}
