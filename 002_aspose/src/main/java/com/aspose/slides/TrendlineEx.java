/*
 * Holds the settings of one chart trendline for a series. The package-private constructor copies
 * them from a loaded cen, the public accessors let callers edit them, and save builds a new cen
 * from the fields and appends it to the given bln. Unset numbers stay NaN, and empty names and
 * labels are skipped, so save writes only the pieces that carry a value. Both constructors read
 * series.do__2, so series must be set first.
 */
package com.aspose.slides;

public class TrendlineEx {

    private ChartSeriesEx series;

    private bvp label;
    private FormatEx format = new FormatEx();
    private TextFrameEx textProperties;
    /**
     * backward, forward and intercept start as NaN. The constructor overwrites each one only when
     * the loaded element has that piece, and save writes each one only when SingleExtensions.for_
     * returns false for it.
     */
    private float backward = Float.NaN;
    private float forward = Float.NaN;
    private float intercept = Float.NaN;
    private boolean displayEquation = false;
    private boolean displayRSquaredValue = false;
    private String trendlineName;
    /**
     * order and period start at 2. save writes order only for Polynomial trendlines and period
     * only for MovingAverage ones, narrowing each long to int.
     */
    private long order = 2;
    private long period = 2;
    private int trendlineType = TrendlineTypeEx.Exponential;

    /**
     * Copies each non-null piece of trend into its field; null pieces leave the defaults above.
     * For example, a trend with only long_ set changes only the type.
     */
    TrendlineEx(ChartSeriesEx series, cen trend) {
        this.series = series;

        if (trend.do__2 != null) this.backward = trend.do__2.do__2;
        if (trend.new_ != null) this.forward = trend.new_.do__2;
        if (trend.if__2 != null) this.displayEquation = trend.if__2.do__2;
        if (trend.for_ != null) this.displayRSquaredValue = trend.for_.do__2;
        if (trend.try_ != null) this.intercept = trend.try_.do__2;
        if (trend.byte_ != null) this.trendlineName = trend.byte_.getInnerText();
        if (trend.case_ != null) this.order = trend.case_.do__2;
        if (trend.char_ != null) this.period = trend.char_.do__2;
        if (trend.long_ != null) this.trendlineType = trend.long_.do__2;

        if (trend.goto_ != null) {
            this.label = trend.goto_.new_;
            this.textProperties = trend.goto_.try_;
        }

        // A loaded label that has a text frame is rebound to series.do__2.f. Otherwise a new bvp
        // gets one empty ParagraphEx, so getTextFrame and save have a text frame to read.
        if (this.label != null && this.label.do__2 != null)
            this.label.do__2.return_ = this.series.do__2.f;
        else {
            this.label = new bvp();
            this.label.do__2.return_ = this.series.do__2.f;
            this.label.do__2.getParagraphs().add(new ParagraphEx());
        }

        // format is built in both branches, from trend.else_ when it is present and from null
        // otherwise, so it is never null after this constructor.
        if (trend.else_ != null)
            this.format = new FormatEx(trend.else_, this.series.do__2);
        else this.format = new FormatEx(null, this.series.do__2);
    }

