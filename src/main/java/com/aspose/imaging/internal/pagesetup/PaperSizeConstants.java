package com.aspose.imaging.internal.pagesetup;

import com.aspose.ms.System.Enum;

/**
 * Specifies standard paper sizes.
 */
public final class PaperSizeConstants extends Enum
{
    /**
     * A custom paper size.
     */
    public static final int PAPER_CUSTOM = 0;

    /**
     * Letter paper.
     */
    public static final int PAPER_LETTER = 1;

    /**
     * Letter small paper.
     */
    public static final int PAPER_LETTER_SMALL = 2;

    /**
     * Tabloid paper.
     */
    public static final int PAPER_TABLOID = 3;

    /**
     * Ledger paper.
     */
    public static final int PAPER_LEDGER = 4;

    /**
     * Legal paper.
     */
    public static final int PAPER_LEGAL = 5;

    /**
     * Statement paper.
     */
    public static final int PAPER_STATEMENT = 6;

    /**
     * Executive paper.
     */
    public static final int PAPER_EXECUTIVE = 7;

    /**
     * An A3 sheet.
     */
    public static final int PAPER_A3 = 8;

    /**
     * An A4 sheet.
     */
    public static final int PAPER_A4 = 9;

    /**
     * An A4 small sheet.
     */
    public static final int PAPER_A4_SMALL = 10;

    /**
     * An A5 sheet.
     */
    public static final int PAPER_A5 = 11;

    /**
     * A B4 sheet.
     */
    public static final int PAPER_B4 = 12;

    /**
     * A B5 sheet.
     */
    public static final int PAPER_B5 = 13;

    /**
     * A folio sheet.
     */
    public static final int PAPER_FOLIO = 14;

    /**
     * A quarto sheet.
     */
    public static final int PAPER_QUARTO = 15;

    /**
     * A standard 10 x 14 paper size.
     */
    public static final int PAPER_STANDARD_10X14 = 16;

    /**
     * A standard 11 x 17 paper size.
     */
    public static final int PAPER_STANDARD_11X17 = 17;

    /**
     * Note paper.
     */
    public static final int PAPER_NOTE = 18;

    /**
     * A #9 envelope.
     */
    public static final int PAPER_NUMBER_9_ENVELOPE = 19;

    /**
     * A #10 envelope.
     */
    public static final int PAPER_NUMBER_10_ENVELOPE = 20;

    /**
     * A #11 envelope.
     */
    public static final int PAPER_NUMBER_11_ENVELOPE = 21;

    /**
     * A #12 envelope.
     */
    public static final int PAPER_NUMBER_12_ENVELOPE = 22;

    /**
     * A #14 envelope.
     */
    public static final int PAPER_NUMBER_14_ENVELOPE = 23;

    /**
     * C size sheet.
     */
    public static final int PAPER_C_SHEET = 24;

    /**
     * D size sheet.
     */
    public static final int PAPER_D_SHEET = 25;

    /**
     * E size sheet.
     */
    public static final int PAPER_E_SHEET = 26;

    /**
     * A DL envelope.
     */
    public static final int PAPER_DL_ENVELOPE = 27;

    /**
     * A C5 envelope.
     */
    public static final int PAPER_C5_ENVELOPE = 28;

    /**
     * A C3 envelope.
     */
    public static final int PAPER_C3_ENVELOPE = 29;

    /**
     * A C4 envelope.
     */
    public static final int PAPER_C4_ENVELOPE = 30;

    /**
     * A C6 envelope.
     */
    public static final int PAPER_C6_ENVELOPE = 31;

    /**
     * A C65 envelope.
     */
    public static final int PAPER_C65_ENVELOPE = 32;

    /**
     * A B4 envelope.
     */
    public static final int PAPER_B4_ENVELOPE = 33;

    /**
     * A B5 envelope.
     */
    public static final int PAPER_B5_ENVELOPE = 34;

    /**
     * A B6 envelope.
     */
    public static final int PAPER_B6_ENVELOPE = 35;

    /**
     * An Italy envelope.
     */
    public static final int PAPER_ITALY_ENVELOPE = 36;

    /**
     * A Monarch envelope.
     */
    public static final int PAPER_MONARCH_ENVELOPE = 37;

    /**
     * A personal envelope.
     */
    public static final int PAPER_PERSONAL_ENVELOPE = 38;

    /**
     * A US standard fanfold.
     */
    public static final int PAPER_US_STANDARD_FANFOLD = 39;

    /**
     * A German standard fanfold.
     */
    public static final int PAPER_GERMAN_STANDARD_FANFOLD = 40;

    /**
     * A German legal fanfold.
     */
    public static final int PAPER_GERMAN_LEGAL_FANFOLD = 41;

    /**
     * An ISO B4 sheet.
     */
    public static final int PAPER_ISO_B4 = 42;

