package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite;

import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 Performs DSTCOPY Raster Operation on source pixel and destination pixel.
 */
public final class CCDst extends BaseCompositeContext {
    /**
     Initializes new instance of {@link com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite.CCDst} class.

     @param srcColorModel   source color model.
     @param dstColorModel   destination color model.
     @param hints           rendering hints.
     */
    public CCDst(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
        super(srcColorModel, dstColorModel, hints);
    }

    /**

     Composes source data with destination data storing results in <code>dstOut</code>.
     All rasters must be compatible with the contexts's color models.

     @param src    Source data.
     @param dstIn  Input destination data.
     @param dstOut Output destination data. It's not allowed to use dstIn as dstOut.
     */
    public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
        // dstOut <- DST
    }
}
