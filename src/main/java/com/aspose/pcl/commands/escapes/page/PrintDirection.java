/*
 * Passes the print direction in degrees, cast to int, to the composer rather than through the page
 * parameters.
 */
package com.aspose.pcl.commands.escapes.page;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Print direction ("&a#P", degrees counter-clockwise: 0, 90, 180, 270).
 */
public class PrintDirection extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.setPrintDirection((int) value);
	}
}
