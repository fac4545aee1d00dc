/*
 * Base for classes that turn a Bitmap into a cfa and back, plus a static helper that redraws a
 * bitmap into another pixel format.
 */
package com.aspose.slides;
import com.aspose.ms.System.Drawing.Graphics;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Color;

abstract class AbstractConverter
{
    /**
     * Private, so a subclass can only be built through the constructor that takes a cfb.
     */
    private AbstractConverter()
    {
    }

    // Access constructor used by the subclasses.
    AbstractConverter(cfb marker)
    {
        this();
    }

    abstract cfa toIntermediate(Bitmap image);
    
    abstract Bitmap fromIntermediate(cfa image);
    
    // Redraws the image into a new bitmap of the requested pixel format.
    static Bitmap convert(Bitmap original, int targetFormat)
    {
        // When the format already matches, the caller gets the original object, not a copy.
        if (original.void_() == targetFormat)
            return original;
        
        Bitmap target = new Bitmap(
                original.float_(), original.else_(), targetFormat);
        
        // Copies the source resolution so the new bitmap keeps the same dots per inch.
        target.setResolution(original.goto_(), original.final_());
        
        Graphics g = Graphics.fromImage(target);
        g.do__11(Color.aE().bf());
        g.setCompositingMode(1);
        g.if__13(original, 0, 0);
        g.dispose();
        
        return target;
    }
}
