package com.aspose.slides;

import java.util.Iterator;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x;

/**
 * Settings of one data label in a series. They are loaded from an nc and written back as a new nc
 * by write().
 */
public class DataLabelEx {
    int position;
    boolean showLegendKey;
    boolean showValue;
    boolean showCategoryName;
    boolean showSeriesName;
    boolean showPercentage;
    boolean showBubbleSize;
    String separator;

    String defaultText = null;
    int id;
    boolean delete;
    String numberFormat;
    bvp textFrameWrapper;
    boolean linkedSource;
    FormatEx format;
    TextFrameEx textProperties;
    ChartSeriesEx series;

    // NaN means the manual layout value is not set
    private float layoutHeight = Float.NaN;
    private float layoutWidth = Float.NaN;
    private float layoutY = Float.NaN;
    private float layoutX = Float.NaN;

    DataLabelEx(ChartSeriesEx series, nc src)
    {
        // When src is null, only series is set, and every other field keeps its Java default.
        this.series = series;
        if (src != null)
        {
            if (src.if__2 != null)
                this.position = src.if__2.do__2;
            else
                this.position = -1;

            if (src.else_ != null)
                this.showLegendKey = src.else_.for_;

            if (src.this_ != null)
                this.showValue = src.this_.for_;

            if (src.char_ != null)
                this.showCategoryName = src.char_.for_;

            if (src.long_ != null)
                this.showSeriesName = src.long_.for_;

            if (src.goto_ != null)
                this.showPercentage = src.goto_.for_;

            if (src.case_ != null)
                this.showBubbleSize = src.case_.for_;

            // A missing separator loads as ";", while the public constructor starts with "".
            this.separator = src.byte_ != null ? src.byte_.do__2 : ";";
            this.delete = src.do__2 != null && src.do__2.do__2;
            this.numberFormat = src.try_ != null ? src.try_.do__2 : "";
            // With no number-format element, the source counts as linked.
            this.linkedSource = src.try_ == null || src.try_.if__2;
            this.id = src.int_ != null ? src.int_.do__2 : 0;

            this.format = new FormatEx(src.void_, series.do__2);
            this.textProperties = src.catch_;
            if (this.textProperties != null)
            {
                this.textProperties.return_ = this.series.do__2.f;
            }
            this.textFrameWrapper = src.break_;
            // After loading, the wrapper and its frame are never null. A missing frame is replaced
            // by one with a single empty paragraph.
            if (this.textFrameWrapper == null || this.textFrameWrapper.do__2 == null)
            {
                this.textFrameWrapper = new bvp();
                this.textFrameWrapper.do__2.return_ = this.series.do__2.f;
                this.textFrameWrapper.do__2.getParagraphs().add(new ParagraphEx());
            }
            else
            {
                this.textFrameWrapper.do__2.return_ = this.series.do__2.f;
            }

            // Layout is read only when both the outer and inner elements exist; otherwise all four
            // values stay NaN.
            if (src.new_ != null && src.new_.if__2 != null)
            {
                layoutY = src.new_.if__2.int_.if__2;
                layoutX = src.new_.if__2.new_.if__2;
                layoutHeight = src.new_.if__2.if__2.if__2;
                layoutWidth = src.new_.if__2.for_.if__2;
            }

        }
    }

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

        String ns = "http://schemas.openxmlformats.org/drawingml/2006/chart";
        // spPr is created in the series' document, under the prefix that document uses for the
        // chart namespace.
        String prefix = series.do__2.float_.else_().getPrefixOfNamespace(ns);
        bfj spPr = (bfj)series.do__2.float_.createElement(prefix,"spPr",ns);
        spPr.v_();

        format = new FormatEx(spPr, series.do__2);

        textFrameWrapper = new bvp();
        textFrameWrapper.do__2.return_ = this.series.do__2.f;
        textFrameWrapper.do__2.getParagraphs().add(new ParagraphEx());

