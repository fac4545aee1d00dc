/*
 * Carries the children of a chart's chartSpace element between XML and typed parts. readElements
 * fills one field per recognised child, and writeDocument rebuilds a chartSpace document from
 * whichever fields are non-null. Most children become part objects that read and write themselves,
 * while extLst, printSettings and spPr are kept as raw nodes and appended back unchanged. The two
 * methods share only these fields, so writeDocument emits whatever readElements, or any direct
 * assignment, left in them.
 */
package com.aspose.slides;

import com.aspose.ms.System.IO.StringReader;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlReader;

class ChartSpaceSerializer {

    ChartSpace chart;

    /**
     * Set from the clrMapOvr child; this part pairs readFrom with writeTo, unlike the read and
     * write pair most other parts use.
     */
    ColorMapOverride colorMapOverride;

    Date1904Element date1904;

    ExternalDataElement externalData;

    // other elements
    XmlElement extLst;
    LanguageElement lang;

    PivotSourceElement pivotSource;

    // for unparsed/unsupported elements
    XmlElement printSettings = null;

    ProtectionElement protection;

    RoundedCornersElement roundedCorners;

    // for unparsed/unsupported elements
    ShapeProperties2 spPrNode;

    StyleElement style;

    TextFrameEx textProperties;

    UserShapesElement userShapes;

    /**
     * Empty root whose prefix c is bound to the chart namespace, so chartSpaceElt in writeDocument
     * takes that namespace, and the a and r prefixes are declared before any part writes.
     */
    static String CHART_SPACE_XML_TEMPLATE =
            "<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?> <c:chartSpace xmlns:c=\"http://schemas.openxmlformats" +
            ".org/drawingml/2006/chart\" xmlns:a=\"http://schemas.openxmlformats" +
            ".org/drawingml/2006/main\" xmlns:r=\"http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships\"></c:chartSpace>";

    static String CHART_SPACE_ELEMENT_NAME = "chartSpace";

    /**
     * A part is created only when its child exists under elt, in elt's own namespace; otherwise
     * the field keeps whatever it held before. extLst, printSettings and spPrNode are reassigned on
     * every call and become null when their child is absent.
     */
    void readElements(XmlElement elt) {

        // handle actual chart data and plot area
        if (elt.getChildElement(ChartSpace.chartElementName, elt.getNamespaceURI()) != null) {
            chart = new ChartSpace();
            // Each reader in this method is given elt itself rather than the matched child, so
            // finding the child again is left to the part.
            chart.readElements(elt);
        }

        if (elt.getChildElement(ColorMapOverride.clrMapOvrName, elt.getNamespaceURI()) != null) {
            colorMapOverride = new ColorMapOverride();
            colorMapOverride.readFrom(elt);
        }

        if (elt.getChildElement(Date1904Element.elementName, elt.getNamespaceURI()) != null) {
            date1904 = new Date1904Element();
            date1904.read(elt);
        }
        if (elt.getChildElement(ExternalDataElement.elementName, elt.getNamespaceURI()) != null) {
            externalData = new ExternalDataElement();
            externalData.read(elt);
        }

        extLst = elt.getChildElement("extLst", elt.getNamespaceURI());

        // Other parameters
        if (elt.getChildElement(LanguageElement.elementName, elt.getNamespaceURI()) != null) {
            lang = new LanguageElement();
            lang.read(elt);
        }

        if (elt.getChildElement(PivotSourceElement.elementName, elt.getNamespaceURI()) != null) {
            pivotSource = new PivotSourceElement();
            pivotSource.read(elt);
        }
        // Keeps the raw printSettings child, which writeDocument emits when it is non-null.
        printSettings = elt.getChildElement("printSettings", elt.getNamespaceURI());

        if (elt.getChildElement(ProtectionElement.elementName, elt.getNamespaceURI()) != null) {
            protection = new ProtectionElement();
            protection.read(elt);
        }

        if (elt.getChildElement(RoundedCornersElement.elementName, elt.getNamespaceURI()) != null) {
            roundedCorners = new RoundedCornersElement();
            roundedCorners.read(elt);
        }
        // Like printSettings, kept as the node itself and appended unchanged between the chart
        // content and txPr in writeDocument.
        spPrNode = (ShapeProperties2)elt.getChildElement("spPr", elt.getNamespaceURI());

        if (elt.getChildElement(StyleElement.elementName, elt.getNamespaceURI()) != null) {
            style = new StyleElement();
            style.read(elt);
        }
        // txPr is read and later written under the same local name and namespace, so a round trip
        // puts it back right after spPr.
        if (elt.getChildElement("txPr", elt.getNamespaceURI()) != null) {
            textProperties = new TextFrameEx(null);
            textProperties.readTextBody(elt, "txPr", elt.getNamespaceURI());
        }
        if (elt.getChildElement(UserShapesElement.elementName, elt.getNamespaceURI()) != null) {
            userShapes = new UserShapesElement();
            userShapes.read(elt);
        }
    }

