/*
 * Runs PTP operation 0x9435 with parameter 1, announcing property change (1,1,1) before the
 * exchange and (1,1,2) after it; responseCode, filled in by io.handleCommand, then picks the
 * follow-up.
 */
package com.prilerex.yunlive.ptp.commands.nikon;

import com.prilerex.yunlive.ptp.PtpCamera;
import com.prilerex.yunlive.ptp.commands.Command;

import java.nio.ByteBuffer;

public class NikonChangeApplicationCommand extends Command {
    public NikonChangeApplicationCommand(PtpCamera camera) {
        super(camera);
    }

    @Override
    public void exec(PtpCamera.IO io) {
        camera.onPropertyChanged(1, 1, 1);
        io.handleCommand(this);
        camera.onPropertyChanged(1, 1, 2);
        // 0x2019 (PTP Device Busy) reports busy; 0x2001 (OK) and 0x200F both reset the property to
        // (1,1,0).
        if (responseCode == 0x2019) {
            camera.onDeviceBusy(this, true);
        } else if (responseCode == 0x2001) {
            camera.onPropertyChanged(1, 1, 0);
        } else if (responseCode == 0x200F) {
            camera.onPropertyChanged(1, 1, 0);
        }
    }

    @Override
    public void encodeCommand(ByteBuffer b) {
        encodeCommand(b, 0x9435, 1);
    }
}
