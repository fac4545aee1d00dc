/*
 * Holds a cell's formatting record: font, fill, border, number-format, xf and alignment ids,
 * width, height, two offsets, horizontal and vertical alignment, and a flags word. readFrom and
 * writeTo move all thirteen values to and from a chw buffer in one fixed sequence. That sequence
 * must stay identical on both sides, because each value is read by position. getBuiltInFormat is
 * separate from the record and maps a preset number to its built-in number-format string.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.SortedList;
import com.aspose.ms.System.StringExtensions;

class CellFormat {

    /**
     * The byte ids and alignments start at -1, which stands for unset. The long size, offset and
     * flags fields start at 0.
     */
    private byte fontId = -1;
    public byte this_() {
        return fontId;
    }
    /**
     * Any byte is accepted, including -1 to mark the font as unset again. No check is made against
     * a font table.
     */
    public void case__2(byte value) {
        fontId = value;
    }

    private byte fillId = -1;
    public byte long_() {
        return fillId;
    }
    public void byte__2(byte value) {
        fillId = value;
    }

    private byte borderId = -1;
    public byte goto_() {
        return borderId;
    }
    public void try__2(byte value) {
        borderId = value;
    }

    /**
     * A byte holds -128 to 127, which covers every built-in preset number in createBuiltInFormats,
     * since these run up to 49.
     */
    private byte numFmtId = -1;
     public byte else_() {
         return numFmtId;
     }
     public void new__3(byte value) {
         numFmtId = value;
     }

    private byte xfId = -1;
    public byte char_() {
        return xfId;
    }
    public void int__3(byte value) {
        xfId = value;
    }

    private byte alignment = -1;
    public byte case_() {
        return alignment;
    }
    public void for__3(byte value) {
        alignment = value;
    }

    /**
     * width, height and both offsets are plain longs with no unit conversion anywhere in this
     * class.
     */
    private long width;
    public long byte_() {
        return width;
    }
    public void new__2(long value) {
        width = value;
    }

    private long height;
    public long try_() {
        return height;
    }
    public void int__2(long value) {
        height = value;
    }

    private long offsetX;
    public long new_() {
        return offsetX;
    }
    public void for__2(long value) {
        offsetX = value;
    }

    private long offsetY;
    public long int_() {
        return offsetY;
    }
    public void if__4(long value) {
        offsetY = value;
    }

    private byte hAlign = -1;
    public byte for_() {
        return hAlign;
    }
    public void if__3(byte value) {
        hAlign = value;
    }

    private byte vAlign = -1;
    public byte if__2() {
        return vAlign;
    }
    public void do__4(byte value) {
        vAlign = value;
    }

    /**
     * flags is carried as a single long, and this class never interprets its bits.
     */
    private long flags;
    public long do__2() {
        return flags;
    }
    public void do__3(long value) {
        flags = value;
    }

    void readFrom(chw buffer) {

        // A null buffer leaves every field as it was, including the -1 defaults.
        if (buffer == null)
            return;

        // Reads follow exactly the order writeTo uses: six byte ids, four longs, two alignments,
        // then flags. Reordering one side without the other would shift every later field.
        fontId = buffer.if__23();
        fillId = buffer.bl_();
        borderId = buffer.else__2();
        numFmtId = buffer.goto__2();
        xfId = buffer.long__2();
        alignment = buffer.this__3();
        width = buffer.void__3();
        height = buffer.break__2();
        offsetX = buffer.catch__2();
        offsetY = buffer.class_();
        hAlign = buffer.const_();
        vAlign = buffer.final_();
        flags = buffer.float_();
    }

    void writeTo(chw buffer) {
        // There is no null check here, unlike readFrom, so a null buffer throws
        // NullPointerException. Unset ids are written as -1, so a later readFrom restores them as
        // unset.
        buffer.do__34(fontId);
        buffer.if__24(fillId);
        buffer.for__13(borderId);
        buffer.int__10(numFmtId);
        buffer.new__5(xfId);
        buffer.try__6(alignment);
        buffer.do__35(width);
        buffer.if__25(height);
        buffer.for__14(offsetX);
        buffer.int__11(offsetY);
        buffer.byte__4(hAlign);
        buffer.case__4(vAlign);
        buffer.new__6(flags);
    }

    static String getBuiltInFormat(int idx) {
        // The table is rebuilt for both the check and the fetch. Keys are 0..22 and 37..49. For
        // example, 14 gives "m/d/yy" and 30 throws PptxException.
        if (createBuiltInFormats().contains(Integer.valueOf(idx))) {
            return (String) createBuiltInFormats().get_Item(Integer.valueOf(idx));
        }

        // Reached for any number not in the table, including negatives and 23 to 36. The message
        // pieces are joined by dx.do__53.
        throw new PptxException(dx
                .do__53(new String[]{"Preset number ", String.valueOf(idx),
                        " doesn't exist. Preset number must be in [0..22] or [37..49]"}));
    }

    private static SortedList createBuiltInFormats() {
        // A new list is built on every call, so callers never see each other's changes. Keys are
        // ints boxed through Integer.valueOf, and lookups box the index the same way.
        SortedList storage = new SortedList();
        storage.addItem(Integer.valueOf(0), "General");
        storage.addItem(Integer.valueOf(1), "0");
        storage.addItem(Integer.valueOf(2), "0.00");
        storage.addItem(Integer.valueOf(3), "#,##0");
        storage.addItem(Integer.valueOf(4), "#,##0.00");
        storage.addItem(Integer.valueOf(5), "$#,##0;$-#,##0");
        storage.addItem(Integer.valueOf(6), "$#,##0;[Red]$-#,##0");
        storage.addItem(Integer.valueOf(7), "$#,##0.00;$-#,##0.00");
        storage.addItem(Integer.valueOf(8), "$#,##0.00;[Red]$-#,##0.00");
        storage.addItem(Integer.valueOf(9), "0%");
        storage.addItem(Integer.valueOf(10), "0.00%");
        storage.addItem(Integer.valueOf(11), "0.00E+00");
        storage.addItem(Integer.valueOf(12), "# ?/?");
        storage.addItem(Integer.valueOf(13), "# /");
        storage.addItem(Integer.valueOf(14), "m/d/yy");
        storage.addItem(Integer.valueOf(15), "d-mmm-yy");
        storage.addItem(Integer.valueOf(16), "d-mmm");
        storage.addItem(Integer.valueOf(17), "mmm-yy");
        storage.addItem(Integer.valueOf(18), "h:mm AM/PM");
        storage.addItem(Integer.valueOf(19), "h:mm:ss AM/PM");
        storage.addItem(Integer.valueOf(20), "h:mm");
        storage.addItem(Integer.valueOf(21), "h:mm:ss");
        storage.addItem(Integer.valueOf(22), "m/d/yy h:mm");
        storage.addItem(Integer.valueOf(37), "#,##0;-#,##0");
        storage.addItem(Integer.valueOf(38), "#,##0;[Red]-#,##0");
        storage.addItem(Integer.valueOf(39), "#,##0.00;-#,##0.00");
        storage.addItem(Integer.valueOf(40), "#,##0.00;[Red]-#,##0.00");
        // The escaped quote in the Java literals for 41 to 44 becomes a literal double-quote
        // character in the stored string.
        storage.addItem(Integer.valueOf(41), "_ * #,##0_ ;_ * \"_ ;_ @_");
        storage.addItem(Integer.valueOf(42), "_ $* #,##0_ ;_ $* \"_ ;_ @_");
        storage.addItem(Integer.valueOf(43), "_ * #,##0.00_ ;_ * \"??_ ;_ @_");
        storage.addItem(Integer.valueOf(44), "_ $* #,##0.00_ ;_ $* \"??_ ;_ @_");
        storage.addItem(Integer.valueOf(45), "mm:ss");
        storage.addItem(Integer.valueOf(46), "h :mm:ss");
        storage.addItem(Integer.valueOf(47), "mm:ss.0");
        storage.addItem(Integer.valueOf(48), "##0.0E+00");
        storage.addItem(Integer.valueOf(49), "@");
        return storage;
    }
}
