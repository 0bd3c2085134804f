package com.cnluanch.struct;

/**
 * The version information of an ECU of the new-frame engine (the engine fills it; the app only passes it on).
 */
public class VersionInfoItem {
}
