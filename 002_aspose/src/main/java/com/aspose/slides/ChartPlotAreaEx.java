/*
 * Holds a chart plot area's manual position and size plus its format. The constructor reads them
 * from a plot-area element, and applyTo writes them back. Each of x, y, width and height starts as
 * NaN, meaning unset; for an unset value the getter returns the matching layout field instead,
 * running calculateLayout first when layoutDirty is set. Setters and
 * isLocationAutocalculated(boolean) keep layoutDirty and locationAutocalculated in step with the
 * manual values.
 */
package com.aspose.slides;

/**
 * Represents chart plot area.
 *
 */
public class ChartPlotAreaEx {
    ChartEx chart;
    FormatEx format;

    /**
     * Manual values; NaN means unset, and getters then fall back to the layout fields.
     */
    private float x = Float.NaN;
    private float y = Float.NaN;
    private float width = Float.NaN;
    private float height = Float.NaN;
    
    /**
     * Package-visible layout results, returned for any unset manual value.
     */
    float layoutX = Float.NaN;
    float layoutY = Float.NaN;
    float layoutWidth = Float.NaN;
    float layoutHeight = Float.NaN;
	private boolean locationAutocalculated;    
    /**
     * Starts true so the first getter on an unset value runs calculateLayout.
     */
    private boolean layoutDirty = true;
    
    /**
     * The four values are read only when the manual-layout child exists; the area counts as
     * autocalculated when that child is absent or all four values are unset.
     */
    ChartPlotAreaEx(ayo plotArea, ChartEx chart) {
        this.chart = chart;
        if (plotArea.int_ != null && plotArea.int_.if__2 != null) {
            width = plotArea.int_.if__2.int_.if__2;
            height = plotArea.int_.if__2.new_.if__2;
            x = plotArea.int_.if__2.if__2.if__2;
            y = plotArea.int_.if__2.for_.if__2;
        }
        format = new FormatEx(plotArea.new_, this.chart);
        // no manual layout, or none of its values set
        if (plotArea.int_ == null || plotArea.int_.if__2 == null ||
        		com.aspose.ms.System.SingleExtensions.for_(width) &&
        		com.aspose.ms.System.SingleExtensions.for_(height) &&
        		com.aspose.ms.System.SingleExtensions.for_(x) &&
        		com.aspose.ms.System.SingleExtensions.for_(y)
        ) {
        	locationAutocalculated = true;
        }
    }

    void applyTo(ayo plotArea) {
        if (plotArea.int_ == null) {
            plotArea.int_ = new alh();
        }
        
        // The manual-layout child is created when at least one value is set and removed otherwise,
        // so the writes below reach it only when it exists.
        if (!com.aspose.ms.System.SingleExtensions.for_(x) || !com.aspose.ms.System.SingleExtensions.for_(y) 
        		|| !com.aspose.ms.System.SingleExtensions.for_(width) || !com.aspose.ms.System.SingleExtensions.for_(height)) 
        {
            if (plotArea.int_.if__2 == null) {
                plotArea.int_.if__2= new aql();
            }
            // Set only when at least one coordinate is written; with none, an existing if__2 is
            // removed.
            plotArea.int_.if__2.try_ = 1;
            plotArea.int_.if__2.byte_ = 1;
        } else {
            plotArea.int_.if__2 = null;
        }
        
        // Only set values are written; an unset value leaves the element's existing entry as it
        // was.
        if (!com.aspose.ms.System.SingleExtensions.for_(x)) {
            plotArea.int_.if__2.if__2.if__2 = x;
        }
        if (!com.aspose.ms.System.SingleExtensions.for_(y)) {
            plotArea.int_.if__2.for_.if__2 = y;
        }
        if (!com.aspose.ms.System.SingleExtensions.for_(width)) {
            plotArea.int_.if__2.int_.if__2 = width;
        }
        if (!com.aspose.ms.System.SingleExtensions.for_(height)) {
            plotArea.int_.if__2.new_.if__2 = height;
        }

        // When format.do__2() is true, a fresh spPr element in the chart namespace receives the
        // format; otherwise any existing one is dropped.
        if (format.do__2()) {
            String c = "http://schemas.openxmlformats.org/drawingml/2006/chart";
            String prefix = chart.float_.else_().getPrefixOfNamespace(c);

            plotArea.new_ = (bfj) chart.float_.createElement(prefix, "spPr", c);
            plotArea.new_.v_();
            format.do__3(plotArea.new_);
        } else {
            plotArea.new_ = null;
        }
    }

    public FormatEx getFormat() {
        return format;
    }

    /**
     * For an unset x, returns layoutX, recalculating first when dirty; for example, with x = NaN
     * and layoutDirty true, calculateLayout runs, then layoutX is returned.
     */
    public float getX() {
    	if (com.aspose.ms.System.SingleExtensions.for_(x))
    	{    		
    		if (layoutDirty)
    			calculateLayout();
    		return layoutX;
    	}
        else
            return x;
    }

    /**
     * Marks the layout stale and switches off autocalculation, even when value is NaN.
     */
    public void setX(float value) {
    	layoutDirty = true;
    	locationAutocalculated = false;
        this.x = value;
    }
    
    /**
     * Returns the raw value, possibly NaN, without triggering a layout pass.
     */
    float manualX() {
    	return x;
    }

    public float getY() {
    	if (com.aspose.ms.System.SingleExtensions.for_(y))    	
    	{
    		if (layoutDirty)
    			calculateLayout();
    		return layoutY;
    	}
        else
            return y;
    }

    public void setY(float value) {
    	layoutDirty = true;
    	locationAutocalculated = false;
        this.y = value;
    }
    
    float manualY() {
    	return y;
    }

    public float getWidth() {
    	if (com.aspose.ms.System.SingleExtensions.for_(width))
    	{
    		if (layoutDirty)
    			calculateLayout();
    		return layoutWidth;
    	}
        else
            return width;
    }

    public void setWidth(float value) {
    	layoutDirty = true;
    	locationAutocalculated = false;
        this.width = value;
    }
    
    float manualWidth() {
    	return width;
    }

    public float getHeight() {
    	if (com.aspose.ms.System.SingleExtensions.for_(height))
    	{
    		if (layoutDirty)
    			calculateLayout();
    		return layoutHeight;
    	}
        else
            return height;
    }

    public void setHeight(float value) {
    	layoutDirty = true;
    	locationAutocalculated = false;
        this.height = value;
    }
    
    float manualHeight() {
    	return height;
    }

	public boolean isLocationAutocalculated() {
		return locationAutocalculated;
	}

	/**
	 * Does nothing when the flag is unchanged; turning it on clears all four manual values.
	 */
	public void isLocationAutocalculated(boolean autocalculated) {
		if (autocalculated != locationAutocalculated) {
			if (autocalculated) {
				layoutDirty = true;
				x = Float.NaN;
				y = Float.NaN;
				width = Float.NaN;
				height = Float.NaN;
			} else {
				// Layout is computed before copying so the manual values take the current results;
				// layoutDirty is then false.
				calculateLayout();
				layoutDirty = false;
				x = layoutX;
				y = layoutY;
				width = layoutWidth;
				height = layoutHeight;
			}
			locationAutocalculated = autocalculated;
		}
	}
	
	private void calculateLayout() {
		// With a null chart, nothing runs and layoutDirty stays true, so later getters try again.
		if (chart != null) {
			chart.new__2();
			
			layoutDirty = false;
		}
	}
}
