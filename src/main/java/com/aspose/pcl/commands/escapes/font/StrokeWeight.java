/*
 * Sets the stroke weight on a clone of the primary or secondary font and makes that the slot's
 * font. The page's text font is updated only for the active slot.
 */
package com.aspose.pcl.commands.escapes.font;

import com.aspose.pcl.text.CursorOperations;
import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.document.PclFont;

/**
 * Stroke weight ("(s#B": -7 … 7, 0 medium, 3 bold).
 */
public class StrokeWeight extends Command
{
	@Override
	public void execute(Composer composer)
	{
		boolean primary = isPrimary();
		PclFont font = composer.getCurrentFont(primary).clone();
		// The value is truncated to int, so 3.7 becomes 3.
		font.setStrokeWeight((int) value);
		composer.setCurrentFont(font, primary);
		if (primary == composer.isPrimaryFontActive())
			CursorOperations.setTextFont(composer.getCurrentLogicalPage(), font);
	}
}
