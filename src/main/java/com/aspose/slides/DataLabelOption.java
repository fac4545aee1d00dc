/*
 * Maps an option number from 0 to 6 to a data-label XML child name, and moves that child's boolean
 * val attribute to and from for_.
 */
package com.aspose.slides;

class DataLabelOption
{
    final int optionIndex;
    String xmlName;
    boolean for_ = false;

    DataLabelOption(int i) {
        optionIndex = i;
        // Numbers outside 0 to 6 leave xmlName null.
        switch (optionIndex) {
        case 0 : xmlName = "showBubbleSize"; break;
        case 1 : xmlName = "showCatName"; break;
        case 2 : xmlName = "showLegendKey"; break;
        case 3 : xmlName = "showPercent"; break;
        case 4 : xmlName = "showSerName"; break;
        case 5 : xmlName = "showVal"; break;
        case 6 : xmlName = "showLeaderLines"; break;
        }
    }

    void readXml(XmlElement elem)
    {
        for_ = elem.getChildElement(xmlName, elem.getNamespaceURI()).getBooleanAttribute("val", "", true);
    }

    void writeXml(XmlElement elem)
    {
        // for_ stays false unless readXml or other code has set it.
        elem.addChildElement(xmlName, elem.getNamespaceURI()).setBooleanAttribute("val", "", for_);
    }
}
