package com.aspose.slides.util;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Array;
import com.aspose.imaging.internal.arrays.InvalidValueException;
import com.aspose.ms.System.StringHelper;

public class RunType {
    private RunType() {
    }

    public static final int MASK_HIGH = 0x0000E000;

    public static final int KIND_PLAIN = 0x00000000;
    public static final int KIND_SPECIAL = 0x00002000;
    public static final int KIND_ELEMENT = 0x00004000;
    public static final int KIND_MODIFIER = 0x00006000;

    public static final int SUBKIND_LEVEL_MASK = 0x000000E0;

    // Levels of KIND_ELEMENT
    public static final int LEVEL_STORY      = 0x00000080;
    public static final int LEVEL_SECTION    = 0x00000060;
    public static final int LEVEL_TABLE      = 0x00000040;
    public static final int LEVEL_PARAGRAPH  = 0x00000020;
    public static final int LEVEL_LAYOUT     = 0x00000000;
    public static final int LEVEL_ORDER_MASK = 0x000000F8;
    public static final int CODE_MASK        = 0x000000FF;

    // KIND_SPECIAL
    public static final int SUBKIND_NONE = 0x00000000;

    public static final int TEXT_UNKNOWN          = KIND_SPECIAL | SUBKIND_NONE | 0x00000000;
    public static final int TEXT                  = KIND_SPECIAL | SUBKIND_NONE | 0x00000001;
    public static final int EM_SPACE              = KIND_SPECIAL | SUBKIND_NONE | 0x00000010;
    public static final int EN_SPACE              = KIND_SPECIAL | SUBKIND_NONE | 0x00000011;
    public static final int EM14_SPACE            = KIND_SPECIAL | SUBKIND_NONE | 0x00000012;
    public static final int NON_BREAKING_SPACE    = KIND_SPECIAL | SUBKIND_NONE | 0x00000013;
    public static final int EM_DASH               = KIND_SPECIAL | SUBKIND_NONE | 0x00000014;
    public static final int EN_DASH               = KIND_SPECIAL | SUBKIND_NONE | 0x00000015;
    public static final int NON_BREAKING_HYPHEN   = KIND_SPECIAL | SUBKIND_NONE | 0x00000016;
    public static final int OPTIONAL_HYPHEN       = KIND_SPECIAL | SUBKIND_NONE | 0x00000017;
    public static final int ZERO_WIDTH_NON_JOINER = KIND_SPECIAL | SUBKIND_NONE | 0x00000018;
    public static final int ZERO_WIDTH_JOINER     = KIND_SPECIAL | SUBKIND_NONE | 0x00000019;
    public static final int STORY                 = KIND_ELEMENT | 0x00000087;
    public static final int SECTION               = KIND_ELEMENT | 0x00000061;
    public static final int TABLE                 = KIND_ELEMENT | 0x0000005B;
    public static final int ROW                   = KIND_ELEMENT | 0x00000052;
    public static final int CELL                  = KIND_ELEMENT | 0x00000049;
    public static final int PARAGRAPH_UNKNOWN     = KIND_ELEMENT | 0x00000020;
    public static final int PARAGRAPH             = KIND_ELEMENT | 0x00000021;
    public static final int PAGE                  = KIND_ELEMENT | 0x0000001C;
    public static final int COLUMN                = KIND_ELEMENT | 0x00000013;
    public static final int LINE                  = KIND_ELEMENT | 0x0000000A;
    public static final int WRAP                  = KIND_ELEMENT | 0x00000009;
    public static final int MODIFIER_BASE         = KIND_MODIFIER | 0x00000000;
    public static final int MODIFIER_FIRST        = KIND_MODIFIER | 0x00000001;
    public static final int MODIFIER_SECOND       = KIND_MODIFIER | 0x00000002;
    public static final int MODIFIER_THIRD        = KIND_MODIFIER | 0x00000003;
    public static final int SHAPE                 = KIND_MODIFIER | 0x00000004;

