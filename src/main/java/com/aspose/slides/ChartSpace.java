/*
 * Holds the optional children of a chart's chart element and moves them between XML and typed
 * objects. readElements creates a field only when the matching child is present and leaves the
 * rest null. writeElements writes each non-null field back in a fixed order. Most parts go through
 * read and write, the legend through readXml and writeXml, and extLst is kept as a raw element.
 */
package com.aspose.slides;

class ChartSpace
{
    /**
     * Every field stays null unless its child was found on read or it was set directly;
     * writeElements skips null fields.
     */
    AutoTitleDeleted autoTitleDeleted;
    ChartWall backWall;
    ChartWall sideWall;
    ChartWall floor;
    DisplayBlanksAs dispBlanksAs;
    /**
     * Kept as the XmlElement itself rather than parsed, and appended as is at the end of
     * writeElements.
     */
    XmlElement extLst;
    PivotFormats pivotFmts;
    ChartPlotAreaData plotArea;
    PlotVisOnly plotVisOnly;
    ShowDataLabelsOverMax showDLblsOverMax;
    ChartTitleBlock title;
    View3D view3D;
    LegendProperties legend;

    /**
     * Local name that both methods look up in the parent's own namespace.
     */
    static String chartElementName = "chart";

    void readElements(XmlElement parentElement)
    {
        // The parent must contain a chart child, because the result is used directly by every
        // lookup below.
        XmlElement chartElement = parentElement.getChildElement(chartElementName
            , parentElement.getNamespaceURI());

        //autoTitleDeleted
        if (chartElement.getChildElement("autoTitleDeleted", chartElement.getNamespaceURI()) != null)
        {
            this.autoTitleDeleted = new AutoTitleDeleted();
            autoTitleDeleted.read(chartElement);
        }

        //backWall
        if (chartElement.getChildElement("backWall", chartElement.getNamespaceURI()) != null)
        {
            // One ChartWall type serves backWall, floor and sideWall, and the name passed to its
            // constructor is all that tells the three instances apart.
            this.backWall = new ChartWall("backWall");
            backWall.read(chartElement);
        }

        //dispBlanksAs
        if (chartElement.getChildElement(DisplayBlanksAs.DISP_BLANKS_AS_NAME, chartElement.getNamespaceURI()) != null)
        {
            this.dispBlanksAs = new DisplayBlanksAs();
            dispBlanksAs.read(chartElement);
        }

        //extLst
        this.extLst = chartElement.getChildElement("extLst", chartElement.getNamespaceURI());

        //floor
        if (chartElement.getChildElement("floor", chartElement.getNamespaceURI()) != null)
        {
            this.floor = new ChartWall("floor");
            floor.read(chartElement);
        }

        //pivotFmts
        if (chartElement.getChildElement(PivotFormats.PIVOT_FMTS_NAME, chartElement.getNamespaceURI()) != null)
        {
            this.pivotFmts = new PivotFormats();
            pivotFmts.read(chartElement);
        }

        //plotArea
        if (chartElement.getChildElement(ChartPlotAreaData.PLOT_AREA_NAME, chartElement.getNamespaceURI()) != null)
        {
            this.plotArea = new ChartPlotAreaData();
            plotArea.read(chartElement);
        }

        //plotVisOnly
        if (chartElement.getChildElement(PlotVisOnly.PLOT_VIS_ONLY_NAME, chartElement.getNamespaceURI()) != null)
        {
            this.plotVisOnly = new PlotVisOnly();
            plotVisOnly.read(chartElement);
        }

        //showDLblsOverMax
        if (chartElement.getChildElement(ShowDataLabelsOverMax.SHOW_DLBLS_OVER_MAX_NAME, chartElement.getNamespaceURI()) != null)
        {
            this.showDLblsOverMax = new ShowDataLabelsOverMax();
            showDLblsOverMax.read(chartElement);
        }

        //sideWall
        if (chartElement.getChildElement("sideWall", chartElement.getNamespaceURI()) != null)
        {
            this.sideWall = new ChartWall("sideWall");
            sideWall.read(chartElement);
        }

        //title
        if (chartElement.getChildElement(ChartTitleBlock.titleTagName, chartElement.getNamespaceURI()) != null)
        {
            this.title = new ChartTitleBlock();
            title.read(chartElement);
        }

        // view3D
        if (chartElement.getChildElement(View3D.VIEW_3D_NAME, chartElement.getNamespaceURI()) != null)
        {
            this.view3D = new View3D();
            view3D.read(chartElement);
        }

        // legend
        if (chartElement.getChildElement(LegendProperties.LEGEND_ELEMENT_NAME, chartElement.getNamespaceURI()) != null)
        {
            this.legend = new LegendProperties();
            // legend goes through readXml and writeXml rather than read and write.
            legend.readXml(chartElement);
        }
    }


    /**
     * Writes in the order title, autoTitleDeleted, pivotFmts, view3D, floor, sideWall, backWall,
     * plotArea, legend, plotVisOnly, dispBlanksAs, showDLblsOverMax, extLst. This is the child
     * sequence the chart schema defines, not the order in which readElements looks the children
     * up, so new parts belong at their schema position.
     */
    void writeElements(XmlElement parentElementNode)
    {
        // Every part below writes into this one chart element.
        XmlElement chartElement = parentElementNode.ensureChildElement(chartElementName
            , parentElementNode.getNamespaceURI());

        // title
        if (title != null)
        {
            title.write(chartElement);
        }

        // autoTitleDeleted
        if (autoTitleDeleted != null)
        {
            autoTitleDeleted.write(chartElement);
        }

        // pivotFmts
        if (pivotFmts != null)
        {
            pivotFmts.write(chartElement);
        }

        // view3D
        if (view3D != null)
        {
            view3D.write(chartElement);
        }

        // floor
        if (floor != null)
        {
            floor.write(chartElement);
        }

        // sideWall
        if (sideWall != null)
        {
            sideWall.write(chartElement);
        }

        // backWall
        if (backWall != null)
        {
            backWall.write(chartElement);
        }

        // plotArea
        if (plotArea != null)
        {
            plotArea.write(chartElement);
        }

        //legend
        if (legend != null)
        {
            legend.writeXml(chartElement);
        }

        // plotVisOnly
        if (plotVisOnly != null)
        {
            plotVisOnly.write(chartElement);
        }

        // dispBlanksAs
        if (dispBlanksAs != null)
        {
            dispBlanksAs.write(chartElement);
        }

        // showDLblsOverMax
        if (showDLblsOverMax != null)
        {
            showDLblsOverMax.write(chartElement);
        }

        //extLst
        if (extLst != null)
        {
            // The element kept from reading is appended itself, not a copy, after every other part
            // so that it stays last.
            chartElement.appendChild(extLst);
        }
    }
}
