/*
 * Parses and evaluates a curve defined by a function type and up to seven float parameters. read
 * picks the parameter count from the type. apply evaluates the matching piecewise formula on the
 * clipped input, and isIdentity reports whether that formula reduces to x.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag;

import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccUtil;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc.IccInvalidProfileException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile.IccProfileReader;

class IccTagParametricCurve extends IccCurve {
    private short functionType;

    @Override
    public void read(IccProfileReader reader) {
        signature = (int) reader.read32();
        verifyTagSignature();

        reserved = reader.read32();
        functionType = (short) reader.read16();
        reader.read16();

        int numParam = 0;

        // Types 0 to 4 take 1, 3, 4, 5 and 7 parameters. Any other type reads none and leaves data
        // null, and apply then returns x unchanged.
        switch (functionType) {
            case 0: {
                numParam = 1;
                break;
            }
            case 1: {
                numParam = 3;
                break;
            }
            case 2: {
                numParam = 4;
                break;
            }
            case 3: {
                numParam = 5;
                break;
            }
            case 4: {
                numParam = 7;
                break;
            }
            default: {
                numParam = 0;
                break;
            }
        }

        if ((numParam & 0xFFFF) != 0) {
            data = reader.read32FloatArray(numParam & 0xFFFF);
        }
    }

    @Override
    public boolean isIdentity() {
        switch (functionType) {
            case 4:
            case 3:
            case 2:
            case 1:
                return false;
            case 0:
                // Type 0 is x raised to data[0], so it is the identity only when that exponent is
                // unity.
                return IccUtil.isUnity(data[0]);
            default:
                return true;
        }
    }

    @Override
    public float apply(float x) {
        x = IccUtil.unitClip(x);

        switch (functionType) {
            // For type 4, x at or above data[4] gives (data[1]x+data[2])^data[0]+data[5], and x
            // below it gives data[3]x+data[6].
            case 4:
                if (x >= data[4]) {
                    return (float) msMath.pow(data[1] * (double) x + data[2], data[0]) + data[5];
                }

                return (data[3] * x) + data[6];
            case 3:
                if (x >= data[4]) {
                    return (float) msMath.pow(data[1] * (double) x + data[2], data[0]);
                }

                return data[3] * x;
            case 2:
                if (x >= (-data[2] / data[1])) {
                    return (float) msMath.pow(data[1] * (double) x + data[2], data[0]) + data[3];
                }

                return data[3];
            case 1:
                // Below the point where data[1]x+data[2] reaches zero, the result is 0. With data
                // 1, 2, -0.5 that point is 0.25, so x of 0.5 gives 0.5 and x of 0.2 gives 0.
                if (x >= (-data[2] / data[1])) {
                    return (float) msMath.pow((data[1] * x) + data[2], data[0]);
                }

                return 0.0F;
            case 0:
                // With data[0] of 2.2, an x of 0.5 gives about 0.218.
                return (float) msMath.pow(x, data[0]);
            default:
                return x;
        }
    }

    @Override
    protected void verifyTagSignature() {
        if (signature != 1885434465) {
            throw new IccInvalidProfileException();
        }
    }
}
