/*
 * Reads and writes a "scaling" child element made up of optional fill, line, effects, geometry and
 * shape-property parts. Read creates each part only when its child element exists. Write emits the
 * parts that are set, in a fixed order.
 */
package com.aspose.slides;

class bkm
{

    XmlElement extension;
    aqa fill;
    ard line;
    arl effects;
    ch geometry;
    bfj shapeProperties;
    static String SCALING = "scaling";

    bkm()
    {
        extension = null;
    }

    /**
     * Expects bcf1 to have a "scaling" child. Fields whose child is absent keep the values they
     * already had.
     */
    void read(XmlElement bcf1)
    {
        XmlElement bcf2 = bcf1.byte__3(SCALING, bcf1.getNamespaceURI());
        if(bcf2.byte__3(aqa.if__2, bcf2.getNamespaceURI()) != null)
        {
            fill = new aqa();
            fill.do__2(bcf2);
        }
        if(bcf2.byte__3(ard.if__2, bcf2.getNamespaceURI()) != null)
        {
            line = new ard();
            line.do__2(bcf2);
        }
        if(bcf2.byte__3(arl.if__2, bcf2.getNamespaceURI()) != null)
        {
            effects = new arl();
            effects.do__2(bcf2);
        }
        if(bcf2.byte__3(ch.if__2, bcf2.getNamespaceURI()) != null)
        {
            geometry = new ch();
            geometry.do__2(bcf2);
        }
        // Keeps the "spPr" element object itself, cast to bfj, instead of copying its contents.
        shapeProperties = (bfj)bcf2.byte__3("spPr", bcf2.getNamespaceURI());
    }

    /**
     * Write order is fill, geometry, line, effects, spPr, then extension, which is not the read
     * order.
     */
    void write(XmlElement bcf1)
    {
        XmlElement bcf2 = bcf1.do__3(SCALING, bcf1.getNamespaceURI());
        if(fill != null)
            fill.if__2(bcf2);
        if(geometry != null)
            geometry.if__2(bcf2);
        if(line != null)
            line.if__2(bcf2);
        if(effects != null)
            effects.if__2(bcf2);
        if(shapeProperties != null)
            bcf2.appendChild(shapeProperties);
        if(extension != null)
            bcf2.appendChild(extension);
    }
}
