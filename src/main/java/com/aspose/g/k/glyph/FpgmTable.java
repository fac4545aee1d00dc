/*
 * Holds the font program's bytes and runs them at most once through a CharStringInterpreter, which
 * fills the functions table the other programs call. The bytes come either straight with a hinting
 * source or through RawTable. load must run before functions is used.
 */
package com.aspose.g.k.glyph;

import com.aspose.font.type1.charstring.CharStringInterpreter;
import com.aspose.font.type1.charstring.SubrTable;
import com.aspose.font.type1.hinting.FontSource;

/**
 * The font program (fpgm): run once, on first use, to define the functions the other programs call.
 */
public class FpgmTable extends RawTable
{
    private FontSource font;
    private boolean loaded;
    public SubrTable functions = new SubrTable();

    /**
     * Only the program and the hinting source are kept; no table directory or font is given.
     */
    public FpgmTable(byte[] program, FontSource font)
    {
        super((TableDirectory) null, null);
        this.data = program;
        this.font = font;
    }

    public FpgmTable(TableDirectory tables, com.aspose.font.convert.TrueTypeFont font)
    {
        super(tables, font);
    }

    public FpgmTable(com.aspose.g.k.c.FontSource source, long offset, long length, long checkSum)
    {
        super(source, offset, length, checkSum);
    }

    @Override
    public String getTag()
    {
        return "fpgm";
    }

    public void load()
    {
        if (loaded)
            return;
        // The flag is set before the run, so a second call returns at once even if the run threw.
        loaded = true;
        if (data != null && data.length > 0)
        {
            CharStringInterpreter interpreter = new CharStringInterpreter(data, font);
            interpreter.subrs = functions;
            interpreter.run();
        }
    }
}
