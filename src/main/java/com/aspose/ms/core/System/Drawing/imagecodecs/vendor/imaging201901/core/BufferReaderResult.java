package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.lang.Struct;

/**
 DTO class containing reading process result and some related data needed by reader class or other actor.
*/

public class BufferReaderResult extends Struct<BufferReaderResult> {

    /**
     The buffer.
    */

    public byte[] Buffer;

    /**
     Length of the buffer.
    */

    public int BufferLength;

    /**
     The result of data reading operation.
    */

    public int Result;

    /**
     The error message if there was an error during reading.
    */

    public String ErrorMessage;

    /**
     The ErrorRecoveryMode.
    */

    public int RecoveryMode;

    /**
     * Copies field by field; the Buffer array is shared, not duplicated.
     */
    @Override
    public void CloneTo(BufferReaderResult that)
    {
        // If that is null, the copy goes into a new instance that the caller never sees.
        that = that == null?new BufferReaderResult():that;
        that.Buffer = Buffer;
        that.BufferLength = BufferLength;
        that.Result = Result;
        that.ErrorMessage = ErrorMessage;
        that.RecoveryMode = RecoveryMode;
    }

    @Override
    public BufferReaderResult Clone()
    {
        BufferReaderResult struct = new BufferReaderResult();
        CloneTo(struct);
        return struct;
    }
    @Override
    public Object clone()
    {
        return Clone();
    }

    private boolean EqualsByValue(BufferReaderResult that)
    {
        // Buffers are compared through ObjectExtensions.equals, not element by element with
        // Arrays.equals.
        return (ObjectExtensions.equals(that.Buffer, Buffer))
                   && that.BufferLength == BufferLength
                   && that.Result == Result
                   && ObjectExtensions.equals(that.ErrorMessage, ErrorMessage)
                   && that.RecoveryMode == RecoveryMode;
    }

    /**
     * No hashCode override is shown alongside this value-based equals.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (ObjectExtensions.referenceEquals(null, obj))
        {
            return false;
        }

        if (ObjectExtensions.referenceEquals(this, obj))
        {
            return true;
        }

        if (!(obj instanceof BufferReaderResult))
        {
            return false;
        }

        return EqualsByValue((BufferReaderResult)obj);
    }

    public static boolean equals(BufferReaderResult obj1, BufferReaderResult obj2)
    {
        // Throws if obj1 is null.
        return obj1.equals(obj2);
    }

}
