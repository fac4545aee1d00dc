/*
 * Parses the body of a text-output record that uses 16-bit fields. The parsed reference point,
 * options, bounds, text and advances go into the RecordBase fields. byteSize then computes the
 * record's encoded size from those fields.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.awt.Point;

final class ExtTextOutRecord extends RecordBase {
	int readBody(byte[] place, int offset, int remain) throws ParseException {
		int start = offset;
		// The first short becomes the y coordinate and the second becomes x.
		reference = new Point(ByteReader.readShort(place, offset + 2), ByteReader.readShort(place, offset));
		offset += 4;
		short textLen = ByteReader.readShort(place, offset);
		offset += 2;
		options = ByteReader.readShort(place, offset);
		offset += 2;
		// Bounds are read only when option bit 2 or bit 4 is set.
		if ((options & 6) != 0) {
			bounds = ByteReader.readRectangleShort(place, offset);
			offset += 8;
		}
		ansiText = readAnsiText(place, offset, textLen);
		// The text is padded to an even byte count, so 5 characters take 6 bytes.
		int proceed = offset + (textLen + 1) / 2 * 2;
		if (proceed < remain - 1) {
			// At most one 16-bit advance is read per character, and never more than the remaining
			// bytes can supply.
			dx = new int[Math.min(textLen, (remain - proceed) / 2)];
			int i = 0;
			while (i < dx.length) {
				dx[i] = ByteReader.readShort(place, proceed);
				i++;
				proceed += 2;
			}
		}
		return proceed - start;
	}

	int byteSize() {
		return 8 + ((bounds != null && bounds.width != 0 && bounds.height != 0) ? 8 : 0)
				+ (text.length() + 1) / 2 * 2 + (dx != null ? dx.length * 2 : 0);
	}
}
