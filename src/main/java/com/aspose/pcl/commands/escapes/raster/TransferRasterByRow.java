/*
 * Adds the data bytes of the command to the composer's raster as one row.
 */
package com.aspose.pcl.commands.escapes.raster;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.page.PclRaster;

/**
 * Transfer raster data by row ("*b#W").
 */
public class TransferRasterByRow extends Command
{
	/**
	 * Returning true marks this command as one that carries a data block.
	 */
	@Override
	protected boolean carriesData()
	{
		return true;
	}

	@Override
	public void execute(Composer composer)
	{
		PclRaster raster = composer.getRaster();
		raster.addRow(data);
	}
}
