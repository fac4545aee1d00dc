/*
 * Reads and writes a dateAx element on top of dp. load first hands the node to the inherited for_
 * and then creates each optional part only when its child element exists. save creates a dateAx
 * child, passes it to the inherited int_, and then writes only the parts that are non-null, so
 * missing children are never added. The write order differs from the read order: crossAx is
 * written before majorTickMark, auto before crosses, baseTimeUnit before lblOffset, and extLst
 * last.
 */
package com.aspose.slides;

class DateAxis extends dp
{
    ca numFmt;
    du majorTickMark;
    XmlElement extLst;
    ala crossAx;
    aqg crosses;
    aqh auto;
    aro lblOffset;
    arp baseTimeUnit;
    final static String ELEMENT_NAME = "dateAx";
        
    void load(XmlElement dateAxisNode)
    {
        // The inherited for_ runs before any optional child is read. This mirrors save, which
        // calls int_ before writing the optional children.
        for_(dateAxisNode);
        if(dateAxisNode.byte__3(ca.if__2, dateAxisNode.getNamespaceURI()) != null)
        {
            numFmt = new ca();
            numFmt.do__2(dateAxisNode);
        }
                    
        if(dateAxisNode.byte__3(du.if__2, dateAxisNode.getNamespaceURI()) != null)
        {
            majorTickMark = new du();
            majorTickMark.do__2(dateAxisNode);
        }
                    
        // extLst is stored as the raw element, or null when it is missing, and save appends it
        // unchanged.
        extLst = dateAxisNode.byte__3("extLst", dateAxisNode.getNamespaceURI());

        if(dateAxisNode.byte__3(ala.if__2, dateAxisNode.getNamespaceURI()) != null)
        {
            crossAx = new ala();
            crossAx.do__2(dateAxisNode);
        }

        if(dateAxisNode.byte__3(aqg.if__2, dateAxisNode.getNamespaceURI()) != null)
        {
            crosses = new aqg();
            crosses.do__2(dateAxisNode);
        }

        if(dateAxisNode.byte__3(aqh.if__2, dateAxisNode.getNamespaceURI()) != null)
        {
            auto = new aqh();
            auto.do__2(dateAxisNode);
        }
                        
        if(dateAxisNode.byte__3(aro.if__2, dateAxisNode.getNamespaceURI()) != null)
        {
            lblOffset = new aro();
            lblOffset.do__2(dateAxisNode);
        }
                        
        if(dateAxisNode.byte__3(arp.if__2, dateAxisNode.getNamespaceURI()) != null)
        {
            baseTimeUnit = new arp();
            baseTimeUnit.do__2(dateAxisNode);
        }
    }

    void save(XmlElement chartSpaceElement)
    {
        XmlElement axisElement = chartSpaceElement.do__3(ELEMENT_NAME, chartSpaceElement.getNamespaceURI());

        // int_ runs on the new element before any optional child is written, so whatever it
        // writes, if anything, comes before those children inside dateAx.
        int_(axisElement);
        
        if(numFmt != null)
            numFmt.if__2(axisElement);
        if(crossAx != null)
            crossAx.if__2(axisElement);
        if(majorTickMark != null)
            majorTickMark.if__2(axisElement);
        if(auto != null)
            auto.if__2(axisElement);
        if(crosses != null)
            crosses.if__2(axisElement);
        if(baseTimeUnit != null)
            baseTimeUnit.if__2(axisElement);
        if(lblOffset != null)
            lblOffset.if__2(axisElement);
        // extLst is appended after every other part of the axis.
        if (extLst != null)
            axisElement.appendChild(extLst);
    }
}
