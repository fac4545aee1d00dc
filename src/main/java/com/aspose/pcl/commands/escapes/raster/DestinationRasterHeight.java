/*
 * Stores the destination raster height in points in the composer's raster settings.
 */
package com.aspose.pcl.commands.escapes.raster;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.page.PclRaster;

/**
 * Destination raster height ("*t#V", decipoints).
 */
public class DestinationRasterHeight extends Command
{
	@Override
	public void execute(Composer composer)
	{
		PclRaster raster = composer.getRaster();
		// 1440 decipoints divided by 10 give 144 points.
		raster.destinationHeight = value / 10.0F;
	}
}
