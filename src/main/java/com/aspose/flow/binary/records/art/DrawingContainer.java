package com.aspose.flow.binary.records.art;

/**
 * A drawing (OfficeArtDgContainer): its record, its group of shapes and its background shape.
 */
public class DrawingContainer
{
	public PointData record;
	public EmptyStroke shapes;
	public ShapeContainer groupShape;
}
