/*
 * Holds four non-negative page margins, 100 each by default, with value equality. Every setter,
 * and the four-argument constructor that calls them, rejects a negative side with an
 * ArgumentException naming that side; zero is accepted. equals, op_Equality and op_Inequality
 * compare all four sides, and the static operators treat two nulls as equal.
 */
package com.aspose.ms.System.Drawing.Printing;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.StringExtensions;

/**
 印刷物の余白を表す。
 */
@SerializableAttribute
public class Margins implements ICloneable {


    private int left;
    private int right;
    private int top;
    private int bottom;


    public Margins()
    {
        this.left = 100;
        this.right = 100;
        this.top = 100;
        this.bottom = 100;
    }

    public Margins(int left, int right, int top, int bottom)
    {
        this.setLeft(left);
        this.setRight(right);
        this.setTop(top);
        this.setBottom(bottom);
    }

    public int getLeft()
    {
        return this.left;
    }

    public void setLeft(int value)
    {
        if (value < 0) {
            throwIfNegative("left");
        }
        this.left = value;
    }

    public int getRight()
    {
        return this.right;
    }

    public void setRight(int value)
    {
        if (value < 0) {
            throwIfNegative("right");
        }
        this.right = value;
    }

    public int getTop()
    {
        return this.top;
    }

    public void setTop(int value)
    {
        if (value < 0) {
            throwIfNegative("top");
        }
        this.top = value;
    }

    public int getBottom()
    {
        return this.bottom;
    }

    public void setBottom(int value)
    {
        if (value < 0 ) {
            throwIfNegative("bottom");
        }
        this.bottom = value;
    }

    private static void throwIfNegative(String paramName) {
        throw new ArgumentException("All Margins must be greater than 0", paramName);
    }

    public Object deepClone()
    {
        // Rebuilding through the validating constructor cannot throw, because the stored values
        // already passed the same checks.
        return new Margins(this.left, this.right, this.top, this.bottom);
    }

    public boolean equals(Object obj)
    {
        // A non-Margins argument becomes null, which equalsMargins reports as unequal.
        Margins m = obj instanceof Margins ? (Margins)obj : null;
        return this.equalsMargins(m);
    }

    private boolean equalsMargins(Margins m)
    {
        if (m != null && m.getLeft() == this.left && m.getRight() == this.right && m.getTop() == this.top && m.getBottom() == this.bottom)
        {
            return true;
        }
        return false;
    }

    public int hashCode()
    {
        // Spreads the four sides over the bytes of the int with shifts and ORs; all sides at 100
        // give 0x64646464, which is 1684300900. Only the four fields feed into it, so equal
        // margins hash alike.
        return this.left | this.right << 8 | this.right >> 24 | this.top << 16 | this.top >> 16 | this.bottom << 24 | this.bottom >> 8;
    }

    public String toString()
    {
        String s = "[Margins Left={0} Right={1} Top={2} Bottom={3}]";
        // StringExtensions.format fills the numbered placeholders in order; the defaults give
        // "[Margins Left=100 Right=100 Top=100 Bottom=100]".
        return StringExtensions.format(s,this.left,this.right,this.top,this.bottom);
    }

    public static boolean op_Equality(Margins m1, Margins m2)
    {
        if (m1 == null)
        {
            if (m2 == null)
            {
                return true;
            }
            return false;
        }
        // m1 is non-null here, so a null m2 alone yields false.
        return m1.equalsMargins(m2);
    }

    public static boolean op_Inequality(Margins m1, Margins m2)
    {
        if (m1 == null)
        {
            if (m2 != null)
            {
                return true;
            }
            return false;
        }
        if (!m1.equalsMargins(m2))
        {
            return true;
        }
        return false;
    }
}
