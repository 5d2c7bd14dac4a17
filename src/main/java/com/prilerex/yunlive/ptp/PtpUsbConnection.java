package com.prilerex.yunlive.ptp;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

/**
 * The camera's still-image interface on an open USB connection: bulk out for commands, bulk in for
 * data and responses, interrupt in for events.
 */
public class PtpUsbConnection {

    private final UsbDeviceConnection connection;
    private final UsbInterface usbInterface;
    private final UsbEndpoint bulkIn;
    private final UsbEndpoint bulkOut;
    private final UsbEndpoint interruptIn;
    private final int vendorId;
    private final int productId;
    private final UsbDevice device;
    private boolean closed;

    public PtpUsbConnection(UsbDeviceConnection connection, UsbInterface usbInterface, UsbEndpoint bulkIn,
                            UsbEndpoint bulkOut, UsbEndpoint interruptIn, int vendorId, int productId, UsbDevice device) {
        this.connection = connection;
        this.usbInterface = usbInterface;
        this.bulkIn = bulkIn;
        this.bulkOut = bulkOut;
        this.interruptIn = interruptIn;
        this.vendorId = vendorId;
        this.productId = productId;
        this.device = device;
    }

    public UsbDeviceConnection getConnection() {
        return connection;
    }

    public UsbInterface getUsbInterface() {
        return usbInterface;
    }

    public int getVendorId() {
        return vendorId;
    }

    public int getProductId() {
        return productId;
    }

    public UsbDevice getDevice() {
        return device;
    }

    public int getMaxPacketSizeIn() {
        return bulkIn.getMaxPacketSize();
    }

    /** Returns the bytes sent, or a negative value on failure. */
    public int bulkTransferOut(byte[] buffer, int length, int timeout) {
        return connection.bulkTransfer(bulkOut, buffer, length, timeout);
    }

    /** One bulk in transfer: returns the bytes received (a short packet ends it), or negative. */
    public int bulkTransferIn(byte[] buffer, int maxLength, int timeout) {
        return connection.bulkTransfer(bulkIn, buffer, maxLength, timeout);
    }

    /** Reads one event container from the interrupt endpoint; negative when none came in time. */
    public int readEvent(byte[] buffer, int timeout) {
        return connection.bulkTransfer(interruptIn, buffer, buffer.length, timeout);
    }

    public synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        connection.releaseInterface(usbInterface);
        connection.close();
    }
}
