package com.renvenix.physics.utils;

/**
 * The device layer's log switch. It is the socket module's MLog (same calls, same isDebug flag),
 * under the name the physics callers import.
 */
public class MLog extends com.renvenix.socket.utils.MLog {
}
