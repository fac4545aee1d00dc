/*
 * Parses a lookup tag in a fixed order: signature, reserved word, input and output channel counts,
 * grid size, one padding byte, nine matrix values, input curves into curvesB, the color table,
 * then output curves into curvesA. The nine values become the shared matrix only in
 * setColorSpaces, so read must run first. readEntries, readData and getPrecision are overridable,
 * and here they give 256 entries per curve, read8FloatArray samples and precision 1.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc.IccInvalidProfileException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.matrix.IccClut;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile.IccProfileReader;

public class IccTagLut8 extends IccMbb {
    private float[] xyzMatrix;

    @Override
    public void read(IccProfileReader reader) {
        signature = (int)reader.read32();
        verifyTagSignature();

        reserved = reader.read32();
        input = reader.read8();
        output = reader.read8();

        byte grid = reader.read8();

        reader.read8(); //padding
        xyzMatrix = reader.read32FloatArray(9);

        // readEntries consumes no bytes here, so both counts are fixed at 256.
        int inputEntries = readEntries(reader);
        int outputEntries = readEntries(reader);

        readCurves(newCurvesB(), reader, inputEntries);

        IccClut clut = newClut(grid, getPrecision());
        clut.readData(reader);

        readCurves(newCurvesA(), reader, outputEntries);
    }

    @Override
    public void setColorSpaces(long colorSpaceInput, long colorSpaceOutput) {
        // newMatrix builds the matrix only once, so repeated calls keep the first one.
        newMatrix(xyzMatrix);
        super.setColorSpaces(colorSpaceInput, colorSpaceOutput);
    }

    @Override
    protected void verifyTagSignature() {
        if (signature != 1835430961) {
            throw new IccInvalidProfileException();
        }
    }

    protected int readEntries(IccProfileReader reader) {
        return 256;
    }

    protected float[] readData(IccProfileReader reader, int count) {
        return reader.read8FloatArray (count & 0xFFFF);
    }

    private void readCurves(IccCurve[] curves, IccProfileReader reader, int entries) {
        for (byte i = 0; (i & 0xFF) < curves.length; i++) {
            // Each curve is created from the signature that IccTagCurve checks, and its samples
            // are set directly, so no per-curve header is read.
            curves[i & 0xFF] = (IccCurve)IccTag.create(1668641398);
            curves[i & 0xFF].setData(readData(reader, entries));
        }
    }

    protected byte getPrecision() {
        return 1;
    }
}
