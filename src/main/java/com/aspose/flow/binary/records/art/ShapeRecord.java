package com.aspose.flow.binary.records.art;

/**
 * A shape's id and flags (OfficeArtFSP).
 */
public class ShapeRecord
{
	public int shapeId;
	public boolean isGroup;
	public boolean isChild;
	public boolean isPatriarch;
	public boolean isDeleted;
	public boolean isBackground;
	public boolean hasAnchor;
	public boolean hasShapeType;

	/** Clears the id and every flag. */
	public void reset()
	{
		shapeId = 0;
		isGroup = false;
		isChild = false;
		isPatriarch = false;
		isDeleted = false;
		isBackground = false;
		hasAnchor = false;
		hasShapeType = false;
	}
}
