/*
 * Opens a PTP session with a Sony camera and, outside MTP mode, follows it with an SDIO handshake
 * before announcing the session as open. A failed OpenSession ends exec early: 0x201E still counts
 * as opened, DeviceBusy hands this action to onDeviceBusy, and other codes raise onPtpError. The
 * handshake sets connect modes 1 and 2, reads extended device info, sets mode 3 and reads it
 * again, pausing 100 ms before each step.
 */
package com.prilerex.yunlive.ptp.commands.sony;

import android.util.Log;

import com.prilerex.yunlive.ptp.PtpAction;
import com.prilerex.yunlive.ptp.PtpCamera;
import com.prilerex.yunlive.ptp.PtpConstants;
import com.prilerex.yunlive.ptp.camera.SonyCamera;
import com.prilerex.yunlive.ptp.commands.OpenSessionCommand;

import timber.log.Timber;

public class SonyOpenSessionAction implements PtpAction {
    private final SonyCamera camera;
    private static String TAG = "SonyOpenSessionAction";


    public SonyOpenSessionAction(SonyCamera camera) {
        this.camera = camera;
    }

    @Override
    public void exec(PtpCamera.IO io) {

        // Open session
        OpenSessionCommand openSessionCommand = new OpenSessionCommand(camera);
        io.handleCommand(openSessionCommand);


        // Every non-OK path returns here, so the final onSessionOpened runs only after a
        // successful open.
        if (openSessionCommand.getResponseCode() != PtpConstants.Response.OK) {
            // 0x201E: session already open
            if (openSessionCommand.getResponseCode() == 0x201E) {
                camera.onSessionOpened();
            } else if (openSessionCommand.getResponseCode() == PtpConstants.Response.DeviceBusy) {
                camera.onDeviceBusy(this, false);
            } else {
                camera.onPtpError(String.format("打开session失败\"%s\"",
                        PtpConstants.responseToString(openSessionCommand.getResponseCode())));
            }
            return;
        }

        // In MTP mode the handshake is skipped entirely; within it, a failed step is only logged
        // and the next one still runs.
        if (camera.isMtpMode() == false) {
            try {
                sleep();
                setSDIOConnect(io, 0x00000001);
                sleep();
                setSDIOConnect(io, 0x00000002);
                sleep();
                sendSonyGetExtDeviceInfoCommand(io);
                sleep();
                setSDIOConnect(io, 0x00000003);
                sleep();
                sendSonyGetExtDeviceInfoCommand(io);

            }catch (Exception e){
                e.printStackTrace();
            }
        }



        camera.onSessionOpened();
    }
    /**
     * Fixed 100 ms pause between handshake steps; an interrupt is logged and the step sequence
     * carries on.
     */
    private void sleep(){
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Timber.d("Sleep interrupted.");
        }
    }

    /**
     * Both branches log at error level with the response name; the command's outcome does not
     * affect the caller.
     */
    private void sendSonyGetExtDeviceInfoCommand(PtpCamera.IO io){
        SonyGetSDIOExtDeviceInfoCommand sonyGetSDIOExtDeviceInfoCommand = new SonyGetSDIOExtDeviceInfoCommand(camera);
        io.handleCommand(sonyGetSDIOExtDeviceInfoCommand);

        if (sonyGetSDIOExtDeviceInfoCommand.getResponseCode() != PtpConstants.Response.OK) {
            Log.e(TAG, String.format("获取索尼SDIOExtDeviceInfo \"%s\"",
                    PtpConstants.responseToString(sonyGetSDIOExtDeviceInfoCommand.getResponseCode())));
        } else {

            Log.e(TAG, String.format("获取索尼SDIOExtDeviceInfo \"%s\"",
                    PtpConstants.responseToString(sonyGetSDIOExtDeviceInfoCommand.getResponseCode())));

        }

    }

    /**
     * controlMode is the value passed to SonySDIOConnectCommand (1, 2, then 3 in exec); a non-OK
     * response is logged, not raised.
     */
    private void setSDIOConnect(PtpCamera.IO io, int controlMode){
        SonySDIOConnectCommand sonySdioConnectCommand = new SonySDIOConnectCommand(camera, controlMode);
        io.handleCommand(sonySdioConnectCommand);

        if (sonySdioConnectCommand.getResponseCode() != PtpConstants.Response.OK) {
            Log.e(TAG, String.format("设置索尼控制模式失败 \"%s\"",
                    PtpConstants.responseToString(sonySdioConnectCommand.getResponseCode())));
        } else {
            Log.e(TAG, String.format("设置索尼控制模式成功 \"%s\"",
                    PtpConstants.responseToString(sonySdioConnectCommand.getResponseCode())));
        }
    }

    @Override
    public void reset() {
    }

    /**
     * Its private constructor means instances can only be created within SonyOpenSessionAction.
     */
    public static class SonySessionAlreadyOpenedException extends RuntimeException {
        private SonySessionAlreadyOpenedException() {
        }
    }

    public static class SonyOpenSessionFailedException extends RuntimeException {
        public int returnCode;
        public String commandName;

        /**
         * Records the failing response code and the name of the command that produced it.
         */
        public SonyOpenSessionFailedException(int returnCode, String commandName) {
            this.returnCode = returnCode;
            this.commandName = commandName;
        }
    }
}
