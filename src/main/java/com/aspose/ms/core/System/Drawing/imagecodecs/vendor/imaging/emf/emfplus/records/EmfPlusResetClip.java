package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

/**
 * Resets the clip to an infinite region.
 */
public class EmfPlusResetClip extends EmfPlusClippingRecordType
{
	public EmfPlusResetClip(EmfPlusRecord source)
	{
		super(source);
	}
}
