package com.aspose.g.k.glyph;

import com.aspose.font.type1.charstring.CharStringInterpreter;
import com.aspose.font.type1.charstring.SubrTable;
import com.aspose.font.type1.hinting.FontSource;

/**
 * The font program (fpgm): run once, on first use, to define the functions the other programs call.
 */
public class FpgmTable
{
    /** The table's bytes: the font program. */
    public byte[] data;
    private final FontSource font;
    private boolean loaded;
    public SubrTable functions = new SubrTable();

    public FpgmTable(byte[] program, FontSource font)
    {
        this.data = program;
        this.font = font;
    }

    public void load()
    {
        if (loaded)
            return;
        loaded = true;
        if (data != null && data.length > 0)
        {
            CharStringInterpreter interpreter = new CharStringInterpreter(data, font);
            interpreter.subrs = functions;
            interpreter.run();
        }
    }
}
