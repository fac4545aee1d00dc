/*
 * Converts values of a string-based schema type. An atomic value is unwrapped and sent back
 * through changeType, atomic or XPath item targets are wrapped, and all other targets are passed
 * on to changeListType.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.IXmlNamespaceResolver;

/**
 * Converter of the string types: the value is the text itself.
 */
public class XmlStringConverter extends XmlBaseConverter {
    protected XmlStringConverter(XmlSchemaType schemaType) {
        super(schemaType);
    }

    public static XmlValueConverter create(XmlSchemaType schemaType) {
        return new XmlStringConverter(schemaType);
    }

    @Override
    public Object changeType(Object value, Type destinationType, IXmlNamespaceResolver nsResolver) {
        if (value == null)
            throw new ArgumentNullException("value");
        if (destinationType == null)
            throw new ArgumentNullException("destinationType");
        // A request for Object means the type's default CLR type, and it is resolved before any
        // other test.
        if (destinationType == ObjectType)
            destinationType = getDefaultClrType();
        Type srcType = ObjectExtensions.getType(value);
        // An XmlAtomicValue is unwrapped and converted again, unless the caller wants an atomic
        // value or an XPath item; the branch below returns those as they are.
        if (value instanceof XmlAtomicValue && destinationType != XmlAtomicValueType && destinationType != XPathItemType)
            return changeType(((XmlAtomicValue) value).getValue(), destinationType, nsResolver);
        if (destinationType == StringType && srcType == StringType)
            return value;
        if (destinationType == XmlAtomicValueType || destinationType == XPathItemType) {
            if (value instanceof XmlAtomicValue)
                return value;
            // Any other value is wrapped, under this converter's schema type, around the text that
            // toString produces with the resolver.
            return new XmlAtomicValue(getSchemaType(), toString(value, nsResolver));
        }
        return changeListType(value, destinationType, nsResolver);
    }
}
