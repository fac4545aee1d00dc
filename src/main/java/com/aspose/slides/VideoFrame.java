package com.aspose.slides;

/**
 *  Represents a video frame.
 */
public final class VideoFrame extends PictureFrame
{
    private int videoId;
    private aiq video;

    VideoFrame(BaseSlide parentSlide)
    {
        super(parentSlide);
    }

    VideoFrame(BaseSlide parentSlide, ya shape)
    {
        super(parentSlide, shape);
        // test becomes true only when the shape carries a media reference and the presentation
        // resolves that id to a video.
        boolean test = false;

        if (shape != null && shape.case_() != null && shape.case_().new_() != null)
        {
            ListRecord nvPr = shape.case_();
            if (nvPr != null && nvPr.new_() != null)
            {
                // The id is masked to 32 bits and then narrowed to int, so values above
                // Integer.MAX_VALUE become negative ids.
                videoId = (int)(shape.case_().new_().for_() & 0xFFFFFFFFL);

                yw mediaParts = (getParentSlide().getParentPresentation().new_()).this_().new__3();
                if (mediaParts != null)
                {
                    video = mediaParts.for__3(videoId);
                    if (video != null)
                        test = true;
                }
            }
        }

        // A frame without a resolvable video is rejected here, so a constructed frame has a
        // non-null video unless it was built with the shape-less constructor.
        if (!test)
            throw new PptException("Frame is not a VideoFrame.");
    }

	/**
	 * Returns the name of the file containing a video.
	 * 
	 * @return The name of the file containing a video.
	 */
	public String getFileName()
    {
        // When no video is attached, getters return "" or false and setters do nothing.
        return video != null ? video.for_().int_() : "";
    }

	/**
	 * Sets the name of the file containing a video.
	 * 
	 * @param value
	 *            The name of the file containing a video.
	 */
	public void setFileName(String value)
    {
        if (video != null)
            video.for_().do__7(value);
    }

	/**
	 * Returns the boolean value indicating if the video is played in a loop
	 * until stopped.
	 * 
	 * @return The boolean value indicating if the video loops until stopped.
	 */
	public boolean getLoopUntilStopped()
    {
        return video != null ? video.for_().for_().int_() : false;
    }

	/**
	 * Sets the boolean value indicating if the video is played in a loop
	 * until stopped.
	 * 
	 * @param value
	 *            The boolean value indicating if the video loops until stopped.
	 */
	public void setLoopUntilStopped(boolean value)
    {
        if (video != null)
            video.for_().for_().do__7(value);
    }

	/**
	 * Returns the boolean value indicating if the video will be rewinded
	 * after playing.
	 * 
	 * @return The boolean value indicating if the video will be rewinded after
	 *         playing.
	 */
	public boolean getRewindMovie()
    {
        return video != null ? video.for_().for_().new_() : false;
    }

	/**
	 * Sets the boolean value indicating if the video will be rewinded
	 * after playing.
	 * 
	 * @param value
	 *            The boolean value indicating if the video will be rewinded after
	 *            playing.
	 */
	public void setRewindMovie(boolean value)
    {
        if (video != null)
            video.for_().for_().if__2(value);
    }
}
