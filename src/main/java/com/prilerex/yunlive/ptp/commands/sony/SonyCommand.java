package com.prilerex.yunlive.ptp.commands.sony;

import com.prilerex.yunlive.ptp.camera.SonyCamera;
import com.prilerex.yunlive.ptp.commands.Command;

/** An operation of Sony's vendor extension (codes 0x92xx). */
public abstract class SonyCommand extends Command {

    protected final SonyCamera sonyCamera;

    public SonyCommand(SonyCamera camera) {
        super(camera);
        this.sonyCamera = camera;
    }
}
