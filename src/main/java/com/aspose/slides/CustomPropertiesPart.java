/*
 * Reads and writes a custom document properties XML part: a Properties root in the
 * custom-properties namespace with the vt namespace declared, holding property elements. Y_ builds
 * the declaration and root, writeProperty appends one property element with a fixed fmtid, a pid,
 * a name and one typed value child, and endWrite clears that content. Reading goes the other way:
 * getName takes the name attribute, and readValue turns the first child's local name into an index
 * into variantTypes and parses the text into the matching Java type.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

class CustomPropertiesPart extends bby
{
    static cie customPropertiesNamespace = new cie("http://schemas.openxmlformats.org/officeDocument/2006/custom-properties");
    ArrayList properties = new ArrayList();
    static final String CUSTOM_PROPERTIES_NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties";
    static final String DOC_PROPS_VTYPES_NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes";
    static final String FMTID = "{D5CDD505-2E9C-101B-9397-08002B2CF9AE}";
    static final String CUSTOM_PROPERTIES_REL_TYPE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/custom-properties";
    private static final AttributeNameList variantTypes;
    
    static
    {
        // Register the element class used for the first known element name
        CustomPropertiesPart.customPropertiesNamespace.do__3(mx.do__6[0], com.aspose.ms.lang.Operators.typeOf(mx.class));
        // The order is significant because readValue's switch cases 0 to 5 use these indexes; for
        // example, "r4" gives index 4 and is read back as a Float.
        variantTypes = new AttributeNameList(new String[] { "lpwstr", "filetime", "bool", "i4", "r4", "r8" });
    }
    
    CustomPropertiesPart(final bdj part) {
        super(part);
    }
    
    XmlElement[] getProperties() {
        // The list holds the property elements, so the copy is typed as XmlElement[]. An empty list gives
        // a zero-length array.
        return (XmlElement[])com.aspose.ms.System.Array.unboxing(this.properties.toArray(com.aspose.ms.lang.Operators.typeOf(XmlElement.class)));
    }
    
    /**
     * Removes all content of the element returned by else_(), the same element writeProperty
     * appends property elements to.
     */
    void endWrite() {
        this.else_().removeAll();
    }
    
    void Y_() {
        // With a null reference node, insertBefore appends, so the XML declaration ends up ahead
        // of the root element added next.
        this.insertBefore(this.createXmlDeclaration("1.0", "UTF-8", "yes"), null);
        final XmlElement propertiesElement = this.x_().do__7("", "Properties", "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties", this);
        this.insertBefore(propertiesElement, null);
        // Declares the vt prefix once on the root so the typed value children written by
        // writeProperty can use it.
        propertiesElement.break_("xmlns:vt", "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes");
    }
    
    void writeProperty(final int pid, final String name, final Object value) {
        final XmlElement property = this.else_().do__3("property", "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties");
        property.break_("fmtid", "{D5CDD505-2E9C-101B-9397-08002B2CF9AE}");
        property.break_("pid", com.aspose.ms.System.Xml.XmlConvert.toString_Int32(pid));
        property.break_("name", name);
        // Each supported type matches exactly one branch because the types are distinct. A value
        // of any other type, or null, leaves the property with no value child.
        if (value instanceof String) {
            property.do__3("lpwstr", "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes").setInnerText((String)value);
        }
        else if (value instanceof com.aspose.ms.System.DateTime) {
            // The date is written through CoreProperties.formatDate, using a copy of the value.
            property.do__3("filetime", "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes").setInnerText(CoreProperties.formatDate(((com.aspose.ms.System.DateTime)value).Clone()));
        }
        else if (value instanceof Boolean) {
            property.do__3("bool", "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes").setInnerText(((boolean)value) ? "true" : "false");
        }
        if (value instanceof Integer) {
            property.do__3("i4", "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes").setInnerText(com.aspose.ms.System.Int32Extensions.toString((int)value));
        }
        else if (value instanceof Float) {
            // Both float and double use the invariant culture, so the text does not depend on the
            // machine's locale settings.
            property.do__3("r4", "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes").setInnerText(com.aspose.ms.System.SingleExtensions.do__10((float)value, com.aspose.ms.System.Globalization.CultureInfo.getInvariantCulture()));
        }
        else if (value instanceof Double) {
            property.do__3("r8", "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes").setInnerText(com.aspose.ms.System.DoubleExtensions.do__10((double)value, com.aspose.ms.System.Globalization.CultureInfo.getInvariantCulture()));
        }
    }
    
    String getName(final XmlElement property) {
        return property.getAttributes().getNamedItem("name").getValue();
    }
    
    Object readValue(final XmlElement property) {
        property.getAttributes().getNamedItem("name").getValue();
        // If the lookup returns an index outside 0 to 5, no case runs and the empty string is
        // returned.
        Object value = "";
        // Only the first child node is read; any later children are ignored.
        final com.aspose.ms.System.Xml.XmlNode child = property.getChildNodes().item(0);
        switch (CustomPropertiesPart.variantTypes.do__2(child.getLocalName())) {
            case 0: {
                value = child.getInnerText();
                break;
            }
            case 1: {
                // Dates are parsed with the current culture, unlike the numeric cases, which use
                // the invariant culture.
                value = com.aspose.ms.System.DateTime.parse(child.getInnerText(), com.aspose.ms.System.Globalization.CultureInfo.getCurrentCulture(), 16).Clone();
                break;
            }
            case 2: {
                // xsd:boolean: "true" or "1"
                value = "true".equals(child.getInnerText()) || "1".equals(child.getInnerText());
                break;
            }
            case 3: {
                value = Integer.valueOf(com.aspose.ms.System.Int32Extensions.parse(child.getInnerText()));
                break;
            }
            case 4: {
                value = Float.valueOf(com.aspose.ms.System.SingleExtensions.do__8(child.getInnerText(), com.aspose.ms.System.Globalization.CultureInfo.getInvariantCulture()));
                break;
            }
            case 5: {
                value = Double.valueOf(com.aspose.ms.System.DoubleExtensions.do__8(child.getInnerText(), com.aspose.ms.System.Globalization.CultureInfo.getInvariantCulture()));
                break;
            }
        }
        return value;
    }
    
    /**
     * Returns the shared namespace object registered in the static block; Y_ uses it to create the
     * root element.
     */
    protected cie x_() {
        return CustomPropertiesPart.customPropertiesNamespace;
    }
}
