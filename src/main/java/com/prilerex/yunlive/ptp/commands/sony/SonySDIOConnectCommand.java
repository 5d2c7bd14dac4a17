package com.prilerex.yunlive.ptp.commands.sony;

import com.prilerex.yunlive.ptp.camera.SonyCamera;

import java.nio.ByteBuffer;

/** SDIOConnect (0x9201): one step of Sony's connection handshake, the step given by controlMode. */
public class SonySDIOConnectCommand extends SonyCommand {
    private final int controlMode;

    public SonySDIOConnectCommand(SonyCamera camera, int controlMode) {
        super(camera);
        this.controlMode = controlMode;
    }

    @Override
    public void encodeCommand(ByteBuffer b) {
        encodeCommand(b, 0x9201, controlMode, 0, 0);
    }
}
