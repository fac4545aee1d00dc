/*
 * Builds, for one paragraph, a level byte for every character of its portions' joined text, plus
 * the start offset of each portion in that text. Levels start at 3 where FontsEx.for_ maps the
 * portion's language id to 2 and at 0 elsewhere. They then pass through gz.do__7, with
 * per-character classes from gz.try_, and through gz.do__8, with the whole text.
 */
package com.aspose.slides;

import com.aspose.ms.System.Text.msStringBuilder;

final class TextRunLevels {

    private ParagraphEx paragraph;

    public final ParagraphEx getParagraph() {
        return paragraph;
    }

    public TextRunLevels(ParagraphEx paragraph) {
        this.paragraph = paragraph;
        // Allocated before computeLevels runs; when there is no text, the offsets stay zero and
        // levels stays null.
        portionOffsets = new int[paragraph.getPortions().getCount()];
        computeLevels();
    }

    // One level byte per character of the whole paragraph text
    byte[] levels;
    // Index of the first character of each portion within the paragraph text
    int[] portionOffsets;

    void computeLevels() {
        if (paragraph.getPortions().getCount() < 1)
            return;

        msStringBuilder builder = new msStringBuilder();
        for (int i = 0; i < paragraph.getPortions().getCount(); i++)
            builder.do__12(paragraph.getPortions().get_Item(i).do__5());

        int totalLength = builder.for_();
        if (totalLength < 1)
            return;

        levels = new byte[totalLength];
        byte[] classes = new byte[totalLength];

        int charIndex = 0;
        for (int x = 0; x < paragraph.getPortions().getCount(); x++) {
            // For example, portions "ab" and "cde" get offsets 0 and 2 and five level bytes.
            portionOffsets[x] = charIndex;
            int length = paragraph.getPortions().get_Item(x).do__5().length();

            int level = (boolean) (FontsEx.for_(paragraph.getPortions().get_Item(x).getPortionFormat().getLanguageId())==2) ? 3 : 0;
            while (length > 0) {
                classes[charIndex] = gz.try_(builder.for__2(charIndex));

                levels[charIndex] = (byte) level;
                length--;
                charIndex++;
            }
        }
        // The one-element array lets gz.do__7 and gz.do__8 replace the levels array.
        byte[][] levelsArr = new byte[][] { levels };
        gz.do__7(classes, levelsArr);
        levels = levelsArr[0];
        levelsArr[0] = levels;
        gz.do__8(builder.toString(), levelsArr);
        levels = levelsArr[0];
    }
}
