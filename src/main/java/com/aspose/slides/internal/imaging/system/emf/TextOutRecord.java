/*
 * Parses a text-output record that uses 32-bit fields. Its string and advances are located by
 * offsets measured from dataStart, and the results go into the RecordBase fields.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.io.UnsupportedEncodingException;

final class TextOutRecord extends RecordBase {
	int readText(byte[] place, int offset, int dataStart, boolean unicodeText) throws ParseException {
		int start = offset;
		reference = ByteReader.readPoint(place, offset);
		offset += 8;
		int textLen = ByteReader.readInt(place, offset);
		offset += 4;
		int stringOffset = ByteReader.readInt(place, offset);
		offset += 4;
		options = ByteReader.readInt(place, offset);
		offset += 4;
		bounds = ByteReader.readRectangle(place, offset);
		offset += 16;
		int dxOffset = ByteReader.readInt(place, offset);
		offset += 4;
		// The text is found through stringOffset, counted from dataStart and not from offset.
		int proceed = dataStart + stringOffset;
		if (unicodeText) {
			try {
				// UTF-16LE uses two bytes per character, so a textLen of 3 reads 6 bytes.
				text = new String(place, proceed, textLen * 2, "UTF-16LE");
				proceed += textLen * 2;
			} catch (UnsupportedEncodingException e) {
				char[] buf = new char[textLen];
				for (int i = 0; i < textLen; i++) {
					buf[i] = ByteReader.readChar(place, proceed);
					proceed += 2;
				}
				text = new String(buf);
			}
		} else {
			ansiText = readAnsiText(place, proceed, textLen);
			proceed += textLen;
		}
		// When dxOffset is zero or negative, no advances are read. Otherwise one 32-bit value is
		// read for each character.
		if (dxOffset > 0) {
			proceed = dataStart + dxOffset;
			dx = new int[textLen];
			int i = 0;
			while (i < textLen) {
				dx[i] = ByteReader.readInt(place, proceed);
				i++;
				proceed += 4;
			}
		}
		// The result runs from offset to the end of the last field read, so it depends on where
		// the stored offsets place the data.
		return proceed - start;
	}

	int byteSize(boolean unicodeString) {
		// The fixed part is 8 + 4 + 4 + 4 + 16 + 4 = 40 bytes, which are read before the text.
		return 40 + text.length() * (unicodeString ? 2 : 1) + (dx != null ? dx.length * 4 : 0);
	}
}
