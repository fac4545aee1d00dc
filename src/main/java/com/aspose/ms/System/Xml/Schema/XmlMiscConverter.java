/*
 * Converts values of the remaining atomic types among their typed form, their text and
 * XmlAtomicValue. It handles single values itself and passes arrays and anything else to the
 * inherited list conversion, which calls back into changeType for each item.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.TimeSpan;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.IXmlNamespaceResolver;
import com.aspose.ms.System.Xml.XmlConvert;

import java.util.Base64;

/**
 * Converter of the other atomic types (duration, binary, ...): between the typed value, its text
 * and XmlAtomicValue. Text is parsed with the schema type's datatype.
 */
public class XmlMiscConverter extends XmlBaseConverter {
    protected XmlMiscConverter(XmlSchemaType schemaType) {
        super(schemaType);
    }

    public static XmlValueConverter create(XmlSchemaType schemaType) {
        return new XmlMiscConverter(schemaType);
    }

    /**
     * Returns null for any object it cannot write, which lets changeType fall through to the list
     * conversion. Type code 27 selects Base64 for byte arrays, and every other code selects
     * BinHex.
     */
    private String format(Object value) {
        if (value instanceof String)
            return (String) value;
        if (value instanceof TimeSpan)
            return XmlConvert.toString_TimeSpan((TimeSpan) value);
        if (value instanceof byte[])
            return getTypeCode() == 27 ? Base64.getEncoder().encodeToString((byte[]) value) : XmlConvert.toBinHexString((byte[]) value);
        if (value instanceof XmlAtomicValue)
            return ((XmlAtomicValue) value).getValue();
        return null;
    }

    @Override
    public Object changeType(Object value, Type destinationType, IXmlNamespaceResolver nsResolver) {
        if (value == null)
            throw new ArgumentNullException("value");
        if (destinationType == null)
            throw new ArgumentNullException("destinationType");
        // Object as the destination means the schema type's default CLR type, so the branches
        // below see a concrete type.
        if (destinationType == ObjectType)
            destinationType = getDefaultClrType();
        Type srcType = ObjectExtensions.getType(value);
        // When the source and destination types are equal, the same object is returned as is.
        if (srcType == destinationType)
            return value;
        if (destinationType == StringType) {
            String s = format(value);
            if (s != null)
                return s;
        } else if (destinationType == XmlAtomicValueType || destinationType == XPathItemType) {
            if (value instanceof XmlAtomicValue)
                return value;
            return new XmlAtomicValue(getSchemaType(), value);
        } else if (destinationType == getDefaultClrType()) {
            // Text is parsed by the datatype with null as the second argument and the caller's
            // resolver. An XmlAtomicValue is converted through its own type's converter.
            if (value instanceof String)
                return getSchemaType().getDatatype().parseValue((String) value, null, nsResolver);
            if (value instanceof XmlAtomicValue)
                return ((XmlAtomicValue) value).valueAs(destinationType, nsResolver);
        }
        return changeListType(value, destinationType, nsResolver);
    }
}
