package com.aspose.pcl.commands.escapes.rectangle;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.page.AreaFill;

/**
 * Fill rectangular area ("*c#P") at the cursor with the fill type and the area fill id.
 */
public class FillRectangularArea extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.fillCurrentRectangularArea(new AreaFill((int) value, composer.getPatternReader().getPatternId()));
	}
}
