package com.aspose.slides;

/**
 * A master text style of one indent level (a TextMasterStyleLevel of a TextMasterStyleAtom): the
 * main master keeps one per text type and level (MainMaster's grid), and text asks its owner for
 * the one of its level. Its character style (if__2) holds what a portion takes when it sets no
 * value of its own: the master's TextMasterStyleAtom's, and where neither it nor a lower level sets
 * a value, the values a portion is normalised to (font 0, 18 points, no escapement, black).
 */
class ani
{
    /** The text type (TextMasterStyleAtom instance) and the indent level. */
    final int type;
    final int level;
    /** The level's character style. */
    final CharStyle if__2;

    ani(int type, int level)
    {
        this(type, level, new CharStyle());
    }

    ani(int type, int level, CharStyle style)
    {
        this.type = type;
        this.level = level;
        this.if__2 = style;
    }

    /**
     * A character style (a TextCFException's values) under the names Portion reads them by.
     */
    static class CharStyle
    {
        /** The font style bits (1 bold, 2 italic, 4 underline, 16 shadow, 512 emboss). */
        int if__2;
        /** The font height in points. */
        short try_ = 18;
        /** The colour. */
        com.aspose.ms.System.Drawing.Color else_ = com.aspose.ms.System.Drawing.Color.getStandard();
        /** The font, symbol font, East Asian font and ANSI font indices. */
        int int_;
        int char_;
        int new_;
        int case_;
        /** The escapement (superscript above 0, subscript below). */
        short byte_;
        /** The TextCFException masks that set these values (0 for a default style). */
        int masks;
        /** The colour's scheme index (0xFE: the colour is an RGB value). */
        int colorIndex = 0xFE;

        CharStyle copy()
        {
            CharStyle c = new CharStyle();
            c.if__2 = if__2; c.try_ = try_; c.else_ = else_; c.int_ = int_; c.char_ = char_; c.new_ = new_; c.case_ = case_; c.byte_ = byte_; c.masks = masks; c.colorIndex = colorIndex;
            return c;
        }
    }
}
