/*
 * Abstract base grouping EMF+ control records; each subclass hands its source record up to
 * EmfPlusRecord.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

/**
 Base class for control Records
 */
public abstract class EmfPlusControlRecordType extends EmfPlusRecord
{
    protected EmfPlusControlRecordType(EmfPlusRecord source)
    {
        super(source);
    }
}
