package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.Enum;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * Represents the collection of data labels.
 * 
 */
public class DataLabelsEx implements IEnumerable
{
	/**
	 * Labels are kept in insertion order, and applyTo writes them back in this order.
	 */
	private ArrayList labels = new ArrayList();
    /**
     * -1 means no explicit position, and applyTo then writes no position element.
     */
    int position;
    boolean showLegendKey;
    boolean showValue;
    boolean showCategoryName;
    boolean showSeriesName;
    boolean showPercentage;
    boolean showBubbleSize;
    boolean showLeaderLines;
    String separator;
    String text = null;
    boolean delete;
    String numberFormat;
    boolean linkedSource;
    FormatEx format;
    
    TextFrameEx textProperties;
    ChartSeriesEx series;
    
    /**
     * Builds the collection from a parsed element. With null data only series is set; every other
     * field keeps its Java default, so position is 0 and separator, format and textProperties are
     * null.
     */
    DataLabelsEx(ChartSeriesEx series, DataLabels data)
    {
        this.series = series;
        if (data == null)
            return;
        if (data.position != null)
            this.position = data.position.position;
        else
            this.position = -1;
        if (data.showLegendKey != null)
            this.showLegendKey = data.showLegendKey.for_;
        if (data.showValue != null)
            this.showValue = data.showValue.for_;
        if (data.showCategoryName != null)
            this.showCategoryName = data.showCategoryName.for_;
        if (data.showSeriesName != null)
            this.showSeriesName = data.showSeriesName.for_;
        if (data.showPercent != null)
            this.showPercentage = data.showPercent.for_;
        if (data.showBubbleSize != null)
            this.showBubbleSize = data.showBubbleSize.for_;
        if (data.showLeaderLines != null)
            this.showLeaderLines = data.showLeaderLines.for_;
        // An absent separator reads as "", as the no-data constructor starts from an empty
        // string.
        if (data.separator != null)
            this.separator = data.separator.do__2;
        else
            this.separator = "";
        
        // Delete is true only when the element exists and holds true.
        this.delete = data.delete != null && data.delete.value;
        // A missing number format element yields an empty format with linkedSource true. applyTo
        // writes both back only when the format is non-empty.
        this.numberFormat = data.numberFormat != null ? data.numberFormat.formatCode : "";
        this.linkedSource = data.numberFormat == null || data.numberFormat.sourceLinked != 0;
        // The format wraps data.shapeProperties even when that element is absent.
        this.format = new FormatEx(data.shapeProperties, this.series.do__2);
        this.textProperties = data.textProperties;
        // A parsed text frame is reused and bound to the series' f. Otherwise a new frame gets one
        // empty paragraph, because applyTo reads paragraph 0.
        if (this.textProperties != null)
            this.textProperties.parent = this.series.do__2.parent;
        else
        {
            this.textProperties = new TextFrameEx(this.series.do__2.parent);
            this.textProperties.getParagraphs().add(new ParagraphEx());
        }

        // Each child element becomes its own DataLabelEx sharing this series.
        if (data.getCount() > 0)
        {
            Iterator it = data.iterator();
            while (it.hasNext())
            {
                ChartDataLabel dLabel = (ChartDataLabel) it.next();
                this.labels.addItem(new DataLabelEx(this.series, dLabel));
            }
        }
    }
    /**
     * Builds an empty collection for a series with no stored labels: every flag off, no position,
     * empty separator and linkedSource on.
     */
    DataLabelsEx(ChartSeriesEx series)
    {
        this.series = series;
        this.position = -1;
        this.showLegendKey = false;
        this.showValue = false;
        this.showCategoryName = false;
        this.showSeriesName = false;
        this.showPercentage = false;
        this.showBubbleSize = false;
        this.showLeaderLines = false;
        this.separator = "";
        this.delete = false;
        this.numberFormat = "";
        this.linkedSource = true;
     
        String ns = "http://schemas.openxmlformats.org/drawingml/2006/chart";
        // The spPr element is created in the chart namespace, using the prefix the document
        // already maps to it.
        String prefix = series.do__2.document.else_().getPrefixOfNamespace(ns);
        ShapeProperties2 spPr = (ShapeProperties2) series.do__2.document.createElement(prefix, "spPr", ns);
        spPr.v_();
        this.format = new FormatEx(spPr, series.do__2);
        this.textProperties = new TextFrameEx(this.series.do__2.parent);
        this.textProperties.getParagraphs().add(new ParagraphEx());
    }

    
    /**
     * Writes the label settings into data. data.dataLabels is replaced on every call, so nothing from
     * an earlier write survives.
     */
    void applyTo(ChartSeriesModel data, ChartDocument doc)
    {
        data.dataLabels = new DataLabels();

        // Group settings are written only when at least one of these six flags is set, and
        // showLeaderLines alone does not count. With none set, data.dataLabels stays empty, and
        // position, delete, format, number format and text properties are dropped too.
        if (this.getShowBubbleSize() || this.getShowCategoryName() || this.getShowLegendKey() || this.getShowPercentage() || this.getShowSeriesName() || this.getShowValue())
        {
            // Once this block runs, all seven flags are emitted, including those that are false, and
            // the separator when it is not empty.
            data.dataLabels.showBubbleSize = new DataLabelOption(0);
            data.dataLabels.showBubbleSize.for_ = this.showBubbleSize;
            data.dataLabels.showValue = new DataLabelOption(5);
            data.dataLabels.showValue.for_ = this.showValue;
            data.dataLabels.showCategoryName = new DataLabelOption(1);
            data.dataLabels.showCategoryName.for_ = this.showCategoryName;
            data.dataLabels.showLeaderLines = new DataLabelOption(6);
            data.dataLabels.showLeaderLines.for_ = this.showLeaderLines;
            data.dataLabels.showLegendKey = new DataLabelOption(2);
            data.dataLabels.showLegendKey.for_ = this.showLegendKey;
            data.dataLabels.showPercent = new DataLabelOption(3);
            data.dataLabels.showPercent.for_ = this.showPercentage;
            data.dataLabels.showSeriesName = new DataLabelOption(4);
            data.dataLabels.showSeriesName.for_ = this.showSeriesName;
            if (!"".equals(this.separator))
            {
                data.dataLabels.separator = new DataLabelSeparator();
                data.dataLabels.separator.do__2 = this.separator;
            }

            if (this.position != -1)
            {
                data.dataLabels.position = new DataLabelPosition();
                data.dataLabels.position.position = this.position;
            }
            // The delete element is emitted only when true. False is expressed by its absence.
            if (this.delete)
            {
                data.dataLabels.delete = new DeleteFlag();
                data.dataLabels.delete.value = this.delete;
            }
            // The format is copied into a new spPr element built for doc.
            if (this.format != null)
            {
                String ns = "http://schemas.openxmlformats.org/drawingml/2006/chart";
                String prefix = doc.else_().getPrefixOfNamespace(ns);
                data.dataLabels.shapeProperties = (ShapeProperties2) doc.createElement(prefix, "spPr", ns);
                data.dataLabels.shapeProperties.v_();
                this.format.do__3(data.dataLabels.shapeProperties);
            }
            // linkedSource is written only together with a non-empty number format.
            if (!"".equals(this.numberFormat))
            {
                data.dataLabels.numberFormat = new ChartNumberFormat();
                data.dataLabels.numberFormat.formatCode = this.numberFormat;
                data.dataLabels.numberFormat.sourceLinked = (byte) (this.linkedSource ? 1 : 0);
            }
            // Reads paragraph 0, so the frame must hold at least one paragraph.
            if (textProperties != null)
            {
            	PortionFormatEx pf = textProperties.getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat();
            	// Text properties are written only when the first paragraph's default portion
            	// format sets something. That means a font height for which dt.for_ returns false,
            	// bold or italic equal to 1, a Latin or East Asian font, or fill type 1.
            	if (!SingleExtensions.for_(pf.getFontHeight()) || pf.getFontBold() == 1 || pf.getFontItalic() == 1 || pf.getLatinFont() != null || pf.getEastAsianFont() != null || pf.getFillFormat().getFillType() == 1)
                    data.dataLabels.textProperties = textProperties;
            }
            else
            {
            	data.dataLabels.textProperties = null;
            }
        }

        // Per-label entries go after the group settings, and each writes into the same data.
        if (getCount() > 0)
            for (int i = 0; i < labels.size(); i++)
            {
                DataLabelEx label = (DataLabelEx)(labels.get_Item(i));
                label.do__2(data, doc);
            }
    }
    /**
     * Returns the largest id among the labels, or 0 for an empty list. Negative values never
     * beat the starting 0.
     */
    int maxIndex()
    {
        int max = 0;
        for (int i = 0; i < labels.size(); i++)
        {
            DataLabelEx label = (DataLabelEx)(labels.get_Item(i));
            if (max < label.id)
                max = label.id;
        }
        return max;
    }

