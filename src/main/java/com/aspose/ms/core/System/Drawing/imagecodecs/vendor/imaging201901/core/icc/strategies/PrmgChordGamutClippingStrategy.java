package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.strategies;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccPcs;

/**
 * The chord gamut clipping algorithm for the perceptual rendering intent.
 */
public class PrmgChordGamutClippingStrategy implements IGamutClippingStrategy {
    /**
     * The clip algorithm
     *
     * @param pixel The pixel colour information.
     * @param isInGamutDel The isInGamutDelegate that checks value of pixel is in gamut.
     * @param gamutMappingContext The gamut mapping context for retrieving of additional information
     */
    @Override
    public final void clip(float[] pixel, IsInGamutDelegate isInGamutDel, IGamutMappingContext gamutMappingContext) {
        // The in-gamut test runs before the null check on the context, so in-gamut pixels pass
        // even with a null context.
        if (isInGamutDel.invoke(pixel)) {
            // Colour is in gamut so there is nothing to do.
            return;
        }

        if (gamutMappingContext == null) {
            throw new ArgumentNullException("gamutMappingContext");
        }

        // Convert to LCH...
        float[] labPixel = new float[3];
        // Only the first three components are copied and converted, so the pixel array must hold
        // at least three values.
        System.arraycopy(pixel, 0, labPixel, 0, labPixel.length);
        IccPcs.labFromPcs(labPixel);
        float[] lchPixel = IccPcs.labToLch(labPixel);
        float lightness = lchPixel[0], chroma = lchPixel[1], hue = lchPixel[2];

        float iplLightness = gamutMappingContext.getInflectionPointLightness(hue);
        // Angle in degrees of the ray from the inflection point on the lightness axis out to the
        // pixel, measured against the lightness axis.
        float rayAngle = (float)(msMath.atan2(chroma, iplLightness - lightness) * 180.0 / Math.PI);

        final float maxAngleDelta = 0.005f;
        float leftChord = -1, rightChord = -1, leftloc = -1, rightloc = -1,
                dummyloc = iplLightness, loc = lightness,
                actChord = gamutMappingContext.getChroma(hue, loc);
        // A negative chroma means the lightness lies outside the black-to-white range, so the
        // pixel is left as it is.
        if (actChord < 0) {
            return;
        }

        // A ray leaving from the pixel's own lightness meets the boundary at that lightness.
        if (loc == iplLightness) {
            lchPixel[1] = actChord;
            labPixel = IccPcs.lchToLab(lchPixel);
            IccPcs.labToPcs(labPixel);
            System.arraycopy(labPixel, 0, pixel, 0, labPixel.length);
            return;
        }

        // Bisect along the lightness axis until the boundary points on both sides of the ray are found.
        while (true) {
            // Angle of the gamut boundary point at the current lightness, seen from the same
            // inflection point as the ray.
            double actAngle = (float) msMath.atan2(actChord, iplLightness - loc) * 180.0 / Math.PI;
            double deltaAngle = actAngle - rayAngle;

            // Boundary angle at or below the ray angle: record a left point if close enough, then
            // move lightness up by half the last step.
            if (deltaAngle <= 0) {
                if (msMath.abs(deltaAngle) <= maxAngleDelta) {
                    leftChord = actChord;
                    leftloc = loc;
                    if (rightChord >= 0) {
                        break;
                    }
                }

                float dum = loc;
                // The step is half the distance to the previous probe, so each move halves; the
                // first step comes from the inflection lightness.
                loc += (float)(msMath.abs(dummyloc - loc) / 2.0);
                dummyloc = dum;
            } else {
                // Boundary angle above the ray angle: record a right point if close enough, then
                // move lightness down by half the last step.
                if (msMath.abs(deltaAngle) <= maxAngleDelta) {
                    rightChord = actChord;
                    rightloc = loc;
                    if (leftChord >= 0) {
                        break;
                    }
                }

                float dum = loc;
                loc -= (float)(msMath.abs(dummyloc - loc) / 2.0);
                dummyloc = dum;
            }

            actChord = gamutMappingContext.getChroma(hue, loc);
        }

        // Intersect the ray with the chord between the two boundary points.
        double k1 = (iplLightness - lightness) / (0.0 - chroma);
        // The ray is written as lightness = k1 * chroma + b1 and passes through both the pixel and
        // the inflection point at chroma 0.
        double b1 = lightness - (k1 * chroma);
        // The chord between the two boundary points, in the same lightness-against-chroma form.
        double k2 = (rightloc - leftloc) / (rightChord - leftChord);
        double b2 = leftloc - (k2 * leftChord);
        // Where the ray meets the chord; hue is kept, so only lightness and chroma change.
        double newC = (b2 - b1) / (k1 - k2);
        double newL = (k1 * newC) + b1;
        lchPixel[0] = (float)newL;
        lchPixel[1] = (float)newC;
        lchPixel[2] = hue;
        labPixel = IccPcs.lchToLab(lchPixel);
        IccPcs.labToPcs(labPixel);
        System.arraycopy(labPixel, 0, pixel, 0, labPixel.length);
    }
}
