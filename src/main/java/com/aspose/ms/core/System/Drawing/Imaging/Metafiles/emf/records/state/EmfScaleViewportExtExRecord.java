package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

/**
 * EMR_SCALEVIEWPORTEXTEX Record
 * The EMR_SCALEVIEWPORTEXTEX EMF record specifies a scaling factor for the viewport 
 * extents of the device context.
 */
public final class EmfScaleViewportExtExRecord	extends EmfScaleSizeBaseRecord {
    /**
     * Type 31 applies the inherited ratios to the viewport extents.
     */
    @Override
    public int getId() {
        return 31;
    }
}
