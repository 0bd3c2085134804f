package com.renvenix.golo.partner.battery.logic;

/**
 * The second decode state BleService keeps beside CmdUtils: the same decoders, its own values.
 */
public class CmdUtil extends CmdUtils {
    private static CmdUtil cmd;

    public static synchronized CmdUtil getInstance() {
        if (cmd == null) {
            cmd = new CmdUtil();
        }
        return cmd;
    }
}
