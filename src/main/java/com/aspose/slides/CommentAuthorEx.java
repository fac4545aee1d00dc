package com.aspose.slides;

/**
 * Class representing a comment author.
 *
 */

public final class CommentAuthorEx {
    private long id;
    private String name;
    private String initials;
    PresentationEx presentation;
    private CommentExCollection comments;
    int colorIndex;
    int lastCommentIndex;
    ExtensionList idSource = new ExtensionList();
    /** The author's p:cmAuthor element, which the setters change; null for an author not read from a part. */
    com.aspose.ms.System.Xml.XmlElement node;

    CommentAuthorEx(PresentationEx parent, long id, String name, String initials) {
        // New authors start with colorIndex 0 and lastCommentIndex -1.
        this(parent, id, name, initials, 0, -1);
    }

    CommentAuthorEx(PresentationEx parent, long id, String name, String initials, int colorIndex, int lastCommentIndex) {
        presentation = parent;
        this.id = id;
        this.name = name;
        this.initials = initials;
        this.colorIndex = colorIndex;
        this.lastCommentIndex = lastCommentIndex;
        // Each author gets its own comment collection, created with this author as its owner.
        comments = new CommentExCollection(this);
    }

    long getId() {
        return id;
    }

    /**
     * Gets the name of the comment author.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name of the comment author.
     */
    public void setName(String value) {
        name = value;
        if (node != null)
            node.setAttribute("name", value);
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
        if (node != null)
            node.setAttribute("initials", value);
    }

    public CommentExCollection getComments() {
        return comments;
    }

    int getColorIndex() {
        return colorIndex;
    }

    int getLastCommentIndex() {
        return lastCommentIndex;
    }

}
