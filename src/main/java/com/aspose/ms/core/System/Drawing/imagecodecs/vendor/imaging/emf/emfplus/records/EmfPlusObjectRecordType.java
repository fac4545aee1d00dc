/*
 * Passes a read record up to EmfPlusRecord's copy constructor; object records share this class as
 * their common base.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

/**
 * Base class for object records.
 */
public abstract class EmfPlusObjectRecordType extends EmfPlusRecord
{
	protected EmfPlusObjectRecordType(EmfPlusRecord source)
	{
		super(source);
	}
}
