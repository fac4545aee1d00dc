/*
 * Holds an author's id, name and initials, together with the comments collection built for this
 * author, plus a color index and last comment id that only package code reads. The short
 * constructor delegates with color index 0 and last comment id -1.
 */
package com.aspose.slides;

/** <p>Represents an author of comments.</p> */
public final class CommentAuthorEx {
	private long id;
	private String name;
	private String initials;
	PresentationEx presentation;
	private CommentExCollection comments;
	int colorIndex;
	int lastCommentId;
	zw extensionList = new zw();

	CommentAuthorEx(PresentationEx presentation, long id, String name, String initials) {
		this(presentation, id, name, initials, 0, -1);
	}

	CommentAuthorEx(PresentationEx presentation, long id, String name, String initials, int colorIndex, int lastCommentId) {
		this.presentation = presentation;

		this.id = id;
		this.name = name;
		this.initials = initials;
		this.colorIndex = colorIndex;
		this.lastCommentId = lastCommentId;

		// The collection is created last and receives this author, so every author field is
		// already assigned when it is built.
		comments = new CommentExCollection(this);
	}

	long getId() {
		return this.id;
	}


	public String getName() {
		return this.name;
	}


	public void setName(String value) {
		this.name = value;
	}


	public String getInitials() {
		return this.initials;
	}


	public void setInitials(String value) {
		this.initials = value;
	}


	/**
	 * Returns the same instance each time, because the field is only assigned in the constructor.
	 */
	public CommentExCollection getComments() {
		return comments;
	}


	int getColorIndex() {
		return colorIndex;
	}


	int getLastCommentId() {
		return lastCommentId;
	}
}
