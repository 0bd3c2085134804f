/*
 * Passes each received buffer on unchanged as one byte array of in.limit() bytes, with no framing,
 * so message boundaries follow the transport reads.
 */
package com.renvenix.socket.model;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolDecoderAdapter;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

public class ByteArrayDecoder extends ProtocolDecoderAdapter{

	@Override
	public void decode(IoSession session, IoBuffer in, ProtocolDecoderOutput out)
			throws Exception {
		byte[] b = new byte[in.limit()];
		in.get(b);
		out.write(b);
	}
}
