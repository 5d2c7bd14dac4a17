/*
 * Asks for the IDs of the camera's storages with a GetStorageIDs request that has no parameters,
 * and decodes the returned array of 32-bit values into storageIds.
 */
package com.prilerex.yunlive.ptp.commands;

import com.prilerex.yunlive.ptp.PacketUtil;
import com.prilerex.yunlive.ptp.PtpCamera;
import com.prilerex.yunlive.ptp.PtpConstants;

import java.nio.ByteBuffer;

public class GetStorageIdsCommand extends Command {
    /**
     * Empty, not null, when no data was decoded.
     */
    public int[] storageIds = new int[0];

    public GetStorageIdsCommand(PtpCamera camera) {
        super(camera);
    }

    @Override
    public void encodeCommand(ByteBuffer b) {
        encodeCommand(b, PtpConstants.Operation.GetStorageIDs);
    }

    @Override
    protected void decodeData(ByteBuffer b, int length) {
        storageIds = PacketUtil.readU32Array(b);
    }
}
