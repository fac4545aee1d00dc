/*
 * Holds one trendline of a data series: its display options, fit results and label text. The
 * constructor sets the same defaults as ChartTrendline (exponential type, order 2, period 2). It
 * also calls do__3(2.0) on the object that settings.if__2() returns. getLabelText builds a
 * generated label from the owning series' format when auto text is on and otherwise returns the
 * custom text. indexInSeries finds the trendline's current position in the series, while the index
 * field only holds what setIndex stored.
 */
package com.aspose.slides;

class SeriesTrendline implements ajv
{
    private iv context;
    private apj settings;
    private ceo series;
    private double forward;
    private boolean dispEquation;
    private boolean dispRSquared;
    private double backward;
    private double intercept;
    private boolean useAutoText;
    private String customText;
    private int trendlineType;
    private int period;
    private int order;
    private nh properties;
    private double[] coefficients;
    private double residual;
    /**
     * Set only by setIntercept and never cleared; an explicit setIntercept(0.0) still marks the
     * intercept as set, although the value equals the default.
     */
    private boolean interceptSet = false;
    private int index;
    /**
     * Changed only through setDirty; this class never sets it on its own, not even in the other
     * setters.
     */
    private boolean dirty = false;
    
    com.aspose.ms.System.Drawing.PointF modelState = com.aspose.ms.System.Drawing.PointF.Empty.Clone();
    
    SeriesTrendline(iv context, ceo series)
    {
        this.context = context;
        this.settings = new apj(context);
        this.settings.if__2().do__3(2.0D);
        this.series = series;
        this.forward = 0.0;
        this.dispEquation = false;
        this.dispRSquared = false;
        this.backward = 0.0;
        this.intercept = 0.0;
        this.useAutoText = false;
        this.customText = "";
        this.order = 2;
        this.period = 2;
        // EXPONENTIAL is 0, so the default type equals an int field left at zero.
        this.trendlineType = TrendlineType.EXPONENTIAL;
        this.properties = new nh(context, this, 16);
    }
    
    iv context()
    {
        return this.context;
    }
    
    apj settings()
    {
        return this.settings;
    }
    
    public ajd getSettings()
    {
        return this.settings;
    }
    
    ceo series()
    {
        return this.series;
    }
    
    public aju getSeries()
    {
        return this.series;
    }
    
    public double getForward()
    {
        return this.forward;
    }
    
    public void setForward(double value)
    {
        this.forward = value;
    }
    
    public boolean isDispEquation()
    {
        return this.dispEquation;
    }
    
    public void setDispEquation(boolean value)
    {
        this.dispEquation = value;
    }
    
    public boolean isDispRSquared()
    {
        return this.dispRSquared;
    }
    
    public void setDispRSquared(boolean value)
    {
        this.dispRSquared = value;
    }
    
    public double getBackward()
    {
        return this.backward;
    }
    
    public void setBackward(double value)
    {
        this.backward = value;
    }
    
    public double getIntercept()
    {
        return this.intercept;
    }
    
    public void setIntercept(double value)
    {
        this.intercept = value;
        this.interceptSet = true;
    }
    
    boolean isInterceptSet()
    {
        return this.interceptSet;
    }
    
    public boolean isUseAutoText()
    {
        return this.useAutoText;
    }
    
    public void setUseAutoText(boolean value)
    {
        this.useAutoText = value;
    }
    
    public String getLabelText()
    {
        String labelText;
        if (isUseAutoText())
        {
            // The series is dereferenced only in auto mode, to get its format through for_().
            blv seriesFormat = this.series.for_();
            switch (getTrendlineType())
            {
                case TrendlineType.LINEAR:
                    // For LINEAR, do__53 receives "Linear(", the text from seriesFormat.else_()
                    // and ")"; the other named types differ only in the prefix.
                    labelText = com.aspose.ms.System.StringExtensions.do__53(new String[]{"Linear(", seriesFormat.else_(), ")"});
                    break;
                case TrendlineType.POLYNOMIAL:
                    labelText = com.aspose.ms.System.StringExtensions.do__53(new String[]{"Poly.(", seriesFormat.else_(), ")"});
                    break;
                case TrendlineType.EXPONENTIAL:
                    labelText = com.aspose.ms.System.StringExtensions.do__53(new String[]{"Expon.(", seriesFormat.else_(), ")"});
                    break;
                case TrendlineType.LOGARITHMIC:
                    labelText = com.aspose.ms.System.StringExtensions.do__53(new String[]{"Log.(", seriesFormat.else_(), ")"});
                    break;
                case TrendlineType.POWER:
                    labelText = com.aspose.ms.System.StringExtensions.do__53(new String[]{"Power(", seriesFormat.else_(), ")"});
                    break;
                case TrendlineType.MOVING_AVERAGE:
                    // do__54 takes Object[] because the period is boxed as an Integer; period 4
                    // gives the pieces 4, " per. Mov. Avg.(", the format text and ")".
                    labelText = com.aspose.ms.System.StringExtensions.do__54(new Object[]{
                        Integer.valueOf(this.period),
                        " per. Mov. Avg.(", seriesFormat.else_(), ")"});
                    break;
                default:
                    // A type value outside the six TrendlineType constants yields an empty label
                    // instead of an exception.
                    labelText = "";
                    break;
            }
        }
        else
        {
            // Returned exactly as last passed to setCustomText.
            labelText = this.customText;
        }
        return labelText;
    }
    
    public void setCustomText(String value)
    {
        // Assigning custom text forces auto text off; a later setUseAutoText(true) brings back the
        // generated label without losing this text.
        this.customText = value;
        setUseAutoText(false);
    }
    
    public int getOrder()
    {
        return this.order;
    }
    
    public void setOrder(int value)
    {
        this.order = value;
    }
    
    public int getPeriod()
    {
        return this.period;
    }
    
    public void setPeriod(int value)
    {
        // The period feeds the moving-average label; neither period nor order is range-checked
        // here.
        this.period = value;
    }
    
    public int getTrendlineType()
    {
        return this.trendlineType;
    }
    
    public void setTrendlineType(int value)
    {
        this.trendlineType = value;
    }
    
    nh properties()
    {
        return this.properties;
    }
    
    public aij getProperties()
    {
        return this.properties;
    }
    
    double[] coefficients()
    {
        return this.coefficients;
    }
    
    void setCoefficients(double[] value)
    {
        // Stores the caller's array reference, and coefficients() hands back that same reference;
        // the field is null before the first call.
        this.coefficients = value;
    }
    
    double residual()
    {
        return this.residual;
    }
    
    void setResidual(double value)
    {
        this.residual = value;
    }
    
    int indexInSeries()
    {
        // Recomputed on each call from the series' int_() list, so it follows any reordering,
        // unlike getIndex.
        return this.series().int_().indexOf(this);
    }
    
    public int getIndex()
    {
        return index;
    }
    
    public void setIndex(int value)
    {
        // A plain stored value; no other member of this class updates it.
        this.index = value;
    }
    
    boolean isDirty()
    {
        return this.dirty;
    }
    
    void setDirty(boolean value)
    {
        this.dirty = value;
    }
}
