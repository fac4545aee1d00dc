/*
 * Holds a node's content matrix, style list and layout token, and lets a visitor enter and leave
 * it around the base node's own visit. Copies come from clone(), cast to ShapeNode2 through a
 * Class looked up once and cached in a static field.
 */
package com.aspose.slides.callout;

import com.aspose.ms.lang.Operators;
import com.aspose.slides.internal.core.lang.support.base.runtime.helpers.ExceptionConverter;
import com.aspose.slides.internal.core.lang.support.base.runtime.helpers.ExceptionInfo;
import com.aspose.slides.util.drawing.TextureMap;

public class ShapeNode2 extends Node implements Point2, Cloneable {
    private TextureMap content;
    private GeometryList style;
    private TextToken layout;
    static Class arrayComponentClass;

    /**
     * super.accept runs between visit and leave, so anything it visits sees this node's layer on
     * the stack.
     */
    public void accept(ElementVisitor visitor) {
        visitor.visitShapeNode(this);
        super.accept(visitor);
        visitor.leaveShapeNode(this);
    }

    public TextureMap getContent() {
        return this.content;
    }

    public void setContent(TextureMap value) {
        // A null content is allowed, and TransformBuilderVisitor then pushes a new default
        // TextureMap for this node.
        this.content = value;
    }

    /** Same as {@link #getContent}, under the name 002's writers call. */
    public TextureMap do__2() {
        return this.content;
    }

    public GeometryList getStyle() {
        return this.style;
    }

    public void setStyle(GeometryList value) {
        this.style = value;
    }

    public TextToken getLayout() {
        return this.layout;
    }

    public void setLayout(TextToken value) {
        this.layout = value;
    }

    /**
     * The copy is made through clone() and cast to this type.
     */
    public ShapeNode2 copy() {
        Object objInstance = cloneRaw();
        // The lookup runs only on the first copy; later copies reuse the cached Class.
        Class componentType = arrayComponentClass;
        if (componentType == null) {
            componentType = new ShapeNode2[0].getClass().getComponentType();
            arrayComponentClass = componentType;
        }
        return (ShapeNode2) Operators.cast(objInstance, componentType);
    }

    protected Object cloneRaw() {
        try {
            // Since the class implements Cloneable, Object.clone does not reject it.
            return clone();
        } catch (CloneNotSupportedException e) {
            // The checked CloneNotSupportedException is rethrown unchecked, as an
            // IllegalStateException carrying the converted message with the converted cause
            // attached.
            ExceptionInfo info = ExceptionConverter.wrap(e);
            IllegalStateException exception = new IllegalStateException(info.message());
            info.attachCause(exception);
            throw exception;
        }
    }
}
