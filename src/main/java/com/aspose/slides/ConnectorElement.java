/*
 * Represents a connector element through typed attribute accessors plus three child property
 * objects for glue, line and curve data. The constructor fills each child slot with a no-argument
 * default. createChildren replaces those defaults with instances built with this element, and
 * attachChildren later attaches them before deferring to the base class, so createChildren must
 * run first for the bound instances to be the ones attached. Glue point indices default to -1, and
 * the type is a byte code resolved against TYPE_VALUES.
 */
package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

class ConnectorElement extends OdfElement {
    static final AttributeNameList TYPE_VALUES = new AttributeNameList(new String[]{"standard", "lines", "line",
            "curve"});

    /**
     * Used only by getEntries and setEntries; the other attributes go through getNamespaceURI().
     * As a field initializer, it is assigned after the OdfElement constructor returns, and the
     * constructor's namespaceUri parameter does not change it.
     */
    protected String namespaceUri = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";

    static final String ELEMENT_NAME = "connector";

    protected GlueProperties glueProperties;
    protected GuidePointPair lineProperties;
    protected CurveProperties curveProperties;

    /**
     * Base children are created first; then the three property objects are rebuilt with this
     * element passed in, replacing the constructor's defaults.
     */
    void createChildren() {
        super.createChildren();
        glueProperties = new GlueProperties(this);
        lineProperties = new GuidePointPair(this);
        curveProperties = new CurveProperties(this);
    }

    /**
     * Attaches the three property objects before the base class attaches its own children. Each
     * must be non-null here, so a setter that stored null would make this call throw.
     */
    void attachChildren() {
        glueProperties.attachTo(this);
        lineProperties.attachTo(this);
        curveProperties.attachTo(this);
        super.attachChildren();
    }

    public ConnectorElement(String prefix, String namespaceUri, String name, XmlDocument own) {
        super(prefix, namespaceUri, name, own);
        // Gives the getters non-null objects even if createChildren never runs, unless a setter
        // later stores null.
        glueProperties = new GlueProperties();
        lineProperties = new GuidePointPair();
        curveProperties = new CurveProperties();
    }

    public GlueProperties getGlueProperties() {
        return glueProperties;
    }

    public void setGlueProperties(GlueProperties value) {
        glueProperties = value;
    }

    public GuidePointPair getLineProperties() {
        return lineProperties;
    }

    public void setLineProperties(GuidePointPair value) {
        lineProperties = value;
    }

    public CurveProperties getCurveProperties() {
        return curveProperties;
    }

    public void setCurveProperties(CurveProperties value) {
        curveProperties = value;
    }

    public Object[][] getEntries() {
        return getObjectArrayAttribute("", namespaceUri, "");
    }

    public void setEntries(Object[][] value) {
        setObjectArrayAttribute("", namespaceUri, value);
    }

    public int getEndGluePoint() {
        // Returns -1 when the attribute is absent, which keeps a missing glue point distinct from
        // index 0.
        return getIntAttribute("end-glue-point", getNamespaceURI(), -1);
    }

    public void setEndGluePoint(int value) {
        setIntAttribute("end-glue-point", getNamespaceURI(), value);
    }

    public String getEndShape() {
        return getStringAttribute("end-shape", getNamespaceURI(), "");
    }

    public void setEndShape(String value) {
        setStringAttribute("end-shape", getNamespaceURI(), value);
    }

    public int getStartGluePoint() {
        return getIntAttribute("start-glue-point", getNamespaceURI(), -1);
    }

    public void setStartGluePoint(int value) {
        setIntAttribute("start-glue-point", getNamespaceURI(), value);
    }

    public String getStartShape() {
        return getStringAttribute("start-shape", getNamespaceURI(), "");
    }

    public void setStartShape(String value) {
        setStringAttribute("start-shape", getNamespaceURI(), value);
    }

    public String getLineSkew() {
        return getStringAttribute("line-skew", getNamespaceURI(), "");
    }

    public void setLineSkew(String value) {
        setStringAttribute("line-skew", getNamespaceURI(), value);
    }

    public byte getType() {
        return (byte) getEnumAttribute(TYPE_VALUES, "type", getNamespaceURI(), 0);
    }

    public void setType(byte value) {
        setEnumAttribute(TYPE_VALUES, "type", getNamespaceURI(), value);
    }
}
