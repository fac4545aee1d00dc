package com.aspose.pcl.commands.escapes.pattern;

import com.aspose.pcl.composer.Composer;

/**
 * Pattern control ("*c#Q") on the pattern of the area fill id; combined ("*c5g2Q"), one part per
 * parameter as in PatternGroup.
 */
public class PatternControl extends PatternGroup
{
	@Override
	public void execute(Composer composer)
	{
		if (!parts.isEmpty())
		{
			super.execute(composer);
			return;
		}
		composer.getPatternReader().control((int) value);
	}
}
