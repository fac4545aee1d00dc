/*
 * Holds the outcome of one buffer read as a mutable value: the byte array, how many bytes were
 * read into it, an int result code and an error message. Copies are shallow, so a clone shares its
 * byte array with the source. Equality and hashing use all four fields.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.lang.Struct;

import java.util.Arrays;

/**
 * The buffer and read result for buffer reading method.
 */
public class BufferReaderResult extends Struct<BufferReaderResult> {
    /// <summary>
    /// The buffer to read
    /// </summary>
    public byte[] Buffer;

    /// <summary>
    /// The amount of bytes read to buffer.
    /// </summary>
    public int BufferLength;

    /// <summary>
    /// The result of reading operaion.
    /// </summary>
    public int Result;

    /// <summary>
    /// The error message.
    /// </summary>
    public String ErrorMessage;

    /**
     * Assigns each field to the target; the byte array is shared by reference, so writes through
     * either object's Buffer show up in both.
     */
    public void CloneTo(final BufferReaderResult target) {
        target.Buffer = Buffer;
        target.BufferLength = BufferLength;
        target.Result = Result;
        target.ErrorMessage = ErrorMessage;
    }

    public BufferReaderResult Clone() {
        BufferReaderResult v = new BufferReaderResult();
        this.CloneTo(v);
        return v;
    }

    public Object clone() {
        return Clone();
    }


    private boolean EqualsByValue(final BufferReaderResult obj) {
        return ObjectExtensions.equals(obj.Buffer, Buffer) && obj.BufferLength == BufferLength && obj.Result == Result && ObjectExtensions.equals(obj.ErrorMessage, ErrorMessage);
    }

    public boolean equals(Object obj) {
        if (null == obj)
            return false;

        if (this == obj)
            return true;


        if (!(obj instanceof BufferReaderResult))
            return false;

        return EqualsByValue((BufferReaderResult) obj);
    }

    /**
     * obj1 must not be null because the call is made on it; a null obj2 yields false.
     */
    public static boolean equals(BufferReaderResult obj1, BufferReaderResult obj2) {
        return obj1.equals(obj2);
    }



    public int hashCode()
    {
        // Hashes the array contents rather than its identity, then folds in each field with
        // multiplier 31; a null buffer or message counts as 0.
        int result = (Buffer != null) ? Arrays.hashCode(Buffer) : 0;
        result = 31 * result + BufferLength;
        result = 31 * result + Result;
        result = 31 * result + ((ErrorMessage != null) ? ErrorMessage.hashCode() : 0);
        return result;
    }


}
