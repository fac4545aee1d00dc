/*
 * Holds one chart data label's settings between reading and writing the chart part. The
 * package-private constructor copies them from a loaded ChartDataLabel, while the public one fills
 * the same defaults that an absent element would give. Both constructors attach the text frames to
 * series.do__2.parent. Callers change the label through the accessors, and write then appends a
 * fresh ChartDataLabel to the series model. Unset state is marked with sentinels rather than extra
 * flags: position -1, empty strings and NaN layout values.
 */
package com.aspose.slides;

import java.util.Iterator;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x;

/**
 * Settings of one data label in a series. They are loaded from a ChartDataLabel and written back as a new ChartDataLabel
 * by write().
 */
public class DataLabelEx {
    /**
     * The value -1 means no explicit position, and write then leaves the position element out.
     */
    int position;
    boolean showLegendKey;
    boolean showValue;
    boolean showCategoryName;
    boolean showSeriesName;
    boolean showPercentage;
    boolean showBubbleSize;
    String separator;

    String defaultText = null;
    /**
     * Written as the label's point index, but only when write finds something else to write.
     */
    int id;
    /**
     * When true, write emits the delete flag instead of the show flags, separator, number format
     * and shape properties.
     */
    boolean delete;
    String numberFormat;
    ChartText textFrameWrapper;
    boolean linkedSource;
    FormatEx format;
    TextFrameEx textProperties;
    ChartSeriesEx series;

    // NaN means the manual layout value is not set
    private float layoutHeight = Float.NaN;
    private float layoutWidth = Float.NaN;
    private float layoutY = Float.NaN;
    private float layoutX = Float.NaN;

    /**
     * If src is null, only series is set and the other fields keep Java defaults, so position is 0
     * rather than -1 and separator, format and textFrameWrapper stay null.
     */
    DataLabelEx(ChartSeriesEx series, ChartDataLabel src)
    {
        this.series = series;
        if (src != null)
        {
            // A missing position element maps to -1, the same marker write tests before writing a
            // position.
            if (src.position != null)
                this.position = src.position.position;
            else
                this.position = -1;

            // Each absent show flag leaves its field at false, the value the public constructor
            // also uses.
            if (src.showLegendKey != null)
                this.showLegendKey = src.showLegendKey.for_;

            if (src.showValue != null)
                this.showValue = src.showValue.for_;

            if (src.showCategoryName != null)
                this.showCategoryName = src.showCategoryName.for_;

            if (src.showSeriesName != null)
                this.showSeriesName = src.showSeriesName.for_;

            if (src.showPercent != null)
                this.showPercentage = src.showPercent.for_;

            if (src.showBubbleSize != null)
                this.showBubbleSize = src.showBubbleSize.for_;

            // A missing separator loads as "", as the public constructor starts with "".
            this.separator = src.separator != null ? src.separator.do__2 : "";
            // The label counts as deleted only when the element exists and its value is true.
            this.delete = src.delete != null && src.delete.value;
            this.numberFormat = src.numberFormat != null ? src.numberFormat.formatCode : "";
            // With no number format element this is true; otherwise it follows sourceLinked, so a
            // value of 0 loads as false and 1 as true.
            this.linkedSource = src.numberFormat == null || src.numberFormat.sourceLinked != 0;
            // An absent index loads as point 0.
            this.id = src.index != null ? src.index.index : 0;

            // The loaded shape properties are passed without a null check.
            this.format = new FormatEx(src.shapeProperties, series.do__2);
            // The loaded object itself is kept, not a copy, and its parent is moved to the series'
            // parent.
            this.textProperties = src.textProperties;
            if (this.textProperties != null)
            {
                this.textProperties.parent = this.series.do__2.parent;
            }
            this.textFrameWrapper = src.text;
            // The frame is replaced with a new ChartText holding one empty paragraph, which relies
            // on the ChartText constructor to create its textFrame. This ensures getTextFrame and
            // write always find a frame on a loaded label.
            if (this.textFrameWrapper == null || this.textFrameWrapper.textFrame == null)
            {
                this.textFrameWrapper = new ChartText();
                this.textFrameWrapper.textFrame.parent = this.series.do__2.parent;
                this.textFrameWrapper.textFrame.getParagraphs().add(new ParagraphEx());
            }
            else
            {
                this.textFrameWrapper.textFrame.parent = this.series.do__2.parent;
            }

            // All four values are read together, and only when a manual layout exists; otherwise
            // they stay NaN and write emits no layout.
            if (src.layout != null && src.layout.manualLayout != null)
            {
                layoutY = src.layout.manualLayout.yField.value;
                layoutX = src.layout.manualLayout.xField.value;
                layoutHeight = src.layout.manualLayout.heightField.value;
                layoutWidth = src.layout.manualLayout.widthField.value;
            }

        }
    }

