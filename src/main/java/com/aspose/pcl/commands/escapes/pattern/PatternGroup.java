package com.aspose.pcl.commands.escapes.pattern;

import com.aspose.pcl.commands.Command;

/**
 * Combined pattern sequence of the "*c" group: one part per parameter.
 */
public class PatternGroup extends Command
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
}
