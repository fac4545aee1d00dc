/*
 * Factory that picks a colour lookup table by input channel count: three inputs give the base
 * IccClut, four give IccClut4D, and any other count throws NotSupportedException.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.matrix.IccClut;
import com.aspose.ms.System.NotSupportedException;

class IccClutCreator
{
	public static IccClut createClut(byte inChannels, byte outChannels, byte gridPointCount, byte bitsPerChannel)
	{
		switch ( inChannels )
		{
			case 3:
				return new IccClut(inChannels, outChannels, gridPointCount, bitsPerChannel);
			case 4:
				return new IccClut4D(inChannels, outChannels, gridPointCount, bitsPerChannel);
			default:
				throw new NotSupportedException("Only 3D and 4D CLUT are supported");
		}
	}
}
