/*
 * Lists the object handles on one storage. The request carries the storage ID, the format filter
 * and a trailing 0, and the decoded data replaces the handles array.
 */
package com.prilerex.yunlive.ptp.commands;

import com.prilerex.yunlive.ptp.PacketUtil;
import com.prilerex.yunlive.ptp.PtpCamera;
import com.prilerex.yunlive.ptp.PtpConstants;

import java.nio.ByteBuffer;

/** The handles of every object on a storage, of one format or (0) of all formats. */
public class GetObjectHandlesCommand extends Command {
    private final int storageId;
    private final int objectFormat;
    /**
     * Starts empty rather than null, so callers can iterate it even when no data was decoded.
     */
    public int[] handles = new int[0];

    public GetObjectHandlesCommand(PtpCamera camera, int storageId, int objectFormat) {
        super(camera);
        this.storageId = storageId;
        this.objectFormat = objectFormat;
    }

    @Override
    public void encodeCommand(ByteBuffer b) {
        // The trailing 0 fills the third GetObjectHandles parameter, which PTP uses for the parent
        // association, so no parent filter is set.
        encodeCommand(b, PtpConstants.Operation.GetObjectHandles, storageId, objectFormat, 0);
    }

    @Override
    protected void decodeData(ByteBuffer b, int length) {
        handles = PacketUtil.readU32Array(b);
    }
}
