/*
 * Builds the table of paper size names and numeric values that PaperSizeConstants passes to
 * register in its static initializer. Every entry is added in the constructor, right after the
 * base constructor receives the enum class and value type, so the table is complete once
 * construction returns. Names link to the PAPER_ constants only through equal values, so changing
 * a number here without changing the matching constant breaks the pairing.
 */
package com.aspose.imaging.internal.pagesetup;

import com.aspose.ms.System.Enum;

/**
 * A paper sizes names enumeration type.
 */
final class PaperSizeNames extends Enum.SimpleEnum
{
    /**
     * Create a new instance of enumeration names.
     */
    PaperSizeNames(Class enumType, Class valueType)
    {
        // Names are added in alphabetical order, not by value. Each value must equal the matching
        // PAPER_ constant in PaperSizeConstants, e.g. A4 is 9, the same as PAPER_A4. Values are
        // passed as long literals.
        super(enumType, valueType);
        // Variants of one size are not adjacent numbers. For example, A3 is 8, A3Transverse is 67
        // and A3Rotated is 76, so a variant's value cannot be worked out from its base size's
        // value.
        this.addName("A2", 66L);
        this.addName("A3", 8L);
        this.addName("A3Extra", 63L);
        this.addName("A3ExtraTransverse", 68L);
        this.addName("A3Rotated", 76L);
        this.addName("A3Transverse", 67L);
        this.addName("A4", 9L);
        this.addName("A4Extra", 53L);
        this.addName("A4Plus", 60L);
        this.addName("A4Rotated", 77L);
        this.addName("A4Small", 10L);
        this.addName("A4Transverse", 55L);
        this.addName("A5", 11L);
        this.addName("A5Extra", 64L);
        this.addName("A5Rotated", 78L);
        this.addName("A5Transverse", 61L);
        this.addName("A6", 70L);
        this.addName("A6Rotated", 83L);
        // APlus (57) comes after every A-digit name because the letter P sorts after any digit,
        // even though its value is lower than A6Rotated's 83.
        this.addName("APlus", 57L);
        this.addName("B4", 12L);
        this.addName("B4Envelope", 33L);
        // The spellings here differ from the constant names. For example, B4JisRotated pairs with
        // PAPER_B4_JIS_ROTATED (79), and JapaneseEnvelopeChouNumber3 pairs with
        // PAPER_JAPANESE_ENVELOPE_CHOU_3 (73).
        this.addName("B4JisRotated", 79L);
        this.addName("B5", 13L);
        this.addName("B5Envelope", 34L);
        this.addName("B5Extra", 65L);
        this.addName("B5JisRotated", 80L);
        this.addName("B5Transverse", 62L);
        this.addName("B6Envelope", 35L);
        // B6Jis (88) and B6JisRotated (89) have consecutive values, unlike most base and rotated
        // pairs.
        this.addName("B6Jis", 88L);
        this.addName("B6JisRotated", 89L);
        // BPlus (58) follows B6JisRotated for the same reason APlus follows A6Rotated: letters
        // sort after digits.
        this.addName("BPlus", 58L);
        this.addName("C3Envelope", 29L);
        this.addName("C4Envelope", 30L);
        this.addName("C5Envelope", 28L);
        // C65Envelope (32) is listed before C6Envelope (31) because the character 5 sorts before
        // E.
        this.addName("C65Envelope", 32L);
        this.addName("C6Envelope", 31L);
        this.addName("CSheet", 24L);
        // Custom is 0 here but 257 in PaperSourceNames; the two tables are independent.
        this.addName("Custom", 0L);
        // DLEnvelope (27) precedes DSheet (25) because L sorts before S, so the order of these
        // entries is unrelated to their values.
        this.addName("DLEnvelope", 27L);
        this.addName("DSheet", 25L);
        this.addName("ESheet", 26L);
        this.addName("Executive", 7L);
        this.addName("Folio", 14L);
        this.addName("GermanLegalFanfold", 41L);
        this.addName("GermanStandardFanfold", 40L);
        this.addName("InviteEnvelope", 47L);
        // IsoB4 (42) is a separate value from B4 (12) and B4Envelope (33).
        this.addName("IsoB4", 42L);
        this.addName("ItalyEnvelope", 36L);
        this.addName("JapaneseDoublePostcard", 69L);
        // Each Rotated name directly follows its base name, because it only appends Rotated to the
        // same prefix. For example, JapaneseDoublePostcard is 69 and its rotated form is 82.
        this.addName("JapaneseDoublePostcardRotated", 82L);
        this.addName("JapaneseEnvelopeChouNumber3", 73L);
        this.addName("JapaneseEnvelopeChouNumber3Rotated", 86L);
        this.addName("JapaneseEnvelopeChouNumber4", 74L);
        this.addName("JapaneseEnvelopeChouNumber4Rotated", 87L);
        this.addName("JapaneseEnvelopeKakuNumber2", 71L);
        this.addName("JapaneseEnvelopeKakuNumber2Rotated", 84L);
        this.addName("JapaneseEnvelopeKakuNumber3", 72L);
        this.addName("JapaneseEnvelopeKakuNumber3Rotated", 85L);
        // JapaneseEnvelopeYouNumber4 (91) and its rotated form (92) are consecutive values, unlike
        // the Kaku and Chou pairs above.
        this.addName("JapaneseEnvelopeYouNumber4", 91L);
        this.addName("JapaneseEnvelopeYouNumber4Rotated", 92L);
        this.addName("JapanesePostcard", 43L);
        this.addName("JapanesePostcardRotated", 81L);
        this.addName("Ledger", 4L);
        this.addName("Legal", 5L);
        this.addName("LegalExtra", 51L);
        this.addName("Letter", 1L);
        this.addName("LetterExtra", 50L);
        this.addName("LetterExtraTransverse", 56L);
        this.addName("LetterPlus", 59L);
        this.addName("LetterRotated", 75L);
        this.addName("LetterSmall", 2L);
        this.addName("LetterTransverse", 54L);
        this.addName("MonarchEnvelope", 37L);
        this.addName("Note", 18L);
        // The sort is by character, not by number, so Number10Envelope through Number14Envelope
        // come before Number9Envelope. The same applies to PrcEnvelopeNumber10 following
        // PrcEnvelopeNumber1.
        this.addName("Number10Envelope", 20L);
        this.addName("Number11Envelope", 21L);
        this.addName("Number12Envelope", 22L);
        this.addName("Number14Envelope", 23L);
        this.addName("Number9Envelope", 19L);
        this.addName("PersonalEnvelope", 38L);
        // The Prc16K and Prc32K names come before every PrcEnvelope name because digits sort
        // before the letter E.
        this.addName("Prc16K", 93L);
        this.addName("Prc16KRotated", 106L);
        this.addName("Prc32K", 94L);
        this.addName("Prc32KBig", 95L);
        this.addName("Prc32KBigRotated", 108L);
        this.addName("Prc32KRotated", 107L);
        this.addName("PrcEnvelopeNumber1", 96L);
        this.addName("PrcEnvelopeNumber10", 105L);
        this.addName("PrcEnvelopeNumber10Rotated", 118L);
        // PrcEnvelopeNumber1Rotated (109) follows PrcEnvelopeNumber10Rotated (118) because the
        // character 0 sorts before R.
        this.addName("PrcEnvelopeNumber1Rotated", 109L);
        this.addName("PrcEnvelopeNumber2", 97L);
        this.addName("PrcEnvelopeNumber2Rotated", 110L);
        this.addName("PrcEnvelopeNumber3", 98L);
        this.addName("PrcEnvelopeNumber3Rotated", 111L);
        this.addName("PrcEnvelopeNumber4", 99L);
        this.addName("PrcEnvelopeNumber4Rotated", 112L);
        this.addName("PrcEnvelopeNumber5", 100L);
        this.addName("PrcEnvelopeNumber5Rotated", 113L);
        this.addName("PrcEnvelopeNumber6", 101L);
        this.addName("PrcEnvelopeNumber6Rotated", 114L);
        this.addName("PrcEnvelopeNumber7", 102L);
        this.addName("PrcEnvelopeNumber7Rotated", 115L);
        this.addName("PrcEnvelopeNumber8", 103L);
        this.addName("PrcEnvelopeNumber8Rotated", 116L);
        this.addName("PrcEnvelopeNumber9", 104L);
        this.addName("PrcEnvelopeNumber9Rotated", 117L);
        this.addName("Quarto", 15L);
        // Standard10x11 (45) precedes Standard10x14 (16) because the comparison reaches the second
        // number's last digit, where 1 sorts before 4.
        this.addName("Standard10x11", 45L);
        this.addName("Standard10x14", 16L);
        this.addName("Standard11x17", 17L);
        this.addName("Standard12x11", 90L);
        this.addName("Standard15x11", 46L);
        // Standard9x11 (44) is the last Standard name because the character 9 sorts after 1.
        this.addName("Standard9x11", 44L);
        this.addName("Statement", 6L);
        this.addName("Tabloid", 3L);
        this.addName("TabloidExtra", 52L);
        // USStandardFanfold is the final entry because U is the highest first letter in the table.
        // Its value 39 matches PAPER_US_STANDARD_FANFOLD.
        this.addName("USStandardFanfold", 39L);
    }
}
