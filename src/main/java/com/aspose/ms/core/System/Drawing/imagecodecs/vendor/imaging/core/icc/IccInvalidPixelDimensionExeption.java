/*
 * Thrown by IccCmm.apply when a pixel array's length does not match the chain's dimensions.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc;

import com.aspose.ms.System.ApplicationException;

public class IccInvalidPixelDimensionExeption extends ApplicationException
{
}
