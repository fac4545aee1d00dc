package com.aspose.flow.binary.records.art;

/**
 * The OfficeArt content of a Word file (OfficeArtContent): the drawing group and the drawings.
 */
public class DrawingGroup
{
	public final DrawingGroupContainer groupContainer = new DrawingGroupContainer();
	public final DrawingSet drawings = new DrawingSet();
}