    /**
     * Gets or sets the number format string.
     * 
     * @return the number format
     */
    public String getNumberFormat()
    {
        return numberFormat;
    }
    /**
     * Gets or sets the number format string.
     * 
     * @param value the number format
     */
    public void setNumberFormat(String value)
    {
        numberFormat = value;
    }

    /**
     * Gets or sets the number format source value.
     * 
     * @return true if number format is automatically selected based on linked data in spreadsheets
     */
    public boolean getLinkedSource()
    {
        return linkedSource;
    }

    /**
     * Gets or sets the number format source value. When value is true, number format is automatically selected based on linked data in spreadsheets
     * 
     * @param value true if number format is linked to the source data
     */
    public void setLinkedSource(boolean value)
    {
        linkedSource = value;
    }

    /**
     * Gets or sets the label deletion state.
     * 
     * @return true if data label should be deleted on slide.
     */
    public boolean getDelete()
    {
        return this.delete;
    }
    /**
     * Gets or sets the label deletion state.
     * 
     * @param value true if data label should be deleted on slide.
     */
    public void setDelete(boolean value)
    {
        this.delete = value;
    }

    /**
     * Returns the TextFrameEx object containing text properties of this object.
     * 
     * @return representation of text properties
     */
    public TextFrameEx getTextProperties()
    {
        return this.textProperties;
    }

