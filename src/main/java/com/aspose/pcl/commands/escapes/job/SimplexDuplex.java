package com.aspose.pcl.commands.escapes.job;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Simplex or duplex printing ("&l#S": 0 simplex, 1 long-edge, 2 short-edge binding).
 */
public class SimplexDuplex extends Command
{
	@Override
	public void execute(Composer composer)
	{
		// how sheets are printed is the printer's; the pages are composed one after another
	}
}
