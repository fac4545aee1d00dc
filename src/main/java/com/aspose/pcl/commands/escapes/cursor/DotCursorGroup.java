/*
 * Maps each parameter letter of a combined "*p" sequence to its one command. Dot positions, the
 * pattern reference point and palette push or pop all share this group.
 */
package com.aspose.pcl.commands.escapes.cursor;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.commands.pcl5.cursor.CursorCommand;

/**
 * Combined dot cursor sequence ("*p300x400Y"): one part per parameter.
 */
public class DotCursorGroup extends CursorCommand
{
	@Override
	protected Command createPart(char letter)
	{
		switch (letter)
		{
			case 'X':
				return new HorizontalPositionDots();
			case 'Y':
				return new VerticalPositionDots();
			case 'R':
				return new com.aspose.pcl.commands.escapes.pattern.PatternReferencePoint();
			case 'P':
				return new com.aspose.pcl.commands.escapes.color.PushPopPalette();
			// Other letters yield null.
			default:
				return null;
		}
	}
}
