/*
 * Stores the raster resolution as an int in the composer's raster settings, so any fractional part
 * is dropped.
 */
package com.aspose.pcl.commands.escapes.raster;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.page.PclRaster;

/**
 * Raster resolution ("*t#R", dots per inch).
 */
public class RasterResolution extends Command
{
	@Override
	public void execute(Composer composer)
	{
		PclRaster raster = composer.getRaster();
		raster.resolution = (int) value;
	}
}
