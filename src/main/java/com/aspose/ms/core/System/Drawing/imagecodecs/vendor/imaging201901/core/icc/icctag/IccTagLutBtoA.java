/*
 * Parses an offset-based lookup tag. After the signature, reserved word, channel counts and two
 * skipped bytes, five 32-bit offsets measured from the tag start locate the B curves, a 12-value
 * matrix, the M curves, the color table and the A curves. A zero offset marks an element as absent
 * and leaves its field null. Elements are read in this fixed order by seeking, and the reader ends
 * wherever the last present element ended.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag;

import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc.IccInvalidProfileException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.matrix.IccClut;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile.IccProfileReader;

class IccTagLutBtoA extends IccMbb {
    @Override
    public void read(IccProfileReader reader) {
        long start = reader.getPosition();

        signature = (int) reader.read32();
        verifyTagSignature();

        reserved = reader.read32();
        input = reader.read8();
        output = reader.read8();

        reader.read16();

        long[] offset = reader.read32NumberArray(5);

        // Offsets are masked to unsigned 32 bits, so a tag starting at 1000 with offset 32 seeks
        // to 1032.
        if ((offset[0] & 0xFFFFFFFFL) != 0) {
            reader.setPosition(start + (offset[0] & 0xFFFFFFFFL));
            readCurves(newCurvesB(), reader);
        }

        if ((offset[1] & 0xFFFFFFFFL) != 0) {
            reader.setPosition(start + (offset[1] & 0xFFFFFFFFL));
            newMatrix(reader.read32FloatArray(12));
        }

        if ((offset[2] & 0xFFFFFFFFL) != 0) {
            reader.setPosition(start + (offset[2] & 0xFFFFFFFFL));
            readCurves(newCurvesM(), reader);
        }

        if ((offset[3] & 0xFFFFFFFFL) != 0) {
            reader.setPosition(start + (offset[3] & 0xFFFFFFFFL));

            // newClut gets zero grid and precision here, and the table's content then comes from
            // clut.read at this offset.
            IccClut clut = newClut((byte) 0, (byte) 0);
            clut.read(reader);
        }

        if ((offset[4] & 0xFFFFFFFFL) != 0) {
            reader.setPosition(start + (offset[4] & 0xFFFFFFFFL));
            readCurves(newCurvesA(), reader);
        }
    }

    @Override
    protected void verifyTagSignature() {
        if (signature != 1833058592) {
            throw new IccInvalidProfileException();
        }
    }

    private static void readCurves(IccCurve[] curves, IccProfileReader reader) {
        for (byte i = 0; (i & 0xFF) < curves.length; i++) {
            // Peeks the next signature and rewinds, so the curve's own read sees and verifies the
            // signature again.
            long pos = reader.getPosition();

            int sig = (int) reader.read32 ();
            reader.setPosition(pos);

            // Only the signatures that IccTagCreator maps to IccTagCurve and IccTagParametricCurve
            // are allowed. Curves are read back to back, starting at the element's offset.
            if ((sig != 1668641398) && (sig != 1885434465)) {
                throw new NotSupportedException("Only CurveType and ParametricCurveType tags can be here");
            }

            curves[i & 0xFF] = (IccCurve) IccTag.create(sig);
            curves[i & 0xFF].read (reader);
        }
    }
}
