package com.aspose.pcl.commands.escapes.color;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Driver configuration ("*o#W"). A device colour control: read and skipped.
 */
public class DriverConfiguration extends Command
{
	@Override
	protected boolean carriesData()
	{
		return true;
	}

	@Override
	public void execute(Composer composer)
	{
		// how the printer reproduces colours is the device's; the scene keeps the palette colours
	}
}
