package com.aspose.slides;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.Drawing.Point;

/**
 * Represents a comment of a slide.
 */
public class Comment {
    private Slide slide;
    private CommentAuthor author;
    private String initials;
    private String text;
    private long sequence;
    private DateTime createdStamp = new DateTime();
    private Point positionData = new Point();


    Comment(Slide slide,
            CommentAuthor author,
            String initials,
            String text,
            DateTime createdStamp,
            Point positionData) {
        // A new sequence number is drawn from author, so author must be non-null. Each call
        // advances that author's counter even if construction later fails.
        this(slide, author, initials, text, author.nextIndex(), createdStamp.copy(), positionData.copy());
    }

    /**
     * The stored stamp and position are this comment's own objects, filled by copyTo. Later
     * changes to the arguments do not reach the comment.
     */
    Comment(Slide slide,
            CommentAuthor author,
            String initials,
            String text,
            long sequence,
            DateTime createdStamp,
            Point positionData) {
        this.slide = slide;
        this.author = author;
        this.initials = initials;
        this.text = text;
        this.sequence = sequence;
        createdStamp.copyTo(this.createdStamp);
        positionData.copyTo(this.positionData);
    }

    /**
     * Gets the comment author.
     */
    public CommentAuthor getAuthor() {
        return author;
    }

    /**
     * Sets the comment author.
     */
    public void setAuthor(CommentAuthor value) {
        // Reassigning the same author keeps the current sequence. A different author supplies a
        // fresh number from its own counter.
        if (author == value) return;
        if (slide.presentation != value.getPresentation())
            throw new ArgumentException("CommentAuthor objects must be from the same presentations.");

        author = value;
        sequence = author.nextIndex();
    }

    /**
     * Gets the comment author initials.
     */
    public String getInitials() {
        return initials;
    }

    /**
     * Sets the comment author initials.
     */
    public void setInitials(String value) {
        initials = value;
    }

    /**
     * Gets the comment text.
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the comment text.
     */
    public void setText(String value) {
        text = value;
    }

    long getSequence() {
        return sequence;
    }

    void setSequence(long value) {
        sequence = value;
    }

    DateTime getCreatedStamp() {
        return createdStamp;
    }

    /**
     * Gets the created time of the comment.
     */
    public java.util.Date getCreatedTime() {
        return getCreatedStamp().toDate();
    }

    /**
     * Copies into the existing stamp instead of replacing it, so a reference obtained earlier from
     * getCreatedStamp sees the new time.
     */
    void setCreatedStamp(DateTime value) {
        value.copyTo(createdStamp);
    }

    /**
     * Sets the created time of the comment.
     */
    public void setCreatedTime(java.util.Date value) {
        setCreatedStamp(DateTime.fromDate(value));
    }

    Point getPositionData() {
        return positionData;
    }

    /**
     * Gets the position of the comment.
     */
    public java.awt.Point getPosition() {
        return getPositionData().toPoint();
    }

    void setPositionData(Point value) {
        // Copies into the existing position object, just as setCreatedStamp does for the stamp.
        value.copyTo(positionData);
    }

    /**
     * Sets the position of the comment.
     */
    public void setPosition(java.awt.Point value) {
        setPositionData(Point.fromPoint(value));
    }

    /**
     * Gets the parent slide of the comment.
     */
    Slide getSlide() {
        return slide;
    }

    void setSlide(Slide value) {
        slide = value;
    }

}
