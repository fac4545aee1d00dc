package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialPixelLoader;

/**
 * The crop runs as a streaming stage: source blocks arrive in pieces, are gathered into buffers
 * over the crop rectangle, and are passed to the final processor.
 */
class ScaleCropper extends Resampler
{
    /// <summary>
    /// The common rectangle
    /// </summary>
    private Rectangle commonRectangle = new Rectangle();

    /// <summary>
    /// Color info
    /// </summary>
    private ColorInfo colorInfo;

    /// <summary>
    /// Processing rectangle
    /// </summary>
    private Rectangle processingRectangle = new Rectangle();

    /// <summary>
    /// Normalized rectangle
    /// </summary>
    private Rectangle normalized = new Rectangle();

    /// <summary>
    /// The current left
    /// </summary>
    private int left;

    /// <summary>
    /// The current top
    /// </summary>
    private int top;

    /// <summary>
    /// Initializes a new instance of the <see cref="ScaleCropper" /> class.
    /// </summary>
    /// <param name="resizeType">Type of the resize.</param>
    /// <param name="width">The original width.</param>
    /// <param name="height">The original height.</param>
    /// <param name="newWidth">The new width.</param>
    /// <param name="newHeight">The new height.</param>
    /// <param name="finalProcessor">The final processing loader.</param>
    public ScaleCropper(int resizeType, int width, int height, int newWidth, int newHeight, IPartialPixelLoader finalProcessor)
    {
        // call base constructor
        super(width, height, newWidth, newHeight, finalProcessor);

        // create common color buffer
        this.colorInfo = ColorHelper.allocate(new Rectangle(0, 0, this.getNewWidth(), this.getNewHeight()));

        // Depending of the resample type
        switch (resizeType) {
            // The rectangle uses new sizes at offsets computed from the old ones. A new size
            // larger than the old gives a negative offset.
            case ResizeType.LeftTopToLeftTop:
                this.commonRectangle = new Rectangle(0, 0, this.getNewWidth(), this.getNewHeight());
                break;
            case ResizeType.RightTopToRightTop:
                this.commonRectangle = new Rectangle(this.getWidth() - this.getNewWidth(), 0, this.getNewWidth(), this.getNewHeight());
                break;
            case ResizeType.RightBottomToRightBottom:
                this.commonRectangle = new Rectangle(this.getWidth() - this.getNewWidth(),
                        this.getHeight() - this.getNewHeight(),
                        this.getNewWidth(),
                        this.getNewHeight());
                break;
            case ResizeType.LeftBottomToLeftBottom:
                this.commonRectangle = new Rectangle(0,
                        this.getHeight() - this.getNewHeight(),
                        this.getNewWidth(),
                        this.getNewHeight());
                break;
            case ResizeType.CenterToCenter:
                // An odd margin splits toward the top left through integer division.
                this.commonRectangle = new Rectangle((this.getWidth() - this.getNewWidth()) / 2,
                        (this.getHeight() - this.getNewHeight()) / 2,
                        this.getNewWidth(),
                        this.getNewHeight());
                break;
            default:
                throw new ArgumentOutOfRangeException("resizeType", "The resize type is not supported.");
        }

        // setup top/left
        this.left = this.commonRectangle.getLeft();
        // The left and top fields mark where the next processing rectangle starts inside
        // commonRectangle.
        this.top = this.commonRectangle.getTop();
    }

