/*
 * Names the reflection search flags as int constants, each a single bit except Default, so callers
 * combine them with bitwise OR; for example, Instance | Public is 20. The static block registers a
 * FlaggedEnum for this class with Integer as its value type and adds every constant's name and
 * value to it.
 */
package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.FlagsAttribute;

/**
 * Flags that control how members are searched for by reflection. RuntimeType tests them as bits
 * of the int it receives.
 */
@FlagsAttribute
public final class BindingFlags extends com.aspose.ms.System.Enum {
    /**
     * Default carries no bit, so it equals a combination with no flags set.
     */
    public static final int Default = 0;
    public static final int IgnoreCase = 1;
    public static final int DeclaredOnly = 2;
    public static final int Instance = 4;
    public static final int Static = 8;
    public static final int Public = 16;
    public static final int NonPublic = 32;
    public static final int FlattenHierarchy = 64;
    /**
     * 128 is skipped: the values jump from FlattenHierarchy (64) to 256.
     */
    public static final int InvokeMethod = 256;
    public static final int CreateInstance = 512;
    public static final int GetField = 1024;
    public static final int SetField = 2048;
    public static final int GetProperty = 4096;
    public static final int SetProperty = 8192;
    public static final int PutDispProperty = 16384;
    public static final int PutRefDispProperty = 32768;
    public static final int ExactBinding = 65536;
    public static final int SuppressChangeType = 131072;
    public static final int OptionalParamBinding = 262144;
    /**
     * IgnoreReturn is bit 24; bits 19 to 23 are left unused.
     */
    public static final int IgnoreReturn = 16777216;

    /**
     * Only the static constants are used, so no instance is ever created.
     */
    private BindingFlags() {
    }

    static {
        // The anonymous subclass's initializer block adds every constant while the object is being
        // built, so register receives it already filled.
        register(new FlaggedEnum(BindingFlags.class, Integer.class) {
            {
                addConstant("Default", Default);
                addConstant("IgnoreCase", IgnoreCase);
                addConstant("DeclaredOnly", DeclaredOnly);
                addConstant("Instance", Instance);
                addConstant("Static", Static);
                addConstant("Public", Public);
                addConstant("NonPublic", NonPublic);
                addConstant("FlattenHierarchy", FlattenHierarchy);
                addConstant("InvokeMethod", InvokeMethod);
                addConstant("CreateInstance", CreateInstance);
                addConstant("GetField", GetField);
                addConstant("SetField", SetField);
                addConstant("GetProperty", GetProperty);
                addConstant("SetProperty", SetProperty);
                addConstant("PutDispProperty", PutDispProperty);
                addConstant("PutRefDispProperty", PutRefDispProperty);
                addConstant("ExactBinding", ExactBinding);
                addConstant("SuppressChangeType", SuppressChangeType);
                addConstant("OptionalParamBinding", OptionalParamBinding);
                addConstant("IgnoreReturn", IgnoreReturn);
            }
        });
    }
}
