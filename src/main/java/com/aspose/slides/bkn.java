/*
 * Models one chart series. It reads the "ser" element's title, values, error bars, data points,
 * smoothing and x and y axes into fields, partly inherited from bln, and writes them back into a
 * new "ser" element in a fixed order. The lists are cleared before each read. Writing requires at
 * most two error bars.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

import java.util.Iterator;

/**
 * Besides its own fields, this uses the inherited fields void_, const_, long_, class_, this_,
 * break_, catch_ and else_.
 */
class bkn extends bln
{

    ArrayList errBars;
    XmlElement extLst;
    ArrayList dataPoints;
    blu xAxis;
    blu yAxis;
    static String SER = "ser";

    bkn()
    {
        errBars = new ArrayList();
        dataPoints = new ArrayList();
    }

    /**
     * Accepts either the parent of a "ser" element or the "ser" element itself. The first "ser"
     * child is used when there is one.
     */
    void do__3(XmlElement bcf1)
    {
        XmlElement bcf3 = bcf1.byte__3(SER, bcf1.getNamespaceURI());
        if(bcf3 != null)
            bcf1 = bcf3;
        if(bcf1.byte__3(ne.catch_, bcf1.getNamespaceURI()) != null)
        {
            void_ = new ne();
            void_.do__2(bcf1);
        }
        // Clearing the three lists before filling them keeps a second read from adding duplicates.
        // Single-valued fields are not reset, so a part missing now keeps its earlier value.
        const_.clear();
        for(XmlElement bcf2 : bcf1.try__5(nk.char_, bcf1.getNamespaceURI()))
        {
            nk nk1 = new nk();
            nk1.do__2(bcf2);
            const_.addItem(nk1);
        }

        errBars.clear();
        for(XmlElement bcf2 : bcf1.try__5(wk.case_, bcf1.getNamespaceURI()))
        {
            wk wk1 = new wk();
            wk1.do__2(bcf2);
            errBars.addItem(wk1);
        }

        // extLst and spPr are kept as the original element objects and appended as they are on
        // write.
        extLst = bcf1.byte__3("extLst", bcf1.getNamespaceURI());
        if(bcf1.byte__3(ajx.if__2, bcf1.getNamespaceURI()) != null)
        {
            long_ = new ajx();
            long_.do__2(bcf1);
        }
        if(bcf1.byte__3(aqm.new_, bcf1.getNamespaceURI()) != null)
        {
            class_ = new aqm();
            class_.do__2(bcf1);
        }
        if(bcf1.byte__3(aua.if__2, bcf1.getNamespaceURI()) != null)
        {
            this_ = new aua();
            this_.do__2(bcf1);
        }
        if(bcf1.byte__3(bqi.if__2, bcf1.getNamespaceURI()) != null)
        {
            break_ = new bqi();
            break_.do__2(bcf1);
        }
        catch_ = (bfj)bcf1.byte__3("spPr", bcf1.getNamespaceURI());
        dataPoints.clear();
        for(XmlElement bcf2 : bcf1.try__5(cen.this_, bcf1.getNamespaceURI()))
        {
            cen cen1 = new cen();
            cen1.do__2(bcf2);
            dataPoints.addItem(cen1);
        }

        if(bcf1.byte__3(blt.for_, bcf1.getNamespaceURI()) != null)
        {
            else_ = new blt();
            else_.do__2(bcf1);
        }
        // The same blu type serves both axes. The element name passed in, blu.try_ or blu.byte_,
        // selects which child is read here and written later.
        if(bcf1.byte__3(blu.try_, bcf1.getNamespaceURI()) != null)
        {
            xAxis = new blu();
            xAxis.do__2(bcf1, blu.try_);
        }
        if(bcf1.byte__3(blu.byte_, bcf1.getNamespaceURI()) != null)
        {
            yAxis = new blu();
            yAxis.do__2(bcf1, blu.byte_);
        }
    }

    /**
     * Always creates a new "ser" child of bcf1, then writes the parts in the order the following
     * steps show. Null parts are skipped.
     */
    void if__3(XmlElement bcf1)
    {
        XmlElement bcf2 = bcf1.do__3(SER, bcf1.getNamespaceURI());
        if(long_ != null)
            long_.if__2(bcf2);
        if(this_ != null)
            this_.if__2(bcf2);
        if(else_ != null)
            else_.if__2(bcf2);
        if(catch_ != null)
            bcf2.appendChild(catch_);
        if(class_ != null)
            class_.if__2(bcf2);
        // The empty loop body is intended: the update clause writes each nk item in list order.
        for(Iterator iterator = com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x.for_(const_); iterator.hasNext(); ((nk)iterator.next()).if__2(bcf2));
        if(void_ != null)
            void_.if__2(bcf2);
        Iterator iterator1 = com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x.for_(dataPoints);
        do
        {
            if(!iterator1.hasNext())
                break;
            cen cen1 = (cen)iterator1.next();
            cen1.if__2(bcf2);
        } while(true);
        // Throws PptException when there are more than two error bars. The parts before this point
        // have already been appended to bcf2 by then.
        if(errBars.size() > 2)
            throw new PptException("m_errBars.Count > 2");
        Iterator iterator2 = com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x.for_(errBars);
        do
        {
            if(!iterator2.hasNext())
                break;
            wk wk1 = (wk)iterator2.next();
            wk1.if__2(bcf2);
        } while(true);
        // Each axis writes under the element name it was read with.
        if(xAxis != null)
            xAxis.if__2(bcf2, blu.try_);
        if(yAxis != null)
            yAxis.if__2(bcf2, blu.byte_);
        if(break_ != null)
            break_.if__2(bcf2);
        if(extLst != null)
            bcf2.appendChild(extLst);
    }

    blu getXAxis()
    {
        return xAxis;
    }

    void setXAxis(blu blu)
    {
        xAxis = blu;
    }

    blu getYAxis()
    {
        return yAxis;
    }

    void setYAxis(blu blu)
    {
        yAxis = blu;
    }

    /**
     * Returns the live dataPoints list, so changes made through it show up on the next write.
     */
    ArrayList for__2()
    {
        return dataPoints;
    }
}
