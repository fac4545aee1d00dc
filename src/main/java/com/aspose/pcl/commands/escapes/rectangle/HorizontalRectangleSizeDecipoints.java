/*
 * Stores the rectangle width in points in the area's c field, so 3000 decipoints become 300.
 */
package com.aspose.pcl.commands.escapes.rectangle;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Horizontal rectangle size ("*c#H", decipoints).
 */
public class HorizontalRectangleSizeDecipoints extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getRectArea().c = value / 10.0F;
	}
}
