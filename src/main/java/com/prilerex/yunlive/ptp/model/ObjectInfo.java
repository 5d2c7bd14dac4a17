/*
 * Decodes one object's ObjectInfo fields in sequence from a buffer and keeps the requested handle
 * alongside them. Helpers classify the object format as JPEG, raw or image and turn the camera's
 * capture date into a display string. The constructor consumes the dataset from the buffer's
 * current position through the keywords string.
 */
package com.prilerex.yunlive.ptp.model;

import com.prilerex.yunlive.ptp.PacketUtil;
import com.prilerex.yunlive.ptp.PtpConstants;

import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The ObjectInfo dataset of GetObjectInfo, plus the handle it was asked for. Fields are read in
 * wire order.
 */
public class ObjectInfo {

    public int handle;
    public int storageId;
    public int objectFormat;
    public int protectionStatus;
    public int objectCompressedSize;
    public int thumbFormat;
    public int thumbCompressedSize;
    public int thumbPixWidth;
    public int thumbPixHeight;
    public int imagePixWidth;
    public int imagePixHeight;
    public int imageBitDepth;
    public int parentObject;
    public int associationType;
    public int associationDesc;
    public int sequenceNumber;
    public String filename;
    /** As the camera gives it: "YYYYMMDDThhmmss", maybe with tenths and a zone. */
    public String captureDate;
    public String modificationDate;
    public String keywords;

    /**
     * 16-bit values are widened as unsigned with & 0xffff, while 32-bit values stay signed ints.
     * An objectCompressedSize above Integer.MAX_VALUE therefore comes out negative.
     */
    public ObjectInfo(int handle, ByteBuffer b) {
        this.handle = handle;
        storageId = b.getInt();
        objectFormat = b.getShort() & 0xffff;
        protectionStatus = b.getShort() & 0xffff;
        objectCompressedSize = b.getInt();
        thumbFormat = b.getShort() & 0xffff;
        thumbCompressedSize = b.getInt();
        thumbPixWidth = b.getInt();
        thumbPixHeight = b.getInt();
        imagePixWidth = b.getInt();
        imagePixHeight = b.getInt();
        imageBitDepth = b.getInt();
        parentObject = b.getInt();
        associationType = b.getShort() & 0xffff;
        associationDesc = b.getInt();
        sequenceNumber = b.getInt();
        filename = PacketUtil.readString(b);
        captureDate = PacketUtil.readString(b);
        modificationDate = PacketUtil.readString(b);
        keywords = PacketUtil.readString(b);
    }

    public boolean isJPG() {
        return objectFormat == PtpConstants.ObjectFormat.EXIF_JPEG || objectFormat == PtpConstants.ObjectFormat.JFIF;
    }

    /** TIFF/EP, or an image format of the vendor's range (0xB000-0xB7FF), where cameras put RAW. */
    public boolean isRaw() {
        return objectFormat == PtpConstants.ObjectFormat.TIFF_EP || (objectFormat >= 0xB000 && objectFormat <= 0xB7FF);
    }

    public boolean isImage() {
        // Only the high byte is compared, so every code in UndefinedImage's block counts. With
        // PTP's UndefinedImage of 0x3800, EXIF JPEG 0x3801 gives 0x3801 & 0xFF00 = 0x3800. Vendor
        // raw codes are added through isRaw.
        return (objectFormat & 0xFF00) == PtpConstants.ObjectFormat.UndefinedImage || isRaw();
    }

    public String getFormatCaptureDate() {
        return getFormatCaptureDate(false);
    }

    /**
     * The capture date as "yyyy-MM-dd HH:mm:ss". Without a readable date, the current time when
     * orNow is true, else "".
     */
    public String getFormatCaptureDate(boolean orNow) {
        SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // A null date, or one shorter than 15 characters, skips parsing. A longer one keeps only
        // its date and time part, dropping the tenths and the zone.
        if (captureDate != null && captureDate.length() >= 15) {
            try {
                // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead
                // of failing. A ParseException falls through to the fallback below.
                Date d = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US).parse(captureDate.substring(0, 15));
                return out.format(d);
            } catch (ParseException ignored) {
            }
        }
        return orNow ? out.format(new Date()) : "";
    }

    @Override
    public String toString() {
        return filename + " handle=" + handle + String.format(" format=0x%04x", objectFormat) + " size=" + objectCompressedSize
                + " " + imagePixWidth + "x" + imagePixHeight + " captured=" + captureDate;
    }
}
