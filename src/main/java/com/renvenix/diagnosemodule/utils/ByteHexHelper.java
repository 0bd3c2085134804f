package com.renvenix.diagnosemodule.utils;

/**
 * Hex and byte helpers under the diagnosis module's name; they are the physics layer's
 * ByteHexHelper, whose static methods this class inherits.
 */
public class ByteHexHelper extends com.renvenix.physics.utils.ByteHexHelper {
    /** a decimal number given as text, as hex (four digits); "12" gives "000C" */
    public static String intToHexBytes(String decimal) {
        return intToTwoHexString(Integer.parseInt(decimal.trim()));
    }
}
