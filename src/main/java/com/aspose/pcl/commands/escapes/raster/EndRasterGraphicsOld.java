package com.aspose.pcl.commands.escapes.raster;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * End raster graphics, old form ("*rB"): the settings stay.
 */
public class EndRasterGraphicsOld extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getRaster().end();
		composer.endCurrentRaster(false);
	}
}
