package com.aspose.slides;

import com.aspose.slides.pa2137a2a.pbdb106a0.pd8700cbd.ma;

class aej extends OdfElement
{
    public aej(String prefix, String namespaceUri, String localName, ma document)
    {
        super(prefix,namespaceUri,localName,document);
    }

    void l_()
    {
        super.l_();
        // The superclass setup runs first. After it, a fresh tn bound to this replaces any earlier
        // value.
        do__5 = new tn(this);
    }

    public tn for__4()
    {
        return this.do__5;
    }

    public void do__18(tn value)
    {
        this.do__5 = value;
    }

    public double int__6()
    {
        // NaN is passed as the fallback value for this read.
        return this.for_("y", if__4, Double.NaN);
    }

    public void do__19(double value)
    {
        this.int__2("y", if__4, value);
    }
    protected tn do__5;
    /**
     * Both int__6 and do__19 use this namespace for "y", so changing it moves both the read and
     * the write.
     */
    protected String if__4 = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";
    static final String GROUP_TAG = "g";
}
