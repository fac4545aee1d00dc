package com.aspose.pcl.commands.escapes.pattern;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Pattern control ("*c#Q") on the pattern of the area fill id; combined ("*c5g2Q"), one part per parameter.
 */
public class PatternControl extends Command
{
	@Override
	protected Command createPart(char letter)
	{
		switch (letter)
		{
			case 'Q':
				return new PatternControl();
			case 'G':
				return new PatternId();
			case 'W':
				return new UserDefinedPattern();
			default:
				return null;
		}
	}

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
