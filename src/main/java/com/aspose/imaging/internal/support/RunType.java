package com.aspose.imaging.internal.support;

import com.aspose.imaging.internal.arrays.InvalidValueException;
import com.aspose.imaging.internal.arrays.MessageFormatter;
import com.aspose.imaging.internal.arrays.TypeMismatchException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.StringExtensions;

/**
 * Run type.
 */
public class RunType {
    /**
     * Type Mask.
     */
    public static final int TYPE_MASK = 57344;
    /**
     * None type.
     */
    public static final int NONE_TYPE = 0;
    /**
     * Text type.
     */
    public static final int TEXT_TYPE = 8192;
    /**
     * Paragraph type.
     */
    public static final int PARAGRAPH_TYPE = 16384;
    /**
     * Structure type.
     */
    public static final int STRUCTURE_TYPE = 24576;
    /**
     * Kind mask.
     */
    public static final int PARAGRAPH_KIND_MASK = 224;
    /**
     * Kind 128.
     */
    public static final int KIND_128 = 128;
    /**
     * Kind 96.
     */
    public static final int KIND_96 = 96;
    /**
     * Kind 64.
     */
    public static final int KIND_64 = 64;
    /**
     * Kind 32.
     */
    public static final int KIND_32 = 32;
    /**
     * Kind 0.
     */
    public static final int KIND_0 = 0;
    /**
     * Level mask.
     */
    public static final int LEVEL_MASK = 248;
    /**
     * Byte Mask.
     */
    public static final int BYTE_MASK = 255;
    /**
     * None run.
     */
    public static final int NONE_RUN = NONE_TYPE | 0;
    /**
     * Unknown text run.
     */
    public static final int TEXT_UNKNOWN_RUN = TEXT_TYPE | 0;
    /**
     * Text run.
     */
    public static final int TEXT_RUN = TEXT_TYPE | 1;
    /**
     * Em space run.
     */
    public static final int EM_SPACE_RUN = TEXT_TYPE | 16;
    /**
     * En space run.
     */
    public static final int EN_SPACE_RUN = TEXT_TYPE | 17;
    /**
     * Em14 space run.
     */
    public static final int EM14_SPACE_RUN = TEXT_TYPE | 18;
    /**
     * Non breaking space run.
     */
    public static final int NON_BREAKING_SPACE_RUN = TEXT_TYPE | 19;
    /**
     * Em dash run.
     */
    public static final int EM_DASH_RUN = TEXT_TYPE | 20;
    /**
     * En dash run.
     */
    public static final int EN_DASH_RUN = TEXT_TYPE | 21;
    /**
     * Non breaking hyphen run.
     */
    public static final int NON_BREAKING_HYPHEN_RUN = TEXT_TYPE | 22;
    /**
     * Optional hyphen run.
     */
    public static final int OPTIONAL_HYPHEN_RUN = TEXT_TYPE | 23;
    /**
     * Zero width non joiner run.
     */
    public static final int ZERO_WIDTH_NON_JOINER_RUN = TEXT_TYPE | 24;
    /**
     * Zero width joiner run.
     */
    public static final int ZERO_WIDTH_JOINER_RUN = TEXT_TYPE | 25;
    /**
     * Story run.
     */
    public static final int STORY_RUN = PARAGRAPH_TYPE | 135;
    /**
     * Section run.
     */
    public static final int SECTION_RUN = PARAGRAPH_TYPE | 97;
    /**
     * Table run.
     */
    public static final int TABLE_RUN = PARAGRAPH_TYPE | 91;
    /**
     * Row run.
     */
    public static final int ROW_RUN = PARAGRAPH_TYPE | 82;
    /**
     * Cell run.
     */
    public static final int CELL_RUN = PARAGRAPH_TYPE | 73;
    /**
     * Unknown paragraph run.
     */
    public static final int PARAGRAPH_UNKNOWN_RUN = PARAGRAPH_TYPE | 32;
    /**
     * Paragraph run.
     */
    public static final int PARAGRAPH_RUN = PARAGRAPH_TYPE | 33;
    /**
     * Page run.
     */
    public static final int PAGE_RUN = PARAGRAPH_TYPE | 28;
    /**
     * Column run.
     */
    public static final int COLUMN_RUN = PARAGRAPH_TYPE | 19;
    /**
     * Line run.
     */
    public static final int LINE_RUN = PARAGRAPH_TYPE | 10;
    /**
     * Wrap run.
     */
    public static final int WRAP_RUN = PARAGRAPH_TYPE | 9;
    /**
     * Base shape run.
     */
    public static final int SHAPE_BASE_RUN = STRUCTURE_TYPE | 0;
    /**
     * Shape run 1.
     */
    public static final int SHAPE_RUN_1 = SHAPE_BASE_RUN | 1;
    /**
     * Shape run 2.
     */
    public static final int SHAPE_RUN_2 = SHAPE_BASE_RUN | 2;
    /**
     * Shape run 3.
     */
    public static final int SHAPE_RUN_3 = SHAPE_BASE_RUN | 3;
    /**
     * Shape run.
     */
    public static final int SHAPE_RUN = SHAPE_BASE_RUN | 4;
    /**
     * Names of known run types.
     */
    public static final String[] RUN_TYPE_NAMES = new String[]{"None", "TextUnknown", "Text", "EmSpace", "EnSpace", "Em14Space", "NonBreakingSpace", "EmDash", "EnDash", "NonBreakingHyphen", "OptionalHyphen", "ZeroWidthNonJoiner", "ZeroWidthJoiner", "Story", "Section", "Table", "Row", "Cell", "ParagraphUnknown", "Paragraph", "Page", "Column", "Line", "Wrap", "Shape"};
    /**
     * Values of known run types.
     */
    public static final int[] RUN_TYPE_VALUES = new int[]{NONE_RUN, TEXT_UNKNOWN_RUN, TEXT_RUN, EM_SPACE_RUN, EN_SPACE_RUN, EM14_SPACE_RUN, NON_BREAKING_SPACE_RUN, EM_DASH_RUN, EN_DASH_RUN, NON_BREAKING_HYPHEN_RUN, OPTIONAL_HYPHEN_RUN, ZERO_WIDTH_NON_JOINER_RUN, ZERO_WIDTH_JOINER_RUN, STORY_RUN, SECTION_RUN, TABLE_RUN, ROW_RUN, CELL_RUN, PARAGRAPH_UNKNOWN_RUN, PARAGRAPH_RUN, PAGE_RUN, COLUMN_RUN, LINE_RUN, WRAP_RUN, SHAPE_RUN};
    /**
     * Default run type.
     */
    public static final int DEFAULT_RUN_TYPE = STORY_RUN;
    private static final char[] WHITESPACE_CHARS = new char[]{' ', '\t'};

