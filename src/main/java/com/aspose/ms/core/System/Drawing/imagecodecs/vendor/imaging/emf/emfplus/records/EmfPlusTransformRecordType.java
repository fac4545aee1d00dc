/*
 * Abstract base for transform records that only forwards the source record to EmfPlusRecord.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

public abstract class EmfPlusTransformRecordType extends EmfPlusRecord
{
	protected EmfPlusTransformRecordType(EmfPlusRecord source)
	{
		super(source);
	}
}
