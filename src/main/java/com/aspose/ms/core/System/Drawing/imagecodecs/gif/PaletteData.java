/*
 * Color tables, length, bit depth and transparent index for an IndexColorModel.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.gif;

class PaletteData {
    /**
     * -1 means no transparent entry.
     */
    int transparentInd = -1;
    byte[] redLUT;
    byte[] greenLUT;
    byte[] blueLUT;
    int lutLength;
    int bits;
}
