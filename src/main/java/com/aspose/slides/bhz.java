/*
 * Models the ODF regular-polygon element with two helper property objects and three attributes in
 * the element's own namespace: concave (boolean), corners and sharpness (both int). l_ creates the
 * helpers around this element, and if__14 passes the element to each helper's if__2 before the
 * base step.
 */
package com.aspose.slides;

class bhz extends OdfElement
{

    /**
     * Both helper fields stay null until l_ runs, so l_ must come before if__14, which
     * dereferences them, and before the getters return anything useful.
     */
    protected GlueProperties primaryProps;

    protected ato secondaryProps;


    // Constructor

    public bhz(String localname, String qname, String namespaceURI, com.aspose.ms.System.Xml.XmlDocument document)
    {
        super(localname, qname, namespaceURI, document);
    }


    // Default values
    void l_()
    {
        super.l_();
        this.primaryProps = new GlueProperties(this);
        this.secondaryProps = new ato(this);

    }

    void if__14()
    {
        this.primaryProps.if__2(this);
        this.secondaryProps.if__2(this);

        super.if__14();
    }


    static final String REGULAR_POLYGON_NAME = "regular-polygon";
    static final String NAMESPACE_SVG_COMPAT = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";

    // Properties

    public GlueProperties for__4()
    {
        return primaryProps;
    }

    public void do__18(GlueProperties value)
    {
        primaryProps = value;
    }

    public ato int__6()
    {
        return secondaryProps;
    }

    public void do__19(ato value)
    {
        secondaryProps = value;
    }

    public boolean aP_()
    {
        return do__6("concave", getNamespaceURI(), false);
    }

    public void do__20(boolean value)
    {
        if__6("concave", getNamespaceURI(), value);
    }

    public int try__2()
    {
        // The 0 is passed as the fallback value for the read, as is false for concave and 0 for
        // sharpness.
        return for__2("corners", getNamespaceURI(), 0);
    }

    public void do__21(int value)
    {
        int__3("corners", getNamespaceURI(), value);
    }

    public int byte_()
    {
        return do__11("sharpness", getNamespaceURI(), 0);
    }

    public void if__16(int value)
    {
        if__9("sharpness", getNamespaceURI(), value);
    }

}
