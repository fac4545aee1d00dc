/*
 * Models a trend line of a chart series. One constructor reads its settings from a
 * TrendlineContainer; the other starts with defaults. The settings are held in fields behind
 * getters and setters, and writeXml builds a fresh container from them and adds it to the series
 * model's data points. A NaN in backward, forward or intercept means the value is unset, and that
 * element is not written. Order and period are kept whatever the type, but they are written only
 * for Polynomial and MovingAverage. Both constructors dereference series.chart and its parent, so
 * neither may be null.
 */
package com.aspose.slides;

import com.aspose.ms.System.SingleExtensions;

public class TrendlineEx
{
    private ChartSeriesEx series;

    /**
     * The label text written by writeXml. Both constructors leave it non-null, each with a text
     * frame.
     */
    private ChartText textBody;
    private FormatEx format = new FormatEx();
    /**
     * A text frame whose first paragraph's default portion format decides whether label formatting
     * is written. It stays null when a trend line is loaded without a label.
     */
    private TextFrameEx textProperties;

    /**
     * NaN means unset. It is tested with SingleExtensions.isNaN because NaN never equals itself,
     * so an == check would not detect it.
     */
    private float backward = Float.NaN;
    private float forward = Float.NaN;
    private float intercept = Float.NaN;
    private boolean displayEquation = false;
    private boolean displayRSquaredValue = false;

    private String trendlineName;
    /**
     * The default of 2 applies to both order and period when the container does not supply them.
     */
    private long order = 2;
    private long period = 2;
    /**
     * Exponential (0) is used when the container has no type.
     */
    private int trendlineType = TrendlineTypeEx.Exponential;
	
    /**
     * Each present container field feeds the property of its name, e.g. backward to backward and
     * trendlineType to trendlineType. Absent fields keep the defaults above.
     */
    TrendlineEx(ChartSeriesEx series, TrendlineContainer trendline)
    {
        this.series = series;
        if (trendline.backward != null)
        {
            backward = trendline.backward.value;
        }
        if (trendline.forward != null)
        {
            forward = trendline.forward.value;
        }
        if (trendline.displayEquation != null)
        {
            displayEquation = trendline.displayEquation.value;
        }
        if (trendline.displayRSquared != null)
        {
            displayRSquaredValue = trendline.displayRSquared.value;
        }
        if (trendline.intercept != null)
        {
            intercept = trendline.intercept.value;
        }
        if (trendline.name != null)
        {
            trendlineName = trendline.name.getInnerText();
        }
        if (trendline.order != null)
        {
            order = trendline.order.value;
        }
        if (trendline.period != null)
        {
            period = trendline.period.value;
        }
        if (trendline.trendlineType != null)
        {
            trendlineType = trendline.trendlineType.value;
        }

        // The label supplies both the text and textProperties; without a label, textProperties
        // stays null in this constructor, unlike the public one.
        if (trendline.label != null)
        {
            textBody = trendline.label.text;
            textProperties = trendline.label.textFrame;
        }
        // A text body is kept only if it has a text frame. Otherwise a new ChartText with one
        // empty paragraph takes its place. Either way the frame is parented to the chart's parent.
        if (textBody != null && textBody.textFrame != null)
        {
            textBody.textFrame.parent = this.series.chart.parent;
        }
        else
        {
            textBody = new ChartText();
            textBody.textFrame.parent = this.series.chart.parent;
            textBody.textFrame.getParagraphs().add(new ParagraphEx());
        }

        // A FormatEx is built even without shape properties, so format is non-null after
        // construction.
        if (trendline.shapeProperties != null)
        {
            format = new FormatEx(trendline.shapeProperties, this.series.chart);
        }
        else
        {
            format = new FormatEx(null, this.series.chart);
        }
    }

