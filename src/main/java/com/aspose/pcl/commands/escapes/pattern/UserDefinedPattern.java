package com.aspose.pcl.commands.escapes.pattern;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * User-defined pattern ("*c#W") for the area fill id.
 */
public class UserDefinedPattern extends Command
{
	@Override
	protected boolean carriesData()
	{
		return true;
	}

	@Override
	public void execute(Composer composer)
	{
		composer.getPatternReader().addPattern(data);
	}
}
