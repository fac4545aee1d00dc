/*
 * Sets the pitch, in characters per inch, on a clone of the primary or secondary font and stores
 * it back. The logical page's text font is updated only when that font is active.
 */
package com.aspose.pcl.commands.escapes.font;

import com.aspose.pcl.text.CursorOperations;
import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.document.PclFont;

/**
 * Font pitch ("(s#H", characters per inch).
 */
public class FontPitch extends Command
{
	@Override
	public void execute(Composer composer)
	{
		boolean primary = isPrimary();
		PclFont font = composer.getCurrentFont(primary).clone();
		font.setPitch(value);
		composer.setCurrentFont(font, primary);
		if (primary == composer.isPrimaryFontActive())
			CursorOperations.setTextFont(composer.getCurrentLogicalPage(), font);
	}
}
