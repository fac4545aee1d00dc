package com.aspose.flow.binary.records.art;

/**
 * A shape (OfficeArtSpContainer): its group coordinates when it is a group, its id and flags, its
 * property tables, anchor and client data.
 */
public class ShapeContainer
{
	public GroupShapeRecord groupRecord;
	public final ShapeRecord shapeRecord = new ShapeRecord();
	public HatchPaint options;
	public TertiaryOptions tertiaryOptions;
	public ClientAnchorRecord anchor;
	public ClientDataRecord clientData;
}
