package com.aspose.slides.render.scene.model.text;

/**
 * The vertical metrics of a line of laid-out text: its descent, its total height and its spacing.
 */
public interface LineMetrics
{
    double getDescent();

    double getTotal();

    double getSpacing();
}
