/*
 * Fetches the ObjectInfo dataset for one object handle, which is the request's only parameter. The
 * handle is also passed into the parsed ObjectInfo, because the fields read from the buffer
 * include no handle.
 */
package com.prilerex.yunlive.ptp.commands;

import com.prilerex.yunlive.ptp.PtpCamera;
import com.prilerex.yunlive.ptp.PtpConstants;
import com.prilerex.yunlive.ptp.model.ObjectInfo;

import java.nio.ByteBuffer;

public class GetObjectInfoCommand extends Command {
    private final int handle;
    /**
     * Null until data is decoded.
     */
    public ObjectInfo objectInfo;

    public GetObjectInfoCommand(PtpCamera camera, int handle) {
        super(camera);
        this.handle = handle;
    }

    @Override
    public void encodeCommand(ByteBuffer b) {
        encodeCommand(b, PtpConstants.Operation.GetObjectInfo, handle);
    }

    @Override
    protected void decodeData(ByteBuffer b, int length) {
        objectInfo = new ObjectInfo(handle, b);
    }
}