    /// <summary>
    /// Scales the specified width.
    /// </summary>
    /// <param name="pixelsRectangle">The pixels rectangle.</param>
    /// <param name="pixels">The pixels.</param>
    /// <param name="start">The start point.</param>
    /// <param name="end">The end point.</param>
    @Override
    public void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end)
    {
        // continue loop while colorInfo is not Null
        if (this.colorInfo != null) {
            // initialize should go to the next pass
            boolean shouldGoToTheNextPass;

            // The loop runs more than once per call when one incoming block can fill several
            // processing rectangles.
            do {
                // in default set shouldGoToTheNextPass to false
                shouldGoToTheNextPass = false;

                // in case the process rectangle is empty
                if (this.processingRectangle.isEmpty()) {
                    // initialize right and bottom values
                    int right = this.left + this.colorInfo.getRectangle().getWidth();
                    // At a row start a full-width band of several rows is used. Otherwise a single
                    // row finishes the remainder of the current line.
                    int bottom;

                    // find right and bottom
                    if (this.left == this.commonRectangle.getLeft()
                            && right == this.commonRectangle.getRight()) {
                        bottom = this.top + this.colorInfo.getRectangle().getHeight();

                        // The band is clipped to the crop bottom so the last pass never reads past
                        // it.
                        if (bottom > this.commonRectangle.getBottom()) {
                            bottom = this.commonRectangle.getBottom();
                        }

                        // create rectangle for processing
                        this.processingRectangle = new Rectangle(this.left, this.top, this.colorInfo.getRectangle().getWidth(), bottom - this.top);
                    } else {
                        // in case right is out of range
                        if (right > this.commonRectangle.getRight()) {
                            // A partial row is clipped at the crop's right edge.
                            right = this.commonRectangle.getRight();
                        }

                        // create rectangle for processing
                        this.processingRectangle = new Rectangle(this.left, this.top, right - this.left, 1);
                    }

                    // create normalized rectangle
                    this.normalized = new Rectangle(
                            this.processingRectangle.getLeft() - this.commonRectangle.getLeft(),
                            this.processingRectangle.getTop() - this.commonRectangle.getTop(),
                            this.processingRectangle.getWidth(),
                            this.processingRectangle.getHeight());
                }

                // press pixels to buffer
                Rectangle intersectRectangle = Rectangle.intersect(pixelsRectangle.Clone(), this.processingRectangle.Clone()).Clone();

                // Source blocks that miss the processing rectangle add nothing but still reach the
                // flush check below.
                if (intersectRectangle.getWidth() > 0 && intersectRectangle.getHeight() > 0)
                {
                    // get "for the done" offset
                    Point startPoint = intersectRectangle.getLocation().Clone();
                    // These offsets are relative to the incoming block, while intersectRectangle
                    // is moved into buffer coordinates.
                    int intersectXOffset = startPoint.getX() - pixelsRectangle.getLeft();
                    int intersectYOffset = startPoint.getY() - pixelsRectangle.getTop();

                    // Convert "intersectRectangle" to "processingRectangle" coordinates
                    intersectRectangle.offset(-this.processingRectangle.getLeft(), -this.processingRectangle.getTop());

                    // Get color array for optimization reasons
                    int[] colors = this.colorInfo.getColors();

                    // copy pixels to this.colorInfo
                    for (int y = intersectRectangle.getTop(); y < intersectRectangle.getBottom(); y++) {
                        // The source row stride is the block width and the buffer stride is
                        // normalized.getWidth().
                        int index =
                                intersectXOffset + (intersectYOffset + y - intersectRectangle.getTop()) * pixelsRectangle.getWidth();

                        for (int x = intersectRectangle.getLeft(); x < intersectRectangle.getRight(); x++) {
                            // The flush happens once the clipped rectangle's right and bottom lie
                            // within the current block, meaning no later block can add to it.
                            int pixel = pixels[index++];

                            // pixel index
                            int colorIndex = x + y * normalized.getWidth();

                            // for better optimization
                            colors[colorIndex] = pixel;
                        }
                    }
                }

                // rectangle for the filtering of the rectangle to 0, original width
                Rectangle.intersect(new Rectangle(0, 0, this.getWidth(), this.getHeight()), this.processingRectangle.Clone()).CloneTo(intersectRectangle);

                // check that the rectangle does not overstep the bounds and has area
                if (intersectRectangle.getWidth() == 0
                        || intersectRectangle.getHeight() == 0
                        || intersectRectangle.getRight() <= pixelsRectangle.getRight()
                        && intersectRectangle.getBottom() <= pixelsRectangle.getBottom()) {
                    // Send data to the next processing stage
                    this.getFinalProcessor().process(
                            this.normalized.Clone(),
                            this.colorInfo.getColors(),
                            this.normalized.getLocation().Clone(),
                            new Point(this.normalized.getRight(), this.normalized.getBottom()));

                    // move left/top for next pass
                    this.left += this.processingRectangle.getWidth();

                    // When the left edge reaches the crop's right edge, the cursor wraps to the
                    // next band.
                    if (this.left == this.commonRectangle.getRight()) {
                        this.top += this.processingRectangle.getHeight();
                        this.left = this.commonRectangle.getLeft();
                    }

                    // set processing rectangle to default
                    Rectangle.getEmpty().CloneTo(this.processingRectangle);

                    // initialize new rectangle
                    Rectangle newRectangle;

                    // find the rectangle dimensions for common buffer
                    if (this.left == this.commonRectangle.getLeft()) {
                        // After the wrap the next buffer covers every remaining row. After a
                        // partial row it covers one row up to the right edge.
                        newRectangle = new Rectangle(0, 0, this.commonRectangle.getWidth(), this.commonRectangle.getBottom() - this.top);
                    } else {
                        newRectangle = new Rectangle(0, 0, this.commonRectangle.getRight() - this.left, 1);
                    }

                    // in case the rectangle has the area;
                    if (newRectangle.getWidth() > 0 && newRectangle.getHeight() > 0) {
                        // create new buffer for the new processing rectangle
                        this.colorInfo = ColorHelper.allocate(newRectangle.Clone());

                        // allow to pass again (only top < end required, the end of crop can't be changed because provided rectangle it crop's rectangle)
                        if (this.top < pixelsRectangle.getBottom() && this.left < pixelsRectangle.getRight()
                                || pixelsRectangle.getBottom() == this.getHeight() && pixelsRectangle.getRight() == this.getWidth()) {
                            // Another pass runs only if the cursor is still inside the current
                            // block, or if this block reaches the image's bottom right corner.
                            shouldGoToTheNextPass = true;
                        }
                    } else {
                        // release common buffer
                        this.colorInfo = null;
                    }
                }
            } while (shouldGoToTheNextPass);
        }
    }
}
