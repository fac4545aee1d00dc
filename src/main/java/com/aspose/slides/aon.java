/*
 * An OdfElement subclass with two parts, a GlueProperties and a GuidePointPair, each exposed
 * through a getter and setter. l_ lets the base run first and then replaces both parts with
 * instances built around this element. if__14 calls if__2 on both parts with this element before
 * the base's if__14. The field initializers keep both parts non-null before l_ runs.
 */
package com.aspose.slides;

class aon extends OdfElement {
    void l_() {
        super.l_();
        tnRef = new GlueProperties(this);
        anrRef = new GuidePointPair(this);
    }

    void if__14() {
        tnRef.if__2(this);
        anrRef.if__2(this);
        super.if__14();
    }

    protected GlueProperties tnRef = new GlueProperties();
    protected GuidePointPair anrRef = new GuidePointPair();

    static final String LINE = "line";

    public aon(String schemeValue, String ns, String tagName, com.aspose.ms.System.Xml.XmlDocument slide) {
        super(schemeValue, ns, tagName, slide);
    }

    public GlueProperties getTnRef() {
        return tnRef;
    }

    public void setTnRef(GlueProperties value) {
        tnRef = value;
    }

    public GuidePointPair getAnrRef() {
        return anrRef;
    }

    public void setAnrRef(GuidePointPair value) {
        anrRef = value;
    }
}
