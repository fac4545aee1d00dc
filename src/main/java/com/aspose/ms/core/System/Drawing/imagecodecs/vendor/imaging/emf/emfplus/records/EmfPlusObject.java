/*
 * Splits the record's 16-bit flags into an id, a type and a continuation bit, with each accessor
 * reading or rewriting only its own bits, and carries the total size and parsed object data.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusGraphicsObjectType;

/**
 * Defines a graphics object: flags bits 0-7 hold the object id, bits 8-14 the object type, bit 15 (C) marks an object split over several records.
 */
public class EmfPlusObject extends EmfPlusObjectRecordType
{
	public EmfPlusObject(EmfPlusRecord source)
	{
		super(source);
	}

	public final boolean isContinuable()
	{
		return getFlagBit(15);
	}

	public final void setContinuable(boolean value)
	{
		setFlagBit(15, value);
	}

	public final int getObjectType()
	{
		// getFlags returns a short, so bit 15 sign-extends into the high bits; the 0x7F mask drops
		// those and bit 15, so flags 0x8203 yield type 2.
		return (getFlags() >> 8) & 0x7F;
	}

	public final void setObjectType(int value)
	{
		// 0x80FF keeps bit 15 and the id byte: flags 0x8005 with value 3 become 0x8305, and value
		// bits above bit 6 are dropped.
		setFlags((short) ((getFlags() & 0x80FF) | ((value & 0x7F) << 8)));
	}

	public final byte getObjectId_Rename_Namesake()
	{
		// Returns the flags' low byte as a signed byte, so id 200 reads as -56; mask with 0xFF to
		// get 0..255.
		return getObjectId();
	}

	public final void setObjectId_Rename_Namesake(byte value)
	{
		setObjectId(value);
	}

	private int totalObjectSize;

	public int getTotalObjectSize()
	{
		return totalObjectSize;
	}

	public void setTotalObjectSize(int value)
	{
		totalObjectSize = value;
	}

	private EmfPlusGraphicsObjectType objectData;

	public EmfPlusGraphicsObjectType getObjectData()
	{
		return objectData;
	}

	public void setObjectData(EmfPlusGraphicsObjectType value)
	{
		objectData = value;
	}
}
