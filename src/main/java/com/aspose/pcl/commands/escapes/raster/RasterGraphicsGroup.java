/*
 * Maps each parameter letter of a combined "*r" sequence to its raster command, or returns null
 * for a letter it does not know.
 */
package com.aspose.pcl.commands.escapes.raster;

import com.aspose.pcl.commands.Command;

/**
 * Combined raster graphics sequence ("*r1u0A"): one part per parameter.
 */
public class RasterGraphicsGroup extends Command
{
	@Override
	protected Command createPart(char letter)
	{
		switch (letter)
		{
			case 'A':
				return new StartRasterGraphics();
			case 'T':
				return new RasterHeight();
			case 'S':
				return new RasterWidth();
			case 'F':
				return new RasterPresentation();
			// C and B both end the raster, but only C passes true to endCurrentRaster, so only C
			// resets the settings.
			case 'C':
				return new EndRasterGraphics();
			case 'B':
				return new EndRasterGraphicsOld();
			case 'U':
				return new com.aspose.pcl.commands.escapes.color.SimpleColor();
			default:
				return null;
		}
	}
}