    /**
     * A Japanese postcard.
     */
    public static final int PAPER_JAPANESE_POSTCARD = 43;

    /**
     * A standard 9 x 11 sheet.
     */
    public static final int PAPER_STANDARD_9X11 = 44;

    /**
     * A standard 10 x 11 sheet.
     */
    public static final int PAPER_STANDARD_10X11 = 45;

    /**
     * A standard 15 x 11 sheet.
     */
    public static final int PAPER_STANDARD_15X11 = 46;

    /**
     * An invitation envelope.
     */
    public static final int PAPER_INVITE_ENVELOPE = 47;

    /**
     * Letter extra paper.
     */
    public static final int PAPER_LETTER_EXTRA = 50;

    /**
     * Legal extra paper.
     */
    public static final int PAPER_LEGAL_EXTRA = 51;

    /**
     * Tabloid extra paper.
     */
    public static final int PAPER_TABLOID_EXTRA = 52;

    /**
     * A4 extra paper.
     */
    public static final int PAPER_A4_EXTRA = 53;

    /**
     * Letter transverse paper.
     */
    public static final int PAPER_LETTER_TRANSVERSE = 54;

    /**
     * A4 transverse paper.
     */
    public static final int PAPER_A4_TRANSVERSE = 55;

    /**
     * Letter extra transverse paper.
     */
    public static final int PAPER_LETTER_EXTRA_TRANSVERSE = 56;

    /**
     * A plus paper.
     */
    public static final int PAPER_A_PLUS = 57;

    /**
     * B plus paper.
     */
    public static final int PAPER_B_PLUS = 58;

    /**
     * Letter plus paper.
     */
    public static final int PAPER_LETTER_PLUS = 59;

    /**
     * A4 plus paper.
     */
    public static final int PAPER_A4_PLUS = 60;

    /**
     * A5 transverse paper.
     */
    public static final int PAPER_A5_TRANSVERSE = 61;

    /**
     * B5 transverse paper.
     */
    public static final int PAPER_B5_TRANSVERSE = 62;

    /**
     * A3 extra paper.
     */
    public static final int PAPER_A3_EXTRA = 63;

    /**
     * A5 extra paper.
     */
    public static final int PAPER_A5_EXTRA = 64;

    /**
     * B5 extra paper.
     */
    public static final int PAPER_B5_EXTRA = 65;

    /**
     * A2 paper.
     */
    public static final int PAPER_A2 = 66;

    /**
     * A3 transverse paper.
     */
    public static final int PAPER_A3_TRANSVERSE = 67;

    /**
     * A3 extra transverse paper.
     */
    public static final int PAPER_A3_EXTRA_TRANSVERSE = 68;

    /**
     * Japanese double postcard.
     */
    public static final int PAPER_JAPANESE_DOUBLE_POSTCARD = 69;

    /**
     * A6 paper.
     */
    public static final int PAPER_A6 = 70;

    /**
     * Japanese Kaku #2 envelope.
     */
    public static final int PAPER_JAPANESE_ENVELOPE_KAKU_2 = 71;

    /**
     * Japanese Kaku #3 envelope.
     */
    public static final int PAPER_JAPANESE_ENVELOPE_KAKU_3 = 72;

    /**
     * Japanese Chou #3 envelope.
     */
    public static final int PAPER_JAPANESE_ENVELOPE_CHOU_3 = 73;

    /**
     * Japanese Chou #4 envelope.
     */
    public static final int PAPER_JAPANESE_ENVELOPE_CHOU_4 = 74;

    /**
     * Letter rotated paper.
     */
    public static final int PAPER_LETTER_ROTATED = 75;

    /**
     * A3 rotated sheet.
     */
    public static final int PAPER_A3_ROTATED = 76;

    /**
     * A4 rotated sheet.
     */
    public static final int PAPER_A4_ROTATED = 77;

    /**
     * A5 rotated sheet.
     */
    public static final int PAPER_A5_ROTATED = 78;

    /**
     * JIS B4 rotated sheet.
     */
    public static final int PAPER_B4_JIS_ROTATED = 79;

    /**
     * JIS B5 rotated sheet.
     */
    public static final int PAPER_B5_JIS_ROTATED = 80;

    /**
     * Japanese rotated postcard.
     */
    public static final int PAPER_JAPANESE_POSTCARD_ROTATED = 81;

    /**
     * Japanese rotated double postcard.
     */
    public static final int PAPER_JAPANESE_DOUBLE_POSTCARD_ROTATED = 82;

    /**
     * A6 rotated paper.
     */
    public static final int PAPER_A6_ROTATED = 83;

    /**
     * Japanese rotated Kaku #2 envelope.
     */
    public static final int PAPER_JAPANESE_ENVELOPE_KAKU_2_ROTATED = 84;

    /**
     * Japanese rotated Kaku #3 envelope.
     */
    public static final int PAPER_JAPANESE_ENVELOPE_KAKU_3_ROTATED = 85;