    void writeXml(ChartSeriesModel model, ChartDocument document)
    {
        String elemName;
        String nsUri;
        String prefix;

        TrendlineContainer trendline = new TrendlineContainer();

        nsUri = "http://schemas.openxmlformats.org/drawingml/2006/chart";
        // Reuses the prefix that the document root binds to the chart namespace, so that new
        // elements share it.
        prefix = document.getRootElement().getPrefixOfNamespace(nsUri);

        if (!SingleExtensions.isNaN(backward))
        {
            trendline.backward = new TrendlineBackward();
            trendline.backward.value = backward;
        }
        if (!SingleExtensions.isNaN(forward))
        {
            trendline.forward = new TrendlineForward();
            trendline.forward.value = forward;
        }

        // Unlike the NaN-guarded values, displayEquation and displayRSquared are always written,
        // even when false.
        trendline.displayEquation = new TrendlineDisplayEquation();
        trendline.displayEquation.value = displayEquation;

        trendline.displayRSquared = new TrendlineDisplayRSquared();
        trendline.displayRSquared.value = displayRSquaredValue;

        if (!SingleExtensions.isNaN(intercept))
        {
            trendline.intercept = new TrendlineIntercept();
            trendline.intercept.value = intercept;
        }

        // A trend line without a name, or with an empty one, writes no name element.
        if (trendlineName != null && !"".equals(trendlineName))
        {
            elemName = "name";
            trendline.name = new XmlElement(prefix, elemName, nsUri, document);
            trendline.name.setInnerText(trendlineName);
        }

        if (trendlineType == TrendlineTypeEx.Polynomial)
        {
            trendline.order = new TrendlineOrder();
            // The mask keeps the low 32 bits of the long: an order of 3 writes 3, while
            // 4294967295L comes out as -1.
            trendline.order.value = (int)(0xffffffffL & order);
        }

        if (trendlineType == TrendlineTypeEx.MovingAverage)
        {
            trendline.period = new TrendlinePeriod();
            trendline.period.value = (int)(0xffffffffL & period);
        }

        trendline.trendlineType = new TrendlineTypeValue();
        trendline.trendlineType.value = trendlineType;
        if (format != null)
        {
            trendline.shapeProperties = (ShapeProperties2)series
                .chart
                .document
                .createElement(prefix, "spPr", nsUri);
            trendline.shapeProperties.initialize();

            format.writeFormat(trendline.shapeProperties);

            // If writeFormat added no child nodes, spPr is dropped, so no empty element is
            // written.
            if (trendline.shapeProperties.getChildNodes().getCount() == 0)
            {
                trendline.shapeProperties = null;
            }
        }
        // The text is written as a label only when the frame's text is non-empty; a lone empty
        // paragraph writes no label.
        if (textBody != null && !"".equals(textBody.textFrame.getText()))
        {
            trendline.label = new TrendlineLabel();
            trendline.label.text = textBody;
        }
        if (textProperties != null)
        {
            // Only the first paragraph is checked, and get_Item(0) needs at least one paragraph;
            // the public constructor adds one.
            PortionFormatEx trendlneFormat = textProperties
                .getParagraphs()
                .get_Item(0)
                .getParagraphFormat()
                .getDefaultPortionFormat();
			
            // Any one of these is enough to attach textProperties: a non-NaN font height, bold or
            // italic equal to 1, a Latin or East Asian font, or fill type 1. With a NaN height, 0
            // for bold and italic, no fonts and another fill type, it is not written.
            if (!SingleExtensions.isNaN(trendlneFormat.getFontHeight()) ||
                trendlneFormat.getFontBold() == 1 ||
                trendlneFormat.getFontItalic() == 1 ||
                trendlneFormat.getLatinFont() != null ||
                trendlneFormat.getEastAsianFont() != null ||
                trendlneFormat.getFillFormat().getFillType() == 1)
            {
                // Reuses the label made for the text, so the text and its formatting share one
                // label element.
                if (trendline.label == null)
                {
                    trendline.label = new TrendlineLabel();
                }
                trendline.label.textFrame = textProperties;
            }
        }
        model.getDataPoints().addItem(trendline);
    }
	
	public String getTrendlineName() {
		return trendlineName;
	}

	public void setTrendlineName(String trendlineName) {
		this.trendlineName = trendlineName;
	}
	
	public int getTrendlineType() {
		return trendlineType;
	}

	public void setTrendlineType(int trendlineType) {
		this.trendlineType = trendlineType;
	}
	
    /**
     * Starts from the field defaults, an empty text body and a textProperties frame, each with one
     * empty paragraph and each parented to the chart's parent.
     */
    public TrendlineEx(ChartSeriesEx series)
    {
        this.series = series;
        format = new FormatEx(null, series.chart);
        this.textBody = new ChartText();
        this.textBody.textFrame.parent = this.series.chart.parent;
        this.textBody.textFrame.getParagraphs().add(new ParagraphEx());

        this.textProperties = new TextFrameEx(this.series.chart.parent);
        this.textProperties.getParagraphs().add(new ParagraphEx());
    }

    public TextFrameEx getTextFrame()
    {
        // Returns the text body's own frame, so edits made to it are written by writeXml.
        return textBody.textFrame;
    }
    /**
     * Replaces the whole text body with a new ChartText that wraps value.
     */
    public void setTextFrame(TextFrameEx value)
    {
        textBody = new ChartText();
        // The new frame's parent is left as value had it; the constructors' parenting is not
        // repeated here.
        textBody.textFrame = value;
    }

    public TextFrameEx getTextProperties()
    {
    	return textProperties;
    }
	
    public FormatEx getFormat()
    {
        return format;
    }
    public void setFormat(FormatEx value)
    {
        format = value;
    }

    public float getBackward()
    {
        return backward;
    }
    /**
     * Setting NaN drops the backward element on the next save.
     */
    public void setBackward(float value)
    {
        backward = value;
    }

    public float getForward()
    {
        return forward;
    }
    public void setForward(float value)
    {
        forward = value;
    }

    public float getIntercept()
    {
        return intercept;
    }
    public void setIntercept(float value)
    {
        intercept = value;
    }

    public boolean getDisplayEquation()
    {
        return displayEquation;
    }
    public void setDisplayEquation(boolean value)
    {
        displayEquation = value;
    }

    public long getOrder()
    {
        return order;
    }
    /**
     * Not range-checked; it is written only when the type is Polynomial.
     */
    public void setOrder(long value)
    {
        order = value;
    }

    public long getPeriod()
    {
        return period;
    }
    /**
     * Not range-checked; it is written only when the type is MovingAverage.
     */
    public void setPeriod(long value)
    {
        period = value;
    }

    public boolean getDisplayRSquaredValue()
    {
        return displayRSquaredValue;
    }
    public void setDisplayRSquaredValue(boolean value)
    {
        displayRSquaredValue = value;
    }
}
