/*
 * Holds the facet values of a restricted datatype as plain public fields. flags records which
 * facets are in force, using the bit constants declared here. copy gives an independent holder
 * whose lists can be changed without touching the source.
 */
package com.aspose.ms.System.Xml.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The constraining facets of a datatype derived by restriction, already parsed to values of the
 * base type. flags tells which facets are set (bits of RestrictionFlags).
 */
public class RestrictionFacets {
    /**
     * Each constant is its own power of two, so a set of facets is their bitwise OR: MinLength |
     * MaxInclusive = 2 | 64 = 66, and (flags & MaxInclusive) != 0 tests one facet.
     */
    public static final int Length = 1;
    public static final int MinLength = 2;
    public static final int MaxLength = 4;
    public static final int PatternFlag = 8;
    public static final int Enumeration = 16;
    public static final int WhiteSpace = 32;
    public static final int MaxInclusive = 64;
    public static final int MaxExclusive = 128;
    public static final int MinInclusive = 256;
    public static final int MinExclusive = 512;
    public static final int TotalDigits = 1024;
    public static final int FractionDigits = 2048;

    public int length;
    public int minLength;
    public int maxLength;
    public List<Pattern> patterns;
    public List<Object> enumeration;
    /** 0 preserve, 1 replace, 2 collapse. */
    public int whiteSpace;
    public Object maxInclusive;
    public Object maxExclusive;
    public Object minInclusive;
    public Object minExclusive;
    public int totalDigits;
    public int fractionDigits;
    public int flags;
    public int fixedFlags;

    /**
     * The pattern and enumeration lists are new lists, so adding or removing items on the copy
     * leaves this object alone. The Pattern objects, the enumeration items and the four bound
     * objects are shared by reference, and null lists stay null.
     */
    public RestrictionFacets copy() {
        RestrictionFacets r = new RestrictionFacets();
        r.length = length;
        r.minLength = minLength;
        r.maxLength = maxLength;
        r.patterns = patterns == null ? null : new ArrayList<Pattern>(patterns);
        r.enumeration = enumeration == null ? null : new ArrayList<Object>(enumeration);
        r.whiteSpace = whiteSpace;
        r.maxInclusive = maxInclusive;
        r.maxExclusive = maxExclusive;
        r.minInclusive = minInclusive;
        r.minExclusive = minExclusive;
        r.totalDigits = totalDigits;
        r.fractionDigits = fractionDigits;
        r.flags = flags;
        r.fixedFlags = fixedFlags;
        return r;
    }
}
