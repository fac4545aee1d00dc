/*
 * Holds shared state for multi-stage lookup tags: input and output channel counts, up to three
 * curve sets, a color lookup table and a matrix, all filled by subclass read methods. Each newX
 * method creates its element on the first call and returns that same instance on later calls, so
 * only the first call's arguments take effect. Curve arrays and the table are sized from the
 * channel counts, so a subclass must set input and output before calling them. Getters return null
 * for any element that was never created.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.matrix.IccClut;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.matrix.IccMatrix;

public abstract class IccMbb extends IccTag {
    /**
     * Chooses which channel count sizes each curve set. While true, curvesA gets output entries,
     * and curvesM and curvesB get input entries. When false, the sizes swap.
     */
    protected boolean inputMatrix = true;
    protected byte input = 0;
    protected byte output = 0;
    protected IccCurve[] curvesA = null;
    protected IccCurve[] curvesM = null;
    protected IccCurve[] curvesB = null;

    private IccClut clut = null;
    private IccMatrix matrix = null;

    private long colorSpaceInput = 1061109567L;
    private long colorSpaceOutput = 1061109567L;


    public final IccCurve[] newCurvesA() {
        if (!(curvesA != null)) {
            curvesA = new IccCurve[!this.inputMatrix ? this.input : this.output];
        }

        return curvesA;
    }

    public final IccClut newClut(byte grid, byte precision) {
        if (!(clut != null)) {
            clut = IccClut.create(input, output, grid, precision);
        }

        return clut;
    }

    public final IccCurve[] newCurvesM() {
        if (!(curvesM != null)) {
            curvesM = new IccCurve[this.inputMatrix ? this.input : this.output];
        }

        return curvesM;
    }

    public final IccMatrix newMatrix(float[] elements) {
        if (!(matrix != null)) {
            matrix = new IccMatrix(elements);
        }

        return matrix;
    }

    public final IccCurve[] newCurvesB() {
        if (!(curvesB != null)) {
            curvesB = new IccCurve[this.inputMatrix ? this.input : this.output];
        }

        return curvesB;
    }

    public boolean getLegacyPcs() {
        return false;
    }

    /**
     * Stores the two color space values. IccTagLut8 overrides this to build its matrix before
     * storing them.
     */
    public void setColorSpaces(long colorSpaceInput, long colorSpaceOutput) {
        this.colorSpaceInput = colorSpaceInput;
        this.colorSpaceOutput = colorSpaceOutput;
    }

    public final boolean getInputMatrix() {
        return inputMatrix;
    }

    public final byte getInputChannels() {
        return input;
    }

    public final byte getOutputChannels() {
        return output;
    }

    public final IccCurve[] getCurvesA() {
        return curvesA;
    }

    public final IccCurve[] getCurvesM() {
        return curvesM;
    }

    public final IccCurve[] getCurvesB() {
        return curvesB;
    }

    public final IccClut getClut() {
        return clut;
    }

    public final IccMatrix getMatrix() {
        return matrix;
    }
}
