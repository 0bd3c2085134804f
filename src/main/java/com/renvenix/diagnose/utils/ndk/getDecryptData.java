package com.renvenix.diagnose.utils.ndk;

public class getDecryptData {
}
