package com.prilerex.yunlive.ptp.commands;

import com.prilerex.yunlive.ptp.PtpAction;
import com.prilerex.yunlive.ptp.PtpCamera;
import com.prilerex.yunlive.ptp.PtpConstants;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One PTP operation: the command container the host sends, the data container the camera may answer
 * with, and the response container that ends it. Containers are little-endian: length (uint32,
 * header included), type (uint16), code (uint16), transaction id (uint32), then the payload.
 */
public abstract class Command implements PtpAction {

    protected final PtpCamera camera;
    protected int responseCode;
    protected int[] responseParams = new int[0];
    private ByteArrayOutputStream data;

    public Command(PtpCamera camera) {
        this.camera = camera;
    }

    @Override
    public void exec(PtpCamera.IO io) {
        io.handleCommand(this);
    }

    @Override
    public void reset() {
        responseCode = 0;
        responseParams = new int[0];
        data = null;
    }

    public abstract void encodeCommand(ByteBuffer b);

    /**
     * Writes a command container with up to five parameters. OpenSession carries transaction id 0;
     * the session's operations count up from 1.
     */
    protected void encodeCommand(ByteBuffer b, int code, int... params) {
        b.putInt(12 + 4 * params.length);
        b.putShort((short) PtpConstants.Type.Command);
        b.putShort((short) code);
        b.putInt(code == PtpConstants.Operation.OpenSession || !camera.isSessionOpen() && code == PtpConstants.Operation.GetDeviceInfo
                ? 0 : camera.nextTransactionId());
        for (int p : params) {
            b.putInt(p);
        }
    }

    public int getResponseCode() {
        return responseCode;
    }

    public int[] getResponseParams() {
        return responseParams;
    }

    /** The camera starts a data phase of this many payload bytes. */
    public void receiveDataStart(int payloadLength) {
        data = new ByteArrayOutputStream(payloadLength);
    }

    /** Payload bytes, in the order they arrive; a large payload comes in several pieces. */
    public void receiveData(byte[] b, int off, int n) {
        data.write(b, off, n);
    }

    public void receiveDataEnd() {
        byte[] payload = data.toByteArray();
        data = null;
        decodeData(ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN), payload.length);
    }

    /** The whole payload of the data phase, from position 0; length is its size. */
    protected void decodeData(ByteBuffer b, int length) {
    }

    /** Reads a response container from position 0: the code and its parameters. */
    public void decodeResponse(ByteBuffer b) {
        int length = b.getInt();
        b.getShort();
        responseCode = b.getShort() & 0xffff;
        b.getInt();
        int count = Math.max(0, Math.min((length - 12) / 4, b.remaining() / 4));
        responseParams = new int[count];
        for (int i = 0; i < count; i++) {
            responseParams[i] = b.getInt();
        }
    }
}