    /**
     * Japanese rotated Chou #3 envelope.
     */
    public static final int PAPER_JAPANESE_ENVELOPE_CHOU_3_ROTATED = 86;

    /**
     * Japanese rotated Chou #4 envelope.
     */
    public static final int PAPER_JAPANESE_ENVELOPE_CHOU_4_ROTATED = 87;

    /**
     * A JIS B6 paper.
     */
    public static final int PAPER_B6_JIS = 88;

    /**
     * A JIS B6 rotated paper.
     */
    public static final int PAPER_B6_JIS_ROTATED = 89;

    /**
     * A standard 12 x 11 paper size.
     */
    public static final int PAPER_STANDARD_12X11 = 90;

    /**
     * A Japanese You #4 envelope.
     */
    public static final int PAPER_JAPANESE_ENVELOPE_YOU_4 = 91;

    /**
     * A Japanese You #4 rotated envelope.
     */
    public static final int PAPER_JAPANESE_ENVELOPE_YOU_4_ROTATED = 92;

    /**
     * A PRC 16K paper.
     */
    public static final int PAPER_PRC_16K = 93;

    /**
     * A PRC 32K paper.
     */
    public static final int PAPER_PRC_32K = 94;

    /**
     * A PRC 32K big paper.
     */
    public static final int PAPER_PRC_32K_BIG = 95;

    /**
     * A PRC #1 envelope.
     */
    public static final int PAPER_PRC_ENVELOPE_1 = 96;

    /**
     * A PRC #2 envelope.
     */
    public static final int PAPER_PRC_ENVELOPE_2 = 97;

    /**
     * A PRC #3 envelope.
     */
    public static final int PAPER_PRC_ENVELOPE_3 = 98;

    /**
     * A PRC #4 envelope.
     */
    public static final int PAPER_PRC_ENVELOPE_4 = 99;

    /**
     * A PRC #5 envelope.
     */
    public static final int PAPER_PRC_ENVELOPE_5 = 100;

    /**
     * A PRC #6 envelope.
     */
    public static final int PAPER_PRC_ENVELOPE_6 = 101;

    /**
     * A PRC #7 envelope.
     */
    public static final int PAPER_PRC_ENVELOPE_7 = 102;

    /**
     * A PRC #8 envelope.
     */
    public static final int PAPER_PRC_ENVELOPE_8 = 103;

    /**
     * A PRC #9 envelope.
     */
    public static final int PAPER_PRC_ENVELOPE_9 = 104;

    /**
     * A PRC #10 envelope.
     */
    public static final int PAPER_PRC_ENVELOPE_10 = 105;

    /**
     * A PRC 16K rotated paper.
     */
    public static final int PAPER_PRC_16K_ROTATED = 106;

    /**
     * A PRC 32K rotated paper.
     */
    public static final int PAPER_PRC_32K_ROTATED = 107;

    /**
     * A PRC 32K big rotated paper.
     */
    public static final int PAPER_PRC_32K_BIG_ROTATED = 108;

    /**
     * A PRC #1 rotated envelope.
     */
    public static final int PAPER_PRC_ENVELOPE_1_ROTATED = 109;

    /**
     * A PRC #2 rotated envelope.
     */
    public static final int PAPER_PRC_ENVELOPE_2_ROTATED = 110;

    /**
     * A PRC #3 rotated envelope.
     */
    public static final int PAPER_PRC_ENVELOPE_3_ROTATED = 111;

    /**
     * A PRC #4 rotated envelope.
     */
    public static final int PAPER_PRC_ENVELOPE_4_ROTATED = 112;

    /**
     * A PRC #5 rotated envelope.
     */
    public static final int PAPER_PRC_ENVELOPE_5_ROTATED = 113;

    /**
     * A PRC #6 rotated envelope.
     */
    public static final int PAPER_PRC_ENVELOPE_6_ROTATED = 114;

    /**
     * A PRC #7 rotated envelope.
     */
    public static final int PAPER_PRC_ENVELOPE_7_ROTATED = 115;

    /**
     * A PRC #8 rotated envelope.
     */
    public static final int PAPER_PRC_ENVELOPE_8_ROTATED = 116;

    /**
     * A PRC #9 rotated envelope.
     */
    public static final int PAPER_PRC_ENVELOPE_9_ROTATED = 117;

    /**
     * A PRC #10 rotated envelope.
     */
    public static final int PAPER_PRC_ENVELOPE_10_ROTATED = 118;

    /**
     * Static class constructor. Registers allowed enum values and names.
     */
    static
    {
        // Registers the name table built in PaperSizeNames. Each constant above needs an addName
        // entry with the same value there, because the two lists are kept separately. Values 48
        // and 49 are assigned in neither list.
        register(new PaperSizeNames(PaperSizeConstants.class, Integer.class));
    }
}
