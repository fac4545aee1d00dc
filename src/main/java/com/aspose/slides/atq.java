/*
 * Reads and writes an ofPieChart element, holding each optional child as its own part object next
 * to the series list inherited from dq. do__3 looks for each child by name in the element's
 * namespace and lets the matching part parse it. if__3 creates an ofPieChart under the parent and
 * writes the parts back in a fixed order, appending the kept extLst element last. init sets up a
 * fresh chart, and the accessors supply defaults where a part is absent.
 */
package com.aspose.slides;

import java.util.Iterator;

class atq extends dq
{
    mz mzPart;
    
    XmlElement extLst;
    
    ael aelPart;
    
    atv atvPart;
    
    bqv bqvPart;
    
    bqw bqwPart;
    
    bkw bkwPart;
    
    bls blsPart;
    
    private boolean hasBreak = false;
    
    static final String ELEMENT_NAME = "ofPieChart";
    
    void do__3(XmlElement el)
    {
        super.do__3(el);
        if (el.byte__3(mz.if__2, el.getNamespaceURI()) != null)
        {
            mzPart = new mz();
            mzPart.do__2(el);
        }
        extLst = el.byte__3("extLst", el.getNamespaceURI());
        if (el.byte__3(ael.if__2, el.getNamespaceURI()) != null)
        {
            aelPart = new ael();
            aelPart.do__2(el);
        }
        if (el.byte__3(atv.if__2, el.getNamespaceURI()) != null)
        {
            atvPart = new atv();
            atvPart.do__2(el);
        }
        // Clearing first makes a second read replace the series rather than add to them. Each
        // series is linked back to this chart through final_.
        seriesModels.clear();
        for (XmlElement child : el.try__5(axi.new_, el.getNamespaceURI()))
        {
            axi axPart = new axi();
            axPart.do__3(child);
            axPart.final_ = this;
            seriesModels.addItem(axPart);
        }
        if (el.byte__3(bls.if__2, el.getNamespaceURI()) != null)
        {
            blsPart = new bls();
            blsPart.do__2(el);
            // hasBreak records that the bls child was present, so writing emits it again.
            hasBreak = true;
        }
        if (el.byte__3(bqv.if__2, el.getNamespaceURI()) != null)
        {
            bqvPart = new bqv();
            bqvPart.do__2(el);
        }
        if (el.byte__3(bqw.if__2, el.getNamespaceURI()) != null)
        {
            bqwPart = new bqw();
            bqwPart.do__2(el);
        }
        if (el.byte__3(cgi.if__2, el.getNamespaceURI()) != null)
        {
            char_ = new cgi();
            char_.do__2(el);
        }
        if (el.byte__3(cgi.if__2, el.getNamespaceURI()) != null)
        {
            char_ = new cgi();
            char_.do__2(el);
        }
        if (el.byte__3(bkw.if__2, el.getNamespaceURI()) != null)
        {
            bkwPart = new bkw();
            bkwPart.do__2(el);
        }
    }
    
    void if__3(XmlElement parent)
    {
        XmlElement el = parent.do__3(ELEMENT_NAME, parent.getNamespaceURI());
        super.if__3(el);
        if (atvPart != null)
            atvPart.if__2(el);
        if (char_ != null)
            char_.if__2(el);
        Iterator iterator = com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x.for_(seriesModels);
        while (iterator.hasNext())
            ((axi) iterator.next()).if__3(el);
        if (aelPart != null)
            aelPart.if__2(el);
        if (bqwPart != null)
            bqwPart.if__2(el);
        if (bqvPart != null)
            bqvPart.if__2(el);
        if (mzPart != null)
            mzPart.if__2(el);
        if (bkwPart != null)
            bkwPart.if__2(el);
        // When the flag is set without a parsed bls, as after setBreak(true), a default bls is
        // created so the child is still written.
        if (hasBreak)
        {
            if (blsPart == null)
                blsPart = new bls();
            blsPart.if__2(el);
        }
        if (extLst != null)
            el.appendChild(extLst);
    }
    
    bln addAxis()
    {
        axi axPart = new axi();
        seriesModels.addItem(axPart);
        return axPart;
    }
    
    int getChartType()
    {
        // init(28) sets atvPart.do__2 to 1, giving 28 here, while init with any other type stores
        // 0, giving 31. atvPart must already be set by init or by a read.
        return atvPart.do__2 == 1 ? 28 : 31;
    }
    
    void init(int t, ayo cth)
    {
        atvPart = new atv();
        if (t == 28)
            atvPart.do__2 = 1;
        else
            atvPart.do__2 = 0;
        bkwPart = new bkw();
        bkwPart.do__2 = 75;
        char_ = new cgi();
        char_.do__2 = true;
    }
    
    boolean getVaryColors()
    {
        if (char_ == null)
        {
            return false;
        }
        // An absent cgi part reads as false, and the setter creates the part on demand.
        return char_.do__2;
    }
    
    void setVaryColors(boolean value)
    {
        if (char_ == null)
        {
            char_ = new cgi();
        }
        char_.do__2 = value;
    }
    
    boolean isBreak()
    {
        return hasBreak;
    }
    
    void setBreak(boolean value)
    {
        hasBreak = value;
    }
    
    int getAelValue()
    {
        // Without an ael part the value reads as 150. setAelValue always replaces the part with a
        // new one.
        return aelPart != null ? aelPart.do__2 : 150;
    }
    
    void setAelValue(int value)
    {
        aelPart = new ael();
        aelPart.do__2 = value;
    }
}
