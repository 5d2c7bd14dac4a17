/*
 * Opens PTP session 1. When run through exec, it routes the response code to the camera: success
 * or an already-open session both count as opened, a busy device is passed back to the camera with
 * this command, and any other code becomes an error message.
 */
package com.prilerex.yunlive.ptp.commands;

import com.prilerex.yunlive.ptp.PtpCamera;
import com.prilerex.yunlive.ptp.PtpConstants;

import java.nio.ByteBuffer;

/** Opens session 1. Run as an action, it reports the outcome to the camera. */
public class OpenSessionCommand extends Command {

    public OpenSessionCommand(PtpCamera camera) {
        super(camera);
    }

    @Override
    public void exec(PtpCamera.IO io) {
        io.handleCommand(this);
        // SessionAlreadyOpen is treated like OK, so running this again on an open session still
        // reaches onSessionOpened.
        if (responseCode == PtpConstants.Response.OK || responseCode == PtpConstants.Response.SessionAlreadyOpen) {
            camera.onSessionOpened();
        } else if (responseCode == PtpConstants.Response.DeviceBusy) {
            camera.onDeviceBusy(this, true);
        } else {
            camera.onPtpError(String.format("打开session失败\"%s\"", PtpConstants.responseToString(responseCode)));
        }
    }

    @Override
    public void encodeCommand(ByteBuffer b) {
        encodeCommand(b, PtpConstants.Operation.OpenSession, 1);
    }
}
