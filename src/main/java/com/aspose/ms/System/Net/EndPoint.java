package com.aspose.ms.System.Net;

/**
 * A network address that a socket binds or connects to.
 */
public abstract class EndPoint {

    protected EndPoint() {
    }

    /// The AddressFamily value of the address.
    public abstract int getAddressFamily();
}
