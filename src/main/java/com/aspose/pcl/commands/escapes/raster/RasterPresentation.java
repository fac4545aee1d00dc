package com.aspose.pcl.commands.escapes.raster;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.page.PclRaster;

/**
 * Raster presentation ("*r#F": 0 in the print direction, 3 along the page width).
 */
public class RasterPresentation extends Command
{
	@Override
	public void execute(Composer composer)
	{
		PclRaster raster = composer.getRaster();
		raster.presentation = (int) value;
	}
}
