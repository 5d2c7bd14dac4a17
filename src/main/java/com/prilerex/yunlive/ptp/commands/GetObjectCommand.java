package com.prilerex.yunlive.ptp.commands;

import com.prilerex.yunlive.ptp.PtpCamera;
import com.prilerex.yunlive.ptp.PtpConstants;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * The object's file, written to a local file as it arrives. A failed write does not stop the
 * transfer (the camera's data must still be read); written() then tells it.
 */
public class GetObjectCommand extends Command {
    private final int handle;
    private final File file;
    private OutputStream out;
    private long received;
    private boolean failed;

    public GetObjectCommand(PtpCamera camera, int handle, File file) {
        super(camera);
        this.handle = handle;
        this.file = file;
    }

    @Override
    public void encodeCommand(ByteBuffer b) {
        encodeCommand(b, PtpConstants.Operation.GetObject, handle);
    }

    @Override
    public void receiveDataStart(int payloadLength) {
        try {
            out = new BufferedOutputStream(new FileOutputStream(file), 65536);
        } catch (IOException e) {
            failed = true;
        }
    }

    @Override
    public void receiveData(byte[] b, int off, int n) {
        received += n;
        if (failed) {
            return;
        }
        try {
            out.write(b, off, n);
        } catch (IOException e) {
            failed = true;
        }
    }

    @Override
    public void receiveDataEnd() {
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException e) {
            failed = true;
        }
    }

    /** Whether the whole file arrived and was written: an OK response after a data phase. */
    public boolean written() {
        return out != null && !failed && responseCode == PtpConstants.Response.OK;
    }

    public long getReceived() {
        return received;
    }
}
