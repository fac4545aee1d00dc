package com.aspose.slides.internal.fonts.resources;

/**
 * Where the bytes of a glyph source are held.
 */
public enum ResourceKind
{
    /** A byte array in memory. */
    Memory
}
