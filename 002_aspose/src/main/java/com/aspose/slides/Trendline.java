/*
 * Reads a trendline element's optional children into fields and writes them back under a child of
 * a given parent. readFrom probes the node for each known child name. When a child is present, it
 * either keeps the found XmlElement itself (extLst, name, spPr) or builds a helper object that
 * parses from the same node; the label goes through TrendlineLabel. writeTo gets the trendline
 * child from do__3 using TRENDLINE_NAME and emits each non-null field in a fixed order that
 * differs from the reading order.
 */
package com.aspose.slides;

class Trendline
{
    /**
     * Each helper field stays null unless readFrom found the matching child, and writeTo skips
     * every null field.
     */
    cy cyElement;
    sm smElement;
    sp spElement;
    XmlElement extLst;
    aea aeaElement;
    akl aklElement;
    XmlElement name;
    azb azbElement;
    awr awrElement;
    bfj spPr;
    TrendlineLabel cesElement;
    cet cetElement;
    static String TRENDLINE_NAME = "trendline";
    
    void readFrom(XmlElement node)
    {
        // Each check only tests presence; the helper's do__2 then receives the parent node, not
        // the found child, so it does its own lookup.
        if (node.byte__3(cy.if__2, node.getNamespaceURI()) != null)
        {
            this.cyElement = new cy();
            this.cyElement.do__2(node);
        }
        if (node.byte__3(sm.if__2, node.getNamespaceURI()) != null)
        {
            this.smElement = new sm();
            this.smElement.do__2(node);
        }
        if (node.byte__3(sp.if__2, node.getNamespaceURI()) != null)
        {
            this.spElement = new sp();
            this.spElement.do__2(node);
        }
        // Kept as the found element itself, null when absent, and not parsed; writeTo re-attaches
        // this same object.
        this.extLst = (XmlElement) node.byte__3("extLst", node.getNamespaceURI());
        if (node.byte__3(aea.if__2, node.getNamespaceURI()) != null)
        {
            this.aeaElement = new aea();
            this.aeaElement.do__2(node);
        }
        if (node.byte__3(akl.if__2, node.getNamespaceURI()) != null)
        {
            this.aklElement = new akl();
            this.aklElement.do__2(node);
        }
        this.name = (XmlElement) node.byte__3("name", node.getNamespaceURI());
        if (node.byte__3(azb.if__2, node.getNamespaceURI()) != null)
        {
            this.azbElement = new azb();
            this.azbElement.do__2(node);
        }
        if (node.byte__3(awr.if__2, node.getNamespaceURI()) != null)
        {
            this.awrElement = new awr();
            this.awrElement.do__2(node);
        }
        this.spPr = (bfj) node.byte__3("spPr", node.getNamespaceURI());
        if (node.byte__3(TrendlineLabel.LABEL_NAME, node.getNamespaceURI()) != null)
        {
            this.cesElement = new TrendlineLabel();
            // TrendlineLabel.readFrom looks the label up again by LABEL_NAME, which is why it is
            // called only after this presence check.
            this.cesElement.readFrom(node);
        }
        if (node.byte__3(cet.if__2, node.getNamespaceURI()) != null)
        {
            this.cetElement = new cet();
            this.cetElement.do__2(node);
        }
    }
    
    void writeTo(XmlElement node)
    {
        // Everything below attaches to node2, the element do__3 returns for TRENDLINE_NAME, never
        // to node itself.
        XmlElement node2 = node.do__3(TRENDLINE_NAME, node.getNamespaceURI());
        
        // The sequence of these blocks fixes the child order in the output, so moving one block
        // changes the written layout.
        if (this.name != null)
        {
            node2.appendChild(this.name);
        }
        if (this.spPr != null)
        {
            node2.appendChild(this.spPr);
        }
        if (this.cetElement != null)
        {
            this.cetElement.if__2(node2);
        }
        if (this.azbElement != null)
        {
            this.azbElement.if__2(node2);
        }
        if (this.awrElement != null)
        {
            this.awrElement.if__2(node2);
        }
        if (this.aeaElement != null)
        {
            this.aeaElement.if__2(node2);
        }
        if (this.cyElement != null)
        {
            this.cyElement.if__2(node2);
        }
        if (this.aklElement != null)
        {
            this.aklElement.if__2(node2);
        }
        if (this.spElement != null)
        {
            this.spElement.if__2(node2);
        }
        if (this.smElement != null)
        {
            this.smElement.if__2(node2);
        }
        if (this.extLst != null)
        {
            node2.appendChild(this.extLst);
        }
        if (this.cesElement != null)
        {
            this.cesElement.writeTo(node2);
        }
        if (this.extLst != null)
        {
            node2.appendChild(this.extLst);
        }
    }
}
