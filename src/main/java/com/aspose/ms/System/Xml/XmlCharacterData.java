/*
 * Keeps a node's text in one string that getData, getValue and getInnerText all return and that
 * setData, setValue and setInnerText all replace. A null argument is stored as an empty string, so
 * getLength, appendData and substring never meet null.
 */
package com.aspose.ms.System.Xml;

/**
 * Base of the nodes that hold only text: text, CDATA, comment and white space.
 */
public abstract class XmlCharacterData extends XmlNode {
    private String data;

    protected XmlCharacterData(String data, XmlDocument doc) {
        super(doc);
        this.data = data == null ? "" : data;
    }

    public String getData() {
        return data;
    }

    public void setData(String value) {
        data = value == null ? "" : value;
    }

    public int getLength() {
        return data.length();
    }

    @Override
    public String getValue() {
        return data;
    }

    @Override
    public void setValue(String value) {
        setData(value);
    }

    @Override
    public String getInnerText() {
        return data;
    }

    @Override
    public void setInnerText(String value) {
        setData(value);
    }

    public void appendData(String strData) {
        data = data + (strData == null ? "" : strData);
    }

    public String substring(int offset, int count) {
        // The end is clipped to the text length, so for "hello" substring(3, 10) gives "lo".
        int end = Math.min(data.length(), offset + count);
        return data.substring(offset, end);
    }
}
