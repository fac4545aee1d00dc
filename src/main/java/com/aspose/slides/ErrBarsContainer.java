/*
 * Loads and saves the error-bar settings of a chart series: read finds the errBars child of a
 * series element and readChildren fills one field per optional child, while writeChildren appends
 * a new errBars element and writes back whichever fields are set. Children with an element class
 * go through that class's readFrom and writeTo; spPr and extLst are kept as the XML nodes
 * themselves.
 */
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
    void read(XmlElement ser) { readChildren(ser.findChild(errBarsElementName, ser.getNamespaceURI())); }
    SeriesValues getErrBarsPlus() { return errBarsPlus; }
    SeriesValues getErrBarsMinus() { return errBarsMinus; }

    /**
     * Here ser is the errBars element, not the series. A field is assigned only when its child is
     * present, so calling this again on the same instance keeps earlier values for children that
     * are now absent.
     */
    void readChildren(XmlElement ser)
    {
        if (ser.findChild(ErrBarTypeElement.elementName, ser.getNamespaceURI()) != null)
        {
            errBarType = new ErrBarTypeElement();
            // readFrom receives the errBars element rather than the child that findChild returned.
            errBarType.readFrom(ser);
        }

        if (ser.findChild(ErrDirectionElement.elementName, ser.getNamespaceURI()) != null)
        {
            errDirection = new ErrDirectionElement();
            errDirection.readFrom(ser);
        }

        if (ser.findChild(ErrValueTypeElement.elementName, ser.getNamespaceURI()) != null)
        {
            errValueType = new ErrValueTypeElement();
            errValueType.readFrom(ser);
        }

        extLst = ser.findChild("extLst", ser.getNamespaceURI());

        if (ser.findChild(NoEndCapElement.elementName, ser.getNamespaceURI()) != null)
        {
            noEndCap = new NoEndCapElement();
            noEndCap.readFrom(ser);
        }

        // Kept as the found node itself through a cast, and appended unchanged by writeChildren.
        shapeProperties = (ShapeProperties2)ser.findChild("spPr", ser.getNamespaceURI());

        if (ser.findChild(ErrBarValueElement.elementName, ser.getNamespaceURI()) != null)
        {
            errBarValue = new ErrBarValueElement();
            errBarValue.readFrom(ser);
        }

        if (ser.findChild(SeriesValues.minusElementName, ser.getNamespaceURI()) != null)
        {
            errBarsMinus = new SeriesValues();
            errBarsMinus.readFrom(ser, SeriesValues.minusElementName);
        }
        if (ser.findChild(SeriesValues.plusElementName, ser.getNamespaceURI()) != null)
        {
            errBarsPlus = new SeriesValues();
            errBarsPlus.readFrom(ser, SeriesValues.plusElementName);
        }
    }

    void writeChildren(XmlElement ser)
    {
        // Write order is fixed and differs from read order: plus is written before minus, and spPr
        // and extLst come last whatever their place in the input.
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
