/*
 * Every member is a public static final String initialised with a literal, so each is a
 * compile-time constant that Java copies into the classes that read it; changing a value therefore
 * means recompiling those classes too. The class holds no state and has no methods.
 */
package com.aspose.slides;

// Element and attribute names used in spreadsheet XML parts.
class SpreadsheetNames
{
    /**
     * Values keep the exact case of the XML names because XML matching is case-sensitive: SHEET_ID
     * is "sheetId", not "sheetid".
     */
    public static final String WORKSHEET = "worksheet";
    public static final String WORKBOOK = "workbook";
    public static final String SHEETS = "sheets";
    public static final String SHEET = "sheet";
    public static final String SHEET_ID = "sheetId";
    public static final String NAME = "name";
    public static final String SST = "sst";
    /**
     * One-letter constants such as T, R, C, B, E, N, S and V each hold the single lowercase letter
     * that their Java name spells.
     */
    public static final String T = "t";
    public static final String SI = "si";
    public static final String SHEET_DATA = "sheetData";
    public static final String ROW = "row";
    public static final String R = "r";
    public static final String SPANS = "spans";
    public static final String C = "c";
    public static final String B = "b";
    public static final String E = "e";
    public static final String N = "n";
    public static final String S = "s";
    public static final String INLINE_STR = "inlineStr";
    public static final String STR = "str";
    public static final String V = "v";
    public static final String COUNT = "count";
    public static final String UNIQUE_COUNT = "uniqueCount";
    public static final String ID = "id";
    public static final String TABLE_PART = "tablePart";
    /**
     * Singular and plural pairs differ only by a trailing s in the value, as with TABLE_PART and
     * TABLE_PARTS, so they are easy to swap by mistake.
     */
    public static final String TABLE_PARTS = "tableParts";
    public static final String TABLE = "table";
    public static final String REF = "ref";
    public static final String HIDDEN = "hidden";
    public static final String COLS = "cols";
    public static final String COL = "col";
    public static final String MAX = "max";
    public static final String MIN = "min";
    public static final String DISPLAY_NAME = "displayName";
    public static final String TABLE_COLUMN = "tableColumn";
    public static final String TABLE_COLUMNS = "tableColumns";
    public static final String CELL_XFS = "cellXfs";
    public static final String NUM_FMTS = "numFmts";
    public static final String NUM_FMT = "numFmt";
    public static final String NUM_FMT_ID = "numFmtId";
    public static final String FORMAT_CODE = "formatCode";
    public static final String APPLY_ALIGNMENT = "applyAlignment";
    public static final String APPLY_BORDER = "applyBorder";
    public static final String APPLY_FILL = "applyFill";
    public static final String APPLY_FONT = "applyFont";
    public static final String APPLY_NUMBER_FORMAT = "applyNumberFormat";
    public static final String APPLY_PROTECTION = "applyProtection";
    public static final String BORDER_ID = "borderId";
    public static final String FILL_ID = "fillId";
    public static final String FONT_ID = "fontId";
    public static final String PIVOT_BUTTON = "pivotButton";
    public static final String QUOTE_PREFIX = "quotePrefix";
    public static final String XF_ID = "xfId";
    public static final String XF = "xf";
    /**
     * CELL_STYLE_XFS and CELL_XFS both end in "Xfs", while XF holds the shared singular "xf".
     */
    public static final String CELL_STYLE_XFS = "cellStyleXfs";
    public static final String DEFINED_NAMES = "definedNames";
    public static final String DEFINED_NAME = "definedName";
}
