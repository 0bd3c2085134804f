package com.cnluanch.struct;

/**
 * One system of a quick test of the new-frame engine (the engine fills it; the app only passes it on).
 */
public class QuickTestItem {
}
