package com.aspose.imaging.internal.arrays;

/**
 * Raised when an argument is out of the expected range or of the wrong kind.
 */
public class TypeMismatchException extends com.aspose.ms.System.ArgumentException
{
    public TypeMismatchException(String message)
    {
        super(message);
    }

    /**
     * paramName names the argument at fault (ListDictionary.addItem passes "key").
     */
    public TypeMismatchException(String paramName, String message)
    {
        super(message, paramName);
    }
}
