/*
 * Builds and parses the report-business binary frame: a 4-byte little-endian total length, a
 * 2-byte little-endian business id, a version byte, the payload, a 4-byte little-endian timestamp
 * in seconds and a 2-byte little-endian CRC. fromData checks the length field against the buffer
 * before copying the fields out. getBytes rebuilds a frame from businessId, version and data, and
 * mixes token into the CRC.
 */
package com.renvenix.socket.model;

import com.renvenix.socket.utils.CRC16;
import com.renvenix.socket.utils.MLog;
import com.renvenix.socket.utils.SocketTools;

public class BaseReportBusinessPackage {
	private static final String TAG = "XMM";
	/**
	 * The fixed overhead is 4 length bytes, 2 id bytes, 1 version byte, 4 time bytes and 2 CRC
	 * bytes.
	 */
	protected static final int BASE_LENGTH = 13;
	public static final int HEAR_ID = 1;
	public static final int LOGIN_ID = 2;
	/**
	 * Each response id is its request id plus 0x1000; for example, LOGIN_ID 2 pairs with 0x1002.
	 */
	public static final int RESPONSE_HEAR_ID = 0x1001;
	public static final int RESPONSE_LOGIN_ID = 0x1002;
	public static final int RESPONSE_DIAGBASEINFO_ID = 0x1003;
	public static final int RESPONSE_FAULTCOLD_DATASTREAM_ID=0x1004;
	public static final int RESPONSE_VEHICLC_INFO_ID=0x1005;
	public static final int RESPONSE_VIN_REQUEST_ID=0x1006;
	public static final int RESPONSE_IM_DATA_ID=0x1007;
	public static final int CONFIG_ID = 0x100b;
	public static final int CONFIG_RESPONSE_ID = 0x0000000b;
	public final int DIAGBASEINFO_ID = 3;
	public final int FAULTCOLD_DATASTREAM_ID = 4;
	public final int VEHICLC_INFO_ID = 5;
	public final int VIN_REQUEST_ID = 6;
	public final int IM_DATA_ID = 7;
	private static final byte DEFAULT_VERSION = 1;

	protected int length;
	protected byte version = DEFAULT_VERSION;
	
	protected String token;
	protected int crc;
	protected int dataLength;
	protected int businessId;
	protected byte[] data;
	protected long time;

	public BaseReportBusinessPackage() {
	}

	public void setBusinessId(int bid) {
		businessId = bid;

	}

	public static BaseReportBusinessPackage fromData(byte[] buffer) {
		if (buffer == null || buffer.length == 0) {
			return null;
		}
		if (buffer.length < BASE_LENGTH) {
			MLog.d(TAG, "Receive bad wlan Message!");
			return null;
		}
		BaseReportBusinessPackage brbp = new BaseReportBusinessPackage();
		brbp.length = (int) SocketTools.parseIntFromArrayAsLittle(buffer, 0 );

		// Unlike the remote frame, the length field here counts the whole buffer, including
		// itself.
		if (brbp.length != buffer.length ) {
			MLog.d(TAG, "Receive bad wlan Message!");
			return null;
		}
		brbp.businessId = SocketTools.parseShortFromArrayAsLittle(buffer,4);
		brbp.version = buffer[6];

		// Example: a 16-byte buffer gives a 3-byte payload at offsets 7 to 9, the time at offset
		// 10 and the CRC at offset 14.
		brbp.dataLength = brbp.length - BASE_LENGTH;
		brbp.data = new byte[brbp.dataLength];
		System.arraycopy(buffer, 7, brbp.data, 0, brbp.dataLength);
		int idx = 7 + brbp.dataLength;

		brbp.time = SocketTools.parseIntFromArrayAsLittle(buffer, idx);
		brbp.crc = SocketTools.parseShortFromArrayAsLittle(buffer,
				idx + 4);
		return brbp;
	}

	public int getBusinessId() {
		return businessId;
	}

	public byte[] getData() {
		return data;
	}

	public byte[] getBytes() {
		time = System.currentTimeMillis() / 1000;
		dataLength = data.length;
		length = BASE_LENGTH + data.length;

		byte[] buffer = new byte[length];
		int idx = 0;
		
		buffer[idx++] = (byte) (length & 0xff);
		buffer[idx++] = (byte) ((length >> 8) & 0xff);
		buffer[idx++] = (byte) ((length >> 16) & 0xff);
		buffer[idx++] = (byte) ((length >> 24) & 0xff);
		buffer[idx++] = (byte) (businessId & 0xff);
		buffer[idx++] = (byte) ((businessId >> 8) & 0xff);
		buffer[idx++] = version;
		
		System.arraycopy(data, 0, buffer, idx, dataLength);
		idx += dataLength;
		
		buffer[idx++] = (byte) (time & 0xff);
		buffer[idx++] = (byte) ((time >> 8) & 0xff);
		buffer[idx++] = (byte) ((time >> 16) & 0xff);
		buffer[idx++] = (byte) ((time >> 24) & 0xff);
		// The CRC input is the frame without its two CRC bytes, followed by 32 token bytes; a
		// 3-byte payload gives 14 + 32 = 46 bytes. token must be set and encode to at least 32
		// bytes in the default charset. Otherwise the exception is printed and the CRC bytes stay
		// zero.
		try {
			//将需要发送的数据先存入到buf数组中(不包括crc校验位和token)
			byte buf[] = new byte[length - 2+32];
			System.arraycopy(buffer, 0, buf, 0, length - 2);
			//加入token校验值
			System.arraycopy(token.getBytes(), 0, buf, length - 2 + 0, 32);
			//计算数据包的CRC值
			crc = CRC16.getInstance().getCrc(buf);
			//转换crc值
			buffer[idx++] = (byte) (crc & 0xff);
			buffer[idx++] = (byte) ((crc >> 8) & 0xff);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return buffer;
	}

	@Override
	public String toString() {
		return "business id:" + businessId + "length:" + length;
	}
}
