/*
 * Integer codes for the kinds of value a VARIANT can hold, registered with the enum support at
 * class initialization through VariantTypeNames, which gives each code its display name. The base
 * codes run from 0 to 72 with gaps, so there are no constants for 15, for 32 to 35 or for 37 to
 * 63. The last three values are single bits (0x1000, 0x2000 and 0x4000) that lie above every base
 * code.
 */
package com.aspose.slides.chars.console;
import com.aspose.ms.System.Decimal;

import com.aspose.ms.System.Enum;

/**
 * Specifies the type of a VARIANT.
 */
public final class VariantType
    extends Enum
{
    public static final int Empty = 0;
    public static final int Null = 1;
    public static final int I2 = 2;
    public static final int I4 = 3;
    public static final int R4 = 4;
    public static final int R8 = 5;
    public static final int CY = 6;
    public static final int Date = 7;
    public static final int BStr = 8;
    public static final int Dispatch = 9;
    public static final int Error = 10;
    public static final int Bool = 11;
    public static final int Variant = 12;
    public static final int Unknown = 13;
    /**
     * Within this class, the name Decimal refers to this int constant, not to the imported Decimal
     * type.
     */
    public static final int Decimal = 14;
    public static final int I1 = 16;
    public static final int UI1 = 17;
    public static final int UI2 = 18;
    public static final int UI4 = 19;
    public static final int I8 = 20;
    public static final int UI8 = 21;
    public static final int Int = 22;
    public static final int UInt = 23;
    public static final int Void = 24;
    public static final int HResult = 25;
    public static final int Ptr = 26;
    public static final int SafeArray = 27;
    public static final int CArray = 28;
    public static final int UserDefined = 29;
    public static final int LPStr = 30;
    public static final int LPWStr = 31;
    public static final int Record = 36;
    public static final int Filetime = 64;
    public static final int Blob = 65;
    public static final int Stream = 66;
    public static final int Storage = 67;
    public static final int StreamedObject = 68;
    public static final int StoredObject = 69;
    public static final int BlobObject = 70;
    public static final int CF = 71;
    public static final int CLSID = 72;
    /**
     * 4096, 8192 and 16384 share no bits with each other or with any base code up to 72.
     */
    public static final int Vector = 4096;
    public static final int Array = 8192;
    public static final int ByRef = 16384;

    /**
     * Runs once, when VariantType is first initialized, so the name table is registered as a side
     * effect of loading this class.
     */
    static
    {
        Enum.register(new VariantTypeNames(VariantType.class, Integer.class));
    }

}
