/*
 * Abstract base for state records that only forwards the source record to EmfPlusRecord.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

public abstract class EmfPlusStateRecordType extends EmfPlusRecord
{
	protected EmfPlusStateRecordType(EmfPlusRecord source)
	{
		super(source);
	}
}
