/*
 * Builds its CompositeContext by reflection: the constructor taking two ColorModels and
 * RenderingHints is found once on the given class, and each createContext call invokes it with
 * that call's arguments.
 */
package com.aspose.ms.graphics.metafile;

import com.aspose.ms.System.Type;
import com.aspose.ms.System.Reflection.ConstructorInfo;
import com.aspose.ms.lang.TagValueCast;

import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;

final class ReflectiveComposite implements Composite {
    private ConstructorInfo constructor;
    /**
     * Shared by all instances; the order must match the target constructor's parameters.
     */
    private static final Type[] paramTypes = {
            TagValueCast.typeOf(ColorModel.class),
            TagValueCast.typeOf(ColorModel.class),
            TagValueCast.typeOf(RenderingHints.class)
    };

    ReflectiveComposite(Class cls) {
        Type type = TagValueCast.typeOf(cls);
        // The constructor is looked up once; a missing one fails here.
        constructor = type.getConstructor(paramTypes);
        if (constructor == null) {
            throw new IllegalArgumentException("No constructor (ColorModel, ColorModel, RenderingHints) in " + type.getFullName());
        }
    }

    @Override
    public final CompositeContext createContext(ColorModel src, ColorModel dst, RenderingHints hints) {
        // The created object must implement CompositeContext, or this cast fails.
        return (CompositeContext) constructor.invoke(new Object[]{src, dst, hints});
    }
}
