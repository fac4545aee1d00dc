/*
 * Builds a FlaggedEnum name table for the given enum and underlying types, with one addValue call
 * per name, all made inside the constructor.
 */
package com.aspose.slides.metadata;

/**
 * Names for MethodAttributes2. Every value is 0 or a single bit, so a combination such as 20
 * splits uniquely into Instance (4) and Public (16).
 */
final class BindingFlagsMap extends com.aspose.ms.System.Enum.FlaggedEnum {
    BindingFlagsMap(Class enumType, Class enumUnderlyingType) {
        super(enumType, enumUnderlyingType);
        // Default is 0, so it names the case with no bit set rather than a flag that can be
        // combined.
        addValue("Default", 0L);
        addValue("IgnoreCase", 1L);
        addValue("DeclaredOnly", 2L);
        addValue("Instance", 4L);
        addValue("Static", 8L);
        addValue("Public", 16L);
        addValue("NonPublic", 32L);
        addValue("FlattenHierarchy", 64L);
        addValue("InvokeMethod", 256L);
        addValue("CreateInstance", 512L);
        addValue("GetField", 1024L);
        addValue("SetField", 2048L);
        addValue("GetProperty", 4096L);
        addValue("SetProperty", 8192L);
        addValue("PutDispProperty", 16384L);
        addValue("PutRefDispProperty", 32768L);
        addValue("ExactBinding", 65536L);
        addValue("SuppressChangeType", 131072L);
        addValue("OptionalParamBinding", 262144L);
        // The bits for 128 and for 524288 through 8388608 have no name here; IgnoreReturn is bit
        // 24.
        addValue("IgnoreReturn", 16777216L);
    }
}
