/*
 * Stores the source raster height as an int row count in the composer's raster settings, dropping
 * any fraction.
 */
package com.aspose.pcl.commands.escapes.raster;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.page.PclRaster;

/**
 * Source raster height ("*r#T", rows).
 */
public class RasterHeight extends Command
{
	@Override
	public void execute(Composer composer)
	{
		PclRaster raster = composer.getRaster();
		raster.height = (int) value;
	}
}
