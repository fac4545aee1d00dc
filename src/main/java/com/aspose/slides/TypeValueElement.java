/*
 * Holds a "type" and "val" attribute pair read from an XML element. The type is kept as an int
 * through a fixed list of attribute names. readAttributes and writeAttributes use the same list
 * and empty namespace, so values round-trip.
 */
package com.aspose.slides;

class TypeValueElement {
    int type;
    String value;
    /**
     * Fifty-five names passed with "type" to getIntAttribute and setIntAttribute. Reading and
     * writing must use this same list.
     */
    private static final AttributeNameList attributeNames = new AttributeNameList(
            new String[]{
                    "alignTx", "ar", "autoTxRot", "begPts", "begSty", "bendPt", "bkpt", "bkPtFixedVal", "chAlign",
                    "chDir", "connRout", "contDir", "ctrShpMap", "dim", "dstNode", "endPts", "endSty", "fallback",
                    "flowDir", "grDir", "hierAlign", "horzAlign", "linDir", "lnSpAfChP", "lnSpAfParP", "lnSpCh",
                    "lnSpPar", "nodeHorzAlign", "nodeVertAlign", "off", "parTxLTRAlign", "parTxRTLAlign",
                    "pyraAcctBkgdNode", "pyraAcctPos", "pyraAcctTxMar", "pyraAcctTxNode", "pyraLvlNode", "rotPath",
                    "rtShortDist", "secChAlign", "secLinDir", "shpTxLTRAlignCh", "shpTxRTLAlignCh", "spanAng",
                    "srcNode", "stAng", "stBulletLvl", "stElem", "txAnchorHorz", "txAnchorHorzCh", "txAnchorVert",
                    "txAnchorVertCh", "txBlDir", "txDir", "vertAlign",
            });

    /**
     * The fields are filled straight away from the given element.
     */
    TypeValueElement(XmlElement element) {
        this.readAttributes(element);
    }

    /**
     * Uses 0 when "type" is absent and an empty string when "val" is absent.
     */
    void readAttributes(XmlElement element) {
        this.type = element.getIntAttribute(attributeNames, "type", "", 0);
        this.value = element.getStringAttribute("val", "");
    }

    /**
     * Writes "type" in the empty namespace, as it is read. "val" also gets an empty namespace
     * argument.
     */
    void writeAttributes(XmlElement element) {
        element.setIntAttribute(attributeNames, "type", "", this.type);
        element.setStringAttribute("val", "", this.value);
    }
}
