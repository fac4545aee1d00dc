/*
 * Stores the destination raster width in points in the composer's raster settings; 7200 decipoints
 * become 720 points.
 */
package com.aspose.pcl.commands.escapes.raster;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.page.PclRaster;

/**
 * Destination raster width ("*t#H", decipoints).
 */
public class DestinationRasterWidth extends Command
{
	@Override
	public void execute(Composer composer)
	{
		PclRaster raster = composer.getRaster();
		raster.destinationWidth = value / 10.0F;
	}
}
