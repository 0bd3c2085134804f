package com.cnluanch.struct;

/**
 * One vehicle system of the new-frame engine (the engine fills it; the app only passes it on).
 */
public class SystemItem {
}
