/*
 * Sends Sony operation 0x9209 and scans the reply's hex dump for two byte patterns, storing the
 * outcome in SonyCheckEventAction's static flags.
 */
package com.prilerex.yunlive.ptp.commands.sony;

import com.prilerex.yunlive.ptp.PTPLogger;
import com.prilerex.yunlive.ptp.PacketUtil;
import com.prilerex.yunlive.ptp.PtpCamera;
import com.prilerex.yunlive.ptp.camera.SonyCamera;

import java.nio.ByteBuffer;

public class SonyCheckEventCommand extends SonyCommand {
    private static final String TAG = SonyCheckEventCommand.class.getSimpleName();

    public SonyCheckEventCommand(SonyCamera camera) {
        super(camera);
    }


    @Override
    public void exec(PtpCamera.IO io) {
        io.handleCommand(this);
    }

    @Override
    public void encodeCommand(ByteBuffer b) {
        super.encodeCommand(b, 0x9209);
    }

    @Override
    protected void decodeData(ByteBuffer b, int length){

        String str = PacketUtil.hexDumpDataOnlyToString(b.array(), 0, length);
        // Matching relies on the dump being lowercase two-digit hex separated by single spaces, as
        // these patterns are written.
        String[] dataArr = str.split("21 d2 02 00 ");
        // Marker absent means notRequest true; present, the fourth byte after it decides, e.g. "21
        // d2 02 00 aa bb cc 01" gives mTestArr[3] "01" and notRequest false.
        if (dataArr.length > 1){
            String[] mTestArr = dataArr[1].split(" ");
            if (mTestArr[3].equals("01")){
                SonyCheckEventAction.notRequest = false;
            }
            else {
                SonyCheckEventAction.notRequest = true;
            }
        }
        else {
            SonyCheckEventAction.notRequest = true;
        }

        dataArr = str.split("15 d2 04 00 00 01 00 00 ");
        // The second byte after this marker is taken: tail "12 80 ff" yields "80" and sets
        // readPhoto; otherwise readPhoto keeps its previous value.
        str = dataArr.length > 1 ? dataArr[1].split(" ")[1] : "";
        if (str.equals("80")){
            SonyCheckEventAction.readPhoto = true;
        }
        PTPLogger.d("SonyCheckEventCommand str:" + str);
    }
}
