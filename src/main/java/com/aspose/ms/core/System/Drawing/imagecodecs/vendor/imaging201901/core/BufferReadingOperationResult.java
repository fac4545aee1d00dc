package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

/**
 Enumeration indicating buffer reader operation result
*/

public final class BufferReadingOperationResult extends com.aspose.ms.System.Enum
{

    /**
     The operation completed successfully
    */

    public static final int Success = 0;

    /**
     There is no more data in stream
    */

    public static final int NoMoreData = 1;

    /**
     The operation failed
    */

    public static final int Failed = 2;


    static {
        // The registered names and values must match the int constants above.
        register(new SimpleEnum(BufferReadingOperationResult.class, Integer.class) {{
            addConstant("Success", 0L);
            addConstant("NoMoreData", 1L);
            addConstant("Failed", 2L);
        }});
    }

    private BufferReadingOperationResult() {

    }
}
