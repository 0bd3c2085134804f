package com.cnluanch.struct;

/**
 * One fault code of the new-frame engine (the engine fills it; the app only passes it on).
 */
public class FaultCodeItem {
}
