/*
 * Converts inches to points for the plot height, so 7.5 inches become 540 points.
 */
package com.aspose.pcl.commands.escapes.pictureframe;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Vertical plot size ("*c#L", inches).
 */
public class PlotVerticalSize extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getPlot().setPlotSize(-1, value * 72.0F);
	}
}
