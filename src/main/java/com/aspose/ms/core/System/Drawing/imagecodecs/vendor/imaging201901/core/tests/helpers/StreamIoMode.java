/*
 * Defines three int I/O modes registered by name with Enum; StreamHelper's byte-array constructors
 * use Input, its parameterless one uses Output, and the others use None.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.tests.helpers;

import com.aspose.ms.System.Enum;

public final class StreamIoMode extends Enum {
    /// <summary>
    /// No restrictions.
    /// </summary>
    public static final int None = 0;
    /// <summary>
    /// Input mode.
    /// </summary>
    public static final int Input = 1;
    /// <summary>
    /// Output mode.
    /// </summary>
    public static final int Output = 2;

    static {
        // Registering the names lets Enum map each int value back to its constant name.
        Enum.register(new SimpleEnum(StreamIoMode.class, Integer.class) {{
            addConstant("None", None);
            addConstant("Input", Input);
            addConstant("Output", Output);
        }});
    }

    private StreamIoMode() {
    }
}
