/*
 * Holds one captured group's text and whether the group took part in a match.
 */
package com.aspose.ms.System.Text.RegularExpressions;

public class Group
{
    /**
     * Shared failed group with empty text, which GroupCollection returns whenever a group has no
     * value.
     */
    static Group EMPTY = new Group("", false);
    private boolean success;
    private String value;

    public Group(String value, boolean success)
    {
        this.value = value;
        this.success = success;
    }

    public boolean getSuccess()
    {
        return success;
    }

    public String getValue()
    {
        return value;
    }

    public int getLength()
    {
        return value.length();
    }
}