    /**
     * Builds a fresh cen from the current fields and appends it to trendlines.for__2(). New
     * elements use the prefix that the save visitor binds to the chart namespace.
     */
    void save(bln trendlines, hw saveVisitor) {
        cen trendline = new cen();
        String chartNs = "http://schemas.openxmlformats.org/drawingml/2006/chart";
        String c_prfx = saveVisitor.else_().getPrefixOfNamespace(chartNs);

        if (!com.aspose.ms.System.SingleExtensions.for_(backward)) {
            trendline.do__2 = new cy();
            trendline.do__2.do__2 = backward;
        }
        if (!com.aspose.ms.System.SingleExtensions.for_(forward)) {
            trendline.new_ = new aea();
            trendline.new_.do__2 = forward;
        }

        trendline.if__2 = new sm();
        trendline.if__2.do__2 = displayEquation;

        trendline.for_ = new sp();
        trendline.for_.do__2 = displayRSquaredValue;

        if (!com.aspose.ms.System.SingleExtensions.for_(intercept)) {
            trendline.try_ = new akl();
            trendline.try_.do__2 = intercept;
        }

        // A null or empty name writes no name element.
        if (trendlineName != null && !"".equals(trendlineName)) {
            trendline.byte_ = new XmlElement(c_prfx, "name", chartNs, saveVisitor);
            trendline.byte_.setInnerText(trendlineName);
        }

        // For example, a Linear trendline with order 3 writes no order element, while a Polynomial
        // one writes 3.
        if (trendlineType == TrendlineTypeEx.Polynomial) {
            trendline.case_ = new azb();
            trendline.case_.do__2 = (int) order;
        }
        if (trendlineType == TrendlineTypeEx.MovingAverage) {
            trendline.char_ = new awr();
            trendline.char_.do__2 = (int) period;
        }

        trendline.long_ = new cet();
        trendline.long_.do__2 = trendlineType;

        // spPr is created and filled by format.do__3, then dropped again when it ended up with no
        // child nodes, so no empty spPr is kept.
        if (format != null) {
            trendline.else_ = (bfj)
                    series.do__2.float_.createElement(c_prfx, "spPr", chartNs);
            trendline.else_.v_();
            format.do__3(trendline.else_);

            if (trendline.else_.getChildNodes().do__3() == 0)
                trendline.else_ = null;
        }

        // The label is saved only when the text of its text frame is non-empty.
        if (label != null && !"".equals(label.do__2.getText())) {
            trendline.goto_ = new ces();
            trendline.goto_.new_ = label;
        }

        // Text properties are written only when the default portion format of the first paragraph
        // sets something: a font height that passes the for_ check, bold or italic equal to 1, a
        // Latin or East Asian font, or fill type 1. They share the goto_ element with the label
        // and create it if the label did not.
        if (textProperties != null) {
            PortionFormatEx ptxPr = textProperties.getParagraphs().
                    get_Item(0).getParagraphFormat().getDefaultPortionFormat();

            if (!com.aspose.ms.System.SingleExtensions.for_(ptxPr.getFontHeight()) || ptxPr.getFontBold() == 1 || ptxPr.getFontItalic() == 1 ||
                    ptxPr.getLatinFont() != null ||
                    ptxPr.getEastAsianFont() != null || ptxPr.getFillFormat().getFillType() == 1) {
                if (trendline.goto_ == null)
                    trendline.goto_ = new ces();
                trendline.goto_.try_ = textProperties;
            }
        }

        trendlines.for__2().addItem(trendline);
    }

    public String getTrendlineName() {
        return trendlineName;
    }

    public void setTrendlineName(String value) {
        trendlineName = value;
    }

    public int getTrendlineType() {
        return trendlineType;
    }

    public void setTrendlineType(int value) {
        trendlineType = value;
    }

    /**
     * Unlike the loading constructor, this one always creates text properties with one paragraph,
     * so the get_Item(0) call in save has a paragraph to read.
     */
    public TrendlineEx(ChartSeriesEx series) {
        this.series = series;
        this.format = new FormatEx(null, series.do__2);

        this.label = new bvp();
        this.label.do__2.return_ = this.series.do__2.f;
        this.label.do__2.getParagraphs().add(new ParagraphEx());

        this.textProperties = new TextFrameEx(this.series.do__2.f);
        this.textProperties.getParagraphs().add(new ParagraphEx());
    }

    public TextFrameEx getTextFrame() {
        return label.do__2;
    }

    /**
     * Replaces the label with a new bvp that holds value, so getTextFrame then returns value
     * itself.
     */
    public void setTextFrame(TextFrameEx value) {
        this.label = new bvp();
        this.label.do__2 = value;
    }

    public TextFrameEx getTextProperties() {
        return textProperties;
    }

    public FormatEx getFormat() {
        return format;
    }

    public void setFormat(FormatEx value) {
        format = value;
    }

    public float getBackward() {
        return backward;
    }

    public void setBackward(float value) {
        backward = value;
    }

    public float getForward() {
        return forward;
    }

    public void setForward(float value) {
        forward = value;
    }

    public float getIntercept() {
        return intercept;
    }

    public void setIntercept(float value) {
        intercept = value;
    }

    public boolean getDisplayEquation() {
        return displayEquation;
    }

    public void setDisplayEquation(boolean value) {
        displayEquation = value;
    }

    /**
     Order of polynomial trendline
     */
    public long getOrder() {
        return order;
    }

    public void setOrder(long value) {
        order = value;
    }

    /**
     Period of moving average trendline
     */
    public long getPeriod() {
        return period;
    }

    public void setPeriod(long value) {
        period = value;
    }

    public boolean getDisplayRSquaredValue() {
        return displayRSquaredValue;
    }

    public void setDisplayRSquaredValue(boolean value) {
        displayRSquaredValue = value;
    }
}
