/*
 * Holds one attribute element as an integer type and a string val. The constructor calls load at
 * once. load reads "type" through the NAMES list and reads "val" as text, and save writes both
 * back to the element it is given. Because load and save pass the same NAMES list, they agree on
 * how type relates to the attribute's text.
 */
package com.aspose.slides;

class DiagramAttribute
{
    int type;
    String val;

    /**
     * There are 55 names. The trailing counters mark positions counted from 0, so "ar" is at 1,
     * "bendPt" at 5 and "vertAlign" at 54.
     */
    private final static AttributeNameList NAMES = new AttributeNameList(new String[] 
    { 
        "alignTx",          
        "ar",               // 1
        "autoTxRot",
        "begPts",
        "begSty",
        "bendPt",           // 5
        "bkpt",
        "bkPtFixedVal",
        "chAlign",
        "chDir",
        "connRout",         // 10
        "contDir",
        "ctrShpMap",
        "dim",
        "dstNode",
        "endPts",           // 15
        "endSty",
        "fallback",
        "flowDir",
        "grDir",
        "hierAlign",        // 20
        "horzAlign",
        "linDir",
        "lnSpAfChP",
        "lnSpAfParP",
        "lnSpCh",           // 25
        "lnSpPar",
        "nodeHorzAlign",
        "nodeVertAlign",
        "off",
        "parTxLTRAlign",    // 30    
        "parTxRTLAlign",
        "pyraAcctBkgdNode",
        "pyraAcctPos",
        "pyraAcctTxMar",
        "pyraAcctTxNode",   // 35
        "pyraLvlNode",
        "rotPath",
        "rtShortDist",
        "secChAlign",
        "secLinDir",        // 40
        "shpTxLTRAlignCh",
        "shpTxRTLAlignCh",
        "spanAng",
        "srcNode",
        "stAng",            // 45
        "stBulletLvl",
        "stElem",
        "txAnchorHorz",
        "txAnchorHorzCh",   
        "txAnchorVert",     // 50
        "txAnchorVertCh",
        "txBlDir",
        "txDir",
        "vertAlign"         // 54
    });

    DiagramAttribute(XmlElement attributeElement)
    {
        load(attributeElement);
    }

    void load(XmlElement attributeElement)
    {
        // Every call to load overwrites both fields, so a later load on the same object replaces
        // the values set by the constructor.
        type = attributeElement.do__30(NAMES, "type", "", 0);
        val = attributeElement.char_("val", "");
    }

    void save(XmlElement attributeElement)
    {
        // type is written through the same NAMES list that load used to read it, so a value that
        // has been loaded is saved through the same table.
        attributeElement.if__21(NAMES, "type", "", type);
        attributeElement.for_("val", "", val);
    }
}
