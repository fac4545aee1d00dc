package com.aspose.flow.binary.records.art;

/**
 * The drawings of a Word file (OfficeArtWordDrawing of the main document).
 */
public class DrawingSet
{
	public DrawingContainer container;
}
