/*
 * Supplies the shared services for one layout pass: a metrics cache over the render model, a
 * segment factory and a style resolver over the path context's style source, plus factories for
 * line breakers and run builders.
 */
package com.aspose.slides.text.layout;

import com.aspose.slides.render.scene.model.RenderModel;
import com.aspose.slides.render.scene.model.paths.ScaledPathContext;

public class DefaultLayoutContext implements LayoutContext
{
    private final RenderModel model;
    private final ScaledPathContext pathContext;
    private SegmentFactory segmentFactory;
    private StyleResolver styleResolver;
    private MetricsProvider metricsCache;

    public DefaultLayoutContext(RenderModel model, ScaledPathContext context)
    {
        this.model = model;
        this.pathContext = context;
        this.metricsCache = new MetricsCache(this.model);
        // Built after the metrics cache but before the style resolver, so anything it reads from
        // this context while being constructed sees a null style resolver.
        this.segmentFactory = new TwoValueEnum(this);
        this.styleResolver = new DefaultStyleResolver(context.getStyleSource());
    }

    /**
     * Returns a new breaker on each call, so callers do not share its per-pass state.
     */
    public LineBreakStrategy createLineBreaker()
    {
        return new LineBreaker();
    }

    public RunBuilder createRunBuilder()
    {
        return new PaintSource(this);
    }

    public RenderModel getModel()
    {
        return model;
    }

    public MetricsProvider getMetricsCache()
    {
        return metricsCache;
    }

    public SegmentFactory getSegmentFactory()
    {
        return segmentFactory;
    }

    public StyleResolver getStyleResolver()
    {
        return styleResolver;
    }
}
