/*
 * Reads the four 16-bit header fields and throws ParseException unless the mapping mode is between
 * 1 and 8 and the width and height are positive; it returns the 8 bytes consumed.
 */
package com.aspose.slides.internal.imaging.system.emf;

final class Clipboard16Header extends ClipboardHeaderBase {
	int readHeader(byte[] place, int offset) throws ParseException {
		mappingMode = ByteReader.readShort(place, offset);
		offset += 2;
		if (mappingMode < 1 || mappingMode > 8) {
			throw new ParseException("Error reading WMFClipboard16Metaheader.");
		}
		width = ByteReader.readShort(place, offset);
		offset += 2;
		if (width < 1) {
			throw new ParseException("Error reading WMFClipboard16Metaheader.");
		}
		height = ByteReader.readShort(place, offset);
		offset += 2;
		if (height < 1) {
			throw new ParseException("Error reading WMFClipboard16Metaheader.");
		}
		// The handle is read without any range check.
		handle = ByteReader.readShort(place, offset);
		offset += 2;
		return 8;
	}
}
