/*
 * Splits an incoming byte stream into newline-terminated lines and passes each line, decoded as
 * UTF-8, to the decoder output. Bytes are collected in a buffer owned by this decoder instance. A
 * line spread across several decode calls is therefore joined, and any bytes after the last
 * newline wait for the next call.
 */
package com.renvenix.socket.httModel.model;

import java.nio.charset.Charset;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

public class CharsetDecoder implements ProtocolDecoder{
   private static String TAG = "TRR";
   
   private static final Charset charset = Charset.forName("UTF-8");
   private IoBuffer buff;
   
   public CharsetDecoder()
   {
	   this.buff = IoBuffer.allocate(100).setAutoExpand(true);
   }
	@Override
	public void decode(IoSession session, IoBuffer in, ProtocolDecoderOutput out)
			throws Exception {
		   while (in.hasRemaining()) {
               byte b = in.get();
               // The newline itself is never stored, but a carriage return before it stays in the
               // string. Example: the bytes 'a', 'b', '\n' emit "ab".
               if (b == '\n') {
                   buff.flip();
           
                   // 创建byte类型的缓冲区
                   byte[] bf = new byte[buff.limit()];
                   // 将缓冲区的数据存入到byte中
                   buff.get(bf);
                   // 解码byte为字符串
                   String value = new String(bf, charset);

                   buff = IoBuffer.allocate(100).setAutoExpand(true);                      
                // 往下继续传播到ProtocolDecoderOutput中
                   out.write(value);
               } else {
                   buff.put(b);
               }
           }
		   
	}
	@Override
	public void dispose(IoSession session) throws Exception {
		 session.getCurrentWriteMessage();
	}
	@Override
	public void finishDecode(IoSession session, ProtocolDecoderOutput out) throws Exception {
		
	}

}
