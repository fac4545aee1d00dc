package com.aspose.flow.binary.records.art;

/**
 * The header of an OfficeArt record (OfficeArtRecordHeader): version, instance, type, length.
 */
public class RecordHeader
{
	public short version;
	public short instance;
	public int type;
	public long length;
}
