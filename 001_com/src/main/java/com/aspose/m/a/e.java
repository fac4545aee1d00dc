package com.aspose.m.a;

import com.aspose.ms.System.a.h;

/**
 * An SVG font as the importer collects it: glyph path data by character (b), the family (c) and
 * the units per em as written (d).
 */
public class e
{
    /** Glyph path data by glyph id (altGlyph references). */
    public h a = new h();
    /** Glyph path data, character (or "missing-glyph") to path string. */
    public h b = new h();
    /** The font family. */
    public String c = "";
    /** The units per em, as written. */
    public String d = "";
}
