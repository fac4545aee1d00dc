/*
 * Stores the source raster width as an int pixel count in the composer's raster settings, dropping
 * any fraction.
 */
package com.aspose.pcl.commands.escapes.raster;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.page.PclRaster;

/**
 * Source raster width ("*r#S", pixels).
 */
public class RasterWidth extends Command
{
	@Override
	public void execute(Composer composer)
	{
		PclRaster raster = composer.getRaster();
		raster.width = (int) value;
	}
}
