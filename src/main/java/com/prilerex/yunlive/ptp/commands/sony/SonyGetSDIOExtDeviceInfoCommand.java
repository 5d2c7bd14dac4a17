package com.prilerex.yunlive.ptp.commands.sony;

import com.prilerex.yunlive.ptp.PacketUtil;
import com.prilerex.yunlive.ptp.camera.SonyCamera;

import java.nio.ByteBuffer;

/**
 * GetSDIOExtDeviceInfo (0x9202) for protocol version 200: the extension's version and the
 * property and operation codes it supports.
 */
public class SonyGetSDIOExtDeviceInfoCommand extends SonyCommand {
    public int version;
    public int[] codes = new int[0];

    public SonyGetSDIOExtDeviceInfoCommand(SonyCamera camera) {
        super(camera);
    }

    @Override
    public void encodeCommand(ByteBuffer b) {
        encodeCommand(b, 0x9202, 0xC8);
    }

    @Override
    protected void decodeData(ByteBuffer b, int length) {
        version = b.getShort() & 0xffff;
        codes = PacketUtil.readU16Array(b);
    }
}
