package com.aspose.flow.binary.records.art;

/**
 * The drawing group record (OfficeArtFDGGBlock): its head and its id cluster.
 */
public class DrawingGroupRecord
{
	public final DrawingGroupHeader header = new DrawingGroupHeader();
	public final Cluster cluster = new Cluster();

	/** An id cluster (OfficeArtIDCL): the drawing it belongs to and the next shape id. */
	public static class Cluster
	{
		public long drawingId;
		public long currentShapeId;
	}
}
