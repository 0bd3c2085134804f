package com.hw.golocar.data.source.remote;

/**
 * Retrofit client of the user centre's wallet. No screen of this app calls it; ServiceManager hands it to
 * the repositories that hold it.
 */
public interface WalletClient {
}
