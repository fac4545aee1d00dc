/*
 * Parses the fixed fields of a metafile header, read little-endian from a byte array, and exposes
 * them through getters.
 */
package com.aspose.imaging.internal.metafile2;

public final class WmfHeader {
	short fileType;
	short headerSize;
	short version;
	int fileSize;
	short objectCount;
	int maxRecordSize;
	short memberCount;

	/**
	 * Reads 16 bytes and rejects a file type other than 1 or 2, or a header size below 9. It
	 * returns headerSize * 2 as the byte length used, e.g. 18 for a header size of 9.
	 */
	int parse(byte[] data, int offset) throws MetafileException {
		fileType = LittleEndianReader.readShort(data, offset);
		offset += 2;
		if (fileType < 1 || fileType > 2) {
			throw new MetafileException("Error reading WMFHeader.");
		}
		headerSize = LittleEndianReader.readShort(data, offset);
		offset += 2;
		if (headerSize < 9) {
			throw new MetafileException("Error reading WMFHeader.");
		}
		version = LittleEndianReader.readShort(data, offset);
		offset += 2;
		fileSize = LittleEndianReader.readInt(data, offset);
		offset += 4;
		objectCount = LittleEndianReader.readShort(data, offset);
		offset += 2;
		maxRecordSize = LittleEndianReader.readInt(data, offset);
		offset += 4;
		return headerSize * 2;
	}

	public short getVersion() {
		return version;
	}

	public int getFileSize() {
		return fileSize;
	}

	/**
	 * Adds the two stored values as read, with neither converted to bytes.
	 */
	public int getTotalLength() {
		return getFileSize() + getHeaderSize();
	}

	public short getFileType() {
		return fileType;
	}

	public short getHeaderSize() {
		return headerSize;
	}

	public short getObjectCount() {
		return objectCount;
	}

	public int getMaxRecordSize() {
		return maxRecordSize;
	}

	public short getMemberCount() {
		return memberCount;
	}
}