    /**
     * These defaults match what the loading constructor gives for absent elements: position -1,
     * linkedSource true, and empty separator and number format.
     */
    public DataLabelEx(ChartSeriesEx series)
    {
        this.series = series;
        this.id = 0;
        this.position = -1;
        this.showBubbleSize = false;
        this.showCategoryName = false;
        this.showLegendKey = false;
        this.showPercentage = false;
        this.showSeriesName = false;
        this.showValue = false;
        this.numberFormat = "";
        this.linkedSource = true;
        this.separator = "";

        // The spPr element is created in the series' document under whatever prefix that document
        // uses for the chart namespace.
        String ns = "http://schemas.openxmlformats.org/drawingml/2006/chart";
        String prefix = series.do__2.document.else_().getPrefixOfNamespace(ns);
        ShapeProperties2 spPr = (ShapeProperties2)series.do__2.document.createElement(prefix,"spPr",ns);
        spPr.v_();

        format = new FormatEx(spPr, series.do__2);

        textFrameWrapper = new ChartText();
        textFrameWrapper.textFrame.parent = this.series.do__2.parent;
        textFrameWrapper.textFrame.getParagraphs().add(new ParagraphEx());

        // The single paragraph added here is the paragraph 0 that write reads when deciding
        // whether to emit text properties.
        textProperties = new TextFrameEx(this.series.do__2.parent);
        textProperties.getParagraphs().add(new ParagraphEx());
	}

    /** DataLabelsEx's name for write. */
    void do__2(ChartSeriesModel chart, ChartDocument doc)
    {
        write(chart, doc);
    }

