/*
 * Builds and parses the remote-business binary frame: a 1-byte version, a 2-byte little-endian
 * length, destination and source address bytes, a 2-byte little-endian counter, a 1-byte business
 * id, the payload, a 4-byte little-endian timestamp in seconds and a 1-byte CRC. fromData checks a
 * received frame and fills the fields. setBusinessId and data prepare an outgoing frame, and
 * getBytes serialises and checksums it using the counter that addSendCount advances.
 */
package com.renvenix.socket.model;

import com.renvenix.socket.utils.CRC16;
import com.renvenix.socket.utils.MLog;
import com.renvenix.socket.utils.SocketTools;

public class BaseRemoteBusinessPackage {
    private static final String TAG = "XRR";
    /**
     * The fixed frame overhead is 8 header bytes, 4 time bytes and 1 CRC byte, so the payload size
     * is the total length minus 13.
     */
    protected static final int BASE_LENGTH = 13;

    public static final int BUSINESS_KEEPALIVE_ID = 0;
    public static final int BUSINESS_TECH_CONNECT_ID = 1;
    public static final int BUSINESS_CILENT_CONNECT_ID = 2;
    public static final int BUSINESS_PAIR_RESULT_ID = 3;
    public static final int BUSINESS_REMOTE_DATA_SEND_ID = 4;
    public static final int BUSINESS_REMOTE_CLOSED_ID = 5;
    public static final int BUSINESS_ERROR_ID = 6;
    public static final int BUSINESS_TRANSFER_CMD_ID=7;
    /**
     * Each response id is its request id with the high bit set: 0 becomes 128, 7 becomes 135 and
     * 12 becomes 140.
     */
    public static final int BUSINESS_KEEPALIVE_RESPONSE_ID = 128;
    public static final int BUSINESS_TECH_CONNECT_RESPONSE_ID = 129;
    public static final int BUSINESS_CILENT_CONNECT_RESPONSE_ID = 130;
    public static final int BUSINESS_PAIR_RESULT_RESPONSE_ID = 131;
    public static final int BUSINESS_REMOTE_DATA_SEND_RESPONSE_ID = 132;
    public static final int BUSINESS_REMOTE_CLOSED_RESPONSE_ID = 133;
    public static final int BUSINESS_ERROR_RESPONSE_ID = 134;
    public static final int BUSINESS_TRANSFER_CMD_RESPONSE_ID=135;
  
    public static final int BUSINESS_TRANSFER_ID=12;
    public static final int BUSINESS_TRANSFER_RESPONSE_ID=140;

    public static final int DEFAULT_VERSION = 128;
    public static final int DEFAULT_TECH_VERSION = 1;
    protected int version = DEFAULT_VERSION;

    protected int packagelength;
    /**
     * After fromData this holds the header length field, which is the total minus 3; after
     * getBytes it holds the full frame size.
     */
    protected int length;
    protected byte d_addr;
    protected byte s_addr;
    protected int crc;
    protected int dataLength;
    protected String token = "123456789";
    protected String serialNumber;
    protected int counter = 0;
    protected int businessId;
    protected byte[] data;
    /**
     * Only fromData sets this, from a 1- or 2-byte payload; in every other case it stays 0.
     */
    private int statue;

    protected long time;
    protected String key;

    public BaseRemoteBusinessPackage() {
    }

    /**
     * Copies all of value into tempBuffer at pos and returns its length so the caller can advance
     * pos; arraycopy throws if value does not fit.
     */
    public int appendData(byte[] value,byte[] tempBuffer,int pos) {
		int len = value.length;
		System.arraycopy(value,0,tempBuffer,pos,len);
		return len;
	}

    /**
     * Also picks the destination address: 0x00 for the keep-alive, connect, pair-result and error
     * ids and their responses, 0x02 for the data-send, closed and transfer ids and theirs. Any
     * other id leaves d_addr unchanged.
     */
    public void setBusinessId(int bid) {
        businessId = bid;
        switch (bid) {
        case BUSINESS_KEEPALIVE_ID:
        case BUSINESS_TECH_CONNECT_ID:
        case BUSINESS_CILENT_CONNECT_ID:
        case BUSINESS_PAIR_RESULT_ID:
        case BUSINESS_ERROR_ID:
            d_addr = 0x00;
            break;
        case BUSINESS_REMOTE_DATA_SEND_ID:
        case BUSINESS_REMOTE_CLOSED_ID:
        case BUSINESS_TRANSFER_CMD_ID:
            d_addr = 0x02;
            break;
        case BUSINESS_KEEPALIVE_RESPONSE_ID:
        case BUSINESS_TECH_CONNECT_RESPONSE_ID:
        case BUSINESS_CILENT_CONNECT_RESPONSE_ID:
        case BUSINESS_PAIR_RESULT_RESPONSE_ID:
        case BUSINESS_ERROR_RESPONSE_ID:
            d_addr = 0x00;
            break;
        case BUSINESS_REMOTE_DATA_SEND_RESPONSE_ID:
        case BUSINESS_REMOTE_CLOSED_RESPONSE_ID:
        case BUSINESS_TRANSFER_CMD_RESPONSE_ID:
            d_addr = 0x02;
            break;
        case BUSINESS_TRANSFER_ID:
        	d_addr = 0x02;
        	break;
        case BUSINESS_TRANSFER_RESPONSE_ID:
        	d_addr = 0x02;
        	break;
        default:
            break;
        }
    }

