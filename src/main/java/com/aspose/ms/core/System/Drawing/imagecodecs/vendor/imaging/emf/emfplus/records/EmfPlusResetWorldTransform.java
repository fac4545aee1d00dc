package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

/**
 * Sets the world transform to identity.
 */
public class EmfPlusResetWorldTransform extends EmfPlusTransformRecordType
{
	public EmfPlusResetWorldTransform(EmfPlusRecord source)
	{
		super(source);
	}
}
