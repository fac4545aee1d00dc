/*
 * Runs a pixel through the stages held in a LUT-based tag: curve sets A, B and M, a matrix and a
 * CLUT, optionally preceded by a gamut clip. The constructor keeps the tag as an `IccMbb` and
 * creates the gamut transform only if a gamut tag is given. `begin` requires the tag, then begins
 * every curve set and the CLUT. `apply` picks the stage order from `getInputMatrix()`, whether the
 * tag is a lut8 or lut16 tag, and the channel count. It then runs whichever stages are present,
 * clipping each curve output.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.xform;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccUtil;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.iccexception.IccInvalidLutException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag.IccCurve;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag.IccMbb;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag.IccTag;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag.IccTagLut16;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag.IccTagLut8;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.matrix.IccClut;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.matrix.IccMatrix;
import com.aspose.ms.lang.Operators;

class IccXformNdLut extends IccXform {
    ///#region Fields
    private IccMbb tag;
    private IccXformPrmgGamutNdLut gamutPrmgXForm = null;
    private IccCurve[] curvesA;
    private IccCurve[] curvesB;
    private IccCurve[] curvesM;
    private IccMatrix matrix;
    ///#endregion

    ///#region Constructors
    public IccXformNdLut(IccTag tag, IccTag tagPrmgGamut) {
        // A tag that is not an `IccMbb` leaves this null. `begin` then throws
        // `IccInvalidLutException`.
        this.tag = Operators.as(tag, IccMbb.class);
        curvesA = null;
        curvesB = null;
        curvesM = null;
        matrix = null;

        // The gamut tag only decides whether the clip step exists; the tag itself is not stored.
        if (tagPrmgGamut != null)
            gamutPrmgXForm = new IccXformPrmgGamutNdLut();
    }

    ///#endregion

    ///#region Methods
    @Override
    public void begin() {
        super.begin();

        if (this.tag == null)
            throw new IccInvalidLutException();

        // Keeps the tag's own arrays, not copies. A null set stays null and its stage is skipped.
        curvesA = beginCurves(this.tag.getCurvesA());
        curvesB = beginCurves(this.tag.getCurvesB());
        curvesM = beginCurves(this.tag.getCurvesM());

        if (this.tag.getClut() != null)
            this.tag.getClut().begin();
    }

    @Override
    public void apply(float[] pixel) {
        checkSrcAbs(pixel);

        // The gamut clip runs before every other stage, right after the source check.
        if (gamutPrmgXForm != null)
            gamutPrmgXForm.apply(pixel);

        // The true branch starts with the B curves (or the matrix, for lut8/lut16) and ends with
        // the A curves. The false branch runs the mirror order, starting with the A curves and
        // ending with the B curves.
        if (this.tag.getInputMatrix()) {
            // For lut8/lut16 tags all four steps always run. Missing parts are skipped inside the
            // helpers rather than by checks here.
            if (Operators.is(this.tag, IccTagLut16.class) || Operators.is(this.tag, IccTagLut8.class)) {
                applyMatrix(pixel, this.tag.getMatrix());
                applyCurve(pixel, curvesB, this.tag.getInputChannels() & 0xFF);
                applyClut(pixel, this.tag.getClut());
                applyCurve(pixel, curvesA, this.tag.getOutputChannels() & 0xFF);
            } else if ((this.tag.getOutputChannels() & 0xFF) > 3) {
                if (curvesB != null && this.tag.getMatrix() != null && curvesM != null && this.tag.getClut() != null && curvesA != null) {
                    applyCurve(pixel, curvesB, this.tag.getInputChannels() & 0xFF);

                    // Inside this branch the output count cannot be 3, so only `curvesM.length ==
                    // 3` can enable the matrix.
                    if ((this.tag.getOutputChannels() & 0xFF) == 3 || curvesM.length == 3)
                        applyMatrix(pixel, this.tag.getMatrix());

                    applyCurve(pixel, curvesM, this.tag.getInputChannels() & 0xFF);
                    applyClut(pixel, this.tag.getClut());
                    applyCurve(pixel, curvesA, this.tag.getOutputChannels() & 0xFF);
                } else if (curvesB != null && this.tag.getClut() != null && curvesA != null) {
                    applyCurve(pixel, curvesB, this.tag.getInputChannels() & 0xFF);
                    applyClut(pixel, this.tag.getClut());
                    applyCurve(pixel, curvesA, this.tag.getOutputChannels() & 0xFF);
                }
            } else {
                // For 3 or fewer output channels, four fallbacks are tried in order: the full
                // chain, then B-CLUT-A, then B-matrix-M, then B alone. For example, a tag holding
                // only B curves gets just the B curves over the output channels.
                if (curvesB != null && this.tag.getMatrix() != null && curvesM != null && this.tag.getClut() != null && curvesA != null) {
                    applyCurve(pixel, curvesB, this.tag.getInputChannels() & 0xFF);

                    if ((this.tag.getOutputChannels() & 0xFF) == 3 || curvesM.length == 3)
                        applyMatrix(pixel, this.tag.getMatrix());

                    applyCurve(pixel, curvesM, this.tag.getInputChannels() & 0xFF);
                    applyClut(pixel, this.tag.getClut());
                    applyCurve(pixel, curvesA, this.tag.getOutputChannels() & 0xFF);
                } else if (curvesB != null && this.tag.getClut() != null && curvesA != null) {
                    applyCurve(pixel, curvesB, this.tag.getInputChannels() & 0xFF);
                    applyClut(pixel, this.tag.getClut());
                    applyCurve(pixel, curvesA, this.tag.getOutputChannels() & 0xFF);
                } else if (curvesB != null && this.tag.getMatrix() != null && curvesM != null) {
                    applyCurve(pixel, curvesB, this.tag.getInputChannels() & 0xFF);

                    if ((this.tag.getOutputChannels() & 0xFF) == 3 || curvesM.length == 3)
                        applyMatrix(pixel, this.tag.getMatrix());

                    // Unlike the full chain, the M curves here run over the output channel count.
                    applyCurve(pixel, curvesM, this.tag.getOutputChannels() & 0xFF);
                } else if (curvesB != null)
                    applyCurve(pixel, curvesB, this.tag.getOutputChannels() & 0xFF);
            }
        } else {
            // The mirror lut8/lut16 order: matrix, A curves over the input channels, CLUT, B
            // curves over the output channels.
            if (Operators.is(this.tag, IccTagLut16.class) || Operators.is(this.tag, IccTagLut8.class)) {
                applyMatrix(pixel, this.tag.getMatrix());
                applyCurve(pixel, curvesA, this.tag.getInputChannels() & 0xFF);
                applyClut(pixel, this.tag.getClut());
                applyCurve(pixel, curvesB, this.tag.getOutputChannels() & 0xFF);
            } else if ((this.tag.getInputChannels() & 0xFF) > 3) {
                if (curvesB != null && this.tag.getMatrix() != null && curvesM != null && this.tag.getClut() != null && curvesA != null) {
                    applyCurve(pixel, curvesA, this.tag.getInputChannels() & 0xFF);
                    applyClut(pixel, this.tag.getClut());
                    applyCurve(pixel, curvesM, this.tag.getOutputChannels() & 0xFF);

                    // Here the matrix comes after the M curves, the reverse of the other
                    // direction.
                    if ((this.tag.getOutputChannels() & 0xFF) == 3 || curvesM.length == 3)
                        applyMatrix(pixel, this.tag.getMatrix());

                    applyCurve(pixel, curvesB, this.tag.getOutputChannels() & 0xFF);
                } else if (curvesB != null && this.tag.getClut() != null && curvesA != null) {
                    applyCurve(pixel, curvesA, this.tag.getInputChannels() & 0xFF);
                    applyClut(pixel, this.tag.getClut());
                    applyCurve(pixel, curvesB, this.tag.getOutputChannels() & 0xFF);
                }
            } else {
                // Fallbacks tried in order: the full chain, then A-CLUT-B, then M-matrix-B, then B
                // alone.
                if (curvesB != null && this.tag.getMatrix() != null && curvesM != null && this.tag.getClut() != null && curvesA != null) {
                    applyCurve(pixel, curvesA, this.tag.getInputChannels() & 0xFF);
                    applyClut(pixel, this.tag.getClut());
                    applyCurve(pixel, curvesM, this.tag.getOutputChannels() & 0xFF);

                    if ((this.tag.getOutputChannels() & 0xFF) == 3 || curvesM.length == 3)
                        applyMatrix(pixel, this.tag.getMatrix());

                    applyCurve(pixel, curvesB, this.tag.getOutputChannels() & 0xFF);
                } else if (curvesB != null && this.tag.getClut() != null && curvesA != null) {
                    applyCurve(pixel, curvesA, this.tag.getInputChannels() & 0xFF);
                    applyClut(pixel, this.tag.getClut());
                    applyCurve(pixel, curvesB, this.tag.getOutputChannels() & 0xFF);
                } else if (curvesB != null && this.tag.getMatrix() != null && curvesM != null) {
                    applyCurve(pixel, curvesM, this.tag.getInputChannels() & 0xFF);

                    if ((this.tag.getOutputChannels() & 0xFF) == 3 || curvesM.length == 3)
                        applyMatrix(pixel, this.tag.getMatrix());

                    applyCurve(pixel, curvesB, this.tag.getOutputChannels() & 0xFF);
                } else if (curvesB != null)
                    applyCurve(pixel, curvesB, this.tag.getOutputChannels() & 0xFF);
            }
        }

        checkDstAbs(pixel);
    }

    ///#endregion

    ///#region Infrastructure
    private static IccCurve[] beginCurves(IccCurve[] curves) {
        IccCurve[] applyCurves = curves;
        if (curves != null)
            for (int i = 0; i < curves.length; i++)
                applyCurves[i].begin();
        return applyCurves;
    }

    /**
     * The loop length comes from `curvesCount`, not `curves.length`. The array must hold at least
     * that many curves, and `pixel` at least that many slots.
     */
    private static void applyCurve(float[] pixel, IccCurve[] curves, int curvesCount) {
        if (curves != null) {
            for (int i = 0; i < curvesCount; i++)
                pixel[i] = IccUtil.unitClip(curves[i].apply(pixel[i]));
        }
    }

    private static void applyMatrix(float[] pixel, IccMatrix matrix) {
        if (matrix != null)
            matrix.apply(pixel);
    }

    private static void applyClut(float[] pixel, IccClut clut) {
        if (clut != null)
            clut.interpolate(pixel);
    }

    @Override
    public boolean getLegacyPcs() {
        // Reads the cast tag, so it needs a non-null tag like `apply` does.
        return this.tag.getLegacyPcs();
    }
    ///#endregion
}
