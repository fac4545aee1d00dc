/*
 * List of ChartTrendline objects that share one context and one format. Each add builds a
 * trendline bound to this collection and stores it in the inner list.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.CollectionBase;

class ChartTrendlineCollection extends CollectionBase implements aju
{
    private blw format;
    private iw context;
    
    ChartTrendlineCollection(iw context, blw format)
    {
        this.context = context;
        this.format = format;
    }
    
    iw getContext()
    {
        return this.context;
    }
    
    public blw getFormat()
    {
        return format;
    }

    public ajm getFormatAsAjm()
    {
        return this.format;
    }
    
    public ajv getTrendline(int index)
    {
        // The cast assumes every inner-list item is a ChartTrendline, which both add overloads
        // ensure.
        return (ChartTrendline) getInnerList().get_Item(index);
    }
    
    ChartTrendline getChartTrendline(int index)
    {
        return (ChartTrendline) getInnerList().get_Item(index);
    }
    
    public int add(int trendlineType)
    {
        // The new trendline keeps the default index 0; only its type is set.
        ChartTrendline trendline = new ChartTrendline(context, this);
        trendline.setTrendlineType(trendlineType);
        return this.getInnerList().addItem(trendline);
    }

    public int add(int trendlineType, String trendlineLabelText)
    {
        ChartTrendline trendline = new ChartTrendline(context, this);
        trendline.setTrendlineType(trendlineType);
        // setCustomText also turns auto text off, so the given text becomes the label.
        trendline.setCustomText(trendlineLabelText);
        return this.getInnerList().addItem(trendline);
    }
    
    public Object get_Item(int index)
    {
        return getTrendline(index);
    }
}
