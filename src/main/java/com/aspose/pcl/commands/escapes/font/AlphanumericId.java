package com.aspose.pcl.commands.escapes.font;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Alphanumeric id ("&n#W"): data naming a font or macro.
 */
public class AlphanumericId extends Command
{
	@Override
	protected boolean carriesData()
	{
		return true;
	}

	@Override
	public void execute(Composer composer)
	{
		composer.getFontReader().setAlphanumericId(data);
	}
}
