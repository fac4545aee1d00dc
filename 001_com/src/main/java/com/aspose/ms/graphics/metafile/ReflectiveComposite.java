package com.aspose.ms.graphics.metafile;

import com.aspose.ms.System.Type;
import com.aspose.ms.System.diagnostics.Errors;
import com.aspose.ms.System.reflection.ConstructorMember;
import com.aspose.ms.interop.TagValueCast;

import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;

/**
 * Creates a new context per call by invoking the wrapped class's (ColorModel, ColorModel,
 * RenderingHints) constructor.
 */
final class ReflectiveComposite implements Composite {
    private ConstructorMember constructor;
    private static final Type[] paramTypes = {
            TagValueCast.forType(ColorModel.class),
            TagValueCast.forType(ColorModel.class),
            TagValueCast.forType(RenderingHints.class)
    };

    ReflectiveComposite(Class cls) {
        Type type = TagValueCast.forType(cls);
        // The constructor is looked up once; a missing one is reported through
        // Errors.missingMember.
        constructor = type.getConstructor(paramTypes);
        if (constructor == null) {
            Errors.missingMember(type.getFullName());
        }
    }

    @Override
    public final CompositeContext createContext(ColorModel src, ColorModel dst, RenderingHints hints) {
        return (CompositeContext) constructor.invoke(new Object[]{src, dst, hints});
    }
}
