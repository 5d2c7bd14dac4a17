/*
 * Polls the Sony camera by running one SonyCheckEventCommand, whose decodeData sets the static
 * notRequest and readPhoto flags; on an OK response exec reads them and, unless notRequest is set,
 * reports both fixed handles as added.
 */
package com.prilerex.yunlive.ptp.commands.sony;

import com.prilerex.yunlive.ptp.PtpAction;
import com.prilerex.yunlive.ptp.PtpCamera;
import com.prilerex.yunlive.ptp.PtpConstants;
import com.prilerex.yunlive.ptp.camera.SonyCamera;

import timber.log.Timber;

public class SonyCheckEventAction implements PtpAction {
    private static final String TAG = "SonyCheckEventAction";

    private final SonyCamera camera;
    /**
     * Static, set by SonyCheckEventCommand.decodeData during handleCommand and read here
     * afterward.
     */
    public static boolean notRequest = false;
    public static boolean readPhoto = false;

    public SonyCheckEventAction(SonyCamera camera) {
        this.camera = camera;
    }

    @Override
    public void exec(PtpCamera.IO io) {

        SonyCheckEventCommand checkEventCommand = new SonyCheckEventCommand(camera);
        io.handleCommand(checkEventCommand);

        Timber.tag(TAG).d("checkEventCommand.getResponseCode():" + checkEventCommand.getResponseCode() + " notRequest:" + notRequest + " readPhoto:" + readPhoto);
        if (checkEventCommand.getResponseCode() == PtpConstants.Response.OK ){
            if (notRequest){
                return;
            }
            if (readPhoto){
                // decodeData only ever sets readPhoto to true, so this is its sole reset; without
                // it every later poll would report the photos again.
                readPhoto = false;
                camera.onEventObjectAdded(SonyCamera.SONY_FIXED_HANDLE);
                camera.onEventObjectAdded(SonyCamera.SONY_FIXED_HANDLE1);
            }
        }
    }

    @Override
    public void reset() {
    }
}
