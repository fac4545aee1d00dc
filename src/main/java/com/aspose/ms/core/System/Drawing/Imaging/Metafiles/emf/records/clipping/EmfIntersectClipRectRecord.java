/*
 * Clip record that normalizes its rectangle while reading so that the width and height are never
 * negative. It then plays the normalized copy through the player's modifyClipUser with mode value
 * 1. The rectangle as read stays untouched in the base field.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.clipping;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRectangleBaseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Rectangle;
import java.io.IOException;

/**
 * An EMF record that represents an INTERSECTCLIPRECT.
 */
public final class EmfIntersectClipRectRecord extends EmfRectangleBaseRecord
{
    /**
     * Rectangle actually used for clipping. It is the same object as rectangle when neither side
     * was negative.
     */
    Rectangle positiveSizeRectangle;

    /**
     * {@inheritDoc}
     */
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException
    {
        super.read(data, offset, length);

        // Normalize a negative width and/or height to a positive size.
        if (this.rectangle.width < 0)
        {
            // The rectangle is copied so that the base rectangle keeps the values as read. For
            // example, x=10, width=-4 becomes x=6, width=4.
            this.positiveSizeRectangle = new Rectangle(this.rectangle);
            this.positiveSizeRectangle.x += this.positiveSizeRectangle.width;
            this.positiveSizeRectangle.width = -this.positiveSizeRectangle.width;
        }
        if (this.rectangle.height < 0)
        {
            if (this.positiveSizeRectangle == null)
            {
                // A copy may already exist from the width step, in which case both corrections
                // apply to that one copy.
                this.positiveSizeRectangle = new Rectangle(this.rectangle);
            }
            this.positiveSizeRectangle.y += this.positiveSizeRectangle.height;
            this.positiveSizeRectangle.height = -this.positiveSizeRectangle.height;
        }
        if (this.positiveSizeRectangle == null)
        {
            this.positiveSizeRectangle = this.rectangle;
        }
    }

    /**
     * {@inheritDoc}
     */
    public int getId()
    {
        return 30;
    }

    /**
     * {@inheritDoc}
     */
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        target.modifyClipUser(this.positiveSizeRectangle, 1);
    }
}
