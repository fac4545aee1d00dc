package com.aspose.ms.System.Xml;

import com.aspose.ms.System.SystemException;
import com.aspose.ms.System.Xml.Utils.Res;

/**
 * Error in XML text or in an operation on XML nodes, with the line and position where known.
 */
public class XmlException extends SystemException {
    private String res;
    private String[] args;
    private int lineNumber;
    private int linePosition;

    public XmlException() {
        this((String) null);
    }

    public XmlException(String message) {
        this(message, (RuntimeException) null, 0, 0);
    }

    public XmlException(String message, RuntimeException innerException) {
        this(message, innerException, 0, 0);
    }

    public XmlException(String message, RuntimeException innerException, int lineNumber, int linePosition) {
        super(formatUserMessage(message, lineNumber, linePosition), innerException);
        // With a null message the stored pattern is the generic text, while args still holds one
        // element, the null message.
        this.res = message == null ? "An XML error has occurred." : "{0}";
        this.args = new String[]{message};
        this.lineNumber = lineNumber;
        this.linePosition = linePosition;
    }

    public XmlException(String res, String arg) {
        this(res, new String[]{arg}, 0, 0);
    }

    public XmlException(String res, String[] args) {
        this(res, args, 0, 0);
    }

    public XmlException(String res, String arg, int lineNumber, int linePosition) {
        this(res, new String[]{arg}, lineNumber, linePosition);
    }

    public XmlException(String res, String[] args, int lineNumber, int linePosition) {
        super(createMessage(res, args, lineNumber, linePosition), null);
        this.res = res;
        this.args = args;
        this.lineNumber = lineNumber;
        this.linePosition = linePosition;
    }

    private static String formatUserMessage(String message, int lineNumber, int linePosition) {
        if (message == null)
            return createMessage("An XML error has occurred.", null, lineNumber, linePosition);
        if (lineNumber == 0 && linePosition == 0)
            return message;
        return createMessage("{0}", new String[]{message}, lineNumber, linePosition);
    }

    private static String createMessage(String res, String[] args, int lineNumber, int linePosition) {
        // A null args array means the pattern is looked up with no formatting arguments.
        String message = args == null ? Res.getString(res) : Res.getString(res, (Object[]) args);
        if (lineNumber != 0) {
            message = message + " " + Res.getString("Line {0}, position {1}.", Integer.toString(lineNumber), Integer.toString(linePosition));
        }
        return message;
    }

    /** Message arguments for an invalid character: the character itself and its code as 0xHHHH. */
    public static String[] buildCharExceptionArgs(String data, int invCharIndex) {
        char ch = data.charAt(invCharIndex);
        // Past the end of the data the next char is '\0', which the char overload treats as having
        // no following char.
        char next = invCharIndex + 1 < data.length() ? data.charAt(invCharIndex + 1) : '\0';
        return buildCharExceptionArgs(ch, next);
    }

    public static String[] buildCharExceptionArgs(char[] data, int invCharIndex) {
        return buildCharExceptionArgs(data[invCharIndex], invCharIndex + 1 < data.length ? data[invCharIndex + 1] : '\0');
    }

    public static String[] buildCharExceptionArgs(char invChar, char nextChar) {
        String[] aStringList = new String[2];
        // A high surrogate followed by any nonzero char is reported as a pair. Both chars form the
        // first argument, and the code point from combineSurrogateChar forms the second. That
        // method receives the following char first and the high surrogate second.
        if (XmlCharType.isHighSurrogate(invChar) && nextChar != 0) {
            int combinedChar = XmlCharType.combineSurrogateChar(nextChar, invChar);
            aStringList[0] = new String(new char[]{invChar, nextChar});
            // %02X pads to at least two hex digits and never truncates, so a supplementary code
            // point prints with all its digits.
            aStringList[1] = String.format("0x%02X", combinedChar);
        } else {
            // A NUL char is rendered as "." in the first argument, while the second still gives
            // its code: 0x00. Other chars give their own code, e.g. 'A' yields "A" and "0x41".
            aStringList[0] = invChar == 0 ? "." : Character.toString(invChar);
            aStringList[1] = String.format("0x%02X", (int) invChar);
        }
        return aStringList;
    }

    /**
     * Zero when the error was created without a location.
     */
    public int getLineNumber() {
        return lineNumber;
    }

    public int getLinePosition() {
        return linePosition;
    }

    public String getRes() {
        return res;
    }

    public String[] getArgs() {
        return args;
    }
}
