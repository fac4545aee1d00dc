/*
 * Holds int constants for type attribute flags and the masks that select groups of them, and
 * cannot be instantiated. A static initializer registers TypeAttributesMap so that the runtime
 * Enum support can map names to these values.
 */
package com.aspose.slides.metadata;

public final class TypeAttributes extends com.aspose.ms.System.Enum {
    private TypeAttributes() {
    }

    /**
     * Visibility is a 3-bit code, not separate bits, so read it as attrs & visibilityMask. For
     * example, 0x102 & 7 = 2, which is nestedPublic with sealedFlag also set.
     */
    public static final int visibilityMask = 7;
    public static final int notPublic = 0;
    public static final int publicVisibility = 1; // 0x00000001
    public static final int nestedPublic = 2; // 0x00000002
    public static final int nestedPrivate = 3; // 0x00000003
    public static final int nestedFamily = 4; // 0x00000004
    public static final int nestedAssembly = 5; // 0x00000005
    public static final int nestedFamAndAssem = 6; // 0x00000006
    public static final int nestedFamORAssem = 7; // 0x00000007
    /**
     * 24 is 8 | 16, so attrs & layoutMask yields autoLayout, sequentialLayout or explicitLayout.
     */
    public static final int layoutMask = 24; // 0x00000018
    public static final int autoLayout = 0;
    public static final int sequentialLayout = 8; // 0x00000008
    public static final int explicitLayout = 16; // 0x00000010
    public static final int interfaceFlag = 32; // 0x00000020
    /**
     * classFlag is 0, so a class is recognised by (attrs & classSemanticsMask) == 0 rather than by
     * testing a bit.
     */
    public static final int classFlag = 0;
    public static final int classSemanticsMask = 32; // 0x00000020
    public static final int abstractFlag = 128; // 0x00000080
    public static final int sealedFlag = 256; // 0x00000100
    public static final int specialNameFlag = 1024; // 0x00000400
    public static final int importFlag = 4096; // 0x00001000
    public static final int serializableFlag = 8192; // 0x00002000

    /**
     * 196608 is 65536 | 131072, and customFormatClass equals this whole mask, meaning both format
     * bits are set.
     */
    public static final int stringFormatMask = 196608; // 0x00030000
    public static final int ansiClass = 0;
    public static final int unicodeClass = 65536; // 0x00010000
    public static final int autoClass = 131072; // 0x00020000
    public static final int beforeFieldInit = 1048576; // 0x00100000
    /**
     * 264192 is 2048 | 262144, which covers exactly rtSpecialName and hasSecurity.
     */
    public static final int reservedMask = 264192; // 0x00040800

    public static final int rtSpecialName = 2048; // 0x00000800
    public static final int hasSecurity = 262144; // 0x00040000
    public static final int customFormatClass = 196608; // 0x00030000
    public static final int customFormatMask = 12582912; // 0x00C00000

    static Class typeClass;
    static Class integerClass;

    static {
        Class componentType = typeClass;
        if (typeClass == null) {
            componentType = (new TypeAttributes[0]).getClass()
                    .getComponentType();
            typeClass = componentType;
        }
        Class componentType2 = integerClass;
        if (integerClass == null) {
            componentType2 = (new Integer[0]).getClass().getComponentType();
            integerClass = componentType2;
        }
        // Reading the compile-time constants above does not initialize the class, so this
        // registration waits for class initialization.
        register(new TypeAttributesMap(componentType, componentType2));
    }
}
