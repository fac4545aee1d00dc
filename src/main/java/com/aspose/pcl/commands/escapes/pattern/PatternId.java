package com.aspose.pcl.commands.escapes.pattern;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Area fill id ("*c#G"): shading percentage, cross-hatch number or user pattern id.
 */
public class PatternId extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getPatternReader().setPatternId((int) value);
	}
}
