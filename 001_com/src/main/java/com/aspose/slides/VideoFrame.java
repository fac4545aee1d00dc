/*
 * Models a video frame on a slide: beyond a picture frame, it links to a media item that is looked
 * up by id in the presentation's media collection. Its file name, loop and rewind properties read
 * and write that item's movie and its playback settings. The constructor that takes a property bag
 * throws PptException unless the bag's media reference resolves to an item. The one-argument
 * constructor leaves mediaPart null, so the getters return "" or false and the setters do nothing.
 */
package com.aspose.slides;

public final class VideoFrame extends PictureFrame
{
    /**
     * Media id taken from the bag's media reference; it is kept only for the lookup below.
     */
    private int mediaId;
    private MediaItem mediaPart;

    VideoFrame(BaseSlide parentSlide)
    {
        super(parentSlide);
    }

    VideoFrame(BaseSlide slide, PropertyBag bag)
    {
        super(slide, bag);

        boolean error = true;
        if (bag != null && bag.getMediaTags() != null && bag.getMediaTags().getMediaReference() != null)
        {
            MediaTagContainer mediaTags = bag.getMediaTags();
            if (mediaTags != null && mediaTags.getMediaReference() != null)
            {
                // The mask keeps only the low 32 bits of the id before the cast to int.
                this.mediaId = (int)(0xffffffffL & bag.getMediaTags().getMediaReference().getMediaId());
                MediaCollection mediaCollection = 
                    getParentSlide().getParentPresentation().getDocumentContainer().getMediaContainer().getMediaCollection();
                if (mediaCollection != null)
                {
                    this.mediaPart = mediaCollection.getMediaById(this.mediaId);
                    if (this.mediaPart != null)
                    {
                        error = false;
                    }
                }
            }
        }

        // Reached with error still true when the bag, its media tags or reference is null, the
        // collection is null, or no item has this id.
        if (error)
        {
            throw new PptException("Frame is not a VideoFrame.");
        }
    }

    public String getFileName()
    {
        if (this.mediaPart != null)
        {
            return this.mediaPart.getMovie().getFileName();
        }
        else
        {
            // An empty string, not null, when no media item is linked.
            return "";
        }
    }
    public void setFileName(String value)
    {
        if (this.mediaPart != null)
        {
            // Ignored when no media item is linked.
            this.mediaPart.getMovie().setFileName(value);
        }
    }

    /**
     * Specifies whether to loop the video until it is stopped.
     */
    public boolean getLoopUntilStopped()
    {
        if (this.mediaPart != null)
        {
            return this.mediaPart.getMovie().getPlaybackSettings().getLoop();
        }
        else
        {
            return false;
        }
    }
    public void setLoopUntilStopped(boolean value)
    {
        if (this.mediaPart != null)
        {
            this.mediaPart.getMovie().getPlaybackSettings().setLoop(value);
        }
    }

    public boolean getRewindMovie()
    {
        if (this.mediaPart != null)
        {
            return this.mediaPart.getMovie().getPlaybackSettings().getRewind();
        }
        else
        {
            return false;
        }
    }
    public void setRewindMovie(boolean value)
    {
        if (this.mediaPart != null)
        {
            this.mediaPart.getMovie().getPlaybackSettings().setRewind(value);
        }
    }
}
