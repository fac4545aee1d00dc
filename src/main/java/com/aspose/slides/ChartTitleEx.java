/*
 * Holds a chart title's position, size, overlay flag, shape formatting and text. The constructor
 * loads these from a ChartTitleBlock, and exportTo writes them back into a block. Position and
 * size use Float.NaN to mean unset, and only values that are set reach the block's manual layout.
 * The title text frame always gets at least one paragraph with one portion, which exportTo relies
 * on when it marks the first paragraph. The chart supplies text options at load and, at export,
 * the XML document used to create shape properties.
 */
package com.aspose.slides;

import com.aspose.ms.System.SingleExtensions;

/**
 * Class representing chart title.
 *
 */
public class ChartTitleEx {

    /**
     * Float.NaN marks a coordinate or size as unset, and exportTo writes each one only when it
     * holds a number.
     */
    private float x = Float.NaN;
    private float y = Float.NaN;
    private float width = Float.NaN;
    private float height = Float.NaN;
    private boolean overlay;
    FormatEx format;
    /**
     * Default frame, which the constructor replaces when the block carries text.
     */
    TextFrameEx text = new TextFrameEx(null);
    TextFrameEx linkedText;
    ChartEx chart;

    ChartTitleEx(ChartTitleBlock titleBlock, ChartEx chart) {
        this.chart = chart;
        format = new FormatEx(null, chart);

        // This reads chart.parent, so chart must not be null; every frame the title takes gets
        // these same options.
        text.options = this.chart.parent;

        if (titleBlock == null) {
            // Add mandatory first paragraph to a default title
            int index = text.getParagraphs().add(new ParagraphEx());
            text.getParagraphs().get_Item(index).getPortions().add(new PortionEx());
        } else {
            // Reading copies the block's overlay.overlay into overlay; exportTo writes it back.
            if (titleBlock.overlay != null)
                overlay = titleBlock.overlay.overlay;
            // All four values come from one manual layout; without one they stay NaN.
            if ((titleBlock.layout != null) && (titleBlock.layout.manualLayout != null)) {
                width = titleBlock.layout.manualLayout.widthField.value;
                height = titleBlock.layout.manualLayout.heightField.value;
                x = titleBlock.layout.manualLayout.xField.value;
                y = titleBlock.layout.manualLayout.yField.value;
            }
            if (titleBlock.shapeProperties != null)
                format = new FormatEx(titleBlock.shapeProperties, chart);
            if (titleBlock.text != null) {
                // The block's frame is taken by reference, so later edits through getText change
                // that same object.
                text = titleBlock.text.textFrame;
                text.options = this.chart.parent;
            }
            if (titleBlock.textProperties != null) {
                linkedText = titleBlock.textProperties;
                linkedText.options = this.chart.parent;
            }
            // Makes sure paragraph 0 exists, because exportTo sets useDefault on it; the null
            // check covers block text that holds no frame.
            if (text != null && text.getParagraphs().getCount() == 0) {
                // Add mandatory first paragraph
                int index = text.getParagraphs().add(new ParagraphEx());
                text.getParagraphs().get_Item(index).getPortions().add(new PortionEx());
            }
        }
    }

    boolean isVisible() {
        return true;
    }

    void exportTo(ChartTitleBlock titleBlock) {
        titleBlock.overlay = new ChartOverlay();
        titleBlock.overlay.overlay = overlay;
        // layout is always replaced, so any manual layout already in the block is dropped
        // before the current values are written.
        titleBlock.layout = new ChartLayout();

        // Example: if only x = 0.1 is set, a manual layout is made with both modes 1 and xField
        // 0.1, and the other fields are left untouched. If all four are NaN, no manual layout is
        // made and none of the guarded writes below run.
        if (!SingleExtensions.isNaN(x) || !SingleExtensions.isNaN(y) || !SingleExtensions.isNaN(width) || !SingleExtensions.isNaN(height)) {
            titleBlock.layout.manualLayout = new ManualLayout();
            titleBlock.layout.manualLayout.xMode = 1;
            titleBlock.layout.manualLayout.yMode = 1;
        }

        if (!SingleExtensions.isNaN(x)) titleBlock.layout.manualLayout.xField.value = x;
        if (!SingleExtensions.isNaN(y)) titleBlock.layout.manualLayout.yField.value = y;
        if (!SingleExtensions.isNaN(width)) titleBlock.layout.manualLayout.widthField.value = width;
        if (!SingleExtensions.isNaN(height)) titleBlock.layout.manualLayout.heightField.value = height;

        // An empty title text clears text. Otherwise the title's own frame is attached by
        // reference.
        if ("".equals(text.getText()))
            titleBlock.text = null;
        else {
            titleBlock.text = new ChartText();
            titleBlock.text.textFrame = text;
            titleBlock.text.textFrame.getParagraphs().get_Item(0).getParagraphFormat().useDefault = true;
        }

        // A null linkedText leaves the block's existing textProperties in place.
        if (linkedText != null)
            titleBlock.textProperties = linkedText;

        // spPr is created in the chart namespace under the prefix the document already maps to it;
        // without formatting, any old shape properties are removed.
        if (format.hasFormatting()) {
            ChartDocument document = chart.document;
            String ns = "http://schemas.openxmlformats.org/drawingml/2006/chart";
            String prefix = document.getNamespaceManager().getPrefixOfNamespace(ns);
            titleBlock.shapeProperties = (ShapeProperties2) (document.createElement(prefix, "spPr", ns));
            titleBlock.shapeProperties.initialize();
            format.writeFormat(titleBlock.shapeProperties);
        } else
            titleBlock.shapeProperties = null;
    }

    /**
     * Only the chart changes; format and text keep their constructor values, while exportTo takes
     * its document from the new chart.
     */
    void setChart(ChartEx value) {
        chart = value;
    }

    /**
     * Title's x position.
     *
     */
    public float getX() {
        return x;
    }

    /**
     * Title's x position.
     *
     */
    public void setX(float value) {
        // Passing Float.NaN clears the value so exportTo leaves it out; the other position and
        // size setters work the same way.
        x = value;
    }

    /**
     * Title's y position.
     *
     */
    public float getY() {
        return y;
    }

    /**
     * Title's y position.
     *
     */
    public void setY(float value) {
        y = value;
    }

    /**
     * Title's width.
     *
     */
    public float getWidth() {
        return width;
    }

    /**
     * Title's width.
     *
     */
    public void setWidth(float value) {
        width = value;
    }

    /**
     * Title's height.
     *
     */
    public float getHeight() {
        return height;
    }

    /**
     * Title's height.
     *
     */
    public void setHeight(float value) {
        height = value;
    }

    /**
     * Indicates if title overlays chart.
     *
     */
    public boolean getOverlay() {
        return overlay;
    }

    /**
     * Indicates if title overlays chart.
     *
     */
    public void setOverlay(boolean value) {
        overlay = value;
    }

    /**
     * Text frame of the title.
     *
     */
    public TextFrameEx getText() {
        // Returns the live frame, the same object exportTo attaches to the block.
        return text;
    }

    /**
     * Formatting of title's shape.
     *
     */
    public FormatEx getFormat() {
        return format;
    }
}