    /**
     * Returns the FormatEx object that represents the formatting of a chart data label.
     * 
     * @return representation of chart label formatting
     */
    public FormatEx getFormat()
    {
        return this.format;
    }
    /**
     * Sets the FormatEx object that represents the formatting of a chart data label.
     * 
     * @param value representation of chart label formatting
     */
    public void setFormat(FormatEx value)
    {
        this.format = value;
    }

    /**
     * Returns or sets the position of a chart data label.
     * 
     * @return the position
     */
    public int getPosition()
    {
        return this.position;
    }
    /**
     * Returns or sets the position of a chart data label.
     * 
     * @param value the position
     */
    public void setPosition(int value)
    {
        // An empty message from checkPosition means the value is allowed. For any other message
        // the position stays unchanged and InvalidOperationException is thrown, listing the allowed values.
        String message = checkPosition(series, value);
        if ("".equals(message))
            this.position = value;
        else
        	throw new InvalidOperationException(StringExtensions.concat(new String[] { "Wrong label position for this type of series. Possible values: ", message }));
    }

    /**
     * Gets or sets a value indicating whether a legend key or marker is displayed in a data label.
     * 
     * @return true if the data label should display the legend key.
     */
    public boolean getShowLegendKey()
    {
        return this.showLegendKey;
    }
    /**
     * Gets or sets a value indicating whether a legend key or marker is displayed in a data label.
     * 
     * @param value true if the data label should display the legend key.
     */
    public void setShowLegendKey(boolean value)
    {
        this.showLegendKey = value;
    }

