/*
 * Parses the placeable header, checking its key and checksum and turning a bounds rectangle with
 * negative size into a positive one.
 */
package com.aspose.imaging.internal.metafile2;

import java.awt.Rectangle;

final class WmfPlaceableHeader {
	int key;
	short handle;
	Rectangle bounds;
	boolean flippedX = false; // not part of header
	boolean flippedY = false; // not part of header
	short unitsPerInch;
	int reserved;
	short checksum;

	/**
	 * Each of the ten 16-bit words from the key through the reserved field is XORed into checksum,
	 * together with the stored checksum word. The header is rejected unless the total is zero,
	 * which holds only when the stored checksum equals the XOR of those ten words. Returns the 22
	 * bytes read.
	 */
	int parse(byte[] data, int offset) throws MetafileException {
		key = LittleEndianReader.readInt(data, offset);
		if (key != 0x9AC6CDD7) {
			throw new MetafileException("Error reading WMFPlaceableHeader");
		}
		checksum = LittleEndianReader.readShort(data, offset);
		offset += 2;
		checksum ^= LittleEndianReader.readShort(data, offset);
		offset += 2;
		handle = LittleEndianReader.readShort(data, offset);
		checksum ^= handle;
		offset += 2;
		bounds = LittleEndianReader.readRectangleShort(data, offset);
		checksum ^= LittleEndianReader.readShort(data, offset);
		offset += 2;
		checksum ^= LittleEndianReader.readShort(data, offset);
		offset += 2;
		checksum ^= LittleEndianReader.readShort(data, offset);
		offset += 2;
		checksum ^= LittleEndianReader.readShort(data, offset);
		offset += 2;
		// A negative extent is reversed, so x 100 with width -50 becomes x 50 with width 50.
		if (bounds.width < 0) {
			bounds.x += bounds.width;
			bounds.width = -bounds.width;
			flippedX = true;
		}
		if (bounds.height < 0) {
			bounds.y += bounds.height;
			bounds.height = -bounds.height;
			flippedY = true;
		}
		unitsPerInch = LittleEndianReader.readShort(data, offset);
		// XORed before a value below 1 is replaced by 1440, so the checksum covers the value as
		// stored.
		checksum ^= unitsPerInch;
		offset += 2;
		if (unitsPerInch < 1) {
			unitsPerInch = 1440;
		}
		reserved = LittleEndianReader.readInt(data, offset);
		checksum ^= LittleEndianReader.readShort(data, offset);
		offset += 2;
		checksum ^= LittleEndianReader.readShort(data, offset);
		offset += 2;
		checksum ^= LittleEndianReader.readShort(data, offset);
		if (checksum != 0) {
			throw new MetafileException("Error reading WMFPlaceableHeader");
		}
		checksum = LittleEndianReader.readShort(data, offset);
		return 22;
	}
}
