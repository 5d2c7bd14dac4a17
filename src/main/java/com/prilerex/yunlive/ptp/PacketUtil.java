package com.prilerex.yunlive.ptp;

import java.nio.ByteBuffer;

/**
 * Readers of the PTP data types out of a little-endian buffer, and a hex dump for logs.
 */
public class PacketUtil {

    /**
     * Reads one value of the given PTP data type and leaves the buffer after it. Signed types come
     * back as Integer or Long, unsigned 8/16-bit as Integer, uint32 and 64-bit as Long, 128-bit
     * values as their 16 raw bytes, arrays as Object[] and strings as String.
     */
    public static Object get(int dataType, ByteBuffer b) {
        if (dataType == PtpConstants.Datatype.string) {
            return readString(b);
        }
        if ((dataType & PtpConstants.Datatype.array) != 0) {
            int count = b.getInt();
            Object[] values = new Object[count];
            for (int i = 0; i < count; i++) {
                values[i] = get(dataType & ~PtpConstants.Datatype.array, b);
            }
            return values;
        }
        switch (dataType) {
            case PtpConstants.Datatype.int8:
                return (int) b.get();
            case PtpConstants.Datatype.uint8:
                return b.get() & 0xff;
            case PtpConstants.Datatype.int16:
                return (int) b.getShort();
            case PtpConstants.Datatype.uint16:
                return b.getShort() & 0xffff;
            case PtpConstants.Datatype.int32:
                return b.getInt();
            case PtpConstants.Datatype.uint32:
                return b.getInt() & 0xffffffffL;
            case PtpConstants.Datatype.int64:
            case PtpConstants.Datatype.uint64:
                return b.getLong();
            case PtpConstants.Datatype.int128:
            case PtpConstants.Datatype.uint128:
                byte[] raw = new byte[16];
                b.get(raw);
                return raw;
            default:
                throw new IllegalArgumentException("unknown PTP data type " + dataType);
        }
    }

    /** A PTP string: a count of UTF-16 units including the closing NUL, then the units. */
    public static String readString(ByteBuffer b) {
        int count = b.get() & 0xff;
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < count; i++) {
            char c = b.getChar();
            if (c != 0) {
                s.append(c);
            }
        }
        return s.toString();
    }

    /** An array of uint16 codes: a uint32 count, then the codes. */
    public static int[] readU16Array(ByteBuffer b) {
        int[] a = new int[b.getInt()];
        for (int i = 0; i < a.length; i++) {
            a[i] = b.getShort() & 0xffff;
        }
        return a;
    }

    /** An array of uint32 values (handles, storage ids): a uint32 count, then the values. */
    public static int[] readU32Array(ByteBuffer b) {
        int[] a = new int[b.getInt()];
        for (int i = 0; i < a.length; i++) {
            a[i] = b.getInt();
        }
        return a;
    }

    /** Bytes as lowercase two-digit hex separated by single spaces, e.g. "21 d2 02 00". */
    public static String hexDumpDataOnlyToString(byte[] a, int offset, int len) {
        StringBuilder s = new StringBuilder(len * 3);
        for (int i = offset; i < offset + len; i++) {
            if (i > offset) {
                s.append(' ');
            }
            s.append(String.format("%02x", a[i] & 0xff));
        }
        return s.toString();
    }
}
