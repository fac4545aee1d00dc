package com.aspose.slides.pa2137a2a.pbdb106a0.resources;

/**
 * One entry of an icon file's directory: the image's size, colour count, planes and bit count as
 * the directory gives them, and the image's bytes.
 */
class IntEnumTypeA
{
    byte width;
    byte height;
    byte colorCount;
    byte reserved;
    short planes;
    short bitCount;
    byte[] data;
}
