/*
 * Maps each parameter letter of a combined "*c" sequence to a rectangle size, fill or pattern id
 * command, or returns null for any other letter.
 */
package com.aspose.pcl.commands.escapes.rectangle;

import com.aspose.pcl.commands.Command;

/**
 * Combined rectangle sequence ("*c300a150b0P"): one part per parameter.
 */
public class RectangleGroup extends Command
{
	@Override
	protected Command createPart(char letter)
	{
		switch (letter)
		{
			case 'H':
				return new HorizontalRectangleSizeDecipoints();
			case 'A':
				return new HorizontalRectangleSizeDots();
			case 'V':
				return new VerticalRectangleSizeDecipoints();
			case 'B':
				return new VerticalRectangleSizeDots();
			// P builds its AreaFill from the pattern id that the composer's pattern reader holds
			// when the fill runs.
			case 'P':
				return new FillRectangularArea();
			case 'G':
				return new com.aspose.pcl.commands.escapes.pattern.PatternId();
			default:
				return null;
		}
	}
}
