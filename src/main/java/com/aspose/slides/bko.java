/*
 * Models a "scatterChart" group. It reads and writes the scatter style, its series as bkn models
 * and the optional cgi part, after the dq base class handles its shared parts. It also maps
 * between scatter chart type codes 53 to 57 and the combination of style value, series markers and
 * smoothing.
 */
package com.aspose.slides;

import java.util.Iterator;

class bko extends dq
{

    XmlElement extLst;
    bkp scatterStyle;
    static final String SCATTER_CHART = "scatterChart";

    /**
     * The base read runs first, then this chart's own children are read from the same element.
     */
    void do__3(XmlElement bcf1)
    {
        super.do__3(bcf1);
        extLst = bcf1.byte__3("extLst", bcf1.getNamespaceURI());
        if(bcf1.byte__3(bkp.if__2, bcf1.getNamespaceURI()) != null)
        {
            scatterStyle = new bkp();
            scatterStyle.do__2(bcf1);
        }
        seriesModels.clear();
        // Each "ser" child is passed directly to bkn.do__3. That element has no nested "ser"
        // child, so bkn reads it in place.
        for(XmlElement bcf2 : bcf1.try__5(bkn.SER, bcf1.getNamespaceURI()))
        {
            bkn bkn1 = new bkn();
            bkn1.do__3(bcf2);
            // Links each series back to this chart as its owner.
            bkn1.final_ = this;
            seriesModels.addItem(bkn1);
        }

        if(bcf1.byte__3(cgi.if__2, bcf1.getNamespaceURI()) != null)
        {
            char_ = new cgi();
            char_.do__2(bcf1);
        }
    }

    /**
     * Creates the "scatterChart" element and lets the base class write into it before the style,
     * cgi part, series and extLst. This keeps the base parts first.
     */
    void if__3(XmlElement bcf1)
    {
        XmlElement bcf2 = bcf1.do__3(SCATTER_CHART, bcf1.getNamespaceURI());
        super.if__3(bcf2);
        if(scatterStyle != null)
            scatterStyle.if__2(bcf2);
        if(char_ != null)
            char_.if__2(bcf2);
        Iterator iterator = com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x.for_(seriesModels);
        do
        {
            if(!iterator.hasNext())
                break;
            bkn bkn1 = (bkn)iterator.next();
            bkn1.if__3(bcf2);
        } while(true);
        if(extLst != null)
            bcf2.appendChild(extLst);
    }

    /**
     * Appends a new empty series and returns it. Its parts stay null until set, so writing it
     * emits an almost empty "ser".
     */
    bln for__2()
    {
        bln bln1 = new bkn();
        seriesModels.addItem(bln1);
        return bln1;
    }

    /**
     * With no cgi part, the flag reads as false.
     */
    boolean do__6()
    {
        if(char_ == null)
            return false;
        else
            return char_.do__2;
    }

    /**
     * Creates the cgi part on first use so that setting the flag always has somewhere to be
     * stored.
     */
    void do__7(boolean flag)
    {
        if(char_ == null)
            char_ = new cgi();
        char_.do__2 = flag;
    }

    /**
     * Requires scatterStyle and at least one series. Only the first series is checked; one
     * without class_ counts as having no marker value.
     */
    int int__2()
    {
        // Example: style 1 with the first series' marker value at 4 gives 57. Style 1 without that
        // marker gives 53 if the series has spPr and 56 if not. Any other style gives 55 or 54
        // depending only on the marker.
        if(scatterStyle.do__2 == 1)
        {
            if(((bkn)seriesModels.get_Item(0)).class_ != null && ((bkn)seriesModels.get_Item(0)).class_.int_ != null && ((bkn)seriesModels.get_Item(0)).class_.int_.do__2 == 4)
                return 57;
            if(((bkn)seriesModels.get_Item(0)).catch_ != null)
                return 53;
            else
                return 56;
        }
        if(((bkn)seriesModels.get_Item(0)).class_ != null && ((bkn)seriesModels.get_Item(0)).class_.int_ != null && ((bkn)seriesModels.get_Item(0)).class_.int_.do__2 == 4)
            return 55;
        else
            return 54;
    }

    /**
     * Each handled code replaces scatterStyle with a new bkp, which drops its other settings.
     * Codes outside 53 to 57 change nothing, and ayo is not read.
     */
    void do__5(int i, ayo ayo)
    {
        // Codes 53 and 56 set the same style and touch no series. So after do__5(56), int__2 still
        // returns 53 when the first series has spPr.
        if(i == 53)
        {
            scatterStyle = new bkp();
            scatterStyle.do__2 = 1;
        }
        // Gives every series a new smoothing part and leaves markers unchanged. If the first
        // series already has marker value 4, int__2 then returns 55 rather than 54.
        if(i == 54)
        {
            scatterStyle = new bkp();
            scatterStyle.do__2 = 5;
            Iterator iterator = com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x.for_(seriesModels);
            do
            {
                if(!iterator.hasNext())
                    break;
                bkn bkn1 = (bkn)iterator.next();
                bkn1.break_ = new bqi();
                bkn1.break_.smooth = true;
            } while(true);
        }
        // Like 54, but it also sets each series marker value to 4. A series without class_ gets a
        // new aqm.
        if(i == 55)
        {
            scatterStyle = new bkp();
            scatterStyle.do__2 = 5;
            Iterator iterator1 = com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x.for_(seriesModels);
            do
            {
                if(!iterator1.hasNext())
                    break;
                bkn bkn2 = (bkn)iterator1.next();
                bkn2.break_ = new bqi();
                bkn2.break_.smooth = true;
                if(bkn2.class_ == null)
                    bkn2.class_ = new aqm();
                bkn2.class_.int_ = new bsz();
                bkn2.class_.int_.do__2 = 4;
            } while(true);
        }
        if(i == 56)
        {
            scatterStyle = new bkp();
            scatterStyle.do__2 = 1;
        }
        // Unlike code 55, this replaces every series' class_ with a new aqm, so any earlier
        // contents of class_ are lost. Smoothing is left unchanged.
        if(i == 57)
        {
            scatterStyle = new bkp();
            scatterStyle.do__2 = 1;
            Iterator iterator2 = com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x.for_(seriesModels);
            do
            {
                if(!iterator2.hasNext())
                    break;
                bkn bkn3 = (bkn)iterator2.next();
                bkn3.class_ = new aqm();
                bkn3.class_.int_ = new bsz();
                bkn3.class_.int_.do__2 = 4;
            } while(true);
        }
    }
}
