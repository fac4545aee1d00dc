/*
 * Builds one level byte per character of the text gathered from a paragraph's portions, plus the
 * offset where each portion starts. The constructor sizes portionOffsets by portion count and then
 * runs computeLevels. That method seeds each character's level from its portion and its direction
 * from gz.try_, then passes both through gz.do__7 and the text with the levels through gz.do__8.
 * With no portions or empty text, levels stays null.
 */
package com.aspose.slides;

final class ParagraphBidiLevels {
    private Paragraph paragraph;
	public Paragraph getParagraph() {
		return paragraph;
	}
	public ParagraphBidiLevels(Paragraph paragraph) {
		this.paragraph = paragraph;
		portionOffsets = new int[paragraph.getPortions().getCount()];
		computeLevels();
	}    
	
    byte[] levels;
    int[] portionOffsets;
    
    void computeLevels()
    {
        if (paragraph.getPortions().getCount() < 1)
        {
            return;
        }
        
        com.aspose.ms.System.Text.msStringBuilder stringBuilder = new com.aspose.ms.System.Text.msStringBuilder();
        for (int j = 0; j < paragraph.getPortions().getCount(); j++)
        {
            stringBuilder.do__12(paragraph.getPortions().get_Item(j).new_());
        }

        int length = stringBuilder.for_();
        if (length < 1)
        {
            return;
        }
        //calculate levels
        levels = new byte[length];
        byte[] directions = new byte[length];

        //calculated directions 
        int i = 0;
        for (int k = 0; k < paragraph.getPortions().getCount(); k++)
        {
            // Running sum of each portion's new_() length: lengths 2 and 3 give offsets 0 and 2.
            portionOffsets[k] = i;
            int l = paragraph.getPortions().get_Item(k).new_().length();
            int rtlRun = gz.do__10(paragraph.getPortions().get_Item(k).if__2()) ? 3 : 0;
            while (l > 0)
            {
                directions[i] = gz.try_(stringBuilder.for__2(i));
                levels[i] = (byte)rtlRun; //ltr\rtl align
                l--;
                i++;
            }
        }

        // levels is read back from slot 0 after each gz call, so an array placed there by the call
        // is the one kept.
        byte[][] levelsTemp = new byte[][] { levels };
        // call bidi
        gz.do__7(directions, levelsTemp);
        levels = levelsTemp[0];
        levelsTemp[0] = levels;
        gz.do__8(stringBuilder.toString(), levelsTemp);
        levels = levelsTemp[0];
    }
}
