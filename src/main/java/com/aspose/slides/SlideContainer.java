package com.aspose.slides;

/**
 * Base of the containers that hold a drawing: a slide's, a master's, a notes page's and the
 * handout's.
 */
abstract class SlideContainer extends ll
{
    SlideContainer(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    /**
     * A view of the children of a container record that is no SlideContainer itself (a slide's
     * aun): the slide model reads its atom and drawing through it.
     */
    SlideContainer(ll record)
    {
        children = record.children;
    }

    /**
     * The container's drawing (its first PPDrawing child), or null.
     */
    auf for__3()
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (children.get_Item(i) instanceof auf)
                return (auf) children.get_Item(i);
        }
        return null;
    }
}
