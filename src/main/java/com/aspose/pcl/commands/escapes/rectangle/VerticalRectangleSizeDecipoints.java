/*
 * Stores the rectangle height in points in the area's d field, so 1500 decipoints become 150.
 */
package com.aspose.pcl.commands.escapes.rectangle;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Vertical rectangle size ("*c#V", decipoints).
 */
public class VerticalRectangleSizeDecipoints extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getRectArea().d = value / 10.0F;
	}
}
