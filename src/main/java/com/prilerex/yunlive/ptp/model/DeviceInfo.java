package com.prilerex.yunlive.ptp.model;

import com.prilerex.yunlive.ptp.PacketUtil;

import java.nio.ByteBuffer;

/**
 * The DeviceInfo dataset of GetDeviceInfo: what the camera is and which operations, events and
 * formats it supports. Fields are read in wire order.
 */
public class DeviceInfo {

    public int standardVersion;
    public int vendorExtensionId;
    public int vendorExtensionVersion;
    public String vendorExtensionDesc;
    public int functionalMode;
    public int[] operationsSupported;
    public int[] eventsSupported;
    public int[] devicePropertiesSupported;
    public int[] captureFormats;
    public int[] imageFormats;
    public String manufacturer;
    public String model;
    public String deviceVersion;
    public String serialNumber;

    /** Decodes from the buffer's position, which must be at the start of the dataset. */
    public DeviceInfo(ByteBuffer b) {
        standardVersion = b.getShort() & 0xffff;
        vendorExtensionId = b.getInt();
        vendorExtensionVersion = b.getShort() & 0xffff;
        vendorExtensionDesc = PacketUtil.readString(b);
        functionalMode = b.getShort() & 0xffff;
        operationsSupported = PacketUtil.readU16Array(b);
        eventsSupported = PacketUtil.readU16Array(b);
        devicePropertiesSupported = PacketUtil.readU16Array(b);
        captureFormats = PacketUtil.readU16Array(b);
        imageFormats = PacketUtil.readU16Array(b);
        manufacturer = PacketUtil.readString(b);
        model = PacketUtil.readString(b);
        deviceVersion = PacketUtil.readString(b);
        serialNumber = PacketUtil.readString(b);
    }

    public boolean supportsOperation(int code) {
        for (int op : operationsSupported) {
            if (op == code) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return manufacturer + " " + model + " " + deviceVersion + " (" + vendorExtensionDesc + ")";
    }
}
