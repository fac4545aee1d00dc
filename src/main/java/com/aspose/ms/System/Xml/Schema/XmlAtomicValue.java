/*
 * Pairs a non-null value with its schema type and answers every typed or text read by asking that
 * type's value converter. The results therefore depend wholly on the converter the schema type
 * supplies.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.IXmlNamespaceResolver;
import com.aspose.ms.System.Xml.XPath.XPathItem;

/**
 * A value of a schema type; the type's converter turns it into any supported CLR form.
 */
public final class XmlAtomicValue extends XPathItem implements Cloneable {
    private final XmlSchemaType xmlType;
    private final Object objVal;

    /**
     * The value is checked before the type, so when both are null the exception names "value".
     */
    public XmlAtomicValue(XmlSchemaType xmlType, Object value) {
        if (value == null)
            throw new ArgumentNullException("value");
        if (xmlType == null)
            throw new ArgumentNullException("xmlType");
        this.xmlType = xmlType;
        this.objVal = value;
    }

    public XmlSchemaType getXmlType() {
        return xmlType;
    }

    public Type getValueType() {
        return xmlType.getDatatype().getValueType();
    }

    @Override
    public Object getTypedValue() {
        return objVal;
    }

    /**
     * Fetched from the schema type on every call rather than cached.
     */
    private XmlValueConverter converter() {
        return xmlType.getValueConverter();
    }

    public Object valueAs(Type type) {
        return valueAs(type, null);
    }

    public Object valueAs(Type type, IXmlNamespaceResolver nsResolver) {
        return converter().changeType(objVal, type, nsResolver);
    }

    public boolean getValueAsBoolean() {
        return converter().toBoolean(objVal);
    }

    public int getValueAsInt() {
        return converter().toInt32(objVal);
    }

    public long getValueAsLong() {
        return converter().toInt64(objVal);
    }

    public double getValueAsDouble() {
        return converter().toDouble(objVal);
    }

    /**
     * Also backs toString, so printing the value yields its converted text, with no namespace
     * resolver.
     */
    @Override
    public String getValue() {
        return converter().toString(objVal, null);
    }

    public XmlAtomicValue deepClone() {
        return this;
    }

    @Override
    public String toString() {
        return getValue();
    }
}
