/*
 * Maps a single gray channel to a three-component PCS and back, using the profile's gray tone
 * curve and a reference color. `begin` picks the forward or inverse curve and drops it when it is
 * an identity. It also converts the reference color in place into PCS encoding, and to Lab when
 * the PCS is Lab. `apply` scales the reference color by the gray value going in, and divides one
 * PCS component by its reference value going out.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.xform;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccPcs;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag.IccCurve;

class IccXformMonochrome extends IccXform {
    ///#region Fields
    private IccCurve curve = null;
    /**
     * Converted in place by `begin`, so `apply` always sees the PCS-encoded values, not these
     * literals.
     */
    private final float[] referenceColor = {
            0.9642F, 1.0F, 0.8249F
    };

    ///#endregion

    ///#region Methods
    @Override
    public void begin() {
        super.begin();

        // gray tone curve 'kTRC'
        if (getInput())
            curve = getCurve(1800688195);
        else
            curve = getInvCurve(1800688195);

        curve.begin();
        // A null curve makes `apply` skip the curve step entirely.
        if (curve.isIdentity())
            curve = null;

        IccPcs.xyzToPcs(referenceColor);

        // PCS 'Lab '
        if (getProfile().getHeader().Pcs == 1281450528L)
            IccPcs.xyzToLab(referenceColor, false, getWhitePointXyz());
    }

    @Override
    public void apply(float[] pixel) {
        checkSrcAbs(pixel);
        if (getInput()) {
            float pixel0 = pixel[0];

            if (curve != null)
                pixel0 = curve.apply(pixel0);

            // For example, a curve output of 0.5 yields half of each reference component.
            pixel[0] = pixel0 * referenceColor[0];
            pixel[1] = pixel0 * referenceColor[1];
            pixel[2] = pixel0 * referenceColor[2];
        } else {
            // This is the same Lab signature tested in `begin`. For Lab, gray comes from component
            // 0. Otherwise it comes from the Y component: pixel[1] = g*ref[1] gives back g.
            if (getProfile().getHeader().Pcs == 1281450528L)
                pixel[0] /= referenceColor[0];
            else
                pixel[0] = pixel[1] / referenceColor[1];

            if (curve != null)
                pixel[0] = curve.apply(pixel[0]);
        }

        checkDstAbs(pixel);
    }

    ///#endregion
}