    /**
     * Gets or sets a value indicating whether leader lines are shown for a label.
     * 
     * @return true if the data label should display leader lines.
     */
    public boolean getShowLeaderLines()
    {
        return this.showLeaderLines;
    }
    /**
     * Gets or sets a value indicating whether leader lines are shown for a label.
     * 
     * @param value true if the data label should display leader lines.
     */
    public void setShowLeaderLines(boolean value)
    {
        this.showLeaderLines = value;
    }

    /**
     * Gets or sets a value indicating whether name of the category is displayed in a data label.
     * 
     * @return true if the data label should display the category name.
     */
    public boolean getShowCategoryName()
    {
        return this.showCategoryName;
    }
    /**
     * Gets or sets a value indicating whether name of the category is displayed in a data label.
     * 
     * @param value true if the data label should display the category name.
     */
    public void setShowCategoryName(boolean value)
    {
        this.showCategoryName = value;
    }

    /**
     * Gets or sets a value indicating whether value is displayed in a data label.
     * 
     * @return true if the data label should display the value.
     */
    public boolean getShowValue()
    {
        return this.showValue;
    }
    /**
     * Gets or sets a value indicating whether value is displayed in a data label.
     * 
     * @param value true if the data label should display the value.
     */
    public void setShowValue(boolean value)
    {
        this.showValue = value;
    }
    
    /**
     * Gets or sets a value indicating whether percentage is displayed in a data label.
     * 
     * @return true if the data label should display the percentage.
     */
    public boolean getShowPercentage()
    {
        return this.showPercentage;
    }
    /**
     * Gets or sets a value indicating whether percentage is displayed in a data label.
     * 
     * @param value true if the data label should display the percentage.
     */
    public void setShowPercentage(boolean value)
    {
        this.showPercentage = value;
    }

    /**
     * Gets or sets a value indicating whether name of the series is displayed in a data label.
     * 
     * @return true if the data label should display the series name.
     */
    public boolean getShowSeriesName()
    {
        return this.showSeriesName;
    }
    /**
     * Gets or sets a value indicating whether name of the series is displayed in a data label.
     * 
     * @param value true if the data label should display the series name.
     */
    public void setShowSeriesName(boolean value)
    {
        this.showSeriesName = value;
    }

    /**
     * Gets or sets a value indicating whether bubble size is displayed in a data label.
     * 
     * @return true if the data label should display bubble size.
     */
    public boolean getShowBubbleSize()
    {
        return this.showBubbleSize;
    }

    /**
     * Gets or sets a value indicating whether bubble size is displayed in a data label.
     * 
     * @param value true if the data label should display bubble size.
     */
    public void setShowBubbleSize(boolean value)
    {
        this.showBubbleSize = value;
    }

    /**
     * Returns or sets the separator used for the data labels on a chart.
     * 
     * @return the separator string.
     */
    public String getSeparator()
    {
        return this.separator;
    }
    /**
     * Returns or sets the separator used for the data labels on a chart.
     * 
     * @param value the separator string. 
     */
    public void setSeparator(String value)
    {
        this.separator = value;
    }


    /**
     * Gets data label count.
     * 
     * @return count of labels in collection
     */
    public int getCount()
    {
        return labels.size();
    }


    /**
     * Adds new DataLabelEx to collection.
     * 
     * @param label label to add
     * @return index of item in collection
     */
    public int add(DataLabelEx label)
    {
        // A null label is not added and is reported as index -1.
        if (label == null)
            return -1;
        int index = labels.addItem(label);
        ((DataLabelEx)labels.get_Item(index)).id = maxIndex() + 1;
        return index;
    }

