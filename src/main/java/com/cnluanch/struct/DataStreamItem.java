package com.cnluanch.struct;

/**
 * One data stream of the new-frame engine (the engine fills it; the app only passes it on).
 */
public class DataStreamItem {
}
