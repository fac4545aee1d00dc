package com.aspose.slides;

class ErrBarsContainer
{
    ErrBarTypeElement errBarType;

    ErrDirectionElement errDirection;

    ErrValueTypeElement errValueType;

    XmlElement extLst;

    NoEndCapElement noEndCap;

    ShapeProperties2 shapeProperties;

    ErrBarValueElement errBarValue;

    private SeriesValues errBarsPlus;

    private SeriesValues errBarsMinus;

    static String errBarsElementName = "errBars";
    /** Reads the errBars child of the series; the plus and minus values as read. */
    void read(XmlElement ser) { readChildren(ser.selectChild(errBarsElementName, ser.getNamespaceURI())); }
    SeriesValues getErrBarsPlus() { return errBarsPlus; }
    SeriesValues getErrBarsMinus() { return errBarsMinus; }

    void readChildren(XmlElement ser)
    {
        if (ser.selectChild(ErrBarTypeElement.elementName, ser.getNamespaceURI()) != null)
        {
            errBarType = new ErrBarTypeElement();
            errBarType.readFrom(ser);
        }

        if (ser.selectChild(ErrDirectionElement.elementName, ser.getNamespaceURI()) != null)
        {
            errDirection = new ErrDirectionElement();
            errDirection.readFrom(ser);
        }

        if (ser.selectChild(ErrValueTypeElement.elementName, ser.getNamespaceURI()) != null)
        {
            errValueType = new ErrValueTypeElement();
            errValueType.readFrom(ser);
        }

        extLst = ser.selectChild("extLst", ser.getNamespaceURI());

        if (ser.selectChild(NoEndCapElement.elementName, ser.getNamespaceURI()) != null)
        {
            noEndCap = new NoEndCapElement();
            noEndCap.readFrom(ser);
        }

        shapeProperties = (ShapeProperties2)ser.selectChild("spPr", ser.getNamespaceURI());

        if (ser.selectChild(ErrBarValueElement.elementName, ser.getNamespaceURI()) != null)
        {
            errBarValue = new ErrBarValueElement();
            errBarValue.readFrom(ser);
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
        if (errDirection != null)
            errDirection.writeTo(errBarsChart);
        if (errBarType != null)
            errBarType.writeTo(errBarsChart);
        if (errValueType != null)
            errValueType.writeTo(errBarsChart);
        if (noEndCap != null)
            noEndCap.writeTo(errBarsChart);
        if (errBarsPlus != null)
            errBarsPlus.writeTo(errBarsChart, SeriesValues.plusElementName);
        if (errBarsMinus != null)
            errBarsMinus.writeTo(errBarsChart, SeriesValues.minusElementName);
        if (errBarValue != null)
            errBarValue.writeTo(errBarsChart);
        if (shapeProperties != null)
            errBarsChart.appendChild(shapeProperties);
        if (extLst != null)
            errBarsChart.appendChild(extLst);
    }

}
