package com.prilerex.yunlive.ptp;

/**
 * A unit of work on the camera's queue, run on the camera's worker thread with the IO that sends
 * its commands.
 */
public interface PtpAction {

    void exec(PtpCamera.IO io);

    /** Clears what a run left behind, before the action is queued again. */
    void reset();
}
