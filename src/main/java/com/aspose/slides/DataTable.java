/*
 * Reads and writes a dTable child element. load finds the dTable child and creates each optional
 * part only when its child element exists, leaving absent parts null. save creates a new dTable
 * child and writes back only the non-null parts, so a load followed by a save emits just what was
 * read. extLst and spPr are kept as raw elements and appended again as they are, while the other
 * parts are rebuilt through their own do__2 and if__2 calls.
 */
package com.aspose.slides;

class DataTable
{
    XmlElement extLst;
    bnu showHorzBorder;
    bnv showVertBorder;
    bnz showOutline;
    boc showKeys;
    bfj spPr;
    TextFrameEx txPr;
    static String ELEMENT_NAME = "dTable";

    void load(XmlElement xmlNode)
    {
        // load requires a dTable child in the node's own namespace, because the next line calls a
        // method on the result without a null check.
        XmlElement dTableElement = xmlNode.byte__3(ELEMENT_NAME, xmlNode.getNamespaceURI());
        extLst = dTableElement.byte__3("extLst", dTableElement.getNamespaceURI());

        if(dTableElement.byte__3(bnu.if__2, dTableElement.getNamespaceURI()) != null)
        {
            showHorzBorder = new bnu();
            showHorzBorder.do__2(dTableElement);
        }
        if(dTableElement.byte__3(bnv.if__2, dTableElement.getNamespaceURI()) != null)
        {
            showVertBorder = new bnv();
            showVertBorder.do__2(dTableElement);
        }
        if(dTableElement.byte__3(bnz.if__2, dTableElement.getNamespaceURI()) != null)
        {
            showOutline = new bnz();
            showOutline.do__2(dTableElement);
        }
        if(dTableElement.byte__3(boc.if__2, dTableElement.getNamespaceURI()) != null)
        {
            showKeys = new boc();
            showKeys.do__2(dTableElement);
        }
        // spPr is cast directly to bfj, so the found child must already be that type. When the
        // child is missing, the field stays null and save skips it.
        spPr = (bfj)dTableElement.byte__3("spPr", dTableElement.getNamespaceURI());
        if(dTableElement.byte__3("txPr", dTableElement.getNamespaceURI()) != null)
        {
            // The TextFrameEx starts with a null argument and is then filled from the child named
            // "txPr".
            txPr = new TextFrameEx(null);
            txPr.do__14(dTableElement, "txPr", dTableElement.getNamespaceURI());
        }
    }

    /**
     * The output order is fixed here and matches the read order in load; reordering these
     * blocks changes the element order that gets written.
     */
    void save(XmlElement xmlNode)
    {
        XmlElement  dTableElement = xmlNode.do__3(ELEMENT_NAME, xmlNode.getNamespaceURI());

        if(showHorzBorder != null)
            showHorzBorder.if__2(dTableElement);
        if(showVertBorder != null)
            showVertBorder.if__2(dTableElement);
        if(showOutline != null)
            showOutline.if__2(dTableElement);
        if(showKeys != null)
            showKeys.if__2(dTableElement);
        if(spPr != null)
            dTableElement.appendChild(spPr);
        if(txPr != null)
            txPr.if__2(dTableElement, "txPr", dTableElement.getNamespaceURI());
        // extLst is appended after every other child, although load reads it before the other
        // parts.
        if(extLst != null)
            dTableElement.appendChild(extLst);
    }
}
