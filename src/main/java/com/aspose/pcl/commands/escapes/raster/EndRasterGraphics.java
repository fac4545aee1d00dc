package com.aspose.pcl.commands.escapes.raster;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * End raster graphics ("*rC"): the raster settings go back to their defaults.
 */
public class EndRasterGraphics extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getRaster().end();
		composer.endCurrentRaster(true);
	}
}
