/*
 * Holds one package relationship: its id, type, target, a byte target mode and a keep flag that
 * the owning bib uses to decide whether to write or enumerate it.
 */
package com.aspose.slides;

class bia
{
    private String id;

    private String type;

    private String target;

    /**
     * bib uses -1 for no TargetMode, 0 for Internal and 1 for External.
     */
    private byte mode;

    private boolean keep;


    public bia(String id, String type, String target, byte mode)
    {
        this.id = id;
        this.type = type;
        this.target = target;
        this.mode = mode;
        keep = true;
    }

    public bia(bia other)
    {
        id = other.id;
        type = other.type;
        target = other.target;
        mode = other.mode;
        keep = other.keep;
    }

    public String do__2()
    {
        return target;
    }

    public void do__3(String value)
    {
        target = value;
    }

    // Last segment of the relationship type
    public String if__2()
    {
        String type = this.type;
        int index = com.aspose.ms.System.StringExtensions.lastIndexOf(type, '/');
        // With no slash, the whole type counts as its own last segment.
        if (index < 0)
        {
            return type;
        }
        // substring takes a start and a length: for "a/rels/image", index is 6, start is 7 and
        // length is 12-6-1=5, giving "image".
        return com.aspose.ms.System.StringExtensions.substring(type, index + 1, type.length() - index - 1);
    }

    public String for_()
    {
        return id;
    }

    public String int_()
    {
        return type;
    }

    public byte new_()
    {
        return mode;
    }

    public void do__4(byte value)
    {
        mode = value;
    }

    public boolean try_()
    {
        return keep;
    }

    public void do__5(boolean value)
    {
        keep = value;
    }

}
