package com.hw.golocar.data.beans;

/**
 * Code of a remote diagnosis session.
 */
public class RemoteCode {
}
