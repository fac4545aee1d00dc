/*
 * Gives each character of a paragraph's joined portion text an embedding level. The constructor
 * sizes portionStarts and runs computeLevels at once. That method seeds every character with 3 if
 * its portion is right-to-left and 0 otherwise, and gets each character's type from ArrayUtils.
 * ArrayUtils then resolves and adjusts the levels.
 */
package com.aspose.slides;

import com.aspose.ms.System.Text.msStringBuilder;

final class ParagraphBidiLevels
{
	private Paragraph paragraph;
	byte[] levels;
	int[] portionStarts;

	public final Paragraph getParagraph()
	{
		return paragraph;
	}

	public ParagraphBidiLevels(Paragraph paragraph)
	{
		this.paragraph = paragraph;
		portionStarts = new int[paragraph.getPortions().getCount()];
		computeLevels();
	}

	void computeLevels()
	{
		if (paragraph.getPortions().getCount() < 1)
		{
			return;
		}
		msStringBuilder text = new msStringBuilder();
		for (int i = 0; i < paragraph.getPortions().getCount(); ++i)
		{
			text.append(paragraph.getPortions().get_Item(i).getRawText());
		}
		int length = text.length();
		// With no portions, or only empty text, levels stays null.
		if (length < 1)
		{
			return;
		}
		levels = new byte[length];
		byte[] charTypes = new byte[length];
		int position = 0;
		for (int i = 0; i < paragraph.getPortions().getCount(); ++i)
		{
			// These are offsets into the joined text: portions "ab" and "cde" give starts 0 and 2.
			portionStarts[i] = position;
			int remaining = paragraph.getPortions().get_Item(i).getRawText().length();
			int level = ArrayUtils.isRightToLeft(paragraph.getPortions().get_Item(i).getFormatData()) ? 3 : 0;
			while (remaining > 0)
			{
				charTypes[position] = ArrayUtils.getDirectionality(text.charAt(position));
				levels[position] = (byte)level;
				--remaining;
				++position;
			}
		}
		// The holder lets each ArrayUtils call swap in a new array, so levels is read back after
		// both calls.
		byte[][] levelsHolder = new byte[1][];
		levelsHolder[0] = levels;
		ArrayUtils.resolveLevels(charTypes, levelsHolder);
		levels = levelsHolder[0];
		levelsHolder[0] = levels;
		ArrayUtils.applyTextLevels(text.toString(), levelsHolder);
		levels = levelsHolder[0];
	}
}
