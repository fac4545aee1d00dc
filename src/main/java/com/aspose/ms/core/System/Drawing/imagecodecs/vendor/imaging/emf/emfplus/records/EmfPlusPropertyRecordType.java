package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

/**
 * Base class for property (rendering mode) records.
 */
public abstract class EmfPlusPropertyRecordType extends EmfPlusRecord
{
	protected EmfPlusPropertyRecordType(EmfPlusRecord source)
	{
		super(source);
	}
}
