/*
 * Wraps the base flags of a clip-path record and adds no fields. getCm and setCm go through the
 * inherited Cm flag accessors, with the read narrowed to a byte, and the object-id pair forwards
 * to getObjectId and setObjectId.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.lang.Operators;

public class EmfPlusSetClipPath extends EmfPlusClippingRecordType
{
	public EmfPlusSetClipPath(EmfPlusRecord source)
	{
		super(source);
	}

	public final byte getCm()
	{
		return Operators.castToByte(getCmFlag(), 6);
	}

	public final void setCm(byte value)
	{
		setCmFlag(value);
	}

	public final byte getObjectId_Rename_Namesake()
	{
		return getObjectId();
	}

	public final void setObjectId_Rename_Namesake(byte value)
	{
		setObjectId(value);
	}
}
