/*
 * Name table for FieldAttributes. It pairs each textual name with its numeric value so the Enum
 * machinery can turn values into names and back. It is built and registered from FieldAttributes'
 * static initialiser.
 */
package com.aspose.slides.metadata;

import com.aspose.ms.System.Enum;

final class FieldAttributeNames extends Enum.FlaggedEnum
{
    FieldAttributeNames(Class enumType, Class valueType)
    {
        super(enumType, valueType);
        // addValue takes a long, so each int constant is widened. AccessMask is registered under
        // the name FieldAccessMask.
        addValue("FieldAccessMask", (long)FieldAttributes.AccessMask);
        // PrivateScope is 0 and, like Private through Public, lives inside the access mask rather
        // than being its own bit.
        addValue("PrivateScope", (long)FieldAttributes.PrivateScope);
        addValue("Private", (long)FieldAttributes.Private);
        addValue("FamANDAssem", (long)FieldAttributes.FamANDAssem);
        addValue("Assembly", (long)FieldAttributes.Assembly);
        addValue("Family", (long)FieldAttributes.Family);
        addValue("FamORAssem", (long)FieldAttributes.FamORAssem);
        addValue("Public", (long)FieldAttributes.Public);
        addValue("Static", (long)FieldAttributes.Static);
        addValue("InitOnly", (long)FieldAttributes.InitOnly);
        addValue("Literal", (long)FieldAttributes.Literal);
        addValue("NotSerialized", (long)FieldAttributes.NotSerialized);
        addValue("HasFieldRVA", (long)FieldAttributes.HasFieldRVA);
        addValue("SpecialName", (long)FieldAttributes.SpecialName);
        addValue("RTSpecialName", (long)FieldAttributes.RTSpecialName);
        addValue("HasFieldMarshal", (long)FieldAttributes.HasFieldMarshal);
        addValue("PinvokeImpl", (long)FieldAttributes.PinvokeImpl);
        addValue("HasDefault", (long)FieldAttributes.HasDefault);
        // 38144 = 32768 + 4096 + 1024 + 256, the OR of HasDefault, HasFieldMarshal, RTSpecialName
        // and HasFieldRVA.
        addValue("ReservedMask", (long)FieldAttributes.ReservedMask);
    }
}
