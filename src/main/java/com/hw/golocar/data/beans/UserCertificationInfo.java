package com.hw.golocar.data.beans;

/**
 * The user's certification state.
 */
public class UserCertificationInfo {
}
