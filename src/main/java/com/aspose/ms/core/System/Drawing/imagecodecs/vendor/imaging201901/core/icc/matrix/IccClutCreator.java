package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.matrix;

import com.aspose.ms.System.NotSupportedException;

/** 
 * Implements CLUT creator
 * 
 * Creates CLUT. 
*/

class IccClutCreator
{
    /** 
     * Construct the CLUT for the given number of input channels 
     * 
     * @param input Number of input channels, 3 or 4 
     * @param grid Number of grid points on each input channel 
    */

    public static IccClut createClut(byte input, byte output, 
                                     byte grid, byte precision)
    {
        switch (input)
        {
        case 3:
            return new IccClut(input, output, grid, precision);
        case 4:
            return new IccClut4D(input, output, grid, precision);
        default:
            throw new NotSupportedException("Only 3D and 4D CLUT are supported");
        }
    }
}