    public static BaseRemoteBusinessPackage fromData(byte[] buffer) {
        if (buffer == null || buffer.length == 0) {
            return null;
        }
        if (buffer.length < BASE_LENGTH) {
            MLog.d(TAG, "Receive bad wlan Message!");
            return null;
        }
        BaseRemoteBusinessPackage bbp = new BaseRemoteBusinessPackage();
        BaseRemoteBusinessPackage brbp = bbp;
        brbp.version = SocketTools.byteToInt(buffer[0]);
        brbp.length = SocketTools.parseShortFromArrayAsLittle(buffer, 1);

        // The length field counts every byte after the first three, so a 14-byte frame must carry
        // 11.
        if (brbp.length != (buffer.length - 3)) {
            MLog.d(TAG, "Receive bad wlan Message!");
            return null;
        }
        brbp.d_addr = buffer[3];
        brbp.s_addr = buffer[4];
        brbp.counter = SocketTools.parseShortFromArrayAsLittle(buffer, 5);
        brbp.businessId = SocketTools.byteToInt(buffer[7]);
        // The payload size is the total minus the 13 fixed bytes. A 1-byte payload is read as the
        // status; with 2 bytes the status is the second byte, so payload 05 01 gives status 1.
        int datalen = buffer.length - 4 - 1 - 8;
        if (datalen == 1) {
            brbp.statue = SocketTools.byteToInt(buffer[8]);
        } else if (datalen == 2) {
            brbp.statue = SocketTools.byteToInt(buffer[9]);
        }
        brbp.data = new byte[datalen];
        System.arraycopy(buffer, 8, brbp.data, 0, datalen);
        int idx = 8 + datalen;
        brbp.time = SocketTools.parseIntFromArrayAsLittle(buffer, idx);
        brbp.crc = SocketTools.byteToInt(buffer[idx + 4]);
        return brbp;
    }

    public int getCrc() {
        return crc;
    }

    public int getBusinessId() {
        return businessId;
    }

    public int getStatue()
    {
    	return statue;
    }
    
    public int getCounter() {
        return counter;
    }

    public int getVersion() {
        return version;
    }

    public byte[] getData() {
        return data;
    }

    synchronized public void addSendCount() {
        counter++;
        // Wraps to 1, not 0, after 65535, so the value fits the 2-byte counter field.
        if (counter > 65535) {
            counter = 1;
        }
    }

    public byte[] getBytes() {
        return getBytes(counter);
    }

    /**
     * Writes counter0 rather than the counter field and stamps the current time; data must be
     * non-null. Example: a 2-byte payload gives a 15-byte frame with length field 12, stored as
     * 0x0C 0x00.
     */
    public byte[] getBytes(int counter0) {
        time = System.currentTimeMillis() / 1000;
        dataLength = data.length;
        length = BASE_LENGTH + data.length;
        packagelength = length - 3;
        byte[] buffer = new byte[length];
        int idx = 0;
        //version
        buffer[idx++] = (byte)(version & 0xff);
        //length
        buffer[idx++] = (byte)(packagelength & 0xff);
        buffer[idx++] = (byte)((packagelength >> 8) & 0xff);
        //dst addr
        buffer[idx++] = d_addr;
        buffer[idx++] = s_addr;
        //counter
        buffer[idx++] = (byte)(counter0 & 0xff);
        buffer[idx++] = (byte)((counter0 >> 8) & 0xff);
        buffer[idx++] = (byte)(businessId & 0xff);
        System.arraycopy(data, 0, buffer, idx, dataLength);
        idx += dataLength;
        buffer[idx++] = (byte) (time & 0xff);
        buffer[idx++] = (byte) ((time >> 8) & 0xff);
        buffer[idx++] = (byte) ((time >> 16) & 0xff);
        buffer[idx++] = (byte) ((time >> 24) & 0xff);
        // The CRC covers every byte except the last, and only its low byte is stored.
        crc = CRC16.getRemoteCrcByDataLength(buffer, length - 1);
        buffer[idx++] = (byte) (crc & 0xff);
        return buffer;
    }

    @Override
    public String toString() {
        return "business id:" + businessId + "length:" + length;
    }
}
