/*
 * Holds the three seek reference points as int constants and registers them by name as an
 * Integer-backed enum on class initialization.
 */
package com.aspose.ms.System.IO;

import com.aspose.ms.System.Enum;
import com.aspose.ms.System.SerializableAttribute;

@SerializableAttribute
public final class SeekOrigin extends Enum {
    /**
     * Stream.seek(long) passes Begin, so its offset is read as an absolute position.
     */
    public static final int Begin = 0;
    public static final int Current = 1;
    public static final int End = 2;

    static {
        // register class type as enum
        Enum.register(new Enum.SimpleEnum(SeekOrigin.class, Integer.class) {
            {
                addConstant("Begin", Begin);
                addConstant("Current", Current);
                addConstant("End", End);
            }
        });
    }
}
