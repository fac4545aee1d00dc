package com.aspose.pcl.commands.escapes.raster;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Start raster graphics ("*r#A": 0 at the logical page's left edge, 1 at the cursor).
 */
public class StartRasterGraphics extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getRaster().start((int) value);
		composer.startCurrentRaster((int) value);
	}
}
