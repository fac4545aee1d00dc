package com.aspose.pcl.commands.escapes.color;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Push or pop the palette ("*p#P": 0 push, 1 pop).
 */
public class PushPopPalette extends Command
{
	@Override
	public void execute(Composer composer)
	{
		if (value == 0)
			composer.pushCurrentColorState();
		else if (value == 1)
			composer.popCurrentColorState();
	}
}
