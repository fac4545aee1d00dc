/*
 * Changes the typeface of a clone of the primary or secondary font and stores it. The logical
 * page's text font follows only when that slot is active.
 */
package com.aspose.pcl.commands.escapes.font;

import com.aspose.pcl.text.CursorOperations;
import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.document.PclFont;
import com.aspose.pcl.text.TextMetrics;

/**
 * Typeface ("(s#T"): the font takes the installed face of the typeface's family.
 */
public class Typeface extends Command
{
	@Override
	public void execute(Composer composer)
	{
		boolean primary = isPrimary();
		PclFont font = composer.getCurrentFont(primary).clone();
		// The font helper turns the typeface number into a family name, and TextMetrics resolves
		// that name to an installed face.
		font.setTypeface((int) value, new TextMetrics().resolveFont(composer.getFontHelper().getFamilyName((int) value)));
		composer.setCurrentFont(font, primary);
		if (primary == composer.isPrimaryFontActive())
			CursorOperations.setTextFont(composer.getCurrentLogicalPage(), font);
	}
}
