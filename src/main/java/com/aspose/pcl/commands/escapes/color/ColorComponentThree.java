/*
 * Keeps the value as pending component 2 of the current colour state until the next "*v#I"
 * consumes it.
 */
package com.aspose.pcl.commands.escapes.color;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Third colour component ("*v#C").
 */
public class ColorComponentThree extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getCurrentColorState().setComponent(2, value);
	}
}
