package com.aspose.slides;

class aon extends OdfElement {
    void l_() {
        // super.l_() runs first, and then both references are rebuilt with this.
        super.l_();
        tnRef = new tn(this);
        anrRef = new anr(this);
    }

    void if__14() {
        tnRef.if__2(this);
        anrRef.if__2(this);
        super.if__14();
    }

    /**
     * Field initializers run after the base constructor returns, so anything assigned to these
     * fields before then is replaced by these defaults.
     */
    protected tn tnRef = new tn();
    protected anr anrRef = new anr();

    static final String LINE = "line";

    public aon(String schemeValue, String ns, String tagName, com.aspose.slides.pa2137a2a.pbdb106a0.pd8700cbd.ma slide) {
        super(schemeValue, ns, tagName, slide);
    }

    public tn getTnRef() {
        return tnRef;
    }

    public void setTnRef(tn value) {
        tnRef = value;
    }

    public anr getAnrRef() {
        return anrRef;
    }

    public void setAnrRef(anr value) {
        anrRef = value;
    }
}
