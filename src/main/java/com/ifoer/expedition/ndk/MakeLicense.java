package com.ifoer.expedition.ndk;

public class MakeLicense {
}
