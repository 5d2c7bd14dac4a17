/*
 * Requests the camera's DeviceInfo dataset with a GetDeviceInfo operation that has no parameters,
 * and keeps the parsed result in the public deviceInfo field.
 */
package com.prilerex.yunlive.ptp.commands;

import com.prilerex.yunlive.ptp.PtpCamera;
import com.prilerex.yunlive.ptp.PtpConstants;
import com.prilerex.yunlive.ptp.model.DeviceInfo;

import java.nio.ByteBuffer;

public class GetDeviceInfoCommand extends Command {
    public DeviceInfo deviceInfo;

    public GetDeviceInfoCommand(PtpCamera camera) {
        super(camera);
    }

    @Override
    public void encodeCommand(ByteBuffer b) {
        encodeCommand(b, PtpConstants.Operation.GetDeviceInfo);
    }

    @Override
    protected void decodeData(ByteBuffer b, int length) {
        // Stays null until data is decoded; parsing starts at the buffer's current position.
        deviceInfo = new DeviceInfo(b);
    }
}
