package com.aspose.slides;

/**
 * TextMasterStyleAtom (type 4003): a master's paragraph and character styles for one kind of
 * text, one pair per indent level; the header's instance tells the kind and whether the levels
 * carry their level number. Nothing reads its fields yet, so the body is kept as read and written
 * back unchanged.
 */
class cfi extends cfo
{
    static final int RECORD_TYPE = 4003;

    cfi(Object owner, int typeRec, int pos, int length, byte[] buf, short header)
    {
        super(owner, typeRec, pos, length, buf);
        setHeader(header);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }

    /**
     * The character styles of the levels ([MS-PPT] TextMasterStyleAtom: cLevels, then per level its
     * level number (for the instances from 5 on), a TextPFException and a TextCFException). A value
     * a level does not set is its previous level's (the first level's: the defaults). A colour
     * given as a scheme index is taken from the scheme given (0xRRGGBB entries), black without one.
     */
    ani.CharStyle[] getCharStyles(jr scheme)
    {
        int pos = 0;
        int count = apt.do__2(data, pos) & 0xFFFF;
        pos += 2;
        ani.CharStyle[] styles = new ani.CharStyle[count];
        ani.CharStyle previous = new ani.CharStyle();
        for (int level = 0; level < count && pos < data.length; level++)
        {
            if (getInstance() >= 5)
                pos += 2;
            pos = skipParagraphStyle(data, pos);
            ani.CharStyle style = previous.copy();
            pos = readCharStyle(data, pos, style, scheme);
            styles[level] = style;
            previous = style;
        }
        return styles;
    }

    /**
     * Reads a TextCFException at pos into style (only the values its masks list) and gives the
     * position after it. A colour given as a scheme index is taken from the scheme (black without
     * one).
     */
    static int readCharStyle(byte[] data, int pos, ani.CharStyle style, jr scheme)
    {
        int masks = apt.int_(data, pos);
        pos += 4;
        style.masks = masks;
        if ((masks & 0x3EB7) != 0)
        {
            style.if__2 = apt.do__2(data, pos) & 0xFFFF;
            pos += 2;
        }
        if ((masks & 0x10000) != 0) { style.int_ = apt.do__2(data, pos); pos += 2; }
        if ((masks & 0x200000) != 0) { style.new_ = apt.do__2(data, pos); pos += 2; }
        if ((masks & 0x400000) != 0) { style.case_ = apt.do__2(data, pos); pos += 2; }
        if ((masks & 0x800000) != 0) { style.char_ = apt.do__2(data, pos); pos += 2; }
        if ((masks & 0x20000) != 0) { style.try_ = apt.do__2(data, pos); pos += 2; }
        if ((masks & 0x40000) != 0)
        {
            int index = data[pos + 3] & 0xFF;
            style.colorIndex = index;
            int rgb = index == 0xFE ? ((data[pos] & 0xFF) << 16) | ((data[pos + 1] & 0xFF) << 8) | (data[pos + 2] & 0xFF)
                    : scheme != null && index < 8 ? scheme.getEntry(index) : 0;
            style.else_ = arq.toSchemeColor(rgb);
            pos += 4;
        }
        if ((masks & 0x80000) != 0) { style.byte_ = apt.do__2(data, pos); pos += 2; }
        if ((masks & 0x100000) != 0) pos += 4;
        if ((masks & 0x1000000) != 0) pos += 2;
        if ((masks & 0x2000000) != 0) pos += 2;
        if ((masks & 0x4000000) != 0) pos += 4;
        return pos;
    }

    /**
     * The position after a TextPFException: its masks tell which fields follow.
     */
    static int skipParagraphStyle(byte[] data, int pos)
    {
        int masks = apt.int_(data, pos);
        pos += 4;
        if ((masks & 0x0F) != 0) pos += 2;          // bulletFlags
        if ((masks & 0x80) != 0) pos += 2;          // bulletChar
        if ((masks & 0x10) != 0) pos += 2;          // bulletFontRef
        if ((masks & 0x40) != 0) pos += 2;          // bulletSize
        if ((masks & 0x20) != 0) pos += 4;          // bulletColor
        if ((masks & 0x800) != 0) pos += 2;         // textAlignment
        if ((masks & 0x1000) != 0) pos += 2;        // lineSpacing
        if ((masks & 0x2000) != 0) pos += 2;        // spaceBefore
        if ((masks & 0x4000) != 0) pos += 2;        // spaceAfter
        if ((masks & 0x100) != 0) pos += 2;         // leftMargin
        if ((masks & 0x400) != 0) pos += 2;         // indent
        if ((masks & 0x8000) != 0) pos += 2;        // defaultTabSize
        if ((masks & 0x100000) != 0)                // tabStops: count, then 4 bytes each
            pos += 2 + 4 * (apt.do__2(data, pos) & 0xFFFF);
        if ((masks & 0x10000) != 0) pos += 2;       // fontAlign
        if ((masks & 0xE0000) != 0) pos += 2;       // wrapFlags
        if ((masks & 0x200000) != 0) pos += 2;      // textDirection
        return pos;
    }

    /**
     * The kind of text the styles are for (the header's instance: 0 title, 1 body, 2 notes, 4 other,
     * 5 centred body, 6 centred title, 7 half body, 8 quarter body).
     */
    int final_()
    {
        return getInstance();
    }
}
