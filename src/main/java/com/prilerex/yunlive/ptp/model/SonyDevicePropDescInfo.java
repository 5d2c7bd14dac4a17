/*
 * Decodes one device property description from a ByteBuffer, reading from its current position in
 * a fixed order: property code, data type, read-only flag, one extra byte, then the factory
 * default and current values, whose width depends on the data type through PacketUtil.get. A
 * trailing form byte selects no constraint, a Range of min, max and step, or a counted list of
 * allowed values. The constructor decodes at once, so the buffer must already sit at the start of
 * the description in the right byte order.
 */
package com.prilerex.yunlive.ptp.model;

import com.prilerex.yunlive.ptp.PacketUtil;

import java.nio.ByteBuffer;
import java.util.Vector;

public class SonyDevicePropDescInfo {

    public int propertyCode;
    public int dataType;
    public boolean readOnly;
    public int unknown;
    public Object factoryDefault;
    public Object currentValue;
    public int formType; // none (0), range (1), and enum (2)
    public Object constraints; // Range or Vector of values

    public SonyDevicePropDescInfo(ByteBuffer buffer, int bufferLength) {
        decode(buffer, bufferLength);
    }

    public void decode(ByteBuffer buffer, int bufferLength) {
        // Masking keeps 16-bit codes unsigned, so 0xFFFF becomes 65535 instead of -1.
        propertyCode = buffer.getShort() & 0xffff;
        dataType = buffer.getShort() & 0xffff;
        // A zero byte is read as read-only; any other value means writable.
        readOnly = buffer.get() == 0;
        unknown = buffer.get();

        // Both values share the property's data type and must be read in this order to keep the
        // buffer position aligned.
        factoryDefault = PacketUtil.get(dataType, buffer);
        currentValue = PacketUtil.get(dataType, buffer);
        formType = buffer.get(); // NONE (0), range (1), and enum (2)

        switch (formType) {
            case 0:
                break;
            case 1:
                constraints = new Range(dataType, buffer);
                break;
            case 2:
                constraints = parseEnumeration(buffer);
                break;
            // For an unknown form, constraints is not assigned, so it stays null on a first
            // decode.
            default:
                System.err.println("ILLEGAL prop desc form, " + formType);
                formType = 0;
                break;
        }
    }

    protected Vector parseEnumeration(ByteBuffer buffer) {
        // The count is an unsigned 16-bit value; a count of zero gives an empty Vector.
        int length = (buffer.getShort() & 0xffff);
        Vector retval = new Vector(length);
        while (length-- > 0)
            retval.addElement(PacketUtil.get(dataType, buffer));
        return retval;
    }

    public static final class Range {
        public Range(int dataType, ByteBuffer buffer) {
            min = PacketUtil.get(dataType, buffer);
            max = PacketUtil.get(dataType, buffer);
            step = PacketUtil.get(dataType, buffer);
        }

        public Object getMaximum() {
            return max;
        }

        public Object getMinimum() {
            return min;
        }

        public Object getIncrement() {
            return step;
        }

        private Object min;
        private Object max;
        private Object step;
    }
}
