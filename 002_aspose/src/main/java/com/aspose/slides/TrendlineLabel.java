/*
 * Holds the optional children of a trendline label. readFrom takes the parent trendline node,
 * finds the child named LABEL_NAME and fills the fields from it. writeTo puts the fields back, in
 * a fixed order, under a child of the given parent.
 */
package com.aspose.slides;

class TrendlineLabel
{
    XmlElement extLst;
    alh alhElement;
    asv asvElement;
    bfj spPr;
    bvp bvpElement;
    TextFrameEx txPr;
    static String LABEL_NAME = "trendlineLbl";

    void readFrom(XmlElement trendline)
    {
        // No null check follows, so the label child must exist; Trendline.readFrom confirms it is
        // there before calling.
        XmlElement label = (XmlElement) trendline.byte__3(LABEL_NAME, trendline.getNamespaceURI());
        this.extLst = (XmlElement) label.byte__3("extLst", label.getNamespaceURI());
        if (label.byte__3(alh.for_, label.getNamespaceURI()) != null)
        {
            this.alhElement = new alh();
            this.alhElement.do__2(label);
        }
        if (label.byte__3(asv.for_, label.getNamespaceURI()) != null)
        {
            this.asvElement = new asv();
            this.asvElement.do__2(label);
        }
        this.spPr = (bfj) label.byte__3("spPr", label.getNamespaceURI());
        if (label.byte__3(bvp.for_, label.getNamespaceURI()) != null)
        {
            this.bvpElement = new bvp();
            this.bvpElement.do__2(label);
        }
        if (label.byte__3("txPr", label.getNamespaceURI()) != null)
        {
            // The text frame gets a null constructor argument and then reads the txPr child itself
            // through do__14.
            this.txPr = new TextFrameEx(null);
            this.txPr.do__14(label, "txPr", label.getNamespaceURI());
        }
    }

    void writeTo(XmlElement trendline)
    {
        // Writing order is alh, bvp, asv, spPr, txPr, extLst, unlike the reading order above.
        XmlElement node = trendline.do__3(LABEL_NAME, trendline.getNamespaceURI());
        if (this.alhElement != null)
        {
            this.alhElement.if__2(node);
        }
        if (this.bvpElement != null)
        {
            this.bvpElement.if__2(node);
        }
        if (this.asvElement != null)
        {
            this.asvElement.if__2(node);
        }
        if (this.spPr != null)
        {
            node.appendChild(this.spPr);
        }
        if (this.txPr != null)
        {
            this.txPr.if__2(node, "txPr", node.getNamespaceURI());
        }
        if (this.extLst != null)
        {
            node.appendChild(this.extLst);
        }
    }

}
