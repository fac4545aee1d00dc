/*
 * Maps each parameter letter of a combined "*b" sequence to its compression, transfer or offset
 * command, and returns null for any other letter.
 */
package com.aspose.pcl.commands.escapes.raster;

import com.aspose.pcl.commands.Command;

/**
 * Combined raster transfer sequence ("*b2m20W"): one part per parameter.
 */
public class RasterTransferGroup extends Command
{
	@Override
	protected Command createPart(char letter)
	{
		switch (letter)
		{
			case 'M':
				return new CompressionMethod();
			case 'W':
				return new TransferRasterByRow();
			case 'V':
				return new TransferRasterByPlane();
			case 'Y':
				return new RasterYOffset();
			default:
				return null;
		}
	}
}
