package com.aspose.font.type1.hinting;

import com.aspose.g.k.glyph.FpgmTable;

/**
 * The font whose instructions are run: the tables the interpreter reads (fpgm, cvt, head).
 */
public class FontSource
{
    public final Tables tables = new Tables();

    public static class Tables
    {
        public FpgmTable fpgm;
        public ControlValues controlValues;
        public Head head = new Head();
        public Maxp maxp = new Maxp();
    }

    /** The control value table, in pixels. */
    public static class ControlValues
    {
        private final short[] values;

        public ControlValues(short[] values)
        {
            this.values = values;
        }

        public int get(int index)
        {
            return values[index];
        }

        public void set(int index, short value)
        {
            values[index] = value;
        }
    }

    public static class Head
    {
        public int unitsPerEm;
    }

    /** How deep the interpreter's stack is (the font's maxp; 1024 for a font given without one). */
    public static class Maxp
    {
        public int maxStackElements = 1024;
    }

    /** The pixels per em being hinted, that the control values and points are scaled to (the units per em unless set: one pixel a unit). */
    public int ppem;

    /** A font with the given font program, control values (pixels) and units per em. */
    public FontSource(byte[] fontProgram, short[] controlValues, int unitsPerEm)
    {
        tables.fpgm = new FpgmTable(fontProgram, this);
        tables.controlValues = new ControlValues(controlValues);
        tables.head.unitsPerEm = unitsPerEm;
        ppem = unitsPerEm;
    }
}
