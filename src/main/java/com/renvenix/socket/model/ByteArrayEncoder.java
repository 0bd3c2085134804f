package com.renvenix.socket.model;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

/**
 * Writes the message unchanged and flushes right after each one.
 */
public class ByteArrayEncoder extends ProtocolEncoderAdapter {

	@Override
    public void encode(IoSession session, Object message,ProtocolEncoderOutput out) throws Exception {
		    out.write(message);
	        out.flush();
	}

}
