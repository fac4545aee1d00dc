/*
 * Converts pixels between three device channels and an XYZ connection space, using the profile's
 * three XYZ colorant tags as a 3x3 matrix and its three tone curves. `begin` must run before
 * `apply`. It rejects a profile whose PCS is not XYZ, fills the matrix column by column, and picks
 * forward curves for the input direction or inverse curves for the output direction. In the output
 * direction it also inverts the matrix in place. `apply` then runs curves before the matrix going
 * in, or the matrix before the curves going out.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.xform;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccPcs;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccUtil;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.iccexception.IccBadSpaceLinkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc.IccInvalidProfileException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.iccexception.IccProfileMissingTagException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag.IccCurve;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag.IccTagXyz;

class IccXformMatrixTrc extends IccXform {
    ///#region Fields
    private float[] matrix = new float[9];
    /**
     * One curve per channel, indexed in the channel order that `begin` assigns.
     */
    private final IccCurve[] curve = new IccCurve[3];
    ///#endregion

    ///#region Methods
    @Override
    public void begin() {
        // PCS must be 'XYZ '
        if (getProfile().getHeader().Pcs != 1482250784L)
            throw new IccBadSpaceLinkException();

        // Runs only after the PCS check, so a non-XYZ profile fails before any base setup or tag
        // lookup.
        super.begin();

        // build 3x3 matrix from xyz columns ('rXYZ', 'gXYZ', 'bXYZ')

        fillMatrixColumn(1918392666, (byte) 0, (byte) 3, (byte) 6);
        fillMatrixColumn(1733843290, (byte) 1, (byte) 4, (byte) 7);
        fillMatrixColumn(1649957210, (byte) 2, (byte) 5, (byte) 8);

        // tone curves 'rTRC', 'gTRC', 'bTRC'
        if (getInput()) {
            curve[0] = getCurve(1918128707);
            curve[1] = getCurve(1733579331);
            curve[2] = getCurve(1649693251);
        } else {
            curve[0] = getInvCurve(1918128707);
            curve[1] = getInvCurve(1733579331);
            curve[2] = getInvCurve(1649693251);

            // Inverts only after all three columns are filled. If the inversion reports failure,
            // the profile is rejected.
            if (!IccUtil.matrixInvert3X3(matrix))
                throw new IccInvalidProfileException();
        }

        // Every selected curve is begun here, in both directions, before `apply` may use it.
        curve[0].begin();
        curve[1].begin();
        curve[2].begin();
    }

    @Override
    public void apply(float[] pixel) {
        float tmp0, tmp1, tmp2;

        checkSrcAbs(pixel);

        if (getInput()) {
            // Input direction: each channel is passed through its own curve first. Then each
            // output component is one matrix row times those values. For example, curve outputs
            // (1, 0, 0) give the first column (Xr, Yr, Zr) before `xyzScale`.
            tmp0 = curve[0].apply(pixel[0]);
            tmp1 = curve[1].apply(pixel[1]);
            tmp2 = curve[2].apply(pixel[2]);

            pixel[0] = IccPcs.xyzScale(matrix[0] * tmp0 + matrix[1] * tmp1 + matrix[2] * tmp2);
            pixel[1] = IccPcs.xyzScale(matrix[3] * tmp0 + matrix[4] * tmp1 + matrix[5] * tmp2);
            pixel[2] = IccPcs.xyzScale(matrix[6] * tmp0 + matrix[7] * tmp1 + matrix[8] * tmp2);
        } else {
            // Output direction: the PCS values are descaled, multiplied by the inverted matrix,
            // and clipped with `IccUtil.unitClip` before each inverse curve.
            tmp0 = IccPcs.xyzDescale(pixel[0]);
            tmp1 = IccPcs.xyzDescale(pixel[1]);
            tmp2 = IccPcs.xyzDescale(pixel[2]);

            pixel[0] = curve[0].apply(IccUtil.unitClip(matrix[0] * tmp0 + matrix[1] * tmp1 + matrix[2] * tmp2));
            pixel[1] = curve[1].apply(IccUtil.unitClip(matrix[3] * tmp0 + matrix[4] * tmp1 + matrix[5] * tmp2));
            pixel[2] = curve[2].apply(IccUtil.unitClip(matrix[6] * tmp0 + matrix[7] * tmp1 + matrix[8] * tmp2));
        }

        checkDstAbs(pixel);
    }

    ///#endregion

    ///#region Infrastructure
    private void fillMatrixColumn(int sig, byte x, byte y, byte z) {
        IccTagXyz tagXyz = (IccTagXyz) getProfile().findTag(sig);
        if (tagXyz == null) {
            throw new IccProfileMissingTagException();
        }

        // `& 0xff` reads the byte index as unsigned. The callers pass only 0 to 8.
        matrix[x & 0xff] = tagXyz.getXyz().X;
        matrix[y & 0xff] = tagXyz.getXyz().Y;
        matrix[z & 0xff] = tagXyz.getXyz().Z;
    }
    ///#endregion
}