    public static final String[] TYPE_NAMES = {"None", "TextUnknown", "Text", "EmSpace", "EnSpace",
            "Em14Space", "NonBreakingSpace", "EmDash", "EnDash", "NonBreakingHyphen",
            "OptionalHyphen", "ZeroWidthNonJoiner", "ZeroWidthJoiner", "Story", "Section",
            "Table", "Row", "Cell", "ParagraphUnknown", "Paragraph", "Page", "Column", "Line",
            "Wrap", "Shape"};

    public static final int[] TYPE_CODES = {KIND_PLAIN, TEXT_UNKNOWN, TEXT, EM_SPACE,
            EN_SPACE, EM14_SPACE, NON_BREAKING_SPACE, EM_DASH, EN_DASH, NON_BREAKING_HYPHEN, OPTIONAL_HYPHEN,
            ZERO_WIDTH_NON_JOINER, ZERO_WIDTH_JOINER, STORY, SECTION, TABLE, ROW, CELL,
            PARAGRAPH_UNKNOWN, PARAGRAPH, PAGE, COLUMN, LINE, WRAP, SHAPE};

    public static final int DEFAULT_CODE = STORY;

    private static final char[] WHITESPACE_CHARS = {'\u0020', '\u0009'};

    public static boolean isSpecialKind(final int kind) {
        return KIND_SPECIAL == (kind & 0x0000E000);
    }

    public static boolean isCustomKind(final int kind) {
        return isSpecialKind(kind) && (kind & 0x000000FF) >= 0x00000010;
    }

    public static boolean isElementKind(final int kind) {
        return (kind & 0x0000E000) == KIND_ELEMENT;
    }

    public static boolean isPlainElement(final int kind) {
        return isElementKind(kind) && (kind & 0x000000E0) == LEVEL_LAYOUT;
    }

    public static boolean isBorderElement(final int kind) {
        return isElementKind(kind) && (kind & 0x000000E0) == LEVEL_STORY;
    }

    public static boolean isHighElement(final int kind) {
        return isElementKind(kind) && (kind & 0x000000E0) == LEVEL_SECTION;
    }

    public static boolean isTableElement(final int kind) {
        return isElementKind(kind) && (kind & 0x000000E0) == LEVEL_TABLE;
    }

    public static boolean isParagraphElement(final int kind) {
        return isElementKind(kind) && (kind & 0x000000E0) == LEVEL_PARAGRAPH;
    }

    public static boolean isBeforeParagraph(final int kind) {
        return kindBits(kind) < kindBits(PARAGRAPH);
    }

    public static boolean isAtLeastSection(final int kind) {
        return kindBits(kind) >= kindBits(SECTION);
    }

    public static boolean isAtLeastParagraph(final int kind) {
        return kindBits(kind) >= kindBits(PARAGRAPH);
    }

    public static boolean isAtLeastCell(final int kind) {
        return kindBits(kind) >= kindBits(CELL);
    }

    public static boolean isAtLeastRow(final int kind) {
        return kindBits(kind) >= kindBits(ROW);
    }

    public static boolean isAtLeastTable(final int kind) {
        return kindBits(kind) >= kindBits(TABLE);
    }

    // Orders element kinds by their level bits; other kinds give 0.
    public static int kindBits(final int kind) {
        return isElementKind(kind) ? kind & 0x000000F8 : 0x00000000;
    }

    public static boolean isKnownName(final String value) {
        String name = StringHelper.trim(StringHelper.normalize(value), WHITESPACE_CHARS);
        for (int i = 0; i < TYPE_NAMES.length; i++)
            if (StringHelper.areEqual(StringHelper.normalize(TYPE_NAMES[i]), name))
                return true;
        return false;
    }

    public static String nameOf(final int value) {
        for (int i = 0; i < TYPE_CODES.length; i++)
            if (TYPE_CODES[i] == value) return TYPE_NAMES[i];
        throw new InvalidValueException("Invalid value for RunType.");
    }

    public static int codeOf(final String value) {
        String name = StringHelper.trim(StringHelper.normalize(value), WHITESPACE_CHARS);
        for (int i = 0; i < TYPE_NAMES.length; i++)
            if (StringHelper.areEqual(StringHelper.normalize(TYPE_NAMES[i]), name))
                return TYPE_CODES[i];
        throw new ArgumentException(StringHelper.concat(new String[]{"Value ", name,
                " cannot be converted to RunType."}));
    }
}
