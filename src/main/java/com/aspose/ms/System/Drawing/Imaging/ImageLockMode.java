/*
 * Declares lock mode values, registered by name as a simple enumeration. ReadWrite is the OR of
 * the read and write bits, 0x1 | 0x2 = 3, so it contains both, while UserInputBuffer has a bit of
 * its own.
 */
package com.aspose.ms.System.Drawing.Imaging;

public final class ImageLockMode extends com.aspose.ms.System.Enum
{
    static
    {
        com.aspose.ms.System.Enum.register(new SimpleEnum(ImageLockMode.class, Integer.class)
        {
            {
                addConstant("ReadOnly", ReadOnly);
                addConstant("ReadWrite", ReadWrite);
                addConstant("UserInputBuffer", UserInputBuffer);
                addConstant("WriteOnly", WriteOnly);
            }
        });
    }

    public final static int ReadOnly = 0x0001;
    public final static int WriteOnly = 0x0002;
    public final static int ReadWrite = (ReadOnly | WriteOnly);
    public final static int UserInputBuffer = 0x0004;
}
