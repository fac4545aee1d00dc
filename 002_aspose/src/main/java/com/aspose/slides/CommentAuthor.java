package com.aspose.slides;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;

/** Represents the author of comments. */
public final class CommentAuthor {
	/** Represents the author name. */
	private String name;
	/** The parent Presentation object of this CommentAuthor. */
	private Presentation presentation;
	/** Represents the number in the list of colors used for displaying comments. */
	private long colorIndex;
	/** Represents the highest value of comment id for the current author. */
	private long commentCount;
	/**
	 * Only nextId takes this lock. getCommentCount and setCommentCount read and write the counter
	 * without it.
	 */
	private final Object lock = new Object();

	CommentAuthor(Presentation parent, String name) {
		// Fields are assigned before the checks below. The counter starts at 0, so the first
		// nextId returns 1.
		this(parent, name, 0, 0);

		if (parent == null) {
			throw new ArgumentNullException("parent");
		}

		if (name == null) {
			throw new ArgumentNullException("name");
		}

		// 50 characters is allowed and 51 is rejected. The four-argument constructor skips all of
		// these checks.
		if (name.length() > 50) {
			throw new ArgumentException("Length of the name must be less than or equal to 50.");
		}
	}

	CommentAuthor(Presentation parent, String name, long colorIndex, long commentCount) {
		this.presentation = parent;
		this.name = name;
		this.colorIndex = colorIndex;
		this.commentCount = commentCount;
	}

	/** Represents the author name. */
	public String getName() {
		return this.name;
	}

	/** Represents the author name. */
	public void setName(String value) {
		if (value == null) {
			throw new ArgumentNullException("value");
		}

		if (value.length() > 50) {
			throw new ArgumentException("Length of the name must be less than or equal to 50.");
		}

		this.name = value;
	}

	/** Represents the number in the list of colors used for displaying comments. */
	public long getColorIndex() {
		return this.colorIndex;
	}

	/** Represents the number in the list of colors used for displaying comments. */
	public void setColorIndex(long value) {
		this.colorIndex = value;
	}

	/** Represents the highest value of comment id for the current author. */
	long getCommentCount() {
		return this.commentCount;
	}

	/** Represents the highest value of comment id for the current author. */
	void setCommentCount(long value) {
		this.commentCount = value;
	}

	long nextId() {
		synchronized (lock) {
			// Pre-increment returns the new value: a count of 0 yields 1 and leaves 1 stored.
			return ++this.commentCount;
		}
	}

	/** The parent Presentation object of this CommentAuthor. */
	Presentation getPresentation() {
		return this.presentation;
	}
}
