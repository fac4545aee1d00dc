/*
 * Converts PCL units to points by the text state's unit; with a unit of 0.24 points, 150 becomes
 * 36.
 */
package com.aspose.pcl.commands.escapes.rectangle;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Vertical rectangle size ("*c#B", PCL units).
 */
public class VerticalRectangleSizeDots extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getRectArea().d = value * composer.getCurrentLogicalPage().getTextState().getUnit();
	}
}
