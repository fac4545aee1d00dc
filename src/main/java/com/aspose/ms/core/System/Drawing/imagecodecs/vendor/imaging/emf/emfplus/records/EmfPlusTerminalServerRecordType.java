/*
 * Abstract base, extended by the transform and Ts records here, that only forwards the source
 * record to EmfPlusRecord.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

public abstract class EmfPlusTerminalServerRecordType extends EmfPlusRecord
{
	protected EmfPlusTerminalServerRecordType(EmfPlusRecord source)
	{
		super(source);
	}
}
