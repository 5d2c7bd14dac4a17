package com.prilerex.yunlive.ptp.commands;

import com.prilerex.yunlive.ptp.PtpCamera;

import java.nio.ByteBuffer;

/** An operation with only parameters and a response, e.g. CloseSession or a vendor mode switch. */
public class SimpleCommand extends Command {
    private final int code;
    private final int[] params;

    public SimpleCommand(PtpCamera camera, int code, int... params) {
        super(camera);
        this.code = code;
        this.params = params;
    }

    @Override
    public void encodeCommand(ByteBuffer b) {
        encodeCommand(b, code, params);
    }
}
