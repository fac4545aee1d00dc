/*
 * Maps each parameter letter of a combined "&a" sequence to the single command that handles it.
 * Column and row letters use the text state's HMI and VMI, and H and V use decipoints. L, M and P
 * reuse the margin and print-direction commands from the page package.
 */
package com.aspose.pcl.commands.escapes.cursor;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.commands.pcl5.cursor.CursorCommand;

/**
 * Combined cursor sequence ("&a10c5R"): one part per parameter.
 */
public class CursorGroup extends CursorCommand
{
	@Override
	protected Command createPart(char letter)
	{
		switch (letter)
		{
			case 'C':
				return new HorizontalPositionColumns();
			case 'H':
				return new HorizontalPositionDecipoints();
			case 'R':
				return new VerticalPositionRows();
			case 'V':
				return new VerticalPositionDecipoints();
			case 'L':
				return new com.aspose.pcl.commands.escapes.page.LeftMargin();
			case 'M':
				return new com.aspose.pcl.commands.escapes.page.RightMargin();
			case 'P':
				return new com.aspose.pcl.commands.escapes.page.PrintDirection();
			// Any other letter yields no part (null).
			default:
				return null;
		}
	}
}
