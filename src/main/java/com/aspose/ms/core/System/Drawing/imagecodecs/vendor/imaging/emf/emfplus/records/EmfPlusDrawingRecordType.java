/*
 * Passes a read record up to EmfPlusRecord's copy constructor, which copies its container, type,
 * flags and sizes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

/**
 * Base class for drawing records.
 */
public abstract class EmfPlusDrawingRecordType extends EmfPlusRecord
{
	protected EmfPlusDrawingRecordType(EmfPlusRecord source)
	{
		super(source);
	}
}
