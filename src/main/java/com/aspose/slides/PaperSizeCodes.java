/*
 * Registers the slide size names with their numbers 0 to 15, one do__2 call per name, in the
 * constructor.
 */
package com.aspose.slides;

/**
 * Maps slide size type names to their values.
 */
final class PaperSizeCodes extends com.aspose.ms.System.Enum.SimpleEnum
{
    /**
     * The values run without gaps, so each of the 16 names has its own number. OnScreen16x9 and
     * OnScreen16x10 come last, at 14 and 15.
     */
    PaperSizeCodes(Class enumType, Class valueType)
    {
        super(enumType, valueType);

        do__2("OnScreen", 0L);
        do__2("LetterPaper", 1L);
        do__2("A4Paper", 2L);
        do__2("Slide35mm", 3L);
        do__2("Overhead", 4L);
        do__2("Banner", 5L);
        do__2("Custom", 6L);
        do__2("Ledger", 7L);
        do__2("A3Paper", 8L);
        do__2("B4IsoPaper", 9L);
        do__2("B5IsoPaper", 10L);
        do__2("B4JisPaper", 11L);
        do__2("B5JisPaper", 12L);
        do__2("HagakiCard", 13L);
        do__2("OnScreen16x9", 14L);
        do__2("OnScreen16x10", 15L);
    }
}
