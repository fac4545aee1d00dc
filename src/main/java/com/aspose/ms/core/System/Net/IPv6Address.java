/*
 * Holds an IPv6 address as eight 16-bit groups and a scope id, and converts it to and from 16
 * big-endian bytes and text. tryParse collects hex words and notes where a "::" gap falls, then
 * spreads those words around the gap in a zeroed instance. toString(boolean) prints the groups
 * either in full or with the longest zero run compressed.
 */
package com.aspose.ms.core.System.Net;

/**
 * An IPv6 address as eight 16-bit groups, with a scope id (0 = none).
 */
public class IPv6Address {

    private final int[] groups = new int[8];
    private final long scopeId;

    /**
     * Two bytes make each group, high byte first; the 0xFF masks stop sign extension, so the bytes
     * 0xFE, 0x80 give 0xFE80 rather than a negative value.
     */
    IPv6Address(byte[] bytes, long scopeId) {
        for (int i = 0; i < 8; i++) {
            groups[i] = ((bytes[2 * i] & 0xFF) << 8) | (bytes[2 * i + 1] & 0xFF);
        }
        this.scopeId = scopeId;
    }

    public long getScopeId() {
        return scopeId;
    }

    /**
     * Inverse of the constructor; the byte casts keep each group's low eight bits.
     */
    byte[] getAddressBytes() {
        byte[] b = new byte[16];
        for (int i = 0; i < 8; i++) {
            b[2 * i] = (byte) (groups[i] >> 8);
            b[2 * i + 1] = (byte) groups[i];
        }
        return b;
    }

    /// True for ::1.
    public static boolean isLoopback(IPv6Address addr) {
        for (int i = 0; i < 7; i++) {
            if (addr.groups[i] != 0) {
                return false;
            }
        }
        return addr.groups[7] == 1;
    }

    /**
     * Parses "x:x:x:x:x:x:x:x", with "::" for a run of zero groups and an optional dotted IPv4
     * tail, optionally in brackets and followed by "%scope" (decimal).
     */
    public static boolean tryParse(String ipString, IPv6Address[] result) {
        // Cleared first so that each failing return leaves null in the slot.
        result[0] = null;
        if (ipString == null) {
            return false;
        }
        String s = ipString;
        if (s.length() >= 2 && s.charAt(0) == '[' && s.charAt(s.length() - 1) == ']') {
            s = s.substring(1, s.length() - 1);
        }
        long scope = 0;
        int pct = s.indexOf('%');
        if (pct >= 0) {
            String sc = s.substring(pct + 1);
            s = s.substring(0, pct);
            // Ten digits at most means parseLong cannot overflow a long; the next check then keeps
            // the scope within unsigned 32 bits.
            if (sc.isEmpty() || sc.length() > 10) {
                return false;
            }
            for (int i = 0; i < sc.length(); i++) {
                if (sc.charAt(i) < '0' || sc.charAt(i) > '9') {
                    return false;
                }
            }
            scope = Long.parseLong(sc);
            if (scope > 0xFFFFFFFFL) {
                return false;
            }
        }
        if (s.indexOf(':') < 0) {
            return false;
        }
        int[] words = new int[8];
        int n = 0;
        int gap = -1;
        byte[] v4 = null;
        String[] parts = s.split(":", -1);
        int start = 0;
        int end = parts.length;
        // split with limit -1 keeps empty strings at both ends, so "::1" gives "", "", "1". A
        // leading or trailing "::" therefore yields two empty parts, and one of them is skipped so
        // the pair counts as a single gap; a lone colon at either end fails.
        if (s.startsWith("::")) {
            start = 1;
        } else if (s.startsWith(":")) {
            return false;
        }
        if (s.endsWith("::")) {
            end--;
        } else if (s.endsWith(":")) {
            return false;
        }
        for (int i = start; i < end; i++) {
            String p = parts[i];
            if (p.isEmpty()) {
                if (gap >= 0) {
                    return false;
                }
                gap = n;
                continue;
            }
            if (i == end - 1 && p.indexOf('.') >= 0) {
                v4 = IPAddress.parseIPv4(p);
                // n > 6 leaves no room for the two words an IPv4 tail needs.
                if (v4 == null || n > 6) {
                    return false;
                }
                words[n++] = ((v4[0] & 0xFF) << 8) | (v4[1] & 0xFF);
                words[n++] = ((v4[2] & 0xFF) << 8) | (v4[3] & 0xFF);
                continue;
            }
            if (p.length() > 4 || n >= 8) {
                return false;
            }
            int v = 0;
            for (int k = 0; k < p.length(); k++) {
                int d = Character.digit(p.charAt(k), 16);
                if (d < 0) {
                    return false;
                }
                v = (v << 4) | d;
            }
            words[n++] = v;
        }
        IPv6Address addr = new IPv6Address(new byte[16], scope);
        if (gap >= 0) {
            // "::" must stand for at least one zero group, so at most seven explicit words may
            // appear with it.
            if (n > 7) {
                return false;
            }
            // Words before the gap fill the front, the rest fill the end, and the groups between
            // stay zero. For "1::2", gap 1 and n 2 give tail 1, so groups[0] = 1 and groups[7] =
            // 2.
            int tail = n - gap;
            for (int i = 0; i < gap; i++) {
                addr.groups[i] = words[i];
            }
            for (int i = 0; i < tail; i++) {
                addr.groups[8 - tail + i] = words[gap + i];
            }
        } else {
            if (n != 8) {
                return false;
            }
            System.arraycopy(words, 0, addr.groups, 0, 8);
        }
        result[0] = addr;
        return true;
    }

