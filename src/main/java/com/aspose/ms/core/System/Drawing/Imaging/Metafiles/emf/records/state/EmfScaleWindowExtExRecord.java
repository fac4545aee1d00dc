package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

/**
 * EMR_SCALEWINDOWEXTEX Record
 * The EMR_SCALEWINDOWEXTEX EMF record specifies a scaling factor for the window extents of the 
 * device context.
 */
public final class EmfScaleWindowExtExRecord extends EmfScaleSizeBaseRecord {
    /**
     * Type 32 applies the inherited ratios to the window extents.
     */
    @Override
    public int getId() {
        return 32;
    }
}
