package com.aspose.bitstream;

/**
 * A keyed value (a kerning pair) and the position state of a line tokenizer: section, command and
 * offset within the command.
 */
class XrefInfo
{
    private String key;
    private int value;
    private String section;
    private String command;
    private int offset;

    public String getKey()
    { return key; }
    public void setKey(String value)
    { key = value; }
    public int getValue()
    { return value; }
    public void setValue(int value)
    { this.value = value; }
    public String getSection()
    { return section; }
    public void setSection(String value)
    { section = value; }
    public String getCommand()
    { return command; }
    public void setCommand(String value)
    { command = value; }
    public int getOffset()
    { return offset; }
    public void setOffset(int value)
    { offset = value; }
}
