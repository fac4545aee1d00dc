package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

/**
 * The result of buffer reading operation.
 */
public final class BufferReadingOperationResult extends com.aspose.ms.System.Enum
{
    /// <summary>
    /// Successful buffer read operation
    /// </summary>
    public static final int Success = 0;
    /// <summary>
    /// No more data left in the buffer reader.
    /// </summary>
    public static final int NoMoreData = 1;
    /// <summary>
    /// The error while reading the buffer.
    /// </summary>
    public static final int Failed = 2;

    static {
        // The names registered here must stay in step with the int constants above.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(BufferReadingOperationResult.class, Integer.class) {{
            addConstant("Success", 0L);
            addConstant("NoMoreData", 1L);
            addConstant("Failed", 2L);
        }});
    }

    private BufferReadingOperationResult() { /* enum */ }
}
