/*
 * Applies the style code to a clone of the primary or secondary font and stores it. The page
 * follows only if that slot is active.
 */
package com.aspose.pcl.commands.escapes.font;

import com.aspose.pcl.text.CursorOperations;
import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.document.PclFont;

/**
 * Font style ("(s#S": posture, width and structure; 1 italic).
 */
public class FontStyle extends Command
{
	@Override
	public void execute(Composer composer)
	{
		boolean primary = isPrimary();
		PclFont font = composer.getCurrentFont(primary).clone();
		// The cast to int drops any fraction of the style code.
		font.setStyle((int) value);
		composer.setCurrentFont(font, primary);
		if (primary == composer.isPrimaryFontActive())
			CursorOperations.setTextFont(composer.getCurrentLogicalPage(), font);
	}
}
