/*
 * Sets fixed or proportional spacing on a clone of the selected font and stores it. The text font
 * changes only if that slot is active.
 */
package com.aspose.pcl.commands.escapes.font;

import com.aspose.pcl.text.CursorOperations;
import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.document.PclFont;

/**
 * Font spacing ("(s#P": 0 fixed, 1 proportional).
 */
public class FontSpacing extends Command
{
	@Override
	public void execute(Composer composer)
	{
		boolean primary = isPrimary();
		PclFont font = composer.getCurrentFont(primary).clone();
		// Only 1 means proportional; 0 and any other value give fixed spacing.
		font.setProportional(value == 1);
		composer.setCurrentFont(font, primary);
		if (primary == composer.isPrimaryFontActive())
			CursorOperations.setTextFont(composer.getCurrentLogicalPage(), font);
	}
}
