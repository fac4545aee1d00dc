package com.aspose.pcl.commands.escapes.color;

import com.aspose.pcl.color.ColorState;
import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Simple color ("*r#U": 1 black and white, 3 RGB, -3 CMY): a new palette.
 */
public class SimpleColor extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.setCurrentColorState(new ColorState((int) value));
	}
}
