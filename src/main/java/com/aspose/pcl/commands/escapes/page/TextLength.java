/*
 * Keeps the text length in lines, as a float, then lets the inherited execute run with it set.
 */
package com.aspose.pcl.commands.escapes.page;

import com.aspose.pcl.commands.pcl5.page.PageParametersCommand;
import com.aspose.pcl.composer.Composer;

/**
 * Text length ("&l#F", lines).
 */
public class TextLength extends PageParametersCommand
{
	@Override
	public void execute(Composer composer)
	{
		textLengthLines = value;
		super.execute(composer);
	}
}