    /**
     * Builds a new ChartDataLabel from the current settings and appends it to chart.dataLabels. Each block sets
     * needToWriteLabelProperties when it contributes something.
     */
    void write(ChartSeriesModel chart, ChartDocument doc)
    {
        ChartDataLabel label = new ChartDataLabel();
        boolean needToWriteLabelProperties = false;

        // The show-flag branch runs only if some flag is true. A label that is not deleted and has
        // all six flags false therefore writes no separator, number format or shape properties,
        // even when they are set.
        if (delete)
        {
            label.delete = new DeleteFlag();
            (label.delete).value = delete;
        }
        else if (showBubbleSize || showCategoryName || showLegendKey || showPercentage || showSeriesName || showValue)
        {
            // Once any flag is true, all six are written, including those that are false.
            label.showBubbleSize = new DataLabelOption(0);
            (label.showBubbleSize).for_ = showBubbleSize;

            label.showValue = new DataLabelOption(5);
            (label.showValue).for_ = showValue;

            label.showCategoryName = new DataLabelOption(1);
            (label.showCategoryName).for_ = showCategoryName;

            label.showLegendKey = new DataLabelOption(2);
            (label.showLegendKey).for_ = showLegendKey;

            label.showPercent = new DataLabelOption(3);
            (label.showPercent).for_ = showPercentage;

            label.showSeriesName = new DataLabelOption(4);
            (label.showSeriesName).for_ = showSeriesName;

            // An empty separator writes no separator element. A label loaded without one holds ""
            // and so writes none.
            if (!"".equals(this.separator))
            {
                label.separator = new DataLabelSeparator();
                (label.separator).do__2 = this.separator;
            }

            if (!"".equals(this.numberFormat))
            {
                // The number format goes onto the label itself.
                label.numberFormat = new ChartNumberFormat();
                (label.numberFormat).formatCode = this.numberFormat;
                (label.numberFormat).sourceLinked = (byte) (linkedSource ? 1 : 0);
            }

            // A new spPr is built in doc and filled by format.do__3. It is dropped when left with
            // no children, so empty formatting writes no element.
            if (format != null)
            {
                String ns = "http://schemas.openxmlformats.org/drawingml/2006/chart";
                String prefix = doc.else_().getPrefixOfNamespace(ns);
                label.shapeProperties = (ShapeProperties2)doc.createElement(prefix,"spPr",ns);
                label.shapeProperties.v_();
                format.do__3(label.shapeProperties);
                if (label.shapeProperties.getChildNodes().getCount() == 0) {
                    label.shapeProperties = null;
                }
            }
            // This block alone is enough to give the label an index, even if it wrote only the
            // show flags.
            needToWriteLabelProperties = true;
        }

        if (position != -1)
        {
            label.position = new DataLabelPosition();
            (label.position).position = position;
            needToWriteLabelProperties = true;
        }

        // SingleExtensions.for_ is used as the unset test, as with NaN. A layout is written if any
        // of the four values is set, and each unset value leaves its ManualLayout field untouched.
        if (!SingleExtensions.for_(layoutX) || !SingleExtensions.for_(layoutY) || !SingleExtensions.for_(layoutWidth) || !SingleExtensions.for_(layoutHeight))
        {
            label.layout = new ChartLayout();
            label.layout.manualLayout = new ManualLayout();
            if (!SingleExtensions.for_(layoutX))
            {
                label.layout.manualLayout.xField.value = layoutX;
            }
            if (!SingleExtensions.for_(layoutY))
            {
                label.layout.manualLayout.yField.value = layoutY;
            }
            if (!SingleExtensions.for_(layoutWidth))
            {
                label.layout.manualLayout.widthField.value = layoutWidth;
            }
            if (!SingleExtensions.for_(layoutHeight))
            {
                label.layout.manualLayout.heightField.value = layoutHeight;
            }
            needToWriteLabelProperties = true;
        }

        // Text is written only when the frame's text is non-empty. The label then shares this
        // object's text wrapper and text properties rather than copies.
        if (textFrameWrapper != null && !"".equals(textFrameWrapper.textFrame.getText()))
        {
            label.textProperties = this.textProperties;
            label.text = textFrameWrapper;

            // label.shapeProperties is non-null only when the show-flag branch produced a shape-properties
            // element with children, so paragraphs are flagged only in that case.
            if (label.shapeProperties != null)
            {
                Iterator iterator = x.for_(label.text.textFrame.getParagraphs());
                while (iterator.hasNext())
                {
                    ParagraphEx paragraph = (ParagraphEx)iterator.next();
                    if (paragraph.getParagraphFormat() != null && paragraph.getParagraphFormat().getDefaultPortionFormat() != null)
                    {
                        paragraph.getParagraphFormat().getDefaultPortionFormat().setDirty(true);
                    }
                }
            }
            needToWriteLabelProperties = true;
        }

        if (textProperties != null)
        {
            // If this paragraph's default portion format has a size, bold, italic, a Latin or East
            // Asian font, or fill type 1, the text properties are kept.
            PortionFormatEx textProps = textProperties.getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat();
            // The first test can set label.textProperties, but the if__2() check below runs after it and
            // clears it whenever if__2() is false, so the second check wins. Both read paragraph
            // 0, so textProperties must hold at least one paragraph; the public constructor adds
            // one.
            if (!SingleExtensions.for_(textProps.getFontHeight()) || textProps.getFontBold() == 1 || textProps.getFontItalic() == 1 || !(textProps.getLatinFont() == null) || !(textProps.getEastAsianFont() == null) || textProps.getFillFormat().getFillType() == 1)
            {
                label.textProperties = this.textProperties;
                needToWriteLabelProperties = true;
            }
            if (!textProps.if__2())
            {
                label.textProperties = null;
            }
        }
        // Without any contributing block, the label gets no index element but is still appended
        // below.
        if (needToWriteLabelProperties)
        {
            label.index = new PointIndex();
            (label.index).index = id;
        }
        // Every call appends a new label, so calling write twice on one model adds two entries.
        chart.dataLabels.add(label);
    }

