/*
 * Holds a fixed-length set of boolean flags addressed by zero-based index; copyTo gives the target
 * a clone of this array, so later writes to either instance do not reach the other.
 */
package com.aspose.slides.metadata;

import com.aspose.ms.System.ArgumentException;

public class BoolArray
{
    private boolean[] bits;

    public BoolArray(int bits)
    {
        // Sizes of zero or less are rejected, so each instance has at least one flag.
        if (bits <= 0)
        {
            throw new ArgumentException("Must specify one or more parameters.");
        }
        this.bits = new boolean[bits];
    }

    boolean[] getBits()
    {
        return bits;
    }
    
    public boolean getBit(int parameterNumber)
    {
        return bits[parameterNumber];
    }

    public void setBit(int parameterNumber, boolean value)
    {
        bits[parameterNumber] = value;
    }

	public void copyTo(BoolArray copybool) throws CloneNotSupportedException
	{
		copybool.bits = bits.clone();
	}
}
