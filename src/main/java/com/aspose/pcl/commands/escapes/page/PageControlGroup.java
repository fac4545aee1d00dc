/*
 * Maps each letter of a combined "&l" sequence to the command for that parameter. Page layout,
 * margin and line spacing letters use this package's commands. S, U and Z use the job commands,
 * whose execute bodies are empty.
 */
package com.aspose.pcl.commands.escapes.page;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.commands.pcl5.page.PageParametersCommand;

/**
 * Combined page control sequence ("&l1o2A"): one part per parameter.
 */
public class PageControlGroup extends PageParametersCommand
{
	@Override
	protected Command createPart(char letter)
	{
		switch (letter)
		{
			case 'O':
				return new Orientation();
			case 'A':
				return new PageSize();
			case 'H':
				return new PaperSource();
			case 'L':
				return new PerforationSkip();
			case 'F':
				return new TextLength();
			case 'E':
				return new TopMargin();
			case 'C':
				return new VerticalMotionIndex();
			case 'D':
				return new LineSpacing();
			case 'S':
				return new com.aspose.pcl.commands.escapes.job.SimplexDuplex();
			case 'U':
				return new com.aspose.pcl.commands.escapes.job.LeftOffsetRegistration();
			case 'Z':
				return new com.aspose.pcl.commands.escapes.job.TopOffsetRegistration();
			// Letters with no mapping yield null.
			default:
				return null;
		}
	}
}
