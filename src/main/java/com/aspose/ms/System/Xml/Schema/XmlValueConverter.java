/*
 * Declares the conversions that a schema type's converter must offer: to each primitive form, to
 * text, and to any requested Type through changeType. XmlStringConverter's changeType passes the
 * namespace resolver on to toString and to its recursive call.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.IXmlNamespaceResolver;

/**
 * Converts values of one schema type between their CLR forms.
 */
public abstract class XmlValueConverter {
    public abstract boolean toBoolean(Object value);

    public abstract int toInt32(Object value);

    public abstract long toInt64(Object value);

    public abstract Decimal toDecimal(Object value);

    public abstract double toDouble(Object value);

    public abstract float toSingle(Object value);

    public abstract String toString(Object value);

    public abstract String toString(Object value, IXmlNamespaceResolver nsResolver);

    public abstract Object changeType(Object value, Type destinationType);

    public abstract Object changeType(Object value, Type destinationType, IXmlNamespaceResolver nsResolver);
}
