/*
 * Selects the foreground entry by palette index and wraps it into the palette: with 8 entries, 9
 * selects 1 and -1 selects 7.
 */
package com.aspose.pcl.commands.escapes.color;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Foreground color ("*v#S", a palette index).
 */
public class ForegroundColor extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getCurrentColorState().setForegroundIndex((int) value);
	}
}
