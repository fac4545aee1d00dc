package com.aspose.slides;

class TreeNode {
    private int id;

    private short previous = -2;

    private short next = -1;

    private short parent = -1;

    private short child = -1;

    private int byteCount;

    private boolean byteFlag;

    private int charCount;

    private int caseValue = -1;

    private int elseValue = -1;

    private short gotoValue = -1;

    private boolean longFlag2;

    int getId() {
        return id;
    }

    void setId(int i) {
        id = i;
    }

    short getPrevious() {
        return previous;
    }

    void setPrevious(short v) {
        previous = v;
    }

    short getNext() {
        return next;
    }

    void setNext(short v) {
        next = v;
    }

    short getParent() {
        return parent;
    }

    void setParent(short v) {
        parent = v;
    }

    short getChild() {
        return child;
    }

    void setChild(short v) {
        child = v;
    }

    boolean isLongFlag() {
        return longFlag2;
    }

    void setLongFlag(boolean value) {
        longFlag2 = value;
    }

    boolean isByteFlag() {
        return byteFlag;
    }

    /** Set the byte flag indicator */
    void setByteFlag(boolean value) {
        byteFlag = value;
    }

    /** Gets the byte count */
    int getByteCount() {
        return byteCount;
    }

    /** Sets the byte count */
    void setByteCount(int value) {
        byteCount = value;
    }

    /** Gets the character count */
    int getCharCount() {
        return charCount;
    }

    /** Sets the character count */
    void setCharCount(int v) {
        charCount = v;
    }

    /** Gets the case value */
    int getCaseValue() {
        return caseValue;
    }

    /** Sets the case value */
    void setCaseValue(int v) {
        caseValue = v;
    }

    /** Gets the else value */
    int getElseValue() {
        return elseValue;
    }

    /** Sets the else value */
    void setElseValue(int v) {
        elseValue = v;
    }

    /** Gets the GOTO value */
    short getGotoValue() {
        return gotoValue;
    }

    void setGotoValue(short value) {
        gotoValue = value;
    }
}
