/*
 * Registers a name and long value for every TypeAttributes constant with the FlaggedEnum base,
 * using names spelled differently from the Java constants.
 */
package com.aspose.slides.metadata;

final class TypeAttributesMap extends com.aspose.ms.System.Enum.FlaggedEnum {
    TypeAttributesMap(Class enumType, Class enumUnderlyingType) {
        super(enumType, enumUnderlyingType);
        // Several names share one value: VisibilityMask and NestedFamORAssem are 7; NotPublic,
        // AutoLayout, Class and AnsiClass are 0; ClassSemanticsMask and Interface are 32;
        // StringFormatMask and CustomFormatClass are 196608. Each value must stay equal to the
        // matching TypeAttributes constant.
        addValue("VisibilityMask", 7L);
        addValue("NotPublic", 0L);
        addValue("Public", 1L);
        addValue("NestedPublic", 2L);
        addValue("NestedPrivate", 3L);
        addValue("NestedFamily", 4L);
        addValue("NestedAssembly", 5L);
        addValue("NestedFamANDAssem", 6L);
        addValue("NestedFamORAssem", 7L);
        addValue("LayoutMask", 24L);
        addValue("AutoLayout", 0L);
        addValue("SequentialLayout", 8L);
        addValue("ExplicitLayout", 16L);
        addValue("ClassSemanticsMask", 32L);
        addValue("Class", 0L);
        addValue("Interface", 32L);
        addValue("Abstract", 128L);
        addValue("Sealed", 256L);
        addValue("SpecialName", 1024L);
        addValue("Import", 4096L);
        addValue("Serializable", 8192L);
        addValue("StringFormatMask", 196608L);
        addValue("AnsiClass", 0L);
        addValue("UnicodeClass", 65536L);
        addValue("AutoClass", 131072L);
        addValue("BeforeFieldInit", 1048576L);
        addValue("ReservedMask", 264192L);
        addValue("RTSpecialName", 2048L);
        addValue("HasSecurity", 262144L);
        addValue("CustomFormatClass", 196608L);
        addValue("CustomFormatMask", 12582912L);
    }
}
