/*
 * Models an ODF element that carries two helper property objects and three numeric attributes:
 * corner-radius in the element's own namespace, and rx and ry in the SVG-compatible namespace. l_
 * rebuilds both helpers around this element. if__14 passes the element to each helper's if__2
 * before running the base class step.
 */
package com.aspose.slides;

class bht extends OdfElement
{

    protected GlueProperties primaryProps = new GlueProperties();

    /**
     * The field initializers build helpers with no owner; l_ replaces them with helpers
     * constructed around this element.
     */
    protected ato secondaryProps = new ato();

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


    static final String SHAPE_NAME = "rect";
    static final String NAMESPACE_SVG_COMPAT = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";

    // Constructor

    public bht(String localname, String qname, String namespaceURI, com.aspose.ms.System.Xml.XmlDocument document)
    {
        super(localname, qname, namespaceURI, document);

    }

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

    public double aO_()
    {
        // The -1.0 is passed as the fallback value for the attribute read; rx and ry use the same
        // fallback.
        return for_("corner-radius", getNamespaceURI(), -1.0);
    }

    public void do__20(double value)
    {
        int__2("corner-radius", getNamespaceURI(), value);
    }

    public double try__2()
    {
        return for_("rx", NAMESPACE_SVG_COMPAT, -1.0);
    }

    public void if__16(double value)
    {
        int__2("rx", NAMESPACE_SVG_COMPAT, value);
    }

    public double byte_()
    {
        return for_("ry", NAMESPACE_SVG_COMPAT, -1.0);
    }

    public void for__5(double value)
    {
        int__2("ry", NAMESPACE_SVG_COMPAT, value);
    }

}
