package com.aspose.pcl.commands.escapes.font;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Font id ("*c#D") that the next font commands address.
 */
public class FontId extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getFontReader().setFontId((int) value);
	}
}
