package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc.IccInvalidProfileException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile.IccProfileReader;

/**
 * The lut16Type ('mft2') tag: like lut8Type, with 16-bit tables and the table sizes given in the tag.
 */
public class IccTagLut16 extends IccTagLut8
{
	@Override
	protected void verifyTagSignature()
	{
		if (signature != 1835430962)
		{
			throw new IccInvalidProfileException();
		}
	}

	/**
	 * The number of input or output table entries, read from the tag.
	 */
	@Override
	protected int readEntries(IccProfileReader reader)
	{
		return reader.read16();
	}

	@Override
	protected float[] readData(IccProfileReader reader, int count)
	{
		return reader.read16FloatArray(count & 0xFFFF);
	}

	@Override
	protected byte getPrecision()
	{
		return 2;
	}
}