    void insert(int index, SlideEx item)
    {
        labels.insertItem(index, item);
    }

    void clear()
    {
        labels.clear();
    }

    /**
     * Removes label from collection
     * 
     * @param item label to remove
     */
    public void remove(DataLabelEx item)
    {
        // Matches by reference and removes only the first occurrence. An absent item leaves the
        // list unchanged.
        for (int i = 0; i < labels.size(); i++)
            if (item == labels.get_Item(i))
            {
                labels.removeAt(i);
                return;
            }
    }

    /**
     * Finds label index by its value
     * 
     * @param item item to find
     * @return index of label found
     */
    public int indexOf(DataLabelEx item)
    {
        return labels.indexOf(item);
    }

    /**
     * Gets data label by its index in collection
     * 
     * @param index label index to get
     * @return label with specified index
     */
    public DataLabelEx get_Item(int index)
    {
        return (DataLabelEx) labels.get_Item(index);
    }
    
    /** DataLabelEx's name for checkPosition. */
    static String do__5(ChartSeriesEx series, int value)
    {
        return checkPosition(series, value);
    }

    /**
     * Returns an empty string when value suits the series type, or else the allowed positions as a
     * comma-separated list. Types not listed here accept no value at all, so setPosition always
     * throws for them.
     */
    static String checkPosition(ChartSeriesEx series, int value)
    {
        if (series.getType() == 0 || series.getType() == 34)
        {
            if (value == 2 || value == 3 || value == 4 || value == 6)
                return "";
            else
                return StringExtensions.concat(new Object[] { Integer.valueOf(2), ", ", Integer.valueOf(3), ", ", Integer.valueOf(4), ", ", Integer.valueOf(6) });
        }
        else if (series.getType() == 1 || series.getType() == 2 || series.getType() == 35 || series.getType() == 32)
        {
        	if (value == 2 || value == 3 || value == 4)
                return "";
            else
                return StringExtensions.concat(new Object[] { Integer.valueOf(2), ", ", Integer.valueOf(3), ", ", Integer.valueOf(4) });
        }
        else if (series.getType() == 26 || series.getType() == 27 || series.getType() == 28 || series.getType() == 31 || series.getType() == 29 || series.getType() == 30)
        {
            if (value == 2 || value == 4 || value == 1 || value == 6)
                return "";
            return StringExtensions.concat(new Object[] { Integer.valueOf(2), ", ", Integer.valueOf(4), ", ", Integer.valueOf(1), ", ", Integer.valueOf(6) });
        }
        else if (series.getType() == 22 || series.getType() == 23 || series.getType() == 24 || series.getType() == 19 || series.getType() == 21 || series.getType() == 20 || 
        		 series.getType() == 53 || series.getType() == 55 || series.getType() == 54 || series.getType() == 57 || series.getType() == 56 || 
        		 series.getType() == 58 || series.getType() == 59 || series.getType() == 60 || series.getType() == 61 || series.getType() == 68 || series.getType() == 69)
        {
            // This branch names its allowed values through LegendDataLabelPositionEx, unlike the
            // others, which use Integer.valueOf.
            if (value == 2 || value == 0 || value == 8 || value == 5 || value == 7)
                return "";
            else
                return StringExtensions.concat(new String[] { Enum.getName(LegendDataLabelPositionEx.class, 2L), ", ", Enum.getName(LegendDataLabelPositionEx.class, 0L), ", ", 
                							    Enum.getName(LegendDataLabelPositionEx.class, 8L), ", ", Enum.getName(LegendDataLabelPositionEx.class, 5L), ", ", Enum.getName(LegendDataLabelPositionEx.class, 7L) });
        }
        return "supports only default value";
    }

	public IEnumerator iterator() {
		return labels.iterator_3();
	}
	
	/**
	 * iterator_2 delegates to iterator_3, so both walk the same list.
	 */
	public Iterator iterator_2() {
		return iterator_3();
	}
}