    public boolean getDelete()
    {
        return delete;
    }

    public void setDelete(boolean value)
    {
        delete = value;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int value)
    {
        id = value;
    }

    public boolean getLinkedSource()
    {
        return linkedSource;
    }

    public void setLinkedSource(boolean value)
    {
        linkedSource = value;
    }

    public String getNumberFormat()
    {
        return numberFormat;
    }

    /**
     * An empty string makes write omit the number format; linkedSource is written only together
     * with a non-empty format.
     */
    public void setNumberFormat(String value)
    {
        numberFormat = value;
    }

    public TextFrameEx getTextFrame()
    {
        return textFrameWrapper.textFrame;
    }

    /**
     * Replacing the wrapper also discards any text in the earlier frame. write then emits the new
     * frame only if its text is non-empty.
     */
    public void setTextFrame(TextFrameEx value)
    {
        // The given frame is wrapped as is. Unlike the constructors, this does not set its
        // parent.
        this.textFrameWrapper = new ChartText();
        this.textFrameWrapper.textFrame = value;
    }

    public TextFrameEx getTextProperties()
    {
        return textProperties;
    }

    public FormatEx getFormat()
    {
        // The same object is returned, so changes made to it appear in the next write.
        return format;
    }

    /**
     * A null value makes write skip the shape properties entirely.
     */
    public void setFormat(FormatEx value)
    {
        format = value;
    }

    public int getPosition()
    {
        return position;
    }

    public void setPosition(int value)
    {
        // DataLabelsEx.do__5 checks value against the series and returns "" when it is allowed.
        // Otherwise it returns the allowed values, which go into the exception message, and the
        // position stays unchanged.
        String allowedValues = DataLabelsEx.do__5(this.series, value);
        if ("".equals(allowedValues))
        {
            position = value;
        }
        else
        {
            throw new InvalidOperationException(StringExtensions.concat(new String[]{"Wrong label position for this type of series. Possible values: ", allowedValues}));
        }
    }

    public boolean getShowLegendKey()
    {
        return showLegendKey;
    }

    public void setShowLegendKey(boolean value)
    {
        showLegendKey = value;
    }

    public boolean getShowCategoryName()
    {
        return showCategoryName;
    }

    public void setShowCategoryName(boolean value)
    {
        showCategoryName = value;
    }

    public boolean getShowValue()
    {
        return showValue;
    }

    public void setShowValue(boolean value)
    {
        showValue = value;
    }

    public boolean getShowPercentage()
    {
        return showPercentage;
    }

    public void setShowPercentage(boolean value)
    {
        showPercentage = value;
    }

    public boolean getShowSeriesName()
    {
        return showSeriesName;
    }

    public void setShowSeriesName(boolean value)
    {
        showSeriesName = value;
    }

    public boolean getShowBubbleSize()
    {
        return showBubbleSize;
    }

    public void setShowBubbleSize(boolean value)
    {
        this.showBubbleSize = value;
    }

    public String getSeparator()
    {
        return separator;
    }

    /**
     * Any non-empty value is written as the separator, but only while at least one show flag is
     * true.
     */
    public void setSeparator(String value)
    {
        separator = value;
    }

    /**
     * Like the other layout getters, this returns NaN unless a manual layout was loaded.
     */
    float getLayoutHeight()
    {
        return layoutHeight;
    }

    float getLayoutWidth()
    {
        return layoutWidth;
    }

    float getLayoutY()
    {
        return layoutY;
    }

    float getLayoutX()
    {
        return layoutX;
    }
}
