package com.aspose.pcl.commands.escapes.font;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Font control ("*c#F") on the current font id.
 */
public class FontControl extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getFontReader().control((int) value);
	}
}
