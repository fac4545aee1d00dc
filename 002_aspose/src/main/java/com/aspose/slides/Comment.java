package com.aspose.slides;

import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.ArgumentException;

import java.awt.Point;
import java.util.Date;

/** Represents a Comment object. */
public class Comment {
	/** Represents the parent slide. */
	private Slide slide;
	/** Represents the author of the current comment. */
	private CommentAuthor author;
	/** Represents the name initials of the comment author. */
	private String initials;
	/** The text of the comment. */
	private String text;
	/** Represents the id of the comment, taken from the author's comment counter. */
	private long id;
	/** Represents the date and time of creation of comment. */
	private DateTime createdTime = new DateTime();
	/** Represents the position of the comment on the slide. */
	private com.aspose.ms.System.Drawing.Point position = new com.aspose.ms.System.Drawing.Point();

	/**
	 * Takes a fresh id from the author's counter, so every comment created this way advances that
	 * author's count.
	 */
	Comment(Slide slide, CommentAuthor author, String initials, String text, DateTime createdTime, com.aspose.ms.System.Drawing.Point position) {
		this(slide, author, initials, text, author.nextId(), createdTime.extends_(), position.int__3());
	}

	Comment(Slide slide, CommentAuthor author, String initials, String text, long id, DateTime createdTime, com.aspose.ms.System.Drawing.Point position) {
		this.slide = slide;
		this.author = author;
		this.initials = initials;
		this.text = text;
		this.id = id;

		// Writes into the instances created with the fields; the caller's objects are never
		// stored.
		createdTime.byte__5(this.createdTime);
		position.int__2(this.position);
	}

	/** Represents the author of the current comment. */
	public CommentAuthor getAuthor() {
		return this.author;
	}

	/** Represents the author of the current comment. */
	public void setAuthor(CommentAuthor value) {
		// Returns early for the same author, so no new id is drawn.
		if (this.author == value) {
			return;
		}

		// Authors are compared to the slide's presentation by reference. A null value fails on
		// getPresentation() before any field changes.
		if (this.slide.do__2 != value.getPresentation()) {
			throw new ArgumentException("CommentAuthor objects must be from the same presentations.");
		}

		this.author = value;
		// Takes a new id from the new author's counter. The previous author's counter is left as
		// it was.
		this.id = this.author.nextId();
	}

	/** Represents the name initials of the comment author. */
	public String getInitials() {
		return this.initials;
	}

	/** Represents the name initials of the comment author. */
	public void setInitials(String value) {
		this.initials = value;
	}

	/** The text of the comment. */
	public String getText() {
		return this.text;
	}

	/** The text of the comment. */
	public void setText(String value) {
		this.text = value;
	}

	/** Represents the id of the comment. */
	long getId() {
		return this.id;
	}

	/** Represents the id of the comment. */
	void setId(long value) {
		// Does not touch the author's counter, so the value can differ from what nextId hands out.
		this.id = value;
	}

	/** Represents the date and time of creation of comment. */
	DateTime getCreatedTimeValue() {
		return this.createdTime;
	}

	/** Represents the date and time of creation of comment. */
	public Date getCreatedTime() {
		return getCreatedTimeValue().native_();
	}

	/** Represents the date and time of creation of comment. */
	void setCreatedTimeValue(DateTime value) {
		// Writes into the existing field instance. getCreatedTimeValue returns that same instance,
		// so changes made through it affect this comment.
		value.byte__5(this.createdTime);
	}

	/** Represents the date and time of creation of comment. */
	public void setCreatedTime(Date value) {
		setCreatedTimeValue(DateTime.do__17(value));
	}

	/** Represents the position of the comment on the slide. */
	com.aspose.ms.System.Drawing.Point getPositionValue() {
		return this.position;
	}

	/** Represents the position of the comment on the slide. */
	public Point getPosition() {
		return getPositionValue().new__2();
	}

	/** Represents the position of the comment on the slide. */
	void setPositionValue(com.aspose.ms.System.Drawing.Point value) {
		// Like the time setter, writes into the comment's own position instance.
		value.int__2(this.position);
	}

	/** Represents the position of the comment on the slide. */
	public void setPosition(Point value) {
		setPositionValue(com.aspose.ms.System.Drawing.Point.if__8(value));
	}

	/** Represents the parent slide. */
	Slide getParentSlide() {
		return this.slide;
	}

	/** Represents the parent slide. */
	void setParentSlide(Slide value) {
		this.slide = value;
	}
}
