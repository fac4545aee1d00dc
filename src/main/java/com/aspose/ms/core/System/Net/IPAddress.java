/*
 * Holds a 4- or 16-byte address and a scope id; the constructor and getAddressBytes both clone the
 * array, so callers never share it. parse and tryParse try dotted IPv4 first and only then
 * IPv6Address, and toString likewise hands 16-byte addresses to IPv6Address. Equality compares the
 * bytes and the scope id.
 */
package com.aspose.ms.core.System.Net;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.FormatException;

import java.util.Arrays;

/**
 * An IPv4 (4 bytes, family InterNetwork = 2) or IPv6 (16 bytes, family InterNetworkV6 = 23)
 * address.
 */
public class IPAddress {

    public static final IPAddress LOOPBACK = new IPAddress(new byte[]{127, 0, 0, 1});

    private final byte[] address;
    private final long scopeId;

    public IPAddress(byte[] address) {
        this(address, 0);
    }

    public IPAddress(byte[] address, long scopeId) {
        if (address == null) {
            throw new ArgumentNullException("address");
        }
        if (address.length != 4 && address.length != 16) {
            throw new ArgumentException("An invalid IP address was specified.", "address");
        }
        this.address = address.clone();
        this.scopeId = scopeId;
    }

    public int getAddressFamily() {
        return address.length == 4 ? 2 : 23;
    }

    public byte[] getAddressBytes() {
        return address.clone();
    }

    public long getScopeId() {
        return scopeId;
    }

    public static IPAddress parse(String ipString) {
        if (ipString == null) {
            throw new ArgumentNullException("ipString");
        }
        IPAddress[] result = {null};
        // tryParse reports its result through a one-element array used as an out parameter.
        if (!tryParse(ipString, result)) {
            throw new FormatException("An invalid IP address was specified.");
        }
        return result[0];
    }

    /**
     * Parses a dotted IPv4 address ("127.0.0.1": four parts of 0 to 255) or an IPv6 literal,
     * with or without brackets and a numeric scope id. No name lookup is made.
     */
    public static boolean tryParse(String ipString, IPAddress[] address) {
        // Cleared first, so a false return always leaves null there.
        address[0] = null;
        if (ipString == null) {
            return false;
        }
        byte[] v4 = parseIPv4(ipString);
        if (v4 != null) {
            address[0] = new IPAddress(v4);
            return true;
        }
        IPv6Address[] v6 = {null};
        if (IPv6Address.tryParse(ipString, v6)) {
            address[0] = new IPAddress(v6[0].getAddressBytes(), v6[0].getScopeId());
            return true;
        }
        return false;
    }

    static byte[] parseIPv4(String s) {
        // Limit -1 keeps trailing empty parts, so "1.2.3.4." gives five parts and is rejected
        // instead of passing as four.
        String[] parts = s.split("\\.", -1);
        if (parts.length != 4) {
            return null;
        }
        byte[] result = new byte[4];
        for (int i = 0; i < 4; i++) {
            String p = parts[i];
            // At most three digits keeps v at most 999, so it cannot overflow; leading zeros read
            // as decimal, "010" being 10.
            if (p.isEmpty() || p.length() > 3) {
                return null;
            }
            int v = 0;
            for (int k = 0; k < p.length(); k++) {
                char c = p.charAt(k);
                if (c < '0' || c > '9') {
                    return null;
                }
                v = v * 10 + (c - '0');
            }
            if (v > 255) {
                return null;
            }
            // Values above 127 are stored negative, 200 becoming -56.
            result[i] = (byte) v;
        }
        return result;
    }

    /// Dotted decimal for IPv4; compressed hex groups for IPv6, with "%scope" when set.
    @Override
    public String toString() {
        if (address.length == 4) {
            // Masking with 0xFF undoes the byte sign, turning -56 back into 200.
            return (address[0] & 0xFF) + "." + (address[1] & 0xFF) + "." + (address[2] & 0xFF) + "." + (address[3] & 0xFF);
        }
        return new IPv6Address(address, scopeId).toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IPAddress)) {
            return false;
        }
        IPAddress other = (IPAddress) obj;
        return Arrays.equals(address, other.address) && scopeId == other.scopeId;
    }

    @Override
    public int hashCode() {
        // The scope id is left out of the hash, so addresses differing only by scope share a hash
        // while staying unequal.
        return Arrays.hashCode(address);
    }
}
