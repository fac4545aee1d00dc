package com.aspose.flow.binary.records.art;

/**
 * The drawing record (OfficeArtFDG): shape count and last shape id; the header instance is the
 * drawing id.
 */
public class PointData
{
	public final RecordHeader header = new RecordHeader();
	public long shapeCount;
	public long lastShapeId;
	public short drawingIndex;
}
