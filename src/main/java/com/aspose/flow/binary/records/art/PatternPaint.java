package com.aspose.flow.binary.records.art;

/**
 * A property of a shape (OfficeArtFOPTE): property id, whether the value is a blip id, whether
 * it is complex, and the value.
 */
public class PatternPaint
{
	public final long value;
	public final int propertyId;
	public final boolean isBlipId;
	public final boolean isComplex;

	public PatternPaint(long value, int propertyId, boolean isBlipId, boolean isComplex)
	{
		this.value = value;
		this.propertyId = propertyId;
		this.isBlipId = isBlipId;
		this.isComplex = isComplex;
	}
}
