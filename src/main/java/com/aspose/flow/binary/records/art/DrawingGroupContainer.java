package com.aspose.flow.binary.records.art;

/**
 * The drawing group (OfficeArtDggContainer): its record, picture store and colour list.
 */
public class DrawingGroupContainer
{
	public DrawingGroupRecord drawingGroup;
	public BlipStore blipStore;
	public ColorMru colorMru;
}
