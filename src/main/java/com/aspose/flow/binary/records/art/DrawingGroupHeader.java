package com.aspose.flow.binary.records.art;

/**
 * The head of the drawing group record (OfficeArtFDGG): largest shape id, id cluster count,
 * saved shape and drawing counts.
 */
public class DrawingGroupHeader
{
	public long maxShapeId;
	public long clusterCount;
	public long savedShapeCount;
	public long savedBlipCount;
}
