/*
 * Holds readable and writable references to a ShapeFactory, a RendererSource and an ObjectFactory
 * through getter and setter pairs.
 */
package com.aspose.bitstream;

public interface ShapeContext
{
    ShapeFactory getFactory();

    void setFactory(ShapeFactory value);

    RendererSource getRenderer();

    void setRenderer(RendererSource value);

    ObjectFactory getObjectFactory();

    void setObjectFactory(ObjectFactory value);
}
