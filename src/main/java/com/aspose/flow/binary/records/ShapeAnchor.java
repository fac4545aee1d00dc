package com.aspose.flow.binary.records;

/**
 * The anchor of a floating shape in the text (FSPA): shape id, bounds in twips relative to the
 * anchor frames, and the wrapping flags.
 */
public class ShapeAnchor
{
	public int shapeId;
	public final Bounds bounds = new Bounds();
	/** Horizontal relation: 0 margin, 1 page, 2 text. */
	public short xRelation;
	/** Vertical relation: 0 margin, 1 page, 2 text. */
	public short yRelation;
	/** Wrapping: 3 means no wrapping (in front of or behind the text). */
	public short wrapType;
	public short wrapSide;
	public boolean belowText;
	public boolean anchorLocked;

	/** The shape's rectangle in twips. */
	public static class Bounds
	{
		public double left;
		public double top;
		public double right;
		public double bottom;
	}
}
