package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.clipping;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfParameterlessRecord;

/**
 * An EMF record that represents a SETMETARGN.
 */
public final class EmfSetMetaRgnRecord extends EmfParameterlessRecord
{
    /**
     * {@inheritDoc}
     */
    public int getId()
    {
        return 28;
    }
}
