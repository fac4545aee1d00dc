/*
 * Supplies the transform for graphic elements. The delegate defaults lazily to a DefaultTransform.
 * resolve returns the delegate unless it is an InheritedTransform, in which case it asks the
 * parent and walks up until it reaches a transform that is not inherited.
 */
package com.aspose.slides.rendering.scene.reader;

import com.aspose.slides.rendering.scene.reader.geometry.DefaultTransform;
import com.aspose.slides.rendering.scene.reader.geometry.InheritedTransform;
import com.aspose.slides.render.geometry.TransformBase;
import com.aspose.ms.lang.Operators;

public abstract class GraphicElementBase extends GraphicElement implements LineStyle
{
    private TransformBase delegate;

    public TransformBase getDelegate()
    {
        if (delegate == null)
        {
            DefaultTransform delegate = new DefaultTransform();
            setDelegate(delegate);
        }

        return delegate;
    }

    public void setDelegate(TransformBase value)
    {
        delegate = value;
    }

    public TransformBase resolve()
    {
        // Any delegate that is not an InheritedTransform, custom ones included, is returned as is.
        if (!(getDelegate() instanceof InheritedTransform))
        {
            return getDelegate();
        }
        else
        {
            // an inherited transform is taken from the parent element
            LineStyle info = (LineStyle)Operators.castOrNull(getParent(), elementClass != null ? elementClass : (elementClass = new LineStyle[0].getClass().getComponentType()));
            // Null when there is no parent or the parent does not implement LineStyle. For
            // example, child inherited, parent inherited, grandparent DefaultTransform gives the
            // grandparent's transform.
            return info != null ? info.resolve() : null;
        }
    }

    // cached class used for the type check in resolve()
    static java.lang.Class elementClass;
}
