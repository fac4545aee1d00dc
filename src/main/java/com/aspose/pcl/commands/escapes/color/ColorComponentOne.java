/*
 * Stores the value, unclamped, as pending component 0 of the current colour state; the next index
 * assignment clamps it.
 */
package com.aspose.pcl.commands.escapes.color;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * First colour component ("*v#A").
 */
public class ColorComponentOne extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getCurrentColorState().setComponent(0, value);
	}
}
