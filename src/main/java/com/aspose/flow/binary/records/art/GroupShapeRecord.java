package com.aspose.flow.binary.records.art;

/**
 * The coordinate system of a group shape (OfficeArtFSPGR), in the group's units.
 */
public class GroupShapeRecord
{
	public int left;
	public int top;
	public int right;
	public int bottom;
}
