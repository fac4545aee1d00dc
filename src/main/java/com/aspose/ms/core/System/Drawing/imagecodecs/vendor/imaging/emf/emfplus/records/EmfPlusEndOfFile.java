/*
 * Only copies the header of a read record; it has no data fields.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

/**
 * The last EMF+ record.
 */
public class EmfPlusEndOfFile extends EmfPlusControlRecordType
{
	public EmfPlusEndOfFile(EmfPlusRecord source)
	{
		super(source);
	}
}