    /**
     * Returns nothing; the result is the content of returnDoc, which is loaded from the template
     * and then filled from the non-null fields.
     */
    void writeDocument(XmlDocument returnDoc) {
        StringReader inStream =
                new StringReader(CHART_SPACE_XML_TEMPLATE);
        returnDoc.load(XmlReader.create(inStream));
        // Takes child 1 as the root, relying on the XML declaration being child 0 of the loaded
        // document.
        XmlElement chartSpaceElt = (XmlElement)returnDoc.getChildNodes().item(1);
        // Children appear in the output in the order these blocks run, so moving a block reorders
        // the elements inside chartSpace; absent parts are simply skipped.
        if (date1904 != null)
            date1904.write(chartSpaceElt);
        if (lang != null)
            lang.write(chartSpaceElt);
        if (roundedCorners != null) {
            roundedCorners.write(chartSpaceElt);
        }

        // <mc:AlternateContent>
        // <mc:Choice Requires="c14"></mc:Choice>
        // <mc:Fallback></mc:Fallback>
        // </mc:AlternateContent>
        if (style != null) {
            XmlElement altCoontentElt = chartSpaceElt.appendElement("AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");
            XmlElement choiceElt = altCoontentElt.appendElement("Choice", "http://schemas.openxmlformats.org/markup-compatibility/2006");
            String c14NS = "http://schemas.microsoft.com/office/drawing/2007/8/2/chart";
            // Declaring the c14 prefix on Choice is what lets its Requires attribute name it.
            choiceElt.addAttribute("xmlns:c14", c14NS);
            choiceElt.addAttribute("Requires", "c14");
            // The c14 variant stores style.value plus 100 and the fallback stores the plain value,
            // so a value of 2 writes 102 under Choice and 2 under Fallback.
            choiceElt.appendElement("style", c14NS).setIntAttribute("val", "", style.value + 100);
            XmlElement fallbackElt = altCoontentElt.appendElement("Fallback", "http://schemas.openxmlformats.org/markup-compatibility/2006");
            fallbackElt.appendElement("style", chartSpaceElt.getNamespaceURI()).setIntAttribute("val", "", style.value);
        }

        if (colorMapOverride != null)
            colorMapOverride.writeTo(chartSpaceElt);
        if (pivotSource != null)
            pivotSource.write(chartSpaceElt);

        if (protection != null)
            protection.write(chartSpaceElt);

        if (this.chart != null)
            chart.writeElements(chartSpaceElt);
        if (spPrNode != null)
            chartSpaceElt.appendChild(spPrNode);
        if (textProperties != null)
            textProperties.writeTextBody(chartSpaceElt, "txPr", chartSpaceElt.getNamespaceURI());

        if (this.externalData != null) {
            // saving externalData
            externalData.write(chartSpaceElt);
        }

        if (printSettings != null) {
            chartSpaceElt.appendChild(printSettings);
        }

        if (userShapes != null)
            userShapes.write(chartSpaceElt);
        if (extLst != null)
            chartSpaceElt.appendChild(extLst);
    }
}
