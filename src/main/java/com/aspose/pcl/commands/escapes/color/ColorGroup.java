/*
 * Splits a combined "*v" sequence into one command per parameter letter, and the parts run in the
 * order written, so "*v255a0b0c1I" sets all three components before index 1 is assigned.
 */
package com.aspose.pcl.commands.escapes.color;

import com.aspose.pcl.commands.Command;

/**
 * Combined colour sequence ("*v255a0b0c1I"): one part per parameter.
 */
public class ColorGroup extends Command
{
	@Override
	protected Command createPart(char letter)
	{
		// Letters arrive upper-cased by split, and any letter without a case returns null, which
		// Command.read skips; T, O and N give pattern commands that share the "*v" group.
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
