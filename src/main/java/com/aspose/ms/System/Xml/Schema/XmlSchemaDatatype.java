package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.IXmlNamespaceResolver;
import com.aspose.ms.System.Xml.XmlNameTable;

/**
 * A simple type's value space and lexical rules.
 */
public abstract class XmlSchemaDatatype {
    /** The class of the parsed values. */
    public abstract Type getValueType();

    /** XmlTokenizedType code; 0 is CDATA. */
    public abstract int getTokenizedType();

    /** Parses s and checks the facets; a bad value throws an XmlSchemaException. */
    public abstract Object parseValue(String s, XmlNameTable nameTable, IXmlNamespaceResolver nsmgr);

    /** 0 atomic, 1 list, 2 union. */
    public int getVariety() {
        return 0;
    }

    /** XmlTypeCode of the type, e.g. 12 string, 14 decimal, 44 int. */
    public int getTypeCode() {
        return 0;
    }

    /** Checks that this type is a restriction of datatype (or the same type). */
    public boolean isDerivedFrom(XmlSchemaDatatype datatype) {
        return datatype != null && datatype.getClass().isAssignableFrom(getClass());
    }
}
