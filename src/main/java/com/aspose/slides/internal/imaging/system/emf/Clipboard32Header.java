/*
 * Reads the four 32-bit header fields and throws ParseException unless the mapping mode is between
 * 1 and 8 and the width and height are positive; it returns the 16 bytes consumed.
 */
package com.aspose.slides.internal.imaging.system.emf;

final class Clipboard32Header extends ClipboardHeaderBase {
	int readHeader(byte[] place, int offset) throws ParseException {
		mappingMode = ByteReader.readInt(place, offset);
		offset += 4;
		if (mappingMode < 1 || mappingMode > 8) {
			throw new ParseException("Error reading WMFClipboard32Metaheader.");
		}
		width = ByteReader.readInt(place, offset);
		offset += 4;
		if (width < 1) {
			throw new ParseException("Error reading WMFClipboard32Metaheader.");
		}
		height = ByteReader.readInt(place, offset);
		offset += 4;
		if (height < 1) {
			throw new ParseException("Error reading WMFClipboard32Metaheader.");
		}
		handle = ByteReader.readInt(place, offset);
		offset += 4;
		// The local offset is not passed back to the caller, so callers must advance by this
		// return value.
		return 16;
	}
}
