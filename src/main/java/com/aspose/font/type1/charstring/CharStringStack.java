package com.aspose.font.type1.charstring;

import com.aspose.font.type1.exceptions.InvalidInstructionException;

/**
 * The interpreter's stack. Its entries are held in values (type 2); numbers is the store of type 1,
 * which this stack does not use.
 */
public class CharStringStack
{
    public double[] values = new double[1024];
    public int valueTop = -1;
    public final double[] numbers = new double[0];
    public int numberTop = -1;

    /** 2: the entries are in values. */
    public int getType()
    {
        return 2;
    }

    /** Makes the stack as deep as the font's maxp says, keeping its entries. */
    public void setDepth(int depth)
    {
        if (depth != values.length)
            values = java.util.Arrays.copyOf(values, depth);
    }

    public void push(double value)
    {
        if (valueTop + 1 >= values.length)
            throw new InvalidInstructionException();
        values[++valueTop] = value;
    }

    public double pop()
    {
        if (valueTop < 0)
            throw new InvalidInstructionException();
        return values[valueTop--];
    }
}
