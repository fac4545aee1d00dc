/*
 * Replaces the primary or secondary font with a new 12-point Courier New. An explicitly set line
 * spacing from the old font is carried over. The logical page's text font changes only when that
 * slot is the active one.
 */
package com.aspose.pcl.commands.escapes.font;

import com.aspose.pcl.text.CursorOperations;
import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.document.PclFont;
import com.aspose.pcl.fonts.FontFactory;
import com.aspose.pcl.text.TextMetrics;

/**
 * Default font ("(3@" primary, ")3@" secondary): 12 point Courier New, fixed 10 pitch.
 */
public class DefaultFont extends Command
{
	@Override
	public void execute(Composer composer)
	{
		boolean primary = isPrimary();
		PclFont font = new PclFont(FontFactory.createFont("Courier New", 12.0F, 0));
		// Binds the font to the installed face resolved from its base font name.
		font.setResolvedFont(new TextMetrics().resolveFont(font.getBaseFont().getName()));
		// the VMI stays over a font change
		PclFont current = composer.getCurrentFont(primary);
		// With no current font, or no explicit spacing, the new font keeps its own default line
		// spacing.
		if (current != null && current.hasExplicitLineSpacing())
			font.setLineSpacing(current.getLineSpacing());
		composer.setCurrentFont(font, primary);
		if (primary == composer.isPrimaryFontActive())
			CursorOperations.setTextFont(composer.getCurrentLogicalPage(), font);
	}
}
