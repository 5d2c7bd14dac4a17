/*
 * Collects the PTP codes as int constants in nested holder classes, which the command and camera
 * classes use to build containers and recognise replies. responseToString turns a response code
 * back into its constant's name by reflecting over the Response class, and falls back to hex for
 * any code it lacks.
 */
package com.prilerex.yunlive.ptp;

/**
 * Codes of the PTP protocol (ISO 15740) that the app sends or reads: container types, operations,
 * responses, events, object formats and the data types of property values.
 */
public final class PtpConstants {

    /**
     * No instances are made; everything here is static.
     */
    private PtpConstants() {
    }

    /** The container type field, the second field of every container. */
    public static final class Type {
        /**
         * Command.encodeCommand writes these as the uint16 type field, so Command = 1 appears as
         * the bytes 01 00.
         */
        public static final int Command = 1;
        public static final int Data = 2;
        public static final int Response = 3;
        public static final int Event = 4;
    }

    /**
     * Standard operations sit in 0x1001–0x100A and vendor ones at 0x9xxx; casting a vendor code to
     * short, as encodeCommand does, keeps the same two bytes on the wire.
     */
    public static final class Operation {
        public static final int GetDeviceInfo = 0x1001;
        public static final int OpenSession = 0x1002;
        public static final int CloseSession = 0x1003;
        public static final int GetStorageIDs = 0x1004;
        public static final int GetStorageInfo = 0x1005;
        public static final int GetNumObjects = 0x1006;
        public static final int GetObjectHandles = 0x1007;
        public static final int GetObjectInfo = 0x1008;
        public static final int GetObject = 0x1009;
        public static final int GetThumb = 0x100A;
        public static final int NikonGetEvent = 0x90C7;
        /**
         * EosCamera uses its EOS event path only when the camera lists all three of these
         * operations.
         */
        public static final int EosSetRemoteMode = 0x9114;
        public static final int EosSetEventMode = 0x9115;
        public static final int EosGetEvent = 0x9116;
    }

    /**
     * Response codes are read back with & 0xffff, so they compare equal to these positive ints.
     */
    public static final class Response {
        public static final int Undefined = 0x2000;
        public static final int OK = 0x2001;
        public static final int GeneralError = 0x2002;
        public static final int SessionNotOpen = 0x2003;
        public static final int InvalidTransactionID = 0x2004;
        public static final int OperationNotSupported = 0x2005;
        public static final int ParameterNotSupported = 0x2006;
        public static final int IncompleteTransfer = 0x2007;
        public static final int InvalidStorageID = 0x2008;
        public static final int InvalidObjectHandle = 0x2009;
        public static final int DevicePropNotSupported = 0x200A;
        public static final int InvalidObjectFormatCode = 0x200B;
        public static final int StoreFull = 0x200C;
        public static final int ObjectWriteProtected = 0x200D;
        public static final int StoreReadOnly = 0x200E;
        public static final int AccessDenied = 0x200F;
        public static final int NoThumbnailPresent = 0x2010;
        public static final int SelfTestFailed = 0x2011;
        public static final int PartialDeletion = 0x2012;
        public static final int StoreNotAvailable = 0x2013;
        public static final int SpecificationByFormatUnsupported = 0x2014;
        public static final int NoValidObjectInfo = 0x2015;
        public static final int InvalidCodeFormat = 0x2016;
        public static final int UnknownVendorCode = 0x2017;
        public static final int CaptureAlreadyTerminated = 0x2018;
        public static final int DeviceBusy = 0x2019;
        public static final int InvalidParentObject = 0x201A;
        public static final int InvalidDevicePropFormat = 0x201B;
        public static final int InvalidDevicePropValue = 0x201C;
        public static final int InvalidParameter = 0x201D;
        public static final int SessionAlreadyOpen = 0x201E;
        public static final int TransactionCancelled = 0x201F;
        public static final int SpecificationOfDestinationUnsupported = 0x2020;
    }

    /**
     * For ObjectAdded, the event's first parameter is the new object's handle, as the Nikon event
     * decoder uses it.
     */
    public static final class Event {
        public static final int CancelTransaction = 0x4001;
        public static final int ObjectAdded = 0x4002;
        public static final int ObjectRemoved = 0x4003;
        public static final int StoreAdded = 0x4004;
        public static final int StoreRemoved = 0x4005;
        public static final int DevicePropChanged = 0x4006;
        public static final int CaptureComplete = 0x400D;
        /** Canon EOS event record of GetEvent carrying a new object's handle. */
        public static final int EosObjectAddedEx = 0xC181;
    }

    public static final class ObjectFormat {
        public static final int Association = 0x3001;
        public static final int UndefinedImage = 0x3800;
        public static final int EXIF_JPEG = 0x3801;
        public static final int TIFF_EP = 0x3802;
        public static final int JFIF = 0x3808;
    }

    /**
     * For example, an array of uint16 values has the type 0x4000 | 0x0004 = 0x4004.
     */
    public static final class Datatype {
        public static final int int8 = 0x0001;
        public static final int uint8 = 0x0002;
        public static final int int16 = 0x0003;
        public static final int uint16 = 0x0004;
        public static final int int32 = 0x0005;
        public static final int uint32 = 0x0006;
        public static final int int64 = 0x0007;
        public static final int uint64 = 0x0008;
        public static final int int128 = 0x0009;
        public static final int uint128 = 0x000A;
        /** Arrays are the element type with this bit set; a uint32 count precedes the elements. */
        public static final int array = 0x4000;
        public static final int string = 0xFFFF;
    }

    /** The response's name as the standard gives it, or the code in hex for vendor codes. */
    public static String responseToString(int code) {
        // getFields yields the public fields of Response, all static ints, so getInt(null) reads
        // each value; no two share a value, so at most one field matches.
        for (java.lang.reflect.Field f : Response.class.getFields()) {
            try {
                if (f.getInt(null) == code) {
                    return f.getName();
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        // No constant matched: 0xA001 gives "0xa001" in lower case, padded to at least four
        // digits.
        return String.format("0x%04x", code);
    }
}
