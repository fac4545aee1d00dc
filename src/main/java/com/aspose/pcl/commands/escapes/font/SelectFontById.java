package com.aspose.pcl.commands.escapes.font;

import com.aspose.pcl.text.CursorOperations;
import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.document.PclFont;
import com.aspose.pcl.fonts.reader.FontReader;
import com.aspose.pcl.text.TextMetrics;

/**
 * Select font by id ("(#X"): the soft font of the id, when one was downloaded, gives the
 * primary font its spacing, pitch, height, style, stroke weight and typeface from its header
 * (bytes 13 spacing, 16-17 pitch and 18-19 height in quarter dots, 23 and 4 style, 24 stroke
 * weight, 25-26 typeface); the text is drawn with the installed face of that typeface's family.
 */
public class SelectFontById extends Command
{
	@Override
	public void execute(Composer composer)
	{
		FontReader.SoftFont soft = composer.getFontReader().getFont((int) value);
		if (soft == null || soft.header == null || soft.header.length < 27)
			return;
		byte[] h = soft.header;
		boolean primary = isPrimary();
		PclFont font = composer.getCurrentFont(primary).clone();
		int pitch = (h[16] & 0xFF) << 8 | (h[17] & 0xFF);
		int height = (h[18] & 0xFF) << 8 | (h[19] & 0xFF);
		font.setProportional(h[13] == 1);
		if (pitch > 0)
			font.setPitch(1200.0F / pitch);
		if (height > 0)
			font.setHeight(height * 72.0F / 1200.0F);
		font.setStyle((h[4] & 0xFF) << 8 | (h[23] & 0xFF));
		font.setStrokeWeight(h[24]);
		int typeface = (h[26] & 0xFF) << 8 | (h[25] & 0xFF);
		font.setTypeface(typeface, new TextMetrics().resolveFont(composer.getFontHelper().getFamilyName(typeface)));
		composer.setCurrentFont(font, primary);
		if (primary == composer.isPrimaryFontActive())
			CursorOperations.setTextFont(composer.getCurrentLogicalPage(), font);
	}
}
