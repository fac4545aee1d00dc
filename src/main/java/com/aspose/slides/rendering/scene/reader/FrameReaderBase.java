/*
 * Shared base for frame readers. It holds lazily created collaborators (element factory, content
 * factory, relationship map, settings) and two helpers that subclasses call in a fixed order:
 * createResult builds the ScaledPathContext a shape is created from, and applyRelationships runs
 * after the shape's children are added. applyRelationships resolves the state stack against frame
 * bounds and hands the result to the geometry children and the shape. Each getter makes a default
 * on first use, and setting null makes the next get create a fresh one.
 */
package com.aspose.slides.rendering.scene.reader;

import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.ShapeNode2;
import com.aspose.slides.rendering.scene.reader.factory.ElementFactory;
import com.aspose.slides.rendering.scene.reader.geometry.FrameFormatter;
import com.aspose.slides.rendering.scene.reader.resources.RelationshipMap;
import com.aspose.slides.rendering.scene.reader.scene.ScaledPathContext;
import com.aspose.slides.rendering.scene.reader.state.FrameSettings;
import com.aspose.slides.rendering.scene.reader.state.GraphicStateStack;
import com.aspose.slides.rendering.scene.reader.state.ResolvedState;
import com.aspose.slides.rendering.scene.reader.xml.ContentFactory;
import com.aspose.slides.rendering.scene.reader.xml.XmlContentFactory;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.ms.lang.Operators;

public abstract class FrameReaderBase extends GraphicElementBase
{
    private ElementFactory context;
    private ContentFactory reader;
    private RelationshipMap relationshipMap;
    private FrameSettings settings;

    public FrameSettings getSettings()
    {
        if (settings == null)
             settings = new FrameSettings();
        return settings;
    }

    public void setSettings(FrameSettings value)
    {
        this.settings = value;
    }

    protected ScaledPathContext createResult(FrameReadContext ctx)
    {
        // The formatter gets this reader, the context's part and relationships, and the
        // relationship map, so lookups during formatting resolve against the current part.
        FrameFormatter formatter = new FrameFormatter(this,ctx.getPart(), ctx.getRelationships(), getRelationshipMap());
        formatter.setBounds(getSettings().getBounds().copy());
        formatter.setOptions(ctx.getOptions());
        // Scale comes from the settings and the transform from getDelegate, so a reader with an
        // InheritedTransform still passes its own delegate here, not the resolved one.
        return new ScaledPathContext(getSettings().getScaleX(), getSettings().getScaleY(), getReader(),getDelegate(), formatter, getContext().getResources());
    }

    protected void applyRelationships(GraphicStateStack resolver, ShapeNode2 parsedShape)
    {
        Rect bounds = new Rect();

        // Bounds come from the parent's settings when a parent exists. For example, a frame inside
        // a group resolves against the group's bounds, while a top-level frame uses its own.
        if (getParent() == null)
        {
            getSettings().getBounds().copyTo(bounds);
        }
        else
        {
            getParent().getSettings().getBounds().copyTo(bounds);
        }

        // Resolved once per call, and the same geometry state object is given to every
        // GeometryList child below.
        ResolvedState calculatedRelations = resolver.resolve(bounds.copy());

        for (int i = 0; i < parsedShape.getChildCount(); ++i)
        {
            // castOrNull yields null for children that are not GeometryList, so those children are
            // skipped. The class object is cached in a static field on first use.
            GeometryList geom = (GeometryList)Operators.castOrNull(parsedShape.getChild(i), elementClass2 != null ? elementClass2 : (elementClass2 = new GeometryList[0].getClass().getComponentType()));
            if (geom != null)
            {
                geom.setState(calculatedRelations.getGeometryState());
            }
        }
        // The frame state goes on the shape itself after its geometry children have been updated.
        parsedShape.setContent(calculatedRelations.getFrameState());
    }

    public ElementFactory getContext()
    {
        if (context == null)
        {
            ElementFactory factory = new ElementFactory();
            setContext(factory);
        }

        return context;
    }

    public void setContext(ElementFactory value)
    {
        context = value;
    }

    public ContentFactory getReader()
    {
        if (reader == null)
        {
            XmlContentFactory factory = new XmlContentFactory();
            setReader(factory);
        }

        return reader;
    }

    public void setReader(ContentFactory value)
    {
        reader = value;
    }

    public RelationshipMap getRelationshipMap()
    {
        if (relationshipMap == null)
        {
            RelationshipMap map = new RelationshipMap();
            setRelationshipMap(map);
        }

        return relationshipMap;
    }

    public void setRelationshipMap(RelationshipMap value)
    {
        relationshipMap = value;
    }

    // cached class used for the type check in applyRelationships()
    static java.lang.Class elementClass2;
}
