package com.aspose.m.a;

import com.aspose.ms.System.Collections.Hashtable;

/**
 * An SVG font as the importer collects it: glyph path data by character (b), the family (c) and
 * the units per em as written (d).
 */
public class e
{
    /** Glyph path data by glyph id (altGlyph references). */
    public Hashtable a = new Hashtable();
    /** Glyph path data, character (or "missing-glyph") to path string. */
    public Hashtable b = new Hashtable();
    /** The font family. */
    public String c = "";
    /** The units per em, as written. */
    public String d = "";
}
