/*
 * Holds what simple and complex types share: the name, the qualified name, the datatype with its
 * value converter, the base type, and the derivation and final bits. setDatatype links a
 * DatatypeImplementation back to this type, and getValueConverter reads the converter through that
 * datatype. Two static factories build a fresh built-in simple type, one from a type code and one
 * from a qualified name in the XML Schema namespace, and both use the BUILT_IN_NAMES table filled
 * at class load.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Xml.Serialization.XmlAttributeAttribute;
import com.aspose.ms.System.Xml.Serialization.XmlIgnoreAttribute;
import com.aspose.ms.System.Xml.XmlQualifiedName;

/**
 * Base of the simple and complex types.
 */
public class XmlSchemaType extends XmlSchemaAnnotated {
    public static final String XsdNamespace = "http://www.w3.org/2001/XMLSchema";

    private String name;
    private XmlQualifiedName qualifiedName = XmlQualifiedName.Empty;
    /**
     * Null until setDatatype is called; when it is missing, getTypeCode falls back to 0 and
     * getValueConverter to null.
     */
    private XmlSchemaDatatype datatype;
    private XmlSchemaType baseSchemaType;
    private int derivedBy;
    private int finalValue;

    @XmlAttributeAttribute(attributeName = "name")
    public String getName() {
        return name;
    }

    @XmlAttributeAttribute(attributeName = "name")
    public void setName(String value) {
        name = value;
    }

    @XmlIgnoreAttribute
    public XmlQualifiedName getQualifiedName() {
        return qualifiedName;
    }

    public void setQualifiedName(XmlQualifiedName value) {
        qualifiedName = value == null ? XmlQualifiedName.Empty : value;
    }

    @XmlIgnoreAttribute
    public XmlSchemaDatatype getDatatype() {
        return datatype;
    }

    /** The datatype takes this type as the owner of its value converter. */
    public void setDatatype(XmlSchemaDatatype value) {
        datatype = value;
        // Only a DatatypeImplementation gets the back link; any other datatype is stored without
        // it, and getValueConverter then returns null.
        if (value instanceof DatatypeImplementation)
            ((DatatypeImplementation) value).setParentSchemaType(this);
    }

    @XmlIgnoreAttribute
    public XmlSchemaType getBaseXmlSchemaType() {
        return baseSchemaType;
    }

    public void setBaseXmlSchemaType(XmlSchemaType value) {
        baseSchemaType = value;
    }

    /** XmlSchemaDerivationMethod bits: 2 extension, 4 restriction, 8 list, 16 union. */
    @XmlIgnoreAttribute
    public int getDerivedBy() {
        return derivedBy;
    }

    public void setDerivedBy(int value) {
        derivedBy = value;
    }

    @XmlIgnoreAttribute
    public int getFinal() {
        return finalValue;
    }

    public void setFinal(int value) {
        finalValue = value;
    }

    /** XmlTypeCode of the datatype, 0 when there is none. */
    @XmlIgnoreAttribute
    public int getTypeCode() {
        return datatype == null ? 0 : datatype.getTypeCode();
    }

    /** 0 text only, 1 empty, 2 element only, 3 mixed. */
    @XmlIgnoreAttribute
    public int getSchemaContentType() {
        // The base value is 0 (text only); XmlSchemaComplexType overrides this with 1, 2 or 3.
        return 0;
    }

    @XmlIgnoreAttribute
    public XmlValueConverter getValueConverter() {
        return datatype instanceof DatatypeImplementation ? ((DatatypeImplementation) datatype).getValueConverter() : null;
    }

    @Override
    public String getNameAttribute() {
        return getName();
    }

    @Override
    public void setNameAttribute(String value) {
        setName(value);
    }

    /** The built-in simple type for an XmlTypeCode, or null when there is none. */
    public static XmlSchemaSimpleType getBuiltInSimpleType(int typeCode) {
        // Each call builds a new XmlSchemaSimpleType, so two calls with the same code return
        // different objects; when fromTypeCode(44) is non-null, code 44 gives a type named int in
        // the XSD namespace.
        DatatypeImplementation dt = DatatypeImplementation.fromTypeCode(typeCode);
        if (dt == null)
            return null;
        XmlSchemaSimpleType st = new XmlSchemaSimpleType();
        st.setQualifiedName(new XmlQualifiedName(BUILT_IN_NAMES.get(typeCode), XsdNamespace));
        // This goes through setDatatype rather than a plain field write, so the datatype gets this
        // new type as its parent.
        st.setDatatype(dt);
        return st;
    }

    /** The built-in simple type with this name in the XML Schema namespace, or null. */
    public static XmlSchemaSimpleType getBuiltInSimpleType(XmlQualifiedName qualifiedName) {
        // The namespace must match XsdNamespace exactly; a null name or any other namespace gives
        // null.
        if (qualifiedName == null || !XsdNamespace.equals(qualifiedName.getNamespace()))
            return null;
        // anySimpleType has no type code of its own: it takes the any-atomic datatype under its own name.
        if ("anySimpleType".equals(qualifiedName.getName())) {
            XmlSchemaSimpleType st = getBuiltInSimpleType(10);
            st.setQualifiedName(qualifiedName);
            return st;
        }
        // A linear scan over the table values, which are all distinct, so a name like token finds
        // key 32 and goes through the type-code overload; an unknown name falls through to null.
        for (java.util.Map.Entry<Integer, String> e : BUILT_IN_NAMES.entrySet()) {
            if (e.getValue().equals(qualifiedName.getName()))
                return getBuiltInSimpleType(e.getKey());
        }
        return null;
    }

    /**
     * Maps each type code to its local name and is filled once by the static block below; the
     * lookup by name finds only the names listed here.
     */
    private static final java.util.Map<Integer, String> BUILT_IN_NAMES = new java.util.HashMap<Integer, String>();

    static {
        String[][] names = {{"10", "anyAtomicType"}, {"11", "untypedAtomic"}, {"12", "string"}, {"13", "boolean"},
                {"14", "decimal"}, {"15", "float"}, {"16", "double"}, {"17", "duration"}, {"18", "dateTime"},
                {"19", "time"}, {"20", "date"}, {"23", "gMonthDay"}, {"25", "gMonth"},
                {"26", "hexBinary"}, {"31", "normalizedString"}, {"32", "token"}, {"33", "language"},
                {"40", "integer"}, {"41", "nonPositiveInteger"}, {"42", "negativeInteger"}, {"43", "long"},
                {"44", "int"}, {"45", "short"}, {"47", "nonNegativeInteger"}, {"52", "positiveInteger"}};
        // The keys are written as strings in the literal and parsed to Integer here, so "44"
        // becomes key 44 for "int".
        for (String[] n : names)
            BUILT_IN_NAMES.put(Integer.parseInt(n[0]), n[1]);
    }
}
