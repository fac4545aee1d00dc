package com.aspose.pcl.commands.escapes.pictureframe;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Horizontal plot size ("*c#K", inches): the width HP-GL/2 drawing is scaled to.
 */
public class PlotHorizontalSize extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getPlot().setPlotSize(value * 72.0F, -1);
	}
}
