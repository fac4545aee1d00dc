package internal;

/** What showBoxedText reports about the text it set in its box. */
public final class TextBox
{
    /** Set once the text had to break onto a further line. */
    boolean flag;
}
