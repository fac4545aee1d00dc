/*
 * Keeps the value as pending component 1 of the current colour state until the next "*v#I"
 * consumes it.
 */
package com.aspose.pcl.commands.escapes.color;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Second colour component ("*v#B").
 */
public class ColorComponentTwo extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getCurrentColorState().setComponent(1, value);
	}
}
