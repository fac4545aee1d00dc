package com.aspose.pcl.commands.escapes.pattern;

import com.aspose.pcl.commands.Command;

/**
 * Combined pattern mode sequence ("*v1n0o2T"): one part per parameter.
 */
public class PatternModeGroup extends Command
{
	@Override
	protected Command createPart(char letter)
	{
		switch (letter)
		{
			case 'A':
				return new com.aspose.pcl.commands.escapes.color.ColorComponentOne();
			case 'B':
				return new com.aspose.pcl.commands.escapes.color.ColorComponentTwo();
			case 'C':
				return new com.aspose.pcl.commands.escapes.color.ColorComponentThree();
			case 'I':
				return new com.aspose.pcl.commands.escapes.color.AssignColorIndex();
			case 'S':
				return new com.aspose.pcl.commands.escapes.color.ForegroundColor();
			case 'W':
				return new com.aspose.pcl.commands.escapes.color.ConfigureImageData();
			case 'T':
				return new com.aspose.pcl.commands.escapes.pattern.SelectCurrentPattern();
			case 'O':
				return new com.aspose.pcl.commands.escapes.pattern.PatternTransparencyMode();
			case 'N':
				return new com.aspose.pcl.commands.escapes.pattern.SourceTransparencyMode();
			default:
				return null;
		}
	}
}
