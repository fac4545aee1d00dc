/*
 * Gives each VariantType code a display name in the VT_ upper-case style. The constructor adds one
 * entry for each of the 44 constants, in the same order in which VariantType declares them. The
 * display names do not match the Java field names, so code that converts a value to a name
 * receives, for example, "VT_BSTR" for BStr or "VT_STREAMED_OBJECT" for StreamedObject. Any
 * constant added to VariantType needs a matching addMember call here, or it will have no name.
 */
package com.aspose.slides.chars.console;
import com.aspose.ms.System.Decimal;

import com.aspose.ms.System.Enum;

/**
 * Specifies the type of a VARIANT.
 */
final class VariantTypeNames
    extends Enum.SimpleEnum
{
    /**
     * Reads the values from VariantType's int fields instead of using literals, so the names stay
     * tied to the codes even if a code changes.
     */
    VariantTypeNames(Class __type, Class __underlyingType)
    {
        super(__type, __underlyingType);


        addMember("VT_EMPTY", VariantType.Empty);

        addMember("VT_NULL", VariantType.Null);

        addMember("VT_I2", VariantType.I2);

        addMember("VT_I4", VariantType.I4);

        addMember("VT_R4", VariantType.R4);

        addMember("VT_R8", VariantType.R8);

        // Two-letter codes such as CY and CF keep their short form here, for example "VT_CY" and
        // "VT_CF".
        addMember("VT_CY", VariantType.CY);

        addMember("VT_DATE", VariantType.Date);

        addMember("VT_BSTR", VariantType.BStr);

        addMember("VT_DISPATCH", VariantType.Dispatch);

        addMember("VT_ERROR", VariantType.Error);

        addMember("VT_BOOL", VariantType.Bool);

        addMember("VT_VARIANT", VariantType.Variant);

        addMember("VT_UNKNOWN", VariantType.Unknown);

        addMember("VT_DECIMAL", VariantType.Decimal);

        addMember("VT_I1", VariantType.I1);

        addMember("VT_UI1", VariantType.UI1);

        addMember("VT_UI2", VariantType.UI2);

        addMember("VT_UI4", VariantType.UI4);

        addMember("VT_I8", VariantType.I8);

        addMember("VT_UI8", VariantType.UI8);

        addMember("VT_INT", VariantType.Int);

        addMember("VT_UINT", VariantType.UInt);

        addMember("VT_VOID", VariantType.Void);

        addMember("VT_HRESULT", VariantType.HResult);

        addMember("VT_PTR", VariantType.Ptr);

        addMember("VT_SAFEARRAY", VariantType.SafeArray);

        addMember("VT_CARRAY", VariantType.CArray);

        addMember("VT_USERDEFINED", VariantType.UserDefined);

        addMember("VT_LPSTR", VariantType.LPStr);

        addMember("VT_LPWSTR", VariantType.LPWStr);

        addMember("VT_RECORD", VariantType.Record);

        addMember("VT_FILETIME", VariantType.Filetime);

        addMember("VT_BLOB", VariantType.Blob);

        addMember("VT_STREAM", VariantType.Stream);

        addMember("VT_STORAGE", VariantType.Storage);

        // The compound names gain underscores between words, as in "VT_STORED_OBJECT" and
        // "VT_BLOB_OBJECT", whereas UserDefined and SafeArray become "VT_USERDEFINED" and
        // "VT_SAFEARRAY".
        addMember("VT_STREAMED_OBJECT", VariantType.StreamedObject);

        addMember("VT_STORED_OBJECT", VariantType.StoredObject);

        addMember("VT_BLOB_OBJECT", VariantType.BlobObject);

        addMember("VT_CF", VariantType.CF);

        addMember("VT_CLSID", VariantType.CLSID);

        // Vector, Array and ByRef are registered as ordinary single members with their bit values
        // 4096, 8192 and 16384. No combined names are added.
        addMember("VT_VECTOR", VariantType.Vector);

        addMember("VT_ARRAY", VariantType.Array);

        // ByRef, at 16384, is the last and largest member added, and ends the one-to-one mapping
        // with VariantType's constants.
        addMember("VT_BYREF", VariantType.ByRef);

    }

}
