/*
 * Holds a pair of ints, a start and a length, as a value type whose copy and equality work on
 * those two numbers. Clone makes a fresh instance through CloneTo, and equals and hashCode agree,
 * so equal pairs hash alike.
 */
package com.aspose.ms.System.Drawing;

public class CharacterRange extends com.aspose.ms.lang.Struct<CharacterRange>
{
    public CharacterRange()
    {
    }

    /**
     * Neither value is range-checked, so negative or overlapping ranges are stored as given.
     */
    public CharacterRange(int First, int Length)
    {
        this.first = First;
        this.length = Length;
    }

    private int first;

    public int getFirst()
    {
        return first;
    }

    public void setFirst(int value)
    {
        first = value;
    }

    private int length;

    public int getLength()
    {
        return length;
    }

    public void setLength(int value)
    {
        length = value;
    }

    /**
     * Overwrites both fields of the given instance, which must not be null.
     */
    public void CloneTo(CharacterRange that)
    {
        that.first = this.first;
        that.length = this.length;
    }

    public CharacterRange Clone()
    {
        CharacterRange struct = new CharacterRange();
        this.CloneTo(struct);
        return struct;
    }

    public Object clone()
    {
        return this.Clone();
    }

    private boolean EqualsByValue(CharacterRange that)
    {
        return that.first == this.first && that.length == this.length;
    }

    public boolean equals(Object obj)
    {
        if (com.aspose.ms.System.ObjectExtensions.referenceEquals(null, obj))
        {
            return false;
        }
        if (com.aspose.ms.System.ObjectExtensions.referenceEquals(this, obj))
        {
            return true;
        }
        if (!(obj instanceof CharacterRange))
        {
            return false;
        }
        return EqualsByValue((CharacterRange) obj);
    }

    public static boolean equals(CharacterRange obj1, CharacterRange obj2)
    {
        // Calls through obj1, so obj1 must not be null; a null obj2 just gives false.
        return obj1.equals(obj2);
    }

    public int hashCode()
    {
        // For first 2 and length 3 the hash is 31*2+3 = 65; large values wrap under int overflow.
        int result = first;
        result = 31 * result + length;
        return result;
    }
}
