package com.renvenix.physics.entity;

/** A connector answer checked against the command it answers: valid or not, and its data area. */
public class AnalysisData {
    private final boolean state;
    private final byte[] pReceiveBuffer;

    public AnalysisData(boolean state, byte[] pReceiveBuffer) {
        this.state = state;
        this.pReceiveBuffer = pReceiveBuffer == null ? new byte[0] : pReceiveBuffer;
    }

    /** True when the answer is a whole frame answering the command. */
    public boolean getState() {
        return state;
    }

    /** The answer's data area, after the command word. */
    public byte[] getpReceiveBuffer() {
        return pReceiveBuffer;
    }
}
