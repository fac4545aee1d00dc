/*
 * Holds one boolean flag per parameter in a fixed-size array of at least one entry. The flags are
 * read and written by index, and do__5 gives another instance its own copy of the array.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.p2cbca448;

public class bp
{
    public bp(int count)
    {
        if (count <= 0)
            throw new com.aspose.ms.System.ArgumentException("Must specify one or more parameters.");

        this.flags = new boolean[count];
    }

    boolean[] do__2()
    {
        return flags;
    }

    public boolean do__3(int index)
    {
        // An index outside 0..count-1 throws ArrayIndexOutOfBoundsException; there is no range
        // check here or in do__4.
        return flags[index];
    }

    public void do__4(int index, boolean value)
    {
        flags[index] = value;
    }

    public void do__5(bp result) throws CloneNotSupportedException
    {
        result.flags = (flags.clone());
    }

    private boolean[] flags;
}
