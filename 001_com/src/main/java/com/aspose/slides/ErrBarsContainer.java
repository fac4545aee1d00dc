package com.aspose.slides;

class ErrBarsContainer
{
    ErrBarTypeElement dataLabels;

    ErrDirectionElement trendlines;

    ErrValueTypeElement seriesMarker;

    ChartXmlElement extLst;

    NoEndCapElement seriesShapes;

    ShapePropertiesElement shapeProperties;

    ErrBarValueElement seriesFormat;

    private ErrBarValues errBarsPlus;

    private ErrBarValues errBarsMinus;

    static String errBarsElementName = "errBars";

    void readChildren(ChartXmlElement ser)
    {
        if (ser.selectChild(ErrBarTypeElement.elementName, ser.getNamespaceURI()) != null)
        {
            dataLabels = new ErrBarTypeElement();
            dataLabels.readFrom(ser);
        }

        if (ser.selectChild(ErrDirectionElement.elementName, ser.getNamespaceURI()) != null)
        {
            trendlines = new ErrDirectionElement();
            trendlines.readFrom(ser);
        }

        if (ser.selectChild(ErrValueTypeElement.elementName, ser.getNamespaceURI()) != null)
        {
            seriesMarker = new ErrValueTypeElement();
            seriesMarker.readFrom(ser);
        }

        extLst = ser.selectChild("extLst", ser.getNamespaceURI());

        if (ser.selectChild(NoEndCapElement.elementName, ser.getNamespaceURI()) != null)
        {
            seriesShapes = new NoEndCapElement();
            seriesShapes.readFrom(ser);
        }

        shapeProperties = (ShapePropertiesElement)ser.selectChild("spPr", ser.getNamespaceURI());

        if (ser.selectChild(ErrBarValueElement.elementName, ser.getNamespaceURI()) != null)
        {
            seriesFormat = new ErrBarValueElement();
            seriesFormat.readFrom(ser);
        }

        if (ser.selectChild(ErrBarValues.minusElementName, ser.getNamespaceURI()) != null)
        {
            errBarsMinus = new ErrBarValues();
            errBarsMinus.readFrom(ser, ErrBarValues.minusElementName);
        }
        if (ser.selectChild(ErrBarValues.plusElementName, ser.getNamespaceURI()) != null)
        {
            errBarsPlus = new ErrBarValues();
            errBarsPlus.readFrom(ser, ErrBarValues.plusElementName);
        }
    }

    void writeChildren(ChartXmlElement ser)
    {
        ChartXmlElement errBarsChart = ser.appendElement(errBarsElementName, ser.getNamespaceURI());
        if (trendlines != null)
            trendlines.writeTo(errBarsChart);
        if (dataLabels != null)
            dataLabels.writeTo(errBarsChart);
        if (seriesMarker != null)
            seriesMarker.writeTo(errBarsChart);
        if (seriesShapes != null)
            seriesShapes.writeTo(errBarsChart);
        if (errBarsPlus != null)
            errBarsPlus.writeTo(errBarsChart, ErrBarValues.plusElementName);
        if (errBarsMinus != null)
            errBarsMinus.writeTo(errBarsChart, ErrBarValues.minusElementName);
        if (seriesFormat != null)
            seriesFormat.writeTo(errBarsChart);
        if (shapeProperties != null)
            errBarsChart.appendChild(shapeProperties);
        if (extLst != null)
            errBarsChart.appendChild(extLst);
    }

}
