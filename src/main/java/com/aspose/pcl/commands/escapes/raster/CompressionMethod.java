package com.aspose.pcl.commands.escapes.raster;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.page.PclRaster;

/**
 * Raster compression method ("*b#M": 0 unencoded, 1 run-length, 2 TIFF, 3 delta row …).
 */
public class CompressionMethod extends Command
{
	@Override
	public void execute(Composer composer)
	{
		PclRaster raster = composer.getRaster();
		raster.compression = (int) value;
	}
}
