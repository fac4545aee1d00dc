package com.aspose.pcl.commands.escapes.color;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Gamma correction ("*t#I"). A device colour control: read and skipped.
 */
public class GammaCorrection extends Command
{
	@Override
	public void execute(Composer composer)
	{
		// how the printer reproduces colours is the device's; the scene keeps the palette colours
	}
}
