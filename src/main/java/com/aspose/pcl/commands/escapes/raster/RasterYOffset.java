/*
 * Passes the parameter, truncated to an int row count, to skipRows of the composer's raster
 * settings.
 */
package com.aspose.pcl.commands.escapes.raster;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.page.PclRaster;

/**
 * Raster y offset ("*b#Y"): rows skipped.
 */
public class RasterYOffset extends Command
{
	@Override
	public void execute(Composer composer)
	{
		PclRaster raster = composer.getRaster();
		raster.skipRows((int) value);
	}
}
