/*
 * Computes a bidi embedding level for each code point of a paragraph. The constructor sizes
 * runStarts to the portion count and calls computeLevels. That method joins the portions' raw
 * text, seeds each code point with a level from its portion's language, then passes classes and
 * levels to BidiResolver to resolve and adjust.
 */
package com.aspose.slides;

final class ParagraphScriptLayout
{
    private ParagraphEx paragraph;
    
    public final ParagraphEx getParagraph()
    {
        return this.paragraph;
    }
    
    byte[] levels;
    
    int[] runStarts;
    
    public ParagraphScriptLayout(ParagraphEx paragraph)
    {
        this.paragraph = paragraph;
        this.runStarts = new int[paragraph.getPortions().getCount()];
        this.computeLevels();
    }
    
    void computeLevels()
    {
        // With no portions, or with text that has no code points, levels stays null.
        if (this.paragraph.getPortions().getCount() < 1)
            return ;
        
        com.aspose.ms.System.Text.msStringBuilder text = new com.aspose.ms.System.Text.msStringBuilder();
        for (int i = 0; i < this.paragraph.getPortions().getCount(); i++)
           text.append(this.paragraph.getPortions().get_Item(i).getRawText());
        
        int countCodePoints = text.codePointCount();
        if (countCodePoints < 1)
            return ;
        
        this.levels = new byte[countCodePoints];
        byte[] codePointClasses = new byte[countCodePoints];
        String textString = text.toString();
        for (int i = 0, counter = 0, charIndex = 0; i < this.paragraph.getPortions().getCount(); i++)
        {
            // runStarts records where each portion begins, counted in code points: portions "ab"
            // and "c" give {0, 2} and three levels.
            this.runStarts[i] = counter;
            String portionText = this.paragraph.getPortions().get_Item(i).getRawText();
            int portionIndexInStringInEnumeratorOrder = portionText.codePointCount(0, portionText.length());
            // Each code point of a portion starts at level 3 when getScriptDirection returns 2 for
            // the portion's language, and at 0 otherwise.
            int scriptLevel = (FontsEx.getScriptDirection(this.paragraph.getPortions().get_Item(i).getPortionFormat().getLanguageId()) == 2) ? 3 : 0;
            while (portionIndexInStringInEnumeratorOrder > 0)
            {
                int codePoint = textString.codePointAt(charIndex);
                // charIndex advances by chars while counter advances by code points, so a
                // surrogate pair takes two chars but only one slot in levels and codePointClasses.
                charIndex += Character.charCount(codePoint);
                codePointClasses[counter] = BidiResolver.getCharClass(codePoint);
                this.levels[counter] = (byte)scriptLevel;
                portionIndexInStringInEnumeratorOrder--;
                counter++;
            }
        }
        
        // The one-element array lets BidiResolver replace the levels array, so the result is read
        // back from ref after each call.
        byte[][] ref = new byte[][] { this.levels };
        BidiResolver.resolveLevels(codePointClasses, ref);
        this.levels = ref[0];
        ref[0] = this.levels; 
        BidiResolver.adjustLevels(text.toString(), ref);
        this.levels = ref[0];
    }
}