    /**
     * fullLength: all eight groups as four hex digits ("0000:...:0001"); otherwise the compressed
     * form ("::1", "::ffff:1.2.3.4") with "%scope" when set.
     */
    public String toString(boolean fullLength) {
        StringBuilder sb = new StringBuilder();
        if (fullLength) {
            for (int i = 0; i < 8; i++) {
                if (i > 0) {
                    sb.append(':');
                }
                // The scope id is not printed in this form.
                sb.append(String.format("%04x", groups[i]));
            }
            return sb.toString();
        }
        if (groups[0] == 0 && groups[1] == 0 && groups[2] == 0 && groups[3] == 0 && groups[4] == 0 && groups[5] == 0xFFFF) {
            // an IPv4-mapped address keeps its IPv4 part dotted
            sb.append("::ffff:").append(groups[6] >> 8).append('.').append(groups[6] & 0xFF)
                    .append('.').append(groups[7] >> 8).append('.').append(groups[7] & 0xFF);
            return scopeId != 0 ? sb.append('%').append(scopeId).toString() : sb.toString();
        }
        // the longest run of two or more zero groups becomes "::"
        int bestStart = -1;
        int bestLen = 0;
        // The strict > keeps the first of equally long runs, and a run of one never qualifies, so
        // a single zero group is printed as 0.
        for (int i = 0; i < 8; ) {
            if (groups[i] != 0) {
                i++;
                continue;
            }
            int j = i;
            while (j < 8 && groups[j] == 0) {
                j++;
            }
            if (j - i > bestLen && j - i >= 2) {
                bestStart = i;
                bestLen = j - i;
            }
            i = j;
        }
        // After "::" the index jumps past the run and no colon follows it. For groups
        // 1,0,0,2,0,0,0,3 the run at index 4 of length 3 wins, giving "1:0:0:2::3".
        for (int i = 0; i < 8; i++) {
            if (i == bestStart) {
                sb.append("::");
                i += bestLen - 1;
                continue;
            }
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ':') {
                sb.append(':');
            }
            sb.append(Integer.toHexString(groups[i]));
        }
        if (scopeId != 0) {
            sb.append('%').append(scopeId);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return toString(false);
    }
}
