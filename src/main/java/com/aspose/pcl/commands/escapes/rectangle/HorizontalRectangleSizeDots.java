/*
 * Converts PCL units to points by the text state's unit; with a unit of 0.24 points, 300 becomes
 * 72.
 */
package com.aspose.pcl.commands.escapes.rectangle;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Horizontal rectangle size ("*c#A", PCL units).
 */
public class HorizontalRectangleSizeDots extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getRectArea().c = value * composer.getCurrentLogicalPage().getTextState().getUnit();
	}
}
