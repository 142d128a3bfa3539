package com.altedex.cft.body;

/**
 * Sent empty: the uid header already names the user.
 */
public class MyGroupBody {
}
