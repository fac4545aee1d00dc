package com.aspose.slides;

class ErrBarsContainer
{
    ErrBarTypeElement dataLabels;

    ErrDirectionElement trendlines;

    ErrValueTypeElement seriesMarker;

    XmlElement extLst;

    NoEndCapElement seriesShapes;

    ShapeProperties2 shapeProperties;

    ErrBarValueElement seriesFormat;

    private SeriesValues errBarsPlus;

    private SeriesValues errBarsMinus;

    static String errBarsElementName = "errBars";
    /** The series readers' names: the element's name, reading it from the series, writing it into one, its plus and minus values. */
    static String case_ = errBarsElementName;
    void do__2(XmlElement ser) { readChildren(ser.selectChild(errBarsElementName, ser.getNamespaceURI())); }
    void if__2(XmlElement ser) { writeChildren(ser); }
    SeriesValues do__3() { return errBarsPlus; }
    SeriesValues if__3() { return errBarsMinus; }

    void readChildren(XmlElement ser)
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

        shapeProperties = (ShapeProperties2)ser.selectChild("spPr", ser.getNamespaceURI());

        if (ser.selectChild(ErrBarValueElement.elementName, ser.getNamespaceURI()) != null)
        {
            seriesFormat = new ErrBarValueElement();
            seriesFormat.readFrom(ser);
        }

        if (ser.selectChild(SeriesValues.minusElementName, ser.getNamespaceURI()) != null)
        {
            errBarsMinus = new SeriesValues();
            errBarsMinus.readFrom(ser, SeriesValues.minusElementName);
        }
        if (ser.selectChild(SeriesValues.plusElementName, ser.getNamespaceURI()) != null)
        {
            errBarsPlus = new SeriesValues();
            errBarsPlus.readFrom(ser, SeriesValues.plusElementName);
        }
    }

    void writeChildren(XmlElement ser)
    {
        XmlElement errBarsChart = ser.appendElement(errBarsElementName, ser.getNamespaceURI());
        if (trendlines != null)
            trendlines.writeTo(errBarsChart);
        if (dataLabels != null)
            dataLabels.writeTo(errBarsChart);
        if (seriesMarker != null)
            seriesMarker.writeTo(errBarsChart);
        if (seriesShapes != null)
            seriesShapes.writeTo(errBarsChart);
        if (errBarsPlus != null)
            errBarsPlus.writeTo(errBarsChart, SeriesValues.plusElementName);
        if (errBarsMinus != null)
            errBarsMinus.writeTo(errBarsChart, SeriesValues.minusElementName);
        if (seriesFormat != null)
            seriesFormat.writeTo(errBarsChart);
        if (shapeProperties != null)
            errBarsChart.appendChild(shapeProperties);
        if (extLst != null)
            errBarsChart.appendChild(extLst);
    }

}
