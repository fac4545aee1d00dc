/*
 * An ODF element that carries a GlueProperties object and reads and writes a y attribute in the
 * svg-compatible namespace held in if__4.
 */
package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

class aej extends OdfElement
{
    public aej(String prefix, String namespaceUri, String localName, XmlDocument document)
    {
        super(prefix,namespaceUri,localName,document);
    }

    void l_()
    {
        super.l_();
        // The superclass setup runs first. After it, a fresh GlueProperties bound to this replaces any earlier
        // value.
        do__5 = new GlueProperties(this);
    }

    public GlueProperties for__4()
    {
        // Null until l_ or do__18 assigns a value, since the field has no initializer.
        return this.do__5;
    }

    public void do__18(GlueProperties value)
    {
        this.do__5 = value;
    }

    public double int__6()
    {
        // NaN is passed as the third argument; compare results with Double.isNaN, since NaN never
        // equals itself.
        return this.for_("y", if__4, Double.NaN);
    }

    public void do__19(double value)
    {
        this.int__2("y", if__4, value);
    }
    protected GlueProperties do__5;
    protected String if__4 = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";
    static final String GROUP_TAG = "g";
}
