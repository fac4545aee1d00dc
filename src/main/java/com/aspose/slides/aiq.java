package com.aspose.slides;

/**
 * Base of the movie containers of the external object list (ExAviMovieContainer,
 * ExMCIMovieContainer): each holds an ExVideoContainer with the movie's media atom and file path.
 */
abstract class aiq extends ll
{
    aiq(Object owner, int typeRec, int pos, int length, byte[] buf)
    {
        super(owner, typeRec, pos, length, buf);
    }

    /**
     * The movie's ExVideoContainer, or null.
     */
    zc for_()
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (children.get_Item(i) instanceof zc)
                return (zc) children.get_Item(i);
        }
        return null;
    }

    /**
     * The movie's media atom, or null.
     */
    yv int_()
    {
        zc video = for_();
        return video == null ? null : video.for_();
    }
}
