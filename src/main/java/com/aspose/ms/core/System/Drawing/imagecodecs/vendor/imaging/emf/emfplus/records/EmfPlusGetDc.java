package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

/**
 * Tells that the following EMF records draw on the device context.
 */
public class EmfPlusGetDc extends EmfPlusControlRecordType
{
	public EmfPlusGetDc(EmfPlusRecord source)
	{
		super(source);
	}
}