        // The single paragraph lets write() read item 0 of textProperties.
        textProperties = new TextFrameEx(this.series.do__2.f);
        textProperties.getParagraphs().add(new ParagraphEx());
	}

    /**
     * Builds a new nc from the current settings and appends it to chart.void_. Each block sets
     * needToWriteLabelProperties when it contributes something.
     */
    void write(bln chart, hw doc)
    {
        nc label = new nc();
        boolean needToWriteLabelProperties = false;

        // A deleted label skips the show flags, separator, number format and shape properties, but
        // position, layout, text and id can still be written below.
        if (delete)
        {
            label.do__2 = new ob();
            (label.do__2).do__2 = delete;
        }
        else if (showBubbleSize || showCategoryName || showLegendKey || showPercentage || showSeriesName || showValue)
        {
            // Once any flag is true, all six flags are written, including the false ones.
            label.case_ = new bny(0);
            (label.case_).for_ = showBubbleSize;

            label.this_ = new bny(5);
            (label.this_).for_ = showValue;

            label.char_ = new bny(1);
            (label.char_).for_ = showCategoryName;

            label.else_ = new bny(2);
            (label.else_).for_ = showLegendKey;

            label.goto_ = new bny(3);
            (label.goto_).for_ = showPercentage;

            label.long_ = new bny(4);
            (label.long_).for_ = showSeriesName;

            // An empty separator writes no separator element. A label loaded without one holds ";"
            // and so writes ";" explicitly.
            if (!"".equals(this.separator))
            {
                label.byte_ = new bll();
                (label.byte_).do__2 = this.separator;
            }

            if (!"".equals(this.numberFormat))
            {
                // The number format goes onto chart.void_, not onto the label, and replaces
                // whatever that field held before.
                chart.void_.new_ = new asv();
                (chart.void_.new_).do__2 = this.numberFormat;
                (chart.void_.new_).if__2 = linkedSource;
            }

            if (format != null)
            {
                String ns = "http://schemas.openxmlformats.org/drawingml/2006/chart";
                String prefix = doc.else_().getPrefixOfNamespace(ns);
                label.void_ = (bfj)doc.createElement(prefix,"spPr",ns);
                label.void_.v_();
                format.do__3(label.void_);
                // An spPr that format filled with nothing is dropped, so no empty element is
                // written.
                if (label.void_.getChildNodes().do__3() == 0) {
                    label.void_ = null;
                }
            }
            needToWriteLabelProperties = true;
        }

        if (position != -1)
        {
            label.if__2 = new nd();
            (label.if__2).do__2 = position;
            needToWriteLabelProperties = true;
        }

        if (!SingleExtensions.for_(layoutX) || !SingleExtensions.for_(layoutY) || !SingleExtensions.for_(layoutWidth) || !SingleExtensions.for_(layoutHeight))
        {
            label.new_ = new alh();
            label.new_.if__2 = new aql();
            if (!SingleExtensions.for_(layoutX))
            {
                label.new_.if__2.new_.if__2 = layoutX;
            }
            if (!SingleExtensions.for_(layoutY))
            {
                label.new_.if__2.int_.if__2 = layoutY;
            }
            if (!SingleExtensions.for_(layoutWidth))
            {
                label.new_.if__2.for_.if__2 = layoutWidth;
            }
            if (!SingleExtensions.for_(layoutHeight))
            {
                label.new_.if__2.if__2.if__2 = layoutHeight;
            }
            needToWriteLabelProperties = true;
        }

        // Custom text is written only when the frame's text is non-empty, and it carries
        // textProperties with it.
        if (textFrameWrapper != null && !"".equals(textFrameWrapper.do__2.getText()))
        {
            label.catch_ = this.textProperties;
            label.break_ = textFrameWrapper;

            // label.void_ is non-null only when the show-flag branch produced a shape-properties
            // element with children, so paragraphs are flagged only in that case.
            if (label.void_ != null)
            {
                Iterator iterator = x.for_(label.break_.do__2.getParagraphs());
                while (iterator.hasNext())
                {
                    ParagraphEx paragraph = (ParagraphEx)iterator.next();
                    if (paragraph.for_ != null && paragraph.for_.native_ != null)
                    {
                        paragraph.for_.native_.do__9(true);
                    }
                }
            }
            needToWriteLabelProperties = true;
        }

        if (textProperties != null)
        {
            PortionFormatEx textProps = textProperties.getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat();
            // The first test can set label.catch_, but the if__2() check below runs after it and
            // clears it whenever if__2() is false, so the second check wins. Both read paragraph
            // 0, so textProperties must hold at least one paragraph; the public constructor adds
            // one.
            if (!SingleExtensions.for_(textProps.getFontHeight()) || textProps.getFontBold() == 1 || textProps.getFontItalic() == 1 || !(textProps.getLatinFont() == null) || !(textProps.getEastAsianFont() == null) || textProps.getFillFormat().getFillType() == 1)
            {
                label.catch_ = this.textProperties;
                needToWriteLabelProperties = true;
            }
            if (!textProps.if__2())
            {
                label.catch_ = null;
            }
        }
        // The id is written only when some other label property was written.
        if (needToWriteLabelProperties)
        {
            label.int_ = new ajx();
            (label.int_).do__2 = id;
        }
        // The label is added to the chart even when it holds nothing.
        chart.void_.do__5(label);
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

    public void setNumberFormat(String value)
    {
        numberFormat = value;
    }

    public TextFrameEx getTextFrame()
    {
        return textFrameWrapper.do__2;
    }

    public void setTextFrame(TextFrameEx value)
    {
        // The given frame is wrapped as is. Unlike the constructors, this does not set its
        // return_.
        this.textFrameWrapper = new bvp();
        this.textFrameWrapper.do__2 = value;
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

    public int getPosition()
    {
        return position;
    }

    public void setPosition(int value)
    {
        // An empty result means the position is allowed for this series. Otherwise the result
        // lists the allowed values, and position stays unchanged when the exception is thrown.
        String allowedValues = DataLabelsEx.do__5(this.series, value);
        if ("".equals(allowedValues))
        {
            position = value;
        }
        else
        {
            throw new InvalidOperationException(StringExtensions.do__53(new String[]{"Wrong label position for this type of series. Possible values: ", allowedValues}));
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

    public void setSeparator(String value)
    {
        separator = value;
    }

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
