package com.aspose.bitstream;

// Kerning table entry
class KernEntry
{
    public int key;
    public double value;
}
