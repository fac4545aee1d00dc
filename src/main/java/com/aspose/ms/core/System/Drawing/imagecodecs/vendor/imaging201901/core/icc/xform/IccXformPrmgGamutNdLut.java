/*
 * Wraps a gamut mapping context built on a chord clipping strategy. `apply` clips a pixel in place
 * through that context, passing null as the second argument.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.xform;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.strategies.IGamutClippingStrategy;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.strategies.IGamutMappingContext;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.strategies.PrmgChordGamutClippingStrategy;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.strategies.PrmgGamutMappingContext;

class IccXformPrmgGamutNdLut {
    ///#region Fields
    private IGamutClippingStrategy clippingStrategy;
    private IGamutMappingContext mappingContext;
    ///#endregion

    public IccXformPrmgGamutNdLut() {
        // Created first because the context constructor takes the strategy.
        clippingStrategy = new PrmgChordGamutClippingStrategy();
        mappingContext = new PrmgGamutMappingContext(clippingStrategy);
    }

    ///#region Methods
    public final void apply(float[] pixel) {
        mappingContext.clip(pixel, null);
    }

    ///#endregion
}