    private RunType() {
    }

    /**
     * Determines whether runType is a text run.
     *
     * @param runType run type.
     * @return <c>true</c> if is a text run; otherwise, <c>false</c>.
     */
    public static boolean isTextRun(int runType) {
        // Bits 13 to 15 (TYPE_MASK, 0xE000) hold the type: 0x2000 text, 0x4000 paragraph, 0x6000
        // structure, 0 none. The subtype sits in the low byte, so the type test ignores it.
        return TEXT_TYPE == (runType & TYPE_MASK);
    }

    /**
     * Determines whether runType is a printable text.
     *
     * @param runType run type.
     * @return <c>true</c> if is a printable text; otherwise, <c>false</c>.
     */
    public static boolean isPrintableText(int runType) {
        // Only low-byte values of 16 and up count. EM_SPACE_RUN through ZERO_WIDTH_JOINER_RUN
        // pass, while TEXT_RUN (1) and TEXT_UNKNOWN_RUN (0) do not.
        return isTextRun(runType) && ((runType & BYTE_MASK) >= 16);
    }

    /**
     * Determines whether runType is a paragraph run.
     *
     * @param runType run type.
     * @return <c>true</c> if is a paragraph run; otherwise, <c>false</c>.
     */
    public static boolean isParagraphRun(int runType) {
        return (runType & TYPE_MASK) == PARAGRAPH_TYPE;
    }

    /**
     * Determines whether runType is a paragraph kind none.
     *
     * @param runType run type.
     * @return <c>true</c> if is a paragraph kind none; otherwise, <c>false</c>.
     */
    public static boolean isParagraphKindNone(int runType) {
        // Kind is bits 5 to 7 (mask 0xE0). For example, STORY_RUN has low byte 135, and 135 & 224
        // = 128. Section gives 96; Table, Row and Cell give 64; Paragraph gives 32; Page, Column,
        // Line and Wrap give 0.
        return isParagraphRun(runType) && (runType & PARAGRAPH_KIND_MASK) == KIND_0;
    }

    /**
     * Determines whether runType is a paragraph kind 128.
     *
     * @param runType run type.
     * @return <c>true</c> if is a paragraph kind 128; otherwise, <c>false</c>.
     */
    public static boolean isParagraphKind128(int runType) {
        return isParagraphRun(runType) && (runType & PARAGRAPH_KIND_MASK) == KIND_128;
    }

    /**
     * Determines whether runType is a paragraph kind 96.
     *
     * @param runType run type.
     * @return <c>true</c> if is a paragraph kind 96; otherwise, <c>false</c>.
     */
    public static boolean isParagraphKind96(int runType) {
        return isParagraphRun(runType) && (runType & PARAGRAPH_KIND_MASK) == KIND_96;
    }

    /**
     * Determines whether runType is a paragraph kind 64.
     *
     * @param runType run type.
     * @return <c>true</c> if is a paragraph kind 64; otherwise, <c>false</c>.
     */
    public static boolean isParagraphKind64(int runType) {
        return isParagraphRun(runType) && (runType & PARAGRAPH_KIND_MASK) == KIND_64;
    }

