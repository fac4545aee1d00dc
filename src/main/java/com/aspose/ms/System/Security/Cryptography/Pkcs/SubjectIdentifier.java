/*
 * Holds a SubjectIdentifierType code with its value, both set once at construction;
 * Utils.toSubjectIdentifier stores a hex string or an X509IssuerSerial.
 */
package com.aspose.ms.System.Security.Cryptography.Pkcs;

public final class SubjectIdentifier
{
    private int _type;

    private Object _value;

    public SubjectIdentifier(int type, Object value) {
        this._type = type;
        this._value = value;
    }

    public int getType() {
        return _type;
    }

    public Object getValue() {
        return _value;
    }
}
