package com.aspose.slides;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;

/**
 * Class representing a comment author.
 */
public final class CommentAuthor {
    private String name;
    private Presentation presentation;
    private long colorIndex;
    /**
     * Holds the highest index handed out so far. nextIndex increments before returning, so an
     * author starting at 0 gives 1 first.
     */
    private long lastIndex;
    private final Object lock = new Object();


    CommentAuthor(Presentation parent, String name) {
        // Java requires the delegation to come first, so the fields are assigned before
        // validation. An invalid argument still throws and no author is returned.
        this(parent, name, 0, 0);
        if (parent == null)
            throw new ArgumentNullException("parent");
        if (name == null)
            throw new ArgumentNullException("name");
        if (name.length() > 50)
            throw new ArgumentException("Length of the name must be less than or equal to 50.");
    }

    CommentAuthor(Presentation parent, String name, long colorIndex, long lastCommentIndex) {
        presentation = parent;
        this.name = name;
        this.colorIndex = colorIndex;
        lastIndex = lastCommentIndex;
    }

    /**
     * Gets the name of the comment author.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name of the comment author.
     * <p>
     * Length of the name must be less than or equal to 50.
     * <p>
     * <pre class="prettyprint lang-java">value</pre>
     * references a non-null reference.
     */
    public void setName(String value) {
        if (value == null)
            throw new ArgumentNullException("value");
        // 50 characters are accepted and 51 are rejected, the same limit the two-argument
        // constructor applies.
        if (value.length() > 50)
            throw new ArgumentException("Length of the name must be less than or equal to 50.");
        name = value;
    }

    /**
     * Gets the comment author color.
     */
    public long getColorIndex() {
        return colorIndex;
    }

    /**
     * Sets the comment author color.
     */
    public void setColorIndex(long value) {
        colorIndex = value;
    }

    long getLastIndex() {
        return lastIndex;
    }

    void setLastIndex(long value) {
        lastIndex = value;
    }

    /**
     * Generates next comment index so, that no
     * other comment index is equal.
     */
    long nextIndex() {
        // The private lock makes the read and the increment one step, so concurrent calls on one
        // author never return the same index.
        synchronized (lock) {
            return ++lastIndex;
        }
    }

    Presentation getPresentation() {
        return presentation;
    }

}