    /**
     * Determines whether runType is a paragraph kind 32.
     *
     * @param runType run type.
     * @return <c>true</c> if is a paragraph kind 32; otherwise, <c>false</c>.
     */
    public static boolean isParagraphKind32(int runType) {
        return isParagraphRun(runType) && (runType & PARAGRAPH_KIND_MASK) == KIND_32;
    }

    /**
     * Determines whether runType is below the paragraph level.
     *
     * @param runType run type.
     * @return <c>true</c> if is below the paragraph level; otherwise, <c>false</c>.
     */
    public static boolean isBeforeParagraph(int runType) {
        // Page, Column, Line and Wrap fall below Paragraph here (levels 24 and under). So does
        // every non-paragraph run, whose level is 0.
        return getRunLevel(runType) < getRunLevel(PARAGRAPH_RUN);
    }

    /**
     * Determines whether runType is section or higher.
     *
     * @param runType run type.
     * @return <c>true</c> if is section or higher; otherwise, <c>false</c>.
     */
    public static boolean isSectionOrHigher(int runType) {
        // Only Story (128) and Section (96) reach the Section level.
        return getRunLevel(runType) >= getRunLevel(SECTION_RUN);
    }

    /**
     * Determines whether runType is paragraph or higher.
     *
     * @param runType run type.
     * @return <c>true</c> if is paragraph or higher; otherwise, <c>false</c>.
     */
    public static boolean isParagraphOrHigher(int runType) {
        return getRunLevel(runType) >= getRunLevel(PARAGRAPH_RUN);
    }

    /**
     * Determines whether runType is cell or higher.
     *
     * @param runType run type.
     * @return <c>true</c> if is cell or higher; otherwise, <c>false</c>.
     */
    public static boolean isCellOrHigher(int runType) {
        return getRunLevel(runType) >= getRunLevel(CELL_RUN);
    }

    /**
     * Determines whether runType is row run or higher.
     *
     * @param runType run type.
     * @return <c>true</c> if is row run or higher; otherwise, <c>false</c>.
     */
    public static boolean isRowOrHigher(int runType) {
        return getRunLevel(runType) >= getRunLevel(ROW_RUN);
    }

    /**
     * Determines whether runType is table run or higher.
     *
     * @param runType run type.
     * @return <c>true</c> if is table run or higher; otherwise, <c>false</c>.
     */
    public static boolean isTableOrHigher(int runType) {
        return getRunLevel(runType) >= getRunLevel(TABLE_RUN);
    }

    /**
     * Gets the level bits of a paragraph run; zero for any other run.
     *
     * @param runType run type.
     * @return The run level.
     */
    public static int getRunLevel(int runType) {
        // The level is the low byte with its three lowest bits cleared (mask 0xF8): Story 128,
        // Section 96, Table 88, Row 80, Cell 72, Paragraph and ParagraphUnknown 32, Page 24,
        // Column 16, Line and Wrap 8. Text, structure and none runs get 0, so they compare below
        // every paragraph run.
        return isParagraphRun(runType) ? (runType & LEVEL_MASK) : 0;
    }

    public static boolean isRunTypeName(String name) {
        // The input is case-normalized and trimmed of spaces and tabs. Each table name is
        // case-normalized the same way before comparing.
        name = StringExtensions.trim(MessageFormatter.normalizeCase(name), WHITESPACE_CHARS);
        for (int i = 0; i < Array.wrap((Object) RUN_TYPE_NAMES).getLength(); i++) {
            if (StringExtensions.areEqual(MessageFormatter.normalizeCase(RUN_TYPE_NAMES[i]), name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reverse lookup through the parallel arrays RUN_TYPE_VALUES and RUN_TYPE_NAMES, which must
     * keep the same order and length. Values absent from the table, such as SHAPE_BASE_RUN and
     * SHAPE_RUN_1 to 3, throw InvalidValueException.
     */
    public static String getRunTypeName(int value) {
        for (int i = 0; i < Array.wrap(RUN_TYPE_VALUES).getLength(); i++) {
            if (RUN_TYPE_VALUES[i] == value) {
                return RUN_TYPE_NAMES[i];
            }
        }

        throw new InvalidValueException("Invalid value for RunType.");
    }

    /**
     * The name "Shape" maps to SHAPE_RUN (0x6004). An unknown name throws TypeMismatchException,
     * and the message holds the normalized name.
     */
    public static int getRunTypeValue(String name) {
        name = StringExtensions.trim(MessageFormatter.normalizeCase(name), WHITESPACE_CHARS);
        for (int i = 0; i < Array.wrap((Object) RUN_TYPE_NAMES).getLength(); i++) {
            if (StringExtensions.areEqual(MessageFormatter.normalizeCase(RUN_TYPE_NAMES[i]), name)) {
                return RUN_TYPE_VALUES[i];
            }
        }

        throw new TypeMismatchException(StringExtensions.concat(new String[]{"Value ", name, " cannot be converted to RunType."}));
    }
}
